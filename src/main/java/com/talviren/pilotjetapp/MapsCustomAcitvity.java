/*
 * Shows the first two entries of DistanceSelectionActivity.cordinates as two markers, with their
 * latitude and longitude strings parsed to doubles. It animates the camera to the first point and
 * draws a straight line between the two on each tap of the direction button. The list must hold at
 * least two entries with parseable numbers before onCreate, or get or parseDouble throws.
 * onTaskDone adds a polyline handed in through TaskLoadedCallback, which needs the map to be
 * ready. Going back starts DistanceSelectionActivity again.
 */
package com.talviren.pilotjetapp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import VeldaVan.TaskLoadedCallback;

public class MapsCustomAcitvity extends AppCompatActivity implements OnMapReadyCallback, TaskLoadedCallback {

    private GoogleMap mMap;
    private Polyline currentPolyline;
    private MarkerOptions place1, place2;
    Button getDirection;

    @Override
    public void onBackPressed() {
        // A fresh DistanceSelectionActivity is started, and super then finishes this one.
        Intent mainActivity = new Intent(
                MapsCustomAcitvity.this,
                DistanceSelectionActivity.class);
        startActivity(mainActivity);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps_custom_acitvity);
        getDirection = findViewById(R.id.btnGetDirection);

        // Markers are built here but only added in onMapReady, once a map exists.
        place1 = new MarkerOptions().position(new LatLng(Double.parseDouble(DistanceSelectionActivity.cordinates.get(0).Latitude),
                Double.parseDouble(DistanceSelectionActivity.cordinates.get(0).Longitude))).title("Location 1");
        place2 = new MarkerOptions().position(new LatLng(Double.parseDouble(DistanceSelectionActivity.cordinates.get(1).Latitude),
                Double.parseDouble(DistanceSelectionActivity.cordinates.get(1).Longitude))).title("Location 2");

        MapFragment mapFragment = (MapFragment) getFragmentManager()
                .findFragmentById(R.id.mapNearBy);
        mapFragment.getMapAsync(this);
    }



    @Override
    public void onMapReady(final GoogleMap googleMap) {
        mMap = googleMap;

        Log.d("mylog", "Added Markers");
        mMap.addMarker(place1);
        mMap.addMarker(place2);


        // The camera centres on the first point at zoom 7, facing north with a 45-degree tilt.
        CameraPosition cameraPosition = CameraPosition.builder().target(
                new LatLng(Double.parseDouble(DistanceSelectionActivity.cordinates.get(0).Latitude),
                        Double.parseDouble(DistanceSelectionActivity.cordinates.get(0).Longitude)))
                .zoom(7).bearing(0).tilt(45).build();

        // The listener is set only once the map is ready, so taps before then do nothing.
        getDirection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {

                // Each tap adds one more straight two-point line, and none of these lines is
                // stored or removed.
                googleMap.addPolyline(new PolylineOptions()
                        .clickable(true)
                        .add(
                                new LatLng(Double.parseDouble(DistanceSelectionActivity.cordinates.get(0).Latitude),
                                        Double.parseDouble(DistanceSelectionActivity.cordinates.get(0).Longitude)),
                                new LatLng(Double.parseDouble(DistanceSelectionActivity.cordinates.get(1).Latitude),
                                        Double.parseDouble(DistanceSelectionActivity.cordinates.get(1).Longitude))));



            }
        });

        // Animates over 5000 ms with no completion callback.
        mMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), 5000, null);

    }

    // PointsParser hands its route polyline here.
    @Override
    public void onTaskDone(Object... values) {
        // values[0] must be a PolylineOptions, and mMap must already be set, so this call has to
        // come after onMapReady. The field keeps only the latest line.
        currentPolyline = mMap.addPolyline((PolylineOptions) values[0]);
    }


}
