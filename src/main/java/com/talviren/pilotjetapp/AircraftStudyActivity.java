/*
 * Lists aircraft study modules grouped by category and downloads a chosen module as a zip,
 * unzipping it to external storage before opening AvailableAircraftModulesActivity. GetAirecrafts
 * sorts the shared static aircraft list by category, marks the first entry of each category as a
 * header, and hands the adapter a callback. When the adapter calls back with a file name and
 * version, GetAirecraftsFile checks the storage folder and asks Firebase Storage for the zip's
 * download URL. A Connection task then fetches and unzips the zip in the background behind a
 * progress dialog. The version field is set by that callback or by billing updates, then sent on
 * to the next screen.
 */
package com.talviren.pilotjetapp;

import VeldaVan.CrunchifyReadWriteUtilityForFile;
import VeldaVan.ExternalStorageUtil;
import VeldaVan.FileHelper;
import VeldaVan.TestingCallBack;
import VeldaVan.billing.BillingManager;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;
import android.widget.VideoView;

import com.android.billingclient.api.BillingClient.BillingResponse;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AircraftStudyActivity extends AppCompatActivity {
    private File SDPath = Environment.getExternalStorageDirectory();
    /**
     * Set in onCreate to the external storage root plus "/pilotjetapps/"; both the folder check
     * and the unzip target use it.
     */
    private String unzipPath;
    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private AircraftModuleAdapter mAdapter;


    private DatabaseReference myRef;
    private File folder;
    private FirebaseStorage storage;
    private StorageReference gsReference;
    private File outputDirTemp;
    private BillingManager mBillingManager;
    /**
     * Latest version reported by the adapter callback or by billing; read when a download
     * completes and put into the next screen's intent.
     */
    private String version;
    /**
     * The most recent download task, kept so onDestroy can reach its dialog; each new download
     * replaces it.
     */
    private Connection downloadTask;


    private static final int REQUEST_CODE_WRITE_EXTERNAL_STORAGE_PERMISSION = 1;

    /**
     * Returns whether a download may go ahead. If storage is not mounted it returns true without
     * touching any folder. If the write permission is missing and the folder does not exist, it
     * requests the permission and returns false. Otherwise it calls mkdirs and reports whether the
     * folder now exists.
     */
    public boolean MakeDrectory() {

        if (ExternalStorageUtil.isExternalStorageMounted()) {
            folder = new File(unzipPath);
            // The permission is requested only when the folder is also missing; an existing folder
            // takes the else branch even without the permission.
            if (ContextCompat.checkSelfPermission(getApplicationContext(),
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED &&
                    !folder.exists()) {

                ActivityCompat.requestPermissions(this,
                        new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        REQUEST_CODE_WRITE_EXTERNAL_STORAGE_PERMISSION);
                // The folder can't be made until the permission is granted.
                return false;

            } else {


                folder.mkdirs();

                // mkdirs returns false when the folder already exists, so the result comes from
                // exists() instead.
                return folder.exists();

            }
        }

        return true;
    }

    public void GetAirecraftsFile(final String file) throws IOException {


        if (MakeDrectory()) {

            gsReference = storage.getReference();
            StorageReference pathReference = gsReference.child(file + ".zip");
            File.createTempFile("pdf_" + file, ".zip", outputDirTemp);

            // On success a Connection task is started with the resolved URL; on failure only a
            // toast is shown.
            pathReference.getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
                @Override
                public void onSuccess(Uri uri) {
                    Log.e("Tuts+", "uri: " + uri.toString());
                    // The listener reads the version field when it fires, so it sends the value
                    // current at completion rather than at the moment the download started.
                    downloadTask = new Connection(
                            uri.toString(),
                            file,
                            new TaskCompleteListener() {
                                @Override
                                public void onTaskComplete() {
                                    Toast.makeText(AircraftStudyActivity.this, "App Downloaded. Happy Studying!", Toast.LENGTH_LONG).show();
                                    Intent myIntent = new Intent(AircraftStudyActivity.this, AvailableAircraftModulesActivity.class);
                                    myIntent.putExtra("airplainmodule", file);
                                    myIntent.putExtra("version", version);

                                    startActivity(myIntent);
                                }
                            }
                    );
                    downloadTask.execute();
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception exception) {
                    Toast.makeText(AircraftStudyActivity.this, "Download failed. Please try again.", Toast.LENGTH_LONG).show();
                }
            });


        }


    }


    private void WriteFile(LocalModules module) {

    }


    /**
     * Called on the main thread by Connection.onPostExecute, and only after the zip was both
     * downloaded and unzipped.
     */
    private interface TaskCompleteListener {
        void onTaskComplete();
    }


    public class LocalModules {
    }

    /**
     * True once the zip is downloaded and unzipped into unzipPath.
     */
    public boolean downloadZipFile(String url, String file) {
        // Declared outside the try so the finally block can close the streams and disconnect on
        // every path.
        HttpURLConnection con = null;

        OutputStream output = null;
        InputStream input = null;
        try {
            URL myurl = new URL(url);

            con = (HttpURLConnection) myurl.openConnection();

            con.connect();
            // input stream to read file
            input = con.getInputStream();

            File localFile = File.createTempFile("pdf_" + file, ".zip", outputDirTemp);


            // Output stream to write file
            output = new FileOutputStream(localFile.getAbsolutePath());

            // Copies in 4096-byte chunks until read returns -1; the last chunk may be shorter,
            // e.g. a 10000-byte body is written as 4096, 4096 and 1808 bytes.
            byte data[] = new byte[4096];

            int n;

            while ((n = input.read(data)) != -1) {
                output.write(data, 0, n);
            }
            // Closed here so the zip is complete on disk before it is unzipped; the finally block
            // closes these streams again.
            output.close();
            if (input != null) {
                input.close();
            }


            try {
                // The temp zip is deleted whether or not unzipping succeeded; only a true result
                // returns true.
                boolean unzipped = FileHelper.unzip(localFile.getAbsolutePath(), unzipPath);
                localFile.delete();
                if (unzipped) {
                    return true;
                }
            } catch (Exception ee) {
                ee.printStackTrace();
            }
        } catch (Exception e) {
            // Any exception, whether from opening the connection, copying, or creating the temp
            // file, ends in the false return below.
            e.printStackTrace();
        } finally {
            try {
                if (output != null) {
                    output.close();
                }
                if (input != null) {
                    input.close();
                }
            } catch (IOException ioe) {
                ioe.printStackTrace();
            }

            if (con != null) {
                con.disconnect();
            }
        }
        // Reached when unzip returned false or any step threw.
        return false;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aircrafte_study);

        final VideoView vid = findViewById(R.id.videoView);


        // The video source is set up front, but playback starts only when the button shows the
        // video.
        vid.setVideoURI(Uri.parse("https://media.example/videos/aircraft_screen_demo.mp4"));
        // Created before GetAirecrafts runs at the end of onCreate, because the adapter built
        // there is given this manager.
        mBillingManager = new BillingManager(this, new UpdateListener());
        final Button btn = (Button) findViewById(R.id.button_open);
        // unzipPath, storage and outputDirTemp are all set here, before any list row can start a
        // download that uses them.
        unzipPath = SDPath + "/pilotjetapps/";
        storage = FirebaseStorage.getInstance();
        outputDirTemp = getCacheDir();

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the demo: a hidden video is shown and started; a visible one is only
                // hidden.
                if (vid.getVisibility() == View.GONE) {
                    btn.setText("HIDE APP DEMO");

                    vid.setVisibility(View.VISIBLE);
                    vid.start();

                } else {
                    btn.setText("► PLAY APP DEMO");
                    vid.setVisibility(View.GONE);
                }
            }
        });

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        GetAirecrafts();
    }

    /**
     * Trimmed category of the last header marked; as a field, it carries over if GetAirecrafts
     * runs again.
     */
    private String Header = "";


    public void GetAirecrafts() {
        recyclerView = (RecyclerView) findViewById(R.id.my_recycler_view_study);
        recyclerView.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        ArrayList<AirCraftDataFireBase> dataFireBase = FireBaseDataAirPlain.aircraftsStatic;
        // Sorts the shared static list in place, so other users of that list see the new order and
        // the header flags set below.
        Collections.sort(dataFireBase, new NameCompare());
        // Mark the first aircraft of each category as a section header
        for (int i = 0; i < dataFireBase.size(); i++) {
            // Compares trimmed categories, e.g. sorted categories "Airbus", "Airbus", "Boeing"
            // mark entries 0 and 2 as headers.
            if (!Header.trim().equals(dataFireBase.get(i).getCategory().trim())) {
                dataFireBase.get(i).setHeader(true);
                Header = dataFireBase.get(i).getCategory().trim();
            }

        }
        // The callback stores the version before starting the download, so it is in place when the
        // completion listener reads it.
        mAdapter = new AircraftModuleAdapter(dataFireBase, this, mBillingManager, new TestingCallBack() {
            @Override
            public void onTaskComplete(String file, String version) throws IOException {
                AircraftStudyActivity.this.version = version;
                GetAirecraftsFile(file);

            }
        });
        recyclerView.setAdapter(mAdapter);


    }

    /**
     * Orders by raw category with String.compareTo, which is case-sensitive, with uppercase before
     * lowercase. Collections.sort is stable, so entries sharing a category keep their previous
     * relative order.
     */
    class NameCompare implements Comparator<AirCraftDataFireBase> {
        @Override
        public int compare(AirCraftDataFireBase a, AirCraftDataFireBase b) {
            return a.getCategory().compareTo(b.getCategory());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog's window goes with this screen, so it can't be dismissed after it.
        if (downloadTask != null) {
            downloadTask.progressDialog.dismiss();
        }
    }

    /**
     * Runs downloadZipFile off the main thread; onPreExecute and onPostExecute run on the main
     * thread and own the dialog. The dialog is made in the constructor so onDestroy can reach it
     * through downloadTask.
     */
    private class Connection extends AsyncTask<Void, Void, Boolean> {
        private String url = "";
        private String file = "";
        private TaskCompleteListener listener;
        private ProgressDialog progressDialog;

        public Connection(String url, String file, TaskCompleteListener listener) {
            this.url = url;
            this.file = file;
            this.listener = listener;
            progressDialog = new ProgressDialog(AircraftStudyActivity.this);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog.setMessage("Downloading.....Please allow up to 60 seconds to download files");
            progressDialog.setIndeterminate(true);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            // Not cancelable, so the user can't dismiss the spinner while the download runs.
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            return downloadZipFile(url, file);
        }

        @Override
        protected void onPostExecute(Boolean unzipped) {
            super.onPostExecute(unzipped);
            progressDialog.dismiss();
            // downloadZipFile returns a primitive boolean, so the boxed result here is never null.
            if (unzipped) {
                listener.onTaskComplete();
            } else {
                Toast.makeText(AircraftStudyActivity.this, "Download failed. Please try again.", Toast.LENGTH_LONG).show();
            }
        }


    }

    /**
     * Both callbacks record the module and version held in AircraftModuleAdapter's static fields
     * through CrunchifyReadWriteUtilityForFile, copy that version into this activity, and redraw
     * the list.
     */
    private class UpdateListener implements BillingManager.BillingUpdatesListener {


        @Override
        public void onBillingClientSetupFinished() {

        }

        @Override
        public void onConsumeFinished(String token, int result) {
            // Only a consume with an OK result is recorded; any other result changes nothing.
            if (result == BillingResponse.OK) {
                CrunchifyReadWriteUtilityForFile.CrunchifyCompany crunchifyCompany = new CrunchifyReadWriteUtilityForFile.CrunchifyCompany();
                crunchifyCompany.setPlain(AircraftModuleAdapter._module);
                crunchifyCompany.setVersion(AircraftModuleAdapter._version);

                // Call crunchifyWriteToFile method to write object 'crunchifyCompany' to specified filename.
                CrunchifyReadWriteUtilityForFile.crunchifyWriteToFile(crunchifyCompany);
                version = AircraftModuleAdapter._version;
                mAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onPurchasesUpdated(int resultCode, List<Purchase> purchases) {
            // Returns early on an error code, a null list or an empty list.
            if (resultCode != BillingResponse.OK || purchases == null || purchases.isEmpty()) {
                return;
            }
            for (Purchase purchase : purchases) {
                // Every purchase is passed to consumeAsync; the record below is written once after
                // the loop, not once per purchase.
                mBillingManager.consumeAsync(purchase.getPurchaseToken());

            }
            CrunchifyReadWriteUtilityForFile.CrunchifyCompany crunchifyCompany = new CrunchifyReadWriteUtilityForFile.CrunchifyCompany();
            crunchifyCompany.setPlain(AircraftModuleAdapter._module);
            crunchifyCompany.setVersion(AircraftModuleAdapter._version);

            // Call crunchifyWriteToFile method to write object 'crunchifyCompany' to specified filename.
            CrunchifyReadWriteUtilityForFile.crunchifyWriteToFile(crunchifyCompany);
            version = AircraftModuleAdapter._version;
            // Redraws the rows from the same list so they reflect the newly recorded module.
            mAdapter.notifyDataSetChanged();


        }
    }
}
