/*
 * Lists the conversions and opens Calculator for the tapped one. onItemClick switches on the
 * tapped entry's text and starts Calculator with three extras. "name" holds that same text, which
 * Calculator switches on to pick its factor, while "topText" and "bottomText" hold the two unit
 * labels shown above its fields. An entry that matches no case starts nothing.
 */
package com.talviren.pilotjetapp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

public class CalculatorTypesActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {

  /**
   * onCreate sets no adapter or entries on it, only the click listener.
   */
  ListView listView;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_calculator_types);
    Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
    toolbar.setTitle("Calculator Types");
    setSupportActionBar(toolbar);

    // This activity handles the taps itself through onItemClick.
    listView=(ListView)findViewById(R.id.calculatorMainListView);
    listView.setOnItemClickListener(this);

  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    // The cast needs String items; the text is compared as it stands, so an entry must match a
    // case label exactly, capitals and spacing included.
    String item=(String)listView.getItemAtPosition(position);
    // Every case passes the tapped text on as "name", so each label here must also appear in both
    // of Calculator's watcher switches; a name found only here would make Calculator show 0.000.
    switch (item){
      // The text before " - " becomes the top label and the text after it the bottom one;
      // Calculator converts top to bottom with the first factor, here feet to metres.
      case "Foot - Metre": Intent intent1=new Intent(CalculatorTypesActivity.this,Calculator.class);
                           intent1.putExtra("name",item);
                           intent1.putExtra("topText", "Foot");
                           intent1.putExtra("bottomText", "Metre");
                           startActivity(intent1);
                           break;
      case "Nautical Mile - Statute Mile": Intent intent2=new Intent(CalculatorTypesActivity.this,Calculator.class);
                           intent2.putExtra("name",item);
                           intent2.putExtra("topText", "Nautical Mile");
                           intent2.putExtra("bottomText", "Statute Mile");
                           startActivity(intent2);
                           break;
      case "Nautical Mile - Kilometer": Intent intent3=new Intent(CalculatorTypesActivity.this,Calculator.class);
                           intent3.putExtra("name",item);
                           intent3.putExtra("topText", "Nautical Mile");
                           intent3.putExtra("bottomText", "Kilometer");
                           startActivity(intent3);
                           break;
      case "Inch - Metre": Intent intent4=new Intent(CalculatorTypesActivity.this,Calculator.class);
                           intent4.putExtra("name",item);
                           intent4.putExtra("topText", "Inch");
                           intent4.putExtra("bottomText", "Metre");
                           startActivity(intent4);
                           break;
      case "Pound - Kilogram": Intent intent5=new Intent(CalculatorTypesActivity.this,Calculator.class);
                           intent5.putExtra("name",item);
                           intent5.putExtra("topText", "Pound");
                           intent5.putExtra("bottomText", "Kilogram");
                           startActivity(intent5);
                           break;
      case "Gallon(US) - Litre": Intent intent6=new Intent(CalculatorTypesActivity.this,Calculator.class);
                           intent6.putExtra("name",item);
                           intent6.putExtra("topText", "Gallon(US)");
                           intent6.putExtra("bottomText", "Litre");
                           startActivity(intent6);
                           break;
      case "Gallon(Imp.) - Litre": Intent intent7=new Intent(CalculatorTypesActivity.this,Calculator.class);
                           intent7.putExtra("name",item);
                           intent7.putExtra("topText", "Gallon(Imp.)");
                           intent7.putExtra("bottomText", "Litre");
                           startActivity(intent7);
                           break;
      // The top field is Fahrenheit, so Calculator computes (F - 32) / 1.8 into the Celsius field.
      case "Fahrenheit - Celsius": Intent intent8=new Intent(CalculatorTypesActivity.this,Calculator.class);
                           intent8.putExtra("name",item);
                           intent8.putExtra("topText", "Fahrenheit");
                           intent8.putExtra("bottomText", "Celsius");
                           startActivity(intent8);
                           break;
      // inHg on top and hPa below: 29.92 inHg becomes 29.92 × 33.8638 = 1013.205 hPa in
      // Calculator.
      case "Pressure inHg - hPa": Intent intent9=new Intent(CalculatorTypesActivity.this,Calculator.class);
                           intent9.putExtra("name",item);
                           intent9.putExtra("topText", "Pressure inHg");
                           intent9.putExtra("bottomText", "hPa");
                           startActivity(intent9);
                           break;
      // Gallons on top and lbs below, so Calculator multiplies by 6.7: 10 gallons shows 67.000.
      case "Gallons - lbs": Intent intent10=new Intent(CalculatorTypesActivity.this,Calculator.class);
                            intent10.putExtra("name",item);
                            intent10.putExtra("topText", "Gallons");
                            intent10.putExtra("bottomText", "lbs");
                            startActivity(intent10);
                            break;
      case "Knots - MPH": Intent intent11=new Intent(CalculatorTypesActivity.this,Calculator.class);
                            intent11.putExtra("name",item);
                            intent11.putExtra("topText", "Knots");
                            intent11.putExtra("bottomText", "MPH");
                            startActivity(intent11);
                            break;
      // Any other entry text is ignored and no screen opens.
      default: break;
    }
  }
}
