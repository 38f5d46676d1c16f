/*
 * Shows a full-screen confirmation after a call request, telling the user either that a call will
 * come shortly or that the callee is not available, based on the current hour and minute.
 * isSwanCall picks the health expert or doctor wording for every message and hides the privacy
 * note.
 */
package com.valderix.core.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.phoenix.R;

import java.util.Calendar;

public class AppointmentCallDialog extends Dialog {

    private final boolean isSwanCall;

    public AppointmentCallDialog(Context context, boolean isSwanCall) {
        // The full-screen style and window size let the layout fill the display, and the no-title
        // feature is requested before setContentView as Android requires.
        super(context, R.style.full_screen_dialog);
        this.isSwanCall= isSwanCall;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_appointment_call);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        getWindow().setGravity(Gravity.BOTTOM);
        setCancelable(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Calendar calender = RavenUtils.getCalender();
        int hrsOfDay = calender.get(Calendar.HOUR_OF_DAY);
        int minite = calender.get(Calendar.MINUTE);

        ImageView imgVwClose = findViewById(R.id.imgVw_close);
        imgVwClose.setOnClickListener(view1 -> dismiss());
        CustomFontTextView txtVwTitle = findViewById(R.id.txtVw_title);

        // Calls are taken between 09:00 and 21:00
        if (hrsOfDay >= 9 && hrsOfDay <= 21 && (hrsOfDay == 21 && minite > 0 ? false : true)) {
            // Each message receives the role name chosen by isSwanCall as its format argument.
            txtVwTitle.setText(String.format(getContext().getString(R.string.thank_you_you_will_shortly_receive_a_call),isSwanCall ? getContext().getString(R.string.health_expert) : getContext().getString(R.string.doctor) ));
        } else {
            txtVwTitle.setText(String.format(getContext().getString(R.string.the_is_currently_not_available),isSwanCall ? getContext().getString(R.string.health_expert) : getContext().getString(R.string.doctor)));
        }
        CustomFontTextView txtVwConnectDescription = findViewById(R.id.txtVw_ConnectDescription);
        txtVwConnectDescription.setText(String.format(getContext().getString(R.string.once_you_pick_up_the_call), isSwanCall ? getContext().getString(R.string.health_expert) : getContext().getString(R.string.doctor)));
        CustomFontTextView txtVwDiscussDescription = findViewById(R.id.txtVw_discussDescription);
        txtVwDiscussDescription.setText(String.format(getContext().getString(R.string.you_can_introduce_yourself), isSwanCall ? getContext().getString(R.string.health_expert) :getContext().getString(R.string.doctor)));
        CustomFontTextView txtVwPrivacy = findViewById(R.id.txtVw_privacy);
        // The privacy note appears only when isSwanCall is false.
        txtVwPrivacy.setVisibility(isSwanCall ? View.GONE : View.VISIBLE);

    }
}
