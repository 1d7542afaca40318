/*
 * Converts in both directions between the two units named by the "name" extra. Each field has a
 * TextWatcher that parses its text, applies the factor chosen by value, and writes the result,
 * rounded to three decimals, into the other field. The focus listeners keep only the focused
 * field's watcher attached, so writing the other field's text fires no watcher back and the two
 * fields don't update each other in a loop.
 */
package com.talviren.pilotjetapp;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Locale;

public class Calculator extends AppCompatActivity {
  /**
   * Labels for the two fields, from the "topText" and "bottomText" extras.
   */
  public String topTextFromActivity1;
  public String bottomTextFromActivity1;
  /**
   * Conversion name from the "name" extra; both watchers switch on it, so it must equal one of
   * their case labels exactly, and any other name yields 0.000.
   */
  public String value;
  private TextView topText;
  private TextView bottomText;

  private EditText topValueView;
  private TextView bottomValueView;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_calculator);
    Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);

    Bundle extras=getIntent().getExtras();
    value=extras.getString("name");
    // Shows the conversion name briefly when the screen opens.
    Toast.makeText(getApplicationContext(),value,Toast.LENGTH_LONG).show();
    topTextFromActivity1 = extras.getString("topText");
    bottomTextFromActivity1 = extras.getString("bottomText");

    topText = (TextView) findViewById(R.id.topText);
    bottomText = (TextView) findViewById(R.id.bottomText);

    topValueView = (EditText) findViewById(R.id.topValue);
    bottomValueView = (TextView) findViewById(R.id.bottomValue);


    topText.setText(topTextFromActivity1);
    bottomText.setText(bottomTextFromActivity1);

    // Focusing the top field detaches the bottom watcher first, so the setText calls in
    // topValueWatcher don't trigger a conversion back into the top field.
    topValueView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
          bottomValueView.removeTextChangedListener(bottomValueWatcher);
          topValueView.addTextChangedListener(topValueWatcher);
        }
      }
    });

    bottomValueView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
          topValueView.removeTextChangedListener(topValueWatcher);
          bottomValueView.addTextChangedListener(bottomValueWatcher);
        }
      }
    });

  }

  /**
   * Top to bottom: most cases multiply by a factor, Foot - Metre divides by feet per metre, and
   * Fahrenheit - Celsius subtracts 32 before dividing. Example: 10 in the top Foot field gives 10
   * / 3.2808 = 3.04804…, shown as 3.048; 212 °F gives 100.000.
   */
  private final TextWatcher topValueWatcher = new TextWatcher() {

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void afterTextChanged(Editable s) {
      // An empty top field clears the bottom one rather than showing 0.
      if (topValueView.getText().length() > 0) {
        Double toValue;
        Double fromValue;
        // Partial input such as "." or "-" alone is no number yet, so the other field is cleared.
        try {
          fromValue = Double.parseDouble(topValueView.getText().toString());
        } catch (NumberFormatException e) {
          bottomValueView.setText("");
          return;
        }

        switch(value){
          case "Foot - Metre": toValue = fromValue / 3.2808;
                               break;
          case "Nautical Mile - Statute Mile": toValue = fromValue * 1.1507;
                               break;
          case "Nautical Mile - Kilometer": toValue = fromValue * 1.852;
                               break;
          case "Inch - Metre": toValue = fromValue * 0.0254;
                               break;
          case "Pound - Kilogram": toValue = fromValue * 0.453592;
                               break;
          case "Gallon(US) - Litre": toValue = fromValue * 3.78541;
                               break;
          case "Gallon(Imp.) - Litre": toValue = fromValue * 4.54609;
                               break;
          case "Fahrenheit - Celsius": toValue = (fromValue - 32) / 1.8;
                               break;
          case "Pressure inHg - hPa": toValue = fromValue * 33.8638;
                               break;
          case "Gallons - lbs": toValue = fromValue * 6.7;
                               break;
          case "Knots - MPH": toValue = fromValue * 1.15;
                               break;
          default: toValue = 0.0;
                   break;
        }
        // Rounded to three decimals with a point, whatever the locale, so the other field's
        // parseDouble reads it back. For example, 3.048006 shows as 3.048.
        String roundup = String.format(Locale.US, "%.3f", toValue);
        bottomValueView.setText(roundup);
      } else {
        bottomValueView.setText("");
      }
    }
  };

  /**
   * Bottom to top, each case undoes the matching top case, so a round trip gives back the input up
   * to rounding. Example: 3.048 metres gives 3.048 × 3.2808 = 9.99988…, shown as 10.000; 100 °C
   * gives 100 × 1.8 + 32 = 212.000.
   */
  private final TextWatcher bottomValueWatcher = new TextWatcher() {
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void afterTextChanged(Editable s) {
      if (bottomValueView.getText().length() > 0) {
        Double toValue;
        Double fromValue;
        // As in the top watcher, text that doesn't parse clears the other field.
        try {
          fromValue = Double.parseDouble(bottomValueView.getText().toString());
        } catch (NumberFormatException e) {
          topValueView.setText("");
          return;
        }

        switch(value){
          case "Foot - Metre": toValue = fromValue * 3.2808;
                               break;
          case "Nautical Mile - Statute Mile": toValue = fromValue / 1.1507;
                               break;
          case "Nautical Mile - Kilometer": toValue = fromValue / 1.852;
                               break;
          case "Inch - Metre": toValue = fromValue / 0.0254;
                               break;
          case "Pound - Kilogram": toValue = fromValue / 0.453592;
                               break;
          case "Gallon(US) - Litre": toValue = fromValue / 3.78541;
                               break;
          case "Gallon(Imp.) - Litre": toValue = fromValue / 4.54609;
                               break;
          case "Fahrenheit - Celsius": toValue = (fromValue * 1.8) + 32;
                               break;
          case "Pressure inHg - hPa": toValue = fromValue / 33.8638;
                               break;
          case "Gallons - lbs": toValue = fromValue / 6.7;
                               break;
          case "Knots - MPH": toValue = fromValue / 1.15;
                               break;
          default: toValue = 0.0;
                   break;
        }
        // Same locale-independent three-decimal format as the top watcher.
        String roundup = String.format(Locale.US, "%.3f", toValue);
        topValueView.setText(roundup);
      } else {
        topValueView.setText("");
      }
    }
  };


}
