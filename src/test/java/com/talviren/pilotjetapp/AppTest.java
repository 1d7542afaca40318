package com.talviren.pilotjetapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/**
 * What the tests share: the stand-in server of stubs/ with the app's settings pointed at it,
 * mounted external storage, and the steps a user's taps take from screen to screen.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    static StandInServer server;
    File ext;

    @BeforeClass
    public static void startServer() throws IOException {
        server = new StandInServer(new File("stubs"));
        server.pointAppHere();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void mountStorage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ext = Environment.getExternalStorageDirectory();
    }

    /** The statics as RetrieveAircraftData leaves them after an online start. */
    static void loadAircraftData() throws IOException {
        try (FileReader reader = new FileReader("stubs/data/aircraft-data.json")) {
            FireBaseDataAirPlain data = new Gson().fromJson(reader, FireBaseDataAirPlain.class);
            FireBaseDataAirPlain.aircraftsStatic = data.aircrafts;
            FireBaseDataAirPlain.airportsStatic = data.airports;
        }
    }

    /** Leaves the device without an active network. */
    static void goOffline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    /** Runs the main looper until the condition holds, for work done on other threads. */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The row of a RecyclerView at the position, laid out as on a tall screen. */
    static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 1200);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** What the view draws, as a bitmap. */
    static Bitmap picture(View view) {
        Bitmap picture = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(picture));
        return picture;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The next activity the app started, or null. */
    static Intent nextStarted() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits for the app to start the screen and opens it with the intent the app sent. */
    static <T extends Activity> T open(Class<T> screen) {
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = nextStarted();
        assertNotNull("no screen started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
