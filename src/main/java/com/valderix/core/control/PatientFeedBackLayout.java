/*
 * Shows one patient review card: name, creation time, review text and an optional header line. The
 * constructor inflates the card layout into this view and binds the four text views, which
 * loadReviewIntoUI then fills from a PatientFeedBack. Long reviews are shortened until tapped.
 */
package com.valderix.core.control;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.valderix.core.object.PatientFeedBack;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public class PatientFeedBackLayout extends RelativeLayout
{
	Context mContext;
	public PatientFeedBackLayout(Context context)
	{
		super(context);

		mContext = context;
		
		// Inflating with this as parent and attach true must come before the findViewById calls,
		// since the text views come from that layout.
		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.layout_patient_feedback, this, true);

		txtVw_name = (CustomFontTextView) findViewById(R.id.txtVw_name);
		txtVw_time = (CustomFontTextView) findViewById(R.id.txtVw_time);
		txtVw_review = (CustomFontTextView) findViewById(R.id.txtVw_review);
		txtVw_header = (CustomFontTextView) findViewById(R.id.txtVw_header);
	}
	
	public void loadReviewIntoUI(PatientFeedBack patientFeedBack,boolean showHeader, String headerStr)
	{
		// The header shows headerStr only when showHeader is true; otherwise GONE removes it from
		// the layout.
		if(showHeader)
		{
			txtVw_header.setText(headerStr);
			txtVw_header.setVisibility(View.VISIBLE);
		}else
		{
			txtVw_header.setVisibility(View.GONE);
		}
		
		txtVw_name.setText(patientFeedBack.getFirstName());
		txtVw_time.setText(patientFeedBack.getCreatedStr());
		setReviewText(txtVw_review, patientFeedBack.getFeedback());
	}
	
	private void setReviewText(final CustomFontTextView txtVw_review, final String reviewString)
	{
		// Null or empty reviews set no text and no listener, so the view keeps whatever it showed
		// before.
		if(!TextUtils.isEmpty(reviewString))
		{
			if(reviewString.length()>120)
			{
				// Truncate long reviews and grey out the "more" hint
				String finalStr = reviewString.substring(0, 120)+"...more";
				Spannable spanRange = new SpannableString(finalStr);
				// Keeps 120 characters and adds "...more", so the grey span from 122 to the end
				// covers the third dot and "more".
				spanRange.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.light_grey)), 122, finalStr.length(),  Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				txtVw_review.setText(spanRange);

			}else
			{
				txtVw_review.setText(reviewString);
			}
			
			// A tap replaces the shortened text with the full string; for short reviews it sets
			// the same text again.
			txtVw_review.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					txtVw_review.setText(reviewString);
				}
			});
		}
	}
	
	CustomFontTextView txtVw_name;
	CustomFontTextView txtVw_time;
	CustomFontTextView txtVw_review;
	CustomFontTextView txtVw_header;
}
