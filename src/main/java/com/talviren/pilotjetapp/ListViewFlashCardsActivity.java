/*
 * Lists the flashcard decks in one folder on external storage and opens FlashcardsViewActivity for
 * the chosen deck. The folder is found under pilotjetapps from the airplain and cardType extras.
 * Each plist file whose bare name has no underscore or dot becomes one list entry. A click sends
 * the deck name together with airplain and the folder value.
 */
package com.talviren.pilotjetapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ListViewFlashCardsActivity extends Activity implements AdapterView.OnItemClickListener {


    ListView listView;
    private String airplain;
    private String value;
    private String directory;
    CONSTANTS constant  = new CONSTANTS();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_view_flash_cards);

        listView = (ListView) findViewById(R.id.flashcardsMainListView);
        listView.setOnItemClickListener(this);

        Bundle extras = getIntent().getExtras();
        value = extras.getString("cardType");
        airplain = (String) extras.get("airplain");
        String path = "";
        try {
            List<String> values = new ArrayList<String>();

            // The nested layout pilotjetapps/airplain/airplain/value is used when it exists;
            // otherwise pilotjetapps/airplain/value.
            if(new File(Environment.getExternalStorageDirectory().toString() + "/pilotjetapps/" + airplain + "/" + airplain +"/" + value ).exists()){
                path = Environment.getExternalStorageDirectory().toString() + "/pilotjetapps/" + airplain + "/" + airplain +"/" + value;

            }else{

                path = Environment.getExternalStorageDirectory().toString() + "/pilotjetapps/" + airplain + "/" + value;

            }
            File folder = new File(path);
            try{
                // list returns null when the path is not a readable directory; the loop then
                // throws, the exception is caught, and the list stays empty.
                String[] fileNames = folder.list();

                for(int i =0; i < fileNames.length; i++){
                    // Once .plist is removed, names containing _ or . are skipped: deck.plist is
                    // kept as deck, while deck_2.plist and notes.txt are dropped.
                    if(!fileNames[i].replace(".plist","").contains("_") && !fileNames[i].replace(".plist","").contains(".")) {
                        values.add(fileNames[i].replace(".plist",""));
                    }
                }
            }catch (Exception r){ }

            ArrayAdapter adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, values);
            listView.setAdapter(adapter);

        }catch (Exception ex){
            ex.toString();
        }

    }



    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        String stringVal = (String) this.listView.getItemAtPosition(position);

        if(position >= 0){
            sendIntent(String.valueOf(stringVal));
        }
    }



    protected void sendIntent(String card){
        Intent theIntent = new Intent(this, FlashcardsViewActivity.class);
        // FlashcardsViewActivity reads these three extras and opens value/card.plist.
        theIntent.putExtra("cardType", card);
        theIntent.putExtra("directory", airplain);
        theIntent.putExtra("value",value);
        startActivity(theIntent);

    }


}
