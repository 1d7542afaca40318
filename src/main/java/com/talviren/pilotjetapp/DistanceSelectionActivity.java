/*
 * Reuses the airport list of AircraftSelectionActivity but collects taps in a public static list,
 * which is reset on every create. The second tap computes the distance between the two airports,
 * shows it in a toast and starts MapsCustomAcitvity.
 */
package com.talviren.pilotjetapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Airport list of the weather screen; the first two airports tapped are shown with their
 * distance on MapsCustomAcitvity.
 */
public class DistanceSelectionActivity extends AircraftSelectionActivity {

    public static ArrayList<FireData> cordinates = new ArrayList<FireData>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cordinates = new ArrayList<FireData>();
    }

    @Override
    public void onItemClick(View v, int position, ArrayList<FireData> arrayList) {
        cordinates.add(arrayList.get(position));
        // Only a count of exactly two triggers this. A third tap grows the list to three and does
        // nothing more.
        if (cordinates.size() == 2) {
            double km = MapsActivity.CalculationByDistance(latLng(cordinates.get(0)), latLng(cordinates.get(1)));
            // Locale.US keeps a decimal point whatever the device locale, so 1234.56 km shows as
            // "Distance: 1234.6 km".
            Toast.makeText(this, String.format(Locale.US, "Distance: %.1f km", km), Toast.LENGTH_LONG).show();
            startActivity(new Intent(this, MapsCustomAcitvity.class));
        }
    }

    private static LatLng latLng(FireData airport) {
        // Coordinates are parsed from text, and a value that isn't numeric throws
        // NumberFormatException.
        return new LatLng(Double.parseDouble(airport.Latitude), Double.parseDouble(airport.Longitude));
    }
}
