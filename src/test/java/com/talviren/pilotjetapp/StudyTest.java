/*
 * Checks the aircraft study list and how it buys, records, downloads and opens modules. Before
 * each test openStudyList loads the aircraft data and builds AircraftStudyActivity. Tests that
 * change the purchase record call it again so the rows are rebuilt from that record. Purchases are
 * recorded per module name through CrunchifyReadWriteUtilityForFile, and crunchifyReadFromFile
 * reports whether one is recorded. A recorded module's button reads Open; Open, or the override
 * dialog, downloads and unzips the module under pilotjetapps before the contents screen starts.
 * FileHelper.unzip and the storage folder check are tested on their own.
 */
package com.talviren.pilotjetapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import VeldaVan.CrunchifyReadWriteUtilityForFile;
import VeldaVan.FileHelper;

@Config(qualifiers = "w400dp-h1200dp")
public class StudyTest extends AppTest {

    /**
     * The study screen and its list, both replaced whenever openStudyList runs again.
     */
    AircraftStudyActivity study;
    RecyclerView list;

    @Before
    public void openStudyList() throws Exception {
        loadAircraftData();
        study = Robolectric.setupActivity(AircraftStudyActivity.class);
        list = study.findViewById(R.id.my_recycler_view_study);
    }

    View row(int position) {
        return row(list, position);
    }

    @Test
    public void studyListSortsModulesByCategoryUnderOneHeaderEach() {
        // Rows are sorted by category; the first row of each category shows the category as its
        // separator header.
        assertEquals("A320 Family", text(row(0), R.id.name));
        assertEquals("AIRBUS", text(row(0), R.id.separator));
        assertEquals("B737-700/800", text(row(1), R.id.name));
        assertEquals("BOEING", text(row(1), R.id.separator));
        // Row 2 falls in a category already headed, so its header is GONE.
        assertEquals(View.GONE, row(2).findViewById(R.id.separator).getVisibility());
        assertEquals("$9.99", text(row(1), R.id.price));
        assertTrue(((ImageView) row(1).findViewById(R.id.imageView2)).getDrawable() != null);

        View video = study.findViewById(R.id.videoView);
        Button demo = study.findViewById(R.id.button_open);
        // The demo button toggles the video view between VISIBLE and GONE.
        demo.performClick();
        assertEquals(View.VISIBLE, video.getVisibility());
        demo.performClick();
        assertEquals(View.GONE, video.getVisibility());
    }

    @Test
    public void buyRecordsNothingUnpaidAndRecordsTheModuleWhenPaid() {
        Button buy = row(1).findViewById(R.id.buybutton);
        assertEquals("Buy", buy.getText().toString());
        // Without a paid answer from the billing client the click records nothing and the button
        // stays Buy.
        buy.performClick();
        assertFalse(CrunchifyReadWriteUtilityForFile.crunchifyReadFromFile("B737NG"));
        assertEquals("Buy", text(row(1), R.id.buybutton));

        // The next purchase flow answers as paid with this token; only B737NG gets recorded, and
        // its button turns to Open.
        BillingClient.answerNextPurchaseFlowPaid("token-1");
        row(1).findViewById(R.id.buybutton).performClick();
        assertTrue(CrunchifyReadWriteUtilityForFile.crunchifyReadFromFile("B737NG"));
        assertFalse(CrunchifyReadWriteUtilityForFile.crunchifyReadFromFile("A320"));
        assertEquals("Open", text(row(1), R.id.buybutton));
    }

    /**
     * Opens the override dialog from row 1's image, types the password and presses OK; each idle
     * lets the dialog show and then act on the click.
     */
    void override(String password) {
        row(1).findViewById(R.id.imageView2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.overridepas)).setText(password);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void overrideIgnoresAWrongPasswordAndWithTheRightOneRecordsAndDownloads() {
        // A wrong password records nothing and starts no screen.
        override("wrong");
        assertFalse(CrunchifyReadWriteUtilityForFile.crunchifyReadFromFile("B737NG"));
        assertNull(nextStarted());

        // The right password records B737NG and downloads the module until Fuel.plist exists; then
        // the contents screen opens.
        override("pilotjetapps");
        assertTrue(CrunchifyReadWriteUtilityForFile.crunchifyReadFromFile("B737NG"));
        waitFor(() -> new File(ext, "pilotjetapps/B737NG/flashcards/Fuel.plist").exists());
        open(AvailableAircraftModulesActivity.class);
    }

    @Test
    public void openOnARecordedModuleDownloadsAndUnzipsItThenOpensItsContents() throws Exception {
        // B737NG is recorded at version 2 straight into the record, and the list is rebuilt, so
        // row 1's button reads Open.
        CrunchifyReadWriteUtilityForFile.CrunchifyCompany module = new CrunchifyReadWriteUtilityForFile.CrunchifyCompany();
        module.setPlain("B737NG");
        module.setVersion("2");
        CrunchifyReadWriteUtilityForFile.crunchifyWriteToFile(module);
        openStudyList();
        Button open = row(1).findViewById(R.id.buybutton);
        assertEquals("Open", open.getText().toString());
        open.performClick();
        // Open downloads and unzips the whole module; the panel image, the limitations deck and
        // the contents screen's value show it arrived.
        waitFor(() -> new File(ext, "pilotjetapps/B737NG/panels/Instrument Panel.PNG").exists());
        AvailableAircraftModulesActivity contents = open(AvailableAircraftModulesActivity.class);
        assertEquals("B737NG", contents.value);
        assertTrue(new File(ext, "pilotjetapps/B737NG/limitations/Limitations.plist").exists());

        // with the folder there, Open opens the contents straight away
        openStudyList();
        row(1).findViewById(R.id.buybutton).performClick();
        // The version handed on is the recorded 2.
        assertEquals("2", open(AvailableAircraftModulesActivity.class).getIntent().getStringExtra("version"));
    }

    @Test
    public void aModuleTheBucketDoesNotHoldDownloadsNothing() throws Exception {
        // A320 is recorded with no version set.
        CrunchifyReadWriteUtilityForFile.CrunchifyCompany module = new CrunchifyReadWriteUtilityForFile.CrunchifyCompany();
        module.setPlain("A320");
        CrunchifyReadWriteUtilityForFile.crunchifyWriteToFile(module);
        row(0).findViewById(R.id.buybutton).performClick();
        // Sleeping a second and then idling gives the download time to fail; nothing may start,
        // and no A320 folder may be made.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(nextStarted());
        assertFalse(new File(ext, "pilotjetapps/A320").exists());
    }

    @Test
    public void aDownloadThatCannotUnzipSaysSoAndOpensNothing() throws Exception {
        new File(ext, "pilotjetapps").mkdirs();
        new File(ext, "pilotjetapps/B737NG").createNewFile(); // a file where the module's folder goes
        override("pilotjetapps");
        // Unzipping onto that file fails and shows the same toast as a failed download, with no
        // screen started.
        waitFor(() -> "Download failed. Please try again.".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(nextStarted());
    }

    @Test
    public void withoutAFolderTheDownloadWaitsForTheWritePermission() {
        // While the permission is missing MakeDrectory returns false, requests it and creates
        // nothing; once granted it creates pilotjetapps and returns true.
        assertFalse(study.MakeDrectory());
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(study).getLastRequestedPermission().requestedPermissions[0]);
        assertFalse(new File(ext, "pilotjetapps").exists());
        shadowOf(study.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertTrue(study.MakeDrectory());
        assertTrue(new File(ext, "pilotjetapps").isDirectory());
    }

    @Test
    public void unzipExtractsFoldersAndFilesAndRefusesABrokenZip() throws Exception {
        // A zip with a folder entry and a three-byte file, both under M/.
        File zip = new File(ext, "m.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("M/empty/"));
            out.putNextEntry(new ZipEntry("M/files/a.pdf"));
            out.write(new byte[]{1, 2, 3});
        }
        // unzip returns true and recreates both the empty folder and the file with its three bytes
        // under the target.
        assertTrue(FileHelper.unzip(zip.getPath(), ext + "/out"));
        assertTrue(new File(ext, "out/M/empty").isDirectory());
        assertEquals(3, new File(ext, "out/M/files/a.pdf").length());
        // A zip path that doesn't exist makes unzip return false.
        assertFalse(FileHelper.unzip(new File(ext, "missing.zip").getPath(), ext + "/out"));
    }
}
