package com.talviren.pilotjetapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * Menu of unit conversions. Each entry opens Calculator with the tapped label as "name" and its
 * two units as "topText" and "bottomText".
 */
public class ListCalculatorActivity extends Activity implements AdapterView.OnItemClickListener {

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

        ListView listView = (ListView) view.findViewById(R.id.calculatorMainListView);
        String stringVal = (String) this.listView.getItemAtPosition(position);

        // Case labels must match the list items exactly. Unmatched items open nothing, and a null
        // item throws in the switch. In every case, topText is the part of the label before " - "
        // and bottomText is the part after it.
        switch (stringVal) {
            case "Nautical Mile - Statute Mile":
                Intent load1Intent = new Intent(this, Calculator.class);
                load1Intent.putExtra("name",stringVal);
                String text1 = "Nautical Mile";
                String text2 = "Statute Mile";
                load1Intent.putExtra("topText",text1);
                load1Intent.putExtra("bottomText",text2);
                startActivity(load1Intent);
                break;

            case "Nautical Mile - Kilometer":
                Intent load2Intent = new Intent(this, Calculator.class);
                load2Intent.putExtra("name",stringVal);
                String text3 = "Nautical Mile";
                String text4 = "Kilometer";
                load2Intent.putExtra("topText",text3);
                load2Intent.putExtra("bottomText",text4);
                startActivity(load2Intent);
                break;

            case "Foot - Metre":
                Intent load3Intent = new Intent(this, Calculator.class);
                load3Intent.putExtra("name",stringVal);
                String text5 = "Foot";
                String text6 = "Metre";
                load3Intent.putExtra("topText",text5);
                load3Intent.putExtra("bottomText",text6);
                startActivity(load3Intent);
                break;

            case "Inch - Metre":
                Intent load4Intent = new Intent(this, Calculator.class);
                load4Intent.putExtra("name",stringVal);
                String text7 = "Inch";
                String text8 = "Metre";
                load4Intent.putExtra("topText",text7);
                load4Intent.putExtra("bottomText",text8);
                startActivity(load4Intent);
                break;

            case "Pound - Kilogram":
                Intent load5Intent = new Intent(this, Calculator.class);
                load5Intent.putExtra("name",stringVal);
                String text9 = "Pound";
                String text10 = "Kilogram";
                load5Intent.putExtra("topText",text9);
                load5Intent.putExtra("bottomText",text10);
                startActivity(load5Intent);
                break;

            case "Gallon(US) - Litre":
                Intent load6Intent = new Intent(this, Calculator.class);
                load6Intent.putExtra("name",stringVal);
                String text11 = "Gallon(US)";
                String text12 = "Litre";
                load6Intent.putExtra("topText",text11);
                load6Intent.putExtra("bottomText",text12);
                startActivity(load6Intent);
                break;

            // Both gallon entries convert to Litre, so only name and topText tell US from
            // Imperial.
            case "Gallon(Imp.) - Litre":
                Intent load7Intent = new Intent(this, Calculator.class);
                load7Intent.putExtra("name",stringVal);
                String text13 = "Gallon(Imp.)";
                String text14 = "Litre";
                load7Intent.putExtra("topText",text13);
                load7Intent.putExtra("bottomText",text14);
                startActivity(load7Intent);
                break;

            case "Fahrenheit - Celsius":
                Intent load8Intent = new Intent(this, Calculator.class);
                load8Intent.putExtra("name",stringVal);
                String text15 = "Fahrenheit";
                String text16 = "Celsius";
                load8Intent.putExtra("topText",text15);
                load8Intent.putExtra("bottomText",text16);
                startActivity(load8Intent);
                break;

            // topText is "Pressure inHg", not just "inHg", because it takes the whole label text
            // before " - ".
            case "Pressure inHg - hPa":
                Intent load9Intent = new Intent(this, Calculator.class);
                load9Intent.putExtra("name",stringVal);
                String text17 = "Pressure inHg";
                String text18 = "hPa";
                load9Intent.putExtra("topText",text17);
                load9Intent.putExtra("bottomText",text18);
                startActivity(load9Intent);
                break;

            // The extras are keyed by name, so the different order of these putExtra calls has no
            // effect.
            case "Gallons - lbs":
                Intent load10Intent = new Intent(this, Calculator.class);
                String text19 = "Gallons";
                String text20 = "lbs";
                load10Intent.putExtra("name",stringVal);
                load10Intent.putExtra("topText",text19);
                load10Intent.putExtra("bottomText",text20);
                startActivity(load10Intent);
                break;

            case "Knots - MPH":
                Intent load11Intent = new Intent(this, Calculator.class);
                load11Intent.putExtra("name",stringVal);
                String text21 = "Knots";
                String text22 = "MPH";
                load11Intent.putExtra("topText",text21);
                load11Intent.putExtra("bottomText",text22);
                startActivity(load11Intent);
                break;

        }
    }
}
