/*
 * Plays the media URL passed in the intent full screen with ExoPlayer, looping, starting from the
 * intent's seekToPosition. Pressing back returns the current position as the result, so a caller
 * can pass it back later and resume. A spinner shows while buffering, pause and resume turn
 * playback off and on, and destroy releases the player.
 */
package com.valderix.core.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.valderix.phoenix.databinding.ActivityVideoPlayerBinding;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class VideoPlayerActivity extends Hilt_VideoPlayerActivity {

    public ActivityVideoPlayerBinding binding;

    private SimpleExoPlayer playerView;
    private DefaultTrackSelector trackSelector;
    private MediaSource mediaSource;
    private String mediaURL;
    /**
     * Starting offset in milliseconds; defaults to 0, which plays from the beginning.
     */
    private long seekToPosition = 0l;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is added, which is why this comes
        // before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        mediaURL = getIntent().getStringExtra("mediaURL");
        seekToPosition = getIntent().getLongExtra("seekToPosition",0l);

        // binding is assigned only in getMainLayout, so that method must already have run when
        // this line executes.
        binding.player.requestFocus();

        BandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        TrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory(bandwidthMeter);

        trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
        playerView = ExoPlayerFactory.newSimpleInstance(this, trackSelector);
        // Repeats the single item without end; playback stops only on pause, back or destroy.
        playerView.setRepeatMode(Player.REPEAT_MODE_ONE);
        binding.player.setPlayer(playerView);
        // Playback begins by itself once the source is prepared and enough data is buffered.
        playerView.setPlayWhenReady(true);


        DefaultDataSourceFactory dataSourceFactory =
                new DefaultDataSourceFactory(this, Util.getUserAgent(this, "Valderix"), new DefaultBandwidthMeter());


        mediaSource = new ExtractorMediaSource.Factory(dataSourceFactory)
                .createMediaSource(Uri.parse(mediaURL));

        playerView.prepare(mediaSource);
        // The seek comes after prepare so the start offset applies to the prepared source.
        playerView.seekTo(seekToPosition);
        playerView.addListener(new Player.DefaultEventListener(){
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState){
                super.onPlayerStateChanged(playWhenReady, playbackState);

                // Idle, ready and ended states all hide the spinner; only buffering shows it.
                if (playbackState == Player.STATE_BUFFERING) {
                    binding.prgrsLoading.setVisibility(View.VISIBLE);
                } else {
                    binding.prgrsLoading.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void initializePresenter() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (playerView != null) {
            // Pausing keeps the position, so onResume continues from the same point.
            playerView.setPlayWhenReady(false);
            playerView.getPlaybackState();
        }



    }

    @Override
    protected void onResume() {
        super.onResume();
        if (playerView != null) {
            playerView.setPlayWhenReady(true);
            playerView.getPlaybackState();
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(playerView != null) {
            // Frees the player's decoders and network resources; it is not used again after this.
            playerView.release();
        }
    }

    @Override
    protected View getMainLayout() {
        binding  = ActivityVideoPlayerBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onBackPressed() {

        Intent intent = new Intent();
        // Position in milliseconds; for example, 15 seconds in returns 15000, ready to send back
        // as seekToPosition.
        intent.putExtra("seekToPosition", playerView.getCurrentPosition());
        setResult(RESULT_OK, intent);
        super.onBackPressed();

    }
}
