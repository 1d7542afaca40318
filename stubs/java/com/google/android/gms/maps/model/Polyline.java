// Stand-in for Google Maps (play-services-maps fits no support-library app here, and Google Play
// services, which draws the map, is not on this host): a line on the map.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Polyline {
    private final PolylineOptions options;

    public Polyline(PolylineOptions options) {
        this.options = options;
    }

    public List<LatLng> getPoints() {
        return options.getPoints();
    }

    public int getColor() {
        return options.getColor();
    }

    public float getWidth() {
        return options.getWidth();
    }
}
