/*
 * Binds one feed story to the type A row layout and drives inline video playback for it.
 * loadDataIntoUi fills the headings, loads the first media's path into the image view and records
 * whether that media counts as video. playVideo attaches the player passed to the constructor to
 * this row, builds a media source sized to viewDummy and resumes at the bean's seekToPosition.
 * stopVideo reverses that and writes the current position back into the same bean, which
 * onViewClicked also does before handing the story on. The isMediaPlaying flag makes repeated play
 * or stop calls do nothing, and the mute state lives in AppPreferences.
 */
package com.valderix.core.ui.viewHolders.storyFeed;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.valderix.core.apiResponse.GetStoryFeedResponse;
import com.valderix.core.data.response.storyFeed.BaseStoryFeedModel;
import com.valderix.core.data.response.storyFeed.StoryFeedClickListener;
import com.valderix.core.data.response.storyFeed.StoryFeedTypeAModel;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.ValderixLogger;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.RowStoryTypeABinding;

import java.util.HashMap;
import java.util.Map;

public class StoryFeedTypeAHolder extends BaseStoryFeedHolder {

    public RowStoryTypeABinding binding;
    private Context context;
    private StoryFeedClickListener storyFeedClickListener;
    /**
     * Story from the last loadDataIntoUi call; it stays null until a model with a non-null bean
     * arrives, and the click and play handlers skip their work while it is null. Its
     * seekToPosition carries the playback position between stopVideo, onViewClicked and playVideo.
     */
    private GetStoryFeedResponse.TabStoriesBean storiesBean;
    /**
     * Player supplied by the constructor's caller rather than created here; playVideo attaches it
     * to binding.exoplayer and adds a listener that stopVideo removes.
     */
    private SimpleExoPlayer playerView;
    private DefaultTrackSelector trackSelector;
    /**
     * Set at the start of playVideo even when the first media is an image, so stopVideo still runs
     * its hide steps for such a story.
     */
    private boolean isMediaPlaying = false;
    /**
     * Set by loadDataIntoUi: any first-media type other than IMAGE counts as video. It is left
     * unchanged when the media list is null or empty.
     */
    private boolean isVideo = false;
    /**
     * The exact instance is kept so stopVideo can remove it; otherwise it would keep toggling this
     * row's progress bar after playback stops.
     */
    private Player.EventListener bufferingListener;

    public StoryFeedTypeAHolder(RowStoryTypeABinding binding, Context context, StoryFeedClickListener storyFeedClickListener, SimpleExoPlayer playerView, DefaultTrackSelector trackSelector) {
        super(binding.getRoot());
        this.binding = binding;
        this.context = context;
        this.storyFeedClickListener = storyFeedClickListener;
        this.playerView = playerView;
        this.trackSelector = trackSelector;

        // Handlers are set once per holder and read storiesBean when clicked, so rebinding a
        // recycled row needs no new listeners.
        binding.imgMute.setOnClickListener(view -> onMuteVideoButtonClick());

        binding.layoutRoot.setOnClickListener((View v) -> onViewClicked());

        binding.exoplayer.setOnClickListener((View v) -> onViewClicked());
    }

    @Override
    public void loadDataIntoUi(BaseStoryFeedModel baseModel) {
        // A model of another subtype throws ClassCastException here; null passes the cast and is
        // caught by the check below.
        StoryFeedTypeAModel model = (StoryFeedTypeAModel) baseModel;
        if (model != null && model.storiesBean != null) {
            storiesBean = model.storiesBean;
            if (storiesBean.medias != null && !storiesBean.medias.isEmpty()) {
                // Only the first media item is used. Any type other than IMAGE takes the else
                // branch, but playVideo plays only a type equal to video ignoring case, so another
                // type string sets isVideo yet shows no player.
                if (storiesBean.medias.get(0).type.equalsIgnoreCase("IMAGE")) {
                    RavenUtils.loadImageThroughGlide(context, storiesBean.medias.get(0).path, binding.imgVwStory);
                    binding.exoplayer.setVisibility(View.GONE);
                    isVideo = false;
                } else {
                    isVideo = true;
                    // For a video the same path still goes to the image view; the player view
                    // stays hidden until playVideo.
                    RavenUtils.loadImageThroughGlide(context, storiesBean.medias.get(0).path, binding.imgVwStory);

                }
            }

            // Clears a progress bar left visible by a previous story bound to this recycled row.
            binding.progBar.setVisibility(View.GONE);
            binding.txtHeading.setText(storiesBean.t);
            // Optional headings are hidden when empty, so text from an earlier story does not
            // linger.
            if (!TextUtils.isEmpty(storiesBean.preT)) {
                binding.txtPreHeading.setText(storiesBean.preT);
                binding.txtPreHeading.setVisibility(View.VISIBLE);
            } else {
                binding.txtPreHeading.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(storiesBean.subT)) {
                binding.txtSubHeading.setText(storiesBean.subT);
                binding.txtSubHeading.setVisibility(View.VISIBLE);
            } else {
                binding.txtSubHeading.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(storiesBean.subT2)) {
                binding.txtSubHeading2.setText(storiesBean.subT2);
                binding.txtSubHeading2.setVisibility(View.VISIBLE);
            } else {
                binding.txtSubHeading2.setVisibility(View.GONE);
            }

            // PARTIAL gives the heading block and second subheading a white background. Any other
            // value makes them transparent.
            if (storiesBean.imgLayout.equalsIgnoreCase("PARTIAL")) {
                binding.lnrLytHeading.setBackgroundColor(Color.parseColor("#ffffff"));
                binding.txtSubHeading2.setBackgroundColor(Color.parseColor("#ffffff"));
            } else {
                binding.lnrLytHeading.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
                binding.txtSubHeading2.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
            }
        }
    }

    /**
     * Logs an analytics event with the story code and adapter position, then passes the story,
     * root view and row type A to the listener. If a video is playing, its position is copied into
     * the bean first, so the receiver gets the current playback point.
     */
    public void onViewClicked() {
        if (storyFeedClickListener != null && storiesBean != null) {
            Map<String, String> map = new HashMap<>();
            map.put("storycode", storiesBean.code);
            // RecyclerView reports -1 here when the holder has no adapter position, and that value
            // is logged as is.
            map.put("position", String.valueOf((getAdapterPosition())));
            AnalyticsManager.sendLocalyticsEvent(context, map, "Home story clicked");
            if (isVideo && isMediaPlaying && storiesBean.medias != null && !storiesBean.medias.isEmpty() && storiesBean.medias.get(0).type.equalsIgnoreCase("video")) {
                storiesBean.seekToPosition = playerView.getCurrentPosition();
            }
            storyFeedClickListener.onStoryItemClick(storiesBean, binding.layoutRoot, "A");
        }
    }

    /**
     * The local holds the old preference. Example: false means the video was audible, so the
     * preference becomes true and the player goes to volume 0 with the mute icon.
     */
    public void onMuteVideoButtonClick() {

        boolean shouldMuteVideo = AppPreferences.shouldMuteVideos(context);
        AppPreferences.setShouldMuteVideos(context, !shouldMuteVideo);
        if (!shouldMuteVideo) {
            binding.imgMute.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_video_mute));
            playerView.setVolume(0);
        } else {
            binding.imgMute.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_video_unmute));
            playerView.setVolume(1);
        }
    }

    /**
     * Runs once per play/stop cycle: the flag is set before the media check, so a second call does
     * nothing until stopVideo resets it.
     */
    public void playVideo() {
        if (!isMediaPlaying) {
            isMediaPlaying = true;
            if (this.storiesBean != null && storiesBean.medias != null && !storiesBean.medias.isEmpty() && this.storiesBean.medias.get(0).type.equalsIgnoreCase("video")) {
                binding.exoplayer.requestFocus();
                // Keeps the video at the view's width and lets its height follow the aspect ratio.
                binding.exoplayer.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH);
                binding.exoplayer.setPlayer(playerView);
                binding.exoplayer.setVisibility(View.VISIBLE);
                binding.imgMute.setVisibility(View.VISIBLE);
                playerView.setPlayWhenReady(true);
                // Applies the stored mute choice before preparing, so playback starts at the saved
                // volume.
                if (AppPreferences.shouldMuteVideos(context)) {
                    binding.imgMute.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_video_mute));
                    playerView.setVolume(0);
                } else {
                    playerView.setVolume(1);
                    binding.imgMute.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_video_unmute));
                }
                DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(context,
                        Util.getUserAgent(context, "Valderix"), new DefaultBandwidthMeter());

                // The URL is built from the first media path and viewDummy's current size. Before
                // layout, getWidth and getHeight both return 0, and those zeros are what get
                // passed.
                MediaSource mediaSource = new ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(RavenUtils.getCustomVideoUrl(storiesBean.medias.get(0).path, binding.viewDummy.getWidth(), binding.viewDummy.getHeight())));
                ValderixLogger.e("VIDEO", RavenUtils.getCustomVideoUrl(storiesBean.medias.get(0).path, binding.viewDummy.getWidth(), binding.viewDummy.getHeight()));
                playerView.prepare(mediaSource);
                // Resumes from the position saved by stopVideo or onViewClicked.
                playerView.seekTo(storiesBean.seekToPosition);
                binding.exoplayer.hideController();
                // keep the playback controls hidden whenever they would appear
                binding.exoplayer.setControllerVisibilityListener(visibility -> {
                    if (visibility == View.VISIBLE) {
                        binding.exoplayer.hideController();
                    }
                });

                // The progress bar shows only in STATE_BUFFERING and is hidden in every other
                // state, including ready, ended and idle.
                bufferingListener = new Player.DefaultEventListener() {

                    @Override
                    public void onPlayerStateChanged(boolean playWhenReady,
                                                     int playbackState) {
                        super.onPlayerStateChanged(playWhenReady, playbackState);
                        if (playbackState == Player.STATE_BUFFERING) {
                            binding.progBar.setVisibility(View.VISIBLE);
                        } else {
                            binding.progBar.setVisibility(View.GONE);
                        }
                    }
                };
                playerView.addListener(bufferingListener);
            }
        }
    }

    /**
     * Does nothing unless playVideo ran since the last stop. The listener is removed first so the
     * hide steps below are not undone by a late state change.
     */
    public void stopVideo() {
        if (isMediaPlaying) {
            isMediaPlaying = false;
            if (bufferingListener != null) {
                playerView.removeListener(bufferingListener);
                bufferingListener = null;
            }
            binding.progBar.setVisibility(View.GONE);
            binding.exoplayer.setVisibility(View.GONE);
            binding.imgMute.setVisibility(View.GONE);
            if (storiesBean != null && storiesBean.medias != null && !storiesBean.medias.isEmpty() && this.storiesBean.medias.get(0).type.equalsIgnoreCase("video")) {
                // The position is read before pausing, so the next playVideo seeks back to it.
                storiesBean.seekToPosition = playerView.getCurrentPosition();
                playerView.setPlayWhenReady(false);
                playerView.getPlaybackState();
            }
        }
    }
}
