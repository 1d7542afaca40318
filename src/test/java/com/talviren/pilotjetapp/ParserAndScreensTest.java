package com.talviren.pilotjetapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.PolylineOptions;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import VeldaVan.DataParser;
import VeldaVan.PointsParser;
import VeldaVan.TaskLoadedCallback;

public class ParserAndScreensTest extends AppTest {

    // the encoded polyline format's own example: (38.5, -120.2), (40.7, -120.95), (43.252, -126.453)
    static final String DIRECTIONS = "{\"routes\":[{\"legs\":[{\"steps\":["
            + "{\"polyline\":{\"points\":\"_p~iF~ps|U_ulLnnqC\"}},{\"polyline\":{\"points\":\"_flwFn`faV_mqNvxq`@\"}}]}]}]}";

    static class MapScreen extends ContextWrapper implements TaskLoadedCallback {
        final List<Object> done = new ArrayList<>();

        MapScreen() {
            super(RuntimeEnvironment.getApplication());
        }

        @Override
        public void onTaskDone(Object... values) {
            done.add(values[0]);
        }
    }

    static List<Object> parse(String json, String mode) throws Exception {
        MapScreen screen = new MapScreen();
        new PointsParser(screen, mode).execute(json).get();
        waitFor(() -> true);
        return screen.done;
    }

    @Test
    public void pointsParserHandsOnTheRoutePolylineStyledByMode() throws Exception {
        PolylineOptions driving = (PolylineOptions) parse(DIRECTIONS, "driving").get(0);
        assertEquals(4, driving.getPoints().size());
        assertEquals(-126.453, driving.getPoints().get(3).longitude, 1e-9);
        assertEquals(Color.RED, driving.getColor());
        assertEquals(20, driving.getWidth(), 0);
        PolylineOptions walking = (PolylineOptions) parse(DIRECTIONS, "Walking").get(0);
        assertEquals(Color.MAGENTA, walking.getColor());
        assertEquals(10, walking.getWidth(), 0);
        assertTrue(parse("{\"status\":\"ZERO_RESULTS\"}", "driving").isEmpty());
    }

    @Test
    public void dataParserDecodesEachStepIntoLatLngTexts() throws Exception {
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
        assertTrue(content.getChildAt(0) instanceof LinearLayout);
    }
}
