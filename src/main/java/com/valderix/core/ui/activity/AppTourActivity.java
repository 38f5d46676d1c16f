/*
 * Runs a five-page onboarding tour in a view pager and then sends the user onward. The tour ends
 * in one of three ways: the action button on the last page, the skip button, or a swipe past the
 * end. If the launch intent carries "alreadyLoogedIn", the activity finishes; otherwise
 * tryToRegisterPartnerDevice runs. On partner devices that have the manufacturer SSO app,
 * MMXIntentService reports login status through a "com.valderix.partner.user_status" broadcast to
 * PartnerUserStatReceiver. The receiver then starts MMXDeviceRegistration, whose
 * registrationCompleted callback saves the session and starts the main flow. Every other path
 * opens MobileVerificationActivity and finishes this one.
 */
package com.valderix.core.ui.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valderix.core.control.PageIndicator;
import com.valderix.core.control.SwipeOutOfBoundActionViewPager;
import com.valderix.core.database.DBAdapter;
import com.valderix.core.object.PartnerDeviceUser;
import com.valderix.core.partnerDeviceRegistration.MMXDeviceRegistration;
import com.valderix.core.partnerDeviceRegistration.MMXIntentService;
import com.valderix.core.partnerDeviceRegistration.PartnerRegistration;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.ApiController;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.CitySyncWorker;
import com.valderix.core.utils.ValderixLogger;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.RavenPreferences;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.widget.RequestProgressDialog;
import com.valderix.phoenix.R;

import java.util.HashMap;

/**
 * Serves as its own page-change listener, swipe-out listener and partner registration callback, so
 * every tour exit and registration result lands in this class.
 */
public class AppTourActivity extends Hilt_AppTourActivity implements ViewPager.OnPageChangeListener,
        SwipeOutOfBoundActionViewPager.OnSwipeOutListener, PartnerRegistration.partnerDeviceRegistrationCompleted {

    /**
     * Always this activity; preference, analytics and API calls, including those made from
     * callbacks, go through it.
     */
    private Context mContext;
    private SwipeOutOfBoundActionViewPager viewPager_appTour;
    /**
     * Set by onPageSelected; its value is read only by setUIElements, where it is still 0, so the
     * tour opens on the first page.
     */
    private int mPageIndex = 0;
    /**
     * Sets both the adapter's page count and the indicator dots. The content switch fills only
     * positions 0 to 4, and the action button treats index 4 as the last page, so a larger count
     * would give pages with no text or image.
     */
    private int NUMBER_OF_PAGES = 5;
    private PageIndicator pageIndicator_knowMore;
    /**
     * Null until the broadcast reports a signed-in partner user, which is why every dismiss is
     * guarded by a null check.
     */
    private com.valderix.im4a.widget.RequestProgressDialog progress;
    private PartnerUserStatReceiver mPartnerReceiver;
    /**
     * Launch extras, which may be null; they are read for "isTourAfterLaunch" and
     * "alreadyLoogedIn".
     */
    private Bundle mBundle;
    /**
     * Holds this activity so the inner receiver can hand it to MMXDeviceRegistration as the
     * completion callback.
     */
    PartnerRegistration.partnerDeviceRegistrationCompleted mPartnerRegistartionCompletionStatus;

    /**
     * Created at the end of onCreate and used only by fetchUserData after a successful partner
     * registration.
     */
    DBAdapter db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mPartnerRegistartionCompletionStatus = this;
        setContentView(R.layout.activity_app_tour);
        setUIElements();
        // The receiver is registered before any tour button can be tapped, so the status broadcast
        // started by a later tap has a listener.
        registerReceiver();
        mBundle = getIntent().getExtras();
        // Replaces the default window transition with this activity's push-in and scale-down
        // animations.
        overridePendingTransition(R.anim.push_activity_in, R.anim.scale_activity_down);
        db = new DBAdapter(mContext);
    }

    private void registerReceiver() {
        try {
            mPartnerReceiver = new PartnerUserStatReceiver();
            IntentFilter ift = new IntentFilter();
            ift.addAction("com.valderix.partner.user_status");
            // RECEIVER_NOT_EXPORTED keeps other apps' broadcasts out. If registration throws, the
            // exception is only logged, and the partner login result would then never reach this
            // activity.
            registerReceiver(mPartnerReceiver, ift, Context.RECEIVER_NOT_EXPORTED);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void setUIElements() {
        viewPager_appTour = (SwipeOutOfBoundActionViewPager) findViewById(R.id.viewPager_knowMore);
        // Swiping past the last page calls onSwipeOutAtEnd on this activity.
        viewPager_appTour.setOnSwipeOutListener(this);
        pageIndicator_knowMore = (PageIndicator) findViewById(R.id.pageIndicator_knowMore);

        viewPager_appTour.setAdapter(new AppTourAdapter(mContext));
        ImageView mClose_Tour = (ImageView) findViewById(R.id.imgVw_close);
        pageIndicator_knowMore.setNumPages(NUMBER_OF_PAGES);
        pageIndicator_knowMore.setActiveIndex(0);
        viewPager_appTour.setOnPageChangeListener(this);
        viewPager_appTour.setCurrentItem(mPageIndex, true);
        // The close button is always hidden, so the tour can be left only through the skip or
        // action buttons or by swiping out.
        mClose_Tour.setVisibility(View.GONE);
    }

    /**
     * Inflates the same page layout for every position and fills in the text, image and buttons
     * according to the position.
     */
    private class AppTourAdapter extends PagerAdapter {

        LayoutInflater mLayoutInflater;
        Context mContext;

        public AppTourAdapter(Context context) {
            mContext = context;
            mLayoutInflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return NUMBER_OF_PAGES;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is its inflated view, as returned by instantiateItem.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View itemView = mLayoutInflater.inflate(
                    R.layout.activity_app_tour_second, container, false);
            loadDataIntoUI(itemView, position);
            container.addView(itemView);
            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Casts to RelativeLayout, so the root view of activity_app_tour_second must be a
            // RelativeLayout or this throws ClassCastException.
            container.removeView((RelativeLayout) object);
        }

        @SuppressLint("NewApi")
        private void loadDataIntoUI(View itemView, int position) {
            CustomFontTextView mTitleTxt = (CustomFontTextView) itemView.findViewById(R.id.txtVw_title);
            CustomFontTextView mSubTitleTxt = (CustomFontTextView) itemView.findViewById(R.id.txtVw_subTitle);
            ImageView mImage = (ImageView) itemView.findViewById(R.id.imgVw_walkthrough);
            CustomFontTextView mAction = (CustomFontTextView) itemView.findViewById(R.id.txtVw_action);
            CustomFontTextView mSkip = (CustomFontTextView) itemView.findViewById(R.id.txtVw_skip);
            CustomFontTextView powereByLayout = (CustomFontTextView) itemView.findViewById(R.id.txtVw_poweredBy);

            // Skip checks only whether the "alreadyLoogedIn" key is present, not its value: a
            // returning user just closes the tour, and a new user goes to registration.
            mSkip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("alreadyLoogedIn"))
                        finish();
                    else
                        tryToRegisterPartnerDevice();
                }
            });

            // The powered-by label is shown only on partner devices.
            if (RavenPreferences.isPartnerDevice(AppTourActivity.this))
                powereByLayout.setVisibility(View.VISIBLE);
            else
                powereByLayout.setVisibility(View.GONE);


            mAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Advances one page until index 4, then ends the tour like skip does; for
                    // example, tapping on page 2 moves to page 3, and tapping on page 4 finishes
                    // or registers.
                    if (viewPager_appTour.getCurrentItem() < 4) {
                        viewPager_appTour.setCurrentItem(viewPager_appTour.getCurrentItem() + 1);
                    } else {
                        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("alreadyLoogedIn"))
                            finish();
                        else
                            tryToRegisterPartnerDevice();
                    }
                }
            });

            switch (position) {
                case 0:

                    mTitleTxt.setText(getString(R.string.welcome_to_valderix));
                    mSubTitleTxt.setText(getString(R.string.access_thousands_of_doctors));
                    mAction.setText(getString(R.string.next));
                    RavenUtils.setImageDrawable(mImage, R.drawable.bg_walkthrough_one_new, AppTourActivity.this);
                    break;
                case 1:

                    mTitleTxt.setText(getString(R.string.ask_a_healthy_query));
                    mSubTitleTxt.setText(getString(R.string.get_informational_answer));
                    mAction.setText(getString(R.string.next));
                    RavenUtils.setImageDrawable(mImage, R.drawable.bg_walkthrough_two_new, AppTourActivity.this);
                    break;
                case 2:
                    mTitleTxt.setText(getString(R.string.consult_a_doctor));
                    mSubTitleTxt.setText(getString(R.string.get_personalized));
                    mAction.setText(getString(R.string.next));
                    RavenUtils.setImageDrawable(mImage, R.drawable.bg_walkthrough_three_new, AppTourActivity.this);
                    break;
                case 3:
                    mTitleTxt.setText(getString(R.string.book_appointment_caps));
                    mSubTitleTxt.setText(getString(R.string.book_an_appointment_with_a_doctor));
                    mAction.setText(getString(R.string.next));
                    RavenUtils.setImageDrawable(mImage, R.drawable.bg_walkthrough_four_new, AppTourActivity.this);
                    break;
                case 4:
                    mTitleTxt.setText(getString(R.string.get_trusted_health_tips));
                    mSubTitleTxt.setText(getString(R.string.receive_trusted_health_tips));
                    // Only the label depends on "isTourAfterLaunch": the click handler above
                    // behaves the same whichever text is shown.
                    if (mBundle != null && mBundle.getBoolean("isTourAfterLaunch")) {
                        mAction.setText(getString(R.string.next));
                    } else {
                        mAction.setText(getString(R.string.get_started));
                    }
                    RavenUtils.setImageDrawable(mImage, R.drawable.bg_walkthrough_five_new, AppTourActivity.this);
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Unregistering a receiver that failed to register throws IllegalArgumentException,
            // which the catch absorbs.
            unregisterReceiver(mPartnerReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {
    }

    /**
     * The parameter shadows the field, so the field has to be assigned through this.
     */
    @Override
    public void onPageSelected(int mPageIndex) {
        pageIndicator_knowMore.setActiveIndex(mPageIndex);
        this.mPageIndex = mPageIndex;
    }

    @Override
    public void registrationCompleted(boolean status, PartnerDeviceUser obj) {
        try {
            if (status) {

                ValderixLogger.d("Partner", "device User response came");

                // Marks the user as verified and signed in, with the phone number, codes, auth
                // token and patient ID taken from the partner response.
                AppPreferences.setIsUserMobileVerified(mContext, true);
                AppPreferences.setRegisteredMobileNumber(mContext, obj.getPhoneNumber());
                AppPreferences.setUpecCode(mContext, obj.getUpec());
                AppPreferences.setAuthToken(mContext, obj.getAuthToken());
                AppPreferences.setRfId(mContext, obj.getRfID());
                AppPreferences.setSignedIn(mContext, true);
                AppPreferences.setIsAccountCreated(mContext, true);
                AppPreferences.setPatientID(mContext, obj.getPersonUID());

                // Web engagement and Firebase analytics are keyed by the person UID.
                AnalyticsManager.setUpWebEngageUser(obj.getPersonUID());
                FirebaseAnalytics.getInstance(mContext).setUserId(obj.getPersonUID());
                String emailID = obj.getEmailID();
                // An empty email or name is not written, so any value already stored is kept.
                if (!TextUtils.isEmpty(emailID)) {
                    AppPreferences.setRegisteredEmailID(mContext, emailID);
                }

                if (!TextUtils.isEmpty(obj.getName())) {
                    RavenPreferences.setRegisteredUserName(mContext, obj.getName());
                }
                AnalyticsManager.setUserAttributes(obj.getName(), emailID, null);
                HashMap<String, Object> props = new HashMap<>();
                props.put("number", obj.getPhoneNumber());
                AnalyticsManager.sendAppsFlyerTrackingEvent(getApplicationContext(), "Registered PhoneNumber", props);

                // Push registration runs only until preferences record that server registration is
                // done.
                if (!AppPreferences.isServerRegDone(mContext)) {
                    ApiController.pushNotificationRegisterProcess(this);
                }

                // Re-reads the values just saved; an empty auth token from the response skips the
                // config fetches, the city sync and the user data load.
                if (AppPreferences.isSignIn(mContext) && !TextUtils.isEmpty(AppPreferences.getAuthToken(mContext))) {
                    ApiController.getAppBaseConfigData(mContext);
                    ApiController.getShareConfig(mContext);
                    OneTimeWorkRequest citySyncWork = new OneTimeWorkRequest.Builder(CitySyncWorker.class)
                            .setConstraints(new Constraints.Builder().setRequiresStorageNotLow(true).build())
                            .build();
                    // REPLACE cancels any pending "city_sync_work" and queues this request, which
                    // runs only while device storage is not low.
                    WorkManager.getInstance(mContext).enqueueUniqueWork("city_sync_work", ExistingWorkPolicy.REPLACE, citySyncWork);
                    ApiController.fetchUserData(db, this);
                }

                if (progress != null && progress.isShowing()) {
                    progress.dismiss();
                }
                // This activity is not finished on the success path; Utils.startFlow takes over
                // navigation.
                Utils.startFlow(true, mContext, null);
            } else {
                if (progress != null && progress.isShowing()) {
                    progress.dismiss();
                }

                Intent intent = new Intent(AppTourActivity.this, MobileVerificationActivity.class);
                startActivity(intent);
                finish();
            }
        } catch (Exception e) {
            if (progress != null && progress.isShowing()) {
                progress.dismiss();
            }

            Intent intent = new Intent(AppTourActivity.this, MobileVerificationActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onSwipeOutAtEnd() {
        try {
            // Only a true "alreadyLoogedIn" value skips registration; a missing bundle, a missing
            // key or a false value leads to tryToRegisterPartnerDevice.
            if (mBundle == null || !mBundle.getBoolean("alreadyLoogedIn")) {
                tryToRegisterPartnerDevice();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On a partner device with no connection, nothing happens. When the manufacturer's SSO package
     * exists, MMXIntentService asks it for its user; the flow goes on when the user-status broadcast
     * arrives.
     */
    private void tryToRegisterPartnerDevice() {
        if (RavenPreferences.isPartnerDevice(AppTourActivity.this)) {
            if (RavenUtils.isConnected(this)) {
                String packageName = "";
                // Only two manufacturers map to an SSO package; any other manufacturer keeps the
                // empty name.
                String manufacturer = Build.MANUFACTURER;
                if (manufacturer.equalsIgnoreCase("Micromax")) {
                    packageName = "com.micromaxinfo.sso";
                } else if (manufacturer.equalsIgnoreCase("YU")) {
                    packageName = "com.yu.sso";
                }
                // Without the manufacturer's SSO app, fall back to mobile verification
                if (RavenUtils.isPackageExists(packageName, this)) {
                    // The activity stays open here, and the outcome arrives later through
                    // PartnerUserStatReceiver.
                    new MMXIntentService(this).checkLogicStatus();
                } else {
                    Intent i = new Intent(AppTourActivity.this, MobileVerificationActivity.class);
                    startActivity(i);
                    finish();
                }
            } else {
                // Offline, fall back to mobile verification too
                Intent i = new Intent(AppTourActivity.this, MobileVerificationActivity.class);
                startActivity(i);
                finish();
            }
        } else {
            // Devices that are not partner devices always go straight to mobile verification.
            Intent i = new Intent(AppTourActivity.this, MobileVerificationActivity.class);
            startActivity(i);
            finish();
        }
    }


    /**
     * Handles the login status that MMXIntentService broadcasts for the SSO app's user.
     */
    public class PartnerUserStatReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent.getAction().equalsIgnoreCase("com.valderix.partner.user_status")) {
                ValderixLogger.d("Partner", "Intent Service Response came");
                // A missing extra counts as not logged in and leads to mobile verification.
                boolean isSignIn = intent.getBooleanExtra("extra_is_partner_logged_in", false);
                if (isSignIn) {
                    // The dialog stays up while the device registers; registrationCompleted
                    // dismisses it on every outcome.
                    progress = new com.valderix.im4a.widget.RequestProgressDialog(AppTourActivity.this, "Signing in...", 0);
                    progress.show();
                    new MMXDeviceRegistration(AppTourActivity.this, mPartnerRegistartionCompletionStatus).registerDevice();
                } else {
                    Intent i = new Intent(AppTourActivity.this, MobileVerificationActivity.class);
                    startActivity(i);
                    finish();
                }
            }

        }
    }
}
