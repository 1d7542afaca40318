// Stand-in for Google Maps (play-services-maps fits no support-library app here, and Google Play
// services, which draws the map, is not on this host): where the camera goes.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {
    final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }
}
