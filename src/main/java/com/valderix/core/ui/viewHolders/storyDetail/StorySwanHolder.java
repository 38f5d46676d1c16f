/*
 * Shows a sponsored feed item with header text, an image and, for video media, inline playback
 * through an ExoPlayer instance handed in by the caller. loadDataIntoUi fills the text and image
 * and sets a tap handler that passes the item's deep link to the listener. playVideo and stopVideo
 * attach and detach that player and are guarded by isMediaPlaying, so repeated calls of either are
 * ignored until the other runs. playVideo reads the model stored by the last bind, so it must
 * follow loadDataIntoUi. The mute state is read from app preferences each time playback starts.
 */
package com.valderix.core.ui.viewHolders.storyDetail;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.valderix.core.data.response.storyFeed.BaseStoryFeedModel;
import com.valderix.core.data.response.storyFeed.StoryFeedSwanModel;
import com.valderix.core.object.MediaSRO;
import com.valderix.core.utils.AppPreferences;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.RowStoryTypeSwanBinding;

public class StorySwanHolder extends RecyclerView.ViewHolder {

    public RowStoryTypeSwanBinding binding;
    /**
     * Player supplied by the caller; this holder prepares it, changes its volume and adds or
     * removes its own listener, but never releases it.
     */
    private SimpleExoPlayer playerView;
    private DefaultTrackSelector trackSelector;
    private Context context;
    private FeedSwanListener feedSwanListener;
    private StoryFeedSwanModel model;
    /**
     * Buffering listener added in playVideo; kept so stopVideo can remove exactly this instance.
     */
    private Player.EventListener playerListener;
    /**
     * True from the start of playVideo until stopVideo; stops a second playVideo from preparing
     * the media again.
     */
    private boolean isMediaPlaying = false;

    public StorySwanHolder(RowStoryTypeSwanBinding binding,
                           Context context,
                           FeedSwanListener feedSwanListener,
                           SimpleExoPlayer player,
                           DefaultTrackSelector trackSelector) {
        super(binding.getRoot());
        this.playerView = player;
        this.trackSelector = trackSelector;
        this.binding = binding;
        this.context = context;
        this.feedSwanListener = feedSwanListener;
        binding.imgMute.setOnClickListener(view -> onMuteVideoButtonClick());
    }

    public void loadDataIntoUi(BaseStoryFeedModel baseStorySwanModel) {
        model = (StoryFeedSwanModel) baseStorySwanModel;
        // Without sponsored content nothing is set, so a recycled row keeps the previous item's
        // text and image.
        if (this.model != null && this.model.sponsoredContent != null) {
            binding.txtPreHeading.setText(this.model.sponsoredContent.getTag());
            binding.txtHeading.setText(this.model.sponsoredContent.getHeaderText());
            binding.txtSubHeading.setText(this.model.sponsoredContent.getDescription());
            binding.txtSubHeading2.setText(this.model.sponsoredContent.getTitle());
            if (this.model.sponsoredContent.getMediaList() != null
                    && !this.model.sponsoredContent.getMediaList().isEmpty()) {
                // Only the first media entry is used, here as the row's image and in playVideo as
                // the video source.
                RavenUtils.loadImageThroughPicasso(context,
                        this.model.sponsoredContent.getMediaList().get(0).getPath(),
                        binding.imgVwStory,
                        R.drawable.ic_loading_healthfeed);
            }
            binding.layoutRoot.setOnClickListener(view -> {
                // The handler reads the field at tap time, so it uses the model from the latest
                // bind.
                if (feedSwanListener != null && model != null && model.sponsoredContent != null) {
                    feedSwanListener.onFeedSwanClick(model.sponsoredContent.getDeepLink());
                }
            });
        }
    }

    public static interface FeedSwanListener {
        void onFeedSwanClick(String deepLink);
    }

    public void playVideo() {
        // The flag is set before the media check, so a non-video item also counts as playing and
        // blocks further calls until stopVideo.
        if (!isMediaPlaying) {
            isMediaPlaying = true;
        } else {
            return;
        }
        // Playback happens only when the first media entry's type equals "video" in any letter
        // case, such as "VIDEO".
        if (model.sponsoredContent.getMediaList() != null
                && !model.sponsoredContent.getMediaList().isEmpty()
                && model.sponsoredContent.getMediaList().get(0).getType().equalsIgnoreCase("video")) {

            binding.exoplayer.requestFocus();
            binding.exoplayer.setPlayer(playerView);
            binding.exoplayer.setVisibility(View.VISIBLE);
            binding.imgMute.setVisibility(View.VISIBLE);
            // The mute icon and progress bar are raised above the player view so they stay visible
            // over the video.
            binding.imgMute.bringToFront();
            binding.progBar.bringToFront();
            // The saved mute preference decides both the starting volume, 0 or 1, and which icon
            // is shown.
            if (AppPreferences.shouldMuteVideos(this.context)) {
                binding.imgMute.setImageDrawable(this.context.getResources().getDrawable(R.drawable.ic_video_mute));
                playerView.setVolume(0f);
            } else {
                playerView.setVolume(1f);
                binding.imgMute.setImageDrawable(this.context.getResources().getDrawable(R.drawable.ic_video_unmute));
            }
            if (playerView != null && model.sponsoredContent.getMediaList() != null
                    && !model.sponsoredContent.getMediaList().isEmpty()
                    && model.sponsoredContent.getMediaList().get(0) != null) {
                // A new data source factory and media source are built each time playback starts,
                // with the first entry's path as the URI.
                DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
                DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(context, Util.getUserAgent(context, "Valderix"), bandwidthMeter);
                final MediaSource videoSource = new ExtractorMediaSource.Factory(dataSourceFactory)
                        .createMediaSource(Uri.parse(model.sponsoredContent.getMediaList().get(0).getPath()));
                playerView.prepare(videoSource);
                // Playback begins as soon as the player is ready.
                playerView.setPlayWhenReady(true);
            }
            binding.exoplayer.hideController();
            // Any attempt to show the playback controls hides them again at once, so the video
            // plays without visible controls.
            binding.exoplayer.setControllerVisibilityListener(new PlayerControlView.VisibilityListener() {
                @Override
                public void onVisibilityChange(int visibility) {
                    if (visibility == View.VISIBLE) {
                        binding.exoplayer.hideController();
                    }
                }
            });
            playerListener = new Player.DefaultEventListener() {

                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    super.onPlayerStateChanged(playWhenReady, playbackState);
                    // The progress bar is shown only while buffering; every other state hides it.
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

    public void stopVideo() {
        if (isMediaPlaying) {
            playerView.setPlayWhenReady(false);
            if (playerListener != null) {
                playerView.removeListener(playerListener);
                playerListener = null;
            }
            playerView.getPlaybackState();
            isMediaPlaying = false;
            binding.progBar.setVisibility(View.GONE);
            binding.exoplayer.setVisibility(View.GONE);
            // Detaches the player from this row's view; the player itself is paused but not
            // released.
            binding.exoplayer.setPlayer(null);
            binding.imgMute.setVisibility(View.GONE);


        }
    }

    /**
     * Flips the stored mute preference and applies the new state: if videos were unmuted, the icon
     * becomes the mute icon and volume drops to 0; otherwise volume returns to 1.
     */
    public void onMuteVideoButtonClick() {
        boolean shouldMuteVideos = AppPreferences.shouldMuteVideos(context);
        AppPreferences.setShouldMuteVideos(context, !shouldMuteVideos);
        if (!shouldMuteVideos) {
            binding.imgMute.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_video_mute));
            playerView.setVolume(0f);
        } else {
            binding.imgMute.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_video_unmute));
            playerView.setVolume(1f);
        }
    }
}
