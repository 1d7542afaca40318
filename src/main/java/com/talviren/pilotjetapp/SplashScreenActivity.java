/*
 * Shows a splash image while RetrieveAircraftData runs in the background. The image blinks through
 * repeated alpha fades. A 5-second timer restarts itself at each finish until the task reports
 * completion, and a failure is shown as a toast.
 */
package com.talviren.pilotjetapp;

import VeldaVan.OnEventListenerAsyncTask;
import VeldaVan.RetrieveAircraftData;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.Toast;

public class SplashScreenActivity extends AppCompatActivity {

    private float imageAplha= 1.0f;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spalsh_screen);
        splashScreenUseAsyncTask();
    }

    private void splashScreenUseAsyncTask(){
        // Nothing is done on success here; the timer's completion check is what ends the
        // animation.
        final RetrieveAircraftData splashScreenTask = new RetrieveAircraftData(this, new OnEventListenerAsyncTask<FireBaseDataAirPlain>() {
            @Override
            public void onSuccess(FireBaseDataAirPlain data) {
            }

            @Override
            public void onFailure(Exception e) {
                // The aircraft data could not be loaded, so the home screen is not opened.
                Toast.makeText(getApplicationContext(), "ERROR: " + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
        splashScreenTask.execute();

        final ImageView splashScreen = (ImageView) findViewById(R.id.splashImage);

        // The timer runs for 5000 ms and ticks every 100 ms, so each round has about 50 ticks.
        new CountDownTimer(5000,100) {
            @Override
            public void onTick(long millisUntilFinished) {
                splashScreen.setAlpha(imageAplha);
                // Alpha falls by 0.1 per tick (1.0, 0.9, ...) and resets to 1.0 once it reaches
                // zero or below. That gives a fade loop of about one second.
                imageAplha -= .10;
                if(imageAplha <= 0)imageAplha=1.0f;
            }

            @Override
            public void onFinish() {
                // At each finish the image is hidden before the completion check decides whether
                // to run another round.
                imageAplha = 0.0f;
                splashScreen.setAlpha(imageAplha);
                // keep animating until the aircraft data has been loaded
                if(!splashScreenTask.isAsyncTaskComplete()) start();
            }
        }.start();
    }
}
