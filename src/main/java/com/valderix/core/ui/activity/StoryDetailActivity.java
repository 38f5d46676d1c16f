/*
 * Shows one story. The presenter is started with either a link code or the launching extras, then
 * calls back setUpAppBar to fill the app bar and addItems and updateWebContent to fill the list. A
 * video story gets one ExoPlayer, created on the first playVideo and kept until onDestroy. Its
 * position is saved into the story by stopVideo and resumed on the next playVideo. The same
 * position goes to the presenter when the video is tapped and back to the caller on back. The mute
 * choice is a stored preference applied to each playback.
 */
package com.valderix.core.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.material.appbar.AppBarLayout;
import com.valderix.core.AVLoadingIndicatorView;
import com.valderix.core.apiResponse.GetStoryFeedResponse;
import com.valderix.core.apiResponse.UniversalSearchResponse;
import com.valderix.core.contract.StoryDetail;
import com.valderix.core.data.response.storyDetail.BaseStoryDetailModel;
import com.valderix.core.presenters.StoryDetailPresenter;
import com.valderix.core.ui.adapter.StoryDetailAdapter;
import com.valderix.core.ui.viewHolders.HomeSearch.BookMarkAndThankClickListener;
import com.valderix.core.ui.viewHolders.HomeSearch.SearchItemClickListener;
import com.valderix.core.ui.viewHolders.HomeSearch.SearchTipsAndQuizzesHolder;
import com.valderix.core.ui.viewHolders.goodkart.GoodkartItemSelectionListener;
import com.valderix.core.ui.viewHolders.storyDetail.ShareStoryDetailHolder;
import com.valderix.core.ui.viewHolders.storyDetail.StoryContinueReadingHolder;
import com.valderix.core.utils.AppPreferences;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.View.AvatarView;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.ActivityStoryDetailBinding;

import java.util.ArrayList;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * Story detail, opened from the Today feed with the story in the "data" extra, or by a story link
 * with the story's code as the last path segment. The app bar shows the story's picture or video
 * and headings; the list below holds the doctor card, the story text with "continue reading",
 * sharing and related content. A video story hands its player position back under
 * "seekToPosition" when closed (request 594 of the feed).
 */
@AndroidEntryPoint
public class StoryDetailActivity extends Hilt_StoryDetailActivity<StoryDetailPresenter> implements StoryDetail.View,
        StoryContinueReadingHolder.ContinueReadingListener, BookMarkAndThankClickListener, SearchTipsAndQuizzesHolder.ViewMoreClick,
        SearchItemClickListener, GoodkartItemSelectionListener, ShareStoryDetailHolder.StoryShareListener {

    @Inject
    StoryDetailAdapter adapter;
    @Inject
    StoryDetailPresenter presenter;

    // Views, under the names StoryDetailActivity_ViewBinding gives them.
    ImageView imgVwStory;
    CustomFontTextView txtPreHeading;
    CustomFontTextView txtHeading;
    LinearLayout lnrLytHeading;
    CustomFontTextView txtVwTitle;
    Toolbar toolbar;
    AppBarLayout appbarMain;
    RecyclerView recyclerVwFeed;
    ProgressBar progressBarLoadData;
    AVLoadingIndicatorView progBarHorizontal;
    CoordinatorLayout coordinatorLayout;
    ImageView imgCancel;
    CustomFontTextView txtBottomPreHeading;
    CustomFontTextView txtBottomHeading;
    LinearLayout lnrLytBottomHeading;
    AvatarView imgVwDoctor;
    CustomFontTextView txtVwDoctorName;
    CustomFontTextView txtVwDoctorTitle;
    CustomFontTextView txtVwRatingsCount;
    CustomFontTextView txtVwRatingNumber;
    LinearLayout layoutDoctorCard;
    PlayerView exoPlayer;
    ProgressBar progBar;
    CardView cardStory;
    ImageView imgMute;
    View viewDummy;

    private ActivityStoryDetailBinding binding;
    /**
     * Null until the first playVideo and again after onDestroy. The null checks elsewhere depend
     * on this.
     */
    private SimpleExoPlayer player;
    /**
     * Set by setUpAppBar. onPause pauses through the presenter only once it is set.
     */
    private GetStoryFeedResponse.TabStoriesBean story;

    @Override
    protected View getMainLayout() {
        binding = ActivityStoryDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initializePresenter() {
        initializePresenter(presenter, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setSupportActionBar and the adapter setup, which read the bound fields.
        bindViews();
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        recyclerVwFeed.setLayoutManager(new LinearLayoutManager(this));
        // All holder listeners are set before the adapter is attached, so the first bound rows
        // already have them.
        adapter.setContinueReadingListener(this);
        adapter.setBookMarkAndThankClickListener(this);
        adapter.setViewMoreClick(this);
        adapter.setSearchItemClickListener(this);
        adapter.setGoodkartItemSelectionListener(this);
        adapter.setStoryShareListener(this);
        recyclerVwFeed.setAdapter(adapter);

        // A story link (".../story/<code>") is loaded by its code; from the feed the story comes
        // whole in the "data" extra.
        Uri data = getIntent().getData();
        // A link with no path segment falls back to the extras.
        if (data != null && data.getLastPathSegment() != null) {
            presenter.start(data.getLastPathSegment());
        } else {
            presenter.start(getIntent().getExtras());
        }
    }

    private void bindViews() {
        imgVwStory = binding.imgVwStory;
        txtPreHeading = binding.txtPreHeading;
        txtHeading = binding.txtHeading;
        lnrLytHeading = binding.lnrLytHeading;
        txtVwTitle = binding.txtVwTitle;
        toolbar = binding.toolbar;
        appbarMain = binding.appbarMain;
        recyclerVwFeed = binding.recyclerVwFeed;
        progressBarLoadData = binding.progressBarLoadData;
        progBarHorizontal = binding.progBarHorizontal;
        coordinatorLayout = binding.coordinatorLayout;
        imgCancel = binding.fabClose;
        txtBottomPreHeading = binding.txtBottomPreHeading;
        txtBottomHeading = binding.txtBottomHeading;
        lnrLytBottomHeading = binding.lnrLytBottomHeading;
        imgVwDoctor = binding.imgVwDoctor;
        txtVwDoctorName = binding.txtVwDoctorName;
        txtVwDoctorTitle = binding.txtVwDoctorTitle;
        txtVwRatingsCount = binding.txtVwRatingsCount;
        txtVwRatingNumber = binding.txtVwRatingNumber;
        layoutDoctorCard = binding.layoutDoctorCard;
        exoPlayer = binding.exoplayer;
        progBar = binding.progBar;
        cardStory = binding.cardStory;
        imgMute = binding.imgMute;
        viewDummy = binding.viewDummy;

        imgCancel.setOnClickListener(v -> onBackPressed());
        layoutDoctorCard.setOnClickListener(v -> onViewClicked());
        imgMute.setOnClickListener(v -> onMuteVideoButtonClick());
        // Passes the current playback position so playback can continue from it, or 0 when no
        // player exists yet.
        exoPlayer.setOnClickListener(v -> presenter.openVideoPlayActivity(player != null ? player.getCurrentPosition() : 0));
        // Progress bars, the video view and the mute button start hidden. playVideo reveals the
        // video view and mute button.
        progressBarLoadData.setVisibility(View.GONE);
        progBarHorizontal.setVisibility(View.GONE);
        progBar.setVisibility(View.GONE);
        exoPlayer.setVisibility(View.GONE);
        imgMute.setVisibility(View.GONE);
    }

    /**
     * The doctor card in the app bar leads to the doctor's row in the list.
     */
    public void onViewClicked() {
        // Collapses the app bar and scrolls to the first row of the list.
        appbarMain.setExpanded(false);
        recyclerVwFeed.smoothScrollToPosition(0);
    }

    public void onMuteVideoButtonClick() {
        // Flips the stored preference, so the choice carries over to later videos and stories.
        boolean shouldMuteVideo = !AppPreferences.shouldMuteVideos(this);
        AppPreferences.setShouldMuteVideos(this, shouldMuteVideo);
        applyMute(shouldMuteVideo);
    }

    private void applyMute(boolean mute) {
        imgMute.setImageDrawable(getResources().getDrawable(mute ? R.drawable.ic_video_mute : R.drawable.ic_video_unmute));
        if (player != null) {
            // Volume is all or nothing: 0 when muted, 1 otherwise.
            player.setVolume(mute ? 0 : 1);
        }
    }

    @Override
    public void setUpAppBar(GetStoryFeedResponse.TabStoriesBean tabStoriesBean) {
        story = tabStoriesBean;
        // One title fills the toolbar and both heading blocks, whichever is visible.
        txtVwTitle.setText(tabStoriesBean.t);
        txtHeading.setText(tabStoriesBean.t);
        txtBottomHeading.setText(tabStoriesBean.t);
        if (!TextUtils.isEmpty(tabStoriesBean.preT)) {
            txtPreHeading.setText(tabStoriesBean.preT);
            txtBottomPreHeading.setText(tabStoriesBean.preT);
            txtPreHeading.setVisibility(View.VISIBLE);
            txtBottomPreHeading.setVisibility(View.VISIBLE);
        } else {
            txtPreHeading.setVisibility(View.GONE);
            txtBottomPreHeading.setVisibility(View.GONE);
        }
        // "PARTIAL" puts the headings under the picture; otherwise they lie over it.
        boolean isPartial = "PARTIAL".equalsIgnoreCase(tabStoriesBean.imgLayout);
        lnrLytBottomHeading.setVisibility(isPartial ? View.VISIBLE : View.GONE);
        lnrLytHeading.setVisibility(isPartial ? View.GONE : View.VISIBLE);

        GetStoryFeedResponse.TabStoriesBean.PersonBean person = tabStoriesBean.person;
        if (person != null) {
            layoutDoctorCard.setVisibility(View.VISIBLE);
            RavenUtils.loadImageThroughPicasso(this, person.profilePic, imgVwDoctor, R.drawable.ic_loading_healthfeed);
            txtVwDoctorName.setText(!TextUtils.isEmpty(person.prefix) ? person.prefix + " " + person.name : person.name);
            txtVwDoctorTitle.setText(person.speciality);
            if (!TextUtils.isEmpty(person.popScore)) {
                // Example: a popScore of "92" shows "92%". A rating of "12" shows "(12 Ratings)".
                txtVwRatingsCount.setText(person.popScore + "%");
            }
            if (!TextUtils.isEmpty(person.rating)) {
                txtVwRatingNumber.setText("(" + person.rating + " Ratings" + ")");
            }
        } else {
            layoutDoctorCard.setVisibility(View.GONE);
        }

        if (tabStoriesBean.medias != null && !tabStoriesBean.medias.isEmpty()) {
            // The first media's path is loaded into the picture view, including for video stories.
            RavenUtils.loadImageThroughGlide(this, tabStoriesBean.medias.get(0).path, imgVwStory);
        }
        // The presenter decides whether this is a video story and starts playback itself.
        if (presenter.checkIfVideoStory()) {
            presenter.playVideo();
        }
    }

    @Override
    public void playVideo(GetStoryFeedResponse.TabStoriesBean story) {
        if (player == null) {
            // Built only once. Later calls reuse it with a new media source.
            player = ExoPlayerFactory.newSimpleInstance(this, new DefaultTrackSelector(new AdaptiveTrackSelection.Factory(new DefaultBandwidthMeter())));
            // Loops the single video. The listener shows the small spinner only while buffering.
            player.setRepeatMode(Player.REPEAT_MODE_ONE);
            player.addListener(new Player.DefaultEventListener() {
                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    super.onPlayerStateChanged(playWhenReady, playbackState);
                    progBar.setVisibility(playbackState == Player.STATE_BUFFERING ? View.VISIBLE : View.GONE);
                }
            });
        }
        exoPlayer.setPlayer(player);
        exoPlayer.setVisibility(View.VISIBLE);
        imgMute.setVisibility(View.VISIBLE);
        // Reapplies the stored mute choice on every playback, including the icon.
        applyMute(AppPreferences.shouldMuteVideos(this));
        DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "Valderix"), new DefaultBandwidthMeter());
        // Assumes the story's media list is non-empty and the first path is the video's URI.
        MediaSource mediaSource = new ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(story.medias.get(0).path));
        player.prepare(mediaSource);
        // Resumes where stopVideo or the full-screen result left off. 0 starts from the beginning.
        player.seekTo(story.seekToPosition);
        player.setPlayWhenReady(true);
    }

    @Override
    public void stopVideo(GetStoryFeedResponse.TabStoriesBean story) {
        if (player != null) {
            // Saves the position into the story so the next playVideo resumes there.
            story.seekToPosition = player.getCurrentPosition();
            player.setPlayWhenReady(false);
        }
    }

    @Override
    public void seekPlayerViewToPosition(long milliSeconds) {
        if (player != null) {
            player.seekTo(milliSeconds);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (player != null) {
            // Restarts playback when returning to the screen. Pausing went through the presenter
            // in onPause.
            player.setPlayWhenReady(true);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (story != null && player != null) {
            presenter.pauseVideo();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (player != null) {
            // Nulled after release so the other methods' null checks skip the dead player.
            player.release();
            player = null;
        }
    }

    @Override
    public void onBackPressed() {
        // The position is returned only when a player exists, so a picture story closes with no
        // result set.
        if (player != null) {
            Intent result = new Intent();
            result.putExtra("seekToPosition", player.getCurrentPosition());
            setResult(Activity.RESULT_OK, result);
        }
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results reach the presenter, with their request code.
        if (resultCode == Activity.RESULT_OK) {
            presenter.onActivityResult(requestCode, data);
        }
    }

    @Override
    public void showProgressDialog() {
        // Uses the inline progress bar rather than a dialog.
        progressBarLoadData.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressDialog() {
        progressBarLoadData.setVisibility(View.GONE);
    }

    @Override
    public void updateWebContent(String body) {
        adapter.updateWebViewContent(body);
    }

    @Override
    public void removeItemAtPosition(int position) {
        adapter.removeItemAtPosition(position);
    }

    @Override
    public void moveToNextScreenForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }

    @Override
    public void addItems(ArrayList<BaseStoryDetailModel> data) {
        adapter.addItems(data);
    }

    @Override
    public boolean isActive() {
        return !isFinishing();
    }

    @Override
    public void moveToNextScreen(Intent intent, boolean finishCurrent) {
        startActivity(intent);
        if (finishCurrent) {
            finish();
        }
    }

    @Override
    public void onContinueReadingClick(int position) {
        // This and the callbacks below forward list clicks to the presenter unchanged.
        presenter.onContinueReadingClick(position);
    }

    @Override
    public void onDoctorDetailClick(UniversalSearchResponse.HealthStoryDetailedSROsBean.MinSROsBean minSROsBeans) {
        presenter.onDoctorDetailClick(minSROsBeans);
    }

    @Override
    public void onBookMarkClickListner(UniversalSearchResponse.HealthStoryDetailedSROsBean.MinSROsBean minSROsBeans) {
        presenter.onBookMarkClick(minSROsBeans);
    }

    @Override
    public void onThankClickListener(UniversalSearchResponse.HealthStoryDetailedSROsBean.MinSROsBean minSROsBeans) {
        presenter.onThankClick(minSROsBeans);
    }

    @Override
    public void onViewMoreClick(String type) {
        presenter.onViewMoreClick(type);
    }

    @Override
    public void OnSearchItemClickListener(UniversalSearchResponse.HealthStoryDetailedSROsBean.MinSROsBean minSROsBean) {
        presenter.onHealthFeedItemClick(minSROsBean);
    }

    @Override
    public void onGoodkartItemSelected(String url) {
        presenter.onGoodKartItemSelected(url);
    }

    @Override
    public void onStoryShare() {
        presenter.onShareStoryClick();
    }
}
