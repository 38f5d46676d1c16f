/*
 * Shows a screen for sharing a plain-text invitation through any installed app that accepts
 * ACTION_SEND. onCreate works out the share type from a deep link or an intent extra, then builds
 * the action bar and views. It queries the package manager for sharing apps, putting known
 * messaging and social apps first, and binds them to a grid capped at six items until See More is
 * tapped. The post-basic type fetches its share config from the API and shows a loading state
 * until loadDataIntoUI runs; other types parse a config cached in preferences. Tapping a grid item
 * logs an analytics event and sends the chosen message straight to that app's activity.
 */
package com.valderix.core.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.collection.ArrayMap;

import com.bluelinelabs.logansquare.LoganSquare;
import com.valderix.core.Valderix;
import com.valderix.core.apiResponse.ShareDetailResponse;
import com.valderix.core.control.ExpandableGridView;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.AppPreferences;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.phoenix.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import dagger.hilt.android.AndroidEntryPoint;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@AndroidEntryPoint
public class ShareAppActivity extends Hilt_ShareAppActivity implements
		AdapterView.OnItemClickListener {
	Context mContext;
	String title, description, imageURL, socialShareMsg, twitterShareMsg,
			referralCode;
	ImageView imgVw_banner;
	RelativeLayout relLyt_sharevia, layoutBackAction, relLyt_banner;
	CustomFontTextView txtVw_title, txtVw_refCode, txtVw_yourCode,
			txtVw_description, txtVw_seeMore, txtVw_goToHealthFeed,
			txtVw_actionBarTitle;
	ViewGroup actionBarLayout;
	ActionBar actionBar;
	ExpandableGridView grdVw_apps;
	AppListAdapter mAdapter;
	/**
	 * False until See More is tapped, and read by AppListAdapter.getCount to decide whether the
	 * grid is capped.
	 */
	boolean isGridViewExpanded;
	/**
	 * Filled once by fetchAllSharingApps. The adapter and onItemClick both index into it by grid
	 * position, so its order must not change after the adapter is bound.
	 */
	List<ResolveInfo> mResInfo = new ArrayList<ResolveInfo>();
	View vw_divider;
	LinearLayout lnrLyt_success;
	ProgressBar progBar_share;
	/**
	 * Intent extra key; an int value under it overrides any type taken from a deep link.
	 */
	public static String EXTRA_SHARE_TYPE = "shareType";
	public static int SHARE_TYPE_APP_SHARE = 1;
	public static int SHARE_TYPE_CAMPAIGN_SHARE = 2;
	public static int SHARE_TYPE_POST_BASIC = 3;
	/**
	 * Stays 0 when neither a deep link nor the extra sets it, which every branch treats like the
	 * non-post-basic types.
	 */
	int mShareType;
	// Local Share source
	String mSourceForLocalytics;
	/**
	 * Holds at most the Source attribute for the viewed event.
	 */
	private ArrayMap<String, String> localyticsMap = new ArrayMap<String, String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_share_app);
		mContext = this;
		// Must run before the branch below, because it sets mShareType.
		getDataFromBundle();
		setUpActionBar();
		setUpUIElements();
		// Fills mResInfo before the adapter exists, so the first getCount sees the whole list.
		fetchAllSharingApps();
		mAdapter = new AppListAdapter(mContext);
		grdVw_apps.setAdapter(mAdapter);
		grdVw_apps.setOnItemClickListener(this);
		// Default messages for both targets. parseShareConfigResponse runs after this line in both
		// branches, since the API callback is asynchronous, so it can replace them.
		socialShareMsg = twitterShareMsg = getResources().getString(
				R.string.app_share_text);
		RavenUtils.setElevation(lnrLyt_success, 12, this);
		// Post-basic starts with the banner, grid and See More hidden and the progress bar shown,
		// until the network callback calls loadDataIntoUI.
		if (mShareType == SHARE_TYPE_POST_BASIC) {
			getShareConfig();
			lnrLyt_success.setVisibility(View.VISIBLE);
			progBar_share.setVisibility(View.VISIBLE);
			relLyt_banner.setVisibility(View.GONE);
			relLyt_sharevia.setVisibility(View.GONE);
			grdVw_apps.setVisibility(View.GONE);
			txtVw_seeMore.setVisibility(View.GONE);
			vw_divider.setVisibility(View.GONE);
		} else {
			// When the cached JSON is empty or fails to parse, loadDataIntoUI is never called and
			// the layout's own text and visibility stay.
			String response = AppPreferences.getShareConfig(mContext);
			if (!TextUtils.isEmpty(response)) {
				try {
					ShareDetailResponse.Data.ShareDetail sd = LoganSquare
							.parse(response,
									ShareDetailResponse.Data.ShareDetail.class);
					parseShareConfigResponse(sd);
					loadDataIntoUI();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

	}

	private void getDataFromBundle() {
		Intent intent = getIntent();
		String action = intent.getAction();
		Uri data = intent.getData();

		// The type comes from a substring match on the whole URI. For example, ...?type=pb gives
		// SHARE_TYPE_POST_BASIC, type=campaign gives the campaign type, and anything else gives
		// app share.
		if (Intent.ACTION_VIEW.equals(action) && data != null) {

			try {
				String query = data.toString();
				if (query.contains("type=pb")) {
					mShareType = SHARE_TYPE_POST_BASIC;
				} else if (query.contains("type=campaign")) {
					mShareType = SHARE_TYPE_CAMPAIGN_SHARE;
				} else {
					mShareType = SHARE_TYPE_APP_SHARE;
				}
				mSourceForLocalytics = "DeepLink";
			} catch (Exception ex) {
			}
		}
		// Checked after the deep link, so an explicit extra wins; the same holds for the source
		// extra below.
		if (intent.hasExtra(EXTRA_SHARE_TYPE))
			mShareType = intent.getIntExtra(EXTRA_SHARE_TYPE, SHARE_TYPE_APP_SHARE);
		if (intent.hasExtra("extra_source_for_localytics")) {
			mSourceForLocalytics = intent
					.getStringExtra("extra_source_for_localytics");
		}

		if (!TextUtils.isEmpty(mSourceForLocalytics)) {
			localyticsMap.put("Source", mSourceForLocalytics);
		}
		// Sent on every onCreate, with an empty map when no source is known.
		AnalyticsManager.sendLocalyticsEvent(this, localyticsMap,
				"Share App Viewed");

	}

	private void setUpActionBar() {
		actionBar = getSupportActionBar();
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setDisplayShowTitleEnabled(true);
		actionBar.setDisplayUseLogoEnabled(false);
		actionBar.setDisplayHomeAsUpEnabled(true);
		// A custom view replaces the default title, and its back area calls onBackPressed.
		actionBarLayout = (ViewGroup) getLayoutInflater().inflate(
				R.layout.action_bar_doctor_select, null);
		layoutBackAction = (RelativeLayout) actionBarLayout
				.findViewById(R.id.action_bar_relative_back);
		layoutBackAction.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		txtVw_actionBarTitle = (CustomFontTextView) actionBarLayout
				.findViewById(R.id.action_bar_title);
		txtVw_actionBarTitle.setText(getString(R.string.share_app));
		actionBar.setDisplayShowCustomEnabled(true);
		actionBar.setCustomView(actionBarLayout);
		actionBar.setDisplayShowHomeEnabled(false);
	}

	private void setUpUIElements() {
		imgVw_banner = (ImageView) findViewById(R.id.imgVw_banner);
		relLyt_sharevia = (RelativeLayout) findViewById(R.id.relLyt_sharevia);
		progBar_share = (ProgressBar) findViewById(R.id.progBar_share);
		lnrLyt_success = (LinearLayout) findViewById(R.id.lnrLyt_success);
		relLyt_banner = (RelativeLayout) findViewById(R.id.relLyt_banner);
		txtVw_seeMore = (CustomFontTextView) findViewById(R.id.txtVw_seeMore);
		txtVw_goToHealthFeed = (CustomFontTextView) findViewById(R.id.txtVw_goToHealthFeed);
		txtVw_title = (CustomFontTextView) findViewById(R.id.txtVw_title);
		txtVw_refCode = (CustomFontTextView) findViewById(R.id.txtVw_refCode);
		txtVw_yourCode = (CustomFontTextView) findViewById(R.id.txtVw_yourCode);
		txtVw_description = (CustomFontTextView) findViewById(R.id.txtVw_description);
		vw_divider = findViewById(R.id.vw_divider);
		grdVw_apps = (ExpandableGridView) findViewById(R.id.grdVw_apps);
		// This is separate from isGridViewExpanded, which alone decides how many items the adapter
		// reports.
		grdVw_apps.setExpanded(true);
		grdVw_apps.setFocusable(false);
		// Underlines the link's text from the layout across its full length.
		SpannableString ss = new SpannableString(txtVw_goToHealthFeed.getText()
				.toString());
		ss.setSpan(new UnderlineSpan(), 0, txtVw_goToHealthFeed.getText()
				.toString().length(), 0);
		txtVw_goToHealthFeed.setText(ss);

		// Hides itself and the divider, then makes the adapter report every app.
		txtVw_seeMore.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				txtVw_seeMore.setVisibility(View.GONE);
				vw_divider.setVisibility(View.GONE);
				isGridViewExpanded = true;
				mAdapter.notifyDataSetChanged();
			}
		});
		txtVw_goToHealthFeed.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// CLEAR_TOP returns to a home activity already in the stack, and tab index 1 is
				// passed as extra_tab_info.
				Intent intent = new Intent(mContext, HomeScreenActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.putExtra("extra_tab_info", 1);
				startActivity(intent);

			}
		});
	}

	private void getShareConfig() {
		ArrayMap<String, String> map = new ArrayMap<String, String>();
		// Retrofit on Android delivers enqueue callbacks on the main thread, so the callback can
		// touch views directly.
		map.put("type", "PB");
		Valderix.getApiService().getShareConfig(map)
				.enqueue(new Callback<ShareDetailResponse>() {
					@Override
					public void onResponse(Call<ShareDetailResponse> call,
							Response<ShareDetailResponse> response) {
						try {
							// The config is taken only from a successful HTTP response whose body
							// status code is 200. In every other case, and on failure, the
							// content is shown with the resource defaults.
							if (response.isSuccessful()) {
								ShareDetailResponse shareDetailResponse = response
										.body();
								if (shareDetailResponse != null) {
									int statuCode = shareDetailResponse
											.getStatus().getCode();
									if (statuCode == 200) {
										parseShareConfigResponse(shareDetailResponse.data.shareDetail);
									}
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
						// Outside the try so that the loading state ends whatever the response
						// held.
						loadDataIntoUI();
					}

					@Override
					public void onFailure(Call<ShareDetailResponse> call,
							Throwable t) {
						loadDataIntoUI();
					}
				});
	}

	private void loadDataIntoUI() {
		vw_divider.setVisibility(View.VISIBLE);
		relLyt_sharevia.setVisibility(View.VISIBLE);
		relLyt_banner.setVisibility(View.VISIBLE);
		// Post-basic keeps the success panel and reveals the home link; other types hide the
		// panel.
		if (mShareType == SHARE_TYPE_POST_BASIC) {
			txtVw_goToHealthFeed.setVisibility(View.VISIBLE);
		} else {
			lnrLyt_success.setVisibility(View.GONE);
		}
		progBar_share.setVisibility(View.GONE);
		grdVw_apps.setVisibility(View.VISIBLE);
		txtVw_seeMore.setVisibility(View.VISIBLE);
		progBar_share.setVisibility(View.GONE);
		// Each field is applied only when it is non-empty and not the literal text "null".
		// Otherwise the layout's text stays, except for the referral views, which are hidden.
		if (!TextUtils.isEmpty(referralCode)
				&& !referralCode.equalsIgnoreCase("null")) {
			txtVw_refCode.setVisibility(View.VISIBLE);
			txtVw_yourCode.setVisibility(View.VISIBLE);
			txtVw_refCode.setText(referralCode);
		} else {
			txtVw_refCode.setVisibility(View.GONE);
			txtVw_yourCode.setVisibility(View.GONE);
		}
		if (!TextUtils.isEmpty(title) && !title.equalsIgnoreCase("null"))
			txtVw_title.setText(title);
		if (!TextUtils.isEmpty(description)
				&& !description.equalsIgnoreCase("null"))
			txtVw_description.setText(description);
		if (!TextUtils.isEmpty(imageURL)
				&& !imageURL.equalsIgnoreCase("null")) {
			// Without a usable URL the banner keeps its layout image.
			RavenUtils.loadImageThroughPicasso(mContext, imageURL,
					imgVw_banner, R.drawable.bg_share_app);
		}
	}
	/**
	 * Grid adapter over mResInfo. getItem and getItemId just return the position, so onItemClick
	 * resolves clicks by indexing mResInfo.
	 */
	private class AppListAdapter extends BaseAdapter {
		private LayoutInflater mInflater;

		public AppListAdapter(Context context) {
			mInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			if (isGridViewExpanded) {
				return mResInfo.size();
			} else {
				// Collapsed grid shows at most six apps
				if (mResInfo.size() > 5) {
					// For example, 9 apps collapsed gives 6 and expanded gives 9, while 4 apps
					// gives 4 either way.
					return 6;
				} else {
					return mResInfo.size();
				}
			}
		}

		@Override
		@SuppressLint("NewApi")
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// Each row is inflated once, and its views are cached in a ViewHolder tag for reuse.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = mInflater.inflate(R.layout.row_apps, null);
				holder.appName = (TextView) convertView
						.findViewById(R.id.txtVw_name);
				holder.appIcon = (ImageView) convertView
						.findViewById(R.id.imgVw_person);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// Label and icon are loaded from the package manager on every bind. If this throws, a
			// recycled row keeps its earlier content.
			try {
				ResolveInfo ri = mResInfo.get(position);
				String appName = String.valueOf(ri.activityInfo
						.loadLabel(mContext.getPackageManager()));
				holder.appName.setText(appName);
				// setBackground is the call the NewApi lint suppression covers.
				holder.appIcon.setBackground(ri.activityInfo
						.loadIcon(mContext.getPackageManager()));
			} catch (Exception ex) {
			}
			return convertView;
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		class ViewHolder {
			TextView appName;
			ImageView appIcon;
		}
	}

	private void parseShareConfigResponse(
			ShareDetailResponse.Data.ShareDetail sd) {
		// Overwrites the title, description, image and both messages with whatever the config
		// holds, including null. The referral code is replaced only by a non-empty value. A null
		// sd throws on the first read, before any field changes.
		try {
			title = sd.h;
			description = sd.desc;
			imageURL = sd.i;
			this.socialShareMsg = sd.shareMsg;
			this.twitterShareMsg = sd.tShareMsg;
			if (!TextUtils.isEmpty(sd.refCode)) {
				referralCode = sd.refCode;
			}
		} catch (Exception ex) {
		}
	}

	/**
	 * Fetches all the apps which supports sending data
	 *
	 */
	private void fetchAllSharingApps() {
		// Mirrors the intent onItemClick sends (ACTION_SEND, text/plain), so each listed activity
		// can accept it.
		Intent sendIntent = new Intent(Intent.ACTION_SEND);
		sendIntent.setType("text/plain");
		sendIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(
				R.string.app_share_text));
		sendIntent.putExtra(Intent.EXTRA_SUBJECT, "");
		PackageManager pm = getPackageManager();
		List<ResolveInfo> activityList = pm.queryIntentActivities(sendIntent, 0);
		List<ResolveInfo> priorityApps = new ArrayList<ResolveInfo>();
		List<ResolveInfo> moreApps = new ArrayList<ResolveInfo>();
		// Well-known messaging and social apps are listed first
		for (int i = 0; i < activityList.size(); i++) {
			String appName = String.valueOf(activityList.get(i).activityInfo
					.loadLabel(pm));
			Log.d("appName", appName);
			// Matching is on the visible label and ignores case, so an app shown under another
			// label goes to moreApps. Within each group the package manager's order is kept.
			if (appName.equalsIgnoreCase("Whatsapp")
					|| appName.equalsIgnoreCase("Facebook")
					|| appName.equalsIgnoreCase("Twitter")
					|| appName.equalsIgnoreCase("Hangouts")
					|| appName.equalsIgnoreCase("Gmail")
					|| appName.equalsIgnoreCase("Messaging")
					|| appName.equalsIgnoreCase("Messenger"))
				priorityApps.add(activityList.get(i));
			else
				moreApps.add(activityList.get(i));
		}
		// Appends rather than replaces, so each call adds the full list again; onCreate calls it
		// once.
		mResInfo.addAll(priorityApps);
		mResInfo.addAll(moreApps);

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		try {
			ResolveInfo selectedResolveInfo = mResInfo.get(position);
			// The label, not the package name, is what gets logged and compared to pick the
			// Twitter message.
			String selectedPackage = String.valueOf(selectedResolveInfo.activityInfo
					.loadLabel(mContext.getPackageManager()));
			ArrayMap<String, String> map = new ArrayMap<String, String>();
			map.put("Share App Name", selectedPackage);
			AnalyticsManager.sendLocalyticsEvent(this, map,
					"Share App Via");
			// Prepare Intent
			Intent sendIntent = new Intent(Intent.ACTION_SEND);
			sendIntent.setType("text/plain");
			sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			// An explicit component opens the chosen activity directly, with no chooser.
			sendIntent.setClassName(
					selectedResolveInfo.activityInfo.applicationInfo.packageName,
					selectedResolveInfo.activityInfo.name);
			sendIntent
					.putExtra(Intent.EXTRA_SUBJECT,
							"Join me on Valderix and get connected to trusted doctors from your phone");
			if (selectedPackage.equalsIgnoreCase("Twitter")) {
				sendIntent.putExtra(Intent.EXTRA_TEXT, twitterShareMsg);
			} else {
				sendIntent.putExtra(Intent.EXTRA_TEXT, socialShareMsg);
			}
			// Any failure, such as the app having been uninstalled since the list was built, is
			// swallowed and nothing opens.
			mContext.startActivity(sendIntent);
		} catch (Exception ex) {
		}
	}
}
