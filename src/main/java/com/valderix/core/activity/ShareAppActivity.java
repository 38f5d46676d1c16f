/*
 * Shows a screen for sharing a text message through any installed app that accepts plain-text
 * sends. onCreate takes the share type from a deep-link URI or an intent extra, asks the package
 * manager for matching activities, and binds them to a grid that shows at most six until see-more
 * is tapped. The banner title, description, image, referral code and the two share messages come
 * from a JSON share config, read from preferences or, for the post-basic type, fetched from the
 * API, after which loadDataIntoUI reveals the content. Tapping a cell starts that exact activity
 * with the Twitter message or the general one.
 */
package com.valderix.core.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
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

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.valderix.core.Valderix;
import com.valderix.core.control.ExpandableGridView;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.AppPreferences;
import com.valderix.im4a.R;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.RavenUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShareAppActivity extends BaseActionBarActivity implements AdapterView.OnItemClickListener {

    /**
     * Share-type codes carried in the EXTRA_SHARE_TYPE extra or chosen from a deep link; only
     * post-basic fetches its config from the server, the other two use the stored copy.
     */
    public static int SHARE_TYPE_APP_SHARE = 1;
    public static int SHARE_TYPE_CAMPAIGN_SHARE = 2;
    public static int SHARE_TYPE_POST_BASIC = 3;
    public static String EXTRA_SHARE_TYPE = "shareType";

    ActionBar actionBar;
    ViewGroup actionBarLayout;
    RelativeLayout layoutBackAction;
    TextView txtVw_actionBarTitle;
    ExpandableGridView grdVw_apps;

    View vw_divider;

    CustomFontTextView txtVw_seeMore, txtVw_goToHealthFeed;
    CustomFontTextView txtVw_refCode, txtVw_yourCode, txtVw_title, txtVw_description;

    RelativeLayout relLyt_banner, relLyt_sharevia;
    ProgressBar progBar_share;

    LinearLayout lnrLyt_success;

    ImageView imgVw_banner;

    Context mContext;
    AppListAdapter mAdapter;
    /**
     * Sharing targets in display order, filled once by fetchAllSharingApps; the adapter and
     * onItemClick both index it by grid position, so the two stay in step.
     */
    List<ResolveInfo> mResInfo = new ArrayList<>();

    /**
     * The two share messages start as the app_share_msg resource in onCreate; every field here can
     * be overwritten by parseShareConfigResponse, and title, description, imageURL and
     * referralCode stay null until a config sets them.
     */
    String socialShareMsg, twitterShareMsg, title, description, imageURL, referralCode;
    int mShareType;
    String mSourceForLocalytics;
    /**
     * False until see-more is tapped; getCount reads it to lift the cap of MINIMUM_APP_COUNT
     * cells.
     */
    boolean isGridViewExpanded;
    private final int MINIMUM_APP_COUNT = 6;
    private HashMap<String, String> localyticsMap = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_app);
        mContext = this;

        // getDataFromBundle must run first so mShareType is known before the branch below, and
        // setUpUIElements must run before the grid is used because it looks up grdVw_apps.
        getDataFromBundle();
        setUpActionBar();
        setUpUIElements();
        fetchAllSharingApps();
        // The adapter is attached after mResInfo is filled, so the first layout already has the
        // full list.
        mAdapter = new AppListAdapter(mContext);
        grdVw_apps.setAdapter(mAdapter);
        grdVw_apps.setOnItemClickListener(this);

        // Defaults set before any config is parsed, so a cached or fetched config can replace
        // them.
        socialShareMsg = getResources().getString(R.string.app_share_msg);
        twitterShareMsg = getResources().getString(R.string.app_share_msg);

        RavenUtils.setElevation(lnrLyt_success, 12, this);
        // Post-basic shows only the spinner and success panel while the request runs; the
        // callback's loadDataIntoUI reveals the grid and banner again.
        if (mShareType == SHARE_TYPE_POST_BASIC) {
            getShareConfig();
            progBar_share.setVisibility(View.VISIBLE);
            lnrLyt_success.setVisibility(View.VISIBLE);
            relLyt_banner.setVisibility(View.GONE);
            relLyt_sharevia.setVisibility(View.GONE);
            grdVw_apps.setVisibility(View.GONE);
            txtVw_seeMore.setVisibility(View.GONE);
            vw_divider.setVisibility(View.GONE);
        } else {
            // Other types render at once from the cached config; with none stored the resource
            // defaults and layout text stay.
            String shareConfigResponse = AppPreferences.getShareConfig(mContext);
            if (!TextUtils.isEmpty(shareConfigResponse)) {
                parseShareConfigResponse(shareConfigResponse);
            }
            loadDataIntoUI();
        }
    }

    /**
     * Picks the share type and analytics source, then logs the view event. For a VIEW deep link
     * the type comes from a substring of the URI: containing type=pb gives post-basic,
     * type=campaign gives campaign, anything else gives app share.
     */
    private void getDataFromBundle() {
        Intent intent = getIntent();
        String action = intent.getAction();
        String data = intent.getDataString();
        if (Intent.ACTION_VIEW.equals(action) && data != null) {
            try {
                // Checked in this order, so a URI containing both type=pb and type=campaign counts
                // as post-basic.
                if(data.contains("type=pb"))
                    mShareType = SHARE_TYPE_POST_BASIC;
                else if(data.contains("type=campaign"))
                    mShareType = SHARE_TYPE_CAMPAIGN_SHARE;
                else
                    mShareType = SHARE_TYPE_APP_SHARE;
                mSourceForLocalytics = "DeepLink";
            } catch (Exception e) {
            }
        }

        // Read after the deep link, so an explicit extra overrides it; with neither, mShareType
        // stays 0, which matches no constant and takes the stored-config path in onCreate.
        if (intent.hasExtra(EXTRA_SHARE_TYPE)) {
            mShareType = intent.getIntExtra(EXTRA_SHARE_TYPE, 1);
        }
        if (intent.hasExtra("extra_source_for_localytics")) {
            mSourceForLocalytics = intent.getStringExtra("extra_source_for_localytics");
        }

        // Source is added only when known; the event is sent either way.
        if (!TextUtils.isEmpty(mSourceForLocalytics)) {
            localyticsMap.put("Source", mSourceForLocalytics);
        }
        AnalyticsManager.sendLocalyticsEvent("Share App Viewed", localyticsMap);
    }

    /**
     * Replaces the default title with a custom centered view whose back area calls onBackPressed.
     */
    private void setUpActionBar() {

        actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayUseLogoEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);

        actionBarLayout = (ViewGroup) getLayoutInflater().inflate(
                R.layout.custom_center_title_action_bar, null);
        layoutBackAction = (RelativeLayout) actionBarLayout
                .findViewById(R.id.layout_backAction);
        layoutBackAction.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ShareAppActivity.this.onBackPressed();
            }
        });
        txtVw_actionBarTitle = (TextView) actionBarLayout.findViewById(R.id.action_bar_title);
        txtVw_actionBarTitle.setText("Share App");

        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setCustomView(actionBarLayout);
        actionBar.setDisplayShowHomeEnabled(false);

    }

    /**
     * Binds the views, underlines the whole health-feed link text, and wires two listeners.
     * See-more hides itself and the divider, sets isGridViewExpanded and refreshes the adapter so
     * getCount returns every app. The health-feed link opens HomeScreenActivity with
     * FLAG_ACTIVITY_CLEAR_TOP and extra_tab_info 1, so an existing home instance is reused and the
     * activities above it are removed.
     */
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

        vw_divider = (View) findViewById(R.id.vw_divider);
        grdVw_apps = (ExpandableGridView) findViewById(R.id.grdVw_apps);

        grdVw_apps.setExpanded(true);
        grdVw_apps.setFocusable(false);

        SpannableString content = new SpannableString(txtVw_goToHealthFeed.getText().toString());
        content.setSpan(new UnderlineSpan(), 0, txtVw_goToHealthFeed.getText().toString().length(), 0);
        txtVw_goToHealthFeed.setText(content);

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
                Intent homeScreenIntent = new Intent(mContext, HomeScreenActivity.class);
                homeScreenIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                homeScreenIntent.putExtra("extra_tab_info", 1);
                startActivity(homeScreenIntent);
            }
        });

    }

    /**
     * Requests the share config with type PB. Retrofit delivers these callbacks on the main thread
     * on Android, so views are updated directly.
     */
    private void getShareConfig() {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "PB");

        // loadDataIntoUI runs on every outcome (success, non-200 code, unsuccessful HTTP status,
        // parse exception or network failure), so the spinner is replaced in each case.
        Call<String> getBaseConfigData = Valderix.getApiService().getShareConfig(params);
        getBaseConfigData.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    if (response.isSuccessful()) {
                        Log.d("onResponse", response.body());
                        ObjectMapper mapper = Valderix.getObjectMapper();
                        JsonNode root = mapper.readTree(response.body());

                        // Only a body whose status.code is 200 refreshes the share config. A
                        // missing code reads as 0 and is ignored.
                        int code = root.path("status").path("code").asInt();
                        if (code == 200) {
                            // The shareDetail object is turned back into JSON text so it goes
                            // through the same parser as the cached config.
                            parseShareConfigResponse(root.path("data").path("shareDetail").toString());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                loadDataIntoUI();
            }

            // On failure the UI is shown with the resource defaults.
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                loadDataIntoUI();
            }
        });
    }

    /**
     * Reveals the share content once the config is settled. The success panel stays only for
     * post-basic, where the health-feed link is also shown. Each text or image is replaced only
     * when its value is non-empty and not the word null in any case; otherwise the layout's own
     * content remains.
     */
    private void loadDataIntoUI() {
        vw_divider.setVisibility(View.VISIBLE);
        relLyt_sharevia.setVisibility(View.VISIBLE);
        relLyt_banner.setVisibility(View.VISIBLE);
        if (mShareType != SHARE_TYPE_POST_BASIC) {
            lnrLyt_success.setVisibility(View.GONE);
        } else {
            txtVw_goToHealthFeed.setVisibility(View.VISIBLE);
        }
        progBar_share.setVisibility(View.GONE);
        grdVw_apps.setVisibility(View.VISIBLE);
        txtVw_seeMore.setVisibility(View.VISIBLE);
        progBar_share.setVisibility(View.GONE);

        // The referral code and its label are shown or hidden together.
        if (!TextUtils.isEmpty(referralCode) && !referralCode.equalsIgnoreCase("null")) {
            txtVw_refCode.setVisibility(View.VISIBLE);
            txtVw_yourCode.setVisibility(View.VISIBLE);
            txtVw_refCode.setText(referralCode);
        } else {
            txtVw_refCode.setVisibility(View.GONE);
            txtVw_yourCode.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(title) && !title.equalsIgnoreCase("null")) {
            txtVw_title.setText(title);
        }
        if (!TextUtils.isEmpty(description) && !description.equalsIgnoreCase("null")) {
            txtVw_description.setText(description);
        }
        // Without a usable URL the banner keeps the image from the layout.
        if (!TextUtils.isEmpty(imageURL) && !imageURL.equalsIgnoreCase("null")) {
            RavenUtils.loadImageThroughPicasso(mContext, imageURL, imgVw_banner, R.drawable.bg_share_app);
        }
    }

    /**
     * Reads the keys h, desc, i, shareMsg and tShareMsg. optString returns an empty string for a
     * missing key, so a config without shareMsg blanks the default message, while refCode is left
     * unchanged when absent. Malformed JSON throws at construction and leaves every field as it
     * was.
     */
    private void parseShareConfigResponse(String shareConfigResponse) {
        try {
            JSONObject shareObj = new JSONObject(shareConfigResponse);
            title = shareObj.optString("h");
            description = shareObj.optString("desc");
            imageURL = shareObj.optString("i");
            socialShareMsg = shareObj.optString("shareMsg");
            twitterShareMsg = shareObj.optString("tShareMsg");
            if (shareObj.has("refCode")) {
                referralCode = shareObj.optString("refCode");
            }
        } catch (Exception e) {
        }
    }

    /**
     * Lists each activity that handles a plain-text ACTION_SEND and moves those whose label
     * matches one of seven names, ignoring case, to the front, keeping the package manager's order
     * within each group. Example: labels Notes, Gmail, Files, Twitter become Gmail, Twitter,
     * Notes, Files. Results are appended to mResInfo, which onCreate fills through a single call.
     */
    private void fetchAllSharingApps() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.app_share_msg));
        intent.putExtra(Intent.EXTRA_SUBJECT, "");

        List<ResolveInfo> tempResInfo = getPackageManager().queryIntentActivities(intent, 0);

        List<ResolveInfo> primaryResInfo = new ArrayList<>();
        List<ResolveInfo> secondaryResInfo = new ArrayList<>();

        for (int i = 0; i < tempResInfo.size(); i++) {

            ActivityInfo activityInfo = tempResInfo.get(i).activityInfo;
            String appName = String.valueOf(activityInfo.loadLabel(getPackageManager()));

            Log.d("appName", appName);
            if (appName.equalsIgnoreCase("Whatsapp") ||
                    appName.equalsIgnoreCase("Facebook") ||
                    appName.equalsIgnoreCase("Twitter") ||
                    appName.equalsIgnoreCase("Hangouts") ||
                    appName.equalsIgnoreCase("Gmail") ||
                    appName.equalsIgnoreCase("Messaging") ||
                    appName.equalsIgnoreCase("Messenger")) {
                primaryResInfo.add(tempResInfo.get(i));
            } else {
                secondaryResInfo.add(tempResInfo.get(i));
            }
        }

        mResInfo.addAll(primaryResInfo);
        mResInfo.addAll(secondaryResInfo);
    }

    /**
     * Holds a cell's icon and label views in the cell's tag so recycled cells skip findViewById.
     */
    static class ViewHolder {
        ImageView appIcon;
        TextView appName;
    }

    /**
     * Position indexes mResInfo directly, which matches the grid because the adapter shows the
     * first getCount entries in the same order. Naming the activity by package and class sends
     * straight to that app with no chooser. Any failure, such as the target having been
     * uninstalled since the list was built, is caught and the tap does nothing.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            ResolveInfo resInfo = mResInfo.get(position);
            String appName = String.valueOf(resInfo.activityInfo.loadLabel(mContext.getPackageManager()));

            HashMap<String, String> map = new HashMap<>();
            map.put("Share App Name", appName);
            AnalyticsManager.sendLocalyticsEvent("Share App Via", map);

            Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            sharingIntent.setClassName(resInfo.activityInfo.applicationInfo.packageName, resInfo.activityInfo.name);
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Join me on Examplecare and get connected to trusted doctors from your phone");

            // Only a label equal to Twitter, ignoring case, gets twitterShareMsg; every other app
            // gets socialShareMsg.
            if (appName.equalsIgnoreCase("Twitter")) {
                sharingIntent.putExtra(Intent.EXTRA_TEXT, twitterShareMsg);
            } else {
                sharingIntent.putExtra(Intent.EXTRA_TEXT, socialShareMsg);
            }
            mContext.startActivity(sharingIntent);
        } catch (Exception e) {
        }
    }

    /**
     * Adapter over mResInfo; item and id are just the position, and getView reads the ResolveInfo
     * itself.
     */
    private class AppListAdapter extends BaseAdapter {
        private LayoutInflater mInflater;

        public AppListAdapter(Context mContext) {
            mInflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            // Collapsed, lists of 0 to 5 apps show in full and 6 or more show 6, so 9 apps show 6;
            // expanded shows all 9.
            return isGridViewExpanded
                    ? mResInfo.size()
                    : (mResInfo.size() > (MINIMUM_APP_COUNT - 1) ? MINIMUM_APP_COUNT : mResInfo.size());
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressLint("NewApi")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder docHolder;
            if (convertView == null) {
                docHolder = new ViewHolder();
                convertView = mInflater.inflate(R.layout.grid_item_text_view, null);
                docHolder.appName = (TextView) convertView.findViewById(R.id.textview);
                docHolder.appIcon = (ImageView) convertView.findViewById(R.id.imageview);
                convertView.setTag(docHolder);
            } else {
                docHolder = (ViewHolder) convertView.getTag();
            }

            // If loading the label or icon throws, a recycled cell keeps whatever it showed
            // before.
            try {
                ResolveInfo resInfo = mResInfo.get(position);

                String appName = String.valueOf(resInfo.activityInfo.loadLabel(mContext.getPackageManager()));
                docHolder.appName.setText(appName);

                // setBackground exists only from API 16, so older devices use
                // setBackgroundDrawable; the icon is drawn as the view's background rather than
                // its image.
                if (Build.VERSION.SDK_INT < 16) {
                    docHolder.appIcon.setBackgroundDrawable(resInfo.activityInfo.loadIcon(mContext.getPackageManager()));
                } else {
                    docHolder.appIcon.setBackground(resInfo.activityInfo.loadIcon(mContext.getPackageManager()));
                }
            } catch (Exception e) {
            }
            return convertView;
        }
    }
}
