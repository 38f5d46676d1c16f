/*
 * Keeps one bottom-tab state (selectedTab) and a three-page home pager, and routes launch extras,
 * push types and bus events into them. onCreate inflates the binding, copies its views into the
 * fields, builds the pager, wires each bottom button to selectTab, starts the presenter and
 * registers on the EventBus. A fresh start then runs handleIntent, while a rebuilt one restores
 * the saved tab. selectTab checks the buttons, and showTab swaps between the pager and a fragment
 * in the container, posting the sticky play event each time it switches. The presenter reports
 * back through the listener methods, which fill the header, keep the keyword categories for the
 * feed and recreate the screen.
 */
package com.valderix.core.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.valderix.core.Valderix;
import com.valderix.core.apiResponse.GetKeywordCategoriesResponse;
import com.valderix.core.notifications.NotificationsActivity;
import com.valderix.core.object.SponsoredContent;
import com.valderix.core.object.VersionUpdate;
import com.valderix.core.presenters.HomeScreenPresenter;
import com.valderix.core.ui.HealthFeedFragment;
import com.valderix.core.ui.MoreOptionsFragment;
import com.valderix.core.ui.MyProfileFragment;
import com.valderix.core.ui.activity.corporate.CorporateHomeFragment;
import com.valderix.core.ui.dialog.AppOpenDialog;
import com.valderix.core.ui.fragment.GoldMembershipFragment;
import com.valderix.core.ui.fragment.GoodKartFragment;
import com.valderix.core.ui.fragment.HomeSearchFragment;
import com.valderix.core.ui.fragment.HomeTabFragment;
import com.valderix.core.ui.fragment.StoryFeedFragment;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.RateAppUtil;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.ActivityHomeScreenBinding;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import de.greenrobot.event.EventBus;

/**
 * Main screen. The bottom bar switches between the home tab (top tabs Home, Feed and Today in a
 * pager, under the header with location, search, sponsored icon and notifications) and the
 * search, gold, shop and account tabs, which are shown one at a time in the fragment container.
 * Extras: "extra_selected_tab_index" picks the bottom tab (0 home, 1 search, 2 gold, 3 shop,
 * 4 account), "extra_tab_info" the top tab of the home tab, and "notificationType" from a push
 * opens the tab or screen it names.
 */
@AndroidEntryPoint
public class HomeScreenActivity extends Hilt_HomeScreenActivity implements HomeScreenPresenter.OnHomeScreenActionListener,
        MyProfileFragment.MyProfileInterface {

    /**
     * Bottom-tab indices. They are also the values of "extra_selected_tab_index" and of the saved
     * state, and the loops in onCreate and selectTab run from TAB_HOME to TAB_ACCOUNT, so the five
     * must stay consecutive.
     */
    public static final int TAB_HOME = 0;
    public static final int TAB_SEARCH = 1;
    public static final int TAB_GOLD = 2;
    public static final int TAB_SHOP = 3;
    public static final int TAB_ACCOUNT = 4;

    /**
     * Positions in the home pager; position 0 is the home page, and the title array and the page
     * check in handleIntent both assume three pages.
     */
    private static final int PAGE_FEED = 1;
    private static final int PAGE_TODAY = 2;
    /**
     * Matched in onActivityResult to the location picker that onLocationTapped starts.
     */
    private static final int REQUEST_LOCATION = 1003;
    /**
     * Bundle key under which selectedTab survives recreation.
     */
    private static final String STATE_SELECTED_TAB = "selectedTab";

    @Inject
    HomeScreenPresenter mPresenter;

    // Views, under the names HomeScreenActivity_ViewBinding gives them. The pager of the current
    // layout is a ViewPager2, so mPager is kept as a plain View.
    TabLayout mTabLayout;
    View mPager;
    ProgressBar prgrsBar_homeScreen;
    FrameLayout frmLyt_notifications;
    ImageView fab_feedSubscription;
    ImageView imgVw_search;
    ImageView imgVw_swan;
    CustomFontTextView txtVw_title;
    CustomFontTextView txtVw_notificationCount;
    CustomFontTextView txtVwLocationName;
    LinearLayout relLytLocation;
    RadioGroup bottomLayout;
    AppCompatRadioButton btnHealthFeedHome;
    AppCompatRadioButton btnSearch;
    AppCompatRadioButton btnAccount;
    AppCompatRadioButton btnGoodKart;
    AppCompatButton btnHomePopup;
    CardView cardHomePopup;
    FrameLayout layoutHomePopupContainer;
    View transBg;

    private ActivityHomeScreenBinding binding;
    private ViewPager2 homeViewPager;
    /**
     * -1 means no tab shown yet, so the first showTab call always gets past its early return; e.g.
     * a first selectTab(TAB_HOME) compares 0 with -1 and lays out the home views.
     */
    private int selectedTab = -1;
    /**
     * Stays null until showAppOpenInventory stores content; until then a tap on the sponsored icon
     * does nothing.
     */
    private SponsoredContent appOpenContent;
    /**
     * The last event sent to the feed, kept so that a HealthFeedFragment resuming later can be
     * sent it again.
     */
    private OnKeywordCategoryDataReceived keywordCategoryEvent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated before bindViews, which reads every view field from this binding.
        binding = ActivityHomeScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        bindViews();
        // The binding's toolbar becomes the action bar with its own title hidden, since the header
        // layout shows txtVw_title instead.
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        // The pager must exist before handleIntent or the restore path, because showTab reads
        // homeViewPager.getCurrentItem() and handleIntent may set its page.
        setUpHomePager();
        // The health feed listens only while resumed, so it gets the keyword categories each time
        // it resumes.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            // Registered non-recursively, so it sees only fragments of the activity's own manager;
            // the FragmentStateAdapter is built on this activity, so the feed page is one of them.
            // Nothing is posted until sendKeywordCategoryData has stored an event.
            @Override
            public void onFragmentResumed(@NonNull FragmentManager fm, @NonNull Fragment f) {
                if (f instanceof HealthFeedFragment && keywordCategoryEvent != null) {
                    EventBus.getDefault().post(keywordCategoryEvent);
                }
            }
        }, false);
        for (int tab = TAB_HOME; tab <= TAB_ACCOUNT; tab++) {
            // The copy gives each lambda its own tab index, since the loop variable is not
            // effectively final and cannot be captured.
            final int selected = tab;
            buttonForTab(tab).setOnClickListener(v -> selectTab(selected));
        }

        // The observer is tied to this activity's lifecycle; the banner shows only while the
        // connection reports false.
        Valderix.getConnectionLiveData().observe(this, isConnected ->
                binding.textViewNoInternet.setVisibility(isConnected ? View.GONE : View.VISIBLE));

        // The listener is set before initPresenter, so any callback made from it already finds
        // this screen.
        mPresenter.setHomeScreenActionListener(this);
        mPresenter.initPresenter();
        // greenrobot's EventBus rejects a subscriber registered twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // A rebuilt screen (rotation, or a reload event) keeps its tab and does not act on the
        // launching extras again.
        if (savedInstanceState == null) {
            handleIntent(getIntent());
        } else {
            // selectedTab is -1 on the new instance, so the restored tab is laid out again; a
            // fragment the system re-added to the container is replaced by a new one.
            selectTab(savedInstanceState.getInt(STATE_SELECTED_TAB, TAB_HOME));
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the bottom tab is saved here; the pager's page is not.
        outState.putInt(STATE_SELECTED_TAB, selectedTab);
    }

    private void bindViews() {
        mTabLayout = binding.tabLayout;
        homeViewPager = binding.homeViewPager;
        // mPager and homeViewPager are the same object.
        mPager = homeViewPager;
        prgrsBar_homeScreen = binding.prgrsBarHomeScreen;
        frmLyt_notifications = binding.layoutHomeScreenHeader.frmLytNotifications;
        fab_feedSubscription = binding.fabFeedSubscription;
        imgVw_search = binding.layoutHomeScreenHeader.imgVwSearch;
        imgVw_swan = binding.layoutHomeScreenHeader.imgVwSwan;
        txtVw_title = binding.layoutHomeScreenHeader.txtVwTitle;
        txtVw_notificationCount = binding.layoutHomeScreenHeader.txtVwNotificationCount;
        txtVwLocationName = binding.layoutHomeScreenHeader.txtVwLocationName;
        relLytLocation = binding.layoutHomeScreenHeader.relLytLocation;
        bottomLayout = binding.bottomTabLayout;
        btnHealthFeedHome = binding.btnHealthFeedHome;
        btnSearch = binding.btnSearch;
        btnAccount = binding.btnAccount;
        btnGoodKart = binding.btnGoodKart;
        btnHomePopup = binding.btnHomePopup;
        cardHomePopup = binding.cardHomePopup;
        layoutHomePopupContainer = binding.layoutHomePopupContainer;
        transBg = binding.transBg;

        // Each header and popup view calls a public method below; they must be wired after the
        // fields above are filled.
        frmLyt_notifications.setOnClickListener(v -> startNotificationActivity());
        fab_feedSubscription.setOnClickListener(v -> customizeSubscribedTopics());
        imgVw_search.setOnClickListener(v -> startSearchActivity());
        imgVw_swan.setOnClickListener(v -> OPenAppOpenInventoryDialog());
        relLytLocation.setOnClickListener(v -> onLocationTapped());
        btnHomePopup.setOnClickListener(v -> onPlusSignClick());
        transBg.setOnClickListener(v -> onTransBGClick());

        // Starting state: the sponsored icon waits for showAppOpenInventory, the popup and its
        // backdrop for onPlusSignClick, the offline banner for the connection observer.
        txtVw_title.setText(R.string.app_name);
        imgVw_swan.setVisibility(View.GONE);
        cardHomePopup.setVisibility(View.GONE);
        transBg.setVisibility(View.GONE);
        prgrsBar_homeScreen.setVisibility(View.GONE);
        binding.textViewNoInternet.setVisibility(View.GONE);
    }

    /**
     * The home tab's pages. A corporate user (a stored corporate code) gets the corporate home in
     * place of the home page.
     */
    private void setUpHomePager() {
        // Indexed by page position; its length is the adapter's item count and the mediator reads
        // tab texts from it.
        final String[] titles = {getString(R.string.home), getString(R.string.feed), getString(R.string.today)};
        // With three pages a limit of two keeps every created page alive, so Feed and Today keep
        // their state when swiped away.
        homeViewPager.setOffscreenPageLimit(2);
        homeViewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                if (position == PAGE_FEED) {
                    return new HealthFeedFragment();
                } else if (position == PAGE_TODAY) {
                    return new StoryFeedFragment();
                }
                // Decided whenever a page-0 fragment is created, so a corporate code stored later
                // shows only once a new fragment is made, e.g. after recreate.
                return isCorporateUser() ? new CorporateHomeFragment() : new HomeTabFragment();
            }

            @Override
            public int getItemCount() {
                return titles.length;
            }
        });
        new TabLayoutMediator(mTabLayout, homeViewPager, (tab, position) -> tab.setText(titles[position])).attach();
        homeViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // The subscription button belongs to the Feed page only.
                fab_feedSubscription.setVisibility(position == PAGE_FEED ? View.VISIBLE : View.GONE);
                // The Today page's shared player plays only while that page is on screen; the event is
                // sticky so that the page also gets it when it starts later.
                EventBus.getDefault().postSticky(new StoryFeedPlayMediaCallBack(position == PAGE_TODAY));
            }
        });
    }

    private boolean isCorporateUser() {
        // TextUtils.isEmpty treats both null and "" as no code, so either means not corporate.
        return !TextUtils.isEmpty(AppPreferences.getCorpCode(this));
    }

    private AppCompatRadioButton buttonForTab(int tab) {
        // Any index other than 1 to 4 falls to the home button.
        switch (tab) {
            case TAB_SEARCH:
                return btnSearch;
            case TAB_GOLD:
                // The gold button has no field of its own, so it is read from the binding.
                return binding.btnGold;
            case TAB_SHOP:
                return btnGoodKart;
            case TAB_ACCOUNT:
                return btnAccount;
            default:
                return btnHealthFeedHome;
        }
    }

    /**
     * Checks the bottom button of the tab, and only that one, and shows the tab.
     */
    public void selectTab(int tab) {
        // Every other button is unchecked explicitly; e.g. selectTab(2) checks gold and unchecks
        // the four others.
        for (int other = TAB_HOME; other <= TAB_ACCOUNT; other++) {
            buttonForTab(other).setChecked(other == tab);
        }
        showTab(tab);
    }

    private void showTab(int tab) {
        // Picking the tab already shown keeps its fragment instead of rebuilding it; selectTab
        // still re-checks the buttons.
        if (tab == selectedTab) {
            return;
        }
        selectedTab = tab;
        boolean isHome = tab == TAB_HOME;
        binding.toolbar.setVisibility(isHome ? View.VISIBLE : View.GONE);
        binding.tabBar.setVisibility(isHome ? View.VISIBLE : View.GONE);
        homeViewPager.setVisibility(isHome ? View.VISIBLE : View.GONE);
        binding.fragmentContainer.setVisibility(isHome ? View.GONE : View.VISIBLE);
        // Both are worked out from the pager's current page: leaving home from Today posts false
        // and pauses media, and coming back home while the pager is still on page 2 posts true
        // again.
        fab_feedSubscription.setVisibility(isHome && homeViewPager.getCurrentItem() == PAGE_FEED ? View.VISIBLE : View.GONE);
        EventBus.getDefault().postSticky(new StoryFeedPlayMediaCallBack(isHome && homeViewPager.getCurrentItem() == PAGE_TODAY));
        if (isHome) {
            // Going home removes the tab fragment so it does not keep running hidden behind the
            // pager; the pager's fragments are untouched.
            Fragment shown = getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
            if (shown != null) {
                getSupportFragmentManager().beginTransaction().remove(shown).commit();
            }
            return;
        }
        Fragment fragment;
        switch (tab) {
            case TAB_SEARCH:
                fragment = new HomeSearchFragment();
                break;
            case TAB_GOLD:
                fragment = new GoldMembershipFragment();
                break;
            case TAB_SHOP:
                fragment = new GoodKartFragment();
                // A corporate user's shop is handed the stored corporate code as "corpCode".
                if (isCorporateUser()) {
                    Bundle args = new Bundle();
                    args.putString("corpCode", AppPreferences.getCorpCode(this));
                    fragment.setArguments(args);
                }
                break;
            default:
                fragment = new MyProfileFragment();
                break;
        }
        // replace drops the previous tab's fragment, and each switch builds a new one, so a tab
        // keeps no state across switches.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, fragment).commit();
    }

    /**
     * Opens the tab or screen that the extras ask for: a push's notificationType first, then the
     * bottom tab index, then the home tab's page; then the consultation a question or payment
     * hands on: the instant-connect waiting screen (connectToIC), the chat of the paid question
     * (messageCode) or the list of consultations (showConsultations).
     */
    private void handleIntent(Intent intent) {
        // Missing extra means the home tab.
        int tab = intent.getIntExtra("extra_selected_tab_index", TAB_HOME);
        String notificationType = intent.getStringExtra("notificationType");
        // Only "openSearchTab" changes the tab; the other known types open a screen on top while
        // the tab from the index extra is still selected, and unknown types are ignored.
        if (notificationType != null) {
            switch (notificationType) {
                case "openSearchTab":
                    tab = TAB_SEARCH;
                    break;
                case "openNotificationTab":
                    startNotificationActivity();
                    break;
                case "openDocumentTab":
                    startActivity(new Intent(this, DocumentsActivity.class));
                    break;
                case "openEmgenTab":
                    startActivity(new Intent(this, EmergencySummaryActivty.class));
                    break;
                default:
                    break;
            }
        }
        selectTab(tab);
        // The page is applied only on the home tab and only for 0 to 2; e.g. 2 opens Today without
        // animation, 5 is ignored. The page change fires onPageSelected, which updates the button
        // and play event.
        if (tab == TAB_HOME && intent.hasExtra("extra_tab_info")) {
            int page = intent.getIntExtra("extra_tab_info", 0);
            if (page >= 0 && page < 3) {
                homeViewPager.setCurrentItem(page, false);
            }
        }
        // The three consultation cases are exclusive and checked in this order, so connectToIC
        // wins over messageCode; putExtras copies all incoming extras onto the new intent.
        if (intent.getBooleanExtra("connectToIC", false)) {
            startActivity(new Intent(this, ConnectingDoctorActvity.class).putExtras(intent));
        } else if (!TextUtils.isEmpty(intent.getStringExtra("messageCode"))) {
            Intent chat = new Intent(this, com.valderix.im4a.View.MessageActivity.class).putExtras(intent);
            // The chat screen gets the code under "extra_code" and the name of the parameter it
            // came from under "extra_code_paran".
            chat.putExtra("extra_code", intent.getStringExtra("messageCode"));
            chat.putExtra("extra_code_paran", "messageCode");
            chat.putExtra("is_from_patient", true);
            startActivity(chat);
        } else if ("true".equals(intent.getStringExtra("showConsultations"))) {
            startActivity(new Intent(this, com.valderix.core.ui.qna.PrivateConsultsActivity.class));
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent lets later getIntent calls see the new extras; every new intent goes through
        // handleIntent again, unlike the restore path in onCreate.
        setIntent(intent);
        handleIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Count and location are re-read from preferences on every resume, so values written while
        // another screen was on top show on return.
        mPresenter.onResume();
        setNotificationCount();
        setLocationName();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPresenter.onPause();
    }

    @Override
    protected void onDestroy() {
        // The presenter is stopped before the activity finishes destroying; the bus subscription
        // goes last.
        mPresenter.onDestroy();
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes the popup, then returns a non-home tab to home, and only on the home
        // tab leaves the screen.
        if (cardHomePopup.getVisibility() == View.VISIBLE) {
            onTransBGClick();
        } else if (selectedTab != TAB_HOME) {
            selectTab(TAB_HOME);
        } else {
            super.onBackPressed();
        }
    }

    private void setNotificationCount() {
        int notificationCount = AppPreferences.getNotificationCount(this);
        if (notificationCount > 0) {
            txtVw_notificationCount.setVisibility(View.VISIBLE);
            // Counts above 9 show as "9+", e.g. 12 gives "9+" and 4 gives "4"; zero or less hides
            // the badge.
            txtVw_notificationCount.setText(notificationCount > 9 ? "9+" : String.valueOf(notificationCount));
        } else {
            txtVw_notificationCount.setVisibility(View.GONE);
        }
    }

    private void setLocationName() {
        LocationInfo locationInfo = AppPreferences.getLastSearchLocation(this);
        if (locationInfo != null) {
            // The display name wins over the plain city name; with nothing stored the label keeps
            // its text.
            txtVwLocationName.setText(!TextUtils.isEmpty(locationInfo.cityDisplayName) ? locationInfo.cityDisplayName : locationInfo.cityName);
        }
    }

    public void startNotificationActivity() {
        startActivity(new Intent(this, NotificationsActivity.class));
    }

    public void customizeSubscribedTopics() {
        startActivity(new Intent(this, CustomizeTopicsActivity.class));
    }

    public void startSearchActivity() {
        startActivity(new Intent(this, NewSearchActivity.class));
    }

    public void onLocationTapped() {
        Intent intent = new Intent(this, SearchLocationActivity.class);
        // The picker's reply comes back to onActivityResult under REQUEST_LOCATION.
        intent.putExtra("isActivityStartedForResult", true);
        intent.putExtra("showLocationSearchOnly", true);
        intent.putExtra("extra_source_for_localytics", "Home Screen");
        startActivityForResult(intent, REQUEST_LOCATION);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful reply with data changes the label; city_display_name is preferred,
        // cityName is the fallback, and if both are empty the label stays as it was.
        if (requestCode == REQUEST_LOCATION && resultCode == RESULT_OK && data != null) {
            String name = data.getStringExtra("city_display_name");
            if (TextUtils.isEmpty(name)) {
                name = data.getStringExtra("cityName");
            }
            if (!TextUtils.isEmpty(name)) {
                txtVwLocationName.setText(name);
            }
        }
    }

    public void OPenAppOpenInventoryDialog() {
        // Opened with false, unlike the automatic opening in showAppOpenInventory, which passes
        // true.
        if (appOpenContent != null) {
            new AppOpenDialog(this, appOpenContent, false).show();
        }
    }

    /**
     * Shows or hides the popup menu of more options (MoreOptionsFragment) over the home screen.
     */
    public void onPlusSignClick() {
        // Toggles the popup; the fragment is added only on the first opening and later toggles
        // only change visibility, so it stays attached while hidden.
        boolean show = cardHomePopup.getVisibility() != View.VISIBLE;
        if (show && getSupportFragmentManager().findFragmentById(R.id.layout_home_popup_container) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.layout_home_popup_container, new MoreOptionsFragment()).commit();
        }
        cardHomePopup.setVisibility(show ? View.VISIBLE : View.GONE);
        transBg.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void onTransBGClick() {
        cardHomePopup.setVisibility(View.GONE);
        transBg.setVisibility(View.GONE);
    }

    @Override
    public void sendKeywordCategoryData(GetKeywordCategoriesResponse response) {
        // Stored before posting so that a feed resuming later is sent the same event by the
        // lifecycle callback.
        keywordCategoryEvent = new OnKeywordCategoryDataReceived(response);
        EventBus.getDefault().post(keywordCategoryEvent);
    }

    @Override
    public void showVersionUpdateDialog(VersionUpdate versionUpdate) {
        // The dialog is skipped while the activity is finishing.
        if (!isFinishing()) {
            Utils.showVersionUpdateDialog(this, versionUpdate);
        }
    }

    @Override
    public void showRateAppDialog() {
        if (!isFinishing()) {
            RateAppUtil.showRateAppDialog(this);
        }
    }

    /**
     * Keeps the content for the sponsored icon and, the first time it is allowed, shows it at once.
     */
    @Override
    public void showAppOpenInventory(SponsoredContent sponsoredContent) {
        // The icon shows whenever content arrives; the flag is cleared before the dialog shows, so
        // the automatic opening happens only while the stored flag is true.
        appOpenContent = sponsoredContent;
        imgVw_swan.setVisibility(View.VISIBLE);
        if (!isFinishing() && AppPreferences.getShowAppOpenInventory(this)) {
            AppPreferences.setShowAppOpenInventory(this, false);
            new AppOpenDialog(this, sponsoredContent, true).show();
        }
    }

    @Override
    public void updatePatientLocation(String city) {
        // The label is refreshed from the stored last search location rather than from the
        // argument.
        setLocationName();
    }

    @Override
    public void updateHealthFeed() {
        // recreate rebuilds the activity with saved state, so the current tab is restored and
        // handleIntent does not run again.
        recreate();
    }

    /**
     * All three reload events rebuild the screen the same way through recreate.
     */
    public void onEvent(ReloadHomeScreen event) {
        recreate();
    }

    public void onEvent(RefreshHomeScreen event) {
        recreate();
    }

    public void onEvent(Refresh event) {
        recreate();
    }

    /**
     * Posted with the keyword categories for the health feed.
     */
    public static class OnKeywordCategoryDataReceived {
        /**
         * Kept as the event stored in keywordCategoryEvent and re-posted on each feed resume.
         */
        public final GetKeywordCategoriesResponse getKeywordCategoriesResponse;

        public OnKeywordCategoryDataReceived(GetKeywordCategoriesResponse getKeywordCategoriesResponse) {
            this.getKeywordCategoriesResponse = getKeywordCategoriesResponse;
        }
    }

    /**
     * Posted with the user's new Valderix Cash balance.
     */
    public static class OnUpdatedValderixCash {
        /**
         * The balance travels as the posted string, unparsed.
         */
        public final String lybCash;

        public OnUpdatedValderixCash(String lybCash) {
            this.lybCash = lybCash;
        }
    }

    /**
     * Tells the Today feed to play or pause its media.
     */
    public static class StoryFeedPlayMediaCallBack {
        /**
         * true asks the Today feed to play, false to pause; posted sticky by this screen.
         */
        public final boolean shouldPlayMedia;

        public StoryFeedPlayMediaCallBack(boolean shouldPlayMedia) {
            this.shouldPlayMedia = shouldPlayMedia;
        }
    }

    /**
     * Carries no data; only its type matters to subscribers.
     */
    public static class UpdateCartItem {
    }

    public static class UpdateWalletBalance {
    }

    /**
     * Asks the home screen to rebuild its tabs, e.g. after the membership changed.
     */
    public static class ReloadHomeScreen {
        /**
         * Set by the poster; this screen recreates on the event whatever the value.
         */
        public final boolean isGoldMember;

        public ReloadHomeScreen(boolean isGoldMember) {
            this.isGoldMember = isGoldMember;
        }
    }

    /**
     * No payload; posting it recreates this screen.
     */
    public static class RefreshHomeScreen {
    }

    /**
     * No payload; posting it recreates this screen, like the other two reload events.
     */
    public static class Refresh {
    }
}
