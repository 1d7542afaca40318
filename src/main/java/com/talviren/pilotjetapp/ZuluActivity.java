/*
 * Shows the current UTC time as "ZULU: HH:mm:ss", refreshed about once a second. A background
 * thread sleeps one second, then posts the update to the UI thread. The thread is started in
 * onCreate and interrupted in onDestroy.
 */
package com.talviren.pilotjetapp;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class ZuluActivity extends AppCompatActivity {

    private Thread ticker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zulu);
        Toolbar toolbar = (Toolbar)  findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ticker = new Thread() {

            @Override
            public void run() {
                try {
                    // The loop stops when the interrupt flag is set. An interrupt during sleep
                    // throws instead, and the empty catch lets run return.
                    while (!isInterrupted()) {
                        Thread.sleep(1000);
                        // Views may only be changed on the UI thread, so the text update is posted
                        // there.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                updateTextView();
                            }
                        });
                    }
                } catch (InterruptedException e) {
                }
            }
        };

        ticker.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the ticking, so a finished or recreated screen leaves no thread behind.
        ticker.interrupt();
    }

    private void updateTextView() {
        // A new formatter is made for each update. The 24-hour pattern gives text such as
        // "14:05:09".
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss"); // the format of your date
        // Using GMT makes the shown time independent of the device's time zone.
        sdf.setTimeZone(TimeZone.getTimeZone("GMT")); // format the time as GMT
        try {
            String time = sdf.format(new Date());
            ((TextView) findViewById(R.id.zulu)).setText("ZULU: " + time);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
