/*
 * Shows one doctor's profile screen. It reads the doctor username, display name, picture URL and
 * flags from the launching intent or a VIEW deep link, then asks the injected presenter to load
 * the profile. The presenter answers through onProfileResponseCame, which fills the collapsing
 * header, builds the tab pager and updates app indexing. The app bar's scroll offset drives fades
 * and shifts of the header, title, cover image and tab icons. EventBus events received while the
 * screen is resumed set tap flags, and onStop sends them with profile fields as one analytics
 * event.
 */
package com.valderix.core.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valderix.core.adapter.DoctorProfilePagerAdapter;
import com.valderix.core.adapter.HealthPackagesFragment;
import com.valderix.core.apiResponse.DoctorProfileResponse;
import com.valderix.core.component.ApplicationComponent;
import com.valderix.core.dialog.DoctorFeedBackDialog;
import com.valderix.core.dialog.NegativeFeedbackDialog;
import com.valderix.core.doctor.UserProfile;
import com.valderix.core.fragment.DoctorFeedFragment;
import com.valderix.core.fragment.GetHelpDoctorFragmentNew;
import com.valderix.core.object.ClinicLocationMapping;
import com.valderix.core.object.HealthPackage;
import com.valderix.core.presenters.DoctorProfilePresenter;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.AppIndexingUtil;
import com.valderix.core.utils.ValderixLogger;
import com.valderix.core.utils.PhxConstants;
import com.valderix.im4a.R;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.object.MinDoctorProfileSRO;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import okhttp3.HttpUrl;

/**
 * Serves as the presenter's view and its action listener, and receives app bar offset callbacks to
 * animate the collapsing header.
 */
public class DoctorProfileActivity extends BaseViewPresenterActivity<DoctorProfilePresenter> implements
    AppBarLayout.OnOffsetChangedListener, DoctorProfilePresenter.DoctorProfileActionListener {
    /**
     * Set to this in onCreate; used for Picasso loads and the report dialog.
     */
    Context mContext;
    /**
     * Filled by applicationComponent.inject(this) in injectComponent and handed to the base class
     * in initializePresenter.
     */
    @Inject
    DoctorProfilePresenter mPresenter;
    private AppBarLayout mAppBarLayout;
    /**
     * Records whether the toolbar title is faded in, so a fade starts only when the scroll crosses
     * the 0.7 threshold and not on every offset callback.
     */
    private boolean mIsTheTitleVisible = false;
    private ViewPager viewpager;
    private DoctorProfilePagerAdapter mAdapter;
    private String docUsername;
    private ProgressBar progBar_docProfile;
    /**
     * Both come from the MinDoctorProfileSRO intent extra; when nameForDisplay is non-empty,
     * loadHeaderData keeps this name instead of the server one.
     */
    private String namePrefix, nameForDisplay;
    private String uclmCode;
    /**
     * Stays null until a status 200 response with a profile arrives; share, report, analytics
     * details and indexing all check it first.
     */
    private UserProfile userProfileSRO;
    private CustomFontTextView txtVw_docName, txtVw_docEducation, txtVw_docSpeciality, txtVw_docExperience, txtVw_docHelped;
    private RelativeLayout relLyt_header;
    private ImageView imgVw_docHelped, imgVw_exp, imgVw_placeHolder, imgVw_userPic, imgVw_online;
    private TextView mTitle;
    private EventBus mEventBus;
    private String doctorProfilePicUrl;
    private TabLayout tabLayout;
    /**
     * Gathers analytics attributes: Source is added while reading the intent, and the profile and
     * tap fields are added in onStop.
     */
    private HashMap<String, String> localyticsMap = new HashMap<>();
    /**
     * Starts as "Search", becomes "DeepLink" for a VIEW intent, and is overwritten if
     * extra_source_for_localytics is present, because that check runs later.
     */
    String mSourceForLocalytics = "Search";
    String source = "MA-PPV";
    /**
     * Views inside the custom tab items, kept so the scroll handler can animate them; they stay
     * null until setTabView builds the tabs.
     */
    private ImageView imgVw_one, imgVw_two, imgVw_three;
    private CustomFontTextView txtVw_one, txtVw_two, txtVw_three;
    /**
     * Stays true unless the intent carries fromConsultScreen; passed on to the tab fragments.
     */
    private boolean isFromConsultScreen = true;
    private boolean isSponsored = false;
    private boolean isOnline = false;
    /**
     * Each tap flag starts as "No" and is set to "yes" by its onEvent handler; none is reset, and
     * onStop reports them.
     */
    private String readAllReviewsTappedStr = "No";
    private String viewAllClinicTappedStr = "No";
    private String viewAllTreatmentsTappedStr = "No";

    @Override
    protected int getMainLayout() {
        return R.layout.activity_doctor_profile_new;
    }

    @Override
    public void injectComponent(ApplicationComponent applicationComponent) {
        applicationComponent.inject(this);
    }

    @Override
    public void initializePresenter() {
        super.initializePresenter(mPresenter, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Lets the support library load vector drawables from resources on older API levels, so it
        // is set before any drawable lookups.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // Must run before the presenter starts, because it sets uclmCode and docUsername, which
        // initPresenter takes.
        getDataFromIntent();
        setupUiElements();
        setUpActionBar();
        mEventBus = EventBus.getDefault();

        // Both branches do the same work. On API 21 and above it is posted to the main looper and
        // runs 300 ms later; below that it runs at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            new Handler().postDelayed(() -> {
                // The listener is set before initPresenter so the response can reach
                // onProfileResponseCame.
                mPresenter.setDoctorProfileActionListener(DoctorProfileActivity.this);
                mPresenter.initPresenter(uclmCode, docUsername);
                // A zero duration with fillAfter hides the title at once; it stays hidden until
                // the scroll passes 0.7.
                startAlphaAnimation(mTitle, 0, View.INVISIBLE);
                if (imgVw_placeHolder != null) {
                    imgVw_placeHolder.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.doctor_loading));
                    // The placeholder, progress bar, pager and app bar fade to full opacity here;
                    // onBackPressed fades the last three back to 0.
                    imgVw_placeHolder.animate().alpha(1.0f);
                }

                if (imgVw_userPic != null && !TextUtils.isEmpty(doctorProfilePicUrl)) {
                    RavenUtils.loadImageThroughPicasso(this, doctorProfilePicUrl, imgVw_userPic, R.drawable.default_male_doc);
                }
                progBar_docProfile.animate().alpha(1.0f);
                viewpager.animate().alpha(1.0f);
                mAppBarLayout.animate().alpha(1.0f);
                // Shows the name passed in the intent before any server data; loadHeaderData then
                // leaves it alone.
                if (nameForDisplay != null) {
                    mTitle.setText(String.format("%s %s", namePrefix, nameForDisplay));
                    txtVw_docName.setText(String.format("%s %s", namePrefix, nameForDisplay));
                }
            }, 300);
        } else {
            mPresenter.setDoctorProfileActionListener(this);
            mPresenter.initPresenter(uclmCode, docUsername);
            startAlphaAnimation(mTitle, 0, View.INVISIBLE);
            if (imgVw_userPic != null && !TextUtils.isEmpty(doctorProfilePicUrl)) {
                RavenUtils.loadImageThroughPicasso(this, doctorProfilePicUrl, imgVw_userPic, R.drawable.default_male_doc);
            }
            if (imgVw_placeHolder != null) {
                imgVw_placeHolder.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.doctor_loading));
                imgVw_placeHolder.animate().alpha(1.0f);
            }
            progBar_docProfile.animate().alpha(1.0f);
            viewpager.animate().alpha(1.0f);
            mAppBarLayout.animate().alpha(1.0f);
            if (nameForDisplay != null) {
                mTitle.setText(String.format("%s %s", namePrefix, nameForDisplay));
                txtVw_docName.setText(String.format("%s %s", namePrefix, nameForDisplay));
            }
        }

    }


    /**
     * Binds the header, pager and tab views and sets up the toolbar as the action bar; it
     * registers this activity for app bar offsets only when the app bar exists.
     */
    private void setupUiElements() {
        Toolbar mToolbar = (Toolbar) findViewById(R.id.tlbr_custom);
        setSupportActionBar(mToolbar);
        progBar_docProfile = (ProgressBar) findViewById(R.id.progBar_docProfile);
        relLyt_header = (RelativeLayout) findViewById(R.id.relLyt_header);
        mTitle = (TextView) findViewById(R.id.txtVw_title);
        imgVw_online = (ImageView) findViewById(R.id.imgVw_online);
        mAppBarLayout = (AppBarLayout) findViewById(R.id.appbar_doc_profile);
        if (mAppBarLayout != null) {
            mAppBarLayout.addOnOffsetChangedListener(this);
        }
        imgVw_placeHolder = (ImageView) findViewById(R.id.imgVw_placeHolder);
        imgVw_userPic = (ImageView) findViewById(R.id.imgVw_userPic);
        imgVw_docHelped = (ImageView) findViewById(R.id.imgVw_docHelped);
        imgVw_exp = (ImageView) findViewById(R.id.imgVw_exp);
        txtVw_docName = (CustomFontTextView) findViewById(R.id.txtVw_docName);
        txtVw_docEducation = (CustomFontTextView) findViewById(R.id.txtVw_docEducation);
        txtVw_docSpeciality = (CustomFontTextView) findViewById(R.id.txtVw_docSpeciality);
        txtVw_docExperience = (CustomFontTextView) findViewById(R.id.txtVw_docExperience);
        txtVw_docHelped = (CustomFontTextView) findViewById(R.id.txtVw_docHelped);
        viewpager = (ViewPager) findViewById(R.id.pager_doc_profile);
        tabLayout = (TabLayout) findViewById(R.id.tabs_doctor_profile);
        // The online badge stays hidden until a response has instant consultation packages.
        imgVw_online.setVisibility(View.GONE);
    }

    /**
     * The offset is 0 when the app bar is fully expanded and minus the scroll range when
     * collapsed, so percentage runs from 0 to 1. For example, a range of 400 and an offset of -280
     * give 0.7, which fades the toolbar title in.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        int maxScroll = appBarLayout.getTotalScrollRange();
        float percentage = (float) Math.abs(offset) / (float) maxScroll;
        handleAlphaOnTitle(percentage);
        handleToolbarTitleVisibility(percentage);
        handleToolbarOpacity(percentage);
        handleTabsTitleVisibility(percentage);
    }

    /**
     * Shows the home button as up navigation and hides the default title, since the custom mTitle
     * view shows the name.
     */
    private void setUpActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Runs after a successful response and fills the header from the server profile. It sets the
     * name only when the intent gave none, and it loads the picture only when the intent gave no
     * URL, because onCreate has already loaded that one.
     */
    private void loadHeaderData() {
        if (userProfileSRO != null) {
            if (userProfileSRO.getName() != null && userProfileSRO.getNamePrefix() != null) {
                if (TextUtils.isEmpty(nameForDisplay)) {
                    txtVw_docName.setText(String.format("%s %s", userProfileSRO.getNamePrefix(), userProfileSRO.getName()));
                    mTitle.setText(String.format("%s %s", userProfileSRO.getNamePrefix(), userProfileSRO.getName()));
                    // Setting new text does not clear the earlier instant fade-out, so the title
                    // is hidden again here.
                    startAlphaAnimation(mTitle, 0, View.INVISIBLE);
                }
            }
            // Stores the server URL in the field so later calls skip this branch.
            if (imgVw_userPic != null && TextUtils.isEmpty(doctorProfilePicUrl)) {
                doctorProfilePicUrl = userProfileSRO.getProfilePicUrl();
                RavenUtils.loadImageThroughPicasso(this, doctorProfilePicUrl, imgVw_userPic, R.drawable.default_male_doc);

            }

            if (!TextUtils.isEmpty(userProfileSRO.getDegrees())) {
                txtVw_docEducation.setVisibility(View.VISIBLE);
                txtVw_docEducation.setText(userProfileSRO.getDegrees());
            } else {
                txtVw_docEducation.setVisibility(View.GONE);
            }
            StringBuilder stringBuilder = new StringBuilder("");
            // The literal string "null" is treated the same as empty for speciality and city.
            if (!TextUtils.isEmpty(userProfileSRO.getSpecialityName()) && !userProfileSRO.getSpecialityName().equals("null")) {
                stringBuilder.append(userProfileSRO.getSpecialityName());
            }
            if (!TextUtils.isEmpty(userProfileSRO.getClinicCity()) && !userProfileSRO.getClinicCity().equals("null")) {
                // The comma is added only if a speciality came first: speciality plus city gives
                // "Cardiology, Springfield", and city alone gives "Springfield".
                if (!TextUtils.isEmpty(stringBuilder.toString()))
                    stringBuilder.append(", ");
                stringBuilder.append(userProfileSRO.getClinicCity());
            }
            if (!TextUtils.isEmpty(stringBuilder.toString())) {
                txtVw_docSpeciality.setVisibility(View.VISIBLE);
                txtVw_docSpeciality.setText(stringBuilder);
            } else {
                txtVw_docSpeciality.setVisibility(View.GONE);
            }
            // An experience of 1 shows "1 yr experience" and 5 shows "5 yrs experience"; 0 or less
            // hides both the text and its icon.
            if (userProfileSRO.getExperience() > 0) {
                txtVw_docExperience.setVisibility(View.VISIBLE);
                imgVw_exp.setVisibility(View.VISIBLE);
                if (userProfileSRO.getExperience() > 1)
                    txtVw_docExperience.setText(String.format("%s yrs experience", String.valueOf(userProfileSRO.getExperience())));
                else
                    txtVw_docExperience.setText(String.format("%s yr experience", String.valueOf(userProfileSRO.getExperience())));
            } else {
                imgVw_exp.setVisibility(View.GONE);
                txtVw_docExperience.setVisibility(View.GONE);
            }
            StringBuilder builder = new StringBuilder();
            // A popularity score of 92 gives "92%". Ratings are added in brackets only when the
            // score is present, so a score of 0 hides the row even if ratings exist.
            if (userProfileSRO.getUserPopularityScore() > 0)
                builder.append(userProfileSRO.getUserPopularityScore()).append("%");

            if (builder.toString().length() > 0 && userProfileSRO.getUserRatings() > 0) {
                builder.append(" (").append(MinDoctorProfileSRO.getFormattedRating(userProfileSRO.getUserRatings())).append(")");
            }
            if (builder.toString().length() > 0) {
                txtVw_docHelped.setText(builder);
                txtVw_docHelped.setVisibility(View.VISIBLE);
                imgVw_docHelped.setVisibility(View.VISIBLE);
            } else {
                txtVw_docHelped.setVisibility(View.GONE);
                imgVw_docHelped.setVisibility(View.GONE);
            }
            // The cover image is scaled down, never up, to fit 800x400 and center-cropped; the
            // loading drawable shows while it loads and on error.
            if (!TextUtils.isEmpty(userProfileSRO.getCoverImage()) && !userProfileSRO.getCoverImage().equalsIgnoreCase("null")) {
                Picasso.with(mContext).load(userProfileSRO.getCoverImage()).resize(800, 400).onlyScaleDown().placeholder(R.drawable.doctor_loading).centerCrop().
                    error(R.drawable.doctor_loading).into(imgVw_placeHolder);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the share and report actions.
        getMenuInflater().inflate(R.menu.action_menu_doctor_profile, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow acts like the back key, so the fade-out in onBackPressed runs too.
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.action_share:
                // Sharing builds a plain-text message from the profile name, speciality and
                // username and opens a chooser. It does nothing before the profile loads, and any
                // exception is only printed.
                try {
                    if (userProfileSRO != null) {
                        String text = String.format("I found %s %s, %s on DocFinder, India's #1 Medical app. View profile here - https://www.docfinder.example/doctor/%s", userProfileSRO.getNamePrefix(),
                            userProfileSRO.getName(), userProfileSRO.getSpecialityName(), userProfileSRO.getUsername());

                        Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);
                        sendIntent.putExtra(Intent.EXTRA_TEXT, text);
                        sendIntent.setType("text/plain");
                        startActivity(Intent.createChooser(sendIntent, "Share using.."));
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            case R.id.action_report:
                // Opens the report dialog for this doctor's username, and only after the profile
                // has loaded.
                if (userProfileSRO != null) {
                    NegativeFeedbackDialog negativeFeedbackDialog = new NegativeFeedbackDialog(mContext, DoctorFeedBackDialog.DOCTOR_PROFILE, userProfileSRO.getUsername(), false);
                    negativeFeedbackDialog.show();
                }
                break;
            default:
                // Unhandled items fall through to the superclass, which decides the return value;
                // handled ones return true below.
                return super.onOptionsItemSelected(item);
        }
        return true;

    }

    /**
     * The title fades in over 200 ms once the app bar is at least 70% collapsed and fades out
     * below that. The flag keeps repeated callbacks on the same side from restarting the
     * animation.
     */
    private void handleToolbarTitleVisibility(float percentage) {
        if (percentage >= 0.7f) {
            if (!mIsTheTitleVisible) {
                startAlphaAnimation(mTitle, 200, View.VISIBLE);
                mIsTheTitleVisible = true;
            }

        } else {
            if (mIsTheTitleVisible) {
                startAlphaAnimation(mTitle, 200, View.INVISIBLE);
                mIsTheTitleVisible = false;
            }
        }
    }

    /**
     * Each tab icon moves down by up to 20 dp as the app bar collapses, and its title fades out.
     * At percentage 0.5 the icons sit 10 dp lower and the titles are at alpha 0.5. Null checks
     * cover callbacks that arrive before the tabs exist.
     */
    private void handleTabsTitleVisibility(float percentage) {
        int fifteenDp = RavenUtils.dipToPix(getResources(), 20);
        if (imgVw_one != null)
            imgVw_one.setTranslationY(fifteenDp * percentage);
        if (imgVw_two != null)
            imgVw_two.setTranslationY(fifteenDp * percentage);
        if (imgVw_three != null)
            imgVw_three.setTranslationY(fifteenDp * percentage);

        if (txtVw_one != null)
            txtVw_one.setAlpha(1.0f - percentage);
        if (txtVw_two != null)
            txtVw_two.setAlpha(1.0f - percentage);
        if (txtVw_three != null)
            txtVw_three.setAlpha(1.0f - percentage);
    }

    /**
     * The cover image fades in step with the collapse and is fully transparent when collapsed.
     */
    private void handleToolbarOpacity(float percentage) {
        imgVw_placeHolder.setAlpha(1 - percentage);
    }

    private void handleAlphaOnTitle(float percentage) {
        // The header fades 1.5 times as fast as the collapse: at 0.4 its alpha is 0.4, and it
        // reaches 0 at two-thirds.
        relLyt_header.setAlpha(1.0f - (percentage * 1.5f));
    }

    /**
     * This is a view animation, so the visibility argument only picks the direction, 0 to 1 or 1
     * to 0; the view's visibility property is not changed. fillAfter keeps the end alpha in place
     * after the animation.
     */
    private static void startAlphaAnimation(View v, long duration, int visibility) {
        AlphaAnimation alphaAnimation = (visibility == View.VISIBLE)
            ? new AlphaAnimation(0f, 1f)
            : new AlphaAnimation(1f, 0f);
        alphaAnimation.setDuration(duration);
        alphaAnimation.setFillAfter(true);
        v.startAnimation(alphaAnimation);
    }

    /**
     * Later sources override earlier ones for the username: deep link path, then the userName
     * extra, then the MinDoctorProfileSRO extra. Any exception is printed and stops the parsing,
     * leaving the remaining fields at their defaults.
     */
    private void getDataFromIntent() {
        try {
            Intent intent = getIntent();
            String action = intent.getAction();
            String data = intent.getDataString();
            if (Intent.ACTION_VIEW.equals(action) && data != null) {
                try {
                    // The query string is removed and the text after "/doctor/" is taken, so a
                    // link ending in "/doctor/abc?x=1" gives "abc". A link without that segment
                    // throws and is caught, leaving the username unchanged.
                    docUsername = RavenUtils.removeQueryParamtersFromURL(data).split("/doctor/")[1];
                    mSourceForLocalytics = "DeepLink";
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            // If the intent has no extras, this is null and the next line throws into the outer
            // catch, so none of the later extras are read.
            Bundle extra = getIntent().getExtras();
            if (extra.containsKey("extra_source_for_localytics")) {
                mSourceForLocalytics = extra.getString("extra_source_for_localytics");
                localyticsMap.put("Source", mSourceForLocalytics);
            }

            if (getIntent().hasExtra("qSource")) {
                source = getIntent().getStringExtra("qSource");
            }

            if (getIntent().hasExtra("userName")) {
                docUsername = getIntent().getStringExtra("userName");
            }
            if (getIntent().hasExtra("extra_mindoc_sro_obj")) {
                // If present, this overrides the picture URL, name parts and username set above.
                MinDoctorProfileSRO docProfile = (MinDoctorProfileSRO) getIntent().getSerializableExtra("extra_mindoc_sro_obj");
                if (docProfile != null) {
                    doctorProfilePicUrl = docProfile.getProfilePicPath();
                    namePrefix = docProfile.getNamePrefix();
                    nameForDisplay = docProfile.getDoctorName();
                    docUsername = docProfile.getUsername();
                }
            }
            if (getIntent().hasExtra("extra_clinic_uclm_code")) {
                uclmCode = getIntent().getStringExtra("extra_clinic_uclm_code");
            }

            if (getIntent().hasExtra("fromConsultScreen")) {
                // Defaults to true when the extra has no boolean value.
                isFromConsultScreen = getIntent().getBooleanExtra("fromConsultScreen", true);
            }

            if (extra.containsKey("isSponsored")) {
                isSponsored = extra.getBoolean("isSponsored");
            }
            if (extra.containsKey("isOnline")) {
                isOnline = extra.getBoolean("isOnline");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Runs every time the screen stops, so one analytics event is sent per stop. The map is logged
     * before the profile fields are added. Profile details and the indexing end call are added
     * only once the profile has loaded.
     */
    @Override
    public void onStop() {
        try {
            ValderixLogger.d("Localytics Map", localyticsMap.toString());
            if (userProfileSRO != null) {
                localyticsMap.put("Doctor ID", userProfileSRO.getUsername());
                localyticsMap.put("Doctor Name", userProfileSRO.getName());
                localyticsMap.put("Years Experience", String.valueOf(userProfileSRO.getExperience()));
                localyticsMap.put("Recommendations", String.valueOf(userProfileSRO.getPatientRecoCount()));
                localyticsMap.put("Speciality", userProfileSRO.getSpecialityName());
                // Submit Feedback Clicked is always reported as "No".
                String fbSubmitClickedString = "No";
                localyticsMap.put("Submit Feedback Clicked", fbSubmitClickedString);
                localyticsMap.put("Read All Reviews Tapped", readAllReviewsTappedStr);
                localyticsMap.put("View All Treatments Tapped", viewAllTreatmentsTappedStr);
                localyticsMap.put("View All Clinics Tapped", viewAllClinicTappedStr);

                // Called here with false; updateAppIndexing calls it with true after the profile
                // loads.
                AppIndexingUtil.logUserScreen(false, buildTitle(), buildDeeplink());
            }
            AnalyticsManager.sendLocalyticsEvent("Doctor Screen Viewed", localyticsMap);
            // Sets the exit transition animation for the screen.
            overridePendingTransition(R.anim.slide_back, R.anim.push_activity_out);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        super.onStop();
    }

    /**
     * Builds the tab pager from the response; it needs userProfileSRO to be set first. The Get
     * Help and Feed fragments share one argument bundle. The package-specific keys are put into
     * the same bundle after those two fragments have received it, and before the packages fragment
     * does.
     */
    private void setupTabsAndViewPager(DoctorProfileResponse docProfileResponse, ArrayList<HealthPackage> instantConsultationPackages, ArrayList<HealthPackage> primeConsultationPackages) {
        // A limit of 3 keeps every tab page alive, since there are at most three.
        viewpager.setOffscreenPageLimit(3);
        mAdapter = new DoctorProfilePagerAdapter(getSupportFragmentManager());

        Bundle bundle = new Bundle();
        bundle.putString("username", userProfileSRO.getUsername());
        bundle.putString(PhxConstants.EXTRA_SPECIALITY_NAME, userProfileSRO.getSpecialityName());
        bundle.putString("extra_source_for_localytics", mSourceForLocalytics);
        bundle.putBoolean(PhxConstants.EXTRA_IS_DOC_ONLINE, isOnline);
        bundle.putBoolean(PhxConstants.EXTRA_IS_DOC_SPONSERED, isSponsored);
        bundle.putBoolean(PhxConstants.EXTRA_IS_FROM_CONSULT_SCREEN, isFromConsultScreen);

        bundle.putSerializable(PhxConstants.EXTRA_PRIME_CONSULTATION_LIST, primeConsultationPackages);
        bundle.putSerializable(PhxConstants.EXTRA_INSTANT_CONSULTATION_LIST, instantConsultationPackages);
        bundle.putSerializable(PhxConstants.EXTRA_DOCTOR_PROFILE_RESPONSE, docProfileResponse);

        GetHelpDoctorFragmentNew getHelpFragment = new GetHelpDoctorFragmentNew();
        getHelpFragment.setArguments(bundle);
        DoctorFeedFragment feedsFragment = new DoctorFeedFragment();
        feedsFragment.setArguments(bundle);
        HealthPackagesFragment docPackagesFragment = new HealthPackagesFragment();
        bundle.putString("userName", userProfileSRO.getUsername());
        bundle.putBoolean("hideFooter", true);
        bundle.putBoolean("showDoctorView", false);
        docPackagesFragment.setArguments(bundle);
        mAdapter.addFrag(getHelpFragment, "Get Help");
        mAdapter.addFrag(feedsFragment, "Feed");
        // The Packages tab is added only when the response counts one or more packages, so there
        // are two or three tabs.
        if (docProfileResponse.getMcPackCount() > 0) {
            mAdapter.addFrag(docPackagesFragment, "Packages");
        }
        viewpager.setAdapter(mAdapter);
        tabLayout.setupWithViewPager(viewpager);
        tabLayout.setTabTextColors(ContextCompat.getColor(this, R.color.transparent_white_70), ContextCompat.getColor(this, R.color.white));
        // Iterate over all tabs and set the custom view
        int count = tabLayout.getTabCount();
        for (int i = 0; i < count; i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(setTabView(i));
        }
    }

    /**
     * Inflates a tab item without a parent and stores its title and icon views in the matching
     * field, so the scroll handler can animate them. Index 0 is Get Help, 1 is Feed and 2 is
     * Packages; any other index returns the plain inflated view.
     */
    private View setTabView(int position) {
        View view = LayoutInflater.from(this).inflate(R.layout.tab_custom_item, null);
        switch (position) {
            case 0:
                txtVw_one = (CustomFontTextView) view.findViewById(R.id.tab_title);
                imgVw_one = (ImageView) view.findViewById(R.id.tab_icon);
                txtVw_one.setText(mAdapter.getPageTitle(position));
                imgVw_one.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_get_help_selected));
                break;
            case 1:
                txtVw_two = (CustomFontTextView) view.findViewById(R.id.tab_title);
                imgVw_two = (ImageView) view.findViewById(R.id.tab_icon);
                txtVw_two.setText(mAdapter.getPageTitle(position));
                imgVw_two.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.feed_48px_selected));
                break;
            case 2:
                txtVw_three = (CustomFontTextView) view.findViewById(R.id.tab_title);
                imgVw_three = (ImageView) view.findViewById(R.id.tab_icon);
                txtVw_three.setText(mAdapter.getPageTitle(position));
                imgVw_three.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.pakages_48px_selected));
                break;
        }
        return view;
    }

    /**
     * Acts only on status 200 with a non-null profile; otherwise, or on an exception, the progress
     * bar stays visible. The clinic city comes from the formatted pre-slug URL, or failing that
     * from the first clinic mapping's city, and is set before the header and indexing read it.
     */
    @Override
    public void onProfileResponseCame(DoctorProfileResponse docProfileResponse, ArrayList<HealthPackage> instantConsultationPackages, ArrayList<HealthPackage> primeConsultationPackages) {
        try {
            if (docProfileResponse.getStatus().getCode() == 200) {
                if (docProfileResponse.getUserProfileSRO() != null) {
                    userProfileSRO = docProfileResponse.getUserProfileSRO();
                    if (!TextUtils.isEmpty(userProfileSRO.getPreSlugUrl())) {
                        userProfileSRO.setClinicCity(RavenUtils.getFormattedString(userProfileSRO.getPreSlugUrl()));
                    } else {
                        List<ClinicLocationMapping> clinicList = docProfileResponse.getClinicLocationUclmMappingSROs();
                        if (clinicList != null && !clinicList.isEmpty()) {
                            userProfileSRO.setClinicCity(clinicList.get(0).getClinicProfileSRO().getCityName());
                        }
                    }
                    setupTabsAndViewPager(docProfileResponse, instantConsultationPackages, primeConsultationPackages);
                    progBar_docProfile.setVisibility(View.GONE);
                    // The online badge shows only when at least one instant consultation package
                    // came back.
                    if (instantConsultationPackages != null && instantConsultationPackages.size() > 0) {
                        imgVw_online.setVisibility(View.VISIBLE);
                    } else {
                        imgVw_online.setVisibility(View.GONE);
                    }
                    loadHeaderData();
                    updateAppIndexing();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds the title, description, image URL and deep link from the loaded profile, registers
     * them with the index, and logs the screen as started.
     */
    private void updateAppIndexing() {
        if (userProfileSRO != null) {
            String title = buildTitle();
            String description = String.format("%s %s is a top %s in %s. Consult online, call, book appointment, view fees, see reviews."
                , userProfileSRO.getNamePrefix(), userProfileSRO.getName(), userProfileSRO.getSpecialityName(), userProfileSRO.getClinicCity());
            String imageUrl = userProfileSRO.getProfilePicUrl();
            String deeplink = buildDeeplink();
            AppIndexingUtil.updateIndex(this, title, description, imageUrl, deeplink, "");
            AppIndexingUtil.logUserScreen(true, title, deeplink);
        }
    }

    /**
     * Reads userProfileSRO without a null check; its callers check it first.
     */
    private String buildTitle() {
        return String.format("%s %s - %s in %s Book Appointment Online",
            userProfileSRO.getNamePrefix(), userProfileSRO.getName(), userProfileSRO.getSpecialityName(), userProfileSRO.getClinicCity());
    }

    /**
     * Builds an https link whose path is the optional pre-slug, then "doctor", then the username.
     * For example, pre-slug "city-x" and username "abc" give the path /city-x/doctor/abc.
     */
    private String buildDeeplink() {
        String deeplink;
        HttpUrl.Builder builder = new HttpUrl.Builder().scheme("https").host("www.docfinder.example");
        if (!TextUtils.isEmpty(userProfileSRO.getPreSlugUrl())) {
            builder = builder.addPathSegment(userProfileSRO.getPreSlugUrl());
        }
        deeplink = builder.addPathSegment("doctor").addPathSegment(userProfileSRO.getUsername()).build().toString();
        return deeplink;
    }

    /**
     * Registers for events only while the screen is in the foreground. The check stops EventBus
     * from throwing on a second registration.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this))
            mEventBus.register(this);
    }

    @Override
    public void onPause() {
        // Unregisters on pause, so tap events posted while the screen is paused are not counted.
        super.onPause();
        if (EventBus.getDefault().isRegistered(this))
            mEventBus.unregister(this);
    }


    /**
     * Empty marker events; posting an instance of one sets the matching tap flag.
     */
    public static class ViewAllClinicTapped {
    }

    public static class ViewAllTreatmentsTapped {
    }

    public static class ReadAllReviewsTapped {
    }


    /**
     * EventBus 2 delivers posted events to public methods named onEvent by their parameter type.
     * This one sets the reviews flag read in onStop.
     */
    public void onEvent(ReadAllReviewsTapped readAllReviewsTapped) {
        if (readAllReviewsTapped != null) {
            readAllReviewsTappedStr = "yes";
        }
    }

    /**
     * Sets the treatments flag, which stays "yes" for the rest of the activity's life.
     */
    public void onEvent(ViewAllTreatmentsTapped viewAllTreatmentsTapped) {
        if (viewAllTreatmentsTapped != null) {
            viewAllTreatmentsTappedStr = "yes";
        }
    }

    /**
     * Sets the clinics flag, which stays "yes" for the rest of the activity's life.
     */
    public void onEvent(ViewAllClinicTapped viewAllClinicTapped) {
        if (viewAllClinicTapped != null) {
            viewAllClinicTappedStr = "yes";
        }
    }

    /**
     * The superclass is called first, then the progress bar, pager and app bar fade to
     * transparent, which reverses the fade-in from onCreate.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        progBar_docProfile.animate().alpha(0.0f);
        viewpager.animate().alpha(0.0f);
        mAppBarLayout.animate().alpha(0.0f);
    }
}
