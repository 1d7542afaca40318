// Stand-in for Google Maps (play-services-maps fits no support-library app here, and Google Play
// services, which draws the map, is not on this host): a support-library fragment showing a
// plain map area, which hands its GoogleMap to the callback.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class SupportMapFragment extends Fragment {

    private final GoogleMap map = new GoogleMap();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return GoogleMap.area(inflater.getContext());
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        callback.onMapReady(map);
    }
}
