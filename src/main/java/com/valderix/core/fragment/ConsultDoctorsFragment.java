/*
 * Shows a paged list of doctors fetched ten at a time from a remote service, filtered by
 * speciality and city, with an optional sponsored header list. onCreate reads the arguments and
 * starts the first fetch. The Retrofit callback hands a successful body to manageParsedResponse,
 * which splits the profiles on a background executor. It then posts back to the main thread to
 * append them to mSuggestedDocs and mSponseredDocs and redraw through loadDataIntoUI. onLoadMore
 * moves api_start_count on by ten for the next page, while refreshUI clears both lists, resets the
 * offset and raises mRequestGeneration so replies to older requests are dropped.
 */
package com.valderix.core.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valderix.core.Valderix;
import com.valderix.core.activity.RedeemCoupounActivity;
import com.valderix.core.adapter.ConsultDoctorsAdapter;
import com.valderix.core.apiResponse.ConsultOnlineDoctorsResponse;
import com.valderix.core.dialog.KnowMoreDialog;
import com.valderix.core.qna.InviteDocToValderixActivity;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.ValderixLogger;
import com.valderix.core.utils.PhxConstants;
import com.valderix.im4a.R;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.LoadMoreCallbacks;
import com.valderix.im4a.Utils.PreCachingLayoutManager;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.View.BaseFragment;
import com.valderix.im4a.View.CustomProgressBar;
import com.valderix.im4a.executor.DefaultExecutorSupplier;
import com.valderix.im4a.object.MinDoctorProfileSRO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConsultDoctorsFragment extends BaseFragment implements View.OnClickListener, LoadMoreCallbacks {

	/**
	 * These views are looked up in setUpUIElements and stay null until onCreateView has run.
	 */
	View rootView;
	LinearLayout lnrLyt_no_data;
	CustomFontTextView txtVw_title, txtVw_subtitle;
	ImageView imgVw;
	Button btn_one, btn_two;
	TextView txtVw_cantFindDoc;
	CustomProgressBar progBar_suggestedDoc;
	RecyclerView lstVw_suggestedDocs;
	Context mContext;

	CustomFontTextView txtVw_help;
	ConsultDoctorsAdapter mAdapter;

	/**
	 * True while a next-page request is in flight. When it is set, loadDataIntoUI skips the scroll
	 * to the top and then clears it, and onFailure uses it to undo the offset step.
	 */
	private boolean isLoadMore;

	/**
	 * Offset sent as the "start" parameter, moving in steps of ten: 0, 10 and 20 for the first
	 * three pages, and back by ten when a next page fails.
	 */
	int api_start_count = 0;

	/** Raised by refreshUI so that responses to earlier requests are ignored. */
	private int mRequestGeneration;

	// Analytics data
	String mSpecialityName = "";
	String mPromoCode = "";
	String mSourceForLocalytics = "Prime";
	/**
	 * Event attributes shared by onCreate, refreshUI and onStop; onStop adds Result and Specialty
	 * before sending.
	 */
	HashMap<String, String> localyticsMap = new HashMap<String, String>();
	String source = "MA-SSD";

	// local field
	boolean isResultCame = false;
	/**
	 * When this is empty, fetchPrepaidDoctors falls back to the last known location name from
	 * preferences.
	 */
	private String mCityName;
	private boolean isSpeciality;

	/** RecyclerView LayoutManager */
	PreCachingLayoutManager mLayoutManager;
	/**
	 * Gate for onLoadMore. Set from the last page's size (ten or more profiles means more may
	 * exist), cleared when a page is requested, and set again when that page fails.
	 */
	boolean mLoadMore;

	/**
	 * Both lists accumulate across pages and are cleared only in refreshUI; the adapter is built
	 * on mSuggestedDocs itself.
	 */
	ArrayList<MinDoctorProfileSRO> mSuggestedDocs = new ArrayList<MinDoctorProfileSRO>();
	ArrayList<MinDoctorProfileSRO> mSponseredDocs = new ArrayList<MinDoctorProfileSRO>();
	Bundle mBundle;

	/**
	 * Logs and triggers the in-app message each time the page becomes visible, not when it is
	 * hidden.
	 */
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser) {
			ValderixLogger.d("Prime Doctors List Launch");
			AnalyticsManager.triggerInAppMessage("Prime Doctors List Launch");
		}
	}

	/**
	 * The first fetch starts here, before any view exists, so its reply can arrive first;
	 * isResultCame and onActivityCreated cover that order.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = getActivity();

		getDataFromBundle(getArguments());

		// Analytics data
		if (!localyticsMap.containsKey("Source")) {
			localyticsMap.put("Source", mSourceForLocalytics);
		}
		localyticsMap.put("Type", "SSD");
		// When offline, no request is sent and the progress bar shown by onCreateView stays up.
		if (RavenUtils.isConnected(getActivity())) {
			fetchPrepaidDoctors();
		}
	}

	/**
	 * Also reads the host activity's intent. Each argument key is read only when present, so
	 * missing keys leave the field defaults.
	 */
	private void getDataFromBundle(Bundle arguments) {
		if (getActivity().getIntent().getExtras() != null && getActivity().getIntent().getExtras().containsKey("extra_is_deeplink")) {
			localyticsMap.put("Source", "DeepLink");
		}

		Bundle bundle = arguments;
		if (bundle != null) {
			mBundle = bundle;

			if (mBundle.containsKey(PhxConstants.EXTRA_SPECIALITY_NAME)) {
				mSpecialityName = mBundle.getString(PhxConstants.EXTRA_SPECIALITY_NAME);
			}

			if (mBundle.containsKey("extra_source_for_localytics")) {
				mSourceForLocalytics = mBundle.getString("extra_source_for_localytics");
			}

			if (mBundle.containsKey("qSource")) {
				source = mBundle.getString("qSource");
			}

			if (mBundle.containsKey(RedeemCoupounActivity.EXTRA_PROMO_CODE)) {
				mPromoCode = mBundle.getString(RedeemCoupounActivity.EXTRA_PROMO_CODE);
			}

			if (getArguments().containsKey(RavenUtils.EXTRA_IS_SPECIALITY)) {
				isSpeciality = getArguments().getBoolean(RavenUtils.EXTRA_IS_SPECIALITY);
			}

			if (bundle.containsKey("cityName"))
				mCityName = bundle.getString("cityName");

		}

	}

	/**
	 * Re-runs the search from page one with a new speciality and/or city. Keys absent from bundle
	 * keep their previous values, and any exception inside is caught and ignored.
	 */
	public void refreshUI(Bundle bundle) {
		try {

			// Extract source for localytics
			localyticsMap.put("Source", "Filter");

			if (bundle.containsKey(PhxConstants.EXTRA_SPECIALITY_NAME))
				mSpecialityName = bundle.getString(PhxConstants.EXTRA_SPECIALITY_NAME);
			if (bundle.containsKey("cityName"))
				mCityName = bundle.getString("cityName");

			localyticsMap.put("Specialty", mSpecialityName);

			// resetting loadmore count
			api_start_count = 0;
			// Raising the generation before fetching makes requests already in flight, and results
			// they have already posted, return without touching the lists.
			mRequestGeneration++;
			isLoadMore = false;
			lnrLyt_no_data.setVisibility(View.GONE);
			// The list is hidden and progress shown until the new reply is drawn.
			lstVw_suggestedDocs.setVisibility(View.INVISIBLE);
			progBar_suggestedDoc.setVisibility(View.VISIBLE);
			mSuggestedDocs.clear();
			mSponseredDocs.clear();

			// Check if internet is connected
			if (RavenUtils.isConnected(getActivity())) {

				// Fetch suggested doctors list
				fetchPrepaidDoctors();
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Draws results that arrived while the fragment had no view.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (isResultCame) {
			loadDataIntoUI();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(2130903212, container, false);
		// Populate UI Element
		setUpUIElements();

		progBar_suggestedDoc.setVisibility(View.VISIBLE);

		// loadDataIntoUI reads this manager's first fully visible position to decide on scrolling
		// back to the top.
		mLayoutManager = new PreCachingLayoutManager(getActivity());
		mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		lstVw_suggestedDocs.setLayoutManager(mLayoutManager);

		return rootView;
	}

	private void setUpUIElements() {
		txtVw_help = (CustomFontTextView) rootView.findViewById(R.id.txtVw_help);
		lnrLyt_no_data = (LinearLayout) rootView.findViewById(R.id.lnrLyt_no_data);
		txtVw_title = (CustomFontTextView) rootView.findViewById(R.id.txtVw_title);
		txtVw_subtitle = (CustomFontTextView) rootView.findViewById(R.id.txtVw_subtitle);
		imgVw = (ImageView) rootView.findViewById(R.id.imgVw);
		btn_one = (Button) rootView.findViewById(R.id.btn_one);
		btn_two = (Button) rootView.findViewById(R.id.btn_two);

		txtVw_cantFindDoc = (TextView) rootView.findViewById(R.id.txtVw_cantFindDoc);
		lstVw_suggestedDocs = (RecyclerView) rootView.findViewById(R.id.lstVw_suggestedDocs);
		progBar_suggestedDoc = (CustomProgressBar) rootView.findViewById(R.id.progBar_suggestedDoc);
		txtVw_cantFindDoc.setOnClickListener(this);
		txtVw_help.setOnClickListener(this);

		// adding animation to lstVw_suggestedDocs
		final Animation anim = AnimationUtils.loadAnimation(getActivity(), 2130968615);
		lstVw_suggestedDocs.startAnimation(anim);
	}

	/** Update UI */
	final void loadDataIntoUI() {
		// Returns without touching views or resetting isLoadMore while the fragment has no
		// view. The lists keep the data.
		if (getView() == null)
			return;

		// show No data
		if (!((mSuggestedDocs != null && mSuggestedDocs.size() != 0) || (mSponseredDocs != null && mSponseredDocs.size() != 0))) {
			lnrLyt_no_data.setVisibility(View.VISIBLE);
			lnrLyt_no_data.setVisibility(View.VISIBLE);
			txtVw_title.setText("No Doctors Found");
			txtVw_subtitle.setText("We are adding more doctors to serve you better. Please check back later.");
			btn_one.setVisibility(View.GONE);
			btn_two.setVisibility(View.GONE);
		} else {
			lnrLyt_no_data.setVisibility(View.GONE);
		}

		progBar_suggestedDoc.setVisibility(View.GONE);
		lstVw_suggestedDocs.setVisibility(View.VISIBLE);
		// Written before the adapter is built because the adapter receives mBundle.
		mBundle.putInt("searchResult_fragmentTye", 0);

		// The adapter is created once; later calls push the same lists again and notify a full
		// change.
		if (mAdapter == null) {

			mAdapter = new ConsultDoctorsAdapter(getActivity(), isSpeciality, mBundle, mSuggestedDocs, this);
			if (mSponseredDocs != null && mSponseredDocs.size() > 0) {
				mAdapter.setSponseredHeader(mSponseredDocs);
			}

			if (mSuggestedDocs != null) {
				mAdapter.setSuggestedDocs(mSuggestedDocs);
			}

			lstVw_suggestedDocs.setAdapter(mAdapter);
		} else {
			if (mSponseredDocs != null && mSponseredDocs.size() > 0) {
				mAdapter.setSponseredHeader(mSponseredDocs);
			}
			if (mSuggestedDocs != null) {
				mAdapter.setSuggestedDocs(mSuggestedDocs);
			}
			mAdapter.notifyDataSetChanged();
		}

		// A fresh search scrolls to the top unless the first item is already fully visible. The
		// method returns -1 when no item is fully visible, which also triggers the scroll.
		if (!isLoadMore) {
			int lastScrolledPosition = mLayoutManager.findFirstCompletelyVisibleItemPosition();

			if (lastScrolledPosition != 0 && mAdapter.getItemCount() > 0) {
				lstVw_suggestedDocs.smoothScrollToPosition(0);
			}
		}
		// Cleared so the next draw counts as a fresh search.
		isLoadMore = false;
	}

	@Override
	public void onClick(View v) {
		try {
			switch (v.getId()) {
			case R.id.txtVw_help:
				KnowMoreDialog knowMordeDialog = new KnowMoreDialog(getActivity());
				knowMordeDialog.show();
				// This local map shadows the field, so the event carries only Source and Screen.
				HashMap<String, String> localyticsMap = new HashMap<String, String>();
				localyticsMap.put("Source", mSourceForLocalytics);
				localyticsMap.put("Screen", "Consult Online");
				AnalyticsManager.sendLocalyticsEvent("Consult assurance Banner Tapped", localyticsMap);
				break;

			case R.id.txtVw_cantFindDoc:
				Intent intent = new Intent(getActivity(), InviteDocToValderixActivity.class);
				startActivity(intent);
				break;
			default:
				break;
			}
		} catch (Exception e) {

		}
	}

	@Override
	public void onStop() {
		super.onStop();
		try {
			/** Sending analytics data */
			if (mSuggestedDocs != null && mSuggestedDocs.size() > 0) {
				// Result counts the suggested doctors loaded so far, or -1 when there are none;
				// two full pages give 20.
				localyticsMap.put("Result", String.valueOf(mSuggestedDocs.size()));
			} else {
				localyticsMap.put("Result", String.valueOf(-1));
			}

			localyticsMap.put("Specialty", mSpecialityName);

			ValderixLogger.d(" Doctors Localytics Map", localyticsMap.toString());
			AnalyticsManager.sendLocalyticsEvent("Choose a Doctor Viewed", localyticsMap);
			AppPreferences.setConsultOnlineFirstTime(mContext);

		} catch (Exception e) {

		}
	}

	/**
	 * Sends one page request: "start" is the current offset and the page size is fixed at ten.
	 */
	void fetchPrepaidDoctors() {
		Map<String, String> requestParams = new HashMap<>();

		requestParams.put("start", String.valueOf(api_start_count));
		requestParams.put("maxResults", String.valueOf(10));

		// Speciality is skipped when empty or the text "null". "Dietitian" is rewritten and stored
		// back in the field, so later requests and analytics use the rewritten name.
		if (!TextUtils.isEmpty(mSpecialityName) && !mSpecialityName.equalsIgnoreCase("null")) {

			if (mSpecialityName.equalsIgnoreCase("Dietitian")) {
				mSpecialityName = "Dietitian/Nutritionist";
			}
			requestParams.put("speciality", mSpecialityName);
		}
		if (!TextUtils.isEmpty(mCityName)) {
			requestParams.put("city", mCityName);
		} else if (!TextUtils.isEmpty(AppPreferences.getLastKnownSmallLocationName(getActivity()))) {
			requestParams.put("city", AppPreferences.getLastKnownSmallLocationName(getActivity()));
		}
		Call<ConsultOnlineDoctorsResponse> doctorsApi = Valderix.getLoganConverterApiService().getPrepaidDoctors(requestParams);
		// Captures the generation at send time so the callbacks can tell whether a newer search
		// has replaced this one.
		final int generation = mRequestGeneration;

		doctorsApi.enqueue(new Callback<ConsultOnlineDoctorsResponse>() {

			@Override
			public void onResponse(Call<ConsultOnlineDoctorsResponse> call, Response<ConsultOnlineDoctorsResponse> response) {

				try {

					// Only an HTTP success whose body status is 200 is parsed. onFailure hides
					// the progress bar and lets paging retry.
					if (generation == mRequestGeneration && response.isSuccessful() && response.body().getStatus().getCode() == 200) {
						manageParsedResponse(response.body());
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}

			@Override
			public void onFailure(Call<ConsultOnlineDoctorsResponse> call, Throwable t) {
				if (generation != mRequestGeneration)
					return;
				// A failed next page only steps back, so the next scroll asks for it again; redrawing
				// the list here would ask for it at once, and again on every failure.
				if (isLoadMore) {
					api_start_count = api_start_count - 10;
					mLoadMore = true;
					isLoadMore = false;
				} else {
					// A failed first page draws the current lists, which shows the no-data layout
					// when they are empty.
					loadDataIntoUI();
				}
			}
		});
	}

	/**
	 * Splits the response off the main thread and applies it on the main thread, so the shared
	 * lists and flags change only there.
	 */
	@SuppressLint("NewApi")
	private void manageParsedResponse(final ConsultOnlineDoctorsResponse docSearchResponse) {

		final int generation = mRequestGeneration;
		DefaultExecutorSupplier.getInstance().forBackgroundTasks().execute(new Runnable() {

			@Override
			public void run() {

				if (docSearchResponse != null && docSearchResponse.getStatus().getCode() == 200) {
					final ArrayList<MinDoctorProfileSRO> suggestedDocs = new ArrayList<MinDoctorProfileSRO>();
					final ArrayList<MinDoctorProfileSRO> sponseredDocs = new ArrayList<MinDoctorProfileSRO>();
					// Stays null when the response has no profiles, so mLoadMore keeps its value,
					// which is false after onLoadMore.
					final Boolean[] loadMore = new Boolean[1];
					try {
						// Add all docSearchResponse Items the previous Array List
						if (docSearchResponse.getData().getMinUserProfileSROs() != null && docSearchResponse.getData().getMinUserProfileSROs().size() > 0) {

							// A full page of ten or more means another may follow; 7 profiles set
							// it false and end paging.
							loadMore[0] = (docSearchResponse.getData().getMinUserProfileSROs().size() >= 10) ? true : false;

							for (int i = 0; i < docSearchResponse.getData().getMinUserProfileSROs().size(); i++) {
								MinDoctorProfileSRO minDocSRO = docSearchResponse.getData().getMinUserProfileSROs().get(i);
								try {
									// Doctors listed as "SD" are left out of the suggested list
									if (!(TextUtils.isEmpty(minDocSRO.getListingType()) || !minDocSRO.getListingType().equalsIgnoreCase("SD"))) {

									} else {
										// Profiles with an empty or any other listing type are
										// kept, in response order.
										suggestedDocs.add(minDocSRO);
									}
								} catch (Exception ex) {
									ex.printStackTrace();
								}

							}
						}

						/** Adapt Speconsered header doctors */
						if (docSearchResponse.getData().getListingMinUserProfileSROs() != null && docSearchResponse.getData().getListingMinUserProfileSROs().size() > 0) {
							sponseredDocs.addAll(docSearchResponse.getData().getListingMinUserProfileSROs());
						}
					} catch (Exception ex) {
						ex.printStackTrace();
					}

					new Handler(Looper.getMainLooper()).post(() -> {
						// Drops results when refreshUI started a newer search during the
						// background work.
						if (generation != mRequestGeneration)
							return;
						if (loadMore[0] != null)
							mLoadMore = loadMore[0];
						mSuggestedDocs.addAll(suggestedDocs);
						mSponseredDocs.addAll(sponseredDocs);
						// Lets onActivityCreated draw these results if the view was not ready yet.
						isResultCame = true;
						loadDataIntoUI();
					});
				}
			}
		});

	}

	@Override
	public void onLoadMore() {
		if (mLoadMore && RavenUtils.isConnected(getActivity())) {
			// Cleared before the request so repeated scroll callbacks cannot fetch the same page
			// twice. It becomes true again when a page returns at least 10 profiles or fails.
			mLoadMore = false;
			isLoadMore = true;
			// Moves to the next page, such as from start 10 to 20; onFailure steps it back if the
			// request fails.
			api_start_count = api_start_count + 10;
			fetchPrepaidDoctors();
		}
	}
}
