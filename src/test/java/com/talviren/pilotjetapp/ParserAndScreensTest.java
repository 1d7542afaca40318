/*
 * Checks the directions parsers and the map screens against one fixed directions JSON with two
 * steps. DataParser turns the steps into one route of lat/lng string maps. PointsParser runs on
 * the distance map screen and adds a polyline whose colour and width depend on the mode string. A
 * response with no routes adds nothing. The last two tests only check that MapsActivity shows its
 * marker and camera, and that TrivialDriveActivityRem inflates its layout.
 */
package com.talviren.pilotjetapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Polyline;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.List;

import VeldaVan.DataParser;
import VeldaVan.PointsParser;

public class ParserAndScreensTest extends AppTest {

    // the encoded polyline format's own example: (38.5, -120.2), (40.7, -120.95), (43.252, -126.453)
    static final String DIRECTIONS = "{\"routes\":[{\"legs\":[{\"steps\":["
            + "{\"polyline\":{\"points\":\"_p~iF~ps|U_ulLnnqC\"}},{\"polyline\":{\"points\":\"_flwFn`faV_mqNvxq`@\"}}]}]}]}";

    @Test
    public void pointsParserLeavesTheRouteStyledByModeOnTheDistanceMap() throws Exception {
        loadAircraftData();
        DistanceSelectionActivity selection = Robolectric.setupActivity(DistanceSelectionActivity.class);
        // Picking two airport rows starts the distance map screen that the parser draws on.
        WeatherAndDistanceTest.row(selection, 0).performClick();
        WeatherAndDistanceTest.row(selection, 1).performClick();
        MapsCustomAcitvity maps = open(MapsCustomAcitvity.class);
        GoogleMap[] map = new GoogleMap[1];
        ((MapFragment) maps.getFragmentManager().findFragmentById(R.id.mapNearBy)).getMapAsync(m -> map[0] = m);
        List<Polyline> lines = map[0].getPolylines();

        new PointsParser(maps, "driving").execute(DIRECTIONS).get();
        waitFor(() -> lines.size() == 1);
        assertEquals(4, lines.get(0).getPoints().size());
        assertEquals(-126.453, lines.get(0).getPoints().get(3).longitude, 1e-9);
        assertEquals(Color.RED, lines.get(0).getColor());
        assertEquals(20, lines.get(0).getWidth(), 0);
        new PointsParser(maps, "Walking").execute(DIRECTIONS).get();
        waitFor(() -> lines.size() == 2);
        assertEquals(Color.MAGENTA, lines.get(1).getColor());
        assertEquals(10, lines.get(1).getWidth(), 0);
        // A response without routes must not add a third line.
        new PointsParser(maps, "driving").execute("{\"status\":\"ZERO_RESULTS\"}").get();
        waitFor(() -> true);
        assertEquals(2, lines.size());
    }

    @Test
    public void dataParserDecodesEachStepIntoLatLngTexts() throws Exception {
        // parse gives one list per route, each a list of points as maps with "lat" and "lng"
        // strings, taken from all steps in order.
        List<List<HashMap<String, String>>> routes = new DataParser().parse(new JSONObject(DIRECTIONS));
        assertEquals(1, routes.size());
        assertEquals("38.5", routes.get(0).get(0).get("lat"));
        assertEquals("-120.95", routes.get(0).get(1).get("lng"));
        assertEquals("43.252", routes.get(0).get(3).get("lat"));
    }

    @Test
    public void mapsActivityShowsItsMarker() {
        MapsActivity maps = Robolectric.setupActivity(MapsActivity.class);
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) maps.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        assertEquals("Marker in Sydney", map[0].getMarkers().get(0).getTitle());
        assertEquals(151, map[0].getCameraPosition().target.longitude, 0);
    }

    @Test
    public void trivialDriveShowsItsLayout() {
        TrivialDriveActivityRem screen = Robolectric.setupActivity(TrivialDriveActivityRem.class);
        ViewGroup content = screen.findViewById(android.R.id.content);
        // Only checks that the content root is a LinearLayout.
        assertTrue(content.getChildAt(0) instanceof LinearLayout);
    }
}
