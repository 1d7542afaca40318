/*
 * Opens a PDF in a PDFView. The file is named by the "cardType" extra and sits in the "directory"
 * folder of the "airplain" aircraft. The same nested-then-flat path rule as the panel viewer picks
 * the file, and pages are swiped horizontally starting from the first page.
 */
package com.talviren.pilotjetapp;

import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;

import java.io.File;

public class PdfActivity extends AppCompatActivity{
    private PDFView pdfView;
    private String value,directory,airplain;

    private Uri uri;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf);

        Bundle extras = getIntent().getExtras();

        value = extras.getString("cardType");
        directory = extras.getString("directory");
        airplain = extras.getString("airplain");
        // For airplain "A", directory "D" and value "V", this is .../pilotjetapps/A/A/D/V.pdf, and
        // the flat form below is .../pilotjetapps/A/D/V.pdf.
        String pdfPath = Environment.getExternalStorageDirectory().toString() + "/pilotjetapps/"+airplain+"/"+airplain+"/" + directory + "/" + value + ".pdf";
        String pdfPathFlat = Environment.getExternalStorageDirectory().toString() + "/pilotjetapps/"+airplain+"/"+directory + "/" + value + ".pdf";
        File file = new File(pdfPath);
        if (!file.exists()){
            pdfPath = pdfPathFlat;
        }
        // The File is rebuilt so it points at whichever path was chosen above.
        file = new File(pdfPath);
        uri = Uri.fromFile(file);
        pdfView = (PDFView) findViewById(R.id.pdfView);
        // Exceptions thrown while setting up the load are caught and reported with a short toast.
        try {
            pdfView.fromFile(file)
                    .enableSwipe(true) // allows to block changing pages using swipe
                    .defaultPage(0)
            .swipeHorizontal(true).scrollHandle(new DefaultScrollHandle(this))
            .load();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "unable to open", Toast.LENGTH_SHORT).show();
        }
    }

}
