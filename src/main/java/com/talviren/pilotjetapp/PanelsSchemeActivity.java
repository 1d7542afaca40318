/*
 * Lists the panel names from CONSTANTS.panel_items under system section headers. A tap on an item
 * opens PanelViewActivity with the tapped text as "cardType", and the aircraft received in this
 * activity's own extras is passed on.
 */
package com.talviren.pilotjetapp;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

public class PanelsSchemeActivity extends ListActivity {
    private CustomPanelSchemeAdapter mAdapter;
    private String airplain;

    CONSTANTS constant = new CONSTANTS();

    String[] menuItems =constant.panel_items;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAdapter = new CustomPanelSchemeAdapter(this);
        mAdapter.addSectionHeaderItem("AIRCRAFT PANELS");

        Bundle extras = getIntent().getExtras();
        airplain = extras.getString("airplain");

        // Each header is added right after the item at the matching index. For example, "AIR
        // CONDITIONING" follows the eighth item (index 7). The header positions therefore depend
        // on the order of panel_items, and changing that array shifts the grouping.
        for(int i=0 ;i < menuItems.length ; i ++ ){
            mAdapter.addItem(menuItems[i]);
            // add section headers
            switch(i){
                case 7:
                    mAdapter.addSectionHeaderItem("AIR CONDITIONING");
                    break;
                case 10:
                    mAdapter.addSectionHeaderItem("ELECTRICAL");
                    break;
                case 14:
                    mAdapter.addSectionHeaderItem("FUEL SYSTEM");
                    break;
                case 16:
                    mAdapter.addSectionHeaderItem("HYDRAULIC SYSTEM");
                    break;
                case 18:
                    mAdapter.addSectionHeaderItem("PNEUMATIC SYSTEM");
                    break;
                case 20:
                    mAdapter.addSectionHeaderItem("STANDBY HYDRAULIC SYSTEM");
                    break;
            }
        }

        setListAdapter(mAdapter);
    }
    
    /**
     * Only "cardType" and "airplain" are sent, so the viewer always looks in the fixed panels
     * folder.
     */
    protected void sendIntent(String value) {

         Intent intent = new Intent(this, PanelViewActivity.class);

          intent.putExtra("cardType", value);
          intent.putExtra("airplain", airplain);
          startActivity(intent);
        }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        // The tapped row's value is taken from the list itself, so positions account for the
        // header rows the adapter holds.
        String item = (String) l.getItemAtPosition(position);
    Toast.makeText(this,
            String.valueOf(item),  Toast.LENGTH_LONG).show();

        // String.valueOf turns a null item into the text "null", and that text is then used as the
        // file name.
        sendIntent(String.valueOf(item));
    }
}
