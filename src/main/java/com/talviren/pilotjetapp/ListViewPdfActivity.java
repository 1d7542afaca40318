/*
 * Lists the files of one folder on external storage, picked by the "cardType" and "airplain"
 * extras, as plain names, and opens the tapped name in a viewer activity chosen by the card type.
 * onCreate must run first. It stores both extras in fields that sendIntent reads to pick the
 * target and to fill the next intent's extras. Extensions are cut from the names before display,
 * so the next activity receives a bare name and has to add its own extension.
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

@SuppressWarnings("ResultOfMethodCallIgnored")
public class ListViewPdfActivity extends Activity implements
        AdapterView.OnItemClickListener {

    //Declaring Your View and Variables
    ListView listView;

    /**
     * Card type from the extras; it is used both as the last folder name and, lowercased, to pick
     * the next activity.
     */
    private String value;
    private String airplain;

    CONSTANTS constant = new CONSTANTS();

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_view_pdf);

        listView = findViewById(R.id.pdfMainListView);
        listView.setOnItemClickListener(this);

        Bundle bundle = getIntent().getExtras();
        value = bundle.getString("cardType");
        airplain = (String) bundle.get("airplainmod");




        try {
            // Get File List
            final List<String> FilesInFolder = new ArrayList<String>();   // names of the files in the folder
            File folder;
            String folderPath;




            // The nested layout /pilotjetapps/<airplain>/<airplain>/<value> wins when it exists;
            // otherwise the flat /pilotjetapps/<airplain>/<value> is used, e.g. airplain "A" and
            // value "files" give .../A/A/files or .../A/files.
            folderPath = Environment.getExternalStorageDirectory() + "/pilotjetapps" + "/" + airplain + "/"
                    + airplain + "/" + value;


            if (new File(folderPath).exists()) {

                folderPath = Environment.getExternalStorageDirectory() + "/pilotjetapps"
                        + "/" + airplain + "/" + airplain + "/" + value;
            } else {

                folderPath = Environment.getExternalStorageDirectory() + "/pilotjetapps" + "/" + airplain + "/" + value;
            }

            folder = new File(folderPath);

            try {

                // list() returns null when the folder is missing or unreadable; the length access
                // then throws, the inner catch swallows it and the list stays empty.
                String[] fileNames = folder.list();
                for (int x = 0; x < fileNames.length; x++) {
                    // replace removes the text wherever it occurs, not just at the end:
                    // "Guide.pdf" becomes "Guide", and "Fig_2.png" becomes "Fig_2" and is then
                    // skipped for its underscore.
                    fileNames[x] = fileNames[x].replace(".pdf", "");
                    fileNames[x] = fileNames[x].replace(".plist", "");
                    fileNames[x] = fileNames[x].replace(".png", "");
                    fileNames[x] = fileNames[x].replace(".PNG", "");
                    if (fileNames[x].contains("_")) {
                        continue;
                    }

                    FilesInFolder.add(fileNames[x]);
                }
            } catch (Exception ex) {

            }

            // Setting Adapter with arrays
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_list_item_1, FilesInFolder);

            // Rows appear in the order list() returned them, which File does not sort.
            listView.setAdapter(adapter);

        } catch (Exception e) {

            e.toString();

        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // This is the stripped display name, so the target activity gets no extension.
        String selectedItem = (String) listView.getItemAtPosition(position);

        // Getting Item Name
        if (position >= 0) {
            sendIntent(String.valueOf(selectedItem));
        }
    }

    protected void sendIntent(String fileName) {

        // Matching ignores case, and any other card type opens nothing. "files", "lsguide" and
        // "memory" share PdfActivity, and every branch sends the tapped name as "cardType" and the
        // original-case value as "directory".
        switch (value.toLowerCase()) {
            case "flashcards":

                Intent flashcardsIntent = new Intent(ListViewPdfActivity.this,
                        ListViewFlashCardsActivity.class);
                flashcardsIntent.putExtra("cardType", fileName);
                flashcardsIntent.putExtra("directory", value);
                flashcardsIntent.putExtra("airplain", airplain);
                startActivity(flashcardsIntent);
                break;
            case "files":

                Intent filesIntent = new Intent(ListViewPdfActivity.this, PdfActivity.class);
                filesIntent.putExtra("cardType", fileName);
                filesIntent.putExtra("directory", value);
                filesIntent.putExtra("airplain", airplain);
                startActivity(filesIntent);
                break;
            case "panels":

                Intent panelsIntent = new Intent(ListViewPdfActivity.this, PanelViewActivity.class);
                panelsIntent.putExtra("cardType", fileName);
                panelsIntent.putExtra("directory", value);
                panelsIntent.putExtra("airplain", airplain);
                startActivity(panelsIntent);

                break;
            case "lsguide":

                Intent guideIntent = new Intent(ListViewPdfActivity.this, PdfActivity.class);
                guideIntent.putExtra("cardType", fileName);
                guideIntent.putExtra("directory", value);
                guideIntent.putExtra("airplain", airplain);
                startActivity(guideIntent);
                break;
            case "memory":

                Intent memoryIntent = new Intent(ListViewPdfActivity.this, PdfActivity.class);
                memoryIntent.putExtra("cardType", fileName);
                memoryIntent.putExtra("directory", value);
                memoryIntent.putExtra("airplain", airplain);
                startActivity(memoryIntent);
                break;
        }
    }
}
