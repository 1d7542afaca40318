/*
 * Checks the airport screens built on the loaded data, which holds three airports.
 * AircraftSelectionActivity filters them by ICAO prefix and opens WeatherForcastActivity with
 * METAR and TAF reports. DistanceSelectionActivity takes two picks and opens MapsCustomAcitvity
 * with markers and a route. Weather comes from the service named by the avwx.url property, and one
 * test points it elsewhere to reach the error path. MapsActivity.CalculationByDistance is checked
 * on fixed points. The static row helper is also used by ParserAndScreensTest.
 */
package com.talviren.pilotjetapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@Config(qualifiers = "w400dp-h1200dp")
public class WeatherAndDistanceTest extends AppTest {

    @Before
    public void loadAirports() throws Exception {
        loadAircraftData();
    }

    /**
     * DistanceSelectionActivity is passed here too, so it is an AircraftSelectionActivity with the
     * same list id.
     */
    static View row(AircraftSelectionActivity screen, int position) {
        return row((RecyclerView) screen.findViewById(R.id.my_recycler_view), position);
    }

    @Test
    public void typedIcaoPrefixFiltersTheAirportsAndATapShowsTheirWeather() {
        AircraftSelectionActivity airports = Robolectric.setupActivity(AircraftSelectionActivity.class);
        RecyclerView list = airports.findViewById(R.id.my_recycler_view);
        assertEquals(3, list.getAdapter().getItemCount());
        ((EditText) airports.findViewById(R.id.etSearch)).setText("zzv");
        // Filtering is a case-insensitive ICAO prefix: "zzv" keeps only ZZVV, and clearing the
        // field brings back all three.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("ZZVV", text(row(airports, 0), R.id.name));
        ((EditText) airports.findViewById(R.id.etSearch)).setText("");
        waitFor(() -> list.getAdapter().getItemCount() == 3);

        // A tap opens the weather screen with the airport's name, then fills METAR and TAF with
        // the raw report strings.
        row(airports, 0).performClick();
        WeatherForcastActivity weather = open(WeatherForcastActivity.class);
        assertEquals("Talviren Field", text(weather.findViewById(android.R.id.content), R.id.airportname));
        waitFor(() -> text(weather.findViewById(android.R.id.content), R.id.taf).length() > 0
                && text(weather.findViewById(android.R.id.content), R.id.metar).length() > 0);
        assertEquals("ZZTA 171450Z 27010KT 9999 FEW030 12/05 Q1015", ((TextView) weather.findViewById(R.id.metar)).getText().toString());
        assertEquals("ZZTA 171100Z 1712/1812 27010KT 9999 FEW030", ((TextView) weather.findViewById(R.id.taf)).getText().toString());
    }

    @Test
    public void anAirportWithoutReportsSaysSoAndOfflineATapOnlyToasts() {
        AircraftSelectionActivity airports = Robolectric.setupActivity(AircraftSelectionActivity.class);
        row(airports, 2).performClick();
        WeatherForcastActivity weather = open(WeatherForcastActivity.class);
        TextView metar = weather.findViewById(R.id.metar);
        TextView taf = weather.findViewById(R.id.taf);
        // Row 2's airport has no reports, so both fields show the no-results text.
        waitFor(() -> metar.length() > 0 && taf.length() > 0);
        assertEquals("No Results For This Airport", metar.getText().toString());
        assertEquals("No Results For This Airport", taf.getText().toString());

        // Offline, a tap starts no screen and only shows the connection toast.
        goOffline();
        row(airports, 0).performClick();
        assertNull(nextStarted());
        assertEquals("Your device is not connected to the internet.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aWeatherServiceErrorIsShownAsAFailure() {
        AircraftSelectionActivity airports = Robolectric.setupActivity(AircraftSelectionActivity.class);
        System.setProperty("avwx.url", server.url() + "/elsewhere");
        try {
            row(airports, 0).performClick();
            WeatherForcastActivity weather = open(WeatherForcastActivity.class);
            // Two toasts are expected, the latest starting "ERROR: "; the METAR field stays empty.
            waitFor(() -> ShadowToast.shownToastCount() == 2);
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("ERROR: "));
            assertEquals("", text(weather.findViewById(android.R.id.content), R.id.metar));
        } finally {
            server.pointAppHere();
        }
    }

    @Test
    public void twoPickedAirportsShowTheirDistanceAndBothMarkersAndBackStartsAnew() {
        DistanceSelectionActivity selection = Robolectric.setupActivity(DistanceSelectionActivity.class);
        row(selection, 0).performClick();
        // One pick starts nothing; the second shows the distance toast and opens the map.
        assertNull(nextStarted());
        row(selection, 1).performClick();
        assertEquals("Distance: 158.3 km", ShadowToast.getTextOfLatestToast());
        MapsCustomAcitvity maps = open(MapsCustomAcitvity.class);
        GoogleMap[] map = new GoogleMap[1];
        ((MapFragment) maps.getFragmentManager().findFragmentById(R.id.mapNearBy)).getMapAsync(m -> map[0] = m);
        assertEquals(2, map[0].getMarkers().size());
        assertEquals(48.0, map[0].getMarkers().get(1).getPosition().latitude, 0);
        assertEquals(47.0, map[0].getCameraPosition().target.latitude, 0);
        // Both airports get markers, and no route is drawn until Get Direction is pressed; the
        // route's second point then has longitude 9.5.
        assertEquals(0, map[0].getPolylines().size());
        ((Button) maps.findViewById(R.id.btnGetDirection)).performClick();
        assertEquals(9.5, map[0].getPolylines().get(0).getPoints().get(1).longitude, 0);

        // Back empties the static cordinates list, so the next selection starts with no airport
        // picked.
        maps.onBackPressed();
        open(DistanceSelectionActivity.class);
        assertEquals(0, DistanceSelectionActivity.cordinates.size());
    }

    @Test
    public void distanceIsTheGreatCircleInKilometres() {
        // One degree along the equator, or of latitude anywhere, gives 111.195 km, which is 6371 ×
        // π / 180 for an Earth radius of 6371 km; two identical points give exactly 0.
        assertEquals(111.195, MapsActivity.CalculationByDistance(new LatLng(0, 0), new LatLng(0, 1)), 0.001);
        assertEquals(111.195, MapsActivity.CalculationByDistance(new LatLng(10, 5), new LatLng(11, 5)), 0.001);
        assertEquals(0, MapsActivity.CalculationByDistance(new LatLng(47, 8), new LatLng(47, 8)), 0);
    }
}
