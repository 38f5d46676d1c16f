/*
 * Covers a private, paid question to a doctor, from the consultation screen onward, against the
 * server AppRun starts. It draws with native graphics so that pixel checks read real colours.
 * askPrivately fills in and sends the question and leaves the payment sheet open. The first test
 * stops there and finds the conversation unpaid. The second pays by card through Checkout, reopens
 * the consultation from the private list and schedules a video slot from the chat. backgroundOf
 * and drawn sample pictures of views, and call reads the user's conversations straight from the
 * server.
 */
package com.valderix.core.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.razorpay.Checkout;
import com.valderix.AppRun;
import com.valderix.core.ui.fragment.OrderSummaryFragment;
import com.valderix.core.ui.qna.PrivateConsultsActivity;
import com.valderix.core.utils.AppPreferences;
import com.valderix.im4a.View.MessageActivity;
import com.valderix.im4a.patientqna.VideoSchedulerActivity;
import com.valderix.phoenix.R;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import standin.ApiStandIn;

/**
 * A paid private question to a doctor; without a payment the consultation stays unpaid, paid it opens in its
 * chat, whose video call books one of the doctor's slots.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class DoctorConsultationActivityTest {

    @BeforeClass
    public static void server() {
        AppRun.startServer();
    }

    /**
     * A field is enough because JUnit makes a new test object, and so a new AppRun, for each test
     * method.
     */
    private final AppRun run = new AppRun();

    @Test
    public void privateQuestionToADoctorAwaitsPaymentAndStaysUnpaid() throws Exception {
        run.signIn("9876500023");
        Application app = RuntimeEnvironment.getApplication();
        String question = "I have had lower back pain for a month after lifting weights. Should I get an X-ray?";
        Activity ask = askPrivately(run, question);

        assertTrue(ApiStandIn.requestedPaths().contains("ask/question"));
        assertNotNull("no payment sheet", ((FragmentActivity) ask).getSupportFragmentManager().findFragmentByTag("bottom_sheet"));
        // Each test signs in with its own number, so index 0 is read as the question just asked.
        JSONObject consult = call("get/private/questions", AppPreferences.getAuthToken(app)).getJSONArray("conversations").getJSONObject(0);
        assertEquals(question, consult.getString("body"));
        assertFalse(consult.getBoolean("paid"));
    }

    @Test
    public void privateQuestionPaidThroughTheGatewayIsPaidInItsChat() throws Exception {
        run.signIn("9876500123");
        Application app = RuntimeEnvironment.getApplication();
        String question = "My knee swells after running and hurts on the stairs. Do I need a scan or rest?";
        Activity ask = askPrivately(run, question);

        // the order summary's "make payment": money is added to the wallet through the gateway, which pays the order
        DialogFragment sheet = (DialogFragment) ((FragmentActivity) ask).getSupportFragmentManager().findFragmentByTag("bottom_sheet");
        // The order summary sits two fragment levels down: the sheet's first child fragment hosts
        // navigation, and that host's primary navigation fragment is the summary.
        OrderSummaryFragment summary = (OrderSummaryFragment) sheet.getChildFragmentManager().getFragments().get(0)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        // Luminance runs from 0 for black to 1 for white, so a value below 0.3 means a dark bar
        // behind the white text.
        assertTrue("the pay bar's white words do not read on it", Color.luminance(backgroundOf(summary.binding.layoutTotal)) < 0.3f);
        summary.binding.layoutTotal.performClick();
        run.settle(4000);
        RecyclerView modes = sheet.getDialog().findViewById(R.id.paymentModeRecyclerView);
        // The card mode is taken as the last of the payment modes, at position count minus 1.
        int card = modes.getAdapter().getItemCount() - 1;
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so the row
        // is scrolled into view and settled first.
        modes.scrollToPosition(card);
        run.settle(1000);
        modes.findViewHolderForAdapterPosition(card).itemView.performClick();
        run.settle(2000);
        // Set before Proceed, so the payment id and signature are in place when the checkout runs.
        Checkout.setTestPayment("pay_consult1", "sig_consult1");
        modes.findViewHolderForAdapterPosition(card).itemView.findViewById(R.id.proceed).performClick();
        assertEquals(OrderSuccessActivity.class, run.settle(6000).getClass());
        assertTrue(call("get/private/questions", AppPreferences.getAuthToken(app)).getJSONArray("conversations").getJSONObject(0).getBoolean("paid"));

        // Reset so that the null check below sees only dialogs the chat shows, not earlier ones.
        ShadowAlertDialog.reset();
        Activity list = run.launch(PrivateConsultsActivity.class, new Intent(app, PrivateConsultsActivity.class));
        run.settle(3000);
        ListView consults = list.findViewById(R.id.list_question_answer);
        // Clicks the first row with its own view, position and id, as a tap would.
        consults.performItemClick(consults.getChildAt(0), 0, consults.getItemIdAtPosition(0));
        Activity chat = run.settle(3000);
        assertEquals(MessageActivity.class, chat.getClass());
        assertTrue(AppRun.visibleTexts(chat).toString(), AppRun.visibleTexts(chat).contains(question));
        assertNull("the chat asks for payment", ShadowAlertDialog.getLatestAlertDialog());

        // the chat's video call: the doctor's time slots; a slot chosen, its confirmation covers the list
        chat.findViewById(R.id.iv_initiate_video_chat).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        assertEquals("Video Call", menu.getMenu().getItem(0).getTitle().toString());
        // The shadow's listener is called directly with the first item, since the popup itself is
        // not tapped.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(0));
        Activity scheduler = run.settle(4000);
        assertEquals(VideoSchedulerActivity.class, scheduler.getClass());
        assertEquals("Schedule video call", ((AppCompatActivity) scheduler).getSupportActionBar().getTitle().toString());
        ViewGroup slots = scheduler.findViewById(R.id.lnrLyt_timeSlots);
        // The slot's text is kept so the confirmation can be searched for it afterwards.
        String slot = ((TextView) slots.getChildAt(0)).getText().toString();
        slots.getChildAt(0).performClick();
        run.settle(2000);
        assertTrue(AppRun.visibleTexts(scheduler).toString(), AppRun.visibleTexts(scheduler).contains(slot));
        // The area of the sixth slot on the screen must be one flat colour, meaning the
        // confirmation hides the list there.
        assertFalse("the slot list shows through the confirmation", drawn(scheduler, slots.getChildAt(5)));
        scheduler.findViewById(R.id.btn_continue).performClick();
        run.settle(3000);
        assertTrue(ApiStandIn.requestedPaths().contains("book/video/appointment"));
    }

    /** The colour of the view's background beside its content (at its left edge, half-way down). */
    private static int backgroundOf(View view) {
        // Samples the pixel two in from the left edge at half the height; for a view 120 pixels
        // tall, that is pixel (2, 60).
        return AppRun.picture(view).getPixel(2, view.getHeight() / 2);
    }

    /** Whether anything is drawn where the view lies on the screen: its pixels are not all of one colour. */
    private static boolean drawn(Activity screen, View view) {
        // The whole window is pictured so that the view's global rectangle indexes the bitmap in
        // the same coordinates.
        Bitmap bitmap = AppRun.picture(screen.getWindow().getDecorView());
        Rect at = new Rect();
        view.getGlobalVisibleRect(at);
        for (int x = at.left; x < at.right; x++) {
            for (int y = at.top; y < at.bottom; y++) {
                // Each pixel is compared with the rectangle's top-left one, and the first
                // difference proves something is drawn. A view that is hidden, or that has no
                // area, leaves an empty rectangle; the loops then never run and the result is
                // false.
                if (bitmap.getPixel(x, y) != bitmap.getPixel(at.left, at.top)) return true;
            }
        }
        return false;
    }

    /** Asks the doctor's consultation privately, from the doctor's consultation options: the payment sheet opens. */
    private static Activity askPrivately(AppRun run, String question) {
        Application app = RuntimeEnvironment.getApplication();
        // The doctor is chosen by the docUserName extra.
        Activity screen = run.launch(DoctorConsultationActivity.class,
                new Intent(app, DoctorConsultationActivity.class).putExtra("docUserName", "rohan-kapoor"));
        run.settle(3000);
        ViewGroup options = screen.findViewById(R.id.lnrLyt_consultationOptions);
        assertTrue(options.getChildCount() > 0);
        // The first consultation option leads to the question form.
        options.getChildAt(0).performClick();
        Activity ask = run.settle(3000);
        assertEquals(AskQuestionActivity.class, ask.getClass());

        ((TextView) ask.findViewById(R.id.edtTxt_question)).setText(question);
        View basicInfo = ask.findViewById(R.id.lnrLyt_basicInfo);
        ((TextView) basicInfo.findViewById(R.id.edtTxt_city)).setText("Pune");
        ask.findViewById(R.id.btn_question).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        run.settle(3000);
        return ask;
    }

    /**
     * Posts the auth token as the only form field to the server path and parses the JSON reply. An
     * error status makes getInputStream throw.
     */
    private static JSONObject call(String path, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(ApiStandIn.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("authToken=" + URLEncoder.encode(token, "UTF-8")).getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }
}
