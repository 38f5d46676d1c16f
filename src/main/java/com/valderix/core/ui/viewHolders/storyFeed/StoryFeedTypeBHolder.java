/*
 * Binds one feed story to the type B row layout, with the same play, stop and mute flow as the
 * type A holder. loadDataIntoUi sets the headings and the preview image and marks non-image media
 * as video. playVideo attaches the player it was given, prepares a source sized to viewDummy and
 * resumes at the bean's seekToPosition. stopVideo detaches its listener, hides the video views and
 * saves the position back into the bean. Clicks report the story with row type B, and no resize
 * mode is set, so the exoplayer view keeps its own layout setting.
 */
package com.valderix.core.ui.viewHolders.storyFeed;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.valderix.core.apiResponse.GetStoryFeedResponse;
import com.valderix.core.data.response.storyFeed.BaseStoryFeedModel;
import com.valderix.core.data.response.storyFeed.StoryFeedClickListener;
import com.valderix.core.data.response.storyFeed.StoryFeedTypeBModel;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.AppPreferences;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.RowStoryTypeBBinding;

import java.util.HashMap;
import java.util.Map;

public class StoryFeedTypeBHolder extends BaseStoryFeedHolder {

    public RowStoryTypeBBinding binding;
    private Context context;
    private StoryFeedClickListener storyFeedClickListener;
    /**
     * Bound story, or null before the first usable model; its seekToPosition is shared by
     * playVideo, stopVideo and onViewClicked.
     */
    private GetStoryFeedResponse.TabStoriesBean storiesBean;
    private SimpleExoPlayer playerView;
    private DefaultTrackSelector trackSelector;
    /**
     * True from the first line of playVideo until stopVideo, whether or not the story is a video.
     */
    private boolean isMediaPlaying = false;
    /**
     * True when the first media type is not IMAGE; it is unchanged if the media list is null or
     * empty.
     */
    private boolean isVideo = false;
    /**
     * Buffering listener owned by this holder while playing; it is null again after stopVideo.
     */
    private Player.EventListener playerListener;

    public StoryFeedTypeBHolder(RowStoryTypeBBinding binding, Context context, StoryFeedClickListener storyFeedClickListener, SimpleExoPlayer playerView, DefaultTrackSelector trackSelector) {
        super(binding.getRoot());
        this.context = context;
        this.binding = binding;
        this.storyFeedClickListener = storyFeedClickListener;
        this.playerView = playerView;
        this.trackSelector = trackSelector;

        binding.exoplayer.setOnClickListener((View v) -> onViewClicked());
        binding.layoutRoot.setOnClickListener((View v) -> onViewClicked());
        binding.imgMute.setOnClickListener(view -> onMuteVideoButtonClick());
    }

    @Override
    public void loadDataIntoUi(BaseStoryFeedModel baseModel) {
        // Throws ClassCastException for any other model subtype; a null model falls through to the
        // check below.
        StoryFeedTypeBModel model = (StoryFeedTypeBModel) baseModel;
        if (model != null && model.storiesBean != null) {
            storiesBean = model.storiesBean;
            if (storiesBean.medias != null && !storiesBean.medias.isEmpty()) {
                // Only medias.get(0) is considered. Its path is loaded into the image view for
                // both images and videos.
                if (storiesBean.medias.get(0).type.equalsIgnoreCase("IMAGE")) {
                    RavenUtils.loadImageThroughGlide(context, storiesBean.medias.get(0).path, binding.imgVwStory);
                    binding.exoplayer.setVisibility(View.GONE);
                    isVideo = false;
                } else {
                    isVideo = true;

                    RavenUtils.loadImageThroughGlide(context, storiesBean.medias.get(0).path, binding.imgVwStory);
                }
            }
            // Resets the progress bar that a prior binding may have left showing.
            binding.progBar.setVisibility(View.GONE);
            binding.txtHeading.setText(storiesBean.t);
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


            // Each optional line is hidden when empty so a recycled row shows no stale text.
            if (!TextUtils.isEmpty(storiesBean.subT2)) {
                binding.txtSubHeading2.setText(storiesBean.subT2);
                binding.txtSubHeading2.setVisibility(View.VISIBLE);
            } else {
                binding.txtSubHeading2.setVisibility(View.GONE);
            }

            // PARTIAL means a white background behind the headings; every other value means
            // transparent.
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
     * Saves the playing video's position into the bean before passing the story on with row type
     * B, so the receiver sees where playback stood.
     */
    public void onViewClicked() {
        if (storyFeedClickListener != null && storiesBean != null) {
            Map<String, String> map = new HashMap<>();
            map.put("storycode", storiesBean.code);
            // Logged as -1 when RecyclerView cannot give the holder an adapter position.
            map.put("position", String.valueOf((getAdapterPosition())));
            AnalyticsManager.sendLocalyticsEvent(context, map, "Home story clicked");
            if (isVideo && isMediaPlaying && storiesBean.medias != null && !storiesBean.medias.isEmpty() && storiesBean.medias.get(0).type.equalsIgnoreCase("video")) {
                storiesBean.seekToPosition = playerView.getCurrentPosition();
            }
            storyFeedClickListener.onStoryItemClick(storiesBean, binding.layoutRoot, "B");
        }
    }

    /**
     * Toggles the stored preference. Example: if it was true (muted), it becomes false and the
     * player is set to volume 1 with the unmute icon.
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
     * The flag is set before the video check, so calling this twice without stopVideo in between
     * starts nothing new.
     */
    public void playVideo() {
        if (!isMediaPlaying) {
            isMediaPlaying = true;
            // Only a first media typed video, ignoring case, is played; for other stories only the
            // flag changes.
            if (this.storiesBean != null && storiesBean.medias != null && !storiesBean.medias.isEmpty() && this.storiesBean.medias.get(0).type.equalsIgnoreCase("video")) {
                binding.exoplayer.setVisibility(View.VISIBLE);
                binding.exoplayer.requestFocus();
                binding.exoplayer.setPlayer(playerView);
                binding.imgMute.setVisibility(View.VISIBLE);
                playerView.setPlayWhenReady(true);
                // The saved mute choice is applied before prepare, so playback begins at that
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
                // viewDummy's width and height go into the URL; they read 0 if the row is not yet
                // laid out.
                MediaSource mediaSource = new ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(RavenUtils.getCustomVideoUrl(storiesBean.medias.get(0).path, binding.viewDummy.getWidth(), binding.viewDummy.getHeight())));
                Log.e("VIDEO", RavenUtils.getCustomVideoUrl(storiesBean.medias.get(0).path, binding.viewDummy.getWidth(), binding.viewDummy.getHeight()));
                playerView.prepare(mediaSource);
                // Continues from seekToPosition as last saved by stopVideo or a click.
                playerView.seekTo(storiesBean.seekToPosition);
                binding.exoplayer.hideController();
                // keep the playback controls hidden whenever they would appear
                binding.exoplayer.setControllerVisibilityListener(visibility -> {
                    if (visibility == View.VISIBLE) {
                        binding.exoplayer.hideController();
                    }
                });

                // Visible progress only while buffering; any other state hides it.
                playerListener = new Player.DefaultEventListener() {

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
                playerView.addListener(playerListener);
            }

        }
    }

    /**
     * A no-op unless playVideo ran since the last stop. It unhooks the listener before hiding
     * views so no later state change reshows the progress bar.
     */
    public void stopVideo() {
        if (isMediaPlaying) {
            isMediaPlaying = false;
            if (playerListener != null) {
                playerView.removeListener(playerListener);
                playerListener = null;
            }
            binding.progBar.setVisibility(View.GONE);
            binding.exoplayer.setVisibility(View.GONE);
            binding.imgMute.setVisibility(View.GONE);
            if (this.storiesBean != null && storiesBean.medias != null && !storiesBean.medias.isEmpty() && this.storiesBean.medias.get(0).type.equalsIgnoreCase("video")) {
                // Captured before pausing so the next playVideo resumes here.
                storiesBean.seekToPosition = playerView.getCurrentPosition();
                playerView.setPlayWhenReady(false);
                playerView.getPlaybackState();
            }
        }
    }
}
