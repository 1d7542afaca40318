/*
 * Toolbar screen whose list opens further screens. Choosing "Calculator" starts
 * ListCalculatorActivity and "Flight Planning / Weather" starts ListWebActivity; each gets the
 * chosen label as its "name" extra.
 */
package com.talviren.pilotjetapp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

public class FlightPlanningActivity extends AppCompatActivity implements AdapterView.OnItemClickListener{

    ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flight_planning);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);



        listView = (ListView) findViewById(R.id.flightPMainListView);
        // The activity handles its own list clicks.
        listView.setOnItemClickListener(this);

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Entries are read back as strings and matched exactly by the switch; any other label
        // starts nothing.
        String stringVal = (String) listView.getItemAtPosition(position);

        switch (stringVal) {
            case "Calculator":
                Intent loadCalculatorIntent = new Intent(this, ListCalculatorActivity.class);
                loadCalculatorIntent.putExtra("name",stringVal);
                startActivity(loadCalculatorIntent);
                break;

            case "Flight Planning / Weather":
                Intent loadFlightPlanningIntent = new Intent(this, ListWebActivity.class);
                loadFlightPlanningIntent.putExtra("name",stringVal);
                startActivity(loadFlightPlanningIntent);
                break;
        }
    }

}
