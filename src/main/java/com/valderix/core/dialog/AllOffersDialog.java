/*
 * Shows offer banners in a full-screen dialog, built from the home-page JSON cached in
 * preferences. When the cache is empty or holds no banners, it shows a "no offers" panel instead,
 * whose button opens ConsultationHelpActivity. Parsing runs in an AsyncTask. Its background step
 * stores the banner list in a field, and onPostExecute then builds one clickable image per banner
 * or falls back to the panel.
 */
package com.valderix.core.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.valderix.core.Valderix;
import com.valderix.core.activity.ConsultationHelpActivity;
import com.valderix.core.object.HBanner;
import com.valderix.core.object.HDetail;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.DeepLinksUtil;
import com.valderix.core.utils.ValderixLogger;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.R;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.RavenUtils;

import java.io.IOException;
import java.util.List;

public class AllOffersDialog extends Dialog implements View.OnClickListener {

	private LinearLayout lnrLyt_offers, lnrLyt_no_data;
	private ProgressBar progBar_loadingData;
	private ScrollView scrlVw_offers;
	private CustomFontTextView txtVw_title, txtVw_subtitle;
	private Button btn_one;
	private Context mContext;

	/*
	 * constructor function for AllOffersDialog class
	 */
	public AllOffersDialog(final Context context) {
		// The feature request precedes setContentView, as Android requires.
		super(context, R.style.full_screen_dialog);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.dialog_all_offers);
		mContext = context;
		this.getWindow().getAttributes().windowAnimations = R.style.rav_SlideLeftRightDialogAnimation;
		// Creating the custom dialog that spans across the entire screen
		getWindow().setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		getWindow().setGravity(Gravity.CENTER);
		setCancelable(true);
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setUIElements();
		// The in-app message trigger fires on each onCreate.
		AnalyticsManager.triggerInAppMessage("Offers Dialog Launch");
	}

	private void setUIElements() {
		lnrLyt_offers = (LinearLayout) findViewById(R.id.lnrLyt_offers);
		progBar_loadingData = (ProgressBar) findViewById(R.id.progBar_loadingData);
		ImageView imgVw_close_offers = (ImageView) findViewById(R.id.imgVw_close_offers);
		imgVw_close_offers.setOnClickListener(this);
		scrlVw_offers = (ScrollView) findViewById(R.id.scrlVw_offers);
		lnrLyt_no_data = (LinearLayout) findViewById(R.id.lnrLyt_no_data);
		// These lookups are scoped to lnrLyt_no_data, so the ids resolve inside that panel.
		txtVw_title = (CustomFontTextView) lnrLyt_no_data.findViewById(R.id.txtVw_title);
		txtVw_subtitle = (CustomFontTextView) lnrLyt_no_data.findViewById(R.id.txtVw_subtitle);
		btn_one = (Button) lnrLyt_no_data.findViewById(R.id.btn_one);
		btn_one.setOnClickListener(this);
		// This runs last because loading touches every view bound above.
		loadDataIntoUI();
	}

	private void loadDataIntoUI() {
		// The fallback texts are set before parsing and only become visible through
		// loadDefaultText.
		txtVw_title.setText("No offers available right now");
		txtVw_subtitle.setText("You can however consult the best doctors from across India from your mobile!");
		btn_one.setText("View Doctors");
		String response = AppPreferences.getPreAskedQuestionJSON(mContext);
		// A null or empty cache skips parsing and shows the fallback at once.
		if (response != null && response.length() > 0) {
			ValderixLogger.d("PreAskQuestionFragment", "Loading text from preference");
			new ParsResponseTask().execute(response);
		} else {
			ValderixLogger.d("PreAskQuestionFragment", "Loading default text");
			loadDefaultText();
		}
	}

	/**
	 * This will load default text in case there is no banner available
	 */
	private void loadDefaultText() {
		// Hides the list and spinner so only the no-data panel remains.
		scrlVw_offers.setVisibility(View.GONE);
		progBar_loadingData.setVisibility(View.GONE);
		lnrLyt_no_data.setVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(final View v) {
		switch (v.getId()) {
			case R.id.imgVw_close_offers:
				dismiss();
				break;
			// This starts the activity with prime-doctor extras while the dialog stays open.
			case R.id.btn_one:
				final Intent consultationHelpIntent = new Intent(mContext, ConsultationHelpActivity.class);
				consultationHelpIntent.putExtra("extra_consultation_type", "PRM");
				consultationHelpIntent.putExtra("extra_all_prime_docs", true);
				mContext.startActivity(consultationHelpIntent);
				break;
			default:
				break;
		}
	}

	/**
	 * Parse the local response got from preferences
	 */
	private class ParsResponseTask extends AsyncTask<String, Void, String> {

		/**
		 * Written in doInBackground and read in onPostExecute. AsyncTask runs the background step
		 * before the post step, so the value is visible there.
		 */
		List<HBanner> homePageBanners;

		@Override
		protected String doInBackground(final String... params) {
			String response = params[0];
			ObjectMapper mapper = Valderix.getObjectMapper();
			try {
				HDetail hDetail = mapper.readValue(response, HDetail.class);
				homePageBanners = hDetail.hBanners;
			} catch (IOException e) {
				e.printStackTrace();
			}
			// The result is unused, because the banners are passed through the field.
			return null;
		}

		@Override
		protected void onPostExecute(final String s) {
			super.onPostExecute(s);
			if ((homePageBanners != null) && (homePageBanners.size() > 0)) {
				lnrLyt_no_data.setVisibility(View.GONE);
				progBar_loadingData.setVisibility(View.GONE);
				// Existing children are cleared so that only the parsed banners remain.
				lnrLyt_offers.removeAllViews();

				for (final HBanner banner : homePageBanners) {
					ImageView imgVw_banner = new ImageView(mContext);
					// Each banner is full width and 120dp tall with 5dp top and bottom margins,
					// converted to pixels through Utils.dipToPix.
					LinearLayout.LayoutParams vp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Utils.dipToPix(mContext.getResources(), 120));
					int margin = Utils.dipToPix(mContext.getResources(), 5);
					vp.setMargins(0, margin, 0, margin);
					imgVw_banner.setLayoutParams(vp);
					imgVw_banner.setScaleType(ImageView.ScaleType.CENTER_CROP);
					String url = banner.getUrl();
					RavenUtils.loadImageThroughPicasso(mContext, url, imgVw_banner, R.drawable.placeholder_med_500x250);
					// The loop variable is final per iteration, so each image opens its own
					// banner's deep link, tagged "MA-HTB".
					imgVw_banner.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(final View v) {
							DeepLinksUtil.openActivity(banner.getdLink(), mContext, "MA-HTB");
						}
					});
					lnrLyt_offers.addView(imgVw_banner);
				}
			} else {
				loadDefaultText();
			}
		}
	}
}
