/*
 * Fills a sectioned list of 18 web destinations, starting with one header and inserting further
 * headers after given entries. On a tap it opens WebViewActivity with the tapped row position as
 * the "webType" extra.
 */
package com.talviren.pilotjetapp;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

public class ListWebActivity extends ListActivity {

    private CustomWebListView mAdapter;
    private String value;

    @Override
    public void onCreate(Bundle icicle) {


        super.onCreate(icicle);
        mAdapter = new CustomWebListView(this);
        mAdapter.addSectionHeaderItem("OTHER AVIATION APPS");

        // A header is added after the item at its index, so it starts the next group: index 1
        // "JETPUBS.COM" is followed by "FLIGHT PLAN", then "FLTPLAN.com". Inserting into menuItems
        // shifts these indexes, so the cases must move with it.
        for (int index = 0; index < menuItems.length; ++index) {

            mAdapter.addItem(menuItems[index]);

            switch (index) {

                case 1:

                    mAdapter.addSectionHeaderItem("FLIGHT PLAN");

                    break;

                case 2:

                    mAdapter.addSectionHeaderItem("FUEL PRICES");

                    break;

                case 4:

                    mAdapter.addSectionHeaderItem("U.S.A");

                    break;

                case 8:

                    mAdapter.addSectionHeaderItem("EUROPE");

                    break;

                case 10:

                    mAdapter.addSectionHeaderItem("AUSTRALIA");

                    break;

                case 11:

                    mAdapter.addSectionHeaderItem("CANADA");

                    break;

                case 12:

                    mAdapter.addSectionHeaderItem("UNITED ARAB EMIRATES");

                    break;

                case 16:

                    mAdapter.addSectionHeaderItem("PILOT FORUM");

                    break;

            }

        }

        setListAdapter(mAdapter);

    }

    /**
     * This is an instance field initialiser, so the array is filled at construction, before
     * onCreate loops over it.
     */
    String[] menuItems = {"OTHER AIRCRAFT APPS", "JETPUBS.COM", "FLTPLAN.com", "Air Nav", "100LL",
            "Weather Underground", "LIVE Radar Loop", "Intellicast Weather", "Aviation Weather.gov",
            "Europe Weather", "General Aviation Europe", "Australia Weather", "Canada Flight Plan",
            "Dubai International Airport", "Dubai Airports", "Dubai TAF/METAR", "United Arab Emirates Wx",
            "Pilot Resources"};

    protected void sendIntent(String selectedPosition) {

        final Intent i = new Intent(this, WebViewActivity.class);
        i.putExtra("webType", selectedPosition);
        startActivity(i);
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {

        // The position goes as a decimal string, e.g. row 3 sends "3", so WebViewActivity must use
        // the same row numbering the adapter shows.
        sendIntent(String.valueOf(position));

    }

}
