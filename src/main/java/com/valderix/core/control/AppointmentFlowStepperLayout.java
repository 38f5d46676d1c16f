/*
 * Draws a three-step progress indicator for an appointment flow: appointment, patient details and
 * confirmation. The constructor inflates the stepper layout into this RelativeLayout and binds its
 * views with ButterKnife. refreshView then recolors each step's label, circle and connecting bar
 * from a stage code. No stage is stored here, so callers move the indicator by calling refreshView
 * again.
 */
package com.valderix.core.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.phoenix.R;

public class AppointmentFlowStepperLayout extends RelativeLayout {

    /**
     * One circle per step; the green drawable marks a step as reached and the white one as not yet
     * reached.
     */
    @BindView(R.id.circleAppointment)
    View circleAppointment;
    @BindView(R.id.circlePatientDetail)
    View circlePatientDetail;
    @BindView(R.id.circleConfirmation)
    View circleConfirmation;
    /**
     * Bars between the steps: vwAppointment turns green from stage 102 and vwPatientInfo only at
     * 103, and both stay white before that.
     */
    @BindView(R.id.vwAppointment)
    View vwAppointment;
    @BindView(R.id.vwPatientInfo)
    View vwPatientInfo;
    /**
     * Step labels, switched between app_green for reached steps and light_grey for the rest.
     */
    @BindView(R.id.txtVwAppointment)
    CustomFontTextView txtVwAppointment;
    @BindView(R.id.txtVwPatientInfo)
    CustomFontTextView txtVwPatientInfo;
    @BindView(R.id.txtVwConfirmation)
    CustomFontTextView txtVwConfirmation;
    private final Context mContext;

    public AppointmentFlowStepperLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;

        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        View containerView = layoutInflater.inflate(R.layout.layout_appointment_flow_steper, this, true);

        // The annotated fields stay null until this call, so it must come after the inflate that
        // creates the bound ids.
        ButterKnife.bind(this, containerView);
    }

    // Highlights the steps reached so far; stages run from 100 to 103.
    public void refreshView(int flowStepperViewEnum) {
        // A code outside 100 to 103 matches no case and leaves every view as it was.
        switch (flowStepperViewEnum) {
            // Stages 100 and 101 give the same result: only the first label and circle are green
            // and both bars are white.
            case 100:
                txtVwAppointment.setTextColor(ContextCompat.getColor(mContext, R.color.app_green));
                txtVwPatientInfo.setTextColor(ContextCompat.getColor(mContext, R.color.light_grey));
                txtVwConfirmation.setTextColor(ContextCompat.getColor(mContext, R.color.light_grey));

                vwAppointment.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                vwPatientInfo.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));

                RavenUtils.setViewBackgroundDrawable(circleAppointment, R.drawable.bg_circular_green, mContext);
                RavenUtils.setViewBackgroundDrawable(circlePatientDetail, R.drawable.bg_circular_white, mContext);
                RavenUtils.setViewBackgroundDrawable(circleConfirmation, R.drawable.bg_circular_white, mContext);
                break;

            case 101:
                txtVwAppointment.setTextColor(ContextCompat.getColor(mContext, R.color.app_green));
                txtVwPatientInfo.setTextColor(ContextCompat.getColor(mContext, R.color.light_grey));
                txtVwConfirmation.setTextColor(ContextCompat.getColor(mContext, R.color.light_grey));

                vwAppointment.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                vwPatientInfo.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));

                RavenUtils.setViewBackgroundDrawable(circleAppointment, R.drawable.bg_circular_green, mContext);
                RavenUtils.setViewBackgroundDrawable(circlePatientDetail, R.drawable.bg_circular_white, mContext);
                RavenUtils.setViewBackgroundDrawable(circleConfirmation, R.drawable.bg_circular_white, mContext);
                break;

            // Stage 102 adds the second step and the bar leading to it, while confirmation stays
            // grey.
            case 102:
                txtVwAppointment.setTextColor(ContextCompat.getColor(mContext, R.color.app_green));
                txtVwPatientInfo.setTextColor(ContextCompat.getColor(mContext, R.color.app_green));
                txtVwConfirmation.setTextColor(ContextCompat.getColor(mContext, R.color.light_grey));

                vwAppointment.setBackgroundColor(ContextCompat.getColor(mContext, R.color.app_green));
                vwPatientInfo.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));

                RavenUtils.setViewBackgroundDrawable(circleAppointment, R.drawable.bg_circular_green, mContext);
                RavenUtils.setViewBackgroundDrawable(circlePatientDetail, R.drawable.bg_circular_green, mContext);
                RavenUtils.setViewBackgroundDrawable(circleConfirmation, R.drawable.bg_circular_white, mContext);
                break;

            // Stage 103 turns every label, bar and circle green.
            case 103:
                txtVwAppointment.setTextColor(ContextCompat.getColor(mContext, R.color.app_green));
                txtVwPatientInfo.setTextColor(ContextCompat.getColor(mContext, R.color.app_green));
                txtVwConfirmation.setTextColor(ContextCompat.getColor(mContext, R.color.app_green));

                vwAppointment.setBackgroundColor(ContextCompat.getColor(mContext, R.color.app_green));
                vwPatientInfo.setBackgroundColor(ContextCompat.getColor(mContext, R.color.app_green));

                RavenUtils.setViewBackgroundDrawable(circleAppointment, R.drawable.bg_circular_green, mContext);
                RavenUtils.setViewBackgroundDrawable(circlePatientDetail, R.drawable.bg_circular_green, mContext);
                RavenUtils.setViewBackgroundDrawable(circleConfirmation, R.drawable.bg_circular_green, mContext);
                break;
        }
    }
}
