/*
 * Builds the home screen and routes taps on its seven entries to the matching activities by list
 * position. onCreate must set prefs before checkFirstRun, which may ask once for storage write
 * permission. It also wires the toolbar and a bottom bar that opens web links or an email chooser.
 * loadEveryTime rebuilds the list on every onResume. While a network is active, it also writes the
 * shared static aircraft and airport data as JSON to pilotjetapps/versions/AirCraftData.json on
 * external storage.
 */
package com.talviren.pilotjetapp;

import VeldaVan.CustomItemClickListenerHomeScreen;
import VeldaVan.ExternalStorageUtil;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.google.gson.Gson;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

public class MainNoDrawerActivity extends AppCompatActivity {

    /**
     * Extra key under which each home-screen launch passes a fixed text.
     */
    public static final String EXTRA_MESSAGE = "com.talviren.pilotjetapp";
    private static final int REQUEST_CODE_WRITE_EXTERNAL_STORAGE_PERMISSION = 1;
    private RecyclerView recyclerView;
    private MainViewAdapter mAdapter;
    private RecyclerView.LayoutManager layoutManager;
    private ArrayList<String> items;
    /**
     * Null until onCreate assigns it, so checkFirstRun may only run after that.
     */
    private SharedPreferences prefs = null;

    @Override
    protected void onResume() {
        super.onResume();

        loadEveryTime();

    }

    /**
     * The flag is cleared once MakeDrectory returns true, that is once the permission is granted,
     * so a start after a denied or dismissed request asks again.
     */
    private void checkFirstRun() {
        // The default of true makes a fresh install, with no stored key, count as a first run.
        boolean isFirstRun = prefs.getBoolean("firstrun", true);
        if (isFirstRun && MakeDrectory()) {
            // commit writes synchronously on this thread, so the flag is on disk before onCreate
            // goes on.
            prefs.edit().putBoolean("firstrun", false).commit();

        }
    }

    /**
     * Only asks for WRITE_EXTERNAL_STORAGE, and only when storage is mounted and the permission is
     * not granted yet; false while it is asked. The answer arrives asynchronously, and no
     * directory is created here.
     */
    public boolean MakeDrectory() {

        // With storage not mounted the check is skipped and true comes back, so checkFirstRun
        // clears the flag and does not ask again on later starts.
        if (ExternalStorageUtil.isExternalStorageMounted()) {
            // Check write permissions
            int permissionCheck = ContextCompat.checkSelfPermission(this,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE);

            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        REQUEST_CODE_WRITE_EXTERNAL_STORAGE_PERMISSION);
                return false;
            }
        }

        return true;
    }

    public void loadEveryTime() {

        // Recyler View
        recyclerView = findViewById(R.id.my_recycler_view_main);

        recyclerView.setHasFixedSize(true);

        // use a linear layout manager
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        // specify an adapter
        items = new ArrayList<String>();

        // The click handler dispatches on list order, and MainViewAdapter loads each icon from the
        // asset named after the text plus ".png". Reordering or renaming therefore needs the
        // handler and the assets changed to match.
        items.add("Pilot Jet Apps");
        items.add("Calculator");
        items.add("Flight Services");
        items.add("Pilot Forum & Info Exchange");
        items.add("Airport Distance");
        items.add("Airport Weather");
        items.add("Zulu Time");

        mAdapter = new MainViewAdapter(items, this, new CustomItemClickListenerHomeScreen() {
            public void onItemClick(View v, int position) {

                // Positions 0 to 6 match the seven items above in order. A position of -1 from
                // getAdapterPosition, possible while the list is changing, matches no branch and
                // opens nothing.
                if (position == 0) {

                    Intent mainActivity = new Intent(MainNoDrawerActivity.this,
                            AircraftStudyActivity.class);
                    mainActivity.putExtra(EXTRA_MESSAGE, "Send Message To Next View");
                    startActivity(mainActivity);

                } else if (position == 1) {

                    Intent mainActivity = new Intent(
                            MainNoDrawerActivity.this,
                            CalculatorTypesActivity.class);
                    mainActivity.putExtra(EXTRA_MESSAGE, "Send Message To Next View");
                    startActivity(mainActivity);

                } else if (position == 2) {

                    Intent mainActivity = new Intent(MainNoDrawerActivity.this,
                            ListWebActivity.class);
                    mainActivity.putExtra(EXTRA_MESSAGE, "Send Message To Next View");
                    startActivity(mainActivity);

                } else if (position == 3) {

                    Intent mainActivity = new Intent(MainNoDrawerActivity.this,
                            PilotForumsActivity.class);
                    mainActivity.putExtra(EXTRA_MESSAGE, "Send Message To Next View");
                    startActivity(mainActivity);

                } else if (position == 4) {

                    Intent mainActivity = new Intent(MainNoDrawerActivity.this,
                            DistanceSelectionActivity.class);
                    mainActivity.putExtra(EXTRA_MESSAGE, "Send Message To Next View");
                    startActivity(mainActivity);

                } else if (position == 5) {

                    Intent mainActivity = new Intent(MainNoDrawerActivity.this,
                            AircraftSelectionActivity.class);
                    mainActivity.putExtra(EXTRA_MESSAGE, "Send Message To Next View");
                    startActivity(mainActivity);

                } else if (position == 6) {

                    Intent mainActivity = new Intent(MainNoDrawerActivity.this,
                            ZuluActivity.class);
                    mainActivity.putExtra(EXTRA_MESSAGE, "Send Message To Next View");
                    startActivity(mainActivity);

                } else if (position == 7) {

                    Intent mainActivity = new Intent(
                            MainNoDrawerActivity.this,
                            TrivialDriveActivityRem.class);

                    mainActivity.putExtra("navtype", "flashcards");
                    startActivity(mainActivity);
                }

            }

        });

        // Gson skips static fields, so the shared static aircraft and airport data are copied into
        // an instance before serialising.
        FireBaseDataAirPlain firebaseAircrafts = new FireBaseDataAirPlain();
        firebaseAircrafts.aircrafts = FireBaseDataAirPlain.aircraftsStatic;
        firebaseAircrafts.airports = FireBaseDataAirPlain.airportsStatic;

        String jsonAircraftString = new Gson().toJson(firebaseAircrafts);

        // The file is only rewritten while a network is active; offline, any earlier file stays as
        // it was.
        if (isNetworkConnected()) {

            File outputdir = new File(Environment.getExternalStorageDirectory() + "/pilotjetapps",
                    "versions"); //use default directory

            if (!outputdir.exists())
                outputdir.mkdirs();

            File outputfile = new File(outputdir, "AirCraftData.json");
            FileWriter fw;
            try {
                // FileWriter without the append flag truncates the file, so append writes the
                // whole JSON into an empty file each time.
                fw = new FileWriter(outputfile);
                fw.append(jsonAircraftString);
                fw.flush();
                fw.close();
            } catch (IOException e) {
            }

        }

        recyclerView.setAdapter(mAdapter);

    }

    private boolean isNetworkConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // Any active network counts, whether or not it has finished connecting.
        return (connectivityManager.getActiveNetworkInfo() != null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The name has a leading space and must stay exactly so. Otherwise the stored "firstrun"
        // flag is read from a different file and the permission is asked again.
        prefs = getSharedPreferences(
                " com.talviren.pilotjetapp", Context.MODE_PRIVATE);

        // This runs after prefs is set, which checkFirstRun needs.
        checkFirstRun();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        BottomNavigationViewEx bottomNavigationViewEx = findViewById(R.id.bottom_navigation);
        bottomNavigationViewEx.enableAnimation(false);
        bottomNavigationViewEx.enableShiftingMode(false);
        bottomNavigationViewEx.enableItemShiftingMode(false);
        bottomNavigationViewEx.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.linkedin:

                        MainNoDrawerActivity.this.startActivity(newUrlIntent("https://www.linkedin.com/in/sample-profile/"));
                        break;
                    case R.id.email:
                        final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
                        emailIntent.setType("text/plain");
                        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"contact@app-support.example"});
                        startActivity(Intent.createChooser(emailIntent, ""));
                        break;
                    case R.id.facebook:
                        MainNoDrawerActivity.this.startActivity(newUrlIntent("https://www.facebook.com/sample.page"));
                        break;
                    case R.id.youtube:
                        MainNoDrawerActivity.this.startActivity(newUrlIntent("https://www.youtube.com/watch?v=sampleVideo0"));
                        break;
                }
                // Returning true for every item marks it selected, including ids the switch
                // ignores.
                return true;
            }
        });
        bottomNavigationViewEx.setItemIconTintList(null);
        // onResume follows onCreate, so on each start the list is built and the JSON file written
        // twice.
        loadEveryTime();

    }

    /**
     * Builds a generic view intent, and the system chooses the app that handles the URI.
     */
    public static Intent newUrlIntent(String url) {
        Uri uri = Uri.parse(url);
        return new Intent(Intent.ACTION_VIEW, uri);
    }
}
