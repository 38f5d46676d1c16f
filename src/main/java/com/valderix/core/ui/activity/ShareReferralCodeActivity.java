/*
 * Builds a screen for sharing the user's referral code: a grid of share targets, plus a heading,
 * description, code and background image taken from a stored share configuration. onCreate reads
 * the launch intent for the share type and analytics source, then fills mResInfo with the share
 * targets before the grid adapter is attached. It then parses the saved JSON config into the
 * message and code fields and pushes them into the views. mResInfo is the single list shared by
 * the adapter and the click handler, so a grid position indexes the same entry in both. A tap
 * either copies the code, opens the general share sheet, or sends text straight to the chosen
 * app's package.
 */
package com.valderix.core.ui.activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.collection.ArrayMap;

import com.bluelinelabs.logansquare.LoganSquare;
import com.valderix.core.apiResponse.ShareDetailResponse;
import com.valderix.core.object.ShareReferral;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.ActivityShareReferralCodeBinding;

import dagger.hilt.android.AndroidEntryPoint;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@AndroidEntryPoint
public class ShareReferralCodeActivity extends Hilt_ShareReferralCodeActivity implements AdapterView.OnItemClickListener {
	public static int SHARE_TYPE_APP_SHARE = 1;
    public static int SHARE_TYPE_CAMPAIGN_SHARE = 2;
    public static int SHARE_TYPE_POST_BASIC = 3;
    public static String EXTRA_SHARE_TYPE = "shareType";
	Context mContext;

	public ActivityShareReferralCodeBinding binding;

	AppListAdapter mAdapter;
	/**
	 * Holds, in display order, the "Copy Code" entry, up to four installed apps, and the "Share"
	 * entry; it is filled once in onCreate.
	 */
	List<ShareReferral> mResInfo = new ArrayList<>();
	String title;
	String desc;
	String imageURL;
	String socialShareMsg;
    String twitterShareMsg;
	String referralCode;
	int mShareType;
	private ArrayMap<String, String> localyticsMap = new ArrayMap<>();
	String mSourceForLocalytics;

	@Override
	protected View getMainLayout() {
		binding = ActivityShareReferralCodeBinding.inflate(getLayoutInflater());
		return binding.getRoot();
	}

	@Override
	public void initializePresenter() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = ShareReferralCodeActivity.this;
		// The back button listener is set inside this call on binding, so binding must already be
		// inflated by getMainLayout at this point.
		getDataFromBundle();
		// Must run before the adapter is created, because getCount reads mResInfo directly and the
		// list is never refreshed later.
		fetchAllSharingApps();
		mAdapter = new AppListAdapter(mContext);
		binding.grdVwApps.setAdapter(mAdapter);
		binding.grdVwApps.setOnItemClickListener(this);
		String shareDetail = AppPreferences.getShareConfig(mContext);
		// With no stored config, the layout keeps its own texts and socialShareMsg,
		// twitterShareMsg and referralCode stay null.
		if (!TextUtils.isEmpty(shareDetail)) {
			try {
				parseShareConfigResponse(LoganSquare.parse(shareDetail, ShareDetailResponse.Data.ShareDetail.class));
				loadDataIntoUI();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	private void getDataFromBundle() {
		Intent intent = getIntent();
		String action = intent.getAction();
		String deepLink = intent.getDataString();
		// Deep links are matched by substring, so a link containing "type=pb" anywhere becomes
		// SHARE_TYPE_POST_BASIC, and any other link falls back to app share.
		if (Intent.ACTION_VIEW.equals(action) && deepLink != null) {
			try {
				if (deepLink.contains("type=pb"))
					mShareType = SHARE_TYPE_POST_BASIC;
				else if (deepLink.contains("type=campaign"))
					mShareType = SHARE_TYPE_CAMPAIGN_SHARE;
				else
					mShareType = SHARE_TYPE_APP_SHARE;
				mSourceForLocalytics = "DeepLink";
			} catch (Exception e) {
			}
		}
		// An explicit extra takes precedence over the type derived from a deep link, because it is
		// applied afterwards.
		if (intent.hasExtra(EXTRA_SHARE_TYPE)) {
			mShareType = intent.getIntExtra(EXTRA_SHARE_TYPE, SHARE_TYPE_APP_SHARE);
		}
		if (intent.hasExtra("extra_source_for_localytics")) {
			// An explicit source extra replaces the "DeepLink" source set above.
			mSourceForLocalytics = intent.getStringExtra("extra_source_for_localytics");
		}
		if (!TextUtils.isEmpty(mSourceForLocalytics)) {
			localyticsMap.put("Source", mSourceForLocalytics);
		}
		// The view event is sent even when no source is known; in that case the map is empty.
		AnalyticsManager.sendLocalyticsEvent(ShareReferralCodeActivity.this, localyticsMap, "Share App Viewed");
		binding.back.setOnClickListener(v -> onBackClick());
	}


	public void onBackClick() {
		onBackPressed();
	}

	private void fetchAllSharingApps() {


		Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		shareIntent.putExtra(Intent.EXTRA_TEXT,getResources().getString(R.string.app_share_text));
		final PackageManager pm = getPackageManager();
		List<ResolveInfo> matches;
		Intent intent = new Intent(android.content.Intent.ACTION_SEND);
		intent.setType("text/plain");
		// Lists every activity that accepts plain-text ACTION_SEND; each entry is then matched
		// only by its visible label, ignoring case.
		matches = pm.queryIntentActivities(intent, 0);
		List<ShareReferral> primaryList = new ArrayList<ShareReferral>();
		List<ShareReferral> secondList = new ArrayList<ShareReferral>();
		ShareReferral referral = new ShareReferral();
		referral.setAppName("Copy Code");
		referral.setLogo(getResources().getDrawable(R.drawable.copy_link));
		// "Copy Code" always sits at position 0, so the primary list counts it toward its limit of
		// four.
		primaryList.add(referral);
		for (int i = 0; i < matches.size(); i++) {
			final ResolveInfo info = matches.get(i);
			final ActivityInfo actInfo = info.activityInfo;
			String appName = String.valueOf(actInfo.loadLabel(getPackageManager()));
			final Drawable img = actInfo.applicationInfo
					.loadIcon(getPackageManager());

			Log.d("appName", appName);
			// Matches are kept in query order, so at most three of them fit beside "Copy Code".
			if (appName.equalsIgnoreCase("Whatsapp") ||
					appName.equalsIgnoreCase("Messenger")) {
				ShareReferral shareReferral = new ShareReferral();
				shareReferral.setAppName(appName);
				shareReferral.setLogo(img);
				shareReferral.setPackageName(actInfo.applicationInfo.packageName);
				shareReferral.setName(actInfo.applicationInfo.name);
				primaryList.add(shareReferral);
			}
			else if(appName.equalsIgnoreCase("Twitter")
					|| appName.equalsIgnoreCase("Hangouts")
					|| appName.equalsIgnoreCase("Gmail")
					|| appName.equalsIgnoreCase("Messaging")
					|| appName.equalsIgnoreCase("Messages")
					)
			{
				ShareReferral shareReferral=new ShareReferral();
				shareReferral.setAppName(appName);
				shareReferral.setLogo(img);
				shareReferral.setPackageName(actInfo.applicationInfo.packageName);
				shareReferral.setName(actInfo.applicationInfo.name);
				secondList.add(shareReferral);
			}
			// Reaching four stops the scan entirely, so apps later in the list are never
			// considered, including secondary ones.
			if(primaryList.size()>=4)
				break;
		}
		// Tops up from the secondary apps until four entries exist. For example, with only Twitter
		// and Gmail installed, the list becomes Copy Code, Twitter, Gmail, and then Share is
		// added, giving four tiles.
		if(primaryList.size()!=4)
		{
			int index=0;
			while(index<secondList.size()&& primaryList.size()!=4) {
				primaryList.add(secondList.get(index));
				index++;
			}
		}
		ShareReferral referral2 = new ShareReferral();
		referral2.setAppName("Share");
		referral2.setLogo(getResources().getDrawable(R.drawable.share_referral));
		// "Share" is always last, so the grid shows between two and five tiles.
		primaryList.add(referral2);
		mResInfo.addAll(primaryList);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
		try {
			// The position maps straight into mResInfo, the same list the adapter renders.
			ShareReferral item = mResInfo.get(index);

			String appName = item.getAppName();
			ArrayMap<String, String> map = new ArrayMap<>();
			map.put("Share App Name", appName);
			AnalyticsManager.sendLocalyticsEvent(ShareReferralCodeActivity.this, map, "Share App Via");
			// Actions are chosen by comparing label text, matching the names assigned in
			// fetchAllSharingApps.
			if (appName.equalsIgnoreCase("Share")) {
				Utils.shareWithMessage(socialShareMsg, mContext);
			}
			else if (appName.equalsIgnoreCase("Copy Code")) {
				ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
				// Copies referralCode as it stands, which is null if no config supplied one.
				ClipData clip = ClipData.newPlainText("label", referralCode);
				if (clipboard != null) {
					clipboard.setPrimaryClip(clip);
					Toast toast = Toast.makeText(mContext, "Referral code copied.", Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
				}
			} else {
				Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
				shareIntent.setType("text/plain");
				shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

				// Targeting the package skips the system chooser and opens the selected app
				// directly.
				shareIntent.setPackage(item.getPackageName());
				shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Join me on Valderix and get connected to trusted doctors from your phone");
				// Twitter gets its own message text; every other app gets the general social
				// message.
				if (appName.equalsIgnoreCase("Twitter")){
					shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, twitterShareMsg);
				}
				else {
					shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, socialShareMsg);
				}
					// Any failure to start the activity is caught below and silently ignored, so
					// nothing is shown to the user.
					mContext.startActivity(shareIntent);
			}
		} catch (Exception e) {

		}
	}

	private class AppListAdapter extends BaseAdapter {

		private LayoutInflater mInflater;

		public AppListAdapter(Context context) {

			mInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {

			return mResInfo.size();
		}

		@Override
		public Object getItem(int position) {

			// Returns the position rather than the ShareReferral; callers that need the item read
			// mResInfo themselves.
			return position;
		}

		@Override
		public long getItemId(int position) {

			return position;
		}

		@Override
		@SuppressLint("NewApi")
		public View getView(int position, View convertView, ViewGroup parent) {

			ViewHolder holder;

			// Reuses recycled rows through the ViewHolder tag, so findViewById runs only when a
			// row is first inflated.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = mInflater.inflate(R.layout.row_apps, null);
				holder.appName = convertView.findViewById(R.id.txtVw_name);
				holder.appIcon = convertView.findViewById(R.id.imgVw_person);

				convertView.setTag(holder);
			} else {

				holder = (ViewHolder) convertView.getTag();
			}
			try {
				ShareReferral item = mResInfo.get(position);

				String appName = item.getAppName();
				holder.appName.setText(appName);
				// The app icon is applied as the view background, not as the image source.
				holder.appIcon.setBackground(item.getLogo());

			} catch (Exception e) {

			}
			return convertView;
		}


		class ViewHolder {
			TextView appName;
			ImageView appIcon;
		}
	}

	private void parseShareConfigResponse(ShareDetailResponse.Data.ShareDetail shareDetail) {
		try {
			title = shareDetail.h;
			desc = shareDetail.desc;
			imageURL = shareDetail.i;
			socialShareMsg = shareDetail.shareMsg;
			twitterShareMsg=shareDetail.tShareMsg;

			// Only a non-empty code replaces referralCode; the other fields are copied as-is, even
			// when null.
			if (!TextUtils.isEmpty(shareDetail.refCode))
				referralCode = shareDetail.refCode;
		} catch (Exception e) {

		}
	}

	private void loadDataIntoUI() {
		// Each view is updated only for non-empty values, so the layout's default content stays
		// otherwise.
		if (!TextUtils.isEmpty(title))
			binding.heading.setText(title);
		if (!TextUtils.isEmpty(desc)) {
			binding.description.setText(desc);
		}
		if (!TextUtils.isEmpty(referralCode)) {
			binding.code.setText(referralCode);
		}
		if (!TextUtils.isEmpty(imageURL)) {
			// Passes the URL, the target view and the bg_share_app drawable to RavenUtils to load
			// the background image.
			RavenUtils.loadImageThroughPicasso(mContext, imageURL, binding.backgroundImage, R.drawable.bg_share_app);
		}
	}
}
