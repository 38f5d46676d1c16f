/*
 * Builds one health-feed row that shows a doctor, a clinic line, one action button and a strip of
 * clinic thumbnails. The constructor inflates the row layout into this view and caches its
 * children in fields. The constructor must therefore run before loadDataIntoUI. loadDataIntoUI
 * fills each part from a HealthFeed and then hands the media list to inflateClinicImages. That
 * method reuses the shared context and inflater to build up to four thumbnails, and each thumbnail
 * opens a full gallery.
 */
package com.valderix.core.control;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.valderix.core.object.CTA;
import com.valderix.core.object.HealthFeed;
import com.valderix.core.object.MediaSRO;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.View.ImageGalleryActivity;
import com.valderix.im4a.View.RoundedImage;
import com.valderix.im4a.object.MinDoctorProfileSRO;
import com.valderix.phoenix.R;

import java.util.ArrayList;
import java.util.List;

public class DoctorsFeedView extends LinearLayout {

	Context mContext;
	LayoutInflater inflater;
	CustomFontTextView tv_doctor_consultation_charge, doctorEducation, doctorPrimaryPractice,
			txtVw_recomendationCount, doctorName, doctorAliasInitials;
	RoundedImage doctorProfilePicture;
	RelativeLayout relLyt_txtPicInitials;
	LinearLayout lnrLyt_doc, lnrLyt_clinicImages;
	Button btn_cta;

	public DoctorsFeedView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		inflater = LayoutInflater.from(context);
		// Attaching to this view makes the inflated children part of this row, so the findViewById
		// calls below can find them.
		inflater.inflate(R.layout.row_feed_doctors_view, this, true);

		tv_doctor_consultation_charge = (CustomFontTextView) findViewById(R.id.tv_doctor_consultation_charge);
		doctorEducation = (CustomFontTextView) findViewById(R.id.educationOfDoctor);
		doctorPrimaryPractice = (CustomFontTextView) findViewById(R.id.currentPracticeOfDoctor);
		txtVw_recomendationCount = (CustomFontTextView) findViewById(R.id.txtVw_recomendationCount);
		doctorName = (CustomFontTextView) findViewById(R.id.nameOfDoctor);
		doctorProfilePicture = (RoundedImage) findViewById(R.id.imageOfDoctor_select);
		lnrLyt_doc = (LinearLayout) findViewById(R.id.lnrLyt_doc);
		doctorAliasInitials = (CustomFontTextView) findViewById(R.id.doctor_image_alias_text);
		relLyt_txtPicInitials = (RelativeLayout) findViewById(R.id.layout_alias_drawable_relative);
		btn_cta = (Button) findViewById(R.id.btn_cta);
		lnrLyt_clinicImages = (LinearLayout) findViewById(R.id.lnrLyt_clinicImages);
	}

	public void loadDataIntoUI(final HealthFeed mFeed) {

		// Without a person the doctor block's visibility is not touched, so on a reused row it
		// keeps whatever state the last bind left.
		if (mFeed.getPerson() != null) {
			lnrLyt_doc.setVisibility(VISIBLE);
			MinDoctorProfileSRO.setDoctorNameText(doctorName, mFeed.getPerson().getNamePrefix(),
					mFeed.getPerson().getFirstName());
			MinDoctorProfileSRO.setDoctorSpecialityText(doctorEducation, mFeed.getPerson().getSpeciality());
			MinDoctorProfileSRO.setDoctorEducationText(doctorPrimaryPractice, mFeed.getPerson().getDegrees());
			MinDoctorProfileSRO.setPeopleHelpedText(txtVw_recomendationCount,
					String.valueOf(mFeed.getPerson().getPeopleHelped()));
			Utils.setImageOrInitials(mContext, doctorProfilePicture, mFeed.getPerson().getPicUrl(),
					relLyt_txtPicInitials, doctorAliasInitials, mFeed.getPerson().getNameInitials());
		}

		if (mFeed.getClinicInfo() != null) {
			// The clinic city and name are written into tv_doctor_consultation_charge, whatever
			// that field's name suggests.
			MinDoctorProfileSRO.setDoctorClinicNameAndCityText(tv_doctor_consultation_charge,
					mFeed.getClinicInfo().getCity(), mFeed.getClinicInfo().getClinicName());
		}

		if (mFeed.getCtas() != null && mFeed.getCtas().size() > 0) {
			// Only the first CTA is bound; any further CTAs in the list are ignored.
			final CTA cta = mFeed.getCtas().get(0);
			btn_cta.setText(cta.getCtaText());
			btn_cta.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// only deep-link CTAs are handled
					if (cta.getType().equalsIgnoreCase("dl")) {
						Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(cta.getDUrl()));
						// The source extra joins a fixed prefix and the feed type, so a feed of
						// type "x" sends "MA-x".
						intent.putExtra("qSource", "MA-" + mFeed.getType());
						intent.putExtra("extra_source_for_localytics", "Health Feed");
						intent.putExtra("extra_consultation_type", "PRM");
						intent.putExtra("extra_question_type", "Prime");
						mContext.startActivity(intent);
					}
				}
			});
			btn_cta.setVisibility(VISIBLE);
		} else {
			// With a null or empty CTA list the button is hidden, so a reused row does not keep an
			// earlier feed's action.
			btn_cta.setVisibility(GONE);
		}

		// This is called even when the media list is null; the method then hides the thumbnail
		// strip.
		inflateClinicImages(lnrLyt_clinicImages, mFeed.getMediaList());

	}

	private void inflateClinicImages(LinearLayout view, final List<MediaSRO> clinicPhotos) {
		// The 4dp margin is converted to pixels so the spacing looks the same across screen
		// densities.
		final int verticalMargin = (int) RavenUtils.convertDpToPixels(4, mContext);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		if (clinicPhotos != null && clinicPhotos.size() > 0) {
			view.setVisibility(VISIBLE);
			// Old thumbnails are cleared first, so binding the same view again does not stack new
			// thumbnails onto earlier ones.
			view.removeAllViews();
			final int photoCount = clinicPhotos.size();
			int photoCountShow = photoCount;
			// At most four thumbnails are shown. With 7 photos, indices 0 to 3 are built.
			if (photoCountShow > 4) {
				photoCountShow = 4;
			}
			for (int i = 0; i < photoCountShow; i++) {
				// With a null root, the thumbnail comes back unattached; addView below adds it to
				// the strip.
				View clinicPhoto = inflater.inflate(R.layout.row_clinic_thumb, null, true);

				FrameLayout frmLyt_clinicThumb = (FrameLayout) clinicPhoto.findViewById(R.id.frmLyt_clinicThumb);

				ImageView imgVw_clinicThumb = (ImageView) clinicPhoto.findViewById(R.id.imgVw_clinicThumb);

				CustomFontTextView txtVw_extraImgCount = (CustomFontTextView) clinicPhoto
						.findViewById(R.id.txtVw_extraImgCount);

				// The Rmp URL is preferred unless it is empty or the literal text "null".
				// Otherwise the photo's path is loaded, with a grey placeholder in both cases.
				if (!TextUtils.isEmpty(clinicPhotos.get(i).getRmp())
						&& !clinicPhotos.get(i).getRmp().equalsIgnoreCase("null")) {
					RavenUtils.loadImageThroughPicasso(mContext, clinicPhotos.get(i).getRmp(), imgVw_clinicThumb,
							R.drawable.bg_clinic_thumb_grey);
				} else {
					RavenUtils.loadImageThroughPicasso(mContext, clinicPhotos.get(i).getPath(), imgVw_clinicThumb,
							R.drawable.bg_clinic_thumb_grey);
				}

				// the last shown thumb carries the count of photos not shown
				if ((i == 3) & (photoCount > 4)) {
					txtVw_extraImgCount.setVisibility(View.VISIBLE);
					// For 7 photos this prints "+3" on the fourth thumbnail, and the black colour
					// filter darkens that image under the text.
					txtVw_extraImgCount.setText("+" + String.valueOf(photoCount - 4));
					imgVw_clinicThumb.setColorFilter(mContext.getResources().getColor(R.color.black));
				} else {
					txtVw_extraImgCount.setVisibility(View.GONE);
				}

				// The loop index is copied to a final local so the listener can capture it; the
				// gallery opens at this index.
				final int position = i;
				frmLyt_clinicThumb.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						// The gallery list is built from every photo's path, not just the four
						// shown. This keeps position aligned with the full list, so tapping the
						// "+3" thumbnail opens at index 3.
						ArrayList<String> imgPathList = new ArrayList<String>();
						for (MediaSRO clinicPhoto : clinicPhotos) {
							imgPathList.add(clinicPhoto.getPath());
						}

						if (imgPathList.size() > 0) {
							Intent i = new Intent(mContext, ImageGalleryActivity.class);
							i.putExtra("image_data", imgPathList);
							i.putExtra("position", position);
							mContext.startActivity(i);
						}
					}
				});
				view.addView(clinicPhoto);
				layoutParams.setMargins(0, verticalMargin, 0, 0);
			}
		} else {
			layoutParams.setMargins(0, verticalMargin, 0, 0);
			view.setVisibility(GONE);
		}
	}

}
