/*
 * Checks an aircraft module's screens and loaders against a module folder copied from
 * stubs/modules/B737NG into pilotjetapps/B737NG under ext before each test. Tests open
 * AvailableAircraftModulesActivity with a module name and a version. They read each list screen's
 * rows through items and follow a row to the next screen with tap. Version bookkeeping is checked
 * by comparing pilotjetapps/versions/versions.json as raw text, so its exact JSON form, including
 * key order, is part of what is checked. Flashcard navigation, FileHandler's load order, PDF
 * rendering and panel images all use the same copied files.
 */
package com.talviren.pilotjetapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import VeldaVan.FileHandler;

@Config(qualifiers = "w400dp-h1200dp")
public class ModuleTest extends AppTest {

    /**
     * The copied module folder, set by layModule before each test; tests add, delete or nest files
     * in it to set up their cases.
     */
    File module;

    /** Lays the stand-in's module under pilotjetapps/ as its download does. */
    @Before
    public void layModule() throws Exception {
        module = new File(ext, "pilotjetapps/B737NG");
        // A relative path, so it resolves against the working directory the tests run from.
        Path from = new File("stubs/modules/B737NG").toPath();
        try (Stream<Path> walk = Files.walk(from)) {
            // Files.walk visits a directory before its contents, so each target folder is created
            // before files are copied into it; the start folder itself maps onto module.
            for (Path path : (Iterable<Path>) walk::iterator) {
                // Going through the relative string keeps the layout, e.g.
                // stubs/modules/B737NG/flashcards/Fuel.plist lands at
                // module/flashcards/Fuel.plist.
                Path to = module.toPath().resolve(from.relativize(path).toString());
                // Files.copy without options throws if the target file already exists.
                if (Files.isDirectory(path)) Files.createDirectories(to);
                else Files.copy(path, to);
            }
        }
    }

    /**
     * Gives String.valueOf of each adapter item in adapter order; tests that don't depend on order
     * sort the result themselves.
     */
    static List<String> items(ListView list) {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) items.add(String.valueOf(list.getAdapter().getItem(i)));
        return items;
    }

    /**
     * Clicks the row whose text equals item (indexOf gives -1 when none matches), then hands the
     * expected screen class to open and returns what it gives.
     */
    static <T extends android.app.Activity> T tap(ListView list, String item, Class<T> screen) {
        shadowOf(list).performItemClick(items(list).indexOf(item));
        return open(screen);
    }

    /**
     * The contents screen reads the module name from "airplainmodule" and the version from
     * "version"; setup drives it through create, start and resume.
     */
    AvailableAircraftModulesActivity contents(String version) {
        Intent intent = new Intent().putExtra("airplainmodule", "B737NG").putExtra("version", version);
        return Robolectric.buildActivity(AvailableAircraftModulesActivity.class, intent).setup().get();
    }

    /**
     * Reads versions.json whole so tests can compare its exact text.
     */
    String versions() throws Exception {
        return new String(Files.readAllBytes(new File(ext, "pilotjetapps/versions/versions.json").toPath()));
    }

    @Test
    public void moduleContentsListsItsFoldersAndKeepsTheVersion() throws Exception {
        // Neither this file nor the old_files folder may show up: the expected list holds only the
        // four section names.
        new File(module, "notes.txt").createNewFile();
        new File(module, "old_files").mkdir();
        ListView list = contents("2").findViewById(R.id.flashcardsMainListView);
        List<String> items = items(list);
        // Sorting makes the check independent of the order the screen lists folders in.
        items.sort(null);
        assertEquals(List.of("FILES", "FLASHCARDS", "LIMITATIONS", "PANELS"), items);
        // Opening version 2 leaves exactly one record, for B737NG at version 2.
        assertEquals("[{\"version\":\"2\",\"plain\":\"B737NG\"}]", versions());

        // LIMITATIONS opens the deck list, which shows Limitations.plist as "Limitations", without
        // the extension.
        ListViewFlashCardsActivity decks = tap(list, "LIMITATIONS", ListViewFlashCardsActivity.class);
        assertEquals(List.of("Limitations"), items(decks.findViewById(R.id.flashcardsMainListView)));
        // PANELS opens the PDF list screen here, with one entry.
        ListViewPdfActivity files = tap(list, "PANELS", ListViewPdfActivity.class);
        assertEquals(List.of("Instrument Panel"), items(files.findViewById(R.id.pdfMainListView)));
    }

    @Test
    public void aNewVersionDownloadsTheModuleAgain() throws Exception {
        // Version 1 is recorded first so that the later open with version 3 counts as a change.
        contents("1");
        assertEquals("[{\"version\":\"1\",\"plain\":\"B737NG\"}]", versions());
        // Deleting a deck file lets the test detect the new download by that file reappearing.
        new File(module, "flashcards/Fuel.plist").delete();
        contents("3");
        waitFor(() -> new File(module, "flashcards/Fuel.plist").exists());
        // After the download the contents screen is started again with no version extra, and the
        // record now holds 3 in place of 1.
        AvailableAircraftModulesActivity again = open(AvailableAircraftModulesActivity.class);
        assertEquals(null, again.getIntent().getStringExtra("version"));
        assertEquals("[{\"version\":\"3\",\"plain\":\"B737NG\"}]", versions());
    }

    @Test
    public void aFailedDownloadKeepsTheOldVersion() throws Exception {
        contents("1");
        // Pointing the storage URL property at a path the server doesn't serve makes the download
        // fail; finally resets it through server.pointAppHere even if the wait throws.
        System.setProperty("firebase.storage.url", server.url() + "/elsewhere");
        try {
            contents("3");
            waitFor(() -> "Download failed. Please try again.".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            server.pointAppHere();
        }
        // The failed download leaves the record at version 1 and starts no screen.
        assertEquals("[{\"version\":\"1\",\"plain\":\"B737NG\"}]", versions());
        assertEquals(null, nextStarted());
    }

    @Test
    public void deckListShowsThePlistDecksAndOpensOne() throws Exception {
        // An empty deck file is added; the expected list holds only Electrical and Fuel, so
        // Old_deck must not appear.
        new File(module, "flashcards/Old_deck.plist").createNewFile();
        ListViewFlashCardsActivity decks = tap(contents("2").findViewById(R.id.flashcardsMainListView), "FLASHCARDS", ListViewFlashCardsActivity.class);
        ListView list = decks.findViewById(R.id.flashcardsMainListView);
        List<String> items = items(list);
        items.sort(null);
        assertEquals(List.of("Electrical", "Fuel"), items);
        // Tapping a deck opens the card screen on that deck's first question.
        FlashcardsViewActivity cards = tap(list, "Electrical", FlashcardsViewActivity.class);
        assertEquals("Which bus powers the standby instruments?", ((TextView) cards.findViewById(R.id.textView)).getText().toString());
    }

    /**
     * Returns the resource id the card table's background was inflated from, through Robolectric's
     * drawable shadow, which tells the front, back and finish faces apart.
     */
    static int background(FlashcardsViewActivity cards) {
        Drawable background = ((TableLayout) cards.findViewById(R.id.tableRow1)).getBackground();
        return shadowOf(background).getCreatedFromResId();
    }

    @Test
    public void flashcardsMoveThroughEveryFaceToTheFinishCardAndSurviveRotation() {
        // The card screen takes the deck name from cardType, the module folder from directory and
        // the subfolder from value.
        Intent intent = new Intent().putExtra("cardType", "Electrical").putExtra("directory", "B737NG").putExtra("value", "flashcards");
        // The controller is kept so the activity can be recreated later, as a rotation does.
        ActivityController<FlashcardsViewActivity> controller = Robolectric.buildActivity(FlashcardsViewActivity.class, intent).setup();
        FlashcardsViewActivity cards = controller.get();
        TextView face = cards.findViewById(R.id.textView);
        TextView title = cards.findViewById(R.id.textView2);
        TableLayout card = cards.findViewById(R.id.tableRow1);
        ImageButton next = cards.findViewById(R.id.btnnext);
        ImageButton previous = cards.findViewById(R.id.btnprevious);
        // Title is deck name plus position out of the card count; Electrical has two cards.
        assertEquals("Electrical 1/2", title.getText().toString());
        assertEquals(R.drawable.tapforanswer, background(cards));

        // A tap flips the card; idling the main looper 600 ms lets the delayed work run before the
        // face is read.
        card.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals("The battery bus", face.getText().toString());
        assertEquals(R.drawable.card_back, background(cards));
        // From an answer, Next moves to the next card's question.
        next.performClick();
        assertEquals("What does the TR unit do?", face.getText().toString());
        assertEquals("Electrical 2/2", title.getText().toString());
        previous.performClick();
        assertEquals("Electrical 1/2", title.getText().toString());
        card.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // Previous on card 1's answer shows card 1's question again rather than leaving the deck.
        previous.performClick();
        assertEquals("Which bus powers the standby instruments?", face.getText().toString());
        next.performClick();
        assertEquals("What does the TR unit do?", face.getText().toString());
        assertEquals("Electrical 2/2", title.getText().toString());
        card.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals("Turns AC into DC", face.getText().toString());
        // Flipping past the last answer shows the finish card, and Next is disabled there.
        card.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(R.drawable.card_finish, background(cards));
        assertFalse(next.isEnabled());

        // from the finish card back to the last front; Next there ends the deck
        previous.performClick();
        assertEquals("What does the TR unit do?", face.getText().toString());
        next.performClick();
        assertEquals(R.drawable.card_finish, background(cards));
        // Two Previous steps from the finish card go to card 2's question, then to card 1.
        previous.performClick();
        previous.performClick();
        assertEquals("Electrical 1/2", title.getText().toString());
        next.performClick();

        // recreate destroys and rebuilds the activity as a configuration change does; the new
        // instance must restore card 2's question and title, and Next must still reach the finish
        // card.
        cards = controller.recreate().get();
        assertEquals("What does the TR unit do?", ((TextView) cards.findViewById(R.id.textView)).getText().toString());
        assertEquals("Electrical 2/2", ((TextView) cards.findViewById(R.id.textView2)).getText().toString());
        ((ImageButton) cards.findViewById(R.id.btnnext)).performClick();
        assertEquals(R.drawable.card_finish, background(cards));
    }

    @Test
    public void deckLoadsTextsInFileOrderFromTheNestedPathFirst() throws Exception {
        // loadXMLIntoArray fills flashcardValues with the deck's texts in file order, here the
        // answer before the question, and two texts make one card in cardsCount.
        FileHandler deck = new FileHandler();
        deck.loadXMLIntoArray(null, "flashcards/Fuel.plist", "B737NG");
        assertEquals(List.of("Three: two main tanks and a center tank", "How many fuel tanks are there?"), deck.flashcardValues);
        assertEquals(1, deck.cardsCount());

        // A copy at module/B737NG/flashcards/Fuel.plist wins over module/flashcards/Fuel.plist:
        // after copying the limitations deck there, the same call loads limitation texts and
        // maxCards reports 3.
        File nested = new File(module, "B737NG/flashcards");
        nested.mkdirs();
        Files.copy(new File(module, "limitations/Limitations.plist").toPath(), new File(nested, "Fuel.plist").toPath());
        deck.loadXMLIntoArray(null, "flashcards/Fuel.plist", "B737NG");
        assertEquals("41,000 ft", deck.flashcardValues.get(0));
        assertEquals(3, deck.maxCards());

        // A deck found in neither place leaves flashcardValues empty, so the previous load's texts
        // are not kept.
        deck.loadXMLIntoArray(null, "flashcards/Missing.plist", "B737NG");
        assertTrue(deck.flashcardValues.isEmpty());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void fileListOpensThePdfInPdfView() {
        // The PDF list takes its folder from cardType and the module from airplainmod.
        Intent intent = new Intent().putExtra("cardType", "files").putExtra("airplainmod", "B737NG");
        ListView list = Robolectric.buildActivity(ListViewPdfActivity.class, intent).setup().get().findViewById(R.id.pdfMainListView);
        assertEquals(List.of("Checklist"), items(list));
        // Native graphics lets PDFView really draw; the wait passes once four pages are loaded,
        // the first is shown, paging is horizontal and showsText sees text.
        PDFView pdf = tap(list, "Checklist", PdfActivity.class).findViewById(R.id.pdfView);
        waitFor(() -> pdf.getPageCount() == 4 && pdf.getCurrentPage() == 0 && !pdf.isSwipeVertical() && showsText(pdf));
    }

    /** Whether the view draws dark text on a light page: some dark pixels, far fewer than light. */
    static boolean showsText(View view) {
        Bitmap bitmap = picture(view);
        int dark = 0; // left of the scroll handle, which shows the page number
        // A pixel counts as dark when its red channel is under 100 and it is fully opaque; only
        // the left three quarters are scanned.
        for (int y = 0; y < bitmap.getHeight(); y++)
            for (int x = 0; x < bitmap.getWidth() * 3 / 4; x++)
                if (Color.red(bitmap.getPixel(x, y)) < 100 && Color.alpha(bitmap.getPixel(x, y)) == 255) dark++;
        // The limit counts the full width: for a 400 by 600 bitmap, dark must be between 1 and
        // 11999 (240000 / 20 = 12000).
        return dark > 0 && dark < bitmap.getWidth() * bitmap.getHeight() / 20;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void panelsListUnderHeadersAndOpenTheZoomablePanel() {
        // The panels screen takes the module folder from the airplain extra.
        Intent intent = new Intent().putExtra("airplain", "B737NG");
        PanelsSchemeActivity panels = Robolectric.buildActivity(PanelsSchemeActivity.class, intent).setup().get();
        ListView list = panels.getListView();
        // Position 0 is a header that the adapter reports as disabled, so it can't be tapped;
        // position 9 is the next header, and the list has 30 rows in all.
        assertEquals("AIRCRAFT PANELS", list.getAdapter().getItem(0));
        assertFalse(list.getAdapter().isEnabled(0));
        assertEquals("AIR CONDITIONING", list.getAdapter().getItem(9));
        assertEquals(30, list.getAdapter().getCount());
        PanelViewActivity panel = tap(list, "Instrument Panel", PanelViewActivity.class);
        Drawable image = panel.imageView.getDrawable();
        // The panel screen's imageView holds the module's panel image, identified by its 64 by 40
        // intrinsic size.
        assertEquals(64, image.getIntrinsicWidth());
        assertEquals(40, image.getIntrinsicHeight());
    }
}
