/*
 * Runs the documents screens end to end under Robolectric against the API server that AppRun
 * starts once per class. Each test signs a user in and reaches DocumentsActivity through
 * openDocuments, then taps rows, option popups and dialogs as a person would. Results are checked
 * on screen (texts, icons, toasts, spinner and dialog visibility) and in ApiStandIn's record of
 * requested paths. optionsOf and tap carry the steps the tests share for a row's options popup,
 * and within a test the server keeps what one sign-in did for the next sign-in to find.
 */
package com.valderix.core.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TabHost;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.valderix.AppRun;
import com.valderix.core.activity.PickContactActivity;
import com.valderix.core.ui.DocumentsFragment;
import com.valderix.core.utils.AppPreferences;
import com.valderix.im4a.Utils.DownloadService;
import com.valderix.phoenix.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowViewGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import standin.ApiStandIn;

/**
 * Both shadows are registered together, so TabHost and its TabSpec both run the framework's own
 * code; the tab switches below, such as "Shared with me", depend on that.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {DocumentsActivityTest.RealTabHost.class, DocumentsActivityTest.RealTabSpec.class})
public class DocumentsActivityTest {

    /**
     * Robolectric's own TabHost shadow keeps the tabs in a list and never builds their content or tab widget; with
     * this one, TabHost runs as it does on a phone.
     */
    @Implements(TabHost.class)
    public static class RealTabHost extends ShadowViewGroup {
    }

    // With an empty body, every TabSpec method calls through to the real implementation.
    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }

    // Runs once for the class, before any test signs in, so every request the tests make has a
    // server to reach.
    @BeforeClass
    public static void server() {
        AppRun.startServer();
    }

    /**
     * From the account tab's Documents row: a picture from the gallery goes up to My documents as a lab report (its
     * icon tells so) and is shared with a contact from the phone's address book; that contact finds it under Shared with
     * me, saves it to their own documents and downloads it.
     */
    @Test
    public void uploadedDocumentIsSharedSavedAndDownloaded() throws Exception {
        // The contact picker reads the phone's contacts from this provider, registered under the
        // contacts authority; its row at index 1 is the contact who later signs in.
        Robolectric.setupContentProvider(EmergencyContactsSelectionActivityTest.AddressBook.class, "com.android.contacts");
        Application app = RuntimeEnvironment.getApplication();
        // Granted before the flow starts, so picking from the gallery does not stop at a
        // permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        AppRun run = new AppRun();
        run.signIn("9811100048");
        Activity documents = openDocuments(run);

        AppRun.tap(documents, "Add a document");
        // The dialog that opened for "Add a document" lists the kinds of document.
        ListView kinds = ShadowDialog.getLatestDialog().findViewById(R.id.lv_document_list);
        View labReport = kinds.getAdapter().getView(1, null, kinds);
        // Position and id 1 pick the kind that the icon assertion further down expects to be the
        // lab report.
        kinds.performItemClick(labReport, 1, 1);
        // Item 1 of the next dialog leads to the gallery, as the ACTION_PICK check below confirms.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ShadowActivity.IntentForResult gallery = shadowOf(documents).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        // The gallery's answer is delivered by hand: the picture's file Uri comes back as
        // RESULT_OK data, and the upload starts from this result.
        shadowOf(documents).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture(app, "scan.png"))));
        // Leaves time for the upload request and for the list to refresh with the new row.
        run.settle(3000);
        assertTrue(ApiStandIn.requestedPaths().contains("document/upload"));
        assertTrue(AppRun.visibleTexts(documents).toString(), AppRun.visibleTexts(documents).contains("scan.png"));
        // The options icon's parent is the row itself, and that row also holds the kind icon.
        android.widget.ImageView icon = ((View) optionsOf(documents, "scan.png").getParent()).findViewById(R.id.imgIcon);
        // getCreatedFromResId gives the drawable resource the icon was inflated from, which ties
        // the icon to the chosen kind.
        assertEquals(R.drawable.ic_document_type_lab_report, shadowOf(icon.getDrawable()).getCreatedFromResId());

        optionsOf(documents, "scan.png").performClick();
        // The row's options menu is a PopupWindow; the application shadow keeps the latest one
        // shown.
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow(), "Share");
        ShadowActivity.IntentForResult pick = shadowOf(documents).getNextStartedActivityForResult();
        assertEquals(PickContactActivity.class.getName(), pick.intent.getComponent().getClassName());
        // Robolectric only records an activity started for a result, so the picker is launched
        // here with the same intent.
        PickContactActivity contacts = run.launch(PickContactActivity.class, pick.intent);
        run.settle(1500);
        ListView rows = contacts.findViewById(R.id.listContacts);
        // Index 1 is the second address-book row; its container is clicked to mark that contact as
        // chosen.
        rows.getChildAt(1).findViewById(R.id.ll_contactContainer).performClick();
        contacts.getSupportActionBar().getCustomView().findViewById(R.id.btnAdd).performClick();
        // The picker's result code and intent go back to the documents screen, which then sends
        // the share.
        shadowOf(documents).receiveResult(pick.intent, shadowOf(contacts).getResultCode(), shadowOf(contacts).getResultIntent());
        run.settle(2000);
        assertTrue(ApiStandIn.requestedPaths().contains("document/share"));
        assertEquals("Document shared", ShadowToast.getTextOfLatestToast());

        // Opened again, the stored document shows without a spinner over it.
        Activity again = openDocuments(run);
        assertTrue(AppRun.visibleTexts(again).toString(), AppRun.visibleTexts(again).contains("scan.png"));
        // The progress bar is GONE once the list has loaded on reopening.
        assertEquals(View.GONE, again.findViewById(R.id.progBar_documents).getVisibility());

        // The contact (Suresh Rao, 9811100502) signs in on this phone, once its user has signed out.
        HomeScreenActivity home = null;
        // The loop keeps the last HomeScreenActivity in run.screens, which is the one the sign-in
        // ended on.
        for (Activity screen : run.screens) if (screen instanceof HomeScreenActivity) home = (HomeScreenActivity) screen;
        home.findViewById(R.id.btnHomePopup).performClick();
        run.settle(1000);
        // Logging out from the home popup clears the session, so the next signIn starts a fresh
        // one.
        home.findViewById(R.id.txtVw_profile_logout).performClick();
        run.settle(3000);
        // Signs in with the number of the contact the document was shared with.
        run.signIn("9811100502");
        Activity theirs = openDocuments(run);
        AppRun.tap(theirs, "Shared with me");
        run.settle(2000);
        // The shared document reaches this user only through the server's share record.
        assertTrue(AppRun.visibleTexts(theirs).toString(), AppRun.visibleTexts(theirs).contains("scan.png"));
        optionsOf(theirs, "scan.png").performClick();
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow(), "Save to my documents");
        run.settle(2000);
        assertTrue(ApiStandIn.requestedPaths().contains("document/saveToMyDocs"));

        optionsOf(theirs, "scan.png").performClick();
        // Drains every service queued so far, so that the next getNextStartedService returns only
        // what the Download option starts.
        while (shadowOf(app).getNextStartedService() != null) {
            // services the sign-in started
        }
        tap(shadowOf(app).getLatestPopupWindow(), "Download");
        run.settle(2000);
        Intent download = shadowOf(app).getNextStartedService();
        assertNotNull(download);
        assertEquals(DownloadService.class.getName(), download.getComponent().getClassName());
        // buildService only creates the service and never runs its work. onHandleIntent is called
        // directly, through reflection because it is not public, so the download request is made
        // on this thread.
        DownloadService service = Robolectric.buildService(DownloadService.class, download).create().get();
        Method handle = DownloadService.class.getDeclaredMethod("onHandleIntent", Intent.class);
        handle.setAccessible(true);
        handle.invoke(service, download);
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // Exactly one request must reach DownloadManager for this download.
        assertEquals(1, shadowOf(downloads).getRequestCount());
        assertTrue(download.getStringExtra("url").startsWith(ApiStandIn.baseUrl().replace("phx/api/", "")));
    }

    /** A clinic's report under Shared with me is downloaded: the loading dialog goes once the link has come. */
    @Test
    public void clinicReportDownloadEndsItsLoadingDialog() {
        AppRun run = new AppRun();
        run.signIn("9876500001");
        Activity documents = openDocuments(run);
        AppRun.tap(documents, "Shared with me");
        run.settle(2000);
        // The clinic's report row is found by the clinic name it shows.
        optionsOf(documents, "Indiranagar Care").performClick();
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow(), "Download");
        run.settle(2000);
        // The download first asks the server for a secure link.
        assertTrue(ApiStandIn.requestedPaths().contains("document/secure/link"));
        // The latest dialog is the loading one; it must be dismissed once the link has arrived.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * A clinic's report shared with the user after Shared with me was last fetched comes with the next refresh of Shared
     * with me, though My documents was refreshed after the share.
     */
    @Test
    public void sharedWithMeRefreshBringsASharePrecedingTheLastMyDocumentsRefresh() throws Exception {
        AppRun run = new AppRun();
        run.signIn("9876500001");
        // Kept before the next signIn replaces the token stored in preferences.
        String sharer = AppPreferences.getAuthToken(RuntimeEnvironment.getApplication());
        run.signIn("9811100061");
        AppCompatActivity documents = (AppCompatActivity) openDocuments(run);
        // The list is refreshed by calling onRefresh directly on the fragment in
        // fragment_container, as a pull-to-refresh would.
        DocumentsFragment fragment = (DocumentsFragment) documents.getSupportFragmentManager().findFragmentById(R.id.fragment_container);

        // The share is made by a direct HTTP request with the first user's token, URL-encoded, so
        // nothing in the app knows of it.
        HttpURLConnection share = (HttpURLConnection) new URL(ApiStandIn.baseUrl() + "document/share?shareType=sg&ggCode=GG501&ggDocumentId=1"
                + "&shareWithMobile=9811100061&authToken=" + URLEncoder.encode(sharer, "UTF-8")).openConnection();
        // A 200 response means the server accepted the share before any refresh.
        assertEquals(200, share.getResponseCode());
        // This refresh of My documents comes after the share; the next one, on Shared with me,
        // must still bring it.
        fragment.onRefresh();
        run.settle(2000);
        AppRun.tap(documents, "Shared with me");
        // The second refresh runs with Shared with me selected; the report must appear in its
        // list.
        fragment.onRefresh();
        run.settle(2000);
        assertTrue(AppRun.visibleTexts(documents).toString(), AppRun.visibleTexts(documents).contains("HbA1c report"));
    }

    /** Opens Documents from the account tab of the home screen the sign-in ended on. */
    private static Activity openDocuments(AppRun run) {
        HomeScreenActivity home = null;
        for (Activity screen : run.screens) if (screen instanceof HomeScreenActivity) home = (HomeScreenActivity) screen;
        // The message lists the screens, to show where the sign-in stopped if no home screen was
        // reached.
        assertNotNull(run.screens.toString(), home);
        home.findViewById(R.id.btnAccount).performClick();
        run.settle(2000);
        RecyclerView rows = home.findViewById(R.id.recyclerView);
        // Scrolls one position at a time, settling after each, until the Documents text is laid
        // out or every position has been tried.
        for (int i = 0; AppRun.find(home.getWindow().getDecorView(), "Documents") == null && i < rows.getAdapter().getItemCount(); i++) {
            rows.scrollToPosition(i);
            run.settle(200);
        }
        AppRun.tap(home, "Documents");
        // run.settle returns the activity that is then showing; it must be DocumentsActivity.
        Activity documents = run.settle(3000);
        assertEquals(DocumentsActivity.class, documents.getClass());
        return documents;
    }

    /** A small picture in the app's cache, as the gallery hands one over. */
    private static File picture(Context context, String name) throws Exception {
        File file = new File(context.getCacheDir(), name);
        // A 40 by 30 bitmap filled with one colour, enough to give a real, decodable PNG.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The options icon of the documents list row that shows this title. */
    private static View optionsOf(Activity screen, String title) {
        View row = AppRun.find(screen.getWindow().getDecorView(), title);
        // If the title is missing, the message lists the texts on screen.
        assertNotNull(AppRun.visibleTexts(screen).toString(), row);
        while (row.findViewById(R.id.iv_doclist_options) == null) row = (View) row.getParent();
        return row.findViewById(R.id.iv_doclist_options);
    }

    // Looks up the option by its text in the popup's content view and clicks it.
    private static void tap(PopupWindow popup, String text) {
        View item = AppRun.find(popup.getContentView(), text);
        assertNotNull("no \"" + text + "\" in the options", item);
        item.performClick();
    }
}
