// Stand-in for Google Maps (play-services-maps fits no support-library app here, and Google Play
// services, which draws the map, is not on this host): the callback that receives the map.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
