/*
 * Shows the folders of one aircraft module and keeps that module in step with a version passed by
 * the caller. onCreate stores the "airplainmodule" and "version" extras, calls checkVersion, then
 * fills the list from external storage. When versions.json holds a different version for the
 * module, checkVersion calls GetAirecraftsFile, which resolves a Firebase Storage URL and runs
 * Connection. Connection calls downloadZipFile on a worker thread and, on success, sets downloaded
 * and calls checkVersion again so the new version is written, then restarts this screen. A tap
 * maps the chosen folder name to a viewer activity in sendIntent.
 */
package com.talviren.pilotjetapp;

import VeldaVan.FileHelper;
import VeldaVan.FileVersions;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the entries of one aircraft module folder on external storage and opens the matching
 * viewer on tap. On create it also records the module's version in versions.json and starts a
 * re-download when that version changes; the new version is recorded once that download is in.
 */
public class AvailableAircraftModulesActivity extends Activity implements AdapterView.OnItemClickListener {
    /**
     * Filled in onCreate from folder names; onItemClick reads the tapped entry back from it.
     */
    ListView listView;
    /**
     * Module name from the "airplainmodule" extra; it is the folder name under pilotjetapps, the
     * object name "<value>.zip" in storage, and the key matched against getPlain in versions.json.
     */
    public String value;
    private FirebaseStorage storage;
    private StorageReference gsReference;
    /**
     * From the "version" extra; when it is null or empty, checkVersion never starts a download.
     */
    private String version;
    /**
     * Stays false until a download has unzipped; while it is false, checkVersion returns early
     * instead of recording the new version.
     */
    private boolean downloaded;
    /**
     * Kept so onDestroy can reach the task's progress dialog.
     */
    private Connection downloadTask;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_view_flash_cards);
        listView=(ListView)findViewById(R.id.flashcardsMainListView);
        listView.setOnItemClickListener(this);

        Bundle extras=getIntent().getExtras();
        value=extras.getString("airplainmodule");
        version=extras.getString("version");
        // Runs before the list is built, so a download it starts is already under way while the
        // current folder contents are shown.
        checkVersion(this);

        try {

            String libPath = "";
            ArrayList<String> listItems=new ArrayList<String>();
            // Tries the nested folder <module>/<module> first, then the module folder itself, so
            // either zip layout lists the same entries.
            libPath = Environment.getExternalStorageDirectory().toString() + "/pilotjetapps/" +value+"/"+value;
            boolean exists = (new File(libPath)).exists();
            if(!exists){
                libPath = Environment.getExternalStorageDirectory().toString() + "/pilotjetapps/" +value;
            }
            // If neither folder exists, list() returns null and the loop throws; the catch below
            // then leaves the list with no adapter.
            String[] filelist = new File(libPath).list();

            for(int i=0;i<filelist.length;i++) {
                String str=filelist[i].toUpperCase();
               // Only plain names are listed, upper-cased: "flashcards" shows as "FLASHCARDS",
               // while "cover.pdf" or "a_b" are left out; onItemClick lowercases the name again.
               if(! (str.contains("_") || str.contains(".") ))
                    listItems.add(str);
            }

            ArrayAdapter adapter = new ArrayAdapter(this,android.R.layout.simple_list_item_1, listItems);
            listView.setAdapter(adapter);
        }
        catch(Exception ec){
            ec.toString();
        }

    }

    /**
     * Reads versions.json, a JSON list of FileVersions (module, version) pairs, updates the entry
     * for this module, and rewrites the whole file. A download that starts here leaves the file
     * as it is.
     */
    public void checkVersion(Context context){
        try {
            String jsonString = "";
            // Read here and later rewritten at <storage>/pilotjetapps/versions/versions.json; a
            // missing file counts as no entries.
            File verFiles=new File(Environment.getExternalStorageDirectory() + "/pilotjetapps/versions/","versions.json");
            if(verFiles.exists()) {

                FileInputStream fis = new FileInputStream(verFiles);
                DataInputStream in = new DataInputStream(fis);
                BufferedReader br = new BufferedReader(new InputStreamReader(in));
                String strLine;

                while ((strLine = br.readLine()) != null) {
                    // Blank lines and a bare "null" line are dropped, so a file holding just
                    // "null" is handled like an empty one and falls into the else branch below.
                    if (!strLine.isEmpty() && !strLine.equals("null")) {
                        jsonString += strLine;
                    }
                }
                in.close();
            }

            List<FileVersions> fileVersion = new ArrayList<FileVersions>();
            if(!jsonString.isEmpty())
            {
                fileVersion=new Gson().fromJson(jsonString, new TypeToken<List<FileVersions>>(){}.getType());
                // Re-download the module when the stored version differs from the requested one
                for(int i=0;i<fileVersion.size();i++)
                {
                    // Downloads only when this module already has an entry, its stored version
                    // differs, and a non-empty version was passed. Example: stored "2", passed "3"
                    // starts a download, which calls this again once it is in, and "3" is stored
                    // then. Until then the file keeps "2", so a failed download is tried again.
                    if(fileVersion.get(i).getPlain().equals(value)&&!fileVersion.get(i).getVersion().equals(version)&&!TextUtils.isEmpty(version))
                    {
                        try {
                            if(!downloaded)
                            {
                                GetAirecraftsFile();
                                return;
                            }
                            if(!version.equals(null))
                            {
                                fileVersion.get(i).setVersion(version);
                            }
                            else
                            {
                                fileVersion.get(i).setVersion("1");
                            }
                        }catch (IOException e){
                            e.printStackTrace();
                        }
                    }
                }
                // containsName matches module and version together. After the loop, the matching
                // entry already carries the new version, so nothing is doubled, while a module
                // with no entry yet gets one: with only module A stored, opening module B with
                // version "1" appends B at "1".
                if(!containsName(fileVersion,value,version)&&!TextUtils.isEmpty(version))
                {
                    fileVersion.add(new FileVersions(version,value));
                }
            }
            else
            {
                // No readable entries: the first one is written at once with no download, using
                // "1" when no version was passed.
                if(version == null)
                {
                    fileVersion.add(new FileVersions("1",value));
                }
                else
                {
                    fileVersion.add(new FileVersions(version,value));
                }
            }
            // The whole list is serialised and written over the old file each time, so entries for
            // other modules survive only because they were read in above.
            jsonString = new Gson().toJson(fileVersion);

            File folder = new File(Environment.getExternalStorageDirectory() + "/pilotjetapps", "versions");
            if (!folder.exists()) {
                folder.mkdirs();
            }
            File versionsJson = new File(folder, "versions.json");
            FileWriter writer = new FileWriter(versionsJson);
            writer.append(jsonString);
            writer.flush();
            writer.close();

        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }
    /**
     * True only for an entry with both the same module name and the same version; a stored entry
     * with another version does not count.
     */
    public boolean containsName(final List<FileVersions> list, final String module,final String moduleVersion){


        for( int i=0;i<list.size();i++){
            if(list.get(i).getPlain().equals(module)&&list.get(i).getVersion().equals(moduleVersion)){
                return true;
            }
        }
        return false;
    }
    /**
     * Runs on the AsyncTask worker thread. Streams the URL into a cache temp file in 4096-byte
     * chunks, then unzips it into <storage>/pilotjetapps and deletes the temp file. True once the
     * unzip succeeded; errors are printed and give false.
     */
    public boolean downloadZipFile(String URL,String name) {

        InputStream stream = null;
        OutputStream output = null;
        HttpURLConnection connection = null;
        try {
            URL newurl = new URL(URL);
            connection = (HttpURLConnection) newurl.openConnection();
            connection.connect();
            stream = connection.getInputStream();

            // The "pdf_" prefix keeps the temp name at least three characters long, as
            // File.createTempFile requires, even for an empty module name.
            File outputFile = File.createTempFile("pdf_" +name, ".zip", this.getCacheDir());
            output = new FileOutputStream(outputFile.getAbsolutePath());

            byte data[] = new byte[4096];
            int count;
            while ((count = stream.read(data)) != -1) {
                output.write(data, 0, count);
            }
            // The streams are closed before unzipping so that the zip on disk is complete when
            // FileHelper reads it.
            try {
                output.close();
                if (stream != null) {
                    stream.close();
                }
            } catch (IOException closeError) {
                closeError.printStackTrace();
            }
            if (connection != null) {
                connection.disconnect();
            }
            String locoutput = Environment.getExternalStorageDirectory() + "/pilotjetapps";

            try {
                // Unzips into the pilotjetapps root, so the archive's own paths decide whether
                // files land at <module> or <module>/<module>, the two places onCreate looks.
                boolean result = FileHelper.unzip(outputFile.getAbsolutePath(), locoutput);
                // The temp file is deleted whether or not the unzip reported success, unless unzip
                // threw.
                outputFile.delete();
                if(result) {
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        } catch (Exception e) {
            e.printStackTrace();
            e.toString();
        } finally {

            try {
                if (output != null)
                    output.close();
                if (stream != null)
                    stream.close();
            } catch (IOException ioe) {
                ioe.printStackTrace();
            }

            if (connection != null)
                connection.disconnect();
        }
        return false;

    }

    /**
     * Deletes the module path, resolves the download URL of "<value>.zip" at the storage root, and
     * on success runs Connection. On failure a toast says so.
     */
    public void GetAirecraftsFile() throws IOException {

        storage=FirebaseStorage.getInstance();
        String fileLocation =Environment.getExternalStorageDirectory() + "/pilotjetapps/" +value;

        File file = new File(fileLocation);
        file.delete();
         // Create a storage reference from our app
        gsReference = storage.getReference();

        // The object "<module>.zip" is looked up at the root of the default storage bucket.
        StorageReference pathReference = gsReference.child(value+".zip");

        File.createTempFile("pdf_" + value, ".zip", this.getCacheDir());
        // Both listeners run on the main thread, so they can show the dialog and toasts; the file
        // itself is then fetched from the URL by Connection, not by the storage client.
        pathReference.getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
            @Override
            public void onSuccess(Uri uri) {

                Log.e("Tuts+", "uri: " + uri.toString());
                // The activity is the dialog's context, so the spinner shows over this screen.
                downloadTask = new Connection(uri.toString(),value,
                        new TaskCompleteListener() {
                            @Override
                            public void onTaskComplete() {
                                Toast.makeText(AvailableAircraftModulesActivity.this, "Unzip successfully.", Toast.LENGTH_LONG).show();
                                // Now that the files are in, the new version is recorded.
                                downloaded = true;
                                checkVersion(AvailableAircraftModulesActivity.this);

                                // The new intent carries no "version" extra, so in the restarted
                                // screen version is null, checkVersion neither downloads nor adds
                                // an entry, and the list is rebuilt from the freshly unzipped
                                // folder.
                                Intent intent = new Intent(AvailableAircraftModulesActivity.this, AvailableAircraftModulesActivity.class);
                                intent.putExtra("airplainmodule", value);
                                AvailableAircraftModulesActivity.this.startActivity(intent);
                                AvailableAircraftModulesActivity.this.finish();
                            }
                        },
                        AvailableAircraftModulesActivity.this
                );
                downloadTask.execute();
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception exception) {
                Toast.makeText(AvailableAircraftModulesActivity.this, "Download failed. Please try again.", Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The entry is the upper-cased folder name added in onCreate.
        String item=(String)listView.getItemAtPosition(position);
        if(position>=0) {
                sendIntent(String.valueOf(item).toLowerCase());
            }
    }

    /**
     * Lower-case folder names pick the viewer: "flashcards" and "limitations" open
     * ListViewFlashCardsActivity with the module under "airplain"; every other name, "panels"
     * included, opens ListViewPdfActivity with it under "airplainmod". Both get the name as
     * "cardType".
     */
    protected void sendIntent(String cardType) {
        if (cardType.equals("flashcards") || cardType.equals("limitations") ) {
            Intent intent = new Intent(AvailableAircraftModulesActivity.this, ListViewFlashCardsActivity.class);
            intent.putExtra("cardType", cardType);
            intent.putExtra("airplain",value);
            startActivity(intent);
        }
        else if (cardType.equals("panels") ) {
            Intent intent = new Intent(AvailableAircraftModulesActivity.this, ListViewPdfActivity.class);
            intent.putExtra("cardType", cardType);
            intent.putExtra("airplainmod", value);
            startActivity(intent);
        } else{
            Intent intent = new Intent(AvailableAircraftModulesActivity.this, ListViewPdfActivity.class);
            intent.putExtra("cardType", cardType);
            intent.putExtra("airplainmod", value);
            startActivity(intent);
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

    private interface TaskCompleteListener
    {
        void onTaskComplete();
    }

    /**
     * Shows a non-cancelable spinner on the UI thread, downloads on the worker thread, then
     * dismisses it and, once the unzip succeeded, calls the listener back on the UI thread.
     */
    private class Connection extends AsyncTask<Void, Void, Boolean>
    {
        /**
         * Built in the constructor and shown in onPreExecute; onDestroy reaches it through
         * downloadTask.
         */
        private ProgressDialog progressDialog;
        private TaskCompleteListener listener;
        private String url = "";
        private String moduleName = "";


        public Connection(String url,String name, TaskCompleteListener listener, Context context)
        {
            this.url = url;
            this.moduleName=name;
            this.listener = listener;
            // Created here, on the thread that builds the task, which is the main thread in
            // GetAirecraftsFile's success listener.
            this.progressDialog = new ProgressDialog(context);
        }

        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
            progressDialog.setMessage("May take up to 60 seconds to download files...");
            progressDialog.setIndeterminate(true);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            // Not cancelable, so the back key doesn't close the spinner while the zip is written
            // and unpacked.
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected Boolean doInBackground(Void... args)
        {
            // Runs on the worker thread; downloadZipFile returns a primitive true or false, so
            // onPostExecute can unbox the result.
            return downloadZipFile(this.url,this.moduleName);
        }

        @Override
        protected void onPostExecute(Boolean unzipped)
        {
            super.onPostExecute(unzipped);
            progressDialog.dismiss();
            // Only a true result from downloadZipFile reaches the listener; a false one shows the
            // failure toast and leaves downloaded false.
            if (unzipped) {
                listener.onTaskComplete();
            } else {
                Toast.makeText(AvailableAircraftModulesActivity.this, "Download failed. Please try again.", Toast.LENGTH_LONG).show();
            }
        }
    }

}
