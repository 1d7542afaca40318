/*
 * Shows the airport entries held in FireBaseDataAirPlain.airportsStatic as a searchable list. Each
 * change to the search field's text is passed to the adapter's filter, so the list narrows as the
 * user types. A tap comes back through onItemClick, which opens WeatherForcastActivity with that
 * airport's ICAO code and name, but only when a network is active.
 */
package com.talviren.pilotjetapp;

import VeldaVan.CustomItemClickListener;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.firebase.database.DatabaseReference;

import java.util.ArrayList;

public class AircraftSelectionActivity extends AppCompatActivity implements CustomItemClickListener {

    private EditText etSearch;

    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private AirPlainModulesAdapter mAdapter;
    private DatabaseReference myRef;

    /**
     * Returns true when the system reports any active network; it does not test whether that
     * network actually reaches the internet.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        return cm.getActiveNetworkInfo() != null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aircraft_selection);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        etSearch = (EditText) findViewById(R.id.etSearch);
        etSearch.setInputType(InputType.TYPE_NULL);
        recyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);


        recyclerView.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(this);

        recyclerView.setLayoutManager(layoutManager);
        // The adapter gets the shared static airport list and this activity as its click listener,
        // which is how taps reach onItemClick.
        mAdapter = new AirPlainModulesAdapter(FireBaseDataAirPlain.airportsStatic, this);
        recyclerView.setAdapter(mAdapter);

        // Replaces the TYPE_NULL set earlier in onCreate, so this flag is the input type the field
        // keeps.
        etSearch.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        etSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters with the whole current text on every change, e.g. typing "EG" filters
                // with "E" and then with "EG".
                mAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
        });


    }

    @Override
    public void onItemClick(View v, int position, ArrayList<FireData> arrayList) {
                // Without an active network, only a long toast is shown and no screen is opened.
                if (isNetworkConnected()) {
                    // Reads from the list the adapter passes in, not from the static list, so
                    // position is taken against the adapter's list.
                    String ICAOCode = arrayList.get(position).getICAO();
                    Intent intent = new Intent(AircraftSelectionActivity.this, WeatherForcastActivity.class);
                    intent.putExtra("ICAO_VALUE", ICAOCode);
                    intent.putExtra("AIRPORT_NAME", arrayList.get(position).getName());
                    startActivity(intent);
                } else {
                    Toast.makeText(AircraftSelectionActivity.this,"Your device is not connected to the internet.",Toast.LENGTH_LONG).show();
                }
    }

}
