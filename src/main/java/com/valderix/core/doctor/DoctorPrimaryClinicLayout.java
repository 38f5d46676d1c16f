/*
 * Compound view that inflates its own clinic layout into itself and passes one clinic mapping to
 * the DoctorClinicRowLayout inside it for display.
 */
package com.valderix.core.doctor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.valderix.core.control.DoctorClinicRowLayout;
import com.valderix.core.object.ClinicLocationMapping;
import com.valderix.im4a.R;

public class DoctorPrimaryClinicLayout extends LinearLayout {
	Context mContext;
	LayoutInflater mInflater;
	public DoctorClinicRowLayout lnrLyt_primaryClinic;
	ClinicLocationMapping mClinicLocationMapping;
	
	public DoctorPrimaryClinicLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		mInflater = LayoutInflater.from(mContext);
		// Attaching to this view makes the inflated children this view's own, so the findViewById
		// on the next line can find the row.
		mInflater.inflate(R.layout.layout_doctor_primary_clinic, this, true);
		lnrLyt_primaryClinic = (DoctorClinicRowLayout) findViewById(R.id.lnrLyt_primaryClinic);
	}
	
	public void loadDataIntoUI(ClinicLocationMapping mClinicLocationMapping, boolean isCallAllowed) {
		this.mClinicLocationMapping = mClinicLocationMapping;
		// The mapping is kept in a field before display, and the third argument is always true
		// from this view.
		lnrLyt_primaryClinic.loadClinicDataIntoLayout(mClinicLocationMapping, isCallAllowed, true);
	}
}
