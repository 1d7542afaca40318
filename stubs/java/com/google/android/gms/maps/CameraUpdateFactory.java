// Stand-in for Google Maps (play-services-maps fits no support-library app here, and Google Play
// services, which draws the map, is not on this host): makes camera updates.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {

    public static CameraUpdate newLatLng(LatLng latLng) {
        return new CameraUpdate(CameraPosition.builder().target(latLng).build());
    }

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate(position);
    }
}
