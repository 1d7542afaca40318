/*
 * Lists unit conversions and opens Calculator for the chosen one. The matched label is passed as
 * "name". The units on either side of " - " go as "topText" and "bottomText", so "Foot - Metre"
 * gives Foot and Metre. Labels must match the list entries exactly, and an entry with no matching
 * case opens nothing.
 */
package com.talviren.pilotjetapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

public class ListCalculatorActivity extends Activity implements AdapterView.OnItemClickListener {

    /**
     * Read back in onItemClick to get the label at the clicked position.
     */
    public ListView listView;

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_calculator_activitiy);

        listView = (ListView) findViewById(R.id.calculatorMainListView);
        listView.setOnItemClickListener(this);

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Adapter entries must be strings, since each is cast and then switched on.
        String stringVal = (String) this.listView.getItemAtPosition(position);

        switch (stringVal) {
            // Each case builds a new Intent with the same three extras and differs only in its
            // strings. A new label needs its own case here to open anything.
            case "Nautical Mile - Statute Mile":
                Intent load1Intent = new Intent(this, Calculator.class);
                load1Intent.putExtra("name",stringVal);
                load1Intent.putExtra("topText","Nautical Mile");
                load1Intent.putExtra("bottomText","Statute Mile");
                startActivity(load1Intent);
                break;

            case "Nautical Mile - Kilometer":
                Intent load2Intent = new Intent(this, Calculator.class);
                load2Intent.putExtra("name",stringVal);
                load2Intent.putExtra("topText","Nautical Mile");
                load2Intent.putExtra("bottomText","Kilometer");
                startActivity(load2Intent);
                break;

            case "Foot - Metre":
                Intent load3Intent = new Intent(this, Calculator.class);
                load3Intent.putExtra("name",stringVal);
                load3Intent.putExtra("topText","Foot");
                load3Intent.putExtra("bottomText","Metre");
                startActivity(load3Intent);
                break;

            // Shares Metre as bottomText with Foot - Metre; only name and topText differ.
            case "Inch - Metre":
                Intent load4Intent = new Intent(this, Calculator.class);
                load4Intent.putExtra("name",stringVal);
                load4Intent.putExtra("topText","Inch");
                load4Intent.putExtra("bottomText","Metre");
                startActivity(load4Intent);
                break;

            case "Pound - Kilogram":
                Intent load5Intent = new Intent(this, Calculator.class);
                load5Intent.putExtra("name",stringVal);
                load5Intent.putExtra("topText","Pound");
                load5Intent.putExtra("bottomText","Kilogram");
                startActivity(load5Intent);
                break;

            // The two gallon pairs differ only in name and topText, Gallon(US) against
            // Gallon(Imp.), both with Litre.
            case "Gallon(US) - Litre":
                Intent load6Intent = new Intent(this, Calculator.class);
                load6Intent.putExtra("name",stringVal);
                load6Intent.putExtra("topText","Gallon(US)");
                load6Intent.putExtra("bottomText","Litre");
                startActivity(load6Intent);
                break;

            case "Gallon(Imp.) - Litre":
                Intent load7Intent = new Intent(this, Calculator.class);
                load7Intent.putExtra("name",stringVal);
                load7Intent.putExtra("topText","Gallon(Imp.)");
                load7Intent.putExtra("bottomText","Litre");
                startActivity(load7Intent);
                break;

            case "Fahrenheit - Celsius":
                Intent load8Intent = new Intent(this, Calculator.class);
                load8Intent.putExtra("name",stringVal);
                load8Intent.putExtra("topText","Fahrenheit");
                load8Intent.putExtra("bottomText","Celsius");
                startActivity(load8Intent);
                break;

            // topText keeps the whole left side, Pressure inHg, not only the unit.
            case "Pressure inHg - hPa":
                Intent load9Intent = new Intent(this, Calculator.class);
                load9Intent.putExtra("name",stringVal);
                load9Intent.putExtra("topText","Pressure inHg");
                load9Intent.putExtra("bottomText","hPa");
                startActivity(load9Intent);
                break;

            // The short forms Gallons and lbs are passed as they stand.
            case "Gallons - lbs":
                Intent load10Intent = new Intent(this, Calculator.class);
                load10Intent.putExtra("name",stringVal);
                load10Intent.putExtra("topText","Gallons");
                load10Intent.putExtra("bottomText","lbs");
                startActivity(load10Intent);
                break;

            // Last case: Knots as topText and MPH as bottomText.
            case "Knots - MPH":
                Intent load11Intent = new Intent(this, Calculator.class);
                load11Intent.putExtra("name",stringVal);
                load11Intent.putExtra("topText","Knots");
                load11Intent.putExtra("bottomText","MPH");
                startActivity(load11Intent);
                break;

        }
    }
}
