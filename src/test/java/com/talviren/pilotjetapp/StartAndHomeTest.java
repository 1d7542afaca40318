/*
 * Checks the start sequence and the home screen. The splash screen pulses its image and fills
 * FireBaseDataAirPlain's static aircraft and airport lists, from the server or, offline, from
 * AirCraftData.json that the home screen writes; then it starts MainNoDrawerActivity. Those lists
 * are static and outlive each activity, so tests empty them before waiting for them to fill. The
 * home tests cover the storage permission request and its firstrun preference, the seven rows and
 * the screen each starts, and the bottom bar's three link intents and email intent.
 */
package com.talviren.pilotjetapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

@Config(qualifiers = "w400dp-h1200dp")
public class StartAndHomeTest extends AppTest {

    @Test
    public void startPulsesSplashLoadsDataFromServerAndOpensHome() {
        // Emptying the list first means the wait below can only pass on a fresh load.
        FireBaseDataAirPlain.aircraftsStatic = new ArrayList<>();
        SplashScreenActivity splash = Robolectric.setupActivity(SplashScreenActivity.class);
        ImageView image = splash.findViewById(R.id.splashImage);
        // After 350 ms of main-looper time the image's alpha has dropped below 1, so the pulse has
        // begun.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(350));
        assertTrue(image.getAlpha() < 1.0f);

        waitFor(() -> FireBaseDataAirPlain.aircraftsStatic.size() == 3);
        assertEquals("ZZTA", FireBaseDataAirPlain.airportsStatic.get(0).getICAO());
        // Home must be the screen the splash starts next.
        open(MainNoDrawerActivity.class);
    }

    @Test
    public void offlineStartReadsTheDataTheHomeScreenWrote() throws Exception {
        // Opening home with the data loaded writes AirCraftData.json under pilotjetapps/versions.
        loadAircraftData();
        Robolectric.setupActivity(MainNoDrawerActivity.class);
        assertTrue(new File(ext, "pilotjetapps/versions/AirCraftData.json").exists());

        // With both lists emptied and the network off, the splash can fill them only from that
        // file.
        FireBaseDataAirPlain.aircraftsStatic = new ArrayList<>();
        FireBaseDataAirPlain.airportsStatic = new ArrayList<>();
        goOffline();
        Robolectric.setupActivity(SplashScreenActivity.class);
        waitFor(() -> FireBaseDataAirPlain.airportsStatic.size() == 3);
        assertEquals("B737NG", FireBaseDataAirPlain.aircraftsStatic.get(0).getFeatures());
        open(MainNoDrawerActivity.class);
    }

    @Test
    public void aStartWithoutDataToLoadSaysSoAndOpensNoHome() {
        // Offline and with no saved file, the splash shows a toast starting "ERROR: " and starts
        // no screen.
        goOffline();
        Robolectric.setupActivity(SplashScreenActivity.class);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("ERROR: "));
        assertNull(nextStarted());
    }

    @Test
    public void aDeniedStoragePermissionIsAskedForAgainOnTheNextStart() {
        // The preferences name begins with a space; it has to match the name the app writes to, or
        // these reads would see another file.
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences(" com.talviren.pilotjetapp", Context.MODE_PRIVATE);
        Robolectric.setupActivity(MainNoDrawerActivity.class);
        // While the permission is missing firstrun stays true, and the next start asks again.
        assertTrue(prefs.getBoolean("firstrun", true));
        assertNotNull(shadowOf(Robolectric.setupActivity(MainNoDrawerActivity.class)).getLastRequestedPermission());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Once granted, a start requests nothing and firstrun turns false.
        assertNull(shadowOf(Robolectric.setupActivity(MainNoDrawerActivity.class)).getLastRequestedPermission());
        assertFalse(prefs.getBoolean("firstrun", true));
    }

    @Test
    public void homeShowsSevenRowsWithIconsAndEachOpensItsScreen() throws Exception {
        loadAircraftData();
        MainNoDrawerActivity home = Robolectric.setupActivity(MainNoDrawerActivity.class);
        // Home requests write storage permission as it starts.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
        RecyclerView rows = home.findViewById(R.id.my_recycler_view_main);
        assertEquals(7, rows.getAdapter().getItemCount());
        // Row i must start screens[i], in this order.
        Class<?>[] screens = {AircraftStudyActivity.class, CalculatorTypesActivity.class, ListWebActivity.class,
                PilotForumsActivity.class, DistanceSelectionActivity.class, AircraftSelectionActivity.class, ZuluActivity.class};
        for (int i = 0; i < 7; i++) {
            // findViewHolderForAdapterPosition gives null for positions with no bound view, so
            // each of the seven rows has to be laid out.
            android.view.View row = rows.findViewHolderForAdapterPosition(i).itemView;
            assertNotNull(((ImageView) row.findViewById(R.id.imageIcon)).getDrawable());
            row.performClick();
            assertEquals(screens[i].getName(), nextStarted().getComponent().getClassName());
        }
        assertEquals("Zulu Time", ((TextView) rows.findViewHolderForAdapterPosition(6).itemView.findViewById(R.id.linkname)).getText().toString());
        // Exactly one more started intent is queued after the seven checked; it is dropped, and
        // then the queue must be empty.
        nextStarted();
        assertNull(nextStarted());
    }

    @Test
    public void bottomBarSendsItsFourIntents() {
        MainNoDrawerActivity home = Robolectric.setupActivity(MainNoDrawerActivity.class);
        BottomNavigationView bar = home.findViewById(R.id.bottom_navigation);
        int[] items = {R.id.facebook, R.id.youtube, R.id.linkedin};
        String[] urls = {"https://www.facebook.com/sample.page", "https://www.youtube.com/watch?v=sampleVideo0",
                "https://www.linkedin.com/in/sample-profile/"};
        for (int i = 0; i < items.length; i++) {
            // Each of the first three items starts an ACTION_VIEW intent for its page.
            bar.setSelectedItemId(items[i]);
            Intent view = nextStarted();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(urls[i], view.getDataString());
        }
        bar.setSelectedItemId(R.id.email);
        // The email item starts an intent carrying the ACTION_SEND intent in EXTRA_INTENT, as a
        // chooser does.
        Intent email = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertEquals("contact@app-support.example", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }
}
