/*
 * Shows a paged list of doctors for a search, mixes in sponsored listings and ad banners, and runs
 * an ExoPlayer instance that it shares with the list adapter for video ads. Values come from the
 * arguments read in onCreate, from the last search location and from the patient's account. They
 * fill the city, locality, coordinate and speciality fields, which fetchDoctors turns into query
 * parameters for a Retrofit call that fetches 10 results per page. Each reply is checked against
 * mRequestGeneration and split into ordinary and sponsored doctors on a background executor. It is
 * then appended on the main thread and drawn by loadDataIntoUI, while a second request for
 * sponsored content inserts banner rows into the same list. Paging runs through onLoadMore, and
 * results from the location and filter screens reset the offsets and restart the search through
 * initAPI; an empty result when a corpCode is set shows a short countdown, opens a web page and
 * finishes the host activity.
 */
package com.valderix.core.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valderix.core.Valderix;
import com.valderix.core.apiResponse.AdContentResponse;
import com.valderix.core.apiResponse.DoctorSearchResponse;
import com.valderix.core.control.DoctorRightCtaLayout;
import com.valderix.core.data.response.home.SwanConfiguration;
import com.valderix.core.database.DBAdapter;
import com.valderix.core.object.AppointmentDoctorSwanModel;
import com.valderix.core.object.DoctorSearchSRO;
import com.valderix.core.object.SearchFacet;
import com.valderix.core.object.SponsoredContent;
import com.valderix.core.object.SubAccountSRO;
import com.valderix.core.ui.activity.BookAppointmentActivity;
import com.valderix.core.ui.activity.BrowserWebViewActivity;
import com.valderix.core.ui.activity.LocationInfo;
import com.valderix.core.ui.activity.NewSearchActivity;
import com.valderix.core.ui.activity.RedeemCoupounActivity;
import com.valderix.core.ui.activity.SearchFilterActivity;
import com.valderix.core.ui.activity.SearchLocationActivity;
import com.valderix.core.ui.adapter.AppointmentDoctorAdapter;
import com.valderix.core.ui.qna.InviteDocToValderixActivity;
import com.valderix.core.ui.viewHolders.FeedSwanAddHolder;
import com.valderix.core.ui.viewHolders.OnItemClickListener;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.DeepLinksUtil;
import com.valderix.core.utils.ValderixLogger;
import com.valderix.core.utils.PhxConstants;
import com.valderix.core.utils.RecyclerItemDecoration;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.LoadMoreCallbacks;
import com.valderix.im4a.Utils.PreCachingLayoutManager;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.View.CustomProgressBar;
import com.valderix.im4a.View.WebViewActivity;
import com.valderix.im4a.executor.DefaultExecutorSupplier;
import com.valderix.im4a.object.MinDoctorProfileSRO;
import com.valderix.phoenix.R;

import io.supercharge.shimmerlayout.ShimmerLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fragment serves as its own click listener, as the list's load-more callback and as the row
 * CTA listener; setUpUIElements passes this instance to the adapter constructor twice and again
 * through setCtaListener.
 */
public class AppointmentDoctorsFragment extends Hilt_AppointmentDoctorsFragment implements View.OnClickListener, LoadMoreCallbacks, DoctorRightCtaLayout.CtaListener, OnItemClickListener {
    ShimmerLayout shimmmerAppointmentDoctor;
    android.content.Context mContext;
    CustomProgressBar progBar_suggestedDoc;
    RecyclerView lstVw_suggestedDocs;
    TextView txtVw_cant_find_your_doc;
    FloatingActionButton fabBtn_SortOptions;
    LinearLayout lnrLyt_no_data, lnrLyt_loading;
    CustomFontTextView txtVw_title, txtVw_subtitle;
    ImageView imgVw;
    CustomFontTextView txtVw_locationName;
    AppBarLayout appbar_changeLocation;
    Bundle mBundle;
    Button btn_one;
    Button btn_two;
    AppointmentDoctorAdapter mAdapter;
    /**
     * Rows shown by the adapter: doctors from every loaded page plus banner rows of type "BN". The
     * adapter is built with this same list, and the code only changes it in place (clear, addAll,
     * add) and then notifies the adapter.
     */
    ArrayList<DoctorSearchSRO> mSuggestedDocs = new ArrayList<>();
    /**
     * Sponsored listing doctors, kept only from the first page (offset 0) and handed to the
     * adapter as a header through setSponseredHeader.
     */
    ArrayList<DoctorSearchSRO> mSponseredDocs = new ArrayList<>();

    String mCityName;
    String mCityDisplayName;
    String mFacetString;
    String mCityID;
    String mLatitude;
    String mLongitude;
    String mSearchcategory;
    String mLocalityID;
    String mLocalityName;
    /**
     * True when the last page came back full (10 or more doctors), so another page may exist;
     * onLoadMore clears it while a page is in flight, and a failed page request sets it back.
     */
    boolean mLoadMore;
    /**
     * True only while a paging request is in flight. It keeps the facets from the first page,
     * stops the scroll back to the top, and lets a failure roll the offset back.
     */
    private boolean isLoadMore;
    View rootView;
    boolean isFragmentVisibleToUser = false;
    /**
     * Redirect countdown from setDescriptionWithRedirectionText; onDestroyView cancels it so the
     * redirect cannot fire after the view is gone.
     */
    private CountDownTimer countdownTimer;
    CardView relLyt_searchFeed;
    boolean isSpeciality;
    /**
     * Offset of the page being requested, sent as "start"; it moves in steps of 10 to match
     * "noOfResults" and is reset to 0 for every fresh search and on reconnect.
     */
    int api_start_count = 0;
    /**
     * Number of banner rows already inserted into mSuggestedDocs across pages. It shifts later
     * banner positions and is reset together with api_start_count.
     */
    int adCount = 0;
    /** Raised by initAPI so that responses to earlier requests are ignored. */
    private int mRequestGeneration;
    private View loadMoreUI;
    /**
     * isMediaPlaying records in onPause whether playback was requested, so onResume restarts only
     * a player that was playing; shouldShowLocationSelector comes from the arguments and defaults
     * to showing the location bar.
     */
    private boolean isMediaPlaying = false, shouldShowLocationSelector = true;

    /**
     * Read from preferences in onCreate. When non-null it switches the empty state to the redirect
     * countdown and is forwarded as "corpCode" to every screen this fragment starts.
     */
    private String corpCode = null;

    /**
     * Text, span bounds and span object for the "Redirecting in N sec..." label, rebuilt on every
     * countdown tick.
     */
    private SpannableString spannableString;
    private int startIndex, endIndex;
    private CustomFontTextView tvRedirecting;
    private DotSpan dotSpan;
    /**
     * Page opened by the countdown in setDescriptionWithRedirectionText when no doctors are found
     * and a corpCode is set.
     */
    private final String noDataRedirectionUrl = "https://www.health-portal.example/plan-my-surgery?lpt=corp&baType=corporate&corporateName=ddf";

    private DBAdapter dbAdapter;
    CardView cvIcon;
    /**
     * Taken from the arguments or from the results of the location and filter screens. When
     * non-null it is sent as a query parameter and forwarded as an extra.
     */
    private String ppc = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        getDataFromBundle(getArguments());
        initializePlayer();
        // getDataFromBundle may already have set "Source" to "DeepLink" from the activity intent,
        // so the value taken from the arguments (default "Prime") only fills in when no source is
        // set.
        if (!localyticsMap.containsKey("Source")) localyticsMap.put("Source", mSourceForLocalytics);
        localyticsMap.put("Type", "SRP");
        localyticsMap.put("Change Location Tapped", "No");
        corpCode = AppPreferences.getCorpCode(mContext);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_appointment_doctors, container, false);
        // onDestroyView releases the player and nulls it, so a view recreated for the same
        // fragment instance builds a fresh player here before setUpUIElements passes it to the
        // adapter.
        if (playerView == null) initializePlayer();
        setUpUIElements();
        // Registered after setUpUIElements because the observer uses mAdapter and the shared
        // lists.
        setNetworkListener();
        return rootView;
    }

    private void setNetworkListener() {
        // Observing with the view lifecycle owner removes the observer when the view is destroyed.
        // LiveData delivers its latest value once the observer is active, so a connection that is
        // already up also triggers the first fetch here. Each "connected" value restarts the
        // search from offset 0 with empty lists.
        Valderix.getConnectionLiveData().observe(getViewLifecycleOwner(), isConnected -> {
            if (isConnected) {
                adCount = 0;
                api_start_count = 0;
                mSuggestedDocs.clear();
                mSponseredDocs.clear();
                mAdapter.notifyDataSetChanged();
                fetchDoctors();
            }
        });
    }

    /**
     * Reads only the keys that are present, so a missing key keeps the field's earlier value. It
     * is called from onCreate with the fragment arguments and from refreshUI with a result bundle,
     * and that bundle becomes mBundle, which is later forwarded as extras and to the adapter.
     * getActivity() must be non-null here.
     */
    private void getDataFromBundle(Bundle bundle) {
        if (getActivity().getIntent().getExtras() != null &&
                getActivity().getIntent().getExtras().containsKey("extra_is_deeplink"))
            localyticsMap.put("Source", "DeepLink");

        if (bundle != null) {
            mBundle = bundle;
            if (mBundle.containsKey("ppc")) {
                ppc = mBundle.getString("ppc");
                Log.d("RequestX", "ppc in AptFrag = " + ppc);
            }
            if (mBundle.containsKey(PhxConstants.EXTRA_SPECIALITY_NAME))
                mSpecialityName = mBundle.getString(PhxConstants.EXTRA_SPECIALITY_NAME);
            if (mBundle.containsKey("extra_source_for_localytics"))
                mSourceForLocalytics = mBundle.getString("extra_source_for_localytics");
            if (mBundle.containsKey("qSource"))
                source = mBundle.getString("qSource");
            if (mBundle.containsKey(RedeemCoupounActivity.EXTRA_PROMO_CODE))
                mPromoCode = mBundle.getString(RedeemCoupounActivity.EXTRA_PROMO_CODE);
            if (mBundle.containsKey("cityId"))
                mCityID = mBundle.getString("cityId");
            if (mBundle.containsKey("localityId"))
                mLocalityID = mBundle.getString("localityId");
            if (mBundle.containsKey("localityName"))
                mLocalityName = mBundle.getString("localityName");
            if (mBundle.containsKey("cityName"))
                mCityName = mBundle.getString("cityName");
            if (mBundle.containsKey("city_display_name"))
                mCityDisplayName = mBundle.getString("city_display_name");
            if (mBundle.containsKey("latitude"))
                mLatitude = mBundle.getString("latitude");
            if (mBundle.containsKey("longitude"))
                mLongitude = mBundle.getString("longitude");
            if (mBundle.containsKey("sortBy"))
                mSortBy = mBundle.getString("sortBy");
            if (mBundle.containsKey(RavenUtils.EXTRA_IS_SPECIALITY))
                isSpeciality = mBundle.getBoolean(RavenUtils.EXTRA_IS_SPECIALITY);
            if (mBundle.containsKey("search_category"))
                mSearchcategory = mBundle.getString("search_category");
            if (mBundle.containsKey("should_show_location_selector"))
                shouldShowLocationSelector = mBundle.getBoolean("should_show_location_selector");
        }
    }

    /**
     * Clears the facet filter and resets the sort to "BMS" before reading the bundle, so a
     * "sortBy" in the bundle still wins; then it restarts the search. Any exception on this path
     * is caught and the refresh stops without a message.
     */
    public void refreshUI(Bundle data) {
        try {
            mFacetString = "";
            mSortBy = "BMS";
            getDataFromBundle(data);
            mAdapter.setBundle(mBundle);
            initAPI();
        } catch (Exception e) {
        }
    }

    private SimpleExoPlayer playerView;
    private DefaultTrackSelector trackSelector;

    /**
     * Builds the shared player with adaptive track selection driven by a bandwidth meter; repeat
     * mode "one" makes a playing video ad loop.
     */
    private void initializePlayer() {
        BandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        AdaptiveTrackSelection.Factory videoTrackSelectionFactory =
                new AdaptiveTrackSelection.Factory(bandwidthMeter);
        trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
        playerView = ExoPlayerFactory.newSimpleInstance(getActivity(), trackSelector);
        playerView.setRepeatMode(Player.REPEAT_MODE_ONE);
    }

    /**
     * Both fields are nulled so onCreateView can tell that a new player is needed.
     */
    private void releasePlayer() {
        if (playerView != null) {
            playerView.release();
        }
        playerView = null;
        trackSelector = null;
    }

    /**
     * Called from onPause. It saves whether playback was requested and then pauses, so playPlayer
     * can restore exactly that state.
     */
    private void pausePlayer() {
        isMediaPlaying = playerView.getPlayWhenReady();
        playerView.setPlayWhenReady(false);
        playerView.getPlaybackState();
    }

    private void playPlayer() {
        if (isMediaPlaying) {
            playerView.setPlayWhenReady(true);
            playerView.getPlaybackState();
        }
    }


    /**
     * Starts a fresh search. It shows the shimmer, hides the list and resets the offset and banner
     * count. Raising the generation makes fetchDoctors callbacks from earlier requests return
     * early. The lists are cleared and a request sent only when connected; offline, the screen
     * keeps the shimmer until the connectivity observer next reports a connection.
     */
    private void initAPI() {
        lstVw_suggestedDocs.setVisibility(View.INVISIBLE);
        lnrLyt_no_data.setVisibility(View.GONE);
        shimmmerAppointmentDoctor.setVisibility(View.VISIBLE);
        api_start_count = 0;
        adCount = 0;
        mRequestGeneration++;
        // A fresh search is never a paging request, so facets are replaced and the list scrolls
        // back to the top when the reply is drawn.
        isLoadMore = false;
        if (RavenUtils.isConnected(getActivity())) {
            mSuggestedDocs.clear();
            mSponseredDocs.clear();
            fetchDoctors();
        }
    }

    /**
     * Looks up every view the fragment uses and builds the list and its adapter. It must run
     * before setNetworkListener and before anything that calls loadDataIntoUI, because those read
     * these views.
     */
    private void setUpUIElements() {
        lnrLyt_no_data = (LinearLayout) rootView.findViewById(R.id.lnrLyt_no_data);
        txtVw_title = (CustomFontTextView) rootView.findViewById(R.id.txtVw_title);
        txtVw_subtitle = (CustomFontTextView) rootView.findViewById(R.id.txtVw_subtitle);
        imgVw = (ImageView) rootView.findViewById(R.id.imgVw);
        imgVw.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_empty_srp));
        btn_one = (Button) rootView.findViewById(R.id.btn_one);
        btn_two = (Button) rootView.findViewById(R.id.btn_two);
        lstVw_suggestedDocs = (RecyclerView) rootView.findViewById(R.id.lstVw_suggestedDocs);
        tvRedirecting = (CustomFontTextView) rootView.findViewById(R.id.tvRedirecting);
        cvIcon = (CardView) rootView.findViewById(R.id.cardVw_icon);
        relLyt_searchFeed = rootView.findViewById(R.id.relLyt_searchFeed);
        relLyt_searchFeed.setOnClickListener(this);
        appbar_changeLocation = rootView.findViewById(R.id.appbar_changeLocation);
        appbar_changeLocation.setOnClickListener(this);
        txtVw_locationName = rootView.findViewById(R.id.txtVw_locationName);

        if (shouldShowLocationSelector)
            appbar_changeLocation.setVisibility(View.VISIBLE);
        else
            appbar_changeLocation.setVisibility(View.GONE);

        progBar_suggestedDoc = (CustomProgressBar) rootView.findViewById(R.id.progBar_suggestedDoc);
        shimmmerAppointmentDoctor = (ShimmerLayout) rootView.findViewById(R.id.shimmer_appointment_doctor);
        shimmmerAppointmentDoctor.setVisibility(View.VISIBLE);
        // The load-more footer is inflated on its own, without a parent; lnrLyt_loading and the
        // "can't find your doctor" link live inside it.
        loadMoreUI = getActivity().getLayoutInflater().inflate(R.layout.load_more_ui, null);
        loadMoreUI.setVisibility(View.GONE);
        txtVw_cant_find_your_doc = (TextView) loadMoreUI.findViewById(R.id.txtVw_cant_find_your_doc);
        lnrLyt_loading = (LinearLayout) loadMoreUI.findViewById(R.id.lnrLyt_loading);
        txtVw_cant_find_your_doc.setOnClickListener(v -> startActivity(new Intent(getActivity(), InviteDocToValderixActivity.class)));

        fabBtn_SortOptions = (FloatingActionButton) rootView.findViewById(R.id.fabBtn_SortOptions);
        fabBtn_SortOptions.setOnClickListener(this);
        fabBtn_SortOptions.setVisibility(View.GONE);
        // The PreCachingLayoutManager is kept in a field because loadDataIntoUI asks it for the
        // first fully visible position.
        mLayoutManager = new PreCachingLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        int spacingInPx = getResources().getDimensionPixelSize(R.dimen.margin_six);
        lstVw_suggestedDocs.addItemDecoration(new RecyclerItemDecoration(spacingInPx));
        lstVw_suggestedDocs.setLayoutManager(mLayoutManager);
        lstVw_suggestedDocs.setItemAnimator(new DefaultItemAnimator());
        // The adapter gets mSuggestedDocs itself, so later changes to that list reach the screen
        // through notifyDataSetChanged.
        mAdapter = new AppointmentDoctorAdapter(getActivity(), isSpeciality, mSuggestedDocs, this, this);
        mAdapter.setBundle(mBundle);
        mAdapter.setCtaListener(this);
        mAdapter.setMediaPlayer(playerView, trackSelector);
        lstVw_suggestedDocs.setAdapter(mAdapter);
        // The database adapter must exist before setLocationInfo, which looks up the patient's
        // sub-account when there is no last search location.
        dbAdapter = new DBAdapter(getActivity());

        // Runs after the arguments were read in onCreate, so a stored last search location
        // overrides the city name, display name and any positive ids that came from the arguments.
        setLocationInfo();

        // The display name is preferred over the plain city name; when both are empty the label
        // shows the "not selected" text.
        try {
            if (!TextUtils.isEmpty(mCityDisplayName)) {
                txtVw_locationName.setVisibility(View.VISIBLE);
                txtVw_locationName.setText(RavenUtils.getFormattedString(mCityDisplayName));
            } else {
                if (!TextUtils.isEmpty(mCityName)) {
                    txtVw_locationName.setVisibility(View.VISIBLE);
                    txtVw_locationName.setText(RavenUtils.getFormattedString(mCityName));
                } else {
                    txtVw_locationName.setText(getString(R.string.not_selected));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On every scroll, measures how much of each visible row lies inside the RecyclerView's
     * on-screen rectangle. Among video banner rows, it keeps the first one above 75% playing and
     * stops all the others. It is added from onResume.
     */
    private void setUpScrollListener() {
        lstVw_suggestedDocs.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // only the first video ad that is more than 75% visible keeps playing
                int iPoseToPlay1stVideo = 0;
                Rect recyclerViewRect;
                int firstVisibleItem = 0, lastVisibleItem = 0, iPercentageToPlay = 75;
                firstVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();

                recyclerViewRect = new Rect();
                LinearLayoutManager layoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
                recyclerView.getGlobalVisibleRect(recyclerViewRect);
                int visiblePercent = 0;
                int count = 0;
                if (firstVisibleItem >= 0 && lastVisibleItem >= 0) {

                    while (firstVisibleItem <= lastVisibleItem) {
                        Rect rect = new Rect();
                        layoutManager.findViewByPosition(firstVisibleItem).getGlobalVisibleRect(rect);
                        int height = layoutManager.findViewByPosition(firstVisibleItem).getHeight();
                        if (height > 0) {
                            if (rect.bottom >= recyclerViewRect.bottom) {
                                // For a row cut off at the bottom, the visible part runs from the
                                // row's top to the list's bottom. For example, list bottom 1000,
                                // row top 800 and height 400 give (1000 − 800) × 100 / 400 = 50%.
                                visiblePercent = (recyclerViewRect.bottom - rect.top) * 100 / height;
                            } else {
                                // Otherwise the visible part is measured from the list's top to
                                // the row's bottom. A row lying wholly inside (top 200, bottom
                                // 600, height 400, list top 0) gives 150, which the cap below
                                // turns into 100.
                                visiblePercent = (rect.bottom - recyclerViewRect.top) * 100 / height;
                            }
                        } else {
                            // A row with zero height counts as fully visible, which also avoids
                            // dividing by zero.
                            visiblePercent = 100;
                        }
                        if (visiblePercent > 100) {
                            visiblePercent = 100;
                        }
                        // Only banner view holders whose bannerType is "video" take part; doctor
                        // rows and other banners are measured but ignored.
                        if (recyclerView.findViewHolderForAdapterPosition(firstVisibleItem) instanceof FeedSwanAddHolder) {
                            FeedSwanAddHolder feedViewHolder = (FeedSwanAddHolder) recyclerView.findViewHolderForAdapterPosition(firstVisibleItem);
                            if (feedViewHolder != null && feedViewHolder.bannerType != null && feedViewHolder.bannerType.equals("video")) {
                                // The first video row above the threshold is remembered; every
                                // later one above it, and every one at or below it, is stopped.
                                if (visiblePercent > iPercentageToPlay) {
                                    count++;
                                    if (count == 1) {
                                        iPoseToPlay1stVideo = firstVisibleItem;
                                    } else {
                                        feedViewHolder.adapter.stopVideo();
                                    }
                                } else {
                                    feedViewHolder.adapter.stopVideo();
                                }
                            }
                        }
                        firstVisibleItem++;
                    }
                }
                // Zero means no video qualified, so a video banner at adapter position 0 is never
                // started by this check.
                if (iPoseToPlay1stVideo > 0) {
                    if (recyclerView.findViewHolderForAdapterPosition(iPoseToPlay1stVideo) instanceof FeedSwanAddHolder) {
                        FeedSwanAddHolder feedViewHolder = (FeedSwanAddHolder) recyclerView.findViewHolderForAdapterPosition(iPoseToPlay1stVideo);
                        if (feedViewHolder != null) {
                            feedViewHolder.adapter.playVideo();
                        }
                    }
                }
            }
        });
    }

    /**
     * Chooses the city for the search. A saved last search location with a non-empty city name
     * wins, and its ids are copied only when positive, so 0 or a negative id keeps the earlier
     * value. Otherwise it uses the city of the sub-account whose id is the stored patient id.
     */
    private void setLocationInfo() {
        AppPreferences.getLastKnownSmallLocationName(getActivity());
        AppPreferences.getLastKnownLatitude(getActivity());
        AppPreferences.getLastKnownLongitude(getActivity());

        LocationInfo lastSearchLocation = AppPreferences.getLastSearchLocation(getActivity());
        if (lastSearchLocation != null && !TextUtils.isEmpty(lastSearchLocation.cityName)) {
            // use the last searched location
            mCityName = lastSearchLocation.cityName;
            mCityDisplayName = lastSearchLocation.cityDisplayName;

            if (lastSearchLocation.cityId > 0)
                mCityID = String.valueOf(lastSearchLocation.cityId);
            if (lastSearchLocation.localityId > 0)
                mLocalityID = String.valueOf(lastSearchLocation.localityId);

        } else {
            // fall back to the city of the current patient's account
            SubAccountSRO primaryPatient = dbAdapter.getSubAccountById(AppPreferences.getPatientID(getActivity()));
            if (primaryPatient != null && !TextUtils.isEmpty(primaryPatient.city)) {
                mCityName = primaryPatient.city;
                if (primaryPatient.cityId > 0) {
                    mCityID = String.valueOf(primaryPatient.cityId);
                }

            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        setUpScrollListener();
        playPlayer();
    }

    @Override
    public void onPause() {
        super.onPause();
        pausePlayer();
    }

    @Override
    public void onDestroyView() {
        // Cancelling the countdown stops it from opening the browser and finishing the activity
        // once the view is gone; the player is released because a new one is built with the next
        // view.
        super.onDestroyView();
        if (countdownTimer != null) countdownTimer.cancel();
        releasePlayer();
    }

    /**
     * Runs the parsing on a background executor and builds local lists there. The shared lists are
     * filled only inside the main-thread post at the end. A null reply or a status code other than
     * 200 leaves the screen as it was.
     */
    private void manageParsedResponse(final DoctorSearchResponse parsedResponse) {
        DefaultExecutorSupplier.getInstance().forBackgroundTasks().execute(() -> {
            if (parsedResponse != null && parsedResponse.getStatus().getCode() == 200) {
                final List<DoctorSearchSRO> suggestedDocs = new ArrayList<>();
                final List<DoctorSearchSRO> sponseredDocs = new ArrayList<>();
                try {
                    if (parsedResponse.getData().getDoctorSearchSROs() != null && parsedResponse.getData().getDoctorSearchSROs().size() > 0) {
                        // A full page (10 doctors, the size requested) suggests more exist; for
                        // example 7 doctors set mLoadMore to false and end paging.
                        mLoadMore = parsedResponse.getData().getDoctorSearchSROs().size() >= 10 ? true : false;
                        for (int i = 0; i < parsedResponse.getData().getDoctorSearchSROs().size(); i++) {
                            DoctorSearchSRO doctorSearchSRO = parsedResponse.getData().getDoctorSearchSROs().get(i);
                            try {
                                // Doctors whose listing type is "SD", in any case, are left out,
                                // while an empty listing type is kept; a row that throws here,
                                // such as one without a profile, is skipped and the loop goes on.
                                if (TextUtils.isEmpty(doctorSearchSRO.getPhxMinUserProfileSRO().getListingType()) ||
                                        !doctorSearchSRO.getPhxMinUserProfileSRO().getListingType().equalsIgnoreCase("SD"))
                                    suggestedDocs.add(doctorSearchSRO);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // Sponsored listings are taken only for the first page, so later pages do not
                    // repeat the header.
                    if (parsedResponse.getData().getListingDoctorSearchSROs() != null && parsedResponse.getData().getListingDoctorSearchSROs().size() > 0 && api_start_count == 0) {
                        sponseredDocs.addAll(parsedResponse.getData().getListingDoctorSearchSROs());
                    }
                    // Facets are replaced only on a fresh search, so paging keeps the filter
                    // options from the first page for the sort/filter screen.
                    if (!isLoadMore) mSearchFacet = parsedResponse.getData().getFacetDTO();

                    //get Sponsor Data
                    if (parsedResponse.getData().getSwanConfiguration() != null && parsedResponse.getData().getSwanConfiguration().size() > 0 && parsedResponse.getData().getDoctorSearchSROs().size() > 0) {
                        fetchSponsoredFromServer(parsedResponse.getData().getSwanConfiguration());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The merge and redraw happen on the main looper because they touch views and the
                // adapter's list. The host activity must implement ResponseListener, or the cast
                // throws when a display location name is present.
                new Handler(Looper.getMainLooper()).post(() -> {
                    mSuggestedDocs.addAll(suggestedDocs);
                    mSponseredDocs.addAll(sponseredDocs);
                    Log.d("RequestX", "calling loadDataIntoUi and list.size = " + mSuggestedDocs.size());
                    loadDataIntoUI();
                    if (getActivity() != null && !TextUtils.isEmpty(parsedResponse.getData().getDisplayLocName())) {
                        ((ResponseListener) getActivity()).onResponseCame(parsedResponse.getData().getDisplayLocName());
                    }
                });
            }
        });
    }

    /**
     * Draws the current lists. The empty state is shown only when both the doctor list and the
     * sponsored list are empty, and its subtitle depends on corpCode. In every other case the sort
     * button appears. It returns at once when the fragment is not visible.
     */
    private void loadDataIntoUI() {
        Log.d("RequestX", "loadDataIntoUi");
        if (!isVisible()) return;
        if (mSuggestedDocs == null || mSuggestedDocs.size() == 0) {
            if (mSponseredDocs == null || mSponseredDocs.size() == 0) {
                lnrLyt_no_data.setVisibility(View.VISIBLE);
                lnrLyt_no_data.setVisibility(View.VISIBLE);
                txtVw_title.setText(getString(R.string.no_doctors_found));
                if (corpCode == null)
                    txtVw_subtitle.setText(getString(R.string.we_are_addings_more_doctors));
                else
                    setDescriptionWithRedirectionText();
                btn_one.setVisibility(View.GONE);
                btn_two.setVisibility(View.GONE);
            } else {
                fabBtn_SortOptions.setVisibility(View.VISIBLE);
                lnrLyt_no_data.setVisibility(View.GONE);
            }
        } else {
            fabBtn_SortOptions.setVisibility(View.VISIBLE);
            lnrLyt_no_data.setVisibility(View.GONE);
        }
        shimmmerAppointmentDoctor.setVisibility(View.GONE);
        lstVw_suggestedDocs.setVisibility(View.VISIBLE);
        lnrLyt_loading.setVisibility(View.GONE);

        // mAdapter is normally set up in setUpUIElements, so a new adapter is built here only when
        // that has not happened.
        if (mAdapter == null) {
            Log.d("RequestX", "setting new adapter");
            mAdapter = new AppointmentDoctorAdapter(getActivity(), isSpeciality, mSuggestedDocs, this, this);
            mAdapter.setBundle(mBundle);
            if (mSponseredDocs != null && mSponseredDocs.size() > 0)
                mAdapter.setSponseredHeader(mSponseredDocs);

            lstVw_suggestedDocs.setAdapter(mAdapter);
        } else {
            // The sponsored header is refreshed before the notify so the adapter counts it in the
            // same redraw.
            if (mSponseredDocs != null && mSponseredDocs.size() > 0) {
                mAdapter.setSponseredHeader(mSponseredDocs);
            }
            mAdapter.setBundle(mBundle);
            Log.d("RequestX", "notifying existing");
            mAdapter.notifyDataSetChanged();
        }
        // Only a fresh search scrolls back to the top, and only when the first row is not already
        // fully visible and the list has items.
        if (!isLoadMore && mLayoutManager.findFirstCompletelyVisibleItemPosition() != 0 && mAdapter.getItemCount() > 0) {
            lstVw_suggestedDocs.smoothScrollToPosition(0);
        }
        // The paging flag ends here, after the redraw that used it.
        isLoadMore = false;
    }

    /**
     * Replaces the empty-state text with a message and a countdown. It hides the title and icon,
     * then ticks once per second for 3 seconds, each tick showing "Redirecting in N sec..." with
     * animated dots.
     */
    private void setDescriptionWithRedirectionText() {
        txtVw_subtitle.setText(("Sorry No doctors found for your search.\nPlease visit our enquiry page for more details."));

        dotSpan = new DotSpan();
        txtVw_title.setVisibility(View.GONE);
        cvIcon.setVisibility(View.GONE);
        countdownTimer = new CountDownTimer(3000, 1000) {
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 2500 ms left shows 2; anything under 1000 ms
                // counts as 0, which cancels the timer and calls onFinish right away, because a
                // cancelled timer does not call onFinish by itself.
                int time = (int) (millisUntilFinished / 1000);
                Log.d("RequestX", "time is " + millisUntilFinished);
                if ((time) == 0) {
                    cancel();
                    onFinish();
                    return;
                }
                String message = "Redirecting in " + time + " sec...";
                spannableString = new SpannableString(message);
                startIndex = 0;
                endIndex = message.length();

                // The message always ends with "...", so the last three characters are the ones
                // the DotSpan redraws as one to three dots.
                spannableString.setSpan(dotSpan, endIndex - 3, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvRedirecting.setText(spannableString);
                tvRedirecting.setVisibility(View.VISIBLE);
            }

            // Opens the fixed redirect page in the in-app browser and finishes the host activity
            // if the fragment is still attached; the intent is built with mContext, captured in
            // onCreate.
            public void onFinish() {
                Intent intent = new Intent(mContext, BrowserWebViewActivity.class);
                intent.putExtra("url", noDataRedirectionUrl);
                startActivity(intent);
                if (getActivity() != null)
                    getActivity().finish();
            }
        }.start();

    }

    /**
     * Must be implemented by the host activity; manageParsedResponse calls it with the location
     * name the server returns for display.
     */
    public interface ResponseListener {
        void onResponseCame(String cityName);
    }

    /**
     * Facets from the latest fresh search, passed to the filter screen by the sort button.
     */
    SearchFacet mSearchFacet;
    private PreCachingLayoutManager mLayoutManager;
    String mSpecialityName = "";
    String mPromoCode = "";
    /**
     * Source and type values for the analytics map; localyticsMap collects the attributes sent in
     * onStop.
     */
    String mSourceForLocalytics = "Prime";
    ArrayMap<String, String> localyticsMap = new ArrayMap<>();
    /**
     * Sent to the location screen as "qSource"; fetchSponsoredFromServer replaces it with "MA-"
     * plus the first configuration's page type.
     */
    String source = "MA-SSD";
    /**
     * Sort order sent with every request; refreshUI resets it to "BMS" and the filter screen's
     * result can change it.
     */
    String mSortBy = "BMS";

    /**
     * 10001 comes from the location search and 1002 from the filter screen, both started by this
     * fragment.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // A location result goes through onSearchResultCame, which ends in refreshUI and so also
        // clears the facet filter and sort. A filter result keeps its new sort and facets and
        // restarts the search directly. Results other than RESULT_OK are ignored.
        switch (requestCode) {
            case 10001:
                if (resultCode == Activity.RESULT_OK) {
                    onSearchResultCame(intent.getExtras());
                }
                break;
            case 1002:
                if (resultCode == Activity.RESULT_OK) {
                    onFilterFacetResultCame(intent.getExtras());
                    initAPI();
                }
                break;
        }
    }

    /**
     * Updates only the fields whose keys the location screen returned and shows the new place
     * name, rejecting values that contain "null". It then hands the same bundle to refreshUI,
     * which reads the remaining keys such as cityId and localityId and restarts the search.
     */
    private void onSearchResultCame(Bundle bundle) {
        if (bundle != null) {

            if (bundle.containsKey("ppc")) {
                ppc = bundle.getString("ppc");
            }
            if (bundle.containsKey("cityName")) {
                mCityName = bundle.getString("cityName");
            }

            if (bundle.containsKey("city_display_name")) {
                mCityDisplayName = bundle.getString("city_display_name");
            }
            if (bundle.containsKey("latitude")) {
                mLatitude = bundle.getString("latitude");
            }
            if (bundle.containsKey("longitude")) {
                mLongitude = bundle.getString("longitude");
            }

            try {
                if (!TextUtils.isEmpty(mCityDisplayName) && !mCityDisplayName.contains("null")) {
                    txtVw_locationName.setVisibility(View.VISIBLE);
                    txtVw_locationName.setText(mCityDisplayName);

                } else {
                    if (!TextUtils.isEmpty(mCityName) && !mCityName.contains("null")) {
                        txtVw_locationName.setVisibility(View.VISIBLE);
                        txtVw_locationName.setText(mCityName);

                    } else {
                        txtVw_locationName.setText(getString(R.string.not_selected));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            refreshUI(bundle);
        }
    }

    /**
     * Applies only ppc, sort order and the facet string "ff"; the caller restarts the search
     * afterwards.
     */
    private void onFilterFacetResultCame(Bundle bundle) {
        if (bundle != null) {
            if (bundle.containsKey("ppc")) {
                ppc = bundle.getString("ppc");
            }
            if (bundle.containsKey("sortBy")) {
                mSortBy = bundle.getString("sortBy");
            }
            if (bundle.containsKey("ff")) {
                mFacetString = bundle.getString("ff");
            }
        }
    }

    @Override
    public void onClick(View viewClicked) {
        switch (viewClicked.getId()) {
            // The location bar and the search feed card both open the location search for result
            // 10001, which onActivityResult handles.
            case R.id.appbar_changeLocation:
            case R.id.relLyt_searchFeed:
                Intent intentLocationSearchActivity = new Intent(getActivity(), SearchLocationActivity.class);
                intentLocationSearchActivity.putExtras(mBundle);
                intentLocationSearchActivity.putExtra("extra_source_for_localytics",
                        mSourceForLocalytics);
                intentLocationSearchActivity.putExtra("qSource", source);
                intentLocationSearchActivity.putExtra("extra_question_type", "Prime");
                intentLocationSearchActivity.putExtra("isActivityStartedForResult", true);
                intentLocationSearchActivity.putExtra("showLocationSearchOnly", true);
                intentLocationSearchActivity.putExtra("isDocIndependentLocationSearch", false);
                if (!TextUtils.isEmpty(mSearchcategory))
                    intentLocationSearchActivity.putExtra("search_category",
                            mSearchcategory);
                if (ppc != null)
                    intentLocationSearchActivity.putExtra("ppc", ppc);
                if (corpCode != null)
                    intentLocationSearchActivity.putExtra("corpCode", corpCode);
                startActivityForResult(intentLocationSearchActivity, 10001);
                break;
            case R.id.relLyt_search:
                Intent intentSearchActivity = new Intent(getActivity(), NewSearchActivity.class);
                intentSearchActivity.putExtras(mBundle);
                intentSearchActivity.putExtra("extra_source_for_localytics",
                        mSourceForLocalytics);
                intentSearchActivity.putExtra("qSource", source);
                intentSearchActivity.putExtra("extra_question_type", "Prime");
                intentSearchActivity.putExtra("isActivityStartedForResult", true);
                intentSearchActivity.putExtra("showLocationSearchOnly", true);
                if (ppc != null)
                    intentSearchActivity.putExtra("ppc", ppc);

                if (corpCode != null)
                    intentSearchActivity.putExtra("corpCode", corpCode);
                // This request is started on the activity, so its result reaches the activity's
                // onActivityResult rather than this fragment's.
                getActivity().startActivityForResult(intentSearchActivity, 10002);
                break;
            // The filter screen gets the facets from the last fresh search and the current sort;
            // its result comes back as request 1002.
            case R.id.fabBtn_SortOptions:
                AnalyticsManager.sendLocalyticsEvent(getContext(), "Doctor Filter Tapped");
                Intent intentFacetSearchActivity = new Intent(getActivity(), SearchFilterActivity.class);
                intentFacetSearchActivity.putExtras(mBundle);
                intentFacetSearchActivity.putExtra("extra_search_facet_obj", mSearchFacet);
                intentFacetSearchActivity.putExtra("sortBy", mSortBy);
                intentFacetSearchActivity.putExtra(PhxConstants.EXTRA_SPECIALITY_NAME, mSpecialityName);
                if (ppc != null)
                    intentFacetSearchActivity.putExtra("ppc", ppc);
                if (corpCode != null)
                    intentFacetSearchActivity.putExtra("corpCode", corpCode);
                startActivityForResult(intentFacetSearchActivity, 1002);
                break;
            case R.id.txtVw_cant_find_your_doc:
                startActivity(new Intent(getActivity(), InviteDocToValderixActivity.class));
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        isFragmentVisibleToUser = isVisibleToUser;
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser)
            ValderixLogger.d("Prime Doctors List Launch");
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            int count = 0;
            if (mSuggestedDocs != null && mSuggestedDocs.size() > 0) {
                count = mSuggestedDocs.size();
            }
            if (mSponseredDocs != null && mSponseredDocs.size() > 0) {
                count = count + mSponseredDocs.size();
            }
            if (count > 0) {
                localyticsMap.put("Result", String.valueOf(count));
            } else {
                localyticsMap.put("Result", String.valueOf(-1));
            }
            int callCount = 0;
            for (DoctorSearchSRO doctorSearchSRO : mSuggestedDocs) {
                if (doctorSearchSRO.getPhxMinUserProfileSRO().getIsCallAllowed()) {
                    callCount++;
                }
            }
            localyticsMap.put("Call Displayed Count", String.valueOf(callCount));
            localyticsMap.put("Specialty", mSpecialityName);
            ValderixLogger.d("Doctors Localytics Map", localyticsMap.toString());
            if (Utils.checkIfTreatmentSearch(mSearchcategory)) // | Search Viewed (treatment result) - user did a treatment search, it has the search term and the number of results displayed.
            {
                localyticsMap.put("Searched Keyword", mSpecialityName);
                AnalyticsManager.sendLocalyticsEvent(getContext(), localyticsMap, "Treatment Results Viewed");
            } else { // | Choose a Doctor Viewed - the list of doctors is seen - this event has the number of doctors and the number of call button displayed on screen
                AnalyticsManager.sendLocalyticsEvent(getContext(), localyticsMap, "Choose a Doctor Viewed");
            }
        } catch (Exception e) {
        }
    }

    /**
     * Builds the query for the current page. A string field is sent only when it is non-empty and
     * not the text "null", and cityId is also left out when it is "-1". The request's generation
     * is captured before sending so stale replies can be spotted.
     */
    void fetchDoctors() {

        Map<String, String> param = new ArrayMap<>();

        if (!TextUtils.isEmpty(mCityName) && !mCityName.equalsIgnoreCase("null"))
            param.put("cityName", mCityName);
        if (!TextUtils.isEmpty(mCityID) && !mCityID.equalsIgnoreCase("null") && !mCityID.equalsIgnoreCase("-1"))
            param.put("cityId", mCityID);
        if (!TextUtils.isEmpty(mLocalityID) && !mLocalityID.equalsIgnoreCase("null"))
            param.put("localityId", mLocalityID);
        if (!TextUtils.isEmpty(mLocalityName) && !mLocalityName.equalsIgnoreCase("null"))
            param.put("near", mLocalityName);
        if (!TextUtils.isEmpty(mLongitude) && !mLongitude.equalsIgnoreCase("null")) {
            param.put("longitude", mLongitude);

            // When a longitude is present, the city name is replaced by the last known small
            // location name from preferences. For example, a selected city plus coordinates sends
            // the stored location name, not the selected one.
            param.put("cityName", AppPreferences.getLastKnownSmallLocationName(getActivity()));

        }
        if (!TextUtils.isEmpty(mLatitude) && !mLatitude.equalsIgnoreCase("null"))
            param.put("latitude", mLatitude);


        // A facet string turns on both "ff" and "ffR", the second always with the value "true".
        if (!TextUtils.isEmpty(mFacetString)) {
            param.put("ff", mFacetString);
            param.put("ffR", "true");
        }

        param.put("sortBy", mSortBy);
        param.put("start", String.valueOf(api_start_count));
        param.put("noOfResults", String.valueOf(10));

        if (!TextUtils.isEmpty(mSpecialityName) && !mSpecialityName.equalsIgnoreCase("null")) {
            param.put("find", mSpecialityName);
        } else {
            // "find" is always sent, as an empty string when there is no speciality.
            param.put("find", "");
        }
        if (ppc != null)
            param.put("ppc", ppc);

        final int generation = mRequestGeneration;
        Valderix.getLoganConverterApiService().getOfflineAppointmentDoctor(param).enqueue(new Callback<DoctorSearchResponse>() {
            @Override
            public void onResponse(Call<DoctorSearchResponse> call, Response<DoctorSearchResponse> response) {
                // A newer fresh search has raised the generation, so this reply belongs to an old
                // search and must not touch the lists.
                if (generation != mRequestGeneration)
                    return;
                try {
                    if (response.isSuccessful()) manageParsedResponse(response.body());
                    else onFailure(call, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<DoctorSearchResponse> call, Throwable t) {
                if (generation != mRequestGeneration)
                    return;
                // Undoes the offset step from onLoadMore and re-arms paging. For example, an
                // offset moved from 10 to 20 goes back to 10, so the next scroll retries the same
                // page.
                if (isLoadMore) {
                    api_start_count = api_start_count - 10;
                    isLoadMore = false;
                    mLoadMore = true;
                }
                // The shimmer and the footer spinner are hidden so the screen does not stay in its
                // loading state.
                if (shimmmerAppointmentDoctor != null) {
                    shimmmerAppointmentDoctor.setVisibility(View.GONE);
                    lnrLyt_loading.setVisibility(View.GONE);
                }
            }
        });

    }

    @Override
    public void onLoadMore() {
        if (mLoadMore) {
            if (RavenUtils.isConnected(getActivity())) {
                mLoadMore = false;
                isLoadMore = true;
                loadMoreUI.setVisibility(View.VISIBLE);
                lnrLyt_loading.setVisibility(View.VISIBLE);
                api_start_count = api_start_count + 10;
                fetchDoctors();
            }
        }
    }

    @Override
    public void bookAppointment(MinDoctorProfileSRO minUserProfileSRO) {
        Intent i = getBookAptIntent(minUserProfileSRO);
        startActivity(i);
    }

    /**
     * Builds the booking intent shared by the book and call actions. The clinic code is added only
     * for a doctor with exactly one clinic. "isSponsored" is true when the listing type is
     * non-empty and not "null". The fee is the currency symbol joined to the range, so "$" and
     * "500-800" give "$500-800".
     */
    private Intent getBookAptIntent(MinDoctorProfileSRO minUserProfileSRO) {
        Intent i = new Intent(getActivity(), BookAppointmentActivity.class);
        if (minUserProfileSRO.getClinicCount() == 1) {
            i.putExtra("clinicUclmCode",
                    minUserProfileSRO.getUclmCode());
        }

        if (!TextUtils.isEmpty(minUserProfileSRO.getListingType()) && !minUserProfileSRO.getListingType().equalsIgnoreCase("null")) {
            i.putExtra("isSponsored", true);
        } else {
            i.putExtra("isSponsored", false);
        }

        i.putExtra("extra_source_for_localytics",
                mSourceForLocalytics);
        i.putExtra("isOnline", minUserProfileSRO.isOnline());
        i.putExtra("userProfile", minUserProfileSRO);
        i.putExtra("qSource", "MA-SRP");
        i.putExtra("from", "Search Results");
        i.putExtra("appointmentFees",
                RavenUtils.getCurrencySymbol(minUserProfileSRO.getCurrencyType(), getActivity()) + minUserProfileSRO.getCRange());
        if (corpCode != null)
            i.putExtra("corpCode", corpCode);
        return i;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        AppointmentDoctorsFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void callTapped(MinDoctorProfileSRO minDoctorProfileSRO) {
        Intent i = getBookAptIntent(minDoctorProfileSRO);
        i.putExtra("book_apt_from", "book_apt_from_call_doctor");
        i.putExtra("book_appointement_via", "book_apt_via_call");
        i.putExtra("extra_source_for_localytics", "SRP");
        i.putExtra("qSource", "CD-SRP");
        startActivity(i);
    }

    /**
     * Opens the app's settings screen with a message about allowing calls, for when the permission
     * can no longer be requested.
     */
    void onCameraNeverAskAgain() {
        RavenUtils.openAppSettingsScreen(getContext(), getString(R.string.to_make_a_call_allow_valderix));
    }

    /**
     * Turns the "Change Location Tapped" attribute, set to "No" in onCreate, into "YES" for the
     * event sent in onStop.
     */
    public void trackChangeLocation() {
        localyticsMap.put("Change Location Tapped", "YES");
    }

    AppointmentDoctorAdapter.GenericTreatmentEnquiryListener treatmentActionListner;

    public void setTreatmentActionListener(AppointmentDoctorAdapter.GenericTreatmentEnquiryListener treatmentActionListner) {
        this.treatmentActionListner = treatmentActionListner;
    }

    /**
     * Requests sponsored content for the swan configurations. Each configuration becomes indexed
     * "spcDTO[i]" parameters, while the single "pageType" key is overwritten on each pass, so the
     * last configuration's page type is sent. "source" is built from the first configuration. For
     * example, page types A then B send pageType B and source "MA-A".
     */
    private void fetchSponsoredFromServer(List<SwanConfiguration> swanConfiguration) {
        Map<String, String> params = new ArrayMap<>();
        int index = 0;
        for (SwanConfiguration swanConfig : swanConfiguration) {
            params.put("spcDTO[" + index + "].posNums", swanConfig.posNums);
            params.put("spcDTO[" + index + "].posType", swanConfig.posType);
            params.put("spcDTO[" + index + "].pageType", swanConfig.pageType);
            params.put("pageType", swanConfig.pageType);
            index++;
        }
        if (swanConfiguration.size() > 0) {
            source = "MA-" + swanConfiguration.get(0).pageType;
            params.put("source", source);
        }

        if (mSpecialityName != null && !TextUtils.isEmpty(mSpecialityName) && !mSpecialityName.equalsIgnoreCase("null"))
            params.put("keywords[0]", mSpecialityName);
        if (!TextUtils.isEmpty(mCityID) && !mCityID.equalsIgnoreCase("null") && !mCityID.equalsIgnoreCase("-1"))
            params.put("cityIds", mCityID);
        Valderix.getLoganConverterApiService().getV3SponsoredContent(params).enqueue(new Callback<AdContentResponse>() {
            @Override
            public void onResponse(Call<AdContentResponse> call, Response<AdContentResponse> response) {
                try {
                    if (response.isSuccessful()) {
                        // Only a 200 status with at least one ad content changes the list; any
                        // other reply, and a failed call, leaves the list without banners.
                        if (response.body() != null && response.body().getStatus().getCode() == 200) {
                            if (response.body().adContents != null && !response.body().adContents.isEmpty()) {
                                // adCount holds the banners inserted for earlier pages, so they
                                // push later doctor positions down.
                                int addedBanners = 0;
                                for (SponsoredContent sponsoredContent : response.body().adContents) {
                                    // An impression pixel is hit for every content that carries
                                    // "IMPR" pixels, banner or not, while the fragment is
                                    // attached.
                                    if (getContext() != null && sponsoredContent.getExtPixels() != null &&
                                            sponsoredContent.getExtPixels().getIMPR() != null && !sponsoredContent.getExtPixels().getIMPR().isEmpty())
                                        Utils.hitPixelAPI(sponsoredContent.getExtPixels().getIMPR(), sponsoredContent, "IMPR", getContext());
                                    if ("Banner".equalsIgnoreCase(sponsoredContent.getPosType())) {
                                        if (mSuggestedDocs != null) {
                                            DoctorSearchSRO sponseredBanner = new DoctorSearchSRO();
                                            sponseredBanner.sponsoredContent = sponsoredContent;
                                            sponseredBanner.type = "BN";
                                            // Each banner's page-relative position is shifted by
                                            // the page offset plus the banners counted so far. For
                                            // example, on the page starting at 10, with adCount 1
                                            // from the first page, position 2 lands at index 13.
                                            // An index at or past the list end appends instead.
                                            if (mSuggestedDocs.size() > (sponsoredContent.getPosition() + api_start_count + adCount)) {
                                                mSuggestedDocs.add((sponsoredContent.getPosition() + api_start_count + adCount), sponseredBanner);

                                            } else {
                                                mSuggestedDocs.add(sponseredBanner);

                                            }
                                            addedBanners++;
                                        }
                                    }
                                }
                                // The count is raised after the loop, so banners in one response
                                // do not shift each other; only later pages see them.
                                adCount += addedBanners;
                                if (getActivity() != null && lnrLyt_no_data != null) {
                                    lnrLyt_no_data.setVisibility(View.GONE);
                                }
                                // The no-data panel is hidden because banner rows alone now fill
                                // the list.
                                mAdapter.notifyDataSetChanged();
                            }
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<AdContentResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Replaces the spanned "..." with one to three dots that cycle. The constructor starts its own
     * 15 second timer that ticks every 200 ms, moving the count through 1, 2, 3, 1 and
     * invalidating the label so the span is measured and drawn again.
     */
    private class DotSpan extends ReplacementSpan {

        private int dots = 1;

        public DotSpan() {

            new CountDownTimer(3 * 5000, 200) {
                public void onTick(long millisUntilFinished) {
                    dots++;
                    if (dots > 3) {
                        dots = 1;
                    }
                    Log.d("RequestX", "dot = " + dots);
                    tvRedirecting.invalidate();
                }

                public void onFinish() {
                }
            }.start();
        }


        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            // The cast applies to the dot width before the multiply; a dot 7.6 px wide gives 7 × 3
            // = 21 px for three dots.
            return (int) paint.measureText(".", 0, 1) * dots;
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            // Draws the current number of dots in the red colour resource on the text baseline,
            // moving right by one dot width after each.
            paint.setColor(getResources().getColor(R.color.valderix_red));
            float textSize = paint.measureText(".", 0, 1);
            for (int i = 0; i < dots; i++) {
                canvas.drawText(".", x, y, paint);
                x += textSize;
            }
        }

    }

    @Override
    public void onItemClick(int position, View clickedView) {
        AppointmentDoctorSwanModel model = null;
        if (mSponseredDocs != null && mSponseredDocs.size() > 0) {
            if (position > 0) {
                model = mSuggestedDocs.get(position - 1);
            }
        } else {
            model = mSuggestedDocs.get(position);
        }

        if (model != null && model.sponsoredContent != null && model.sponsoredContent.getDeepLink() != null) {
            String deepLink = model.sponsoredContent.getDeepLink();
            if (Utils.isConversionOrEngageApi(deepLink)) {
                if (model.sponsoredContent.pageType != null)
                    Utils.hitDynamicAPI(getActivity(), deepLink, null,
                            "MA-" + model.sponsoredContent.pageType);
                else Utils.hitDynamicAPI(getActivity(), deepLink, null, null);


            } else if (model != null && model.sponsoredContent.getDeepLink() != null) {
                if (deepLink.contains("/url/"))
                    deepLink = DeepLinksUtil.mayBeAddAutoLoginUrl(getActivity(), deepLink);
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink));
                intent.putExtra(WebViewActivity.EXTRA_HIDE_ACTION_BAR_ON_TOUCH, false);
                intent.putExtra("title", model.sponsoredContent.getTitle());
                startActivity(intent);

            }
        }
    }


}
