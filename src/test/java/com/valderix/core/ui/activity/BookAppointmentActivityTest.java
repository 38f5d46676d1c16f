/*
 * Covers booking an appointment in two ways. The first test goes from the doctor's profile through
 * the day, the time slot, the patient form and the booking button, then looks for the same slot in
 * the appointment list. The second drives the call flow by hand. It grants the call permission,
 * captures the tel: intent and the started ValderixCallService, builds that service and feeds
 * call-state changes to its registered listener, which opens ConfirmAppointmentActivity. Two
 * patients then try to book the same slot in turn. The tap helper clicks by visible text.
 */
package com.valderix.core.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;

import com.valderix.AppRun;
import com.valderix.core.services.ValderixCallService;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class BookAppointmentActivityTest {


    @BeforeClass
    public static void server() {
        AppRun.startServer();
    }

    @Test
    public void bookingFromTheProfileShowsInMyAppointments() {
        AppRun run = new AppRun();
        Activity profile = run.launch(DoctorProfileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DoctorProfileActivity.class).putExtra("userName", "asha-mehta"));
        run.settle(3000);
        tap(profile, "Book");
        Activity booking = run.settle(3000);
        assertEquals(BookAppointmentActivity.class, booking.getClass());
        // Day cells are matched by a two-digit day of month, so tomorrow's day is formatted with
        // %02d; for example, 5 becomes "05", and on the 31st the test looks for "01".
        tap(booking, String.format("%02d", java.time.LocalDate.now().plusDays(1).getDayOfMonth()));
        run.settle(1000);
        String slot = null;
        // Takes the first visible text shaped like a slot as the one to book: one or two hour
        // digits, two minute digits and AM or PM, such as 9:00 AM.
        for (String text : AppRun.visibleTexts(booking)) if (slot == null && text.matches("\\d{1,2}:\\d\\d [AP]M")) slot = text;
        assertNotNull(AppRun.visibleTexts(booking).toString(), slot);
        tap(booking, slot);
        run.settle(1000);
        ((EditText) booking.findViewById(com.valderix.phoenix.R.id.edtTxt_name)).setText("Test Patient");
        ((EditText) booking.findViewById(com.valderix.phoenix.R.id.edtTxt_email)).setText("patient@example.com");
        ((EditText) booking.findViewById(com.valderix.phoenix.R.id.edtTxt_mobile)).setText("9811100030");
        booking.findViewById(com.valderix.phoenix.R.id.rdBtn_female).performClick();
        booking.findViewById(com.valderix.phoenix.R.id.btn_bookAppointment).performClick();
        run.settle(3000);
        // The confirmation toast and the details heading both show the booking went through before
        // the list is checked.
        assertEquals("Your appointment is confirmed", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(AppRun.visibleTexts(booking).contains("Appointment details"));
        booking.findViewById(com.valderix.phoenix.R.id.btn_bookAppointment).performClick();
        // The list is launched directly here rather than reached through the button tapped above.
        Activity list = run.launch(AppointmentListActivity.class, new Intent(RuntimeEnvironment.getApplication(), AppointmentListActivity.class));
        run.settle(3000);
        List<String> texts = AppRun.visibleTexts(list);
        assertTrue(texts.toString(), texts.contains("Dr. Asha Mehta") && texts.contains("Saket Family Clinic") && texts.contains(slot));
    }

    /**
     * A patient taps the doctor's Call, dials the number the enquiry gives and, when that call ends, the app asks about
     * the appointment and books 04:30 PM in ten days; another patient asking for that slot after a call is refused.
     */
    @Test
    public void slotBookedAfterTheCallCannotBeBookedAgain() throws InterruptedException {
        AppRun run = new AppRun();
        Application app = RuntimeEnvironment.getApplication();
        // Granted once before the loop, so both patients' Call taps run with the call permission.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        java.time.LocalDate day = java.time.LocalDate.now().plusDays(10);
        List<String> toasts = new java.util.ArrayList<>();
        // Two patients, each signed in with their own number, book the same day and time in turn;
        // the toast list at the end checks that the first succeeds and the second is refused.
        for (String phone : new String[] {"9811100191", "9811100192"}) {
            run.signIn(phone);
            Activity profile = run.launch(DoctorProfileActivity.class, new Intent(app, DoctorProfileActivity.class).putExtra("userName", "asha-mehta"));
            run.settle(3000);
            profile.findViewById(com.valderix.phoenix.R.id.txtVw_call).performClick(); // the Call at the foot of the screen
            // The Call tap first asks for confirmation, and its positive button starts the dial.
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Intent dial = null;
            // Waits up to 50 rounds of 100 ms, idling the main looper each round. If no dial
            // intent comes, dial stays null and getScheme fails the test.
            for (int i = 0; i < 50 && (dial = shadowOf(app).getNextStartedActivity()) == null; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals("tel", dial.getScheme());
            Intent started = null; // the app's start of ValderixCallService, which Android carries out
            // getAllStartedServices also keeps the first patient's start, so keeping the last
            // matching intent selects this patient's.
            for (Intent service : shadowOf(app).getAllStartedServices()) if (service.getComponent().getClassName().equals(ValderixCallService.class.getName())) started = service;
            // Robolectric records the service start without running it, so the service is built
            // here and its start command run with flags 0 and start id 1, before its listener is
            // read.
            Robolectric.buildService(ValderixCallService.class, started).create().startCommand(0, 1);
            // the phone tells the service's listener that the dialled call went off-hook, then ended
            PhoneStateListener call = shadowOf(app.getSystemService(TelephonyManager.class)).getListener();
            // Both state changes carry the dialled number taken from the tel: URI.
            call.onCallStateChanged(TelephonyManager.CALL_STATE_OFFHOOK, dial.getData().getSchemeSpecificPart());
            call.onCallStateChanged(TelephonyManager.CALL_STATE_IDLE, dial.getData().getSchemeSpecificPart());
            // Going idle after off-hook should open ConfirmAppointmentActivity as the screen
            // settle returns; the cast fails if any other screen is on top.
            ConfirmAppointmentActivity confirm = (ConfirmAppointmentActivity) run.settle(1000);
            // The dialog shown on that screen is answered yes before the date and time are set.
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            confirm.binding.txtVwDate.performClick();
            DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
            // The date picker counts months from 0, so java.time's month is reduced by one; for
            // example, March (3) is passed as 2.
            date.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
            date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle(); // the picked date lands before the next tap, as between a person's taps
            confirm.binding.txtVwTime.performClick();
            TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
            // 16:30 in 24-hour form is the 04:30 PM named in the description above.
            time.updateTime(16, 30);
            time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            confirm.binding.btnBookAppointment.performClick();
            run.settle(2000);
            toasts.add(ShadowToast.getTextOfLatestToast());
        }
        // The order matters: the first patient's confirmation comes first, then the second
        // patient's refusal.
        assertEquals(List.of("Your appointment is confirmed", "This slot has just been booked. Please choose another one"), toasts);
    }

    /** Clicks the view showing this text (or its nearest clickable parent), as a person taps it. */
    private static void tap(Activity screen, String text) {
        View view = AppRun.find(screen.getWindow().getDecorView(), text);
        assertNotNull("no \"" + text + "\" in " + AppRun.visibleTexts(screen), view);
        // Climbs from the view holding the text to the nearest clickable ancestor. When an
        // AdapterView is reached first, the row is clicked through performItemClick with its
        // position and id instead, because list items take clicks that way.
        while (!view.isClickable() && view.getParent() instanceof View) {
            if (view.getParent() instanceof android.widget.AdapterView) {
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                return;
            }
            view = (View) view.getParent();
        }
        // Clicks the first clickable view found, or the topmost view reached if no clickable
        // ancestor exists.
        view.performClick();
    }
}
