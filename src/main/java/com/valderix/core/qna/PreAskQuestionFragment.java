/*
 * Builds a home-style screen fragment with a rotating banner pager, a block of consultation
 * choices, popular issue and speciality cards, and a health stories feed. Layout config is a JSON
 * string from preferences, read in onActivityCreated and again whenever a local broadcast with
 * action "13" arrives while the fragment is started. ParsingExecutor turns it into an HDetail,
 * whose parts fill the banners, the consultation rows and the popular cards. Health stories come
 * from a network call started in onCreate. A Timer drives banner auto-advance: visibility changes
 * and resume start it, while touch, hiding and stop cancel it.
 */
package com.valderix.core.qna;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.valderix.core.Valderix;
import com.valderix.core.activity.ConsultationHelpActivity;
import com.valderix.core.activity.InstantConnectSelectDoctorActivity;
import com.valderix.core.control.HomeScreenFeedLayout;
import com.valderix.core.control.PageIndicator;
import com.valderix.core.control.PopularEntitiesLayout;
import com.valderix.core.database.DBAdapter;
import com.valderix.core.object.HBanner;
import com.valderix.core.object.HCTA;
import com.valderix.core.object.HDetail;
import com.valderix.core.object.HealthFeed;
import com.valderix.core.object.IssueSpecList;
import com.valderix.core.object.SearchEntity;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.AppIndexingUtil;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.ValderixLogger;
import com.valderix.im4a.R;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.View.BaseFragment;
import com.valderix.im4a.executor.ParsingExecutor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements OnPageChangeListener so the banner pager reports the selected page back here, which
 * keeps crntVisible_banner and the dot indicator in step.
 */
public class PreAskQuestionFragment extends BaseFragment implements ViewPager.OnPageChangeListener {
    /**
     * Attributes sent with the "Pre Ask Question" event in onStop; they are fixed in onCreate, and
     * nothing in this class changes them later (itemClicked uses its own local map of the same
     * name).
     */
    public HashMap<String, String> localyticsMap = new HashMap<>();
    DBAdapter dbAdapter;
    /**
     * Latest config JSON from preferences, refreshed both in onActivityCreated and in the
     * broadcast receiver just before it is parsed.
     */
    String mAppConfigResponse;
    FrameLayout cardVw_consult;
    PopularEntitiesLayout cardVw_popularIssues;
    PopularEntitiesLayout cardVw_popularSpecialities;
    FrameLayout frmLyt_banners;
    HomeScreenFeedLayout lnrLyt_stories;
    /**
     * Drives banner auto-scroll; null means nothing is scheduled. Every place that stops it
     * cancels, purges and nulls it, so pageSwitcher builds a fresh Timer, because a cancelled
     * java.util.Timer rejects new tasks.
     */
    Timer timer;
    /**
     * Index of the banner on screen, updated by onPageSelected; RemindTask adds one to it to pick
     * the next page.
     */
    int crntVisible_banner = 0;
    private View rootView;
    private LinearLayout lnrLyt_packages;
    private CustomPagerAdapter pagerAdapter;
    private ViewPager vwPager_banners;
    private PageIndicator pagerIndicator_banners;
    /**
     * Last value passed to setUserVisibleHint; onResume restarts auto-scroll only when it is true.
     */
    private boolean isFragmentVisibleToUser = false;
    /**
     * Registered in onStart and unregistered in onStop, so config updates are applied only while
     * the fragment is started.
     */
    private BroadcastReceiver onReceiveApiData = new BroadcastReceiver() {
        @Override
        public void onReceive(Context mContext, Intent incomingIntent) {
            String action = incomingIntent.getAction();
            // Matches the single action added to the intent filter in onStart.
            if (action.equalsIgnoreCase(String.valueOf(13))) {
                mAppConfigResponse = AppPreferences.getPreAskedQuestionJSON(mContext);
                // A missing or empty stored JSON falls back to the three built-in consultation
                // rows instead of being parsed.
                if (mAppConfigResponse != null && mAppConfigResponse.length() > 0) {
                    ValderixLogger.d("PreAskQuestionFragment", "Loading text from preference");
                    parseAppBaseResponse(mAppConfigResponse);
                } else {
                    ValderixLogger.d("PreAskQuestionFragment", "Loading default text");
                    loadDefaultText();
                }
            }
        }
    };
    /**
     * Shared with CustomPagerAdapter by reference: parseAppBaseResponse clears and refills this
     * same list and then notifies the adapter, so the field must not be reassigned to a new list.
     */
    List<HBanner> homePageBanners = new ArrayList<>();
    /**
     * Stories accumulate here from parseFeedsResponse, which appends without clearing.
     */
    ArrayList<HealthFeed> mStories = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dbAdapter = new DBAdapter(getActivity());
        // Fixed tap flags reported with the "Pre Ask Question" event; only Instant is marked Yes.
        localyticsMap.put("Prime Tapped", "No");
        localyticsMap.put("Basic Tapped", "No");
        localyticsMap.put("Instant Tapped", "Yes");
        localyticsMap.put("Partner Instant Tapped", "No");
        localyticsMap.put("Book Appointment Tapped", "No");
        // Runs before the view exists. The response is handled asynchronously, and its handler
        // fills lnrLyt_stories, which setUpUIElements assigns, so the stories show only if the
        // response lands after onCreateView.
        getHealthStories();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onCreateView has already built the views by now, so the stored config can be applied.
        // Unlike the receiver, an empty value here keeps the default rows that setUpUIElements
        // loaded.
        mAppConfigResponse = AppPreferences.getPreAskedQuestionJSON(getActivity());
        if (mAppConfigResponse != null && mAppConfigResponse.length() > 0) {
            ValderixLogger.d("PreAskQuestionFragment", "Loading text from preference");
            parseAppBaseResponse(mAppConfigResponse);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // setUpUIElements looks up every view through rootView, so rootView must be assigned
        // first.
        rootView = inflater.inflate(R.layout.fragment_pre_ask_question, container, false);
        setUpUIElements();
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        IntentFilter intentFilter = new IntentFilter();
        // The action is the string "13", the same value the receiver compares against.
        intentFilter.addAction(String.valueOf(13));
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(onReceiveApiData, intentFilter);
    }

    /**
     * Binds the views, connects the banner pager to the shared banner list and to this fragment as
     * page listener, and styles the indicator. It then loads the default consultation rows, so the
     * block has content before any config is parsed.
     */
    private void setUpUIElements() {

        cardVw_consult = (FrameLayout) rootView.findViewById(R.id.cardVw_consult);
        cardVw_popularIssues = (PopularEntitiesLayout) rootView.findViewById(R.id.crdVw_popularIssues);
        cardVw_popularSpecialities = (PopularEntitiesLayout) rootView.findViewById(R.id.crdVw_popularSpecialities);
        lnrLyt_packages = (LinearLayout) rootView.findViewById(R.id.lnrLyt_packages);

        frmLyt_banners = (FrameLayout) rootView.findViewById(R.id.frmLyt_banners);
        vwPager_banners = (ViewPager) rootView.findViewById(R.id.vwPgr_banners);
        // The adapter starts with whatever homePageBanners holds, which is empty until a config
        // has been parsed.
        pagerAdapter = new CustomPagerAdapter(getActivity(), homePageBanners);
        vwPager_banners.setAdapter(pagerAdapter);

        lnrLyt_stories = (HomeScreenFeedLayout) rootView.findViewById(R.id.lnrLyt_stories);

        vwPager_banners.addOnPageChangeListener(this);
        // Touching the pager stops the banner auto-scroll
        vwPager_banners.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // When a timer is running, returning true consumes that first touch, so the pager
                // does not start a drag on it; later touches return false and scroll normally.
                // Auto-scroll stays off until onResume or setUserVisibleHint calls pageSwitcher
                // again.
                if (timer != null) {
                    timer.cancel();
                    timer.purge();
                    timer = null;
                    return true;
                }
                return false;
            }
        });

        pagerIndicator_banners = (PageIndicator) rootView.findViewById(R.id.pagerIndicator_banners);
        pagerIndicator_banners.setActiveDotColor(Color.WHITE);
        pagerIndicator_banners.setDotSize(6);
        pagerIndicator_banners.setCellSize(10);

        // Gives the consult block content immediately; parsed config replaces these rows through
        // setMainData.
        loadDefaultText();

        lnrLyt_packages.setFocusable(false);
    }

    /**
     * Parses the JSON into HDetail on ParsingExecutor and applies the result in its callback.
     * Banners are replaced in place, showConsultBlock decides the consult block, and
     * parseIssueSpecResponse handles the popular cards. Any exception while applying is caught and
     * printed, so later steps are skipped and earlier ones stay applied.
     */
    private void parseAppBaseResponse(String mAppConfigResponse) {
        new ParsingExecutor<>().execute(HDetail.class, mAppConfigResponse, new ParsingExecutor.ParsingCallback() {
            @Override
            public void onParsingCompleted(Object o) {
                HDetail hDetail = (HDetail) o;
                try {

                    // Clearing before adding keeps repeated broadcasts from stacking banners in
                    // the shared list.
                    if (homePageBanners.size() > 0) {
                        homePageBanners.clear();
                    }
                    homePageBanners.addAll(hDetail.hBanners);
                    List<HCTA> homePageText = hDetail.hCTAs;
                    if (homePageBanners != null && homePageBanners.size() > 0) {
                        // With exactly one banner the dots are hidden, since there is nothing to
                        // page between.
                        if (homePageBanners.size() == 1) {
                            pagerIndicator_banners.setVisibility(View.GONE);
                        }
                        frmLyt_banners.setVisibility(View.VISIBLE);
                        pagerAdapter.notifyDataSetChanged();
                        // The dot count follows the list size and the indicator restarts at the
                        // first dot.
                        pagerIndicator_banners.setNumPages(homePageBanners.size());
                        pagerIndicator_banners.setActiveIndex(0);
                    } else {
                        frmLyt_banners.setVisibility(View.GONE);
                    }

                    // When the block is shown, a missing or empty CTA list falls back to the
                    // built-in rows instead of leaving the block blank.
                    if (hDetail.showConsultBlock) {
                        cardVw_consult.setVisibility(View.VISIBLE);
                        if (homePageText != null && homePageText.size() > 0) {
                            setMainData(homePageText);
                        } else {
                            loadDefaultText();
                        }
                    } else {
                        cardVw_consult.setVisibility(View.GONE);
                    }

                    // Runs only when nothing above threw.
                    parseIssueSpecResponse(hDetail.issueSpecList, hDetail.showCommonIssues, hDetail.showCommonSpecialities);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * Entry 0 fills the popular issues card and entry 1, when present, the popular specialities
     * card; entries after index 1 are ignored. Each chosen entry is indexed for app search before
     * its card is filled. With one entry only the issues card is filled. A null or empty list
     * leaves both cards as they were, and any exception is caught and printed.
     */
    private void parseIssueSpecResponse(List<IssueSpecList> issueSpecList, boolean showCommonIssues, boolean showCommonSpecialities) {
        try {
            Bundle bundle = new Bundle();
            // Base source extras; the issues card receives this bundle directly.
            bundle.putString("qSource", "MA-HSC");
            bundle.putString("extra_source_for_localytics", "Home Screen");
            if (issueSpecList != null && issueSpecList.size() > 0) {
                if (issueSpecList.size() == 1) {
                    cardVw_popularIssues.setVisibility(View.VISIBLE);
                    // A single entry is treated as issues only; the specialities card is left
                    // untouched.
                    IssueSpecList popularIssues = (IssueSpecList) issueSpecList.get(0);
                    indexCommonIssues(popularIssues);
                    cardVw_popularIssues.loadDataIntoUI(popularIssues, bundle);
                } else {
                    IssueSpecList popularIssues = (IssueSpecList) issueSpecList.get(0);
                    IssueSpecList popularSpecialities = (IssueSpecList) issueSpecList.get(1);
                    Bundle bundle_issues = new Bundle();
                    bundle_issues.putAll(bundle);
                    bundle_issues.putInt("Type", 0);
                    indexCommonIssues(popularIssues);
                    cardVw_popularIssues.loadDataIntoUI(popularIssues, bundle);
                    // The specialities card gets a copy of the base extras plus Type 1.
                    Bundle bundle_speciality = new Bundle();
                    bundle_speciality.putAll(bundle);
                    bundle_speciality.putInt("Type", 1);
                    indexCommonSpecialities(popularSpecialities);
                    cardVw_popularSpecialities.loadDataIntoUI(popularSpecialities, bundle_speciality);
                    cardVw_popularIssues.setVisibility(View.VISIBLE);
                    cardVw_popularSpecialities.setVisibility(View.VISIBLE);
                }
                // The show flags are applied last, so they decide the final state: a card filled
                // and made visible above can still end up hidden.
                if (showCommonIssues)
                    cardVw_popularIssues.setVisibility(View.VISIBLE);
                else
                    cardVw_popularIssues.setVisibility(View.GONE);

                if (showCommonSpecialities)
                    cardVw_popularSpecialities.setVisibility(View.VISIBLE);
                else
                    cardVw_popularSpecialities.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Registers each popular issue as an app-indexing entry and logs a screen view for it. The
     * title and description come from the issue's name, and the image and URL from its data. For
     * example, name "Acne" gives the title "Treatment for Acne - View Doctors, Book Appointment
     * online". The name fills both placeholders in the description, and String.format writes a
     * null name as "null".
     */
    private void indexCommonIssues(IssueSpecList popularIssues) {
        List<SearchEntity> searchEntities = popularIssues.issueSpec;
        for (SearchEntity entity :
                searchEntities) {
            String title = String.format( "Treatment for %s - View Doctors, Book Appointment online", entity.getName());
            String desc = String.format( "Treatment for %s. Find Doctors Near You, Book Appointment, View Doctor Fees, Phone Numbers and Reviews. Doctors for %s at Valderix", entity.getName(), entity.getName());
            String image = entity.getImgURL();
            String url = entity.dLink;
            // Index the web form of the deep link
            if (url.startsWith("valderix"))
                url = "https" + url.substring(7);
            // Links without the prefix are indexed unchanged.
            AppIndexingUtil.updateIndex(getContext(), title, desc, image, url, "");
            AppIndexingUtil.logUserScreen(false, title, url);
        }
    }

    /**
     * Same indexing as indexCommonIssues, with speciality wording; for example, name "Dentist"
     * gives the title "List of Dentist - Book Instant Appointment, View Feedback". Here the name
     * fills only one placeholder in the description.
     */
    private void indexCommonSpecialities(IssueSpecList popularIssues) {
        List<SearchEntity> searchEntities = popularIssues.issueSpec;
        for (SearchEntity entity :
                searchEntities) {
            String title = String.format( "List of %s - Book Instant Appointment, View Feedback", entity.getName());
            String desc = String.format( "Find List of Top %s In India - Book Instant Appointment, Consult Online, View Fees, Contact Numbers & Feedbacks at Valderix", entity.getName());
            String image = entity.getImgURL();

            String url = entity.dLink;
            // Same deep-link prefix rewrite as in indexCommonIssues.
            if (url.startsWith("valderix"))
                url = "https" + url.substring(7);

            AppIndexingUtil.updateIndex(getContext(), title, desc, image, url, "");
            AppIndexingUtil.logUserScreen(false, title, url);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }

        if (isFragmentVisibleToUser) {
            pageSwitcher(4);
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(onReceiveApiData);
        try {
            if (timer != null) {
                timer.cancel();
                timer.purge();
                timer = null;
            }
            AnalyticsManager.sendLocalyticsEvent("Pre Ask Question", localyticsMap);
        } catch (Exception ex) {

        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isFragmentVisibleToUser = isVisibleToUser;
        if (isVisibleToUser) {
            if (timer != null) {
                timer.cancel();
                timer.purge();
                timer = null;
            }
            // RemindTask checks getActivity() and isVisible() on every tick, so a schedule started
            // before the view is shown does nothing until then.
            pageSwitcher(4);
        } else if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }

    /**
     * Schedules RemindTask with a fixed first delay of 4000 ms, then every seconds*1000 ms; with 4
     * it ticks at 4 s, 8 s, 12 s and so on. A live timer is reused, so calling this again without
     * first cancelling adds a second task and doubles the advance rate, which is why every caller
     * clears the timer first.
     */
    public void pageSwitcher(int seconds) {
        if (timer == null)
            timer = new Timer();
        timer.scheduleAtFixedRate(new RemindTask(), 4000, seconds * 1000);
    }

    /**
     * Fallback content of three rows, IC, PRM and BSC in that order, with only type, title and
     * description set. setMainData picks each row's placeholder icon by type, and itemClicked
     * routes a tap by the same type unless the row carries a deep link. The consult block is also
     * forced visible, even if a parsed config had hidden it.
     */
    private void loadDefaultText() {

        cardVw_consult.setVisibility(View.VISIBLE);

        List<HCTA> tempData = new ArrayList<>();

        HCTA instant_hcta = new HCTA();
        instant_hcta.setT("IC");
        instant_hcta.setTtl("Consult Now");
        instant_hcta.setDesc("Instantly consult doctors over text or audio/video call");
        tempData.add(instant_hcta);

        HCTA prime_hcta = new HCTA();
        prime_hcta.setT("PRM");
        prime_hcta.setTtl("Consult");
        prime_hcta.setDesc("Instantly consult doctors over text or audio/video call for free ");
        tempData.add(prime_hcta);

        HCTA basic_hcta = new HCTA();
        basic_hcta.setT("BSC");
        basic_hcta.setTtl("Basic");
        basic_hcta.setDesc("Ask a health query and get a free answer from a doctor within 24 hours");
        tempData.add(basic_hcta);

        setMainData(tempData);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps crntVisible_banner and the dots in step for both user swipes and RemindTask's
        // setCurrentItem calls.
        crntVisible_banner = position;
        pagerIndicator_banners.setActiveIndex(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Rebuilds the consultation rows from scratch. Each CTA gets an inflated row tagged with its
     * type, a styled title, its description, a divider on every row but the last, and an icon
     * chosen by type. An exception stops the loop, keeping the rows added so far, and is printed.
     */
    private void setMainData(List<HCTA> homePageText) {
        try {
            lnrLyt_packages.removeAllViews();
            for (int i = 0; i < homePageText.size(); i++) {

                // Inflated without a parent, so the row layout's root layout params are not
                // applied, and the LinearLayout supplies defaults when addView runs.
                View view = getActivity().getLayoutInflater().inflate(R.layout.layout_row_package, null);

                CustomFontTextView txtVw_title = (CustomFontTextView) view.findViewById(R.id.txtVw_title);
                CustomFontTextView txtVw_ConnectDescription = (CustomFontTextView) view.findViewById(R.id.txtVw_ConnectDescription);
                ImageView imgVw_icon = (ImageView) view.findViewById(R.id.imgVw_icon);
                View vw_divider = (View) view.findViewById(R.id.vw_divider);
                ImageView imgVw_exclusiveBanner = (ImageView) view.findViewById(R.id.imgVw_exclusiveBanner);

                final HCTA obj = homePageText.get(i);

                // The tag is what itemClicked routes on, so it must hold the CTA type.
                view.setTag(obj.getT());
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemClicked(v, obj);
                    }
                });
                txtVw_title.setText(obj.getTtl());

                String title = obj.getTtl();
                String sTitle = obj.getsTtl();
                String subTitle = "";
                if (!TextUtils.isEmpty(sTitle))
                    subTitle = sTitle;

                // Built as the title, then " Instant" for PIC rows, then " - " plus the subtitle
                // when one exists; for example, title "Consult", type PIC and subtitle "Free" give
                // "Consult Instant - Free".
                String fullString = obj.getTtl();
                if (obj.getT().equalsIgnoreCase("PIC"))
                    fullString = fullString + " Instant";
                if (!TextUtils.isEmpty(subTitle))
                    fullString = fullString + " - " + subTitle;

                Spannable spannableString = new SpannableString(fullString);

                spannableString.setSpan(new StyleSpan(Typeface.NORMAL), 0, Math.max(0, title.length() - 1), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                if (obj.getT().equalsIgnoreCase("PIC")) {
                    imgVw_exclusiveBanner.setVisibility(View.VISIBLE);

                    // Colour the appended " Instant" suffix
                    spannableString.setSpan(new StyleSpan(Typeface.NORMAL), 0, title.length() + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // The colour runs from title.length() to title.length()+8, the eight
                    // characters of " Instant" appended above; for the title "Consult" (7
                    // characters) that is indices 7 to 15.
                    spannableString.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.greenPartnerInstant)), title.length(), title.length() + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    HCTA.setPartnerICJSON(obj, getActivity());
                } else {
                    spannableString.setSpan(new StyleSpan(Typeface.NORMAL), 0, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    imgVw_exclusiveBanner.setVisibility(View.GONE);
                }

                txtVw_title.setText(spannableString);
                txtVw_ConnectDescription.setText(obj.getDesc());

                // Only the last row has no divider below it.
                if (i != homePageText.size() - 1) {
                    vw_divider.setVisibility(View.VISIBLE);
                } else {
                    vw_divider.setVisibility(View.GONE);
                }

                // The icon URL loads through Picasso, with a placeholder drawable chosen by type;
                // CMBND and any unrecognised type share the bundle drawable.
                if (obj.getT().equalsIgnoreCase("BSC"))
                    RavenUtils.loadImageThroughPicasso(getActivity(), obj.getI(), imgVw_icon, R.drawable.img_basic_specialityofthemonth);
                else if (obj.getT().equalsIgnoreCase("PRM"))
                    RavenUtils.loadImageThroughPicasso(getActivity(), obj.getI(), imgVw_icon, R.drawable.img_private);
                else if (obj.getT().equalsIgnoreCase("PIC"))
                    RavenUtils.loadImageThroughPicasso(getActivity(), obj.getI(), imgVw_icon, R.drawable.img_private_instant);
                else if (obj.getT().equalsIgnoreCase("IC"))
                    RavenUtils.loadImageThroughPicasso(getActivity(), obj.getI(), imgVw_icon, R.drawable.img_instant);
                else if (obj.getT().equalsIgnoreCase("CMBND"))
                    RavenUtils.loadImageThroughPicasso(getActivity(), obj.getI(), imgVw_icon, R.drawable.img_basic_prime_bundle);
                else
                    RavenUtils.loadImageThroughPicasso(getActivity(), obj.getI(), imgVw_icon, R.drawable.img_basic_prime_bundle);

                lnrLyt_packages.addView(view);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Sends a "Consult Online" event with the row's type and title, then routes the tap. A usable
     * deep link (non-empty and not the text "NULL", compared without case) wins: it opens as
     * ACTION_VIEW with extras from setUpIntentExtras and logs "Action Block Tapped". Otherwise the
     * view tag chooses the screen, and an unknown type sends only the first event. Exceptions are
     * caught and printed.
     */
    private void itemClicked(View view, HCTA obj) {
        try {

            HashMap<String, String> localyticsMap = new HashMap<>();
            localyticsMap.put("Type", obj.getT());
            localyticsMap.put("Name", obj.getTtl());
            ValderixLogger.d("Localytics Map", localyticsMap.toString());
            AnalyticsManager.sendLocalyticsEvent("Consult Online", localyticsMap);

            if (!TextUtils.isEmpty(obj.getdLink()) && !obj.getdLink().equalsIgnoreCase("NULL")) {
                Intent consultationHelpIntent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(obj.getdLink()));
                consultationHelpIntent = setUpIntentExtras((String) view.getTag(), consultationHelpIntent);
                getActivity().startActivity(consultationHelpIntent);
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("Block Name", obj.getTtl());
                AnalyticsManager.sendLocalyticsEvent("Action Block Tapped", map);
                return;
            }


            // The tag set in setMainData holds the same value as obj.getT(), so routing can read
            // it from the view alone.
            if (((String) view.getTag()).equalsIgnoreCase("BSC")) {

                Intent consultationHelpIntent = new Intent(getActivity(), ConsultationHelpActivity.class);
                consultationHelpIntent.putExtra("qSource", "MA-AQP");
                consultationHelpIntent.putExtra("extra_source_for_localytics", "Basic");
                consultationHelpIntent.putExtra("extra_consultation_type", "BSC");
                consultationHelpIntent.putExtra("extra_question_type", "Basic");
                getActivity().startActivity(consultationHelpIntent);
                AnalyticsManager.sendAppsFlyerTrackingEvent(getActivity(), "Ask a Question > Public > Start", "");
            } else if (((String) view.getTag()).equalsIgnoreCase("PRM")) {

                Intent primeConsultationHelpIntent = new Intent(getActivity(), ConsultationHelpActivity.class);
                primeConsultationHelpIntent.putExtra("qSource", "MA-SSD");
                primeConsultationHelpIntent.putExtra("extra_source_for_localytics", "Prime");
                primeConsultationHelpIntent.putExtra("extra_question_type", "Prime");
                primeConsultationHelpIntent.putExtra("extra_consultation_type", "PRM");
                primeConsultationHelpIntent.putExtra("extra_show_specilaity_list", true);
                getActivity().startActivity(primeConsultationHelpIntent);
                AnalyticsManager.sendAppsFlyerTrackingEvent(getActivity(), "Ask a Question > Private > Start", "");
            } else if (((String) view.getTag()).equalsIgnoreCase("IC")) {

                Intent icconsultationHelpIntent = new Intent(getActivity(), ConsultationHelpActivity.class);
                icconsultationHelpIntent.putExtra("qSource", "MA-ICD");
                icconsultationHelpIntent.putExtra("extra_source_for_localytics", "Instant");
                icconsultationHelpIntent.putExtra("extra_question_type", "Instant");
                icconsultationHelpIntent.putExtra("extra_consultation_type", "IC");
                getActivity().startActivity(icconsultationHelpIntent);
                AnalyticsManager.sendAppsFlyerTrackingEvent(getActivity(), "Ask a Question > Instant > Start", "");
            } else if (((String) view.getTag()).equalsIgnoreCase("PIC")) {

                // PIC goes to the doctor-selection screen rather than ConsultationHelpActivity.
                Intent partnerICconsultationHelpIntent = new Intent(getActivity(), InstantConnectSelectDoctorActivity.class);
                partnerICconsultationHelpIntent.putExtra("qSource", "MA-AQPIC");
                partnerICconsultationHelpIntent.putExtra("extra_source_for_localytics", "Partner Instant");
                partnerICconsultationHelpIntent.putExtra("extra_consultation_type", "PIC");
                partnerICconsultationHelpIntent.putExtra("extra_question_type", "Partner Instant");
                getActivity().startActivity(partnerICconsultationHelpIntent);
                AnalyticsManager.sendAppsFlyerTrackingEvent(getActivity(), "Ask a Question > Partner Instant > Start", "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds source extras matching the type, so a deep-linked row carries source data similar to
     * the direct routes in itemClicked. The four known types also send the AppsFlyer start event.
     * Any other type falls back to the Home Screen source with question type Prime and sends no
     * AppsFlyer event. The same Intent is returned after being modified.
     */
    private Intent setUpIntentExtras(String type, Intent consultationHelpIntent) {
        if (type.equalsIgnoreCase("BSC")) {
            AnalyticsManager.sendAppsFlyerTrackingEvent(getActivity(), "Ask a Question > Public > Start", "");
            consultationHelpIntent.putExtra("qSource", "MA-AQP");
            consultationHelpIntent.putExtra("extra_source_for_localytics", "Basic");
            consultationHelpIntent.putExtra("extra_consultation_type", "BSC");
        } else if (type.equalsIgnoreCase("PRM")) {
            AnalyticsManager.sendAppsFlyerTrackingEvent(getActivity(), "Ask a Question > Private > Start", "");
            consultationHelpIntent.putExtra("qSource", "MA-SSD");
            consultationHelpIntent.putExtra("extra_source_for_localytics", "Prime");
            consultationHelpIntent.putExtra("extra_question_type", "Prime");
            consultationHelpIntent.putExtra("extra_consultation_type", "PRM");
            consultationHelpIntent.putExtra("extra_show_specilaity_list", true);
        } else if (type.equalsIgnoreCase("IC")) {

            consultationHelpIntent.putExtra("qSource", "MA-ICD");
            consultationHelpIntent.putExtra("extra_source_for_localytics", "Instant");
            consultationHelpIntent.putExtra("extra_question_type", "Instant");
            consultationHelpIntent.putExtra("extra_consultation_type", "IC");
            AnalyticsManager.sendAppsFlyerTrackingEvent(getActivity(), "Ask a Question > Instant > Start", "");
        } else if (type.equalsIgnoreCase("PIC")) {

            consultationHelpIntent.putExtra("qSource", "MA-AQPIC");
            consultationHelpIntent.putExtra("extra_source_for_localytics", "Partner Instant");
            consultationHelpIntent.putExtra("extra_consultation_type", "PIC");
            consultationHelpIntent.putExtra("extra_question_type", "Partner Instant");
            AnalyticsManager.sendAppsFlyerTrackingEvent(getActivity(), "Ask a Question > Partner Instant > Start", "");
        } else {
            consultationHelpIntent.putExtra("qSource", "MA-HSC");
            consultationHelpIntent.putExtra("extra_source_for_localytics", "Home Screen");
            consultationHelpIntent.putExtra("extra_question_type", "Prime");
        }
        return consultationHelpIntent;
    }

    private void getHealthStories() {
        // Requests the first page of stories: start 0, up to 10 results.
        Map<String, String> requestParams = new HashMap();
        requestParams.put("start", String.valueOf(0));
        requestParams.put("maxResults", String.valueOf(10));

        Call<String> getHealthFeed = Valderix.getApiService().getHomeScreenHealthStories(requestParams);
        getHealthFeed.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Failures and non-success responses leave the stories view as it was.
                if (response.isSuccessful()) {
                    parseFeedsResponse(response.body());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
            }
        });
    }

    /**
     * Expects a body with status.code and data.healthStories; stories are mapped and appended only
     * when the code equals the string "200". The view is shown whenever mStories holds anything,
     * including entries from an earlier response, and hidden otherwise. Any parse error is caught
     * and printed, which skips the view update.
     */
    private void parseFeedsResponse(String response) {
        try {
            ObjectMapper mapper = Valderix.getObjectMapper();
            // Unknown JSON fields in a story are ignored rather than failing the read.
            mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
            JSONObject responseObj = new JSONObject(response);
            JSONObject statusObj = responseObj.getJSONObject("status");
            // optString yields an empty string when code is missing, which fails the "200" check.
            String strStatus = statusObj.optString("code");
            if (strStatus.equals("200")) {
                JSONObject dataObj = responseObj.getJSONObject("data");
                if (dataObj.has("healthStories")) {
                    JSONArray healthStories = dataObj.optJSONArray("healthStories");
                    for (int i = 0; i < healthStories.length(); i++) {
                        HealthFeed feed = mapper.readValue(healthStories.getJSONObject(i).toString(), HealthFeed.class);
                        mStories.add(feed);
                    }
                }
            }
            if (mStories != null && mStories.size() > 0) {
                lnrLyt_stories.setVisibility(View.VISIBLE);
                lnrLyt_stories.loadDataIntoUI(mStories, false);
            } else {
                lnrLyt_stories.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pager adapter over the live banner list passed to its constructor. The count follows that
     * list, so whoever changes it must call notifyDataSetChanged. Each page is an inflated image
     * loaded from the banner URL, and a tap on it logs a "Promo Banner Tapped" event and opens the
     * banner's deep link.
     */
    static private class CustomPagerAdapter extends PagerAdapter {

        Context mContext;
        LayoutInflater mLayoutInflater;
        List<HBanner> mBanners;

        public CustomPagerAdapter(Context context, List<HBanner> banners) {
            mContext = context;
            try {
                mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            mBanners = banners;
        }


        @Override
        public int getCount() {
            // Reads the shared list on each call, so it reflects clears and refills made by the
            // fragment.
            return mBanners.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page is keyed by its own view, because instantiateItem returns the view it
            // adds.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View itemView = mLayoutInflater.inflate(R.layout.layout_home_pager, container, false);

            ImageView imageView = (ImageView) itemView.findViewById(R.id.imgVw_home_pgr);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The banner is looked up at tap time by the captured position, so it
                        // reflects the list's current contents. Any exception, such as from a
                        // missing link, is swallowed and the tap does nothing.
                        HBanner bannerObj = mBanners.get(position);
                        HashMap<String, String> map = new HashMap<String, String>();
                        map.put("Health Package Block Clicked Index", String.valueOf(position));
                        map.put("Promo Banner Name", bannerObj.getUrl());
                        map.put("Source", "Home Screen");
                        AnalyticsManager.sendLocalyticsEvent("Promo Banner Tapped", map);
                        Intent deepLinkIntent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(bannerObj.getdLink()));
                        deepLinkIntent.putExtra("extra_source_for_localytics", "Home Screen Banner");
                        deepLinkIntent.putExtra("extra_question_type", "Prime");
                        deepLinkIntent.putExtra("qSource", "MA-HTB");
                        mContext.startActivity(deepLinkIntent);
                    } catch (Exception ex) {

                    }
                }
            });
            // The same URL is also sent as the banner name in the tap event.
            String url = mBanners.get(position).getUrl();
            RavenUtils.loadImageThroughPicasso(mContext, url, imageView, R.drawable.payment_success);

            container.addView(itemView);
            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((CardView) object);
        }
    }

    // Advances the banner pager to the next page on the UI thread
    class RemindTask extends TimerTask {
        /**
         * Runs on the Timer thread, so it only posts work to the UI thread, and only while the
         * fragment is attached and visible and a timer is still set.
         */
        public void run() {
            if (getActivity() != null && isVisible() && timer != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Wraps to the first page after the last; with 3 banners and page 2
                            // showing, (2+1)%3 = 0. With no banners the modulo throws, and the
                            // catch skips that tick.
                            int page = (crntVisible_banner + 1) % homePageBanners.size();
                            vwPager_banners.setCurrentItem(page, true);
                        } catch (Exception ex) {

                        }

                    }
                });
            }
        }
    }
}
