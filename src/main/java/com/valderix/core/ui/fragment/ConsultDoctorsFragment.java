/*
 * Shows a paged list of doctors from the prepaid-doctors endpoint, with sponsored doctor groups,
 * an optional intro card and banner or video ads inserted into one adapter. onCreate reads the
 * arguments into filter and analytics fields and builds a looping video player; onCreateView binds
 * views, creates the adapter with that player and subscribes to connectivity changes. Each
 * reconnect or refreshUI clears the lists, resets the offset to 0, raises mRequestGeneration and
 * fetches again, and responses carrying an older generation are dropped. onLoadMore advances the
 * offset by 10 per page. A scroll listener lets at most one visible video play at a time.
 */
package com.valderix.core.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.valderix.core.Valderix;
import com.valderix.core.apiResponse.AdContentResponse;
import com.valderix.core.apiResponse.ConsultOnlineDoctorsResponse;
import com.valderix.core.data.response.consultDoctor.BaseConsultDoctorModel;
import com.valderix.core.data.response.consultDoctor.ConsultDoctorNuxModel;
import com.valderix.core.data.response.consultDoctor.ConsultOnlineDoctorModel;
import com.valderix.core.data.response.consultDoctor.SponsoredDoctorModel;
import com.valderix.core.data.response.consultDoctor.SwanAddModel;
import com.valderix.core.data.response.home.SwanConfiguration;
import com.valderix.core.object.SponsoredContent;
import com.valderix.core.ui.activity.RedeemCoupounActivity;
import com.valderix.core.ui.adapter.ConsultDoctorsAdapter;
import com.valderix.core.ui.dialog.KnowMoreDialog;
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
 * Acts as its own click listener for the help and invite views, as the list's load-more callback
 * and as the adapter's item-click listener, so all three routes run through the methods below.
 */
public class ConsultDoctorsFragment extends Hilt_ConsultDoctorsFragment implements View.OnClickListener, LoadMoreCallbacks, OnItemClickListener {
    PreCachingLayoutManager mLayoutManager;
    /**
     * Result offset sent as "start"; it moves in steps of 10 to match the maxResults of 10 sent
     * with every request, so page n starts at 10 * n.
     */
    int api_start_count = 0;
    String mSpecialityName = "";
    String mPromoCode = "";
    /**
     * Analytics source used when the arguments carry none; onCreate copies it into localyticsMap
     * only if getDataFromBundle has not already set "Source" to "DeepLink".
     */
    String mSourceForLocalytics = "Prime";
    /**
     * Collects analytics attributes over the fragment's life; refreshUI changes Source to
     * "Filter", and onStop adds Result and Specialty before sending the whole map.
     */
    ArrayMap<String, String> localyticsMap = new ArrayMap<String, String>();
    /**
     * Request source tag; it can come from the "qSource" argument, and getSwanAdd overwrites it
     * with "MA-" plus the first ad configuration's page type.
     */
    String source = "MA-SSD";
    ImageView imgVw;
    View rootView;
    RecyclerView lstVw_suggestedDocs;
    CustomProgressBar progBar_suggestedDoc;
    LinearLayout lnrLyt_no_data;
    ShimmerLayout shimmerConsultDoctor;
    TextView txtVw_cantFindDoc;
    CustomFontTextView txtVw_title, txtVw_subtitle, txtVw_help;
    Button btn_one, btn_two;
    boolean isResultCame = false;
    Context mContext;
    private boolean isSpeciality;
    /**
     * The list handed to the adapter; refreshUI and the reconnect observer clear it, and onStop
     * reports its size as the Result attribute.
     */
    ArrayList<MinDoctorProfileSRO> mSuggestedDocs = new ArrayList<>();
    ArrayList<MinDoctorProfileSRO> mSponseredDocs = new ArrayList<>();
    ArrayList<MinDoctorProfileSRO> mSponseredDocsFooter = new ArrayList<>();
    ConsultDoctorsAdapter mAdapter;
    /**
     * Set by pausePlayer to whether the player was meant to be playing, so playPlayer resumes
     * playback only for a video that was playing at pause time.
     */
    private boolean isMediaPlaying = false;
    Bundle mBundle;
    /**
     * One player shared with the adapter for every video ad; releasePlayer sets it to null in
     * onDestroyView, and onCreateView builds a new one when it finds null.
     */
    private SimpleExoPlayer playerView;
    private DefaultTrackSelector trackSelector;
    private String corpCode = null;
    private String mCityName;
    /**
     * True when the last page held at least 10 main-listing entries; onLoadMore clears it before
     * requesting, and a failed next page sets it back to true.
     */
    boolean mLoadMore;
    private boolean isLoadMore;
    /** Raised by refreshUI and on reconnect so that responses to earlier requests are ignored. */
    private int mRequestGeneration;

    /**
     * Sends the launch event and triggers an in-app message each time the fragment becomes visible
     * to the user, not only the first time.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            ValderixLogger.d("Prime Doctors List Launch");
            AnalyticsManager.triggerInAppMessage("Prime Doctors List Launch");
        }
    }

    /**
     * The player is built here, before mContext is assigned, so it uses getActivity directly.
     * getDataFromBundle runs before the default Source is written, and the containsKey check keeps
     * a "DeepLink" value it set; without a deep link, Source becomes mSourceForLocalytics, which
     * may itself come from the arguments.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        initializePlayer();
        mContext = getActivity();
        getDataFromBundle(getArguments());
        if (!localyticsMap.containsKey("Source")) {
            localyticsMap.put("Source", mSourceForLocalytics);
        }
        localyticsMap.put("Type", "SSD");
    }

    /**
     * Needs an attached activity, because the deep-link marker is read from the activity's intent
     * and not from the arguments. It keeps a reference to the arguments bundle in mBundle;
     * onCreateView and the adapter then see the flags written into it. Keys that are absent leave
     * the field defaults in place.
     */
    private void getDataFromBundle(Bundle args) {
        if (getActivity().getIntent().getExtras() != null && getActivity().getIntent().getExtras().containsKey("extra_is_deeplink")) {
            localyticsMap.put("Source", "DeepLink");
        }
        if (args != null) {
            mBundle = args;
            if (mBundle.containsKey(PhxConstants.EXTRA_SPECIALITY_NAME)) {
                mSpecialityName = mBundle.getString(PhxConstants.EXTRA_SPECIALITY_NAME);
            }
            if (mBundle.containsKey("extra_source_for_localytics")) {
                mSourceForLocalytics = mBundle.getString("extra_source_for_localytics");
            }
            if (mBundle.containsKey("qSource")) {
                source = mBundle.getString("qSource");
            }
            if (mBundle.containsKey(RedeemCoupounActivity.EXTRA_PROMO_CODE)) {
                mPromoCode = mBundle.getString(RedeemCoupounActivity.EXTRA_PROMO_CODE);
            }
            if (getArguments().containsKey(RavenUtils.EXTRA_IS_SPECIALITY)) {
                isSpeciality = getArguments().getBoolean(RavenUtils.EXTRA_IS_SPECIALITY);
            }
            if (mBundle.containsKey("cityName")) {
                mCityName = mBundle.getString("cityName");
            }

            if (mBundle.containsKey("corpCode")) {
                corpCode = mBundle.getString("corpCode");
                Log.e("Home", "corpCode in ConsultDoctorsFragment = " + corpCode);
            }
            // Doctor cards are marked clickable only when no corporate code is stored in
            // preferences; an empty or missing code gives true.
            mBundle.putBoolean("isDoctorCardClickable", TextUtils.isEmpty(AppPreferences.getCorpCode(getActivity())));
            Log.d("RequestX", "isDoc = " + mBundle.getBoolean("isDoctorCardClickable") + " " + AppPreferences.getCorpCode(getActivity()));
        }
    }

    /**
     * Applies a new filter. A speciality or city that is not in args keeps its previous value, and
     * Specialty is always written to the analytics map. When offline no request is sent here and
     * the reconnect observer loads later. Any exception, including a null args or a call made
     * before onCreateView has bound the views, is caught and ignored.
     */
    public void refreshUI(Bundle args) {
        try {
            localyticsMap.put("Source", "Filter");
            if (args.containsKey(PhxConstants.EXTRA_SPECIALITY_NAME)) {
                mSpecialityName = args.getString(PhxConstants.EXTRA_SPECIALITY_NAME);
            }
            if (args.containsKey("cityName")) {
                mCityName = args.getString("cityName");
            }
            localyticsMap.put("Specialty", mSpecialityName);
            api_start_count = 0;
            // Raising the generation before the new request makes callbacks from any request still
            // in flight drop their results.
            mRequestGeneration++;
            lnrLyt_no_data.setVisibility(View.GONE);
            lstVw_suggestedDocs.setVisibility(View.INVISIBLE);
            shimmerConsultDoctor.setVisibility(View.VISIBLE);
            mSuggestedDocs.clear();
            mSponseredDocs.clear();
            mSponseredDocsFooter.clear();
            if (RavenUtils.isConnected(getActivity())) {
                fetchPrepaidDoctors();
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * setUpUIElements has to run first, because the calls after it use the views it binds. No
     * fetch starts here; the list loads when the connectivity observer registered at the end
     * receives a connected value, or when refreshUI is called.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_consult_doctors, container, false);
        setUpUIElements();
        shimmerConsultDoctor.setVisibility(View.VISIBLE);
        mLayoutManager = new PreCachingLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lstVw_suggestedDocs.setLayoutManager(mLayoutManager);
        int itemMargin = getResources().getDimensionPixelSize(R.dimen.margin_six);
        lstVw_suggestedDocs.addItemDecoration(new RecyclerItemDecoration(itemMargin));
        // Writes a fragment-type value of 0 into the shared arguments bundle, which is also handed
        // to the adapter below.
        mBundle.putInt("searchResult_fragmentTye", 0);
        // The player is released in onDestroyView, so a recreated view needs a new one
        if (playerView == null) {
            initializePlayer();
        }
        // The adapter gets the same mSuggestedDocs list that refreshUI and the reconnect observer
        // clear, and this fragment as its item-click listener.
        mAdapter = new ConsultDoctorsAdapter(getActivity(),isSpeciality, mBundle, mSuggestedDocs, this);
        mAdapter.setMediaPlayer(playerView, trackSelector);
        lstVw_suggestedDocs.setAdapter(mAdapter);
        setNetworkListener();
        return rootView;
    }

    /**
     * The observer is tied to the view lifecycle, so it stops with the view and a recreated view
     * registers a new one. On every connected value it empties all three lists, tells the adapter,
     * resets the offset and raises the generation before fetching, so a reconnect always reloads
     * from the first page.
     */
    private void setNetworkListener() {
        Valderix.getConnectionLiveData().observe(getViewLifecycleOwner(), isConnected -> {
            if (isConnected) {
                mSuggestedDocs.clear();
                mSponseredDocs.clear();
                mSponseredDocsFooter.clear();
                mAdapter.notifyDataSetChanged();
                api_start_count = 0;
                mRequestGeneration++;
                fetchPrepaidDoctors();
            }
        });
    }

    /**
     * Binds every view the fragment uses, registers this fragment as click listener for the help
     * and invite texts, and starts the push-up entry animation on the list.
     */
    private void setUpUIElements() {
        txtVw_help                  = (CustomFontTextView)rootView.findViewById(R.id.txtVw_help);
        lnrLyt_no_data              = (LinearLayout) rootView.findViewById(R.id.lnrLyt_no_data);
        txtVw_title                 = (CustomFontTextView) rootView.findViewById(R.id.txtVw_title);
        txtVw_subtitle              = (CustomFontTextView) rootView.findViewById(R.id.txtVw_subtitle);
        imgVw                       = (ImageView) rootView.findViewById(R.id.imgVw);
        btn_one                     = (Button) rootView.findViewById(R.id.btn_one);
        btn_two                     = (Button) rootView.findViewById(R.id.btn_two);
        txtVw_cantFindDoc           = (TextView) rootView.findViewById(R.id.txtVw_cant_find_your_doc);
        lstVw_suggestedDocs         = (RecyclerView) rootView.findViewById(R.id.lstVw_suggestedDocs);
        progBar_suggestedDoc        = (CustomProgressBar)rootView.findViewById(R.id.progBar_suggestedDoc);
        shimmerConsultDoctor        = (ShimmerLayout) rootView.findViewById(R.id.shimmer_consult_doctor);
        txtVw_cantFindDoc.setOnClickListener(this);
        txtVw_help.setOnClickListener(this);
        Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.push_up_in);
        lstVw_suggestedDocs.startAnimation(anim);
    }

    /**
     * Video tracks are chosen adaptively using a bandwidth meter, and REPEAT_MODE_ONE loops the
     * current video for as long as it plays.
     */
    private void initializePlayer() {
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory(bandwidthMeter);
        trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
        playerView = ExoPlayerFactory.newSimpleInstance(getActivity(), trackSelector);
        playerView.setRepeatMode(Player.REPEAT_MODE_ONE);
    }

    /**
     * Both fields are set to null even when no player existed, so onCreateView can rebuild them by
     * checking the player for null.
     */
    private void releasePlayer() {
        if (playerView != null) {
            playerView.release();
        }
        playerView = null;
        trackSelector = null;
    }

    /**
     * Saves playWhenReady before clearing it, so a video the user had not started stays paused
     * after onResume.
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
     * onResume calls this, so it runs every time the fragment resumes. For each visible item it
     * works out what percentage of the item's height lies inside the list's on-screen rectangle,
     * then decides which video ads may play.
     */
    private void setUpScrollListener() {
        lstVw_suggestedDocs.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Rect rect;
                int actuallyVisibleViewHeight = 0;
                int percentFirst;
                int mPosition = 0, videoCount = 0, firstVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition(), endVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                rect = new Rect();
                LinearLayoutManager mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                recyclerView.getGlobalVisibleRect(rect);
                if (firstVisibleItem >= 0 && endVisibleItem >= 0) {
                    for (int i = firstVisibleItem; i <= endVisibleItem; i++) {
                        Rect itemRect = new Rect();
                        mLayoutManager.findViewByPosition(i).getGlobalVisibleRect(itemRect);
                        int totalHeight = mLayoutManager.findViewByPosition(i).getHeight();
                        percentFirst = 100;
                        if (totalHeight > 0) {
                            // An item reaching the list's bottom edge counts from its top to that
                            // edge. Example: list bottom 1000, item top 850, height 200 gives 150
                            // visible pixels, which is 75 percent.
                            if (itemRect.bottom >= rect.bottom) {
                                actuallyVisibleViewHeight = rect.bottom - itemRect.top;
                            } else {
                                // For an item fully inside the list this difference can exceed the
                                // item's height, so the result is capped at 100 below.
                                actuallyVisibleViewHeight = itemRect.bottom - rect.top;
                            }
                            percentFirst = actuallyVisibleViewHeight * 100 / totalHeight;
                        }
                        if (percentFirst > 100) {
                            percentFirst = 100;
                        }

                        if (recyclerView.findViewHolderForAdapterPosition(i) instanceof FeedSwanAddHolder) {
                            FeedSwanAddHolder consultDocAdapter = (FeedSwanAddHolder) recyclerView.findViewHolderForAdapterPosition(i);
                            if (consultDocAdapter != null && consultDocAdapter.bannerType != null && consultDocAdapter.bannerType.equals("video")) {
                                // Only the first mostly visible video plays, the others are stopped
                                if (percentFirst > 75) {
                                    if (videoCount == 0) {
                                        videoCount++;
                                        mPosition = i;
                                    } else {
                                        consultDocAdapter.adapter.stopVideo();
                                    }
                                } else {
                                    consultDocAdapter.adapter.stopVideo();
                                }
                            }
                        }
                    }
                }
                // The chosen video is started only after the loop has stopped the others; since
                // mPosition starts at 0, a video at adapter position 0 is never started here.
                if (mPosition > 0) {
                    if (recyclerView.findViewHolderForAdapterPosition(mPosition) instanceof FeedSwanAddHolder) {
                        FeedSwanAddHolder consultDoctorAdapter = (FeedSwanAddHolder) recyclerView.findViewHolderForAdapterPosition(mPosition);
                        if (consultDoctorAdapter != null) {
                            consultDoctorAdapter.adapter.playVideo();
                        }
                    }
                }
            }
        });
    }

    /**
     * The help text opens a dialog and sends a banner-tap analytics event; the invite text opens
     * the invite activity. Any exception thrown by either action is caught and ignored.
     */
    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.txtVw_help: {
                    KnowMoreDialog knowMoreDialog = new KnowMoreDialog(getActivity());
                    knowMoreDialog.show();
                    ArrayMap<String, String> bannerTapLocalyticsMap = new ArrayMap<String, String>();
                    bannerTapLocalyticsMap.put("Source", mSourceForLocalytics);
                    bannerTapLocalyticsMap.put("Screen", "Consult Online");
                    AnalyticsManager.sendLocalyticsEvent(getContext(), bannerTapLocalyticsMap, "Consult assurance Banner Tapped");
                }
                break;
                case R.id.txtVw_cant_find_your_doc:
                    Intent i = new Intent(getActivity(), InviteDocToValderixActivity.class);
                    startActivity(i);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {

        }
    }

    /**
     * Sends the view event every time the fragment stops. Result is the number of entries in
     * mSuggestedDocs, or -1 when that list is empty. Specialty is the name after any rewrite done
     * by fetchPrepaidDoctors. Exceptions are swallowed so analytics failures do not interrupt the
     * lifecycle.
     */
    @Override
    public void onStop() {
        super.onStop();
        try {
            if (mSuggestedDocs != null && mSuggestedDocs.size() > 0) {
                localyticsMap.put("Result", String.valueOf(mSuggestedDocs.size()));
            } else {
                localyticsMap.put("Result", String.valueOf(-1));
            }
            localyticsMap.put("Specialty", mSpecialityName);
            ValderixLogger.d(" Doctors Localytics Map", localyticsMap.toString());

            AnalyticsManager.sendLocalyticsEvent(getContext(), localyticsMap, "Choose a Doctor Viewed");

            AppPreferences.setConsultOnlineFirstTime(mContext);
        } catch (Exception ex) {

        }
    }

    /**
     * Registers the video scroll listener and resumes the player only if pausePlayer found it
     * playing.
     */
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
        super.onDestroyView();
        releasePlayer();
    }

    /**
     * Builds the request from the current offset and filters and tags its callbacks with the
     * generation that was current at send time. A speciality is sent only when it is not empty and
     * not the literal text "null". The city is mCityName if set, otherwise the last known location
     * name, otherwise no city parameter at all.
     */
    void fetchPrepaidDoctors() {
        Map<String, String> parameters = new ArrayMap<>();
        parameters.put("start", String.valueOf(api_start_count));
        parameters.put("maxResults", String.valueOf(10));

        if (!TextUtils.isEmpty(mSpecialityName) && !mSpecialityName.equalsIgnoreCase("null")) {
            // The rewrite is stored back into mSpecialityName, so later pages, ad keywords and
            // analytics all use "Dietitian/Nutritionist" once "Dietitian" has been requested.
            mSpecialityName = mSpecialityName.equalsIgnoreCase("Dietitian") ? "Dietitian/Nutritionist" : mSpecialityName;
            parameters.put("speciality", mSpecialityName);
        }
        if (!TextUtils.isEmpty(mCityName)) {
            parameters.put("city", mCityName);
        } else if (!TextUtils.isEmpty(AppPreferences.getLastKnownSmallLocationName(getActivity()))) {
            parameters.put("city", AppPreferences.getLastKnownSmallLocationName(getActivity()));
        }

        Call<ConsultOnlineDoctorsResponse> call = Valderix.getLoganConverterApiService().getPrepaidDoctors(parameters);
        final int generation = mRequestGeneration;
        call.enqueue(new Callback<ConsultOnlineDoctorsResponse>() {
            @Override
            public void onResponse(Call<ConsultOnlineDoctorsResponse> call, Response<ConsultOnlineDoctorsResponse> response) {
                try {
                    // A null body or status reaches the catch block below, so nothing on screen
                    // changes for it.
                    if (generation == mRequestGeneration && response.isSuccessful() && response.body().getStatus().getCode() == 200) {
                        // An offset of 0 marks the first page, which may show the empty state, the
                        // intro card and sponsored content. Non-200 status codes change nothing on
                        // screen.
                        manageParsedResponse(response.body(), api_start_count == 0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ConsultOnlineDoctorsResponse> call, Throwable t)
            {
                // A failure from an older generation is ignored entirely, so it neither moves the
                // offset nor shows a toast.
                if (generation != mRequestGeneration)
                    return;
                shimmerConsultDoctor.setVisibility(View.GONE);
                // A failed next page can be asked for again.
                if (api_start_count > 0) {
                    // Example: a failed request for offset 20 moves the offset back to 10 and sets
                    // mLoadMore, so the next onLoadMore asks for offset 20 again.
                    api_start_count -= 10;
                    mLoadMore = true;
                }
                Utils.showToast(mContext, mContext.getString(R.string.something_went_wrong));
            }
        });
    }

    /**
     * Handles the main listing, from getMinUserProfileSROs, and the sponsored listing, from
     * getListingMinUserProfileSROs. Both lists empty on the first page show the no-data panel;
     * empty later pages change nothing on screen. Otherwise the list is shown, main entries are
     * appended, and on the first page only the sponsored groups are inserted and ads are
     * requested.
     */
    @SuppressLint("NewApi")
    private void manageParsedResponse(ConsultOnlineDoctorsResponse consultOnlineDoctorsResponse, boolean isFirstReq) {
        if (consultOnlineDoctorsResponse != null && consultOnlineDoctorsResponse.getStatus().getCode() == 200) {
            try {
                ArrayList<MinDoctorProfileSRO> onGoingDocsList = new ArrayList<>();
                ArrayList<MinDoctorProfileSRO> suggestedDocsList = new ArrayList<>();
                if (consultOnlineDoctorsResponse.getData().getMinUserProfileSROs() != null && !consultOnlineDoctorsResponse.getData().getMinUserProfileSROs().isEmpty()) {
                    onGoingDocsList.addAll(consultOnlineDoctorsResponse.getData().getMinUserProfileSROs());
                }
                if (consultOnlineDoctorsResponse.getData().getListingMinUserProfileSROs() != null && !consultOnlineDoctorsResponse.getData().getListingMinUserProfileSROs().isEmpty()) {
                    suggestedDocsList.addAll(consultOnlineDoctorsResponse.getData().getListingMinUserProfileSROs());
                }
                if (isFirstReq && onGoingDocsList.isEmpty() && suggestedDocsList.isEmpty()) {
                    lnrLyt_no_data.setVisibility(View.VISIBLE);
                    lnrLyt_no_data.setVisibility(View.VISIBLE);
                    txtVw_title.setText(getString(R.string.no_doctors_found));
                    txtVw_subtitle.setText(getString(R.string.we_are_addings_more_doctors));
                    btn_one.setVisibility(View.GONE);
                    btn_two.setVisibility(View.GONE);
                    shimmerConsultDoctor.setVisibility(View.GONE);
                } else {
                    lnrLyt_no_data.setVisibility(View.GONE);
                    shimmerConsultDoctor.setVisibility(View.GONE);
                    lstVw_suggestedDocs.setVisibility(View.VISIBLE);
                    if (consultOnlineDoctorsResponse.getData().getMinUserProfileSROs() != null && consultOnlineDoctorsResponse.getData().getMinUserProfileSROs().size() > 0) {
                        // Counted on the raw main list, including entries skipped below. Example:
                        // 10 entries keep paging on, 7 end it. A later page with no main entries
                        // leaves the flag unchanged, and onLoadMore has already cleared it.
                        mLoadMore = consultOnlineDoctorsResponse.getData().getMinUserProfileSROs().size() >= 10;
                        if (isFirstReq) {
                            // The intro card is only added on the first page, at position 0, so
                            // sponsored groups inserted at 0 afterwards end up above it.
                            if (AppPreferences.isConsultOnlineFirstTime(getActivity())) {
                                ConsultDoctorNuxModel mNux = new ConsultDoctorNuxModel();
                                mAdapter.addDataAtPosition(mNux, 0);
                            }
                        }
                        ArrayList<BaseConsultDoctorModel> mConsultDoctorModels = new ArrayList<>();
                        for (int i = 0; i < consultOnlineDoctorsResponse.getData().getMinUserProfileSROs().size(); i++) {
                            MinDoctorProfileSRO profileSRO = consultOnlineDoctorsResponse.getData().getMinUserProfileSROs().get(i);
                            try {
                                // Entries whose listing type is "SD", in any letter case, are left
                                // out of the main list; a missing or empty type keeps the entry.
                                if (TextUtils.isEmpty(profileSRO.getListingType()) || !profileSRO.getListingType().equalsIgnoreCase("SD")) {
                                    ConsultOnlineDoctorModel model = new ConsultOnlineDoctorModel();
                                    model.minDoctorProfileSRO = profileSRO;
                                    mConsultDoctorModels.add(model);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (mConsultDoctorModels.size() > 0) {
                            mAdapter.addData(mConsultDoctorModels, isFirstReq);
                        }
                    }
                    if (consultOnlineDoctorsResponse.getData().getListingMinUserProfileSROs() != null
                            && consultOnlineDoctorsResponse.getData().getListingMinUserProfileSROs().size() > 0
                            && api_start_count == 0) {
                        SponsoredDoctorModel model1 = null, model2 = null;
                        // More than 10 sponsored profiles are split in half. Example: 11 profiles
                        // put indices 0 to 4 in a group at position 0 and indices 5 to 10 in a
                        // group at position 5, counted in the adapter after the first insert.
                        if (consultOnlineDoctorsResponse.getData().getListingMinUserProfileSROs().size() > 10) {
                            model1 = new SponsoredDoctorModel();
                            model2 = new SponsoredDoctorModel();
                            model1.mSponsoredDocs.addAll(consultOnlineDoctorsResponse.getData().getListingMinUserProfileSROs().subList(0, consultOnlineDoctorsResponse.getData().getListingMinUserProfileSROs().size() / 2));
                            model2.mSponsoredDocs.addAll(consultOnlineDoctorsResponse.getData().getListingMinUserProfileSROs().subList(consultOnlineDoctorsResponse.getData().getListingMinUserProfileSROs().size() / 2, consultOnlineDoctorsResponse.getData().getListingMinUserProfileSROs().size()));
                            mAdapter.addDataAtPosition(model1, 0);
                            mAdapter.addDataAtPosition(model2, 5);
                        } else {
                            model1 = new SponsoredDoctorModel();
                            // At most 10 profiles go into one group at the top, and the group
                            // holds the response's own list object instead of a copy.
                            model1.mSponsoredDocs = (ArrayList<MinDoctorProfileSRO>) consultOnlineDoctorsResponse.getData().getListingMinUserProfileSROs();
                            mAdapter.addDataAtPosition(model1, 0);
                        }

                    }

                    // Ads are requested only for the first page, after the doctor entries and
                    // sponsored groups are in the adapter, so ad positions apply to that content.
                    if (consultOnlineDoctorsResponse.getSwanConfigurationList() != null && consultOnlineDoctorsResponse.getSwanConfigurationList().size() > 0 && api_start_count == 0) {
                        getSwanAdd(consultOnlineDoctorsResponse.getSwanConfigurationList());
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Sends each configuration as indexed form fields. The top-level pageType is rewritten in each
     * pass of the loop, so the last configuration's value is sent, while source comes from the
     * first. Example: page types A then B send pageType B and source "MA-A". The response is
     * applied without a generation check.
     */
    private void getSwanAdd(List<SwanConfiguration> spcDTOList) {
        Call<AdContentResponse> call;
        Map params = new ArrayMap<>();
        int index = 0;
        for (SwanConfiguration spcDTO : spcDTOList) {
            params.put("spcDTO[" + index + "].posNums", spcDTO.posNums);
            params.put("spcDTO[" + index + "].posType", spcDTO.posType);
            params.put("spcDTO[" + index + "].pageType", spcDTO.pageType);
            params.put("pageType", spcDTO.pageType);
            index++;
        }
        if (spcDTOList.size() > 0)
        {
            source = "MA-" + spcDTOList.get(0).pageType;
            params.put("source", source);
        }

        // The speciality is sent as a keyword under the same rules as the doctor request: not
        // null, not empty and not the literal text "null".
        if (mSpecialityName != null && !TextUtils.isEmpty(mSpecialityName) && !mSpecialityName.equalsIgnoreCase("null")) {
            params.put("keywords[0]", mSpecialityName);
        }
        call = Valderix.getLoganConverterApiService().getV3SponsoredContent(params);
        call.enqueue(new Callback<AdContentResponse>() {
            @Override
            public void onResponse(Call<AdContentResponse> call, Response<AdContentResponse> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getStatus().getCode() == 200) {
                    if (response.body().adContents != null && !response.body().adContents.isEmpty())
                    {
                        for (SponsoredContent sponsoredContent : response.body().adContents)
                        {
                            // An impression pixel is sent for every returned ad that has one,
                            // whether or not it is shown, and only while the fragment is attached
                            // to a context.
                            if (getContext() != null && sponsoredContent.getExtPixels() != null && sponsoredContent.getExtPixels().getIMPR() != null && !sponsoredContent.getExtPixels().getIMPR().isEmpty()) {
                                Utils.hitPixelAPI(sponsoredContent.getExtPixels().getIMPR(), sponsoredContent, "IMPR", getContext());
                            }
                            // Only ads of the "Banner" position type, in any letter case, are
                            // inserted into the list, each at the position the server gave it;
                            // other ads only have their impression pixel sent.
                            if ("Banner".equalsIgnoreCase(sponsoredContent.getPosType()) && mSuggestedDocs != null) {
                                SwanAddModel swanAddModel = new SwanAddModel();
                                swanAddModel.sponseredContent = sponsoredContent;
                                mAdapter.addDataAtPosition(swanAddModel, sponsoredContent.getPosition());
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<AdContentResponse> call, Throwable t)
            {
            }
        });

    }

    @Override
    public void onLoadMore() {
        if (mLoadMore && RavenUtils.isConnected(getActivity())) {
            // The flag is cleared before the request so repeated scroll callbacks send only one
            // request; the next full page, or a failed request, sets it again.
            mLoadMore = false;
            isLoadMore = true;
            // Moves one page of 10 forward, matching the maxResults sent with each request.
            api_start_count = api_start_count + 10;
            fetchPrepaidDoctors();
        }
    }

    /**
     * Only items whose type is 356 are handled, and they are treated as SwanAddModel ads; clicks
     * on other items do nothing here. An ad without a deep link does nothing either.
     */
    @Override
    public void onItemClick(int position, View view) {
        BaseConsultDoctorModel baseConsultDoctorModel = mAdapter.getDataAtPosition(position);
        if (baseConsultDoctorModel != null && baseConsultDoctorModel.getType() == 356) {
            SwanAddModel sponsoredModel = (SwanAddModel) baseConsultDoctorModel;
            if (sponsoredModel.sponseredContent != null && !TextUtils.isEmpty(sponsoredModel.sponseredContent.getDeepLink())) {
                String deepLink = sponsoredModel.sponseredContent.getDeepLink();
                // Conversion or engage links call the dynamic API, with source "MA-" plus the ad's
                // page type when one is set or null otherwise, and open nothing.
                if (Utils.isConversionOrEngageApi(deepLink)) {
                    if (sponsoredModel.sponseredContent.pageType != null) {
                        Utils.hitDynamicAPI(getActivity(), deepLink, null, "MA-" + sponsoredModel.sponseredContent.pageType);
                    } else {
                        Utils.hitDynamicAPI(getActivity(), deepLink, null, null);
                    }
                    return;
                }
                // Links containing "/url/" are passed through DeepLinksUtil.mayBeAddAutoLoginUrl
                // before being opened with a view intent that carries the ad's title and the web
                // view's action-bar flag.
                if (deepLink.contains("/url/")) {
                    deepLink = DeepLinksUtil.mayBeAddAutoLoginUrl(getActivity(), deepLink);
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink));
                intent.putExtra(WebViewActivity.EXTRA_HIDE_ACTION_BAR_ON_TOUCH, false);
                intent.putExtra("title", sponsoredModel.sponseredContent.getTitle());
                startActivity(intent);
            }
        }
    }
}
