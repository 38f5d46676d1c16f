/*
 * Shows the screen that follows posting a question, filling it from the response to a feed
 * request. onCreate and onNewIntent both run getDataFromBundle, which reads the question code,
 * text, gender, age and source from a deep-link query and then from intent extras. They then run
 * getB2PFeed, whose callback calls loadDataIntoUI to add a layout, or open a deep link, chosen by
 * the response type. localyticsMap gathers analytics values (source, type, doctor count, tapped
 * CTA) and is sent in onStop. CTA taps come back through EventBus, which holds this activity only
 * between onStart and onStop.
 */
package com.valderix.core.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valderix.core.Valderix;
import com.valderix.core.apiResponse.B2PFeedsResponse;
import com.valderix.core.control.B2PAdditionalInfoLayout;
import com.valderix.core.control.B2PAutoInfoLayout;
import com.valderix.core.database.DBAdapter;
import com.valderix.core.fragment.B2PDoctorsLayout;
import com.valderix.core.object.CTA;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.im4a.R;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.View.CustomProgressBar;
import com.valderix.im4a.widget.RequestProgressDialog;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class PublicQnASuccessActivity extends BaseActionBarActivity {
	
	ActionBar actionBar;
	ViewGroup actionBarLayout;
	TextView txtVw_actionBarTitle;
    RelativeLayout layoutBackAction;

	LinearLayout lnrLyt_b2p;
	CustomProgressBar progBar_success;
	CustomFontTextView txtVw_bottomCTA;
	CustomFontTextView txtVw_successMessage;
	
	B2PFeedsResponse b2PFeedsResponse;

    Context mContext;
	DBAdapter dbAdapter;
	/**
	 * Analytics source label: set to "DeepLink" when a VIEW data URI is parsed, then replaced if
	 * the extra_source_for_localytics extra is present.
	 */
	String mSourceForLocalytics = "";
	String source = "";
	String mQuestionCode = "";
	String mQuestionString = "";
	/**
	 * Gender and age keep these defaults when the extras are absent; setUpBundle passes them on to
	 * the embedded layouts.
	 */
	String mGender = "male";
	String mAge = "25";
	private EventBus mEventBus;
	private RequestProgressDialog mRequestProgressDialog;
    /**
     * -1 means no "submitTapped" extra was given; only other values are sent as aiFormFilledState.
     */
    private int additionalInfoFormStatus = -1;
	/**
	 * Kept for the whole life of the screen; a later put with the same key replaces the earlier
	 * value.
	 */
	HashMap<String, String> localyticsMap = new HashMap<String, String>();


	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prime_success);
        setUpActionBar();
		setUPUIElements();

		mEventBus = EventBus.getDefault();
        mContext = this;
        dbAdapter = new DBAdapter(this);
        getDataFromBundle();

        // With no connection no request is made, so nothing is added to the container.
        if(RavenUtils.isConnected(this)){
            getB2PFeed();
            // The callbacks hide this spinner on both success and failure.
            progBar_success.setVisibility(View.VISIBLE);
        } 

       AnalyticsManager.triggerInAppMessage("Post Basic Question Submission Launch");
        
        // Runs after getDataFromBundle, so the value is the deep-link or extra source.
        localyticsMap.put("Source", mSourceForLocalytics);
        
    }

	private void setUPUIElements() {
		lnrLyt_b2p = (LinearLayout) findViewById(R.id.lnrLyt_b2p);
		progBar_success = (CustomProgressBar) findViewById(R.id.progBar_success);
		txtVw_bottomCTA = (CustomFontTextView) findViewById(R.id.txtVw_bottomCTA);
		txtVw_successMessage = (CustomFontTextView) findViewById(R.id.txtVw_successMessage);

	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
        try {
			getDataFromBundle();
			if(RavenUtils.isConnected(this)){
				getB2PFeed();
				progBar_success.setVisibility(View.VISIBLE);
			}
		}
		catch(Exception ex){
			ex.printStackTrace();
		}
	}

    /**
     * Query parameters are applied first and extras second, so an extra overrides the query value.
     * For example, data "...?code=A1&message=hi%20doc" sets code "A1" and text "hi doc"; an
     * extra_question_code of "B2" then replaces "A1". Only the code extra must be non-empty to
     * apply; the others apply whenever their key is present.
     */
    private void getDataFromBundle() {
		String action = getIntent().getAction();
		String data = getIntent().getDataString();
        if (Intent.ACTION_VIEW.equals(action) &&  data != null) {
			try {
				getQueryMap(data);
				// Only reached when getQueryMap did not throw.
				mSourceForLocalytics = "DeepLink";
			}
			catch(Exception ex){

			}
        }

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if(bundle.containsKey("extra_question_code") && !TextUtils.isEmpty(bundle.getString("extra_question_code"))) {
                mQuestionCode = bundle.getString("extra_question_code");
            }
            if(bundle.containsKey("extra_question_string")) {
                mQuestionString = bundle.getString("extra_question_string");
            }
            if(bundle.containsKey("extra_gender")) {
                mGender = bundle.getString("extra_gender");
            }
            if(bundle.containsKey("extra_age")) {
                mAge = bundle.getString("extra_age");
            }
            if(bundle.containsKey("extra_source_for_localytics")) {
                mSourceForLocalytics = bundle.getString("extra_source_for_localytics");
            }

            if (bundle.containsKey("submitTapped")) {
                // The reset in the else branch keeps a value from an earlier intent from being
                // sent again.
                additionalInfoFormStatus = bundle.getInt("submitTapped");
            } else {
                additionalInfoFormStatus = -1;
            }
        }
    }

	private void setUpActionBar(){
		actionBar = getSupportActionBar();
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setDisplayShowTitleEnabled(true);
		actionBar.setDisplayUseLogoEnabled(false);
		actionBar.setDisplayHomeAsUpEnabled(true);
		
		LayoutInflater inflator = this.getLayoutInflater();
		actionBarLayout = (ViewGroup) inflator.inflate(R.layout.action_bar_title, null);

		layoutBackAction = (RelativeLayout) actionBarLayout.findViewById(R.id.layoutBackAction);
		// The custom back area behaves like the system back button.
		layoutBackAction.setOnClickListener(v -> onBackPressed());
		txtVw_actionBarTitle = (TextView) actionBarLayout.findViewById(R.id.action_bar_title);
		txtVw_actionBarTitle.setText("Question Posted");

		txtVw_actionBarTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f);
		actionBar.setDisplayShowCustomEnabled(true);
		actionBar.setCustomView(actionBarLayout);
		actionBar.setDisplayShowHomeEnabled(false);
	}
    
    /**
     * Empty code or body are left out of the request; at most 5 results are asked for.
     */
    private void getB2PFeed(){
		Map<String, String> requestParams = new HashMap<>();
		if(!TextUtils.isEmpty(mQuestionCode)) {
            requestParams.put("questionCode", mQuestionCode);
        }
        if (!TextUtils.isEmpty(mQuestionString)) {
            requestParams.put("questionBody", mQuestionString);
        }
		requestParams.put("maxResults", "5");
		 if (additionalInfoFormStatus != -1) {
	            requestParams.put("aiFormFilledState", String.valueOf(additionalInfoFormStatus));
	        }
		Call<B2PFeedsResponse> getB2PFeed = Valderix.getLoganConverterApiService().getB2PFeed(requestParams);
		getB2PFeed.enqueue(new retrofit2.Callback<B2PFeedsResponse>() {
			@Override
			public void onResponse(Call<B2PFeedsResponse> call, Response<B2PFeedsResponse> response) {
				progBar_success.setVisibility(View.GONE);
				if(response.isSuccessful()){
					try {
                        // A body whose status code is not 200 is ignored, leaving the container
                        // empty.
                        if(response.body() != null && response.body().getStatus().getCode() == 200){
							b2PFeedsResponse = response.body();
							loadDataIntoUI();
						}
					}
					catch(Exception ex){
						ex.printStackTrace();
					}
				}
			}

			@Override
			public void onFailure(Call<B2PFeedsResponse> call, Throwable t) {
				progBar_success.setVisibility(View.GONE);
			}
		});
	}

	/**
	 * The title and heading are replaced only when the response gives non-empty text. A type not
	 * listed in the switch adds nothing.
	 */
	private void loadDataIntoUI() {

		if(!TextUtils.isEmpty(b2PFeedsResponse.getBarText()))
			txtVw_actionBarTitle.setText(b2PFeedsResponse.getBarText());
		if(!TextUtils.isEmpty(b2PFeedsResponse.getHeading())){
			txtVw_successMessage.setText(b2PFeedsResponse.getHeading());
			txtVw_successMessage.setVisibility(View.VISIBLE);
		}

		localyticsMap.put("Type", b2PFeedsResponse.getType());
		switch(b2PFeedsResponse.getType()) {
			case "PBF-AINF":
				try {
					// Only the first feed item is shown.
					if(b2PFeedsResponse.getFeed() != null && b2PFeedsResponse.getFeed().size() > 0) {
						B2PAutoInfoLayout b2PAutoInfoLayout = new B2PAutoInfoLayout(mContext, null);
						Bundle bundle = setUpBundle();
						b2PAutoInfoLayout.loadDataIntoView(b2PFeedsResponse.getFeed().get(0), bundle, mQuestionCode, mQuestionString, localyticsMap);
						lnrLyt_b2p.addView(b2PAutoInfoLayout);
					}
				}
				catch(Exception ex){
					ex.printStackTrace();
				}

				break;

			case "PBF-PAID-B2P":
				addDoctorsRows("PBF-PAID-B2P");
				break;

			case "PBF-HF":
				// Acts only when a deep link is given: a toast, then the link is opened and this
				// screen finishes.
				if(!TextUtils.isEmpty(b2PFeedsResponse.getdLink())) {
					RavenUtils.showToast(this, "Your question has been posted. We'll notify you as soon as a doctor responds");
					if(!TextUtils.isEmpty(b2PFeedsResponse.getdLink())) {
						startDeepLinkIntent(b2PFeedsResponse.getdLink());
					}
					else{
						Intent intent = new Intent(this, HomeScreenActivity.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(intent);
					}
				}
				break;

			case "PBF-PROMO-B2P":
				addDoctorsRows("PBF-PROMO-B2P");
				break;

			case "PBF-DCH":
				addDoctorsRows("PBF-DCH");
				break;

			case "PBF-AI-FORM":
				// Builds the additional-info form when the response has that block, passing the
				// question context bundle.
				if(b2PFeedsResponse.getAmBlock() != null){
					B2PAdditionalInfoLayout additionaInfoView = new B2PAdditionalInfoLayout(mContext, null);
					Bundle bundle = setUpBundle();
					additionaInfoView.loadDataIntoUI(b2PFeedsResponse.getAmBlock(), bundle);
					lnrLyt_b2p.addView(additionaInfoView);
				}
				break;
		}
	}

	private void addDoctorsRows(String b2PType){

		// Clearing first keeps repeated responses from stacking doctor lists.
		lnrLyt_b2p.removeAllViews();
		B2PDoctorsLayout b2pDoctorsLayout = new B2PDoctorsLayout(mContext, null);
		if(!TextUtils.isEmpty(mSourceForLocalytics)) {
			b2pDoctorsLayout.setLocalyticsSource(mSourceForLocalytics);
		}
		b2pDoctorsLayout.loadDocsIntoView(b2PFeedsResponse.getFeed(), b2PType, mQuestionCode, mQuestionString);
		lnrLyt_b2p.addView(b2pDoctorsLayout);
		
		// Counts every feed item passed to the layout, e.g. 3 items gives "3".
		localyticsMap.put("No. of Doctors", String.valueOf(b2PFeedsResponse.getFeed().size()));
		
		if(b2PFeedsResponse.getFeedCtas() != null && b2PFeedsResponse.getFeedCtas().size() > 0) {
			final CTA bottomCta = b2PFeedsResponse.getFeedCtas().get(0);
			txtVw_bottomCTA.setVisibility(View.VISIBLE);
			SpannableString spannableString = new SpannableString(bottomCta.getCtaText());
			// Underlines the whole text; for "View more" the span covers 0 to 9.
			spannableString.setSpan(new UnderlineSpan(), 0, bottomCta.getCtaText().length(), 0);
			txtVw_bottomCTA.setText(spannableString);
			txtVw_bottomCTA.setOnClickListener(v -> btnTapped(bottomCta));
		}
		else {
			txtVw_bottomCTA.setVisibility(View.GONE);
		}
	}
	
	private void btnTapped(CTA footerCta) {
		try{
			// Posted with position 0; onEvent records it in the analytics map while this activity
			// is registered.
			EventBus.getDefault().post(new CTATappedEvent(footerCta.getCtaText(), 0));
			// A "DL" type (any case) opens its URL as a deep link; any other type calls the URL as
			// an API and opens the deep link in the reply.
			if(footerCta.getType().equalsIgnoreCase("DL")) {
				startDeepLinkIntent(footerCta.getDUrl());
			}
			else{
				if (!TextUtils.isEmpty(footerCta.getDUrl())) {
					hitDynamicAPI(footerCta.getDUrl());
				}
			}
		}
		catch(Exception ex){

		}
	}

	/**
	 * Posts to the given URL with no parameters. On status code "200" it opens the returned dLink.
	 * The dialog is dismissed on success, error and failure alike.
	 */
	private void hitDynamicAPI(String apiURL) {
		showProgressDialog();
		Map<String, String> extraParams = new HashMap<>();
		Call<String> dynamicAPICall = Valderix.getNonBAseApiService().postActionMessageInput(apiURL, extraParams);
		dynamicAPICall.enqueue(new retrofit2.Callback<String>() {
			@Override
			public void onResponse(Call<String> call, Response<String> response) {
				try {
					if (response.isSuccessful()) {

						JSONObject responseObj = new JSONObject(response.body());
						// optString turns a numeric code into text, so both 200 and "200" match.
						if (responseObj != null && responseObj.getJSONObject("status").optString("code").equals("200")) {
							String deepLink = responseObj.optString("dLink");

							startDeepLinkIntent(deepLink);
						}
					}
					if (mRequestProgressDialog != null && mRequestProgressDialog.isShowing()) {
						mRequestProgressDialog.dismiss();
					}
				}
				catch (Exception ex){
					ex.printStackTrace();
					if (mRequestProgressDialog != null && mRequestProgressDialog.isShowing()) {
						mRequestProgressDialog.dismiss();
					}
				}

			}

			@Override
			public void onFailure(Call<String> call, Throwable t) {
				if(mRequestProgressDialog != null && mRequestProgressDialog.isShowing())
					mRequestProgressDialog.dismiss();
			}
		});
	}

	/**
	 * Created once and reused; not cancelable, so the user waits for the callback to dismiss it.
	 */
	private void showProgressDialog(){
		if(mRequestProgressDialog == null){
			mRequestProgressDialog = new RequestProgressDialog(mContext, "Please wait..", 10001);
			mRequestProgressDialog.setCancelable(false);
		}
		mRequestProgressDialog.show();
	}

	private void startDeepLinkIntent(String deepLink){
		try {
			// Skips empty links and the literal text "null" in any case.
			if(!TextUtils.isEmpty(deepLink) && !deepLink.equalsIgnoreCase("null")) {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink));
				intent.putExtra("extra_source_for_localytics", "Public QnA Success");
				intent.putExtra("qSource", "MA-PBQD");
				intent.putExtra("extra_question_string", mQuestionString);
				intent.putExtra("extra_question_type", "Prime");
				intent.putExtra("extra_question_type", "Prime");
				if(!TextUtils.isEmpty(mQuestionCode)) {
					intent.putExtra(RavenUtils.EXTRA_B2P_LMC_CODE, mQuestionCode);
				}
				// Health-feed links clear the activities above an existing instance of the target.
				if(deepLink.contains("homepage/healthfeed")){
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				}
				// Finishing first keeps this screen out of the back stack.
				finish();
				mContext.startActivity(intent);
			}
		}
		catch(Exception ex){
			ex.printStackTrace();
		}
	}
	
	/**
	 * Question type here is "Basic", while deep-link intents send "Prime".
	 */
	private Bundle setUpBundle() {
		Bundle bundle = new Bundle();
		if(!TextUtils.isEmpty(mQuestionString))
			bundle.putString("extra_question_string", mQuestionString);
		bundle.putString("extra_source_for_localytics", mSourceForLocalytics);
		bundle.putString("extra_question_type", "Basic");
		bundle.putString("qSource", "MA-PBQD");
		if(!TextUtils.isEmpty(mGender))
			bundle.putString("extra_gender", mGender);
		if (!TextUtils.isEmpty(mQuestionCode)) {
            bundle.putString("extra_question_code", mQuestionCode);
        }
        if (!TextUtils.isEmpty(mAge)) {
            bundle.putString("extra_age", mAge);
        }
        return bundle;
	}
	
	/**
	 * Reads only the part after the first '?', splitting pairs on '&' and then '='. Pairs without
	 * a value are skipped, e.g. "a=". A value holding '=' is cut at that sign. "message" is
	 * URI-decoded into the question text; "code" is stored raw. For example
	 * "?message=a%20b&code=X" gives "a b" and "X".
	 */
	public void getQueryMap(String url) {
	    if(url.contains("?")) {
	    	String[] params = url.split("\\?")[1].split("&");
	    	for (String param : params) {
	    		String[] queriesParam = param.split("=");
	    		if(queriesParam.length > 1) {
	    			String name = queriesParam[0];
	    			String value = queriesParam[1];
	    			if(name.equalsIgnoreCase("message"))
	    				mQuestionString = Uri.decode(value);
	    			if(name.equalsIgnoreCase("code"))
		    			mQuestionCode = value;
	    		}
	    	}
	    	
	    }
	}

	@Override
	public void onStart() {
		super.onStart();
		try {
			// The check avoids registering twice when onStart runs again.
			if (!mEventBus.isRegistered(this)) {
				mEventBus.register(this);
			}
		} 
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		try {
			if(mEventBus.isRegistered(this)){
				mEventBus.unregister(this);
			}

			// Sent on every stop with the values gathered so far, so a second stop sends the event
			// again.
			AnalyticsManager.sendLocalyticsEvent("Post Basic Screen Viewed", localyticsMap);
			
			
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * EventBus calls this for each posted CTATappedEvent; each value is prefixed with the feed
	 * type, e.g. "PBF-DCH - 0".
	 */
	public void onEvent(CTATappedEvent ctaTapped) {
		if(ctaTapped != null && localyticsMap != null) {
			localyticsMap.put("CTA Tapped", b2PFeedsResponse.getType() + " - " + ctaTapped.getCtaText());
			localyticsMap.put("Doctor Tapped Index", b2PFeedsResponse.getType() + " - " + String.valueOf(ctaTapped.getPosition()));
		}	
	}

	/**
	 * Event payload carrying the tapped CTA's text and position.
	 */
	public static class CTATappedEvent {
		private String ctaText = "";
		private int position = 0;

		public CTATappedEvent(String text, int position) {
			this.ctaText = text;
			this.position = position;
		}

		public String getCtaText() {
			return ctaText;
		}

		public int getPosition() {
			return position;
		}

	}

}
