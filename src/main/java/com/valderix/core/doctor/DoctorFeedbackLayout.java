/*
 * Fills the inflated container with feedback rows and shows or hides a "see all" link. The
 * caller's own review goes first, then each other patient's review with dividers between them.
 * loadDataIntoUI clears and rebuilds the container on every call, so repeated calls replace rows
 * rather than append them. The link forwards taps to the listener given through
 * setGetHelpAdapterListener.
 */
package com.valderix.core.doctor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.valderix.core.control.PatientFeedBackLayout;
import com.valderix.core.object.PatientFeedBack;
import com.valderix.core.ui.adapter.GetHelpDoctorAdapter;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

import java.util.ArrayList;

public class DoctorFeedbackLayout extends LinearLayout {

	Context mContext;
	LinearLayout lnrLyt;
	LayoutInflater mInflater;
	PatientFeedBack mSelfFeedback;
	ArrayList<PatientFeedBack> mOtherPatientFeedBack;
	GetHelpDoctorAdapter.GetHelpAdapterListener getHelpAdapterListener;
	CustomFontTextView txtVw_seeAll;

	public DoctorFeedbackLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		mInflater = LayoutInflater.from(context);
		// The layout is inflated into this view before lnrLyt and txtVw_seeAll are looked up,
		// because both lookups search the inflated children.
		mInflater.inflate(R.layout.layout_get_help_treatments, this, true);
		lnrLyt = (LinearLayout) findViewById(R.id.lnrLyt);
		txtVw_seeAll = (CustomFontTextView) findViewById(R.id.txtVw_seeAll);
		txtVw_seeAll.setText(mContext.getString(R.string.read_all_reviews));
	}

	public void setGetHelpAdapterListener(
			GetHelpDoctorAdapter.GetHelpAdapterListener getHelpAdapterListener) {
		this.getHelpAdapterListener = getHelpAdapterListener;
	}

    public void loadDataIntoUI(ArrayList<PatientFeedBack> mPatientFeedBacks, PatientFeedBack selfFeedback, boolean isSeeAllQueCta)
    {

        this.mOtherPatientFeedBack = mPatientFeedBacks;
        this.mSelfFeedback = selfFeedback;

        // Clearing first makes each call a full rebuild; without it, rows from the previous call
        // would stay above the new ones.
        lnrLyt.removeAllViews();

        // A null own review adds nothing here. When present, it sits directly above the first
        // other review with no divider between them.
        if (mSelfFeedback != null)
        {
            PatientFeedBackLayout mPatientFeedBackLayout = new PatientFeedBackLayout(mContext);
            mPatientFeedBackLayout.loadReviewIntoUI(mSelfFeedback, true, "My Review");
            lnrLyt.addView(mPatientFeedBackLayout);
        }

        // A null or empty list adds no other-patient rows, but the link visibility below is still
        // updated.
        if (mOtherPatientFeedBack != null && mOtherPatientFeedBack.size() > 0)
        {
            loadOtherPatientReviews(mOtherPatientFeedBack);
        }

        if (isSeeAllQueCta)
        {
            txtVw_seeAll.setVisibility(VISIBLE);
            // The listener is read only when the link is tapped, so setGetHelpAdapterListener must
            // have been called by then.
            txtVw_seeAll.setOnClickListener(v -> getHelpAdapterListener.onMoreReviewsTapped());
        }
        else
        {
            txtVw_seeAll.setVisibility(GONE);
        }

    }

	private void loadOtherPatientReviews(ArrayList<PatientFeedBack> mPatientFeedBacks)
	{
		for (int i = 0; i < mPatientFeedBacks.size(); i++) {
			PatientFeedBackLayout mPatientFeedBackLayout = new PatientFeedBackLayout(mContext);
			// Only the first row is passed true and the patient_reviews string; every later row is
			// passed false and an empty string.
			if (i == 0) {
				mPatientFeedBackLayout.loadReviewIntoUI(mPatientFeedBacks.get(i), true, mContext.getString(R.string.patient_reviews));
			} else {
				mPatientFeedBackLayout.loadReviewIntoUI(mPatientFeedBacks.get(i), false, "");
			}

			lnrLyt.addView(mPatientFeedBackLayout);

			// Dividers go between rows only, so three reviews give row, divider, row, divider,
			// row.
			if (i != mPatientFeedBacks.size() - 1) {
				lnrLyt.addView(Utils.getDividerView(mContext));
			}
		}
	}

}
