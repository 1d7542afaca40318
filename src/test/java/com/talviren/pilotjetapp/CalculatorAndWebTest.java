/*
 * Drives the calculator, web link, forum and zulu clock screens through Robolectric on a 400 by
 * 1200 dp screen. Tests tap list rows with shadow clicks and use open to follow the intent the app
 * started. They then check the fields, loaded URL or threads of the screen that was opened.
 */
package com.talviren.pilotjetapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;

@Config(qualifiers = "w400dp-h1200dp")
public class CalculatorAndWebTest extends AppTest {

    @Test
    public void everyConversionTypeOpensTheCalculatorWithItsTwoUnits() {
        ListView types = Robolectric.setupActivity(CalculatorTypesActivity.class).findViewById(R.id.calculatorMainListView);
        assertEquals(11, types.getAdapter().getCount());
        // Each row's label has the form "top - bottom", so splitting it on " - " gives the two
        // unit titles expected on the opened Calculator.
        for (int i = 0; i < 11; i++) {
            String[] units = ((String) types.getAdapter().getItem(i)).split(" - ");
            shadowOf(types).performItemClick(i);
            Calculator calculator = open(Calculator.class);
            assertEquals(units[0], ((TextView) calculator.findViewById(R.id.topText)).getText().toString());
            assertEquals(units[1], ((TextView) calculator.findViewById(R.id.bottomText)).getText().toString());
        }
    }

    /**
     * Builds the calculator directly with the name extra that the type list would send, without
     * going through the list.
     */
    static Calculator calculator(String name) {
        Intent intent = new Intent().putExtra("name", name);
        return Robolectric.buildActivity(Calculator.class, intent).setup().get();
    }

    /**
     * Focus is requested first because the test expects the focused field to be taken as the input
     * side. setText then converts at once, and the other field is read back straight away.
     */
    static String type(Calculator calculator, int field, String value, int result) {
        EditText edit = calculator.findViewById(field);
        edit.requestFocus();
        edit.setText(value);
        return ((TextView) calculator.findViewById(result)).getText().toString();
    }

    @Test
    public void calculatorConvertsTopToBottomAndBackWithThreeDecimals() {
        Calculator feet = calculator("Foot - Metre");
        // 10 ft times 0.3048 gives 3.048. Clearing the input clears the result rather than showing
        // zero.
        assertEquals("3.048", type(feet, R.id.topValue, "10", R.id.bottomValue));
        assertEquals("", type(feet, R.id.topValue, "", R.id.bottomValue));
        Calculator temperature = calculator("Fahrenheit - Celsius");
        // 100 °C gives 212 °F, shown with three decimals, and converting 212 the other way gives
        // 100.000.
        assertEquals("212.000", type(temperature, R.id.bottomValue, "100", R.id.topValue));
        assertEquals("100.000", type(temperature, R.id.topValue, "212", R.id.bottomValue));
        // A name the calculator doesn't know still shows a result: 5 becomes 0.000.
        assertEquals("0.000", type(calculator("Unknown"), R.id.topValue, "5", R.id.bottomValue));
    }

    @Test
    public void aLoneSignClearsTheOtherFieldAndResultsKeepAPointInAnyLocale() {
        Calculator feet = calculator("Foot - Metre");
        type(feet, R.id.topValue, "10", R.id.bottomValue);
        // A lone minus sign or point isn't a number, so the other field is emptied instead of
        // showing a value.
        assertEquals("", type(feet, R.id.topValue, "-", R.id.bottomValue));
        assertEquals("", type(feet, R.id.bottomValue, ".", R.id.topValue));
        Locale locale = Locale.getDefault();
        // The German locale writes decimals with a comma. Results must still show a point, and
        // input written with a point must still parse.
        Locale.setDefault(Locale.GERMANY);
        try {
            assertEquals("3.048", type(feet, R.id.topValue, "10", R.id.bottomValue));
            // 3.048 m converted back to feet gives 10.000.
            assertEquals("10.000", type(feet, R.id.bottomValue, "3.048", R.id.topValue));
        } finally {
            // Restoring the default in finally keeps the German locale from reaching later tests.
            Locale.setDefault(locale);
        }
    }

    @Test
    public void flightPlanningOpensTheCalculatorListAndTheWebList() {
        ListView menu = Robolectric.setupActivity(FlightPlanningActivity.class).findViewById(R.id.flightPMainListView);
        shadowOf(menu).performItemClick(0);
        ListView calculators = open(ListCalculatorActivity.class).findViewById(R.id.calculatorMainListView);
        // Row 2 of the calculator list opens the nautical mile to kilometre conversion, which is
        // read back from the Calculator's value field.
        shadowOf(calculators).performItemClick(2);
        assertEquals("Nautical Mile - Kilometer", open(Calculator.class).value);
        // Row 1 of the same flight planning menu leads to the web list.
        shadowOf(menu).performItemClick(1);
        open(ListWebActivity.class);
    }

    static String loadedUrl(android.app.Activity web) {
        // Reads the WebView as the first child of the content frame.
        WebView view = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        return shadowOf(view).getLastLoadedUrl();
    }

    @Test
    public void webListOpensTheUrlOfTheTappedRow() {
        ListView list = Robolectric.setupActivity(ListWebActivity.class).getListView();
        // Position 3 is a header and position 4 is its first link. The URL list is indexed by
        // these same list positions.
        assertEquals("FLIGHT PLAN", list.getAdapter().getItem(3));
        assertEquals("FLTPLAN.com", list.getAdapter().getItem(4));
        shadowOf(list).performItemClick(4);
        assertEquals("http://fltplan.com", loadedUrl(open(WebViewActivity.class)));
    }

    @Test
    public void everyLinkRowHasAUrlAndEveryHeaderStandsOnAFiller() {
        ListView list = Robolectric.setupActivity(ListWebActivity.class).getListView();
        // URLs runs parallel to the list rows and holds "Filler" at each header position, so
        // lengths must match row for row.
        String[] urls = new WebViewActivity().URLs;
        assertEquals(urls.length, list.getAdapter().getCount());
        for (int i = 0; i < urls.length; i++) {
            // A row must be disabled exactly when its URL is "Filler". The message names the row
            // and its position.
            assertEquals(list.getAdapter().getItem(i) + " at " + i, !list.getAdapter().isEnabled(i), urls[i].equals("Filler"));
        }
        // The final URL is the same page the forum screen loads.
        assertEquals("http://www.crew-forum.example", urls[list.getAdapter().getCount() - 1]);
    }

    @Test
    public void forumLoadsItsPage() {
        PilotForumsActivity forum = Robolectric.setupActivity(PilotForumsActivity.class);
        assertEquals("http://www.crew-forum.example", shadowOf((WebView) forum.findViewById(R.id.webviewpilotforum)).getLastLoadedUrl());
    }

    /**
     * Picks threads whose class is ZuluActivity or a class nested in it, by class name prefix, for
     * example ZuluActivity$1.
     */
    static Set<Thread> zuluThreads() {
        Set<Thread> threads = new HashSet<>();
        for (Thread thread : Thread.getAllStackTraces().keySet())
            if (thread.getClass().getName().startsWith(ZuluActivity.class.getName())) threads.add(thread);
        return threads;
    }

    @Test
    public void zuluShowsUtcTimeEverySecondUntilItsScreenGoes() {
        // Threads already running are recorded first, so only a thread this screen starts is
        // counted.
        Set<Thread> before = zuluThreads();
        ActivityController<ZuluActivity> controller = Robolectric.buildActivity(ZuluActivity.class).setup();
        TextView zulu = controller.get().findViewById(R.id.zulu);
        // The clock text is set from another thread, so the main looper is run until the text
        // appears.
        waitFor(() -> zulu.getText().length() > 0);
        SimpleDateFormat utc = new SimpleDateFormat("HH:mm");
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        String shown = zulu.getText().toString();
        assertTrue(shown, shown.matches("ZULU: \\d\\d:\\d\\d:\\d\\d"));
        String now = utc.format(new Date());
        // The previous minute is also accepted in case the minute turned between the tick and this
        // check: "ZULU: 10:59:59" still passes when now reads 11:00.
        assertTrue(shown + " at " + now, shown.startsWith("ZULU: " + now) || shown.startsWith("ZULU: " + utc.format(new Date(System.currentTimeMillis() - 60000))));
        // A change in the text shows that the clock keeps ticking.
        waitFor(() -> !zulu.getText().toString().equals(shown));

        Set<Thread> ticking = zuluThreads();
        ticking.removeAll(before);
        // Opening the screen must have started exactly one new zulu thread.
        assertEquals(1, ticking.size());
        // Destroying the screen must end the ticking thread; waitFor allows up to 15 seconds for
        // it to die.
        controller.pause().stop().destroy();
        waitFor(() -> !ticking.iterator().next().isAlive());
    }
}
