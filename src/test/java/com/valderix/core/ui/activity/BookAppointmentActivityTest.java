package com.valderix.core.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.valderix.AppRun;
import com.valderix.im4a.object.MinDoctorProfileSRO;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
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
        tap(booking, String.format("%02d", java.time.LocalDate.now().plusDays(1).getDayOfMonth()));
        run.settle(1000);
        String slot = null;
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
        assertEquals("Your appointment is confirmed", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(AppRun.visibleTexts(booking).contains("Appointment details"));
        booking.findViewById(com.valderix.phoenix.R.id.btn_bookAppointment).performClick();
        Activity list = run.launch(AppointmentListActivity.class, new Intent(RuntimeEnvironment.getApplication(), AppointmentListActivity.class));
        run.settle(3000);
        List<String> texts = AppRun.visibleTexts(list);
        assertTrue(texts.toString(), texts.contains("Dr. Asha Mehta") && texts.contains("Saket Family Clinic") && texts.contains(slot));
    }

    /**
     * After a call to the doctor, a patient books 04:30 PM in ten days on ConfirmAppointmentActivity
     * (the call's end opens it with the doctor's profile, as CustomPhoneStateListener does); another patient asking for that
     * slot the same way is refused.
     */
    @Test
    public void slotBookedAfterTheCallCannotBeBookedAgain() {
        AppRun run = new AppRun();
        MinDoctorProfileSRO doctor = new MinDoctorProfileSRO();
        doctor.setUsername("asha-mehta");
        doctor.setUclmCode("D1-CL1");
        java.time.LocalDate day = java.time.LocalDate.now().plusDays(10);
        List<String> toasts = new java.util.ArrayList<>();
        for (String phone : new String[] {"9811100191", "9811100192"}) {
            run.signIn(phone);
            ConfirmAppointmentActivity confirm = run.launch(ConfirmAppointmentActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                    ConfirmAppointmentActivity.class).putExtra("call_source", 10005).putExtra("userProfile", doctor));
            run.settle(1000);
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            confirm.binding.txtVwDate.performClick();
            DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
            date.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
            date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            confirm.binding.txtVwTime.performClick();
            TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
            time.updateTime(16, 30);
            time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            confirm.binding.btnBookAppointment.performClick();
            run.settle(2000);
            toasts.add(ShadowToast.getTextOfLatestToast());
        }
        assertEquals(toasts.toString(), "This slot has just been booked. Please choose another one", toasts.get(1));
    }

    /** Clicks the view showing this text (or its nearest clickable parent), as a person taps it. */
    private static void tap(Activity screen, String text) {
        View view = AppRun.find(screen.getWindow().getDecorView(), text);
        assertNotNull("no \"" + text + "\" in " + AppRun.visibleTexts(screen), view);
        while (!view.isClickable() && view.getParent() instanceof View) {
            if (view.getParent() instanceof android.widget.AdapterView) {
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                return;
            }
            view = (View) view.getParent();
        }
        view.performClick();
    }
}
