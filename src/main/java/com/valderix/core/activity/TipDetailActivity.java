/*
 * Shows one health tip and the content around it: the author doctor's details, the tip body as
 * styled HTML in a WebView or as plain title and body text, a topic image or video, banner and
 * quiz cards, related tips and questions, and a floating action menu for share, bookmark, thank
 * and consult. onCreate binds views, reads a story code from a deep link or intent extras, then
 * fetches the story with Retrofit, or waits for a connectivity broadcast when offline. A
 * successful response fills tdpResponse and mTipDetail, which every later render, menu and click
 * handler reads. Thank and bookmark change local state first and then call the server.
 * localyticsMap gathers tap flags that are sent as summary events in onStop. Leaving through back
 * may first offer a thank prompt, then returns the thank and bookmark state to the caller.
 */
package com.valderix.core.activity;

import android.animation.AnimatorSet;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.valderix.core.HealthFeedFragment;
import com.valderix.core.Valderix;
import com.valderix.core.apiResponse.TDPResponse;
import com.valderix.core.control.DoctorBottomCtaLayout;
import com.valderix.core.control.DoctorRightCtaLayout;
import com.valderix.core.control.GenericSingleFeedView;
import com.valderix.core.control.HealthStoriesViewPagerLayout;
import com.valderix.core.control.RelatedStoriesLayout;
import com.valderix.core.dialog.DoctorFeedBackDialog;
import com.valderix.core.dialog.NegativeFeedbackDialog;
import com.valderix.core.dialog.ShareHealthFeedDialog;
import com.valderix.core.object.FeedMinSRO;
import com.valderix.core.object.HealthFeed;
import com.valderix.core.object.TipDetailFeedSRO;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.AppIndexingUtil;
import com.valderix.core.utils.ValderixLogger;
import com.valderix.core.utils.RateAppUtil;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.R;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.View.CustomProgressBar;
import com.valderix.im4a.View.ImageDialog;
import com.valderix.im4a.View.RoundedImage;
import com.valderix.im4a.object.MinDoctorProfileSRO;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Serves as the click listener for its own FAB buttons and doctor row, and as the related-story
 * listener, so tapping a related tip reloads this same screen rather than opening a new one.
 */
public class TipDetailActivity extends BaseActionBarActivity implements View.OnClickListener,
        RelatedStoriesLayout.RelatedStoryClickListner {

    CustomFontTextView txtVw_nameOfDoctor, txtVw_body, txtVw_exp, txtVw_count, txtVw_title, educationOfDoctor,
            txtVw_helped, txtVw_quizHeader, doctor_image_alias_text, txtVw_postedBy, tv_doctor_consultation_charge;
    LinearLayout lnrLyt_docProfile, lnrLyt_postedBy, lnrLyt_content;
    ImageView imgVw_mediaPlay, imgVw_topic;
    RelativeLayout layoutBackAction, relLyt_imagetopic;
    LinearLayout lnrLyt_doc;

    HealthStoriesViewPagerLayout lnrLyt_banners;
    GenericSingleFeedView lnrLyt_quiz;
    RelatedStoriesLayout lnrLyt_relatedTips, lnrLyt_relatedQnAs;
    CustomProgressBar progBar_tipDetail;
    View imgVw_mask;

    private ViewGroup fabContainer;
    private FloatingActionButton fabOptions, fabShare, fabBookMark, fabThank;
    private LinearLayout lnrLyt_fabShare, lnrLyt_fabBookMark, lnrLyt_fabThank, lnrLyt_fabConsult;
    /**
     * True while the mini-FAB rows are spread out. Only expandFab and collapseFab change it, and
     * each sets it as soon as its animation starts, not when the animation ends.
     */
    private Boolean isFabOpen = false;
    Animation fab_rotate_forward, fab_rotate_backward;
    /**
     * Vertical distance from each mini-FAB row to the main FAB. It is measured once in the
     * pre-draw listener and used as the travel for the collapse and expand animators.
     */
    private float offset_share, offset_bookmark, offset_thank, offset_consult;
    private int i = 0;

    WebView webVw_tipDetail;
    NestedScrollView scrollVw_tipDetail;
    MenuItem reportIssueItem, bookMarkItem, thankMenuItem, ShareMenuitem;
    ActionBar actionBar;

    AnimationSet zoomAnimation;
    TextView txtVw_actionBarTitle;
    ViewGroup actionBarLayout;

    Context mContext;

    /**
     * Scroll position at the last step of more than 200 px. Smaller moves do not update it, so
     * they add up until the threshold is crossed.
     */
    int oldScrollY = 0;
    RelativeLayout relLyt_txtPicInitials;
    RoundedImage imageOfDoctor_select;

    /**
     * Filled from the response's hsCards by type code "BN" for banners and "QZ" for quiz. A later
     * fetch only assigns them when a matching card arrives.
     */
    HealthFeed mBanners = null, mQuiz;

    /**
     * Attributes for the "HT Video Tapped" event. getDataFromBundle sets its "Source" entry from
     * how the screen was opened.
     */
    HashMap<String, String> videoLocalyticsMap = new HashMap<>();

    /**
     * Attributes gathered over one tip view. Tap flags are reset to "No" before each fetch, set to
     * "Yes" by handlers, and the map is sent in onStop and when a related story is tapped.
     */
    public HashMap<String, String> localyticsMap = new HashMap<>();

    /**
     * List position supplied by the caller in the "position" extra, returned unchanged in the
     * result intent so the caller can update that row.
     */
    int mPosition;
    /**
     * Whether the user thanked this tip. It is synced from the server in loadTipDataIntoUI and
     * returned to the caller in setResult.
     */
    boolean hasThanked;

    /**
     * Query source, defaulting to "MA-TDP" and replaced by a "Source" extra. It is passed to the
     * share dialog and as qSource to the doctor profile screen.
     */
    String source = "MA-TDP";

    /**
     * Lets only one FAB slide animation run at a time. The animation listeners set it false on
     * start and true on end.
     */
    protected boolean isAnimEnded = true;

    String mSourceForLocalytics = "";
    String tipPopularityString = "";

    /**
     * Doctor card type codes that the server sends in getDoctorCardType. loadPostedByIntoUI
     * switches on these to pick which doctor card layout to build.
     */
    private final String CONSULT_FOR_FREE = "CFF",
            CONSULT_ONLINE = "CONL",
            BOOK_APPOINTMENT = "BCA";


    private RelatedStoriesLayout.RelatedStoryClickListner mRelatedStoryClickListner;

    private String mTitle, mUrl;


    /**
     * Story to fetch. It comes from a deep link path, the "storyCode" extra, or a tapped related
     * story. When empty, no "code" parameter is sent.
     */
    String mStoryCode = "";
    String mStoryType = "HT";
    /**
     * Banner position reported as "Banner Tapped". Each fetch resets it to "Not Tapped", and an
     * EventPromoBannerTapped event overwrites it.
     */
    String postion = "Not Tapped";
    /**
     * Registered only when the screen opens or gets a new intent while offline, and unregistered
     * in onDestroy.
     */
    ConnectivityChangeReceiver connectivityChangeReceiver = new ConnectivityChangeReceiver();
    /**
     * Body of the last response that carried status 200. All section loaders and the doctor
     * actions read from it, so it must be set before they run.
     */
    TDPResponse tdpResponse;
    /**
     * Tip from the last successful response, and null until one arrives. Menu, FAB, back and share
     * handlers check or assume it.
     */
    TipDetailFeedSRO mTipDetail;
    private Animation mSlideTopUpAnimation, mSlideBottomDownAnimation;


    /**
     * Setup order matters here. setUIElements must bind views before the FAB, scroll and WebView
     * setup touch them, and getDataFromBundle must set mStoryCode before getTipDetailAPI sends it.
     */
    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tip_detail);
        mContext = TipDetailActivity.this;
        mRelatedStoryClickListner = this;
        AnalyticsManager.triggerInAppMessage("Health Story Launch");
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
        zoomAnimation = (AnimationSet) AnimationUtils.loadAnimation(mContext, R.anim.zoom_enter);

        try {
            setUpActionBar();
            setUIElements();
            setUpAnimationVaribles();
            getDataFromBundle();
            setOnscrollListner();

            // Counts tip detail views in the session summary. For example, a stored "3" becomes
            // "4", and a missing key starts from 0 and is saved as "1".
            HashMap<String, String> sessionSummaryMap = RavenUtils.getSessionSummaryMap(mContext);
            int count = 0;
            if (sessionSummaryMap.containsKey("HT Detail Viewed")) {
                count = Integer.parseInt(sessionSummaryMap.get("HT Detail Viewed"));
            }
            sessionSummaryMap.put("HT Detail Viewed", String.valueOf(count + 1));
            RavenUtils.saveSessionSummaryMap(sessionSummaryMap, mContext);


            // Content stays hidden until loadDataIntoUI shows it after a response arrives.
            scrollVw_tipDetail.setVisibility(View.GONE);

            // A touch on the dim mask while the FAB menu is open closes the menu. Returning false
            // lets the touch continue to the views underneath.
            imgVw_mask.setOnTouchListener((v, event) -> {
                if (isFabOpen) {
                    collapseFab();
                }
                return false;
            });

            setUpFabButtons();

            setWebView();
            // The FAB menu stays invisible until a tip has loaded, because loadTipDataIntoUI sets
            // the container alpha back to 1.
            fabContainer.setAlpha(0);
            imgVw_mask.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (isFabOpen) {
                        collapseFab();
                    }
                    return false;
                }
            });
            // When offline, the fetch waits for a connectivity broadcast. The receiver is removed
            // in onDestroy.
            if (RavenUtils.isConnected(this)) {
                progBar_tipDetail.setVisibility(View.VISIBLE);
                getTipDetailAPI();
            } else {
                registerReceiver(connectivityChangeReceiver,
                        new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            }
        } catch (Exception ex) {
            // Any failure in setup is only logged, so the activity stays open with whatever parts
            // were set up before the throw.
            ex.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come first so getDataFromBundle reads the new intent. Fields that the new
        // intent does not carry keep their previous values.
        setIntent(intent);
        try {
            getDataFromBundle();
            if (RavenUtils.isConnected(this)) {
                progBar_tipDetail.setVisibility(View.VISIBLE);
                getTipDetailAPI();
            } else {
                registerReceiver(connectivityChangeReceiver,
                        new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // EventBus is registered only while the activity is in the foreground, so the onEvent
        // handlers only see events posted between onResume and onPause. The isRegistered check
        // prevents registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // unRegister swallows the exception that unregisterReceiver throws when the receiver was
        // never registered, which happens when the screen opened while online.
        unRegister(this);
        super.onDestroy();
    }

    /**
     * Resets only the tap flags and the banner position. Keys such as "Source" and the related-row
     * indexes written in onStop keep their values across fetches.
     */
    private void initializeLocalyticsmap() {
        localyticsMap.put("DP Top Tapped", "No");
        localyticsMap.put("DP Bottom Tapped", "No");
        localyticsMap.put("Topic Image Tapped", "No");
        localyticsMap.put("Topic Video Tapped", "No");

        localyticsMap.put("Thank Tapped", "No");
        localyticsMap.put("BookMark Tapped", "No");
        localyticsMap.put("Consult Tapped", "No");
        localyticsMap.put("Share Tapped", "No");
        localyticsMap.put("Share Tapped", "No");

        localyticsMap.put("FAB Option Tapped", "No");
        localyticsMap.put("Doctor Profile Tapped", "No");
        postion = "Not Tapped";
    }

    /**
     * Called at startup, on a new intent, on reconnect, and when a related story is tapped. Each
     * call resets the tap flags, then fetches the story and renders it when the response arrives.
     */
    private void getTipDetailAPI() {
        initializeLocalyticsmap();
        Map<String, String> params = new HashMap<>();
        if (mStoryCode != null && mStoryCode.length() > 0)
            params.put("code", mStoryCode);
        Call<TDPResponse> callApi = Valderix.getLoganConverterApiService().getHealthStory(params);
        callApi.enqueue(new retrofit2.Callback<TDPResponse>() {
            @Override
            public void onResponse(Call<TDPResponse> call, Response<TDPResponse> response) {
                if (response.isSuccessful()) {
                    // The server's own status code inside the body is checked separately from the
                    // HTTP status. Only a body code of 200 replaces tdpResponse and mTipDetail.
                    if (response.body().getStatus().getCode() == 200) {
                        tdpResponse = response.body();
                        mTipDetail = tdpResponse.getTipDetailFeedSRO();
                        if (mTipDetail != null) {
                            indexFeed();
                            if (tdpResponse.getHsCards() != null) {
                                // Walks every card, so when several cards share a type, the last
                                // one wins.
                                for (int i = 0; i < tdpResponse.getHsCards().size(); i++) {
                                    HealthFeed item = tdpResponse.getHsCards().get(i);
                                    if (item.getType().equalsIgnoreCase("BN")) {
                                        mBanners = item;
                                    } else if (item.getType().equalsIgnoreCase("QZ")) {

                                        mQuiz = item;
                                    }
                                }
                            }
                        }
                    } else {
                        Utils.showToast(mContext, response.body().getStatus().getMessage());
                    }
                }
                // Renders whenever any earlier response is held. If this call fails but an earlier
                // one succeeded, the earlier tip is drawn again.
                if (tdpResponse != null) {
                    loadDataIntoUI();
                    invalidateOptionsMenu();
                }
                // The spinner is hidden on every path through onResponse, whether the response
                // succeeded or not.
                progBar_tipDetail.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<TDPResponse> call, Throwable t) {
                ValderixLogger.d("onFailure");
                progBar_tipDetail.setVisibility(View.GONE);
                Utils.showToast(mContext, getString(R.string.something_went_wrong));
            }
        });
    }

    /**
     * Sends the tip to app indexing, using its public URL for both URL arguments and the first
     * media path as the image when there is any media. The logUserScreen(true) call here pairs
     * with logUserScreen(false) in onStop.
     */
    private void indexFeed() {
        String title = mTipDetail.getTitle();
        String desc = mTipDetail.getBody();
        String url = mTipDetail.getPublicUrl();
        String mUrl = mTipDetail.getPublicUrl();
        String imageUrl = null;
        if (mTipDetail.getMediaList() != null && !mTipDetail.getMediaList().isEmpty()) {
            imageUrl = mTipDetail.getMediaList().get(0).getPath();
        }
        AppIndexingUtil.updateIndex(this, title, desc, imageUrl, url, mUrl);

        AppIndexingUtil.logUserScreen(true, title, url);
    }

    /**
     * Replaces the default title with a custom layout whose back area calls onBackPressed, so it
     * goes through the same thank prompt as the system back key.
     */
    private void setUpActionBar() {
        actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayUseLogoEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBarLayout = (ViewGroup) getLayoutInflater().inflate(R.layout.custom_action_bar,
                null);

        layoutBackAction = (RelativeLayout) actionBarLayout.findViewById(R.id
                .layout_backAction);
        layoutBackAction.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        txtVw_actionBarTitle = (TextView) actionBarLayout.findViewById(R.id
                .action_bar_title);
        txtVw_actionBarTitle.setText("Health Tip");

        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setCustomView(actionBarLayout);
        actionBar.setDisplayShowHomeEnabled(false);
    }

    /**
     * Must run before setUpFabButtons, setWebView and setOnscrollListner, which all use the views
     * bound here. fabConsult stays local because only its click listener is needed.
     */
    void setUIElements() {
        try {
            lnrLyt_docProfile = (LinearLayout) findViewById(R.id.lnrLyt_docProfile);
            lnrLyt_content = (LinearLayout) findViewById(R.id.lnrLyt_content);
            lnrLyt_postedBy = (LinearLayout) findViewById(R.id.lnrLyt_postedBy);
            txtVw_postedBy = (CustomFontTextView) findViewById(R.id.txtVw_postedBy);

            lnrLyt_quiz = (GenericSingleFeedView) findViewById(R.id.lnrLyt_quiz);
            lnrLyt_banners = (HealthStoriesViewPagerLayout) findViewById(R.id.lnrLyt_banners);

            lnrLyt_relatedTips = (RelatedStoriesLayout) findViewById(R.id.lnrLyt_relatedTips);
            lnrLyt_relatedQnAs = (RelatedStoriesLayout) findViewById(R.id.lnrLyt_relatedQnAs);

            progBar_tipDetail = (CustomProgressBar) findViewById(R.id.progBar_tipDetail);

            imgVw_mask = findViewById(R.id.imgVw_mask);
            fabOptions = (FloatingActionButton) findViewById(R.id.fab_options);
            fabShare = (FloatingActionButton) findViewById(R.id.fab_share);
            fabBookMark = (FloatingActionButton) findViewById(R.id.fab_bookmark);
            fabThank = (FloatingActionButton) findViewById(R.id.fab_thank);
            FloatingActionButton fabConsult = (FloatingActionButton) findViewById(R.id.fab_consult);
            lnrLyt_fabShare = (LinearLayout) findViewById(R.id.lnrLyt_fabShare);
            lnrLyt_fabBookMark = (LinearLayout) findViewById(R.id.lnrLyt_fabBookmark);
            lnrLyt_fabThank = (LinearLayout) findViewById(R.id.lnrLyt_fabThank);
            lnrLyt_fabConsult = (LinearLayout) findViewById(R.id.lnrLyt_fabConsult);


            webVw_tipDetail = (WebView) findViewById(R.id.webVw_tipDetail);
            scrollVw_tipDetail = (NestedScrollView) findViewById(R.id.scrollVw_tipDetail);

            imgVw_mediaPlay = (ImageView) findViewById(R.id.imgVw_mediaPlay);
            relLyt_imagetopic = (RelativeLayout) findViewById(R.id.relLyt_imagetopic);

            txtVw_nameOfDoctor = (CustomFontTextView) findViewById(R.id.nameOfDoctor);
            educationOfDoctor = (CustomFontTextView) findViewById(R.id.educationOfDoctor);
            tv_doctor_consultation_charge = (CustomFontTextView) findViewById(R.id.tv_doctor_consultation_charge);
            txtVw_helped = (CustomFontTextView) findViewById(R.id.txtVw_helped);
            txtVw_exp = (CustomFontTextView) findViewById(R.id.txtVw_exp);

            doctor_image_alias_text = (CustomFontTextView) findViewById(R.id.doctor_image_alias_text);
            txtVw_title = (CustomFontTextView) findViewById(R.id.txtVw_title);
            txtVw_body = (CustomFontTextView) findViewById(R.id.txtVw_body);
            txtVw_quizHeader = (CustomFontTextView) findViewById(R.id.txtVw_quizHeader);
            txtVw_count = (CustomFontTextView) findViewById(R.id.txtVw_count);
            lnrLyt_doc = (LinearLayout) findViewById(R.id.lnrLyt_doc);
            imageOfDoctor_select = (RoundedImage) findViewById(R.id.imageOfDoctor_select);
            relLyt_txtPicInitials = (RelativeLayout) findViewById(R.id.layout_alias_drawable_relative);

            imgVw_topic = (ImageView) findViewById(R.id.imgVw_topic);


            fabBookMark.setOnClickListener(this);
            fabConsult.setOnClickListener(this);
            fabShare.setOnClickListener(this);
            fabThank.setOnClickListener(this);
            lnrLyt_docProfile.setOnClickListener(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Runs again after every invalidateOptionsMenu, so the bookmark and thank icons always follow
     * the current mTipDetail flags. Before a tip loads, the default icons are kept.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.feed_options_menu, menu);
        bookMarkItem = menu.findItem(R.id.menu_bookmark);
        thankMenuItem = menu.findItem(R.id.menu_thank);
        ShareMenuitem = menu.findItem(R.id.menu_share);
        reportIssueItem = menu.findItem(R.id.report_issue);
        if (mTipDetail != null) {
            if (mTipDetail.isBookMarked()) {
                bookMarkItem.setIcon(R.drawable.ic_done_bookmark);
            } else {
                bookMarkItem.setIcon(R.drawable.ic_bookmark);
            }
            if (mTipDetail.isThanked()) {
                thankMenuItem.setIcon(R.drawable.ic_done_thank);
            } else {
                thankMenuItem.setIcon(R.drawable.ic_thank);
            }
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        } else if (item.getItemId() == R.id.menu_bookmark) {


            // The bookmark is toggled locally and the menu refreshed before the request.
            // hitBookMarkAPI reads the new state to decide the "enable" value it sends.
            if (mTipDetail != null) {
                if (mTipDetail.isBookMarked()) {
                    mTipDetail.setBookMarked(false);
                } else {
                    mTipDetail.setBookMarked(true);
                }
                invalidateOptionsMenu();
                localyticsMap.put("BookMark Tapped", "Yes");
                hitBookMarkAPI();
            }
        } else if (item.getItemId() == R.id.menu_thank) {
            // A tip already thanked ignores further thank taps, so the thank request is sent at
            // most once from here.
            if (mTipDetail != null && !mTipDetail.isThanked()) {
                this.hasThanked = true;
                localyticsMap.put("Thank Tapped", "Yes");
                // thankHealthTip only acts on a tip that is not yet thanked and marks it thanked itself
                thankHealthTip();
                invalidateOptionsMenu();
            }
        } else if (item.getItemId() == R.id.menu_share) {
            if (mTipDetail != null) {
                shareHealthTip();
                localyticsMap.put("Share Tapped", "Yes");
            }
        } else if (item.getItemId() == R.id.report_issue) {
            if (mTipDetail != null) {
                // Opens the report dialog for this tip's code, using the health-tip type constant
                // from DoctorFeedBackDialog.
                final NegativeFeedbackDialog negativeFeeedBackDialog = new NegativeFeedbackDialog(
                        this,
                        DoctorFeedBackDialog.HEALTH_TIP,
                        mTipDetail.getCode(), false);
                negativeFeeedBackDialog.show();
                localyticsMap.put("Share Tapped", "Yes");
            }
        } else {
            handled = false;
        }
        return handled;
    }

    /**
     * When a tip has loaded but is not yet thanked, the user is asked to thank before leaving. If
     * building that dialog throws, the back press does nothing.
     */
    @Override
    public void onBackPressed() {
        if (mTipDetail != null && !mTipDetail.isThanked()) {
            try {
                showThankDialog();
            } catch (Exception ex) {

            }
        } else checkIfLastActivityInStack();

    }

    /**
     * Both buttons share dialogClickListener, which tells them apart by the button constant it
     * receives.
     */
    private void showThankDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
        AlertDialog dialog = builder.create();
        Window window = dialog.getWindow();
        window.getAttributes().windowAnimations = R.style.DialogAnimationReviewScreen;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        builder.setMessage("Would you like to thank the doctor for this health tip before you leave?")
                .setPositiveButton("Thank", dialogClickListener)
                .setNegativeButton("Ignore", dialogClickListener)
                .show();
    }

    /**
     * Sends two "Thanked Story" events: one with Mode "Modal" from startThankFlow and one with
     * Mode "Normal" from here. After that the rate-app dialog is offered.
     */
    private void thankHealthTip() {
        if (!(mTipDetail.isThanked())) {
            RavenUtils.thankClicked(TipDetailActivity.this);
            localyticsMap.put("Thank Tapped", "Yes");
            hasThanked = true;
            startThankFlow(mTipDetail);
            HashMap<String, String> map2 = new HashMap<String, String>();
            map2.put("Entity Type", "Tip");
            map2.put("Source", "TDP");
            map2.put("Mode", "Normal");
            AnalyticsManager.sendLocalyticsEvent("Thanked Story", map2);
            RateAppUtil.showRateDialog(TipDetailActivity.this, true, "TDP");
        }
    }
    /**
     * Marks the tip thanked before the request is sent. If the request fails, the local flag stays
     * true, and any exception here is ignored.
     */
    private void startThankFlow(HealthFeed item) {
        try {
            this.mTipDetail.setThanked(true);
            HashMap<String, String> map2 = new HashMap<String, String>();
            map2.put("Entity Type", "Tip");
            map2.put("Source", "TDP");
            map2.put("Mode", "Modal");
            AnalyticsManager.sendLocalyticsEvent("Thanked Story", map2);
            hitThankAPI(item);
        } catch (Exception ex) {
        }
    }

    /**
     * Posts the thank with the tip code and type. Only on success is the shown count raised by
     * one, for example from 4 to 5, and the popularity label redrawn. Failures are ignored.
     */
    private void hitThankAPI(HealthFeed item) {
        String url = Valderix.BASE_URL + getResources().getString(R.string.api_thank_feed_url);
        Map<String, String> params = new HashMap<String, String>();
        Utils.addInitialParamsToMap(this, params);
        params.put("code", item.getCode());
        params.put("healthStorytype", item.getType());
        params.put("tSource", "MA-HFT");
        Call<String> callApi = Valderix.getApiService().hitThankApi(params);
        callApi.enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    mTipDetail.setThanks(mTipDetail.getThanks() + 1);
                    setPopularityText();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });

    }

    /**
     * When the application's getCreated() returns 1, this screen finishes and starts
     * HomeScreenActivity with CLEAR_TOP instead of returning to a caller. Otherwise, or on any
     * exception, setResult returns the result and finishes.
     */
    private void checkIfLastActivityInStack() {
        try {
            Valderix app = (Valderix) getApplicationContext();
            if (app.getCreated() == 1) {
                if (!this.getClass().getSimpleName().equalsIgnoreCase("HomeScreenActivity")) {
                    finish();
                    Intent intent = new Intent(TipDetailActivity.this, HomeScreenActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else Utils.showToast(this, "LastActivity");
            } else
                setResult();
        } catch (Exception ex) {
            setResult();
        }
    }

    /**
     * Returns position, hasThanked, the thank count and the bookmark state with RESULT_OK. If
     * mTipDetail is null, the exception skips setting the result, but finish still runs.
     */
    void setResult() {
        try {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("position", mPosition);
            returnIntent.putExtra("hasThanked", hasThanked);
            returnIntent.putExtra("thankCount", mTipDetail.getThanks());
            returnIntent.putExtra("isBookMarked", mTipDetail.isBookMarked());
            setResult(Activity.RESULT_OK, returnIntent);
        } catch (Exception ex) {
        }
        finish();
    }

    /**
     * Needs tdpResponse to be non-null, because every section loader reads it. The tip block is
     * skipped when there is no tip, but the other sections still render.
     */
    private void loadDataIntoUI() {
        if (mTipDetail != null) {
            loadTipDataIntoUI();
        }
        loadBannerView();
        loadSimilarStoriesView();
        loadQuizView();
        loadPostedByIntoUI();
        scrollVw_tipDetail.setVisibility(View.VISIBLE);
    }


    /**
     * Related tips get this activity as listener so a tap reloads here. Related questions get
     * null, so their taps never reach onRelatedStoryTapped. A missing or empty list hides its
     * section.
     */
    private void loadSimilarStoriesView() {
        if (tdpResponse.getRelatedHT() != null && tdpResponse.getRelatedHT().size() > 0) {
            lnrLyt_relatedTips.setVisibility(View.VISIBLE);
            lnrLyt_relatedTips.animate().alpha(1f);
            lnrLyt_relatedTips.loadSimilarStories(tdpResponse.getRelatedHT(), RelatedStoriesLayout.RELATED_HEALTH_TIPS, true, "HT", mRelatedStoryClickListner);

        } else lnrLyt_relatedTips.setVisibility(View.GONE);
        if (tdpResponse.getRelatedQnA() != null && tdpResponse.getRelatedQnA().size() > 0) {
            lnrLyt_relatedQnAs.setVisibility(View.VISIBLE);
            lnrLyt_relatedQnAs.animate().alpha(1f);
            lnrLyt_relatedQnAs.loadSimilarStories(tdpResponse.getRelatedQnA(), RelatedStoriesLayout.RELATED_QNAs, true, "QnA", null);

        } else lnrLyt_relatedQnAs.setVisibility(View.GONE);
    }

    /**
     * Fades the banner strip in when a banner card arrived, otherwise hides it.
     */
    private void loadBannerView() {
        if (mBanners != null) {
            lnrLyt_banners.setVisibility(View.VISIBLE);
            lnrLyt_banners.animate().alpha(1f);
            lnrLyt_banners.loadDataIntoUI(mBanners, true, View.GONE);
        } else lnrLyt_banners.setVisibility(View.GONE);
    }

    /**
     * A tap on the quiz opens its deep link through an ACTION_VIEW intent. When no app handles the
     * link, the error is only logged.
     */
    private void loadQuizView() {
        if (mQuiz != null) {
            lnrLyt_quiz.setVisibility(View.VISIBLE);
            txtVw_quizHeader.setVisibility(View.VISIBLE);
            lnrLyt_quiz.animate().alpha(1f);
            lnrLyt_quiz.loadDataIntoUI(mQuiz, true);
            lnrLyt_quiz.setOnClickListener(view -> openDeepLink(mQuiz.getDeepLink()));
        } else {
            lnrLyt_quiz.setVisibility(View.GONE);
            txtVw_quizHeader.setVisibility(View.GONE);
        }
    }

    private void openDeepLink(String deepLink) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink));
            mContext.startActivity(intent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds the doctor card at the bottom only when the response has both a user and a card type.
     * removeAllViews stops cards from piling up on refetch. An unknown card type leaves the
     * section visible but empty.
     */
    private void loadPostedByIntoUI() {
        if (tdpResponse.getUserDto() != null && !TextUtils.isEmpty(tdpResponse.getDoctorCardType())) {
            lnrLyt_postedBy.removeAllViews();
            txtVw_postedBy.setVisibility(View.VISIBLE);
            lnrLyt_postedBy.setVisibility(View.VISIBLE);
            MinDoctorProfileSRO minDoctorProfileSRO = Utils.convertUserDtoToMinProfile(tdpResponse.getUserDto());
            Bundle dataBundle = new Bundle();
            dataBundle.putString("extra_source_for_localytics", "TD Bottom");
            dataBundle.putString("qSource", "MA-HFT");
            switch (tdpResponse.getDoctorCardType()) {
                case CONSULT_FOR_FREE:
                    DoctorBottomCtaLayout view1 = new DoctorBottomCtaLayout(mContext, null);
                    view1.loadDataIntoUI(minDoctorProfileSRO, false, dataBundle);
                    view1.setUpCTAs(tdpResponse.getCtas(), "MA-TDP");
                    lnrLyt_postedBy.addView(view1);
                    break;
                case CONSULT_ONLINE:
                    DoctorRightCtaLayout view2 = new DoctorRightCtaLayout(mContext, null);
                    // For online consultation, the online fee is copied into the charge range
                    // before the card is built, so the card shows that fee.
                    minDoctorProfileSRO.setCRange(minDoctorProfileSRO.getOnlineConsultationFee());
                    view2.loadDataIntoUI(minDoctorProfileSRO, false, dataBundle);
                    view2.setUpCTAs(tdpResponse.getCtas(), mStoryCode, "TDP", "MA-TDP");
                    view2.hideBottomConsultBlock();
                    lnrLyt_postedBy.addView(view2);
                    break;
                case BOOK_APPOINTMENT:
                    DoctorRightCtaLayout view3 = new DoctorRightCtaLayout(mContext, null);
                    view3.loadDataIntoUI(minDoctorProfileSRO, false, dataBundle);
                    view3.setUpCTAs(tdpResponse.getCtas(), mStoryCode, "TDP", "MA-TDP");
                    lnrLyt_postedBy.addView(view3);
                    break;

            }

        } else {
            txtVw_postedBy.setVisibility(View.GONE);
            lnrLyt_postedBy.setVisibility(View.GONE);
        }
    }


    /**
     * Fills the doctor header, popularity label and tip body, then shows the content and menu
     * items. Any exception, such as a user without a clinic location, stops the remaining steps.
     */
    private void loadTipDataIntoUI() {
        try {
            fabContainer.setAlpha(1);
            hasThanked = mTipDetail.isThanked();
            txtVw_nameOfDoctor.setText(String.format("%s %s", tdpResponse.getUserDto().getNamePrefix(), tdpResponse.getUserDto().getName()));
            Utils.setImageOrInitials(mContext, imageOfDoctor_select, tdpResponse.getUserDto().getProfilePicUrl(), relLyt_txtPicInitials, doctor_image_alias_text, tdpResponse.getUserDto().getNameInitials());
            // Joins speciality and city, treating empty text and the literal "null" as missing.
            // For example, "Dermatology" and "Pune" give "Dermatology, Pune", and a city alone
            // gives "Pune" with no leading comma.
            StringBuilder bioBuilder = new StringBuilder("");
            if (!TextUtils.isEmpty(tdpResponse.getUserDto().getSpecialityName()) && !tdpResponse.getUserDto().getSpecialityName().equals("null"))
                bioBuilder.append(tdpResponse.getUserDto().getSpecialityName());
            if (!TextUtils.isEmpty(tdpResponse.getUserDto().getClinicLocation().getCityName()) && !tdpResponse.getUserDto().getClinicLocation().getCityName().equals("null")) {
                if (!TextUtils.isEmpty(bioBuilder.toString()))
                    bioBuilder.append(", ");
                bioBuilder.append(tdpResponse.getUserDto().getClinicLocation().getCityName());
            }

            if (!TextUtils.isEmpty(bioBuilder.toString())) {
                educationOfDoctor.setText(bioBuilder);
            } else
                educationOfDoctor.setVisibility(View.GONE);
            setPopularityText();
            imgVw_topic.setVisibility(View.GONE);
            // The cache and history are cleared before each load so a refetched tip does not show
            // content or back history from the previous one.
            webVw_tipDetail.getSettings().setAppCacheEnabled(false);
            webVw_tipDetail.clearCache(true);
            webVw_tipDetail.clearHistory();

            // With rich content, the WebView shows the HTML and the topic image appears only when
            // isTipImage is set. Without it, the image block and plain title and body text are
            // used instead.
            if (!TextUtils.isEmpty(mTipDetail.getRichContent()) && !mTipDetail.getRichContent().equalsIgnoreCase("null")) {
                webVw_tipDetail.setVisibility(View.VISIBLE);
                if (mTipDetail.isTipImage()) {
                    showTopicImage();
                }
                txtVw_title.setVisibility(View.GONE);
                txtVw_body.setVisibility(View.GONE);
                String richContent = mTipDetail.getRichContent();
                // Inline CSS wraps the server HTML: link color, body font and spacing, and images
                // held to the view width.
                String head = "<html ><head><style>a {color:#C82506; text-decoration:none}body{font-family:robotoRegular;font-size:16px;line-height:25px;color:#6c6a6a;paddingTop:10px;paddingBottom:10px}img{max-width:100%}</style></head>\n";
                String pas = "</body></html>";
                String finalRichContent = head + richContent + pas;
                webVw_tipDetail.getSettings().setDefaultTextEncodingName("utf-8");
                // A null base URL loads the HTML as data. Link taps inside it are routed by the
                // client set in setWebView.
                webVw_tipDetail.loadDataWithBaseURL(null, finalRichContent, "text/html", "UTF-8", null);
            } else {
                showTopicImage();
                progBar_tipDetail.setVisibility(View.GONE);
                webVw_tipDetail.setVisibility(View.GONE);
                Utils.setTitleAndBody(this, mTipDetail, txtVw_title, txtVw_body, false);
            }
            scrollVw_tipDetail.setVisibility(View.VISIBLE);
            lnrLyt_content.setVisibility(View.VISIBLE);
            bookMarkItem.setVisible(true);
            thankMenuItem.setVisible(true);
            ShareMenuitem.setVisible(true);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Label is "1 Thank" for one thank and "5 Thanks" for five, and the label is hidden at zero.
     * It is rebuilt from an empty string on every call, including after a successful thank
     * request.
     */
    void setPopularityText() {
        tipPopularityString = "";
        if (mTipDetail.getThanks() > 0) {
            if (tipPopularityString.length() > 0)
                tipPopularityString += String.valueOf(mTipDetail.getThanks()) + ((mTipDetail.getThanks() > 1) ? " Thanks" : " Thank");
            else
                tipPopularityString = String.valueOf(mTipDetail.getThanks()) + ((mTipDetail.getThanks() > 1) ? " Thanks" : " Thank");
        }

        if (tipPopularityString.length() > 0) {
            txtVw_count.setVisibility(View.VISIBLE);
            txtVw_count.setText(tipPopularityString);
            txtVw_count.setPadding(0, 0, 0, (int) RavenUtils.convertDpToPixels(5, TipDetailActivity.this));
        } else txtVw_count.setVisibility(View.GONE);
    }

    /**
     * Uses only the first media item, preferring its getRmp value when that is non-empty and not
     * "null", and otherwise its path. A video also shows the play overlay. An empty media list
     * hides the image block.
     */
    private void showTopicImage() {
        if (mTipDetail.getMediaList().size() > 0) {
            try {
                relLyt_imagetopic.setVisibility(View.VISIBLE);

                if (mTipDetail.getMediaList().get(0).getType().equalsIgnoreCase("video")) {
                    imgVw_topic.setVisibility(View.VISIBLE);
                    imgVw_mediaPlay.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(mTipDetail.getMediaList().get(0).getRmp()) && !mTipDetail.getMediaList().get(0).getRmp().equalsIgnoreCase("null"))
                        RavenUtils.loadHealthFeedImageWithTransformation(mContext, mTipDetail.getMediaList().get(0).getRmp(), imgVw_topic, R.drawable.ic_hs_default);
                    else
                        RavenUtils.loadHealthFeedImageWithTransformation(mContext, mTipDetail.getMediaList().get(0).getPath(), imgVw_topic, R.drawable.ic_hs_default);
                } else {
                    imgVw_mediaPlay.setVisibility(View.GONE);
                    imgVw_topic.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(mTipDetail.getMediaList().get(0).getRmp()) && !mTipDetail.getMediaList().get(0).getRmp().equalsIgnoreCase("null"))
                        RavenUtils.loadHealthFeedImageWithTransformation(mContext, mTipDetail.getMediaList().get(0).getRmp(), imgVw_topic, R.drawable.ic_hs_default);
                    else
                        RavenUtils.loadHealthFeedImageWithTransformation(mContext, mTipDetail.getMediaList().get(0).getPath(), imgVw_topic, R.drawable.ic_hs_default);
                }
                // The type is read again when tapped. A "video" item opens the video screen with
                // its path, and any other item opens the image in a shareable ImageDialog.
                imgVw_topic.setOnClickListener(view -> {
                    if (mTipDetail.getMediaList().get(0).getType().equals("video")) {
                        AnalyticsManager.sendLocalyticsEvent("HT Video Tapped", videoLocalyticsMap);
                        localyticsMap.put("Topic Video Tapped", "Yes");
                        String mediaPath = mTipDetail.getMediaList().get(0).getPath();
                        Utils.openVideoFeedActivity(mContext, mediaPath, mTipDetail.getTitle());
                    } else {
                        localyticsMap.put("Topic Image Tapped", "Yes");
                        String imageURL = mTipDetail.getMediaList().get(0).getPath();
                        String shareText = getResources().getString(R.string.share_image);
                        ImageDialog imageDialog = new ImageDialog(mContext, imageURL, null, false, true, shareText, "");
                        imageDialog.show();
                    }
                });
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else relLyt_imagetopic.setVisibility(View.GONE);
    }

    /**
     * Runs on every stop, including when the app goes to the background. It stores the tapped row
     * indexes of both related lists, closes the app-indexing screen log, and sends the same map as
     * two summary events.
     */
    @Override
    protected void onStop() {
        super.onStop();
        try {
            if (lnrLyt_relatedQnAs != null)
                localyticsMap.put("Related Questions Tapped Index", String.valueOf(lnrLyt_relatedQnAs.tappedRowIndex));
            if (lnrLyt_relatedTips != null)
                localyticsMap.put("Related Health Tip Clicked Index", String.valueOf(lnrLyt_relatedTips.tappedRowIndex));

            if (mTipDetail != null)
                AppIndexingUtil.logUserScreen(false, mTipDetail.getTitle(), mTipDetail.getPublicUrl());

            ValderixLogger.d("Localytics Map", localyticsMap.toString());
            localyticsMap.put("Type of Post", "Tip");
            localyticsMap.put("Banner Tapped", postion);
            localyticsMap.put("Quiz Tapped", quizTapped);
            AnalyticsManager.sendLocalyticsEvent("HT Detail Viewed Summary", localyticsMap);
            AnalyticsManager.sendLocalyticsEvent("Post Viewed Summary", localyticsMap);
        } catch (Exception ex) {
        }
    }

    /**
     * Reads a deep link first, then extras. Extras win, because a "storyCode" extra replaces a
     * code parsed from the link.
     */
    private void getDataFromBundle() {
        Intent appLinkIntent = getIntent();
        String appLinkAction = appLinkIntent.getAction();
        String appLinkData = appLinkIntent.getDataString();
        if (Intent.ACTION_VIEW.equals(appLinkAction) && appLinkData != null) {
            try {
                mSourceForLocalytics = "DeepLink";
                // The story code is the second path segment after "/topic/", without query or ";" parameters
                String[] feedURLArray = appLinkData.split("/topic/");
                // For example, "host/topic/skin/AB12?ref=x" splits into "skin/AB12?ref=x", then
                // into "skin" and "AB12?ref=x", and the code becomes "AB12". A link without
                // "/topic/" throws and is ignored, leaving the code unchanged.
                String[] feedCodeArray = feedURLArray[1].split("/");
                if (feedCodeArray.length > 1) {
                    String storyCode = feedCodeArray[1];
                    if (storyCode.contains("?")) {
                        String[] code = storyCode.split(Pattern.quote("?"));
                        storyCode = code[0];
                    }
                    if (storyCode.contains(";")) {
                        String[] code = storyCode.split(";");
                        storyCode = code[0];
                    }
                    mStoryCode = storyCode;
                    mStoryType = "HT";
                }
            } catch (Exception ex) {
            }
        }
        Bundle bundle = getIntent().getExtras();
        videoLocalyticsMap.put("Source", "Tip Details > HF");
        // getInt returns 0 when "position" is absent, so the result then reports position 0.
        if (bundle != null) {
            if (bundle.containsKey("backEndPush")) {
                isFromBEPush = bundle.getBoolean("backEndPush");
                localyticsMap.put("Source", "BE PN");
            }

            if (bundle.containsKey("Source"))
                this.source = bundle.getString("Source");

            if (bundle.containsKey("extra_source_for_localytics")) {
                mSourceForLocalytics = bundle.getString("extra_source_for_localytics");
                localyticsMap.put("Source", mSourceForLocalytics);
            }

            if (bundle.containsKey("storyCode"))
                mStoryCode = bundle.getString("storyCode");

            if (bundle.containsKey("storyType"))
                mStoryType = bundle.getString("storyType");

            if (bundle.containsKey("title"))
                mTitle = bundle.getString("title");

            if (bundle.containsKey("url"))
                mUrl = bundle.getString("url");

            mPosition = bundle.getInt("position");

        }
        // Any usable story code switches the video source away from the default, even when the
        // code came from an extra rather than a link: it becomes "Backend" for backend pushes and
        // "Deeplink" otherwise.
        if (!TextUtils.isEmpty(mStoryCode) && !"null".equalsIgnoreCase(mStoryCode)) {
            if (isFromBEPush)
                videoLocalyticsMap.put("Source", "Tip Details > Backend");
            else
                videoLocalyticsMap.put("Source", "Tip Details > Deeplink");
        }
    }

    /**
     * Hides the main FAB when the user scrolls down more than 200 px and shows it when they scroll
     * up more than 200 px. For example, going from 0 to 250 slides it out and stores 250, and then
     * going back to 40, an upward move of 210, slides it in.
     */
    private void setOnscrollListner() {

        scrollVw_tipDetail.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {

                int scrollY = scrollVw_tipDetail.getScrollY();
                if ((oldScrollY - scrollY) > 200) {
                    if (fabOptions.getVisibility() == View.GONE && isAnimEnded) {
                        fabOptions.startAnimation(mSlideTopUpAnimation);
                        isAnimEnded = false;
                    }
                } else if ((scrollY - oldScrollY) > 200) {
                    if (fabOptions.getVisibility() == View.VISIBLE && isAnimEnded) {
                        fabOptions.startAnimation(mSlideBottomDownAnimation);
                        isAnimEnded = false;
                    }
                }
                if (Math.abs(scrollY - oldScrollY) > 200)
                    oldScrollY = scrollY;
            }
        });
    }

    private String quizTapped = "no";

    /**
     * Bookmark behaves the same as the menu item. Thank marks the tip and starts the thank flow
     * without the extra analytics and rate dialog that thankHealthTip adds. The top doctor row
     * opens a consultation, not the profile.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lnrLyt_doc:
                if (tdpResponse.getUserDto() != null && !TextUtils.isEmpty(tdpResponse.getUserDto().getUsername())) {
                    localyticsMap.put("Doctor Profile Tapped", "Yes");
                    Intent docProfileIntent = new Intent(TipDetailActivity.this,
                            DoctorProfileActivity.class);
                    docProfileIntent.putExtra("userName",
                            tdpResponse.getUserDto().getUsername());
                    docProfileIntent.putExtra("extra_source_for_localytics", "Health Feed");
                    docProfileIntent.putExtra("qSource", source);
                    docProfileIntent.putExtra("extra_mindoc_sro_obj", Utils.convertUserDtoToMinProfile(tdpResponse.getUserDto()));
                    docProfileIntent.putExtra("extra_question_type", "Prime");
                    startActivity(docProfileIntent);
                }
                break;
            case R.id.fab_share:
                localyticsMap.put("Share Tapped", "Yes");
                shareHealthTip();
                collapseFab();
                break;

            case R.id.fab_thank:
                localyticsMap.put("Thank Tapped", "Yes");
                if (mTipDetail != null && !mTipDetail.isThanked()) {
                    this.hasThanked = true;
                    mTipDetail.setThanked(true);
                    startThankFlow(mTipDetail);
                    invalidateOptionsMenu();
                }
                collapseFab();
                break;
            case R.id.fab_bookmark:
                if (mTipDetail != null) {
                    if (mTipDetail.isBookMarked()) {
                        mTipDetail.setBookMarked(false);
                    } else {
                        mTipDetail.setBookMarked(true);
                    }
                    invalidateOptionsMenu();
                    localyticsMap.put("BookMark Tapped", "Yes");
                    hitBookMarkAPI();
                }
                collapseFab();
                break;
            case R.id.fab_consult:
                localyticsMap.put("Consult Tapped", "Yes");
                askQuestionToDoc("TDP FAB", "MA-TDPFB");
                collapseFab();
                break;
            case R.id.lnrLyt_docProfile:
                askQuestionToDoc("TDP FAB", "MA-HFT");
                localyticsMap.put("DP Top Tapped", "Yes");
                break;

            default:
                break;

        }
    }


    /**
     * Copies the doctor name into the person's first name for the share text. It passes the topic
     * image's bitmap when the drawable is a BitmapDrawable, and null otherwise. The dialog is
     * shown even if the preparation throws.
     */
    private void shareHealthTip() {
        String imageURL = "";
        Bitmap mBitMap = null;
        try {
            mTipDetail.getPerson().setFirstName(mTipDetail.getPerson().getDoctorName());
            RavenUtils.shareClicked(TipDetailActivity.this);
            localyticsMap.put("Share Tapped", "Yes");
            if (imgVw_topic != null)
                mBitMap = ((BitmapDrawable) imgVw_topic.getDrawable()).getBitmap();
        } catch (Exception ex) {
        }
        ShareHealthFeedDialog shareHealthFeedDialog
                = new ShareHealthFeedDialog(this, mTipDetail,
                mBitMap, source, imageURL);
        shareHealthFeedDialog.show();
    }

    /**
     * Sends the already toggled state as "enable". On a successful HTTP reply, the body's status
     * code and message are read as JSON.
     */
    private void hitBookMarkAPI() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("storyCode", mTipDetail.getCode());
        if (mTipDetail.isBookMarked()) {
            params.put("enable", "true");
        } else
            params.put("enable", "false");
        params.put("storyType", mTipDetail.getType());
        Call<String> callApi = Valderix.getApiService().saveHealthfeed(params);
        callApi.enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    ObjectMapper mapper = Valderix.getObjectMapper();
                    try {
                        JsonNode jsonNode = mapper.readTree(response.body()).path("status").path("code");
                        if (!jsonNode.toString().equalsIgnoreCase("200")) {
                            // Revert the local bookmark toggle when the server rejects it
                            if (mTipDetail.isBookMarked()) {
                                mTipDetail.setBookMarked(false);
                            } else {
                                mTipDetail.setBookMarked(true);
                            }
                        }
                        JsonNode jsonNodeMessage = mapper.readTree(response.body()).path("status").path("message");
                        // The server's message is shown whether the bookmark was accepted or
                        // reverted.
                        Utils.showToast(TipDetailActivity.this, jsonNodeMessage.asText());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }

    /**
     * Opens the consultation screen for the tip's author. Before a response has loaded, the
     * missing data throws and the tap is ignored.
     */
    void askQuestionToDoc(String sourceForLocalytics, String qSource) {
        try {
            Utils.sendToDoctorConsultationActivity(this, tdpResponse.getUserDto().getUsername(), qSource, sourceForLocalytics);
        } catch (Exception ex) {

        }
    }

    /**
     * Both slides last 400 ms. Their listeners change the FAB's visibility only when a slide ends,
     * and release isAnimEnded at that point.
     */
    private void setUpAnimationVaribles() {
        mSlideTopUpAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_top_up);
        mSlideTopUpAnimation.setDuration(400);

        mSlideBottomDownAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_down);
        mSlideBottomDownAnimation.setDuration(400);

        mSlideTopUpAnimation.setAnimationListener(makeCustomizeIconVisible);
        mSlideBottomDownAnimation.setAnimationListener(makeCustomizeIconGone);
    }

    /**
     * Sets the FAB to GONE only after the slide-down finishes, so the slide stays visible while it
     * runs.
     */
    final Animation.AnimationListener makeCustomizeIconGone = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

            isAnimEnded = false;
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            Log.i("Valderix", "onAnimationEnd - make View Gone");
            fabOptions.setVisibility(View.GONE);
            isAnimEnded = true;
        }
    };

    /**
     * Sets the FAB back to VISIBLE when the slide-up ends, and frees the scroll listener to start
     * the next slide.
     */
    final Animation.AnimationListener makeCustomizeIconVisible = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
            isAnimEnded = false;
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            Log.i("Valderix", "onAnimationEnd - make view visible");
            isAnimEnded = true;
            fabOptions.setVisibility(View.VISIBLE);
        }
    };


    /**
     * The main FAB hides the thank and bookmark rows once those actions are done, then toggles the
     * menu. After the toggle, the enabled state of the mini buttons matches isFabOpen.
     */
    private void setUpFabButtons() {
        fab_rotate_backward = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fab_rotate_backward);
        fab_rotate_forward = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fab_rotate_forward);
        fabContainer = (ViewGroup) findViewById(R.id.fb_container);

        fabOptions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mTipDetail != null) {
                    if (mTipDetail.isThanked()) {
                        lnrLyt_fabThank.setVisibility(View.GONE);
                    }
                    if (mTipDetail.isBookMarked()) {
                        lnrLyt_fabBookMark.setVisibility(View.GONE);
                    }
                }
                if (isFabOpen) {
                    collapseFab();
                } else {
                    expandFab();
                }
                fabShare.setEnabled(isFabOpen);
                fabBookMark.setEnabled(isFabOpen);
                fabThank.setEnabled(isFabOpen);
                fabThank.setEnabled(isFabOpen);
            }
        });
        // Runs once, after layout, when positions are known, and then removes itself. Each row is
        // moved onto the main FAB and made transparent. For example, a FAB at y 900 and a share
        // row at y 700 give an offset of 200. Returning true lets the frame draw.
        fabContainer.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                fabContainer.getViewTreeObserver().removeOnPreDrawListener(this);
                offset_share = fabOptions.getY() - lnrLyt_fabShare.getY();
                lnrLyt_fabShare.setTranslationY(offset_share);
                lnrLyt_fabShare.setAlpha(0f);

                offset_thank = fabOptions.getY() - lnrLyt_fabThank.getY();
                lnrLyt_fabThank.setAlpha(0f);
                lnrLyt_fabThank.setTranslationY(offset_thank);

                offset_bookmark = fabOptions.getY() - lnrLyt_fabBookMark.getY();
                lnrLyt_fabBookMark.setTranslationY(offset_bookmark);
                lnrLyt_fabBookMark.setAlpha(0f);

                offset_consult = fabOptions.getY() - lnrLyt_fabConsult.getY();
                lnrLyt_fabConsult.setAlpha(0f);
                lnrLyt_fabConsult.setTranslationY(offset_consult);

                imgVw_mask.setAlpha(0f);
                return true;
            }
        });
    }


    /**
     * Plays the backward rotation and, all together, fades the mask and slides each row back by
     * its offset while fading it out.
     */
    private void collapseFab() {
        fabOptions.startAnimation(fab_rotate_backward);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                RavenUtils.createFadeOutAnimator(imgVw_mask),

                RavenUtils.createCollapseAnimator(lnrLyt_fabShare, offset_share),
                RavenUtils.createFadeOutAnimator(lnrLyt_fabShare),

                RavenUtils.createCollapseAnimator(lnrLyt_fabBookMark, offset_bookmark),
                RavenUtils.createFadeOutAnimator(lnrLyt_fabBookMark),

                RavenUtils.createCollapseAnimator(lnrLyt_fabThank, offset_thank),
                RavenUtils.createFadeOutAnimator(lnrLyt_fabThank),

                RavenUtils.createCollapseAnimator(lnrLyt_fabConsult, offset_consult),
                RavenUtils.createFadeOutAnimator(lnrLyt_fabConsult)
        );
        set.start();
        isFabOpen = false;
    }

    /**
     * Records that the FAB menu was used, then rotates the main button, fades in the mask, and
     * slides and fades in every row.
     */
    private void expandFab() {
        localyticsMap.put("FAB Option Tapped", "Yes");
        fabOptions.startAnimation(fab_rotate_forward);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                RavenUtils.createFadeInAnimator(imgVw_mask),

                RavenUtils.createExpandAnimator(lnrLyt_fabShare, offset_share),
                RavenUtils.createFadeInAnimator(lnrLyt_fabShare),

                RavenUtils.createExpandAnimator(lnrLyt_fabBookMark, offset_bookmark),
                RavenUtils.createFadeInAnimator(lnrLyt_fabBookMark),

                RavenUtils.createExpandAnimator(lnrLyt_fabThank, offset_thank),
                RavenUtils.createFadeInAnimator(lnrLyt_fabThank),

                RavenUtils.createExpandAnimator(lnrLyt_fabConsult, offset_consult),
                RavenUtils.createFadeInAnimator(lnrLyt_fabConsult)
        );
        set.start();
        isFabOpen = true;
    }

    /**
     * Set from the "backEndPush" extra. It decides whether the video source reads Backend or
     * Deeplink.
     */
    boolean isFromBEPush;

    /**
     * Clears the cache and history after each page finishes loading.
     */
    private void setWebView() {
        webVw_tipDetail.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                try {
                    webVw_tipDetail.clearCache(true);
                    webVw_tipDetail.clearHistory();
                } catch (Exception e) {
                }
            }

            // Every link in the tip body opens through an ACTION_VIEW intent, carrying the current
            // source as extras when set. Returning true keeps the WebView from navigating away. A
            // link that no app can handle is ignored.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    Intent browse = new Intent(Intent.ACTION_VIEW, Uri
                            .parse(url));
                    if (!TextUtils.isEmpty(mSourceForLocalytics)) {
                        browse.putExtra("extra_source_for_localytics", mSourceForLocalytics);
                        browse.putExtra("qSource", mSourceForLocalytics);
                    }
                    startActivity(browse);
                } catch (Exception e2) {
                }
                return true;
            }
        });
    }


    /**
     * Sends the summary for the current tip before the fetch resets its tap flags. It then loads
     * the tapped story in place and scrolls to the top once pending layout has run.
     */
    @Override
    public void onRelatedStoryTapped(FeedMinSRO story, int position) {
        if (story != null) {
            AnalyticsManager.sendLocalyticsEvent("Post Viewed Summary", localyticsMap);
            mSourceForLocalytics = "TDP Recommended";
            localyticsMap.put("Source", mSourceForLocalytics);
            mStoryCode = story.getCode();
            scrollVw_tipDetail.setVisibility(View.GONE);
            progBar_tipDetail.setVisibility(View.VISIBLE);
            getTipDetailAPI();
            scrollVw_tipDetail.post(new Runnable() {
                @Override
                public void run() {
                    scrollVw_tipDetail.fullScroll(View.FOCUS_UP);
                }
            });
        }
    }

    /**
     * Starts a fetch on each connectivity broadcast received while connected. The receiver stays
     * registered until onDestroy, so later reconnects fetch again.
     */
    public class ConnectivityChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (RavenUtils.isConnected(context)) {
                progBar_tipDetail.setVisibility(View.VISIBLE);
                getTipDetailAPI();
            }
        }
    }

    /**
     * The receiver field is always set, so the null check always passes. The exception from
     * unregistering a receiver that was never registered is ignored.
     */
    public void unRegister(final Activity activity) {
        try {
            if (connectivityChangeReceiver != null)
                activity.unregisterReceiver(connectivityChangeReceiver);
        } catch (Exception ex) {
        }
    }

    /**
     * EventBus event carrying a banner position string. It is received by the matching onEvent
     * below while this activity is resumed.
     */
    public static class EventPromoBannerTapped {
        String postion;
        public EventPromoBannerTapped(String postion) {
            this.postion = postion;
        }
    }

    /**
     * EventBus delivers events to methods named onEvent by their parameter type. Any quiz tap
     * event marks "Quiz Tapped" as "yes" for onStop.
     */
    public void onEvent(HealthFeedFragment.EventQuizTapped eventQuizTapped) {
        if (eventQuizTapped != null) {
            quizTapped = "yes";
        }
    }

    public void onEvent(HealthFeedFragment.TdpDpBottomTapped eventTdpBottomDpTapped) {
        localyticsMap.put("DP Bottom Tapped", "Yes");
    }
    public void onEvent(EventPromoBannerTapped bannerTapped) {
        if (bannerTapped != null) {
            this.postion = bannerTapped.postion;
        }
    }

    /**
     * "Thank" runs the thank flow, sets the result and finishes, then checkIfLastActivityInStack
     * may still start the home screen. "Ignore" goes straight to the normal exit path.
     */
    DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    startThankFlow(mTipDetail);
                    TipDetailActivity.this.hasThanked = true;
                    setResult();
                    checkIfLastActivityInStack();
                    break;
                case DialogInterface.BUTTON_NEGATIVE:
                    checkIfLastActivityInStack();
                    break;
            }
        }
    };

}
