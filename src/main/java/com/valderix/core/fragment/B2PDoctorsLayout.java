/*
 * Builds a vertical list of doctor cards from health-feed items, with a 20-pixel grey divider
 * after each card. For each feed, getDoctorLayout turns the feed's person into a minimal profile
 * and copies the feed media into clinic photos. It then fills the card's texts, image and buttons.
 * The feed-type string picks the extra details line and decides whether a priced consult-online
 * footer appears. The question code and text, and the analytics source, live in fields. The CTA
 * bundle copies them during loading, so setLocalyticsSource must come before loadDocsIntoView to
 * reach the CTAs. The consult intent reads the source when tapped.
 */
package com.valderix.core.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.valderix.core.activity.ConsultationHelpActivity;
import com.valderix.core.object.ClinicInfoSRO;
import com.valderix.core.object.HealthFeed;
import com.valderix.core.object.MediaSRO;
import com.valderix.core.utils.DynamicCTAUtil;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.R;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.View.RoundedImage;
import com.valderix.im4a.object.ClPhotoSRO;
import com.valderix.im4a.object.MinDoctorProfileSRO;

import java.util.ArrayList;
import java.util.List;

public class B2PDoctorsLayout extends LinearLayout {
	Context mContext;
	LayoutInflater mInflater;
	LinearLayout lnrLyt_docs;
	String mQuestionString, mQuestionCode;
	/**
	 * Analytics source used for CTAs and the consult intent unless setLocalyticsSource replaces
	 * it.
	 */
	String mSourceForLocalytics = "Basic";
	
	public B2PDoctorsLayout(Context context, AttributeSet attrs) {
		super(context, attrs);

		mContext = context;

		mInflater = LayoutInflater.from(mContext);

		mInflater.inflate(R.layout.layout_doctor_section_b2p, this, true);

		lnrLyt_docs = (LinearLayout) findViewById(R.id.lnrLyt_docs);

	}

	/**
	 * Appends to lnrLyt_docs without removing earlier children, so each call adds another set of
	 * cards. A divider also follows the last card. The question values are stored first because
	 * setUpCTAs reads them while each card is built.
	 */
	public void loadDocsIntoView(List<HealthFeed> feedsList, String feedType, String code, String questionString) {
		mQuestionCode = code;
		mQuestionString = questionString;
		for (int i = 0; i < feedsList.size(); i++) {
			HealthFeed feed = feedsList.get(i);
			View addDoctorLayout = getDoctorLayout(feed, i, feedType);
			lnrLyt_docs.addView(addDoctorLayout);
			View v = new View(mContext);
			v.setBackgroundColor(getResources().getColor(R.color.grey_stroke));
			// Full width, and 20 pixels tall, because LayoutParams sizes are in pixels.
			v.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 20));
			lnrLyt_docs.addView(v);
		}
	}

	private View getDoctorLayout(HealthFeed feed, int position, String feedType) {
		LayoutInflater inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.row_doc_cta_bottom, null);
		
		MinDoctorProfileSRO docProfile = Utils.convertPeopleSROToMinProfile(feed.getPerson());
		
		
		// convert media into clphotos
		ArrayList<ClPhotoSRO> clPhotos = new ArrayList<ClPhotoSRO>();
		
		// Clinic photos on the profile are replaced only when the feed carries media. Otherwise
		// the converted profile keeps whatever photos it already had.
		if(feed.getMediaList() != null && feed.getMediaList().size() > 0) {
			for (int i = 0; i < feed.getMediaList().size(); i++) {
				MediaSRO mediaSRO = feed.getMediaList().get(i);
				ClPhotoSRO clPhoto = new ClPhotoSRO();
				clPhoto.setOriginal(mediaSRO.getPath());
				// The original always comes from the media path. A thumbnail is set only when
				// getRmp() is non-empty.
				if(!TextUtils.isEmpty(mediaSRO.getRmp())) {
					clPhoto.setThumbnail(mediaSRO.getRmp());
				}
				clPhotos.add(clPhoto);
			}
			docProfile.setClPhotoSROs(clPhotos);
		}
		
		// Any exception while binding is printed, and the card is still returned partly filled.
		// One bad feed therefore does not stop the rest of the list from loading.
		try{
		final ImageView imgVw_online = (ImageView) view.findViewById(R.id.imgVw_online);
		final CustomFontTextView txtVw_availableToday = (CustomFontTextView) view.findViewById(R.id.txtVw_availableToday);
		final CustomFontTextView txtVw_docName = (CustomFontTextView) view.findViewById(R.id.txtVw_docName);
		final CustomFontTextView txtVw_ratingsCount = (CustomFontTextView) view.findViewById(R.id.txtVw_ratingsCount);
		final CustomFontTextView txtVw_docEducation = (CustomFontTextView) view.findViewById(R.id.txtVw_docEducation);
		final CustomFontTextView txtVw_clinicCity = (CustomFontTextView) view.findViewById(R.id.txtVw_clinicCity);
		final CustomFontTextView txtVw_clinicName = (CustomFontTextView) view.findViewById(R.id.txtVw_clinicName);
		final CustomFontTextView txtVw_otherDetail = (CustomFontTextView) view.findViewById(R.id.txtVw_otherDetail);

		final CustomFontTextView txtVw_speciality = (CustomFontTextView) view
				.findViewById(R.id.txtVw_speciality);

		final CustomFontTextView txtVw_peopleHelped = (CustomFontTextView) view
				.findViewById(R.id.txtVw_peopleHelped);

		final RoundedImage imgVw_docImage = (RoundedImage) view
				.findViewById(R.id.imgVw_docImage);
		
		// Setting the initials for doctors
		final CustomFontTextView txtVw_nameInitials = (CustomFontTextView) view
				.findViewById(R.id.txtVw_nameInitials);
		final RelativeLayout relLyt_docInitials = (RelativeLayout) view
				.findViewById(R.id.relLyt_docInitials);
		
		LinearLayout lnrLyt_clinicImages = (LinearLayout) view.findViewById(R.id.lnrLyt_clinicImages);

		Button btn_bookApoointment = (Button) view.findViewById(R.id.btn_bookApoointment);
		Button btn_call = (Button) view.findViewById(R.id.btn_call);
		CustomFontTextView txtVw_consultOnline = (CustomFontTextView) view.findViewById(R.id.txtVw_consultOnline);
		View vw_consultOnline = view.findViewById(R.id.vw_consultOnline);
        
		MinDoctorProfileSRO.setDoctorEducationText(txtVw_docEducation, docProfile.getDegrees());
		MinDoctorProfileSRO.setDoctorNameText(txtVw_docName, docProfile.getNamePrefix(), docProfile.getDoctorName());
		MinDoctorProfileSRO.setPopularityScore(txtVw_peopleHelped, docProfile.getUserPopularityScore());
        MinDoctorProfileSRO.inflateClinicImages(lnrLyt_clinicImages, docProfile.getClPhotoSROs(), mContext);
		MinDoctorProfileSRO.setOnlineIndicatorView(imgVw_online, docProfile.isOnline());

		MinDoctorProfileSRO.setRatingsCount(txtVw_ratingsCount, docProfile.getUserRatings());
		
		RavenUtils.setImageOrInitials(mContext, imgVw_docImage, docProfile.getProfilePicPath(), relLyt_docInitials, txtVw_nameInitials, docProfile.getNameInitials());
		
		MinDoctorProfileSRO.setDoctorSpecialityText(txtVw_speciality, docProfile.getSpeciality());

		MinDoctorProfileSRO.setClinicAddress(txtVw_clinicCity, docProfile);
		
		// setting clinic name
		setUpClinicName(feed, txtVw_clinicName);
		// other detail
		setupAdditionalInfo(feed,feedType,txtVw_otherDetail);
		
		//consult online footer
		setUpConsultOnlineFooter(feed, feedType, txtVw_consultOnline,vw_consultOnline,position,docProfile);
		
		// The lambda captures this card's position and profile, so a tap opens the consultation
		// screen for this doctor. The same button is then handed to setUpCTAs.
		btn_bookApoointment.setOnClickListener(v -> consultOnlineWithDoc(position, docProfile));

		// Setting up DynamicCTAs
		setUpCTAs(feed, btn_bookApoointment, btn_call, position);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return view;
	}

	/**
	 * The footer shows only when all three hold: feedType is PBF-PAID-B2P (any case), the feed
	 * type is BA, and the MRP is non-empty. Example: currency symbol S and MRP "500" put "S500"
	 * into the consult_online_doctor format string. In every other case the text and its divider
	 * view are hidden.
	 */
	private void setUpConsultOnlineFooter(HealthFeed feed,String feedType, CustomFontTextView txtVw_consultOnline,View vw_consultOnline,int position,MinDoctorProfileSRO docProfile) {
		if(feedType.equalsIgnoreCase("PBF-PAID-B2P") && feed.getType().equalsIgnoreCase("BA") && !TextUtils.isEmpty(feed.getMrp())) {
			String consultationPrice = RavenUtils.getCurrencySymbol(feed.getCurrencyType(), mContext) + feed.getMrp();
			txtVw_consultOnline.setText(String.format(mContext.getResources().getString(R.string.consult_online_doctor),consultationPrice));
			txtVw_consultOnline.setVisibility(View.VISIBLE);
			vw_consultOnline.setVisibility(View.VISIBLE);
			txtVw_consultOnline.setOnClickListener(v -> consultOnlineWithDoc(position, docProfile));
		} else {
			txtVw_consultOnline.setVisibility(View.GONE);
			vw_consultOnline.setVisibility(View.GONE);
		}
	}

	public void setLocalyticsSource(String localyticsSource) {
		mSourceForLocalytics = localyticsSource;
	}
	
	/**
	 * If the clinic info is null, the name view keeps its visibility from the layout. With info
	 * present, an empty name hides the view.
	 */
	private void setUpClinicName(HealthFeed feed,
			CustomFontTextView txtVw_clinicName) {
		if(feed.getClinicInfo()!= null) {
			ClinicInfoSRO clInfo = feed.getClinicInfo();
			if(!TextUtils.isEmpty(clInfo.getClinicName())) {
				txtVw_clinicName.setText(clInfo.getClinicName());
				txtVw_clinicName.setVisibility(VISIBLE);
			} else {
				txtVw_clinicName.setVisibility(GONE);
			}
		}
	}

	/**
	 * Builds one line of parts joined by " • ", checking before each later part whether anything
	 * has been appended yet. The experience suffix is singular only for exactly 1, so experience 1
	 * gives "1 yr exp" and 5 gives "5 yrs exp". The switch matches feed types case-sensitively,
	 * unlike the footer check. Unknown types add only experience.
	 */
	private void setupAdditionalInfo(HealthFeed feed,String feedType,CustomFontTextView txtVw_otherDetail) {
		SpannableStringBuilder builder = new SpannableStringBuilder();
		
		//experience
		if(feed.getPerson().getDoctorExperience() > 0) {
			String s = feed.getPerson().getDoctorExperience() > 1 ? " yrs exp" : " yr exp";
			builder.append(feed.getPerson().getDoctorExperience() + s);
		}
		
		switch (feedType) {
		case "PBF-DCH":
			//distance
			if(feed.getPerson().getDistance() > 0) {
				if(builder.length() > 0) {
					builder.append(" \u2022 ");
				}
				builder.append(feed.getPerson().getDistance() + " kms");
			} 
			break;
		case "PBF-PAID-B2P":
			//distance
			if(feed.getPerson().getDistance() > 0) {
				if(builder.length() > 0) {
					builder.append(" \u2022 ");
				}
				builder.append(feed.getPerson().getDistance() + " kms");
			} 
			
			String fees;
			// BA feeds show the selling price and other feeds show the MRP. For example,
			// experience 5 and distance 3 give "5 yrs exp • 3 kms • " followed by the symbol and
			// price.
			if(feed.getType().equalsIgnoreCase("BA")) {
				fees = RavenUtils.getCurrencySymbol(feed.getCurrencyType(), mContext) + feed.getSellingPrice();
			} else {
				fees = RavenUtils.getCurrencySymbol(feed.getCurrencyType(), mContext) + feed.getMrp();
			}
			// fees
			if(builder.length() > 0) {
				builder.append(" \u2022 ");
			}
			builder.append(fees);
			break;
		case "PBF-PROMO-B2P":
			if(!TextUtils.isEmpty(feed.getMrp())) {
				if(builder.length() > 0) {
					builder.append(" \u2022 ");
				}
				
				// The start is taken before the price is appended, so the strike-through covers
				// exactly the symbol and MRP. Example: "5 yrs exp • " is 12 characters, so "S500"
				// is struck from 12 to 16. " FREE" is added after the span with exclusive ends, so
				// it is not struck.
				int feesStart = builder.toString().length();
				builder.append(RavenUtils.getCurrencySymbol(feed.getCurrencyType(), mContext) + feed.getMrp());
				
				builder.setSpan(new StrikethroughSpan(), feesStart, builder.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				builder.append(" FREE");
			}
			break;
		default:
			break;
		}
		// Hidden when no part was added, for example with zero experience and a feed type that
		// adds nothing.
		if(builder.length() > 0) {
			txtVw_otherDetail.setVisibility(VISIBLE);
			txtVw_otherDetail.setText(builder);
		} else {
			txtVw_otherDetail.setVisibility(GONE);
		}
		
	}

	/**
	 * Opens ConsultationHelpActivity with a fixed "PRM" consultation type, the "MA-PBQD" source
	 * and the given doctor profile. The analytics source is read at tap time.
	 */
	private void consultOnlineWithDoc(int position,
			MinDoctorProfileSRO docSRO) {
		Intent consultationHelpIntent = new Intent(mContext, ConsultationHelpActivity.class);
		consultationHelpIntent.putExtra("extra_consultation_type", "PRM");
		consultationHelpIntent.putExtra("extra_doc_obj", docSRO);
		consultationHelpIntent.putExtra("extra_all_prime_docs", false);
		consultationHelpIntent.putExtra("qSource", "MA-PBQD");
		consultationHelpIntent.putExtra("extra_source_for_localytics", mSourceForLocalytics);
		mContext.startActivity(consultationHelpIntent);
	}

	/**
	 * Packs the doctor's user name, the stored question values, the feed's promo code, the sources
	 * and the card index into a Bundle. DynamicCTAUtil then uses the bundle to set up both buttons
	 * from the feed's footer CTAs.
	 */
	public void setUpCTAs(HealthFeed feed, Button btn_bookApoointment,
			Button btn_call, int position) {
		Bundle bundle = new Bundle();
		bundle.putString("userName", feed.getPerson().getUserName());
		bundle.putString("questionString", mQuestionString);
		bundle.putString("questionCode", mQuestionCode);
		bundle.putString("promoCode", feed.getPromo());
		bundle.putString("qSource", "MA-PBQD");
		bundle.putString("extra_source_for_localytics", mSourceForLocalytics);
		bundle.putInt("index", position);
		
		DynamicCTAUtil ctaUtil = new DynamicCTAUtil();
		ctaUtil.setUpCTAs(feed.getFooterCtas(), btn_bookApoointment, btn_call, bundle,mContext);
	}
}
