/*
 * Shows a searchable health feed in a RecyclerView with paging, a type filter dialog, an empty
 * state, a sticky sponsored banner and auto-play of the most visible video row. The arguments
 * bundle is read in onCreate and handed to the view model. Feed pages arrive through view model
 * observers and are appended to a list the adapter shares. Scrolling near the end asks for the
 * next page, and choosing a filter clears the list and reloads from the first page. One ExoPlayer
 * is created in onCreate, given to the adapter, paused and resumed with the fragment, released in
 * onDestroyView and re-created in onViewCreated when missing.
 */
package com.valderix.core.ui.mvvm.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.collection.ArrayMap
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelection
import com.google.android.exoplayer2.upstream.BandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.valderix.core.`object`.HealthFeed
import com.valderix.core.`object`.SponsoredContent
import com.valderix.core.ui.activity.NewTipDetailActivity
import com.valderix.core.ui.adapter.HealthFeedAdapter
import com.valderix.core.ui.viewHolders.FeedSwanAddHolder
import com.valderix.core.ui.viewHolders.OnItemClickListener
import com.valderix.core.ui.viewHolders.OnVideoClickListener
import com.valderix.core.ui.viewHolders.TipAndQnAHolder
import com.valderix.core.utils.AnalyticsManager
import com.valderix.core.utils.AppPreferences
import com.valderix.core.utils.DeepLinksUtil
import com.valderix.core.utils.HealthFeedUtil
import com.valderix.core.utils.PhxConstants
import com.valderix.core.utils.RecyclerItemDecoration
import com.valderix.core.utils.Utils
import com.valderix.im4a.Utils.LoadMoreCallbacks
import com.valderix.im4a.Utils.PreCachingLayoutManager
import com.valderix.im4a.Utils.RavenUtils
import com.valderix.phoenix.R
import com.valderix.phoenix.databinding.FragmentAppointmentDoctorsBinding

import dagger.hilt.android.AndroidEntryPoint

/**
 * Fragment that lists search results of the health feed, pages them on scroll, plays inline videos
 * and opens items or deep links when tapped.
 */
@AndroidEntryPoint
class SearchedFeedFragmentKt : Hilt_SearchedFeedFragmentKt(), LoadMoreCallbacks,
    OnItemClickListener, OnVideoClickListener {
    /**
     * Null after onDestroyView, so every later access goes through "?." and becomes a no-op once
     * the view is gone.
     */
    private var binding: FragmentAppointmentDoctorsBinding? = null
    /**
     * Feed type in lower case, such as "tips" or "questions"; null or "" means every type, both in
     * the empty state and in the analytics event.
     */
    private var mFilter: String? = null
    private var mSearchedKeyWord: String? = null
    /**
     * Paging gate: onLoadMore clears it before asking for a page, and only the view model's
     * mLoadMore observer sets it again, so scroll events in between ask for nothing.
     */
    private var mLoadMore = true
    private var mLayoutManager: PreCachingLayoutManager? = null
    /**
     * The same list object is passed to HealthFeedAdapter, so rows are added and cleared here in
     * place and the adapter is then notified; replacing the reference would detach it from the
     * adapter.
     */
    private var mFeedList = ArrayList<HealthFeed>()
    private lateinit var mFeedAdapter: HealthFeedAdapter
    /**
     * Parent given by onCreateView and used only as the inflation parent in getFragmentLayout.
     */
    private var container: ViewGroup? = null
    private var mContext: Context? = null
    /**
     * Whether playback was running when the fragment paused; onResume restarts playback only when
     * this is true.
     */
    private var isMediaPlaying = false
    private var playerView: SimpleExoPlayer? = null
    private var trackSelector: DefaultTrackSelector? = null
    private var mSourceForLocalytics: String? = null
    private var source: String? = null
    /**
     * Dialog labels whose indices 0 to 3 match the cases in showFilterOptions and the values
     * returned by getCheckedItemPosition.
     */
    private lateinit var mFilterOptions: Array<String>
    private var showFabFilter = true

    companion object {
    }

    /**
     * Holds the inverse of the "isSearchResult" argument and stays true when that key is absent.
     */
    private var sendTags = true
    /**
     * Mirror of the view model's isFeedExist; false forces the empty view even when rows are
     * present.
     */
    private var isFeedExist = true
    private val viewModel: SearchedFeedFragmentViewModel by viewModels()
    /**
     * Copies the known keys into fields and leaves a field unchanged when its key is missing, so
     * refreshUI with a partial bundle keeps earlier values. A null bundle does nothing, and the
     * view model then receives no data.
     */
    private fun getDataFromBundle(bundle: Bundle?) {
        if (bundle != null) {
            if (bundle.containsKey(PhxConstants.EXTRA_SPECIALITY_NAME)) {
                mSearchedKeyWord = bundle.getString(PhxConstants.EXTRA_SPECIALITY_NAME)
            }
            if (bundle.containsKey(PhxConstants.EXTRA_FEED_TYPE)) {
                mFilter = bundle.getString(PhxConstants.EXTRA_FEED_TYPE)
            }
            if (bundle.containsKey("extra_source_for_localytics")) {
                mSourceForLocalytics = bundle.getString("extra_source_for_localytics")
            }
            if (bundle.containsKey("showFilter")) {
                showFabFilter = bundle.getBoolean("showFilter")
            }
            if (bundle.containsKey("isSearchResult")) {
                sendTags = !bundle.getBoolean("isSearchResult")
            }
            // The config tags are written into the bundle before the bundle is handed to the
            // view model. The "!!" throws if no tags are stored.
            val tagsList = AppPreferences.getAppBaseConfigTags(context)
            bundle.putStringArray("tagsList", tagsList!!.toTypedArray())
            viewModel.setData(bundle)
        }
    }

    /**
     * Left empty because this fragment works through its view model.
     */
    override fun initializePresenter() {

    }

    /**
     * Inflates with the stored container and attachToRoot false, so layout params come from the
     * parent while adding the view is left to the caller.
     */
    override fun getFragmentLayout(): View {
        binding = FragmentAppointmentDoctorsBinding.inflate(layoutInflater, container, false)
        return binding!!.root
    }

    /**
     * The player is built here, before any view exists, and its handle is later given to the
     * adapter in onViewCreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = activity
        initializePlayer()
        mFilterOptions = arrayOf("All", "Tips", "Questions and Answers", "Quizzes")
        getDataFromBundle(arguments)
    }

    /**
     * One looping player and track selector are shared by the whole list; each row that plays a
     * video uses this same instance through the adapter.
     */
    private fun initializePlayer() {
        val bandwidthMeter: BandwidthMeter = DefaultBandwidthMeter()
        // Adaptive selection picks a track quality from the bandwidth measured by the meter.
        val videoTrackSelectionFactory: TrackSelection.Factory = AdaptiveTrackSelection.Factory(
            bandwidthMeter
        )
        trackSelector = DefaultTrackSelector(videoTrackSelectionFactory)
        playerView = ExoPlayerFactory.newSimpleInstance(
            activity,
            trackSelector
        )
        playerView?.repeatMode = Player.REPEAT_MODE_ALL
    }

    /**
     * Nulls both handles so onViewCreated can tell the player is gone and build a new one.
     */
    private fun releasePlayer() {
        if (playerView != null) {
            playerView!!.release()
        }
        playerView = null
        trackSelector = null
    }

    private fun pausePlayer() {
        // Records the state before clearing it; reading it after would always give false.
        isMediaPlaying = playerView?.playWhenReady == true
        playerView?.playWhenReady = false
        playerView?.playbackState
    }

    private fun playPlayer() {
        // Playback resumes only if it was running at the last pause, so a video the user had
        // stopped stays stopped.
        if (isMediaPlaying) {
            playerView?.playWhenReady = true
            playerView?.playbackState
        }
    }

    /**
     * Visibility follows the "showFilter" argument, which defaults to shown when the key is
     * missing.
     */
    private fun mayBeShowFabFilter() {
        val visibility = if (showFabFilter) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding?.fabBtnSortOptions?.visibility = visibility
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Asks for the first page. The flag true marks a fresh load, unlike the false used when
        // paging.
        viewModel.loadMore(true)
        setViewModelObservers()
        // After onDestroyView released the player, a view that comes back after being destroyed
        // needs a new one before the adapter is built.
        if (playerView == null) {
            initializePlayer()
        }
        mLayoutManager = PreCachingLayoutManager(activity).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        // A new adapter is built for each view, with the same feed list, and gets the current
        // player and track selector.
        mFeedAdapter = HealthFeedAdapter(mFeedList, activity, this)
        mFeedAdapter.apply {
            setMediaPlayer(playerView, trackSelector)
            setSourceForLocalytics("Search Health Feed")
            setOnItemClickListener(this@SearchedFeedFragmentKt)
        }
        binding?.apply {
            with(lstVwSuggestedDocs) {
                addItemDecoration(
                    RecyclerItemDecoration(
                        resources.getDimensionPixelSize(R.dimen.margin_eight)
                    )
                )
                layoutManager = mLayoutManager
                itemAnimator = DefaultItemAnimator()
                adapter = mFeedAdapter
                isFocusable = false
            }

            // Starts in the loading state: the shimmer shows until the first page arrives in
            // loadDataIntoUI.
            lnrLytEmptyView.visibility = View.GONE
            shimmerAppointmentDoctor.visibility = View.VISIBLE
            fabBtnSortOptions.setOnClickListener { onClick() }
        }
        mayBeShowFabFilter()
    }

    /**
     * Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and are
     * added again with the next view.
     */
    private fun setViewModelObservers() {
        with(viewModel) {
            mLoadMore.observe(viewLifecycleOwner) {
                this@SearchedFeedFragmentKt.mLoadMore = it
            }
            isSticky.observe(viewLifecycleOwner) {
                // The banner is built from viewModel.sponsoredContent, not from the emitted value.
                setUpStickySwanAdd(viewModel.sponsoredContent)
            }
            impr.observe(viewLifecycleOwner) {
                // Each emission sends the impression pixel once more for the current sponsored
                // content.
                Utils.hitPixelAPI(
                    sponsoredContent.extPixels.impr,
                    sponsoredContent, "IMPR", this@SearchedFeedFragmentKt.context
                )
            }
            // Each emission is appended to the existing list and never replaces it. A new first
            // page needs the list cleared beforehand, as refreshUI and the filter dialog do. The
            // new rows start where the list ended, before the adapter's footer row.
            mFeedList.observe(viewLifecycleOwner) {
                val insertStart = this@SearchedFeedFragmentKt.mFeedList.size
                this@SearchedFeedFragmentKt.mFeedList.addAll(it)
                mFeedAdapter.notifyItemRangeInserted(insertStart, it.size)
                loadDataIntoUI()
            }
            isFeedExist.observe(viewLifecycleOwner) {
                this@SearchedFeedFragmentKt.isFeedExist = it
            }
        }
    }

    /**
     * Used by a host to run a new search: the bundle is read again, old rows are dropped and the
     * first page is requested. Any exception is printed and not thrown.
     */
    fun refreshUI(bundle: Bundle?) {
        try {
            getDataFromBundle(bundle)
            mFeedList.clear()
            viewModel.loadMore(true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Installs the listener that picks which video row plays. It runs on every onResume.
     */
    private fun setUpScrollListener() {
        val recyclerView = binding?.lstVwSuggestedDocs
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Both positions are -1 when the list shows no rows, and the range check below
                    // then skips the loop.
                    val firstVisibleItemPosition =
                        (recyclerView.layoutManager as LinearLayoutManager?)?.findFirstVisibleItemPosition()
                    val lastVisibleItemPosition =
                        (recyclerView.layoutManager as LinearLayoutManager?)?.findLastVisibleItemPosition()
                    var viewHalfVisibleIndex = -1
                    val recycler: Rect = Rect()
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                    recyclerView.getGlobalVisibleRect(recycler)
                    if (firstVisibleItemPosition != null && lastVisibleItemPosition != null && firstVisibleItemPosition >= 0 && lastVisibleItemPosition >= 0 && firstVisibleItemPosition <= lastVisibleItemPosition) {
                        var firstTimeInit = 0
                        for (position in firstVisibleItemPosition..lastVisibleItemPosition) {
                            val globalVisibleView: Rect = Rect()
                            layoutManager?.findViewByPosition(position)
                                ?.getGlobalVisibleRect(globalVisibleView)
                            // The visible share below is integer math. Example: recycler bottom
                            // 1000, row top 800 and row height 400 give (1000-800)*100/400 = 50%.
                            // A row cut at the top with visible bottom 450, recycler top 100 and
                            // height 400 gives (450-100)*100/400 = 87%.
                            val itemHeight =
                                layoutManager?.findViewByPosition(position)?.height
                            // A row without a view counts as 0% and a row of height zero or less
                            // counts as 100%.
                            val p = when {
                                itemHeight == null -> 0
                                itemHeight > 0 -> {
                                    if (globalVisibleView.bottom >= recycler.bottom) {
                                        ((recycler.bottom - globalVisibleView.top) * 100
                                                / itemHeight)
                                    } else {
                                        ((globalVisibleView.bottom - recycler.top) * 100
                                                / itemHeight)
                                    }
                                }
                                else -> 100
                            }
                            // A fully visible row in the middle of the list can exceed 100. Rows
                            // 300 to 700 high with recycler top 100 give (700-100)*100/400 = 150,
                            // so the value is capped.
                            val per = if (p > 100) {
                                100
                            } else {
                                p
                            }
                            // Only sponsored rows with a non-empty media path and tip or Q&A rows
                            // take part; other rows are ignored.
                            if (recyclerView.findViewHolderForAdapterPosition(position) is FeedSwanAddHolder) {
                                val feedSwanAddHolder =
                                    recyclerView.findViewHolderForAdapterPosition(position) as FeedSwanAddHolder?
                                if (feedSwanAddHolder != null) {
                                    val contentPath = feedSwanAddHolder.mediaPath
                                    if (contentPath != null && contentPath.isNotEmpty()) {
                                        // At 75% or less the video stops. Of the rows above 75%,
                                        // only the first in scroll order is kept to play, and each
                                        // later one is stopped.
                                        if (per <= 75) {
                                            feedSwanAddHolder.adapter?.stopVideo()
                                        } else {
                                            if (firstTimeInit == 0) {
                                                viewHalfVisibleIndex = position
                                                firstTimeInit = 1
                                            } else {
                                                feedSwanAddHolder.adapter.stopVideo()
                                            }
                                        }
                                    }
                                }
                            } else if (recyclerView.findViewHolderForAdapterPosition(position) is TipAndQnAHolder) {
                                val tipAndQnAHolder =
                                    recyclerView.findViewHolderForAdapterPosition(position) as TipAndQnAHolder?
                                if (tipAndQnAHolder != null) {
                                    if (per <= 75) {
                                        tipAndQnAHolder.stopVideo()
                                    } else {
                                        if (firstTimeInit == 0) {
                                            viewHalfVisibleIndex = position
                                            firstTimeInit = 1
                                        } else {
                                            tipAndQnAHolder.stopVideo()
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The picked item is started only after every visible row has been checked.
                    // A value of -1 means no item was picked.
                    if (viewHalfVisibleIndex >= 0) {
                        // The holder is looked up again by the stored position, since the loop
                        // above kept only the index.
                        if (recyclerView.findViewHolderForAdapterPosition(viewHalfVisibleIndex) is FeedSwanAddHolder) {
                            val feedSwanAddHolder =
                                recyclerView.findViewHolderForAdapterPosition(viewHalfVisibleIndex) as FeedSwanAddHolder?
                            feedSwanAddHolder?.adapter?.playVideo()
                        } else if (recyclerView.findViewHolderForAdapterPosition(viewHalfVisibleIndex) is TipAndQnAHolder) {
                            val tipAndQnAHolder =
                                recyclerView.findViewHolderForAdapterPosition(viewHalfVisibleIndex) as TipAndQnAHolder?
                            tipAndQnAHolder?.playVideo()
                        }
                    }
                }
            })
        }
    }

    /**
     * this method handles the "Sticky Swan Add" in health feed.
     *
     * @param content -   swanAdd object details
     */
    private fun setUpStickySwanAdd(content: SponsoredContent) {
        // The banner is made visible before its content is checked, so it shows even when there is
        // no image, color or body.
        binding?.lnrLytStickySwanAdd?.visibility = View.VISIBLE
        val mediaList = content.mediaList
        if (mediaList != null) {
            // Only the first media entry is used.
            val sro = mediaList[0]
            with(sro) {
                if (sro != null) {
                    if (rmp != null) {
                        // rmp is preferred when it is non-empty and not the literal text "null" in
                        // any case; otherwise path is loaded. When rmp is null, no image is loaded
                        // at all.
                        if (rmp!!.isNotEmpty() && !"null".equals(rmp, ignoreCase = true)) {
                            RavenUtils.loadImageThroughPicassoWithCenterCropAndFit(
                                binding?.imgVwIcon?.context, rmp, binding?.imgVwIcon,
                                R.drawable.ic_loading_healthfeed
                            )
                        } else {
                            RavenUtils.loadImageThroughPicassoWithCenterCropAndFit(
                                binding?.imgVwIcon?.context, path, binding?.imgVwIcon,
                                R.drawable.ic_loading_healthfeed
                            )
                        }
                    }
                }
            }
        }
        if (content.bgColor != null && !TextUtils.isEmpty(content.bgColor)) {
            // Color.parseColor throws IllegalArgumentException for text it cannot parse, such as a
            // color name it does not know.
            binding?.cardVwStrip?.setBackgroundColor(Color.parseColor(content.bgColor))
        }
        if (!TextUtils.isEmpty(content.body)) {
            binding?.txtVwConnectDescription?.text = Html.fromHtml(content.body)
            binding?.txtVwConnectDescription?.visibility = View.VISIBLE
        } else {
            binding?.txtVwConnectDescription?.visibility = View.GONE
        }
        // A tap sends the click pixel only when its URL is non-empty, then follows the deep link
        // if one is present.
        binding?.lnrLytStickySwanAdd?.setOnClickListener {
            var CLKDLength = 0
            if (content.extPixels != null) {
                if (content.extPixels.clkd != null) {
                    CLKDLength = content.extPixels.clkd.length
                }
            }
            if (CLKDLength > 0) {
                Utils.hitPixelAPI(
                    content.extPixels.clkd,
                    content, "CLKD", context
                )
            }
            if (!TextUtils.isEmpty(content.deepLink)) {
                var deepLink = content.deepLink
                // Links that Utils classes as conversion or engage calls go through hitDynamicAPI
                // and open no screen; all other links are opened as an ACTION_VIEW intent.
                if (Utils.isConversionOrEngageApi(deepLink)) {
                    Utils.hitDynamicAPI(activity, deepLink, null, source)
                } else {
                    // Only links containing "/url/" are passed through mayBeAddAutoLoginUrl before
                    // opening.
                    if (deepLink.contains("/url/")) {
                        deepLink = DeepLinksUtil.mayBeAddAutoLoginUrl(context, deepLink)
                    }
                    val action = Intent(Intent.ACTION_VIEW, Uri.parse(deepLink))
                    action.putExtra(
                        "extra_source_for_localytics",
                        "Health Feed"
                    )
                    startActivity(action)
                }
            }
        }
    }

    /**
     * this method sets feed in UI
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun loadDataIntoUI() {
        try {
            binding?.apply {
                progBarSuggestedDoc.visibility = View.GONE
                shimmerAppointmentDoctor.visibility = View.GONE
                lstVwSuggestedDocs.visibility = View.VISIBLE
                // The video click callback is set again on each call, after the adapter already
                // exists.
                mFeedAdapter.setVideoClickCallBacks(this@SearchedFeedFragmentKt)
                mFeedAdapter.setIsLoadMoreFeeds(false)
                // The full refresh runs only while the fragment is visible, in addition to the
                // range insert the observer already sent.
                if (isVisible) {
                    mFeedAdapter.notifyDataSetChanged()
                }
                // The empty view shows when the view model says no feed exists or when the shared
                // list has no rows, for example after a filter cleared it and the next page
                // brought none.
                if (!isFeedExist) {
                    setUpEmptyFeedView()
                } else if (mFeedList.isEmpty()) {
                    setUpEmptyFeedView()
                } else {
                    lnrLytEmptyView.visibility = View.GONE
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Chooses the empty-state icon and texts from mFilter. The match is case-sensitive, unlike
     * getCheckedItemPosition.
     */
    private fun setUpEmptyFeedView() {
        binding?.apply {
            lnrLytEmptyView.visibility = View.VISIBLE
            lstVwSuggestedDocs.visibility = View.GONE
            progBarSuggestedDoc.visibility = View.GONE
            shimmerAppointmentDoctor.visibility = View.GONE
            // The returns inside this inline let leave setUpEmptyFeedView itself, so the generic
            // texts below are set only when mFilter is null or matches no case, such as "" from
            // the "All" option.
            mFilter?.let {
                when (it) {
                    "questions" -> {
                        imgVwEmptyScreenIcon.setImageResource(R.drawable.ic_qna_black)
                        txtVwEmptyScreenTittle.text =
                            getString(R.string.no_qnA_available)
                        txtvwEmptyScreenSubtittle.text =
                            getString(R.string.there_are_currently_no_results)
                        return
                    }
                    "videos" -> {
                        imgVwEmptyScreenIcon.setImageResource(R.drawable.ic_videos_black)
                        txtVwEmptyScreenTittle.text =
                            getString(R.string.no_videos_available)
                        txtvwEmptyScreenSubtittle.text =
                            getString(R.string.there_are_currently_no_videos)
                        return
                    }
                    "tips" -> {
                        imgVwEmptyScreenIcon.setImageResource(R.drawable.ic_quiz_black)
                        txtVwEmptyScreenTittle.text =
                            getString(R.string.no_tips_available)
                        txtvwEmptyScreenSubtittle.text =
                            getString(R.string.there_are_currently_no_tips)
                        return
                    }
                    "quizzes" -> {
                        imgVwEmptyScreenIcon.setImageResource(R.drawable.ic_quiz_black)
                        txtVwEmptyScreenTittle.text =
                            getString(R.string.no_quizes_available)
                        txtvwEmptyScreenSubtittle.text =
                            getString(R.string.there_are_currently_no_quizes)
                        return
                    }
                }
            }
            imgVwEmptyScreenIcon.setImageResource(R.drawable.ic_feed_black)
            txtVwEmptyScreenTittle.text = getString(R.string.no_results_available)
            txtvwEmptyScreenSubtittle.text =
                getString(R.string.there_are_currently_no_results_matches)
        }
    }

    /**
     * recyclerview load more event
     */
    override fun onLoadMore() {
        // A request goes out only when the gate is open and the device reports a connection.
        // Example: two scroll callbacks in a row send one request, because the first closes the
        // gate.
        if (mLoadMore && RavenUtils.isConnected(activity)) {
            mLoadMore = false
            mFeedAdapter.setIsLoadMoreFeeds(true)
            // Counts the load-more requests made through the adapter; the first page requested in
            // onViewCreated is not counted.
            mFeedAdapter.loadMoreCount++
            viewModel.loadMore(false)
        }
    }

    /**
     * This method displays all the possible options based on which health feed
     * can be filtered
     */
    private fun showFilterOptions() {
        // With no context there is no builder, and every later "builder?." call, including show,
        // does nothing.
        val builder =
            if (mContext != null) {
                AlertDialog.Builder(
                    mContext as Context
                )
            } else {
                null
            }
        // The choice is kept in a local copy until the positive button, so Cancel leaves mFilter
        // and the list unchanged.
        var selectedFilter = mFilter
        builder?.setTitle(getString(R.string.health_feed_type))
        builder?.setPositiveButton(getString(R.string.filter)) { _, _ ->
            binding?.progBarSuggestedDoc?.visibility = View.VISIBLE
            binding?.shimmerAppointmentDoctor?.visibility = View.VISIBLE
            binding?.lstVwSuggestedDocs?.visibility = View.GONE
            mFeedList.clear()
            mFilter = selectedFilter
            // Picking "All" stores "" and still reaches setFilter, since only null is skipped; a
            // null mFilter leaves the view model's filter unchanged.
            mFilter?.let { viewModel.setFilter(it) }
            viewModel.loadMore(true)
        }
        builder?.setNegativeButton(getString(R.string.cancel)) { dialogInterface, _ -> dialogInterface.cancel() }
        builder?.setSingleChoiceItems(
            mFilterOptions, getCheckedItemPosition()
        ) { _, position ->
            when (position) {
                0 -> selectedFilter = ""
                1 -> selectedFilter = "tips"
                2 -> selectedFilter = "questions"
                3 -> selectedFilter = "quizzes"
            }
        }
        builder?.show()
    }

    /**
     * Maps the current filter to the dialog row, ignoring case. Example: "Tips" gives 1. Null, ""
     * and any value not offered in the dialog, such as "videos", give 0, the "All" row.
     */
    private fun getCheckedItemPosition(): Int {
        var checkedItem = 0
        if (!TextUtils.isEmpty(mFilter)) {
            if ("tips".equals(mFilter, ignoreCase = true)) {
                checkedItem = 1
            } else if ("questions".equals(mFilter, ignoreCase = true)) {
                checkedItem = 2
            } else if ("quizzes".equals(mFilter, ignoreCase = true)) {
                checkedItem = 3
            }
        }
        return checkedItem
    }

    fun onClick() {
        showFilterOptions()
    }

    /**
     * position indexes mFeedList directly, so adapter positions must match list indices.
     */
    override fun onItemClick(position: Int, v: View) {
        val healthFeed = mFeedList[position]
        HealthFeedUtil.showFeedDetail(healthFeed, mContext as Activity?, position, source)
    }

    /**
     * Handles the result of a detail screen opened with request code 101 and copies the thanked,
     * thank count and bookmark state back into the row at the returned position.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 101 && resultCode == Activity.RESULT_OK && null != data) {
            try {
                val position = data.getIntExtra("position", -1)
                val hasThanked = data.getBooleanExtra("hasThanked", false)
                val healthFeed = mFeedList[position]
                // A -1 position means the result had no position extra.
                if (position != -1) {
                    healthFeed.setThanked(hasThanked)
                    mFeedList[position].setThanked(hasThanked)
                }
                if (data.hasExtra("thankCount")) {
                    // The item's current count is the default, so a thankCount extra that holds no
                    // int keeps the old count.
                    healthFeed.setThanks(
                        data.getIntExtra(
                            "thankCount",
                            healthFeed.getThanks()
                        )
                    )
                    mFeedList[position].setThanks(
                        data.getIntExtra(
                            "thankCount",
                            healthFeed.getThanks()
                        )
                    )
                }
                if (data.hasExtra("isBookMarked")) {
                    mFeedList[position].setBookMarked(
                        data.getBooleanExtra(
                            "isBookMarked",
                            false
                        )
                    )
                }
                // A full refresh is sent because the changed row is not tracked separately. Any
                // exception, such as an index outside the list, ends the update without a refresh.
                mFeedAdapter.notifyDataSetChanged()
            } catch (e: Exception) {
            }
        }
    }

    /**
     * The search event is sent on each onStop, so a fragment stopped several times sends it
     * several times.
     */
    override fun onStop() {
        super.onStop()
        fireLocalyticsEvent()
    }

    private fun fireLocalyticsEvent() {
        val localyticsParams: MutableMap<String, String?> = ArrayMap()
        localyticsParams["Source"] = mSourceForLocalytics
        // Example: mFilter null or "" is reported as "ALL", and "tips" is reported as is.
        localyticsParams["Filter"] =
            if (TextUtils.isEmpty(mFilter)) "ALL" else mFilter
        localyticsParams["Keyword"] = mSearchedKeyWord
        AnalyticsManager.sendLocalyticsEvent(
            context, localyticsParams,
            "Health Feed Search"
        )
    }

    /**
     * The container is stored before super.onCreateView so getFragmentLayout has the parent if it
     * is called during that call.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        this.container = container
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * The player is released with the view, so it does not outlive the adapter that holds it;
     * onViewCreated builds a new one.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        releasePlayer()
        binding = null
    }

    /**
     * Playback resumes only if pausePlayer saw it running.
     */
    override fun onResume() {
        super.onResume()
        setUpScrollListener()
        playPlayer()
    }

    override fun onPause() {
        super.onPause()
        pausePlayer()
    }

    /**
     * Opens the tip detail screen for a video row. Nothing happens when the item has no code or
     * the fragment has no activity.
     */
    override fun onVideoClick(healthFeed: HealthFeed) {
        if (healthFeed.code != null && activity != null) {
            val intent = Intent(activity, NewTipDetailActivity::class.java)
            val bundle = Bundle()
            bundle.putString("storyType", "HT")
            bundle.putString("storyCode", healthFeed.code)
            bundle.putString("Source", "MA-HFT")
            bundle.putString("extra_source_for_localytics", "Search Feed")
            intent.putExtras(bundle)
            activity?.startActivity(intent)
        }
    }

}
