/*
 * Shows one aircraft panel picture, named by the "cardType" extra, in a zoomable image view. The
 * picture path is built under external storage's pilotjetapps folder. A nested aircraft folder is
 * tried first, and a flat layout is used when that file is missing.
 */
package com.talviren.pilotjetapp;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.widget.Toast;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;

import java.io.File;

public class PanelViewActivity extends AppCompatActivity {
    public String value,directory,airplain;

    CONSTANTS constant = new CONSTANTS();

    String[] menuItems = constant.panel_items;

    public ImageViewTouch imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_panel_view);

        Bundle extras = getIntent().getExtras();

        // The panel name does two jobs: it is shown in a toast and it is the base name of the PNG
        // file.
        value = extras.getString("cardType");
        airplain = (String) extras.get("airplain");
        directory = (String) extras.get("directory");
        Toast.makeText(getApplicationContext(), value, Toast.LENGTH_LONG).show();
        imageView = (ImageViewTouch) findViewById(R.id.imageView);
        // Only images larger than the view are scaled down to fit.
        imageView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_IF_BIGGER);
        // For airplain "A" and value "P", this is .../pilotjetapps/A/A/panels/P.PNG, and the flat
        // form below is .../pilotjetapps/A/panels/P.PNG.
        String path = Environment.getExternalStorageDirectory().toString() + "/pilotjetapps/"+airplain+"/"+airplain+"/" + "panels" + "/" + value + ".PNG";
        String flatPath = Environment.getExternalStorageDirectory().toString() + "/pilotjetapps/"+airplain+"/" + "panels" + "/" + value + ".PNG";
        File file = new File(path);
        if (!file.exists()){
            path = flatPath;
        }
        Bitmap bm = BitmapFactory.decodeFile(path);
        imageView.setImageBitmap(bm);
    }
}
