/*
 * Shows a doctor's education, experience and membership sections from a UserProfile, hiding each
 * section whose list is null or empty. The constructor inflates the layout into this view and
 * looks up the section containers and text views once. loadDataIntoUI then only toggles visibility
 * and sets text, building each string through Utils. The header is shown only when at least one of
 * the three sections is visible, and the awards section is always hidden.
 */
package com.valderix.core.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.valderix.core.doctor.Education;
import com.valderix.core.doctor.UserProfile;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

import java.util.ArrayList;

public class DoctorAdditionalInfoLayout extends LinearLayout {

	private final Context mContext;

	RelativeLayout relLyt_education,relLyt_awards,relLyt_experience,relLyt_memberships;
	CustomFontTextView txtVw_educationInfo, txtVw_awardsInfo, txtVw_experienceInfo, txtVw_membershipsInfo, txtVw_header;

	public DoctorAdditionalInfoLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;

		LayoutInflater inflater = LayoutInflater.from(mContext);
		// Passing attachToRoot as true makes this LinearLayout the parent of the inflated views,
		// so the findViewById calls below can search it; they must run after this line.
		inflater.inflate(R.layout.layout_doctor_additional_info, this, true);
		
		txtVw_educationInfo = (CustomFontTextView) findViewById(R.id.txtVw_educationInfo);
		txtVw_experienceInfo = (CustomFontTextView) findViewById(R.id.txtVw_experienceInfo);
		txtVw_awardsInfo = (CustomFontTextView) findViewById(R.id.txtVw_awardsInfo);
		txtVw_membershipsInfo = (CustomFontTextView) findViewById(R.id.txtVw_membershipsInfo);
		txtVw_header = (CustomFontTextView) findViewById(R.id.txtVw_header);
		relLyt_memberships = (RelativeLayout) findViewById(R.id.relLyt_memberships);
		relLyt_experience = (RelativeLayout) findViewById(R.id.relLyt_experience);
		relLyt_awards = (RelativeLayout) findViewById(R.id.relLyt_awards);
		relLyt_education = (RelativeLayout) findViewById(R.id.relLyt_education);
	}
	
	/**
	 * A null profile leaves every view as it was. Example: two educations, an empty experience
	 * list and null memberships show only the education section and the header.
	 */
	public void loadDataIntoUI(UserProfile userProfile) {
		if(userProfile!= null) {
			boolean enableAdditionalDetailTitle = false;
			if(userProfile.getEducations() != null && userProfile.getEducations().size() > 0) {
				relLyt_education.setVisibility(VISIBLE);
				// The cast needs getEducations to hold an ArrayList at runtime; any other List
				// type throws ClassCastException here.
				txtVw_educationInfo.setText(Utils.getDoctorEducationString((ArrayList<Education>)userProfile.getEducations()));
				enableAdditionalDetailTitle = true;
			}else {
				relLyt_education.setVisibility(GONE);
			}
			if(userProfile.getExperiences() != null && userProfile.getExperiences().size() > 0) {
				relLyt_experience.setVisibility(VISIBLE);
				txtVw_experienceInfo.setText(Utils.getDoctorExperiences(userProfile.getExperiences()));
				enableAdditionalDetailTitle = true;
			}else {
				relLyt_experience.setVisibility(GONE);
			}
			
			if(userProfile.getMemberships() != null && userProfile.getMemberships().size() > 0) {
				relLyt_memberships.setVisibility(VISIBLE);
				txtVw_membershipsInfo.setText(Utils.getDoctorMemberShip(userProfile.getMemberships()));
				enableAdditionalDetailTitle = true;
			}else {
				relLyt_memberships.setVisibility(GONE);
			}
			relLyt_awards.setVisibility(GONE);
			if(enableAdditionalDetailTitle == false) {
				txtVw_header.setVisibility(GONE);
			} else {
				txtVw_header.setVisibility(VISIBLE);
			}
		}
	}
	
}
