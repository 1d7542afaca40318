// Stand-in for Google Maps (play-services-maps fits no support-library app here, and Google Play
// services, which draws the map, is not on this host): a map that draws nothing and keeps the
// markers, polylines and camera that it is given, so that what a screen puts on it can be seen.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    private final List<MarkerOptions> markers = new ArrayList<MarkerOptions>();
    private final List<Polyline> polylines = new ArrayList<Polyline>();
    private CameraPosition cameraPosition;

    /** The plain area that a map fragment shows. */
    static View area(Context context) {
        View area = new View(context);
        area.setBackgroundColor(Color.rgb(170, 211, 223));
        return area;
    }

    public void addMarker(MarkerOptions options) {
        markers.add(options);
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options);
        polylines.add(polyline);
        return polyline;
    }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = update.position;
    }

    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        moveCamera(update);
        if (callback != null) callback.onFinish();
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public List<MarkerOptions> getMarkers() {
        return markers;
    }

    public List<Polyline> getPolylines() {
        return polylines;
    }
}
