/*
 * Shows one doctor's profile screen. It reads the doctor's identity from the launching intent or a
 * deep link and asks the injected presenter to load the full profile. onProfileResponseCame then
 * fills the header, the clinic footer and the tabbed pager. A collapsing app bar reports its
 * scroll offset to onOffsetChanged, which turns it into a 0–1 collapse factor that several
 * handlers use to fade, move and retint views. Footer buttons lead to booking, online consultation
 * or a permission-checked call. The share and report menu items, EventBus registration across
 * resume/pause and analytics sent on every stop complete the screen.
 */
package com.valderix.core.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.valderix.core.apiResponse.DoctorProfileResponse;
import com.valderix.core.doctor.UserProfile;
import com.valderix.core.object.ClinicLocationMapping;
import com.valderix.core.object.HealthPackage;
import com.valderix.core.object.ValderixEnquiry;
import com.valderix.core.presenters.DoctorProfilePresenter;
import com.valderix.core.ui.adapter.CustomTabPagerAdapter;
import com.valderix.core.ui.adapter.HealthPackagesFragment;
import com.valderix.core.ui.dialog.DoctorFeedBackDialog;
import com.valderix.core.ui.dialog.NegativeFeedbackDialog;
import com.valderix.core.ui.fragment.DoctorFeedFragment;
import com.valderix.core.ui.fragment.GetHelpDoctorFragmentNew;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.AppIndexingUtil;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.DynamicCTAUtil;
import com.valderix.core.utils.ValderixLogger;
import com.valderix.core.utils.PhxConstants;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.object.MinDoctorProfileSRO;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.ActivityDoctorProfileBinding;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.HttpUrl;

/**
 * Listens to the app bar's offset, receives profile results and footer requests from the
 * presenter, and serves as the listener for the consultations fragment; the three roles share the
 * profile and clinic fields filled in onProfileResponseCame.
 */
public class DoctorProfileActivity extends Hilt_DoctorProfileActivity<DoctorProfilePresenter> implements
        AppBarLayout.OnOffsetChangedListener, DoctorProfilePresenter.DoctorProfileActionListener, GetHelpDoctorFragmentNew.GetHelpFragmentListener {

    /**
     * Public view binding. It stays null until getMainLayout has inflated it, and every view
     * access in this class goes through it.
     */
    public ActivityDoctorProfileBinding binding;

    /**
     * onCreate dereferences binding right after super.onCreate, so it relies on this method having
     * run during the base class's creation step.
     */
    @Override
    protected View getMainLayout() {
        binding = ActivityDoctorProfileBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }



    /**
     * Built only when a successful response arrives, so the more-clinics card click depends on
     * setupTabsAndViewPager having run first.
     */
    private CustomTabPagerAdapter mAdapter;
    /**
     * Records whether the collapsed toolbar title was last faded in, so the fade animation starts
     * only when the 0.7 threshold is crossed and not on every offset event.
     */
    private boolean mIsTheTitleVisible = false;
    private boolean mIsFooterVisible;
    /**
     * Name and prefix come from the intent's profile object; when set, loadHeaderData keeps them
     * and does not overwrite them with the server's name.
     */
    private String nameForDisplay;
    private String namePrefix;
    /**
     * Filled from the intent so the photo can load before the response arrives; loadHeaderData
     * fetches it from the profile only when this is still empty.
     */
    private String doctorProfilePicUrl;
    /**
     * Null until a response with code 200 and a profile arrives; menu actions, analytics and app
     * indexing check it before use.
     */
    private UserProfile userProfileSRO;
    private List<ClinicLocationMapping> clinicLocationUclmMappingSROs;
    private int footerHeight;
    private EventBus mEventBus;
    /**
     * docUsername can be set by a deep link, the "userName" extra or the profile object extra,
     * with later sources overriding earlier ones; uclmCode comes only from
     * "extra_clinic_uclm_code".
     */
    private String docUsername, uclmCode;
    /**
     * Collects analytics attributes across the screen's life and is sent as "Doctor Screen Viewed"
     * in onStop; "Source" is added only when the intent carries a source extra.
     */
    private ArrayMap<String, String> localyticsMap = new ArrayMap<>();
    /**
     * Defaults to "Search", becomes "DeepLink" for VIEW intents, and is replaced by an explicit
     * source extra when one is present.
     */
    String mSourceForLocalytics = "Search";
    /**
     * Custom tab views made by setTabView; they stay null until the tabs exist, and a slot stays
     * null when its tab is absent, hence the null checks in handleTabsTitleVisibility.
     */
    private CustomFontTextView txtVw_one, txtVw_two, txtVw_three;
    private ImageView imgVw_one, imgVw_two, imgVw_three;
    Context mContext;
    /**
     * Query source sent with consultation and call enquiries; "MA-PPV" unless the intent supplies
     * "qSource".
     */
    String source = "MA-PPV";
    private boolean isFromConsultScreen = false;
    private boolean isSponsored = false;
    private boolean isOnline = false;
    private String readAllReviewsTappedStr = "No", viewAllClinicTappedStr = "No", viewAllTreatmentsTappedStr = "No";
    /**
     * Number of clinic mappings in the last successful response; the more-clinics card is shown
     * only when it is above 1.
     */
    private int numberOfClinics = 0;

    /**
     * Supplied by injection and handed to the base class in initializePresenter.
     */
    @Inject
    DoctorProfilePresenter mPresenter;

    @Override
    public void initializePresenter() {
        super.initializePresenter(mPresenter, this);
    }



    /**
     * Kept from onCreateOptionsMenu so handleActionBarIcons can swap the share and report icons;
     * it stays null until the menu is created.
     */
    Menu menuMain;

    /**
     * Loaded once in onCreate; the share and flag drawables are retinted in place as the bar
     * collapses and then set on the menu items.
     */
    Drawable drawableBack;
    Drawable drawableShare;
    Drawable drawableFlag;

    /**
     * Stays null unless the intent supplies "corpCode"; when set, it is passed to the presenter
     * and to every tab fragment.
     */
    private String corpCode = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Steps run in a set order: intent data must be read before initPresenter uses uclmCode,
        // docUsername and corpCode, and the action listener is set before initPresenter so a
        // result has somewhere to go.
        super.onCreate(savedInstanceState);
        mContext = this;
        binding.imgBack.setColorFilter(getResources().getColor(R.color.white));
        drawableBack = getResources().getDrawable(R.drawable.ic_back_up_indicator);
        drawableShare = getResources().getDrawable(R.drawable.ic_share_black);
        drawableFlag = getResources().getDrawable(R.drawable.ic_report_black_hollow);

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        // Locks portrait only below Android O; newer versions keep the orientation declared
        // elsewhere.
        if(Build.VERSION.SDK_INT<Build.VERSION_CODES.O){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // 48dp converted to pixels for the current screen density.
        footerHeight = RavenUtils.dipToPix(getResources(), 48);
        getDataFromIntent();
        setupUiElements();
        setUpActionBar();
        mEventBus = EventBus.getDefault();
        mPresenter.setDoctorProfileActionListener(this);
        mPresenter.initPresenter(uclmCode, docUsername, corpCode);

        // A zero-length fill-after fade makes the collapsed title invisible at once;
        // handleToolbarTitleVisibility fades it back in later.
        startAlphaAnimation(binding.txtVwTitle, 0, View.INVISIBLE);
        // Shows the intent's photo and name right away so the header is not blank while the
        // profile loads.
        if (binding.imgVwUserPic != null && !TextUtils.isEmpty(doctorProfilePicUrl)) {
            RavenUtils.loadImageThroughPicasso(this, doctorProfilePicUrl, binding.imgVwUserPic, R.drawable.ic_user_avatar);
        }
        if (binding.imgVwPlaceHolder != null) {
            binding.imgVwPlaceHolder.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_default_clinic));
            binding.imgVwPlaceHolder.animate().alpha(1f);
        }
        // Fades the progress bar, pager and app bar to full opacity; onBackPressed fades them back
        // to 0.
        binding.progBarDocProfile.animate().alpha(1f);
        binding.viewpager.animate().alpha(1f);
        binding.appbarMain.animate().alpha(1f);

        if (nameForDisplay != null) {
            binding.txtVwTitle.setText(String.format("%s %s", namePrefix, nameForDisplay));
            binding.txtVwDocName.setText(String.format("%s %s", namePrefix, nameForDisplay));
        }


        // The custom back arrow and the three footer buttons all route to the same handlers as the
        // menu and onClick, so their behaviour is set in one place.
        binding.imgBack.setOnClickListener(view -> onViewClicked());
        binding.txtVwCall.setOnClickListener(v -> onClick(binding.txtVwCall));
        binding.txtVwCa.setOnClickListener(view -> {
            onClick(binding.txtVwCa);
        });
        binding.txtVwBook.setOnClickListener(view -> {
            onClick(binding.txtVwBook);
        });

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so the analytics screen name is set again each time the user
        // returns here.
        AnalyticsManager.setScreenName("PPV");
    }

    /**
     * The toolbar must become the support action bar before setUpActionBar, which reads
     * getSupportActionBar.
     */
    private void setupUiElements() {
        setSupportActionBar(binding.toolbar);
        binding.appbarMain.addOnOffsetChangedListener(this);

        // Scrolls the first tab's fragment to its other-clinics section, then hides the card;
        // passing false to mayBeHideClinicFooter sets it to GONE.
        binding.cardVwMoreClinics.setOnClickListener(view -> {
                ((GetHelpDoctorFragmentNew) mAdapter.createFragment(0)).scrollToOtherClinics();
            mayBeHideClinicFooter(false);
        });
    }

    /**
     * Turns the offset into a collapse factor from 0 (expanded) to 1 (collapsed). For example, a
     * scroll range of 400 and an offset of -280 give 280 / 400 = 0.7, which is enough to fade the
     * toolbar title in.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

        int max = appBarLayout.getTotalScrollRange();
        int absOffset = Math.abs(verticalOffset);
        float floatMax = max;
        float floatOffset = absOffset;
        float factor = floatOffset / floatMax;

        handleAlphaOnTitle(factor);
        handleToolbarTitleVisibility(factor);
        handleToolbarOpacity(factor);
        handleTabsTitleVisibility(factor);
        handleActionBarIcons(factor);
    }

    /**
     * At a factor above 0.5 the bar counts as collapsed: the custom white back arrow is hidden in
     * favour of the action bar's up button, and the icons and tab indicator turn black so they
     * stay visible on the light toolbar.
     */
    private void handleActionBarIcons(float factor) {
        if(factor > 0.5f){
            binding.imgBack.setVisibility(View.GONE);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            drawableShare.setTint(getResources().getColor(R.color.black));
            drawableFlag.setTint(getResources().getColor(R.color.black));
            binding.tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.black));
        }
        else{
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
            binding.imgBack.setVisibility(View.VISIBLE);
            binding.imgBack.setColorFilter(getResources().getColor(R.color.white));
            drawableShare.setTint(getResources().getColor(R.color.white));
            drawableFlag.setTint(getResources().getColor(R.color.white));
            binding.tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.white));
        }

        // Index 0 is taken as share and 1 as report, following menu_doc_profile's item order.
        // menuMain is null until onCreateOptionsMenu has run. The retinted drawables are the
        // items' own icons once set; setting them again would lay the bar out again, and the
        // layout calls this back, without end.
        if (menuMain!=null && menuMain.size() > 1 && menuMain.getItem(0).getIcon() != drawableShare) {
            menuMain.getItem(0).setIcon(drawableShare);
            menuMain.getItem(1).setIcon(drawableFlag);
        }
    }

    /**
     * The title is hidden here because the screen draws its own fading title view instead.
     */
    private void setUpActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }

    /**
     * Fills the header from the loaded profile. The name and photo are set only when the intent
     * did not supply them, and each optional line is hidden when its data is missing.
     */
    private void loadHeaderData() {
        if (userProfileSRO != null) {
            // Both name and prefix must be present; the title is hidden again because setting new
            // text does not re-run the fade.
            if (userProfileSRO.getName() != null && userProfileSRO.getNamePrefix() != null && TextUtils.isEmpty(nameForDisplay)) {
                binding.txtVwDocName.setText(String.format("%s %s", userProfileSRO.getNamePrefix(), userProfileSRO.getName()));
                binding.txtVwTitle.setText(String.format("%s %s", userProfileSRO.getNamePrefix(), userProfileSRO.getName()));
                startAlphaAnimation(binding.txtVwTitle, 0, View.INVISIBLE);
            }

            if (binding.imgVwUserPic != null && TextUtils.isEmpty(doctorProfilePicUrl)) {
            doctorProfilePicUrl = userProfileSRO.getProfilePicUrl();
            RavenUtils.loadImageThroughPicasso(this, doctorProfilePicUrl, binding.imgVwUserPic, R.drawable.ic_user_avatar);
        }

            if (!TextUtils.isEmpty(userProfileSRO.getDegrees())) {
            binding.txtVwDocEducation.setVisibility(View.VISIBLE);
            binding.txtVwDocEducation.setText(userProfileSRO.getDegrees());
        } else {
            binding.txtVwDocEducation.setVisibility(View.GONE);
        }

            // Speciality and city are joined with ", "; for example "Dermatology" and "Pune"
            // become "Dermatology, Pune". The literal string "null" counts as missing, and the
            // line is hidden when both parts are missing.
            StringBuilder specialityBuilder = new StringBuilder("");

            if(!TextUtils.isEmpty(userProfileSRO.getSpecialityName()) && !userProfileSRO.getSpecialityName().equals("null")){
                specialityBuilder.append(userProfileSRO.getSpecialityName());
            }

            if(!TextUtils.isEmpty(userProfileSRO.getClinicCity()) && !userProfileSRO.getClinicCity().equals("null")){
                if (!TextUtils.isEmpty(specialityBuilder.toString())) {
                    specialityBuilder.append(", ");
                }
                specialityBuilder.append(userProfileSRO.getClinicCity());
            }

            if (!TextUtils.isEmpty(specialityBuilder.toString())) {
            binding.txtVwDocSpeciality.setVisibility(View.VISIBLE);
            binding.txtVwDocSpeciality.setText(specialityBuilder);
        } else {
            binding.txtVwDocSpeciality.setVisibility(View.GONE);
        }

            // An experience of 0 or less hides the line and icon; 1 uses the singular string and
            // anything greater uses the plural, so 8 is passed in as "8".
            if (userProfileSRO.getExperience() > 0) {
            binding.txtVwDocExperience.setVisibility(View.VISIBLE);
            binding.imgVwExp.setVisibility(View.VISIBLE);
            if (userProfileSRO.getExperience() > 1) {
                binding.txtVwDocExperience.setText(String.format(getString(R.string._yrs_experience), String.valueOf(userProfileSRO.getExperience())));
            } else {
                binding.txtVwDocExperience.setText(String.format(getString(R.string._yr_experience), String.valueOf(userProfileSRO.getExperience())));
            }
        } else {
            binding.imgVwExp.setVisibility(View.GONE);
            binding.txtVwDocExperience.setVisibility(View.GONE);
        }


            // A popularity score of 92 gives "92%". The rating is appended as " (rating)" only
            // when the percentage part is present, so ratings alone never show this line.
            StringBuilder helpedBuilder = new StringBuilder();

            if (userProfileSRO.getUserPopularityScore() > 0) {
            helpedBuilder.append(userProfileSRO.getUserPopularityScore());
            helpedBuilder.append("%");
        }

        if (helpedBuilder.toString().length() > 0 && userProfileSRO.getUserRatings() > 0) {
            helpedBuilder.append(" (");
            helpedBuilder.append(MinDoctorProfileSRO.getFormattedRating(userProfileSRO.getUserRatings()));
            helpedBuilder.append(")");
        }

            if (helpedBuilder.toString().length() > 0) {
            binding.txtVwDocHelped.setText(helpedBuilder);
            binding.txtVwDocHelped.setVisibility(View.VISIBLE);
            binding.imgVwDocHelped.setVisibility(View.VISIBLE);
        } else {
            binding.txtVwDocHelped.setVisibility(View.GONE);
            binding.imgVwDocHelped.setVisibility(View.GONE);
        }

            // The cover URL is sized to the placeholder's layout params. Picasso then shrinks it
            // to fit 800x400, never enlarging it, centre-crops it, and shows the default clinic
            // image while loading or on error.
            if (!TextUtils.isEmpty(userProfileSRO.getCoverImage()) && !userProfileSRO.getCoverImage().equalsIgnoreCase("null")) {
            String url = RavenUtils.getCustomImageUrl(userProfileSRO.getCoverImage(),binding.imgVwPlaceHolder.getLayoutParams().width, binding.imgVwPlaceHolder.getLayoutParams().height);
            Picasso.with(mContext)
                    .load(url)
                    .resize(800, 400)
                    .onlyScaleDown()
                    .placeholder(R.drawable.ic_default_clinic)
                    .centerCrop()
                    .error(R.drawable.ic_default_clinic)
                    .into(binding.imgVwPlaceHolder);
        }
        }
    }

    /**
     * Keeps the menu so later offset events can retint its icons.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_doc_profile, menu);
        this.menuMain = menu;
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The action bar's up button appears only when the bar is collapsed and behaves like
            // back.
            case android.R.id.home:
                onBackPressed();
                return true;

            // Does nothing until the profile has loaded, but still reports the item as handled.
            case R.id.action_report:
                if (userProfileSRO != null) {
                    NegativeFeedbackDialog dialog = new NegativeFeedbackDialog(mContext, DoctorFeedBackDialog.DOCTOR_PROFILE, userProfileSRO.getUsername(), false);
                    dialog.show();
                }
                return true;

            case R.id.action_share:
                try {
                    if (userProfileSRO != null) {
                        // The share text is the share_doctor template filled with prefix, name,
                        // speciality and username, offered through a chooser; a failure is printed
                        // and the item still counts as handled.
                        String content = String.format(getString(R.string.share_doctor), userProfileSRO.getNamePrefix(),
                                userProfileSRO.getName(), userProfileSRO.getSpecialityName(), userProfileSRO.getUsername());
                        Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);
                        sendIntent.putExtra(Intent.EXTRA_TEXT, content);
                        sendIntent.setType("text/plain");
                        startActivity(Intent.createChooser(sendIntent, getString(R.string.share_using_dot_dot)));
                    }
                } catch (Exception exp) {
                    exp.printStackTrace();
                }
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Crossing 0.7 upward fades the title in over 200ms and crossing it downward fades it out; the
     * flag stops repeat animations while the factor stays on one side.
     */
    private void handleToolbarTitleVisibility(float percentage) {


        if (percentage >= 0.7f) {
            if (!mIsTheTitleVisible) {
                startAlphaAnimation(binding.txtVwTitle, 200, View.VISIBLE);
                mIsTheTitleVisible = true;
            }
        } else {
            if (mIsTheTitleVisible) {
                startAlphaAnimation(binding.txtVwTitle, 200, View.INVISIBLE);
                mIsTheTitleVisible = false;
            }
        }
    }

    /**
     * As the bar collapses, tab icons move down by up to 20dp and tab labels fade out. At a factor
     * of 0.5 the icons move 10dp and the labels are at alpha 0.5; above 0.5 the icons turn black.
     */
    private void handleTabsTitleVisibility(float percentage) {
        int y = RavenUtils.dipToPix(getResources(), 20);

        if (imgVw_one != null) {
            imgVw_one.setTranslationY(y * percentage);
            if(percentage > 0.5f){
                imgVw_one.setColorFilter(getResources().getColor(R.color.black));
            }
            else{
                imgVw_one.setColorFilter(getResources().getColor(R.color.white));
            }
        }
        if (imgVw_two != null) {
            imgVw_two.setTranslationY(y * percentage);
            if(percentage > 0.5f){
                imgVw_two.setColorFilter(getResources().getColor(R.color.black));
            }
            else{
                imgVw_two.setColorFilter(getResources().getColor(R.color.white));
            }
        }
        if (imgVw_three != null) {
            imgVw_three.setTranslationY(y * percentage);
            if(percentage > 0.5f){
                imgVw_three.setColorFilter(getResources().getColor(R.color.black));
            }
            else{
                imgVw_three.setColorFilter(getResources().getColor(R.color.white));
            }
        }

        if (txtVw_one != null) {
            txtVw_one.setAlpha(1 - percentage);
        }
        if (txtVw_two != null) {
            txtVw_two.setAlpha(1 - percentage);
        }
        if (txtVw_three != null) {
            txtVw_three.setAlpha(1 - percentage);
        }
    }

    /**
     * The cover image fades linearly, fully transparent when the bar is fully collapsed.
     */
    private void handleToolbarOpacity(float percentage) {
        binding.imgVwPlaceHolder.setAlpha(1 - percentage);
    }

    /**
     * The 1.5 multiplier makes the header fade faster than the bar collapses; it reaches alpha 0
     * at a factor of 2/3, while a factor of 0.4 leaves it at 0.4.
     */
    private void handleAlphaOnTitle(float percentage) {
        binding.relLytHeader.setAlpha(1 - percentage * 1.5f);
    }

    /**
     * The visibility argument only picks the fade direction; the view's real visibility is never
     * changed. Fill-after keeps the final alpha once the animation ends.
     */
    private void startAlphaAnimation(View v, long duration, int visibility) {
        Animation alphaAnimation;

        if (visibility == View.VISIBLE) {
            alphaAnimation = new AlphaAnimation(0f, 1f);
        } else {
            alphaAnimation = new AlphaAnimation(1f, 0f);
        }
        alphaAnimation.setDuration(duration);
        alphaAnimation.setFillAfter(true);
        v.startAnimation(alphaAnimation);
    }

    private void getDataFromIntent() {
        try {
            Intent intent = getIntent();
            String action = intent.getAction();
            String data = intent.getDataString();

            // For a deep link, the username is the text after "/doctor/" once query parameters are
            // removed. With no such segment, index 1 throws and the inner catch leaves docUsername
            // unset. buildDeeplink produces the same "/doctor/" shape.
            if (Intent.ACTION_VIEW.equals(action) && data != null) {
                try {
                    String cleanPath = RavenUtils.removeQueryParamtersFromURL(data);
                    String[] splittedString = cleanPath.split("/doctor/");

                    docUsername = splittedString[1];
                    mSourceForLocalytics = "DeepLink";
                } catch (Exception exp) {
                    exp.printStackTrace();
                }
            }

            // If the intent has no extras, localBundle is null, the first containsKey throws, and
            // the outer catch ends the method with the remaining fields left at their defaults.
            Bundle localBundle = getIntent().getExtras();

            if (localBundle.containsKey("extra_source_for_localytics")) {
                mSourceForLocalytics = localBundle.getString("extra_source_for_localytics");
                localyticsMap.put("Source", mSourceForLocalytics);
            }

            if (getIntent().hasExtra("qSource")) {
                source = getIntent().getStringExtra("qSource");
            }

            // Later sources win: "userName" overrides the deep-link username, and the profile
            // object extra overrides both.
            if (getIntent().hasExtra("userName")) {
                docUsername = getIntent().getStringExtra("userName");
            }

            if (getIntent().hasExtra("corpCode")) {
                corpCode = getIntent().getStringExtra("corpCode");
                Log.d("Req", "corp in doc for again = " + corpCode);

            }

            // Reads the same extras as the hasExtra check above, so when both keys exist the value
            // from the bundle is the one kept.
            if (localBundle.containsKey("corpCode")) {
                corpCode = localBundle.getString("corpCode");
                Log.e("Home", "corpCode in DoctorProfileActivity = " + corpCode);
            }

            // The serialized profile object gives the photo and name used for the instant header
            // in onCreate.
            if (getIntent().hasExtra("extra_mindoc_sro_obj")) {
                MinDoctorProfileSRO minDoctorProfileSRO = (MinDoctorProfileSRO) getIntent().getSerializableExtra("extra_mindoc_sro_obj");
                if (minDoctorProfileSRO != null) {
                    doctorProfilePicUrl = minDoctorProfileSRO.getProfilePicPath();
                    namePrefix = minDoctorProfileSRO.getNamePrefix();
                    nameForDisplay = minDoctorProfileSRO.getDoctorName();
                    docUsername = minDoctorProfileSRO.getUsername();
                }
            }

            if (getIntent().hasExtra("extra_clinic_uclm_code")) {
                uclmCode = getIntent().getStringExtra("extra_clinic_uclm_code");
            }

            if (getIntent().hasExtra("fromConsultScreen")) {
                isFromConsultScreen = getIntent().getBooleanExtra("fromConsultScreen", false);
            }

            if (localBundle.containsKey("isSponsored")) {
                isSponsored = localBundle.getBoolean("isSponsored");
            }

            if (localBundle.containsKey("isOnline")) {
                isOnline = localBundle.getBoolean("isOnline");
            }
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }

    /**
     * Analytics are sent on every stop, so leaving and returning sends the event again. Profile
     * fields and the view_item event are added only once the profile has loaded; "Doctor Screen
     * Viewed" is sent either way. Any failure is printed so super.onStop still runs.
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
                localyticsMap.put("Submit Feedback Clicked", "No");
                localyticsMap.put("Read All Reviews Tapped", readAllReviewsTappedStr);
                localyticsMap.put("View All Treatments Tapped", viewAllTreatmentsTappedStr);
                localyticsMap.put("View All Clinics Tapped", viewAllClinicTappedStr);

                // Ends the app-indexing view that updateAppIndexing started.
                AppIndexingUtil.logUserScreen(false, buildTitle(), buildDeeplink());

                Map<String, String> item = new ArrayMap<>();
                item.put("item_category", "PPV");
                item.put("item_id", userProfileSRO.getUsername());
                item.put("item_name", userProfileSRO.getName());
                item.put("origin", mSourceForLocalytics);
                AnalyticsManager.sendLocalyticsEvent(this, item, "view_item");
            }

            AnalyticsManager.sendLocalyticsEvent(this, localyticsMap, "Doctor Screen Viewed");
            // Sets the transition animation; it sits inside the try, so a failure above skips it.
            overridePendingTransition(R.anim.scale_activity_up, R.anim.push_activity_out);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        super.onStop();
    }

    /**
     * Builds the pager after a successful response. One Bundle carries the profile, the
     * consultation lists and the flags to every fragment, with the packages-specific keys added
     * before the packages fragment gets it.
     */
    private void setupTabsAndViewPager(DoctorProfileResponse doctorProfileResponse, ArrayList<HealthPackage> mcConsultationList, ArrayList<HealthPackage> scConsultationList) {
        // Keeps up to three pages on each side alive, which covers every tab this screen can add.
        binding.viewpager.setOffscreenPageLimit(3);

        mAdapter = new CustomTabPagerAdapter(this);
        Bundle bundle = new Bundle();

        bundle.putString("username", userProfileSRO.getUsername());
        bundle.putString(PhxConstants.EXTRA_SPECIALITY_NAME, userProfileSRO.getSpecialityName());
        bundle.putString("extra_source_for_localytics", mSourceForLocalytics);
        bundle.putBoolean(PhxConstants.EXTRA_IS_DOC_ONLINE, isOnline);
        bundle.putBoolean(PhxConstants.EXTRA_IS_DOC_SPONSERED, isSponsored);
        bundle.putBoolean(PhxConstants.EXTRA_IS_FROM_CONSULT_SCREEN, isFromConsultScreen);

        bundle.putSerializable(PhxConstants.EXTRA_PRIME_CONSULTATION_LIST, scConsultationList);
        bundle.putSerializable(PhxConstants.EXTRA_INSTANT_CONSULTATION_LIST, mcConsultationList);

        bundle.putSerializable(PhxConstants.EXTRA_DOCTOR_PROFILE_RESPONSE, doctorProfileResponse);
        if (corpCode != null)
            bundle.putString("corpCode", corpCode);

        GetHelpDoctorFragmentNew getHelpDoctorFragment = new GetHelpDoctorFragmentNew();                                         //Consultations fragment
        getHelpDoctorFragment.setArguments(bundle);

        DoctorFeedFragment feedFragment = new DoctorFeedFragment();                                                           //Feed fragment
        feedFragment.setArguments(bundle);

        HealthPackagesFragment healthPackagesFragment = new HealthPackagesFragment();                                         //Packages fragment
        bundle.putString("userName", userProfileSRO.getUsername());
        bundle.putBoolean("hideFooter", true);
        bundle.putBoolean("showDoctorView", false);
        if (corpCode != null)
            bundle.putString("corpCode", corpCode);
        healthPackagesFragment.setArguments(bundle);

        // The get-help tab is always first, which is why the more-clinics card and setTabView case
        // 0 treat position 0 as consultations.
        mAdapter.addFrag(getHelpDoctorFragment, getString(R.string.get_help));

        // Feed and packages appear only when no corporate code is stored. Packages also need a
        // package count above 0, so a packages tab always comes after a feed tab, matching the
        // icons setTabView gives positions 1 and 2.
        if ((AppPreferences.getCorpCode(this) == null)) {
            mAdapter.addFrag(feedFragment, getString(R.string.feed));
        }

        if (doctorProfileResponse.getMcPackCount() > 0 && (AppPreferences.getCorpCode(this) == null))
            mAdapter.addFrag(healthPackagesFragment, getString(R.string.packages));

        binding.viewpager.setAdapter(mAdapter);

        // The mediator creates tabs from the adapter's page titles; custom views are set
        // afterwards so each tab can hold the icon and label used in the collapse effects.
        new TabLayoutMediator(binding.tabLayout, binding.viewpager, (tab, position) -> {
            tab.setText(mAdapter.getPageTitle(position));
        }).attach();
        binding.tabLayout.setTabTextColors(ContextCompat.getColor(this, R.color.transparent_white_70), ContextCompat.getColor(this, R.color.white));

        int tabCount = binding.tabLayout.getTabCount();
        for(int i=0; i < tabCount; i++){
            binding.tabLayout.getTabAt(i).setCustomView(setTabView(i));
        }

        // With a stored corporate code only the get-help tab exists, so the tab strip is hidden.
        if (AppPreferences.getCorpCode(this) != null)
            binding.tabLayout.setVisibility(View.GONE);
    }

    /**
     * Inflates a custom tab for position i and stores its label and icon in the matching field for
     * the collapse handlers. Positions past 2 get an empty layout and no stored fields.
     */
    private View setTabView(int i) {
        View v = LayoutInflater.from(DoctorProfileActivity.this).inflate(R.layout.custom_tab, null);

        switch (i){
            case 0:
                txtVw_one = (CustomFontTextView) v.findViewById(R.id.text1);
                imgVw_one =  (ImageView) v.findViewById(R.id.icon_tab);
                txtVw_one.setText(mAdapter.getPageTitle(i));
                imgVw_one.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_doc_tab_consult));
                break;
            case 1:
                txtVw_two = (CustomFontTextView) v.findViewById(R.id.text1);
                imgVw_two =  (ImageView) v.findViewById(R.id.icon_tab);
                txtVw_two.setText(mAdapter.getPageTitle(i));
                imgVw_two.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_doc_tab_feed));
                break;
            case 2:
                txtVw_three = (CustomFontTextView) v.findViewById(R.id.text1);
                imgVw_three =  (ImageView) v.findViewById(R.id.icon_tab);
                txtVw_three.setText(mAdapter.getPageTitle(i));
                imgVw_three.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_doc_tab_package));
                break;
        }

        return v;
    }

    /**
     * Acts only on status 200 with a profile present. Otherwise nothing changes and the progress
     * bar stays visible. Exceptions are printed rather than thrown to the presenter.
     */
    @Override
    public void onProfileResponseCame(DoctorProfileResponse doctorProfileResponse, ArrayList<HealthPackage> mcConsultationList, ArrayList<HealthPackage> scConsultationList) {
        try {
            if (doctorProfileResponse.getStatus().getCode() == 200 && doctorProfileResponse.getUserProfileSRO() != null) {
                userProfileSRO = doctorProfileResponse.getUserProfileSRO();
                clinicLocationUclmMappingSROs = doctorProfileResponse.getClinicLocationUclmMappingSROs();
                // The clinic city comes from the formatted pre-slug when there is one, otherwise
                // from the first clinic's city. It is set before loadHeaderData and
                // updateAppIndexing, which both read it.
                if (!TextUtils.isEmpty(userProfileSRO.getPreSlugUrl())) {
                    userProfileSRO.setClinicCity(RavenUtils.getFormattedString(userProfileSRO.getPreSlugUrl()));
                } else {

                    if (clinicLocationUclmMappingSROs != null && !clinicLocationUclmMappingSROs.isEmpty()) {
                        userProfileSRO.setClinicCity(clinicLocationUclmMappingSROs.get(0).getClinicProfileSRO().getCityName());
                    }
                }
                setupTabsAndViewPager(doctorProfileResponse, mcConsultationList, scConsultationList);
                binding.progBarDocProfile.setVisibility(View.GONE);

                if (clinicLocationUclmMappingSROs != null) {
                    numberOfClinics = clinicLocationUclmMappingSROs.size();
                }

                // Shows the count of clinics beyond the first: 2 clinics use the fixed "one more"
                // string, and 4 clinics format 4 - 1 = 3. The card stays hidden when the screen
                // was opened from the consult screen.
                if (numberOfClinics > 1) {
                    if (numberOfClinics == 2) {
                        binding.txtVwMoreClinics.setText(getString(R.string.one_more_clinic_available));
                    } else {
                        binding.txtVwMoreClinics.setText(String.format(Locale.getDefault(), getString(R.string.more_clinic_available), numberOfClinics - 1));
                    }
                    if (!isFromConsultScreen) {
                        binding.cardVwMoreClinics.setVisibility(View.VISIBLE);
                    }
                }

                // The online badge shows only when there is at least one instant-consultation
                // package.
                if (mcConsultationList != null && mcConsultationList.size() > 0) {
                    binding.imgVwOnline.setVisibility(View.VISIBLE);
                } else {
                    binding.imgVwOnline.setVisibility(View.GONE);
                }

                loadHeaderData();
                updateAppIndexing();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Indexes the page with a title, a description built from prefix, name, speciality and city,
     * the profile photo and the canonical URL, then starts the view that onStop ends.
     */
    private void updateAppIndexing() {
        if(userProfileSRO != null) {
            String title = buildTitle();
            String description = String.format(getString(R.string.is_a_top_consult_online), userProfileSRO.getNamePrefix(), userProfileSRO.getName(), userProfileSRO.getSpecialityName(), userProfileSRO.getClinicCity());
            String imageUrl = userProfileSRO.getProfilePicUrl();
            String url = buildDeeplink();

            AppIndexingUtil.updateIndex(DoctorProfileActivity.this, title, description, imageUrl, url, "");
            AppIndexingUtil.logUserScreen(true, title, url);
        }
    }

    /**
     * Needs a loaded profile; both callers check userProfileSRO first.
     */
    private String buildTitle() {
        return String.format(getString(R.string._booking_appointment_online), userProfileSRO.getNamePrefix(), userProfileSRO.getName(), userProfileSRO.getSpecialityName(), userProfileSRO.getClinicCity());
    }

    private String buildDeeplink() {
        HttpUrl.Builder builder = new HttpUrl.Builder()
                .scheme("https")
                .host("www.healthportal.example");

        if (!TextUtils.isEmpty(userProfileSRO.getPreSlugUrl())) {
            builder = builder.addPathSegment(userProfileSRO.getPreSlugUrl());
        }
        return builder
                .addPathSegment("doctor")
                .addPathSegment(userProfileSRO.getUsername())
                .build().toString();
    }

    /**
     * EventBus throws when an already registered subscriber registers again, so registration is
     * checked first; mEventBus is the same default bus that is checked.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this))
            mEventBus.register(this);
    }

    /**
     * Unregisters while paused, so bus events are delivered only while the screen is in the
     * foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (EventBus.getDefault().isRegistered(this))
            mEventBus.unregister(this);
    }

    /**
     * Despite the name, true makes the card visible and false hides it, and the card is always
     * hidden when there is one clinic or fewer.
     */
    @Override
    public void mayBeHideClinicFooter(boolean hide) {
        if (numberOfClinics > 1) {
            binding.cardVwMoreClinics.setVisibility(hide ? View.VISIBLE : View.GONE);
        } else {
            binding.cardVwMoreClinics.setVisibility(View.GONE);
        }
    }

    /**
     * Shared handler for the footer buttons, chosen by view id; the call button goes through the
     * permissions dispatcher's check method instead of calling startValderixCall directly.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txtVw_book:
                startBookAppointmentActivity();
                break;
            case R.id.txtVw_ca:
                consultOnlineWithDoc();
                break;
            case R.id.txtVw_call:
                DoctorProfileActivityPermissionsDispatcher.startValderixCallWithCheck(this);
                break;
        }

    }

    /**
     * Opens booking with a reduced profile and a fee string made of the currency symbol followed
     * by the fee range. A clinic is preselected only when the doctor has exactly one clinic;
     * otherwise the booking screen receives none.
     */
    private void startBookAppointmentActivity() {
        MinDoctorProfileSRO minDoctorProfileSRO = Utils.convertUserProfileToMinProfile(userProfileSRO);

        Intent clickIntent = new Intent(mContext, BookAppointmentActivity.class);
        clickIntent.putExtra("extra_source_for_localytics", mSourceForLocalytics);
        clickIntent.putExtra("isOnline", minDoctorProfileSRO.isOnline());
        clickIntent.putExtra("userProfile", minDoctorProfileSRO);
        Bundle bundle = new Bundle();
        String appointmentFees = RavenUtils.getCurrencySymbol(minDoctorProfileSRO.getCurrencyType(), mContext) + minDoctorProfileSRO.getCRange();
        bundle.putString("appointmentFees", appointmentFees);
        clickIntent.putExtras(bundle);
        clickIntent.putExtra("qSource", "MA-PPV");

        if (clinicLocationUclmMappingSROs != null && clinicLocationUclmMappingSROs.size() == 1) {
            ClinicLocationMapping mappingEntry = clinicLocationUclmMappingSROs.get(0);
            clickIntent.putExtra("clinicUclmCode", mappingEntry.getUclmSRO().getUclmCode());
            clickIntent.putExtra("clinicLocation", mappingEntry);
        }
        mContext.startActivity(clickIntent);
    }

    /**
     * Sends permission results to the same dispatcher that started the call check, so it can
     * decide whether to go on.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        DoctorProfileActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Reached from the dispatcher's check path; it asks for confirmation before calling, using
     * docUsername as the reference.
     */
    public void startValderixCall() {
        DynamicCTAUtil.showLybCallConfirmation(buildLybEnquiry(docUsername), this);
    }

    /**
     * Starts a private "Prime" consultation with package type "SC", carrying the query source and
     * the reduced profile's bundle.
     */
    private void consultOnlineWithDoc() {
        MinDoctorProfileSRO minDoctorProfileSRO = Utils.convertUserProfileToMinProfile(userProfileSRO);

        Intent clickIntent = new Intent(mContext, DoctorConsultationActivity.class);
        clickIntent.putExtra("packageType", "SC");
        clickIntent.putExtra("qSource", source);
        clickIntent.putExtra("extra_question_type", "Prime");
        clickIntent.putExtra("extra_source_for_localytics", mSourceForLocalytics);
        clickIntent.putExtra("isPrivate", true);
        clickIntent.putExtras(Utils.getMinProfileBundleIntent(minDoctorProfileSRO));
        mContext.startActivity(clickIntent);
    }

    /**
     * Builds the call enquiry with docUsername as its reference code; its bundle carries the
     * clinic list, the reduced profile and a fixed call source code.
     */
    private ValderixEnquiry buildLybEnquiry(String refCode) {
        ValderixEnquiry lybEnquiry = new ValderixEnquiry();
        lybEnquiry.actionType = "ACN";
        lybEnquiry.refCode = refCode;
        lybEnquiry.refCodeType = "SRP";
        lybEnquiry.alertMessage = getString(R.string.this_call_is_for_appointment_related_enquires);
        lybEnquiry.analyticsEventName = "Doctor Profile";
        lybEnquiry.eSource = "MA-PPV";
        lybEnquiry.source = source;
        lybEnquiry.sourceForLocalytics = mSourceForLocalytics;

        Bundle bundle = new Bundle();
        // The list is cast to Serializable for the bundle.
        bundle.putSerializable("clinicLocationMappingList", (Serializable) clinicLocationUclmMappingSROs);
        bundle.putSerializable("userProfile", Utils.convertUserProfileToMinProfile(userProfileSRO));
        bundle.putInt("call_source", 10002);
        lybEnquiry.bundle = bundle;
        return lybEnquiry;
    }

    /**
     * Only records the footer state the presenter asks for; the checks make a repeated request
     * leave the flag unchanged.
     */
    @Override
    public void showOrHideFooterCta(boolean show) {
        if (show) {
            if (!mIsFooterVisible) {
                mIsFooterVisible = true;
            }
        } else {
            if (mIsFooterVisible) {
                mIsFooterVisible = false;
            }
        }
    }

    /**
     * The fade-out runs after super.onBackPressed, so it overlaps the screen's exit.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        binding.progBarDocProfile.animate().alpha(0f);
        binding.viewpager.animate().alpha(0f);
        binding.appbarMain.animate().alpha(0f);
    }

    /**
     * Target of the custom back arrow shown while the bar is expanded.
     */
    public void onViewClicked() {
        onBackPressed();
    }

}
