/*
 * Builds the account screen: a RecyclerView list of profile, wallet, order, consult, account,
 * settings and about rows, plus wallet, cart and notification shortcuts in both an app bar and a
 * toolbar. onViewCreated wires the adapter callbacks and queues a background read of the self
 * account. It then appends the fixed rows and attaches the adapter; the database result is posted
 * back to the main thread to fill the profile row. Row taps arrive as numeric ids in
 * onMyProfileItemSelected, and header taps in onViewClicked and onClick. Labels of tapped items
 * build up in one string that onStop sends with a single analytics event.
 */
package com.valderix.core.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.SwitchCompat;
import androidx.collection.ArrayMap;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valderix.core.Valderix;
import com.valderix.core.apiResponse.MyProfileResponse;
import com.valderix.core.apiResponse.NewAppBaseConfigResponse;
import com.valderix.core.data.response.myProfile.MyProfileHeadingModel;
import com.valderix.core.data.response.myProfile.MyProfileTypeAModel;
import com.valderix.core.data.response.myProfile.MyProfileTypeBModel;
import com.valderix.core.database.DBAdapter;
import com.valderix.core.notifications.NotificationsActivity;
import com.valderix.core.object.HCTA;
import com.valderix.core.object.SubAccountSRO;
import com.valderix.core.ui.activity.AppointmentListActivity;
import com.valderix.core.ui.activity.BookmarkedFeedsActivity;
import com.valderix.core.ui.activity.BrowserWebViewActivity;
import com.valderix.core.ui.activity.DeactivateAccountActivity;
import com.valderix.core.ui.activity.DocumentsActivity;
import com.valderix.core.ui.activity.GoldMembershipActivity;
import com.valderix.core.ui.activity.HomeScreenActivity;
import com.valderix.core.ui.activity.ValderixCashActivity;
import com.valderix.core.ui.activity.ValderixCashPassBookActivity;
import com.valderix.core.ui.activity.MyOrderActivity;
import com.valderix.core.ui.activity.PrescriptionListActivity;
import com.valderix.core.ui.activity.ProfileDetailActivity;
import com.valderix.core.ui.activity.ShareAppActivity;
import com.valderix.core.ui.activity.ShareReferralCodeActivity;
import com.valderix.core.ui.activity.StoryFeedNuxActivity;
import com.valderix.core.ui.adapter.MyProfileAdapter;
import com.valderix.core.ui.dialog.DoctorFeedBackDialog;
import com.valderix.core.ui.dialog.NegativeFeedbackDialog;
import com.valderix.core.ui.dialog.RateValderixDialog;
import com.valderix.core.ui.qna.PrivateConsultsActivity;
import com.valderix.core.ui.qna.PublicAnswerActivity;
import com.valderix.core.ui.viewHolders.myProfile.MyProfileItemSelectionListener;
import com.valderix.core.ui.viewHolders.myProfile.MyProfileSwitchCompactSetup;
import com.valderix.core.ui.viewHolders.myProfile.MyProfileTypeAHolder;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.DeepLinksUtil;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.RavenPreferences;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.View.WebViewActivity;
import com.valderix.im4a.executor.DefaultExecutorSupplier;
import com.valderix.im4a.manager.ParsingManager;
import com.valderix.im4a.widget.RequestProgressDialog;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.FragmentMyprofileBinding;
import com.valderix.phoenix.databinding.RowPaidPlanBinding;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class MyProfileFragment extends Hilt_MyProfileFragment implements View.OnClickListener, MyProfileSwitchCompactSetup, MyProfileItemSelectionListener, MyProfileTypeAHolder.MyProfileIconClickListener {

    /**
     * Host activity, cast in onAttach. It receives the patient city from loadUserProfile and a
     * health-feed refresh from onActivityResult. A host that does not implement MyProfileInterface
     * makes onAttach throw ClassCastException.
     */
    MyProfileInterface mListener;

    /**
     * Set in onAttach. addStaticData and loadUserProfile pass it to the preference readers, so
     * both rely on the fragment being attached first.
     */
    private Activity mActivity;

    /**
     * Default bus instance, assigned in setUIElements during onViewCreated. That is before
     * onResume registers this fragment with it and onPause unregisters it.
     */
    private EventBus mEventBus;

    public FragmentMyprofileBinding binding;

    /**
     * Parent passed to onCreateView, kept so getFragmentLayout can inflate the binding against it
     * without attaching.
     */
    private ViewGroup container;

    /**
     * Created in onCreate. getSelfData checks it for null because it runs its query on a
     * background thread.
     */
    DBAdapter db;

    /**
     * Has no initializer, so its value is 0, and it is not final. This value and
     * STOP_ALL_FUTURE_NOTIFICATIONS (1) are the two delivery types sent to the server and stored
     * in preferences. The switch row shows checked exactly when the stored type equals 1.
     */
    public static int START_ALL_FUTURE_NOTIFICATIONS;

    public static int STOP_ALL_FUTURE_NOTIFICATIONS = 1;

    /**
     * Used without a null check at the start of onViewCreated, so it must already be set when the
     * view is created.
     */
    MyProfileAdapter adapter;

    /**
     * Written on a background thread in getSelfData and read on the main thread in
     * loadUserProfile. The read happens only after the handler post that follows the write.
     */
    SubAccountSRO mPatientSRO;

    /**
     * Kept as a field so both logout callbacks and handleLogoutResponse can dismiss the same
     * dialog.
     */
    ProgressDialog logoutProgressDialog;

    /**
     * Labels of tapped items for the "My Account Viewed" event. Some cases overwrite it and others
     * append with ", ". For example, Rate App then Report Issue gives "Rate App, Report Issue, ",
     * and a later Consults tap resets it to "Consults". onStop sends it and clears it.
     */
    String clicked = "";

    /**
     * Attributes for the "My Account Viewed" event. setUpSwitchViews fills the notification keys
     * and onStop adds "Clicked" just before sending.
     */
    ArrayMap<String, String> localyticsMap = new ArrayMap<>();

    String TAG = MyProfileFragment.class.getSimpleName();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs a Context, so it is built here rather than at field declaration, when
        // getActivity() would still be null.
        db = new DBAdapter(getActivity());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stored before delegating to the superclass, because getFragmentLayout reads this field
        // to inflate the binding.
        this.container = container;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initializePresenter() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The order matters. setUIElements touches the binding, then the adapter gets its
        // callbacks, and the rows are added before the adapter is attached to the RecyclerView.
        super.onViewCreated(view, savedInstanceState);
        setUIElements();
        adapter.setOnMyProfileItemClickListener(this);
        adapter.setProfileSwitchCompactSetup(this);
        adapter.setMyProfileIconClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Only queues background work. loadUserProfile is posted to the main looper, so it cannot
        // run until this method returns, by which time addStaticData has filled the list.
        getSelfData();
        addStaticData();
        binding.recyclerView.setAdapter(adapter);
        // All eight wallet, notification and cart views in the app bar and toolbar route to
        // onViewClicked. That method picks the action from the clicked view's id.
        binding.constrainlyAppbar.icValderixCash.setOnClickListener(this::onViewClicked);
        binding.constrainlyAppbar.txtValderixCash.setOnClickListener((view1)->{
            onViewClicked(view1);
        });
        binding.constrainlyAppbar.icNotification.setOnClickListener((view1)->{
            onViewClicked(view1);
        });
        binding.constrainlyAppbar.icCart.setOnClickListener((view1)->{
            onViewClicked(view1);
        });
        binding.constrainlyToolbar.icToolbarCart.setOnClickListener((view1)->{
            onViewClicked(view1);
        });
        binding.constrainlyToolbar.icToolbarValderixCash.setOnClickListener((view1)->{
            onViewClicked(view1);
        });
        binding.constrainlyToolbar.icToolbarNotification.setOnClickListener((view1)->{
            onViewClicked(view1);
        });
        binding.constrainlyToolbar.txtToolbarValderixCash.setOnClickListener((view1)->{
            onViewClicked(view1);
        });
    }

    /**
     * Each visible action has two ids, one in the expanded app bar and one in the collapsed
     * toolbar, and both ids of an action behave the same. Ids not listed do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.ic_valderix_cash:
            case R.id.txt_valderix_cash:
            case R.id.ic_toolbar_valderix_cash:
            case R.id.txt_toolbar_valderix_cash:
                startActivity(new Intent(getActivity(), ValderixCashActivity.class));
                // The event data comes from getEventData, which reads the wallet balance, cash and
                // gold flag at click time.
                AnalyticsManager.sendLocalyticsEvent(getContext(), getEventData(), "Valderix_Wallet_Icon_Clicked_App");
                break;
            case R.id.ic_notification:
            case R.id.ic_toolbar_notification:
                startActivity(new Intent(getActivity(), NotificationsActivity.class));
                break;
            case R.id.ic_cart:
            case R.id.ic_toolbar_cart:
                Utils.showBottomSheetFragment(getActivity(), R.navigation.cart_nav);
                Map<String, String> data = new HashMap<>();
                data.put("Screen", "StoryFeed");
                // The item count is read from preferences at click time, so it reflects the cart
                // before the bottom sheet changes anything.
                data.put("items", String.valueOf(AppPreferences.getItemInCartCount(getActivity())));
                AnalyticsManager.sendLocalyticsEvent(getActivity(), data, "Cart clicked");
                break;
        }
    }

    @Override
    public View getFragmentLayout() {
        // Inflates without attaching to the saved container and keeps the binding in the public
        // field that the rest of the fragment reads.
        binding = FragmentMyprofileBinding.inflate(getLayoutInflater(),container,false);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Listens for the local broadcast action string "11". It is registered here and
        // unregistered in onStop, so profile refreshes arrive only while the fragment is started.
        IntentFilter statusIntentFilter = new IntentFilter();
        statusIntentFilter.addAction(String.valueOf(11));
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(onReceiveApiData, statusIntentFilter);
    }

    /**
     * On a matching action, the self account is reloaded and the profile row is rebuilt through
     * getSelfData.
     */
    private BroadcastReceiver onReceiveApiData = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equalsIgnoreCase(String.valueOf(11))) {
                getSelfData();
            }
        }
    };

    /**
     * Reads accounts with getAccountByRelation(false) off the main thread and treats the first
     * entry as the signed-in user. A null or empty list leaves the profile row untouched. Any
     * exception is printed and swallowed, so a database failure never reaches the UI.
     */
    private void getSelfData() {
        DefaultExecutorSupplier.getInstance().forBackgroundTasks().execute(() -> {
            try {
                if (db != null) {
                    ArrayList<SubAccountSRO> selfArrayList = db.getAccountByRelation(false);
                    if (selfArrayList != null && selfArrayList.size() > 0) {
                        mPatientSRO = selfArrayList.get(0);
                        // Views may only be changed on the main thread, so the result is handed
                        // back through a Handler on the main looper.
                        new Handler(Looper.getMainLooper()).post(MyProfileFragment.this::loadUserProfile);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Sets up the static header, the sign-out and deactivate views, the partner branding and the
     * version label. It finishes by parsing any cached base-config JSON into banner rows.
     */
    private void setUIElements() {
        binding.constrainlyAppbar.cardVwSearch.setVisibility(View.GONE);
        binding.txtVwProfileLogout.setOnClickListener(this);
        binding.txtVwDeactivateAccount.setOnClickListener(this);
        setNotificationCount();
        // Gold members get the regular wallet icon and everyone else the non-gold variant, in both
        // the app bar and the toolbar.
        if (!AppPreferences.isGoldMember(getActivity())) {
            binding.constrainlyAppbar.icValderixCash.setImageResource(R.drawable.non_gold_wallet);
            binding.constrainlyToolbar.icToolbarValderixCash.setImageResource(R.drawable.non_gold_wallet);
        } else {
            binding.constrainlyAppbar.icValderixCash.setImageResource(R.drawable.wallet);
            binding.constrainlyToolbar.icToolbarValderixCash.setImageResource(R.drawable.wallet);
        }
        binding.constrainlyAppbar.txtHeading.setText("My Account");
        binding.constrainlyToolbar.txtToolbarTittle.setText("My Account");
        binding.constrainlyToolbar.icToolbarSearch.setVisibility(View.GONE);
        binding.constrainlyAppbar.cardVwSearch.setVisibility(View.GONE);
        binding.constrainlyAppbar.txtSubHeading.setText("About You");

        // A zero height with MATCH_PARENT width and a "9:2" ratio makes the height width × 2 / 9.
        // For example, a 1080 px wide bar becomes 240 px tall. With a stored background URL the
        // ratio goes on the image, which Picasso loads. Without one it goes on the inner app bar,
        // which is given a white background.
        if (!AppPreferences.fetchAccountBackground(getContext()).equals("")) {
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, 0);
            layoutParams.dimensionRatio = "9:2";
            binding.constrainlyAppbar.backgroundImage.setLayoutParams(layoutParams);
            RavenUtils.loadImageThroughPicasso(getContext(), AppPreferences.fetchAccountBackground(getContext()),
                    binding.constrainlyAppbar.backgroundImage, R.drawable.ic_loading_healthfeed);
        } else {
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, 0);
            layoutParams.dimensionRatio = "9:2";
            binding.constrainlyAppbar.constainlyInnerAppbar.setLayoutParams(layoutParams);
            binding.constrainlyAppbar.constrainlyAppbar.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
        }
        // Partner devices get a different sign-out label and a visible "powered by" line. The logo
        // is picked by a case-insensitive match of the stored manufacturer name against a single
        // literal, with every other partner falling to the second icon.
        if (RavenPreferences.isPartnerDevice(getActivity())) {
            binding.txtVwProfileLogout.setText(getString(R.string.sign_out_from_health));
            binding.txtVwPoweredBy.setVisibility(View.VISIBLE);
            if (RavenPreferences.getPartnerDeviceManufacturerName(getActivity())
                    .equalsIgnoreCase("Micromax")) {
                binding.imgVwValderixLogo.setImageDrawable(ContextCompat.getDrawable(
                        getActivity(), R.drawable.ic_valderix_mmx_icon));
            } else {
                binding.imgVwValderixLogo.setImageDrawable(ContextCompat.getDrawable(
                        getActivity(), R.drawable.ic_valderix_yu_icon));
            }
        } else {
            binding.txtVwProfileLogout.setText(getString(R.string.sign_out_from_valderix_caps));
            binding.txtVwPoweredBy.setVisibility(View.GONE);
            binding.imgVwValderixLogo.setImageDrawable(ContextCompat.getDrawable(getActivity(),
                    R.drawable.ic_app_logo_text));
        }
        // NameNotFoundException is caught and printed, which leaves the version label unset.
        try {
            PackageInfo packageInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
            String versionName = packageInfo.versionName;
            Log.d("RequestX", "v = " + versionName);
            binding.txtVwVersion.setText("v " + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Returning false means the long press is not consumed, so normal click handling still
        // applies.
        binding.imgVwValderixLogo.setOnLongClickListener(view -> false);
        mEventBus = EventBus.getDefault();
        String appBaseConfigSro = AppPreferences.getAppBaseConfigResponseJSON(getActivity());
        // Parsing runs only when cached config JSON exists. An empty or null string leaves the
        // paid-plan and banner views as the layout defines them.
        if (!TextUtils.isEmpty(appBaseConfigSro))
            parseAppBaseResponse(appBaseConfigSro);
    }

    /**
     * Rows appear in the order they are added here. Headings carry id 0 and icon 0, and tappable
     * rows carry the id that onMyProfileItemSelected switches on. Several rows set isDividerShown
     * to false, mostly the last row before the next heading.
     */
    private void addStaticData() {
        // Gold members get the free-products row (id 102) at the top.
        if (AppPreferences.isGoldMember(mActivity)){
            MyProfileTypeAModel getFreeProductsRes = new MyProfileTypeAModel();
            getFreeProductsRes.profileResponse = new MyProfileResponse(102, R.drawable.get_free_product, "Get FREE products", null);
            getFreeProductsRes.isDividerShown = false;
            adapter.addItem(getFreeProductsRes);
        }
        // The wallet heading and the gold, balance and history rows (ids 103–105) are added only
        // for users not flagged as international.
        if (!AppPreferences.isInternationalUser(mActivity)){
            MyProfileHeadingModel valderixWalletHeading = new MyProfileHeadingModel();
            valderixWalletHeading.profileResponse = new MyProfileResponse(0, 0, "Valderix Wallet", null);
            adapter.addItem(valderixWalletHeading);

            MyProfileTypeAModel goldMemberShip = new MyProfileTypeAModel();
            goldMemberShip.profileResponse = new MyProfileResponse(103, R.drawable.gold, "Valderix gold Membership", "View/Purchase membership");
            adapter.addItem(goldMemberShip);

            MyProfileTypeAModel walletBalance = new MyProfileTypeAModel();
            walletBalance.profileResponse = new MyProfileResponse(104, R.drawable.wallet_balance,"Wallet Balance , ValderixCash", null);
            adapter.addItem(walletBalance);

            MyProfileTypeAModel walletHistory = new MyProfileTypeAModel();
            walletHistory.profileResponse = new MyProfileResponse(105, R.drawable.wallet_history, "Wallet History", "View past transactions");
            adapter.addItem(walletHistory);
        }

        MyProfileHeadingModel goodKartHeader = new MyProfileHeadingModel();
        goodKartHeader.profileResponse = new MyProfileResponse(0, 0, "Goodkart", null);
        adapter.addItem(goodKartHeader);

        MyProfileTypeAModel orders = new MyProfileTypeAModel();
        orders.profileResponse = new MyProfileResponse(107, R.drawable.orders, "Orders", "Track, Buy Again, Manage");
        adapter.addItem(orders);

        MyProfileTypeAModel addressBook = new MyProfileTypeAModel();
        addressBook.profileResponse = new MyProfileResponse(108, R.drawable.address_book, "Address Book", "View/Change your addresses");
        addressBook.isDividerShown = false;
        adapter.addItem(addressBook);

        MyProfileHeadingModel goodAdviceHeading = new MyProfileHeadingModel();
        goodAdviceHeading.profileResponse = new MyProfileResponse(0, 0, "GoodAdvice", null);
        adapter.addItem(goodAdviceHeading);

        MyProfileTypeAModel consults = new MyProfileTypeAModel();
        consults.profileResponse = new MyProfileResponse(109, R.drawable.consults, "Consults", "View previous/ongoing consults");
        adapter.addItem(consults);

        MyProfileTypeAModel answers = new MyProfileTypeAModel();
        answers.profileResponse = new MyProfileResponse(110, R.drawable.answers, "Answers", "View answers to your questions");
        adapter.addItem(answers);

        MyProfileTypeAModel appointments = new MyProfileTypeAModel();
        appointments.profileResponse = new MyProfileResponse(111, R.drawable.appointments, "Appointments", "View previous/upcoming appointments");
        adapter.addItem(appointments);

        MyProfileTypeAModel packages = new MyProfileTypeAModel();
        packages.profileResponse = new MyProfileResponse(112, R.drawable.packages, "Packages", "View your consultation packages");
        adapter.addItem(packages);



        // With a stored plan-surgery URL, Prescriptions is followed by the surgery row (id 313),
        // which drops the divider. Without one, Prescriptions is the last row of the section and
        // drops its own divider.
        if (getContext() != null && !TextUtils.isEmpty(AppPreferences.getPlanMySurgeryUrl(getContext()))){
            MyProfileTypeAModel prescriptions = new MyProfileTypeAModel();
            prescriptions.profileResponse = new MyProfileResponse(113, R.drawable.prescriptions, "Prescriptions", "View prescriptions given by doctors");
            adapter.addItem(prescriptions);

            MyProfileTypeAModel planMySurgery = new MyProfileTypeAModel();
            planMySurgery.profileResponse = new MyProfileResponse(313, R.drawable.plan_my_surgery, "Plan my Surgery", "From India’s top Doctors");
            planMySurgery.isDividerShown = false;
            adapter.addItem(planMySurgery);
        }else{
            MyProfileTypeAModel prescriptions = new MyProfileTypeAModel();
            prescriptions.profileResponse = new MyProfileResponse(113, R.drawable.prescriptions, "Prescriptions", "View prescriptions given by doctors");
            prescriptions.isDividerShown = false;
            adapter.addItem(prescriptions);
        }

        // The lab heading and the bookings row (id 964) are added only when the preference marks
        // lab orders as visible.
        if (AppPreferences.isLabOrdersVisible(mActivity)) {
            MyProfileHeadingModel labHeading = new MyProfileHeadingModel();
            labHeading.profileResponse = new MyProfileResponse(0, 0, "Lab", null);
            adapter.addItem(labHeading);

            MyProfileTypeAModel labBooking = new MyProfileTypeAModel();
            labBooking.profileResponse = new MyProfileResponse(964, R.drawable.lab_bookings, "Lab Bookings", "View your lab bookings");
            adapter.addItem(labBooking);
        }

        MyProfileHeadingModel accountHeader = new MyProfileHeadingModel();
        accountHeader.profileResponse = new MyProfileResponse(0, 0, "Account", null);
        adapter.addItem(accountHeader);

        MyProfileTypeAModel savedFeeds = new MyProfileTypeAModel();
        savedFeeds.profileResponse = new MyProfileResponse(114, R.drawable.saved_tips, "Saved Tips/Answers", "View saved tips/answers from Health Feed");
        adapter.addItem(savedFeeds);

        MyProfileTypeAModel documents = new MyProfileTypeAModel();
        documents.profileResponse = new MyProfileResponse(115, R.drawable.documents, "Documents", null);
        documents.isDividerShown = false;
        adapter.addItem(documents);

        MyProfileHeadingModel shareValderixHeading = new MyProfileHeadingModel();
        shareValderixHeading.profileResponse = new MyProfileResponse(0, 0, "Share Valderix with Others", null);
        adapter.addItem(shareValderixHeading);

        MyProfileTypeAModel rateValderixApp = new MyProfileTypeAModel();
        rateValderixApp.profileResponse = new MyProfileResponse(116, R.drawable.rate_valderix_app, "Rate Valderix App", null);
        adapter.addItem(rateValderixApp);

        MyProfileTypeAModel suggestValderix = new MyProfileTypeAModel();
        suggestValderix.profileResponse = new MyProfileResponse(117, R.drawable.suggest_valderix_to_your_doctor, "Suggest Valderix to your Doctor", null);
        suggestValderix.isDividerShown = false;
        adapter.addItem(suggestValderix);

        MyProfileHeadingModel appSettingHeading = new MyProfileHeadingModel();
        appSettingHeading.profileResponse = new MyProfileResponse(0, 0, "App Settings", null);
        adapter.addItem(appSettingHeading);

        // The only row built from the B model, with id 0. Its switch is the one setUpSwitchViews
        // receives.
        MyProfileTypeBModel notificationStop = new MyProfileTypeBModel();
        notificationStop.profileResponse = new MyProfileResponse(0, R.drawable.stop_notification, "Stop Notification", null);
        adapter.addItem(notificationStop);

        MyProfileHeadingModel aboutHeading = new MyProfileHeadingModel();
        aboutHeading.profileResponse = new MyProfileResponse(0, 0, "About", null);
        adapter.addItem(aboutHeading);

        MyProfileTypeAModel howItWorks = new MyProfileTypeAModel();
        howItWorks.profileResponse = new MyProfileResponse(119, R.drawable.how_it_works, "How it Works?", null);
        adapter.addItem(howItWorks);

        MyProfileTypeAModel termsOfService = new MyProfileTypeAModel();
        termsOfService.profileResponse = new MyProfileResponse(120, R.drawable.terms_of_service, "Terms of Service", null);
        adapter.addItem(termsOfService);

        MyProfileTypeAModel privacyPolicy = new MyProfileTypeAModel();
        privacyPolicy.profileResponse = new MyProfileResponse(121, R.drawable.privacy_policy, "Privacy Policy", null);
        adapter.addItem(privacyPolicy);

        MyProfileTypeAModel reportIssue = new MyProfileTypeAModel();
        reportIssue.profileResponse = new MyProfileResponse(122, R.drawable.report_issue, "Report Issue", null);
        adapter.addItem(reportIssue);

        MyProfileTypeAModel smartDoctor = new MyProfileTypeAModel();
        smartDoctor.profileResponse = new MyProfileResponse(123, R.drawable.smart_doctor, "Are you a Smart Doctor?", null);
        smartDoctor.isDividerShown = false;
        adapter.addItem(smartDoctor);

        // One more than the current row count, so every row added above can stay in RecyclerView's
        // view cache off-screen instead of being re-bound while scrolling.
        binding.recyclerView.setItemViewCacheSize(adapter.getItemCount()+1);
    }

    /**
     * Parses the cached config off the main thread, then posts view changes back to the main
     * looper. A null parse result stops before any view changes.
     */
    private void parseAppBaseResponse(String appBaseConfigSro) {
        DefaultExecutorSupplier.getInstance().forBackgroundTasks().execute(new Runnable() {
            @Override
            public void run() {
                NewAppBaseConfigResponse newAppBaseConfigResponse = ParsingManager.doParsing(NewAppBaseConfigResponse.class, appBaseConfigSro);
                if (newAppBaseConfigResponse == null)
                    return;
                new Handler(Looper.getMainLooper()).post(() -> {
                    // Nothing below runs unless homeCTAs is non-empty. In that case neither the
                    // paid-plan layout nor the gold banner is changed, even though those branches
                    // read other lists.
                    if (null != newAppBaseConfigResponse.hDetail.homeCTAs && newAppBaseConfigResponse.hDetail.homeCTAs.size() > 0) {

                        // One row is inflated per CTA and appended to layoutPaidPlan. Existing
                        // children are not removed first, so each call of this method adds another
                        // set of rows.
                        if (null != newAppBaseConfigResponse.hDetail.lukeCTAs && !newAppBaseConfigResponse.hDetail.lukeCTAs.isEmpty()) {
                            binding.layoutPaidPlan.setVisibility(View.VISIBLE);
                            for (final HCTA appBaseResponse : newAppBaseConfigResponse.hDetail.lukeCTAs) {
                                LayoutInflater mInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                ViewHolder viewHolder = new ViewHolder(RowPaidPlanBinding.inflate(getLayoutInflater(),null,false));
                                // Html.fromHtml renders any markup in the title instead of showing
                                // the tags as text.
                                viewHolder.paidPlanBinding.txtVw.setText(Html.fromHtml(appBaseResponse.getTtl()));

                                RavenUtils.loadImageThroughPicasso(getActivity(), appBaseResponse.getI(),
                                        viewHolder.paidPlanBinding.img, R.drawable.ic_loading_healthfeed);

                                viewHolder.paidPlanBinding.layoutRoot.setOnClickListener(v -> {
                                    Intent intent = new Intent(getActivity(), BrowserWebViewActivity.class);
                                    // Tapping a row opens the CTA's link in the in-app browser,
                                    // with deep-link parameters added by DeepLinksUtil.
                                    intent.putExtra("url", DeepLinksUtil.addDeepLinkParameters(getActivity(), appBaseResponse.getdLink()));
                                    startActivity(intent);
                                });
                                if (!TextUtils.isEmpty(appBaseResponse.getBgColor())) {
                                    // Color.parseColor expects a form such as #RRGGBB or #AARRGGBB
                                    // and throws IllegalArgumentException on anything else. This
                                    // only runs when the field is non-empty.
                                    viewHolder.paidPlanBinding.layoutRoot.setCardBackgroundColor(Color.parseColor(appBaseResponse.getBgColor()));
                                }
                                if (!TextUtils.isEmpty(appBaseResponse.getTtlColor())) {
                                    viewHolder.paidPlanBinding.txtVw.setTextColor(Color.parseColor(appBaseResponse.getTtlColor()));
                                }
                                binding.layoutPaidPlan.addView(viewHolder.paidPlanBinding.getRoot());
                            }
                        } else {
                            binding.layoutPaidPlan.setVisibility(View.GONE);
                        }
                        // Only non-members see the gold banner, built from the first membership
                        // banner's image. A member leaves the banner's visibility as it already
                        // was.
                        if (!newAppBaseConfigResponse.goldMember) {
                            if (null != newAppBaseConfigResponse.hDetail.membershipBanners && !newAppBaseConfigResponse.hDetail.membershipBanners.isEmpty()) {
                                RavenUtils.loadImageThroughPicasso(getActivity(), newAppBaseConfigResponse.hDetail.membershipBanners.get(0).url, binding.imageGoldBanner, R.drawable.ic_loading_healthfeed);
                                binding.imageGoldBanner.setVisibility(View.VISIBLE);
                                binding.imageGoldBanner.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        startActivity(new Intent(getActivity(), GoldMembershipActivity.class));
                                        HashMap<String, String> eventData = new HashMap<>();
                                        eventData.put("Screen_Name", "account");
                                        AnalyticsManager.sendLocalyticsEvent(getActivity(), eventData, "LG_Banner_Click");
                                    }
                                });
                            } else {
                                binding.imageGoldBanner.setVisibility(View.GONE);
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Dispatches on the numeric id each row model was built with, covering both the fixed rows and
     * the profile row's 101. An unknown id does nothing. Several cases guard on getContext()
     * because a tap may land after the fragment is detached.
     */
    @Override
    public void onMyProfileItemSelected(int responseType) {
        switch (responseType) {
            case 101:
                clicked = "View Profile";
                Intent profileIntent = new Intent(getActivity(), ProfileDetailActivity.class);
                profileIntent.putExtra("accountID", AppPreferences.getPatientID(getActivity()));
                profileIntent.putExtra("isRelative", false);
                // Request code 10002 makes onActivityResult reload the self account when the
                // profile screen returns RESULT_OK.
                startActivityForResult(profileIntent, 10002);
                break;
            case 102:
                Intent intent = new Intent(getContext(), ShareReferralCodeActivity.class);
                intent.putExtra(ShareAppActivity.EXTRA_SHARE_TYPE, ShareAppActivity.SHARE_TYPE_APP_SHARE);
                intent.putExtra("extra_source_for_localytics", "Overflow");
                startActivity(intent);
                break;
            case 103:
                if (getContext() != null) {
                    startActivity(new Intent(getActivity(), GoldMembershipActivity.class));
                    // getEventData returns a new HashMap on every call, so removing "ScreenName"
                    // here affects only this one event.
                    Map eventData = getEventData();
                    eventData.remove("ScreenName");
                    AnalyticsManager.sendLocalyticsEvent(getContext(), eventData, "Gold_Account_Clicked_App");
                }
                break;
            case 104:
                if (getContext() != null) {
                    Utils.sendValderixCashQuickAccessLocalyticsEvent("Account-MyFolders", getContext());
                    clicked = "Valderix Cash";
                    startActivity(new Intent(getActivity(), ValderixCashActivity.class));
                }
                break;
            case 105:
                if (getContext() != null) {
                    startActivity(new Intent(getActivity(), ValderixCashPassBookActivity.class));
                }
                break;

            case 107:
                if (getContext() != null) {
                    startActivity(new Intent(getActivity(), MyOrderActivity.class));
                }
                break;
            case 108:
                AnalyticsManager.triggerInAppMessage("Address Book");
                // Appends rather than overwrites, so this label adds to earlier ones in the same
                // visit.
                clicked = clicked + "Address Book, ";
                Bundle bundle = new Bundle();
                bundle.putBoolean("isFromAccount", true);
                Utils.showBottomSheetFragmentWithData(getActivity(), R.navigation.select_address_nav, bundle);
                break;
            case 109:
                clicked = "Consults";
                Intent consultIntent = new Intent(getActivity(), PrivateConsultsActivity.class);
                consultIntent.putExtra("Source", "More Options");
                startActivity(consultIntent);
                break;
            case 110:
                clicked = "Answers";
                Intent answerIntent = new Intent(getActivity(), PublicAnswerActivity.class);
                answerIntent.putExtra("Source", "More Options");
                startActivity(answerIntent);
                break;
            case 111:
                clicked = "Appointments";
                Intent appointmentIntent = new Intent(getActivity(), AppointmentListActivity.class);
                appointmentIntent.putExtra("Source", "More Options");
                startActivity(appointmentIntent);
                break;
            case 112:
                startActivity(new Intent(getActivity(), MyPackagesActivity.class));
                break;
            case 113:
                clicked = "Prescriptions";
                startActivity(new Intent(getActivity(), PrescriptionListActivity.class));
                break;
            case 114:
                // Request code 12 makes onActivityResult ask the host to refresh the health feed
                // when this screen returns RESULT_OK.
                startActivityForResult(new Intent(getActivity(), BookmarkedFeedsActivity.class), 12);
                break;
            case 115:
                clicked = "Documents";
                startActivity(new Intent(getActivity(), DocumentsActivity.class));
                break;
            case 116:
                AnalyticsManager.triggerInAppMessage("Rate App");
                clicked = clicked + "Rate App, ";
                new RateValderixDialog(getActivity()).show();
                break;
            case 117:
                AnalyticsManager.triggerInAppMessage("Suggest Valderix to Doc");
                clicked = clicked + "Suggest Valderix to Doc, ";
                Utils.suggestShareMessage(getActivity());
                break;
            case 119:
                AnalyticsManager.triggerInAppMessage("How it works");
                clicked = clicked + "How it works, ";
                startActivity(new Intent(getActivity(), StoryFeedNuxActivity.class));
                break;
            case 120:
                AnalyticsManager.triggerInAppMessage("Terms of Service");
                clicked = clicked + "Terms of Service, ";
                Intent intentTermOfService = new Intent(getActivity(), BrowserWebViewActivity.class);
                intentTermOfService.putExtra("url", "https://www.healthportal.example/terms?source=mapp");
                intentTermOfService.putExtra("title", "Terms of Services");
                startActivity(intentTermOfService);
                break;
            case 121:
                AnalyticsManager.triggerInAppMessage("Privacy Policy");
                clicked = clicked + "Policy, ";
                Intent intentPrivacy = new Intent(getActivity(), WebViewActivity.class);
                intentPrivacy.putExtra("url", "https://www.healthportal.example/privacy?source=mapp");
                intentPrivacy.putExtra("title", "Privacy Policy");
                startActivity(intentPrivacy);
                break;
            case 122:
                AnalyticsManager.triggerInAppMessage("Report Issue");
                clicked = clicked + "Report Issue, ";
                new NegativeFeedbackDialog(getActivity(), DoctorFeedBackDialog.HOME_PAGE, "",
                        false).show();
                break;
            case 123:
                AnalyticsManager.triggerInAppMessage("Smart Doctor");
                clicked = clicked + "Smart Doctor, ";
                // Opens the store app through the market: scheme first. ActivityNotFoundException,
                // thrown when nothing handles that scheme, falls back to the store's web page.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.valderix")));
                } catch (android.content.ActivityNotFoundException ignored) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.valderix")));
                }
                break;
            case 313:
                // Try opening the surgery page through the app's own deep link scheme first
                try {
                    String url = AppPreferences.getPlanMySurgeryUrl(getActivity()).replaceFirst("https", "valderix");
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    AnalyticsManager.sendLocalyticsEvent(getActivity(), null, "PMS_Icon_Clicked");
                } catch (Exception e) {
                    Intent browserIntent = new Intent(getActivity(), BrowserWebViewActivity.class);
                    browserIntent.putExtra("url", AppPreferences.getPlanMySurgeryUrl(getActivity()));
                    startActivity(browserIntent);
                }
                break;
            case 964:
                // Lab bookings reuse the order list screen. The "labTest" extra selects which
                // orders it loads.
                if (getContext() != null) {
                    Intent labItemIntent = new Intent(getActivity(), MyOrderActivity.class);
                    labItemIntent.putExtra("orderApiType", "labTest");
                    startActivity(labItemIntent);
                }
                break;
        }
    }

    /**
     * Shows the stored delivery type on the switch and records the mute and sound attributes. The
     * change listener is attached after setChecked, so setting the initial state does not fire it
     * and start a server call.
     */
    @Override
    public void setUpSwitchViews(SwitchCompat textView) {
        if (AppPreferences.getNotificationDeliveryType(getActivity()) == STOP_ALL_FUTURE_NOTIFICATIONS) {
            textView.setChecked(true);
            setLocalyticsNotificationMute("Yes");
        } else {
            textView.setChecked(false);
            setLocalyticsNotificationMute("No");
        }

        localyticsMap.put("Notification Sound", String.valueOf(AppPreferences.isNotificationSoundOn(getActivity())));

        // Each toggle writes the local preference and sends the change to the server. A failed
        // call restores the previous value and switch state.
        textView.setOnCheckedChangeListener((buttonView, isChecked) -> {
            localyticsMap.put("Notification Sound", String.valueOf(isChecked));
            // The sound preference follows the switch in both directions, separately from the
            // delivery type.
            AppPreferences.setNotificationSound(getActivity(), isChecked);
            if (isChecked) {
                // The server request is queued before the preference is written. Because the call
                // is asynchronous, the local value is already written when its callback can roll
                // it back.
                updateNotificationDeliveryType(MyProfileFragment.STOP_ALL_FUTURE_NOTIFICATIONS, textView);
                AppPreferences.setNotificationDeliveryType(getActivity(), MyProfileFragment.STOP_ALL_FUTURE_NOTIFICATIONS);
                setLocalyticsNotificationMute("Yes");
            } else {
                updateNotificationDeliveryType(MyProfileFragment.START_ALL_FUTURE_NOTIFICATIONS, textView);
                AppPreferences.setNotificationDeliveryType(getActivity(), MyProfileFragment.START_ALL_FUTURE_NOTIFICATIONS);
                // Re-reads the sound flag that was just written, so the attribute ends up as
                // "false" on this path.
                localyticsMap.put("Notification Sound", String.valueOf(AppPreferences.isNotificationSoundOn(getActivity())));
                setLocalyticsNotificationMute("No");
            }
        });
    }

    /**
     * Records the "Notification on Mute" attribute as "Yes" or "No" for the next "My Account
     * Viewed" event.
     */
    private void setLocalyticsNotificationMute(String value) {
        localyticsMap.put("Notification on Mute", value);
    }

    /**
     * A failure or an error status restores the previous local preference and switch state, so
     * the server and the local preference stay the same.
     */
    private void updateNotificationDeliveryType(final int deliveryType, final SwitchCompat switchView) {
        // The Context is captured now, so the callbacks can still write preferences even if
        // getActivity() later returns null.
        final Context context = getActivity();
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("deliveryType", String.valueOf(deliveryType));
        Valderix.getApiService().updateNotificationDelivery(map).enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    // On success, the response body is only logged. The preference written by the
                    // switch listener stays as it is.
                    Log.d("delete", response.body());
                } else {
                    restoreNotificationDeliveryType(context, deliveryType, switchView);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                restoreNotificationDeliveryType(context, deliveryType, switchView);
            }
        });
    }

    /**
     * Writes the opposite of the requested type. For example, a failed request for 1 stores 0, and
     * setUpSwitchViews then sees 0 ≠ 1 and unchecks the switch. The listener is cleared first so
     * that setChecked does not queue another server call. The sound preference is not rolled back.
     */
    private void restoreNotificationDeliveryType(Context context, int requestedType, SwitchCompat switchView) {
        AppPreferences.setNotificationDeliveryType(context, requestedType == STOP_ALL_FUTURE_NOTIFICATIONS ? START_ALL_FUTURE_NOTIFICATIONS : STOP_ALL_FUTURE_NOTIFICATIONS);
        if (getActivity() != null) {
            switchView.setOnCheckedChangeListener(null);
            setUpSwitchViews(switchView);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Wallet balance and cart count may change on other screens, so both are refreshed each
        // time the fragment resumes.
        updateWalletBalance();
        updateItemInCartCount();
        // The check avoids registering twice, since EventBus throws on a duplicate registration.
        if (!EventBus.getDefault().isRegistered(this))
            mEventBus.register(this);
    }

    private void setNotificationCount() {
        AppPreferences.getNotificationCount(getActivity());
    }

    @SuppressLint("SetTextI18n")
    private void updateWalletBalance() {
        if (getContext() != null) {
            int walletBalance = AppPreferences.getWalletBalance(getContext());
            if (walletBalance == -1) {
                binding.constrainlyAppbar.txtValderixCash.setText("\u20B9 - -");
                binding.constrainlyToolbar.txtToolbarValderixCash.setText("\u20B9 - -");
            } else {
                binding.constrainlyAppbar.txtValderixCash.setText(Utils.getFormattedPrice(String.valueOf(walletBalance)));
                binding.constrainlyToolbar.txtToolbarValderixCash.setText(Utils.getFormattedPrice(String.valueOf(walletBalance)));
            }
        }
    }

    private void updateItemInCartCount(){
        if(getContext() != null){
            AppPreferences.getItemInCartCount(getContext());
            // The utility draws the cart icon and count on both the app bar and the toolbar views.
            Utils.setGoodKartIconWithCount(getContext(), binding.constrainlyAppbar.icCart,
                    binding.constrainlyToolbar.icToolbarCart,
                    binding.constrainlyAppbar.txtCartItemCount,
                    binding.constrainlyToolbar.txtToolbarCartItemCount
                    );
        }
    }


    /**
     * Builds the profile row (id 101) and puts it at adapter position 0, the slot this screen
     * reserves for the profile row.
     */
    private void loadUserProfile() {
        MyProfileTypeAModel profileViewHolder = new MyProfileTypeAModel();
        MyProfileResponse myProfileData = new MyProfileResponse();
        // The registered user name is only a fallback heading. It is overwritten whenever a self
        // account was loaded.
        myProfileData.setHeading(RavenPreferences.getRegisteredUserName(mActivity));
        myProfileData.setSubHeading("Health conditions, Manage family members");
        myProfileData.setId(101);
        profileViewHolder.isDividerShown = false;
        if (mPatientSRO != null) {
            myProfileData.setHeading(mPatientSRO.name);
            AnalyticsManager.setUserAttributes(mPatientSRO.name, null, null);
            // Skips both an empty picture URL and the literal string "null", so neither is passed
            // on as an image address.
            if (!TextUtils.isEmpty(mPatientSRO.picUrl) && !mPatientSRO.picUrl.equalsIgnoreCase("null")) {
                profileViewHolder.extra = mPatientSRO.picUrl;
            }
            // Sends the account's city to the host activity through the interface cast in
            // onAttach.
            mListener.updatePatientLocation(mPatientSRO.city);
        }
        profileViewHolder.profileResponse = myProfileData;
        adapter.replaceItemAtPosition(0, profileViewHolder);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with onResume, so bus events only arrive while the fragment is resumed.
        if (EventBus.getDefault().isRegistered(this))
            mEventBus.unregister(this);
    }

    /**
     * Of these ids, setUIElements registers this listener only on the deactivate-account and
     * logout views.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.clValderixCash:
                if (getContext() != null) {
                    Utils.sendValderixCashQuickAccessLocalyticsEvent("Account-Header", getContext());
                    startActivity(new Intent(getActivity(), ValderixCashActivity.class));
                }
                break;
            case R.id.frmLyt_cart:
                Utils.showBottomSheetFragment(getActivity(), R.navigation.cart_nav);
                Map<String, String> data = new HashMap<>();
                data.put("Screen", "Home");
                data.put("items", String.valueOf(AppPreferences.getItemInCartCount(getActivity())));
                AnalyticsManager.sendLocalyticsEvent(getActivity(), data, "Cart clicked");
                break;
            case R.id.frmLyt_notifications:
                startActivity(new Intent(getActivity(), NotificationsActivity.class));
                break;
            case R.id.img_bookmark:
                startActivity(new Intent(getActivity(), BookmarkedFeedsActivity.class));
                break;
            case R.id.txtVw_deactivateAccount:
                AnalyticsManager.triggerInAppMessage("Deactivate Account");
                clicked = clicked + "Deactivate Account, ";
                Intent deactvateAccountIntent = new Intent(getActivity(), DeactivateAccountActivity.class);
                getActivity().startActivity(deactvateAccountIntent);
                break;
            case R.id.txtVw_profile_logout:
                AnalyticsManager.triggerInAppMessage("LogOut");
                clicked = clicked + "LogOut, ";
                fireUserLogoutEvent(getActivity());
                break;
            default:
                break;
        }
    }

    /**
     * Holds one paid-plan row binding while parseAppBaseResponse fills in its text, image, colors
     * and click action.
     */
    static class ViewHolder {
        public RowPaidPlanBinding paidPlanBinding;

        ViewHolder(RowPaidPlanBinding paidPlanBinding) {
            this.paidPlanBinding = paidPlanBinding;
        }
    }

    /**
     * Shows a spinner, then asks the server to log out. Session clearing happens in
     * handleLogoutResponse only when a response arrives, and a network failure just shows a toast.
     */
    private void fireUserLogoutEvent(final Context mContext) {
        logoutProgressDialog = new RequestProgressDialog(mContext, getString(R.string.signing_out), ProgressDialog.STYLE_SPINNER);
        logoutProgressDialog.show();
        Valderix.getApiService().logout().enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    Utils.log(response.body());
                    if (logoutProgressDialog != null)
                        logoutProgressDialog.dismiss();
                } catch (Exception ignored) {
                }
                // App shortcuts are cleared for any response, whatever its HTTP status, before the
                // body is examined.
                Utils.clearAppShortCuts();
                handleLogoutResponse(response.body());
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (logoutProgressDialog != null)
                    logoutProgressDialog.dismiss();
                // Uses the Context captured when the call was made, since the fragment may be
                // detached when the call fails.
                Utils.showToast(mContext, mContext.getString(R.string.unable_to_sign_out));
            }
        });
    }

    /**
     * A body whose status code is 401 is handled inside checkIfLoggedOut, which already shows the
     * toast and logs out. A null body, or a JSON body with any other code, takes the branch here.
     * A body that is not valid JSON, or that has no "status" field, throws, and the catch shows
     * the failure toast.
     */
    private void handleLogoutResponse(String responseBody) {
        try {
            if (!checkIfLoggedOut(responseBody)) {
                Utils.showToast(getActivity(), getString(R.string.sign_out_successfully));
                Utils.logout(getActivity());
            }
            logoutProgressDialog.dismiss();
        } catch (Exception e) {
            if (logoutProgressDialog != null && logoutProgressDialog.isShowing()) logoutProgressDialog.dismiss();
            Utils.showToast(getActivity(), getString(R.string.unable_to_sign_out));
            e.printStackTrace();
        }
    }

    /**
     * Reads "status" as a nested object by re-parsing its string form. For example,
     * {"status":{"code":401}} returns true after logging out here. A missing "status" or "code"
     * throws JSONException to the caller, and a null body returns false.
     */
    private boolean checkIfLoggedOut(String body) throws JSONException {
        if (body != null) {
            JSONObject logoutResponse = new JSONObject(body);
            JSONObject statusCode = new JSONObject(logoutResponse.get("status").toString());
            if (statusCode != null && statusCode.getInt("code") == 401) {
                Utils.showToast(getActivity(), getString(R.string.sign_out_successfully));
                Utils.logout(getActivity());
                return true;
            }
        }
        return false;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
        // The cast fixes the host contract here: the activity must implement MyProfileInterface.
        mListener = (MyProfileInterface) activity;
    }

    @Override
    public void onIconClick(int itemId) {
    }

    /**
     * The bus delivers this by its onEvent name. Integer.valueOf throws NumberFormatException if
     * the cash string is not a plain integer.
     */
    public void onEvent(HomeScreenActivity.OnUpdatedValderixCash onUpdatedValderixCash) {
        if (getActivity() != null && onUpdatedValderixCash != null && onUpdatedValderixCash.lybCash != null) {
            AppPreferences.setValderixCash(getActivity(), Integer.valueOf(onUpdatedValderixCash.lybCash));
            updateWalletBalance();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    // Interface used to comminicate with activities
    public interface MyProfileInterface {
        void updatePatientLocation(String city);

        void updateHealthFeed();
    }

    /**
     * Reacts only to RESULT_OK. Code 12 comes from the saved tips/answers row and 10002 from the
     * profile row. Any other code is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 12:
                    mListener.updateHealthFeed();
                    break;
                case 10002:
                    getSelfData();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the registration in onStart.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(onReceiveApiData);
        // The event is sent only when the fragment is marked visible to the user. clicked is
        // cleared after sending, so the next visit starts empty.
        if(getUserVisibleHint()) {
            localyticsMap.put("Clicked", clicked);
            AnalyticsManager.sendLocalyticsEvent(getContext(), localyticsMap, "My Account Viewed");
            clicked = "";
        }
    }

    /**
     * Returns null until the binding has been inflated.
     */
    public NestedScrollView getNestedScrollView() {
        if (binding != null) {
            return binding.scrollView;
        }
        return null;
    }

    /**
     * The bus delivers this by its onEvent name. It plays the rotate animation on both count
     * labels, then redraws the cart icons with the current count.
     */
    public void onEvent(HomeScreenActivity.UpdateCartItem event) {
        Animation rotate = AnimationUtils.loadAnimation(getContext(), R.anim.rotate);
        binding.constrainlyAppbar.txtCartItemCount.startAnimation(rotate);
        binding.constrainlyToolbar.txtToolbarCartItemCount.startAnimation(rotate);
        updateItemInCartCount();
    }

    /**
     * Builds a fresh map on every call. For example, a gold member with a stored balance of 250
     * gives WalletBalance "250" and GoldMember "1". Values are read at call time, so they reflect
     * any balance written just before.
     */
    public Map getEventData(){
        Map<String, Object> params = new HashMap<>();
        params.put("ScreenName", "Account");
        params.put("WalletBalance", String.valueOf(AppPreferences.getWalletBalance(getContext())));
        params.put("ValderixCash", String.valueOf(AppPreferences.getValderixCash(getContext())));
        params.put("GoldMember", (AppPreferences.isGoldMember(getContext())) ? "1" : "0");
        return params;
    }
}
