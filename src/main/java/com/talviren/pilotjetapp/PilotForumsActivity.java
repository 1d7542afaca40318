/*
 * Shows a pilot forum site in the layout's web view, below a toolbar that is set as the action
 * bar.
 */
package com.talviren.pilotjetapp;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;

public class PilotForumsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pilot_forums);
        Toolbar toolbar = (Toolbar)  findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        WebView wv= (WebView) findViewById(R.id.webviewpilotforum);

        // The page is loaded with the web view's default settings.
        wv.loadUrl("http://www.crew-forum.example");

    }
}
