/*
 * Opens one address from a fixed list in a full-screen WebView with built-in zoom controls. The
 * address is chosen by an index parsed from the "webType" extra.
 */
package com.talviren.pilotjetapp;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class WebViewActivity extends Activity {
    public String value;
     /**
      * Positions matter because webType indexes this array directly. The "Filler" entries only
      * hold slots: index 0 is "Filler" and index 1 is the developer store page.
      */
     String[] URLs = {"Filler",
    "https://play.google.com/store/apps/developer?id=EXAMPLE_DEV",
     "http://www.publisher.example",
     "Filler",
      "http://fltplan.com",
            "Filler",
            "https://www.airnav.com/fuel/local.html",
            "http://www.100ll.com/showfbo.php?HashID=fc370dba09e012aa810dded528890218",
            "Filler",
            "http://wunderground.com",
            "http://radar.weather.gov/Conus/index_lite_loop.php",
            "http://intellicast.com",
            "https://aviationweather.gov",
            "Filler",
            "http://euro.wx.propilots.net",
            "http://flyingineurope.be",
            "Filler",
            "http://bom.gov.au",
            "Filler",
            "http://flightplanning.navcanada.ca",
            "Filler",
            "https://en.wikipedia.org/wiki/Dubai_International_Airport",
            "https://www.avmet.ae/omdb.aspx",
            "http://www.aviationweather.gov/adds/tafs/?station_ids=OMDB&std_trans=translated&submit_both=Get+TAFs+and+METARs",
            "https://weather.com/weather/today/l/Dubai+United+Arab+Emirates+AEXX0004",
            "Filler",
            "http://www.crew-forum.example"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle extras = getIntent().getExtras();
        value = extras.getString("webType");

        // The WebView is created in code and becomes the whole content view, so no layout file is
        // used.
        WebView web = new WebView(this);
        web.getSettings().setBuiltInZoomControls(true);
        setContentView(web);
        // webType is an index into URLs
        int i = Integer.valueOf(value); 
        web.loadUrl(URLs[i]);

    }
}
