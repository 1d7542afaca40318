/*
 * Shows the raw METAR and TAF text for the airport whose ICAO code arrives in "ICAO_VALUE", with
 * the airport name from "AIRPORT_NAME". Two separate tasks fetch the reports. Each success
 * callback writes into its own text view, and each failure shows the error message in a toast.
 * Because the views are separate, the order in which results arrive does not matter.
 */
package com.talviren.pilotjetapp;

import VeldaVan.Metar;
import VeldaVan.OnEventListenerAsyncTask;
import VeldaVan.RetrieveMetarDataTask;
import VeldaVan.RetrieveTafDataTask;
import VeldaVan.Taf;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;
import android.widget.Toast;

public class WeatherForcastActivity extends AppCompatActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weather_forcast);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        Bundle extras = getIntent().getExtras();

        // This code is the single query value given to both tasks.
        String ICAO = extras.getString("ICAO_VALUE");

        final TextView metarTextView = (TextView) findViewById(R.id.metar);

        TextView airportName = (TextView) findViewById(R.id.airportname);

        airportName.setText(extras.getString("AIRPORT_NAME"));

        // The application context is passed, and the text views are captured as finals so the
        // callbacks can update them.
        RetrieveMetarDataTask retrieveMetarDataTask = new RetrieveMetarDataTask(getApplicationContext(), new OnEventListenerAsyncTask<Metar>() {
            @Override
            public void onSuccess(Metar metar) {

                metarTextView.setText(metar.getRaw());
            }

            @Override
            public void onFailure(Exception e) {
                Toast.makeText(getApplicationContext(), "ERROR: " + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        });

        final TextView tafTextView = (TextView) findViewById(R.id.taf);

        RetrieveTafDataTask retrieveTafDataTask = new RetrieveTafDataTask(getApplicationContext(), new OnEventListenerAsyncTask<Taf>() {
            @Override
            public void onSuccess(Taf taf) {

                tafTextView.setText(taf.getRaw());
            }

            @Override
            public void onFailure(Exception e) {
                Toast.makeText(getApplicationContext(), "ERROR: " + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
        // Both tasks are started only after both listeners are built, and each receives the same
        // ICAO code.
        retrieveMetarDataTask.execute(ICAO);
        retrieveTafDataTask.execute(ICAO);
    }
}
