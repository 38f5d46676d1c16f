/*
 * Stand-in for com.google.android.youtube.player.YouTubePlayerView (YouTube Android Player API), which no
 * registry serves. A view that provides a plain YouTubePlayer: initialize fails with DEVELOPER_KEY_INVALID
 * for an empty key and otherwise hands the listener a player that keeps the video id it is given and shows
 * it as text; no video engine is rebuilt.
 */
package com.google.android.youtube.player;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {

    private final TextView label;
    private PlainPlayer player;

    public YouTubePlayerView(Context context) {
        this(context, null);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public void initialize(String developerKey, final YouTubePlayer.OnInitializedListener listener) {
        if (TextUtils.isEmpty(developerKey)) {
            post(() -> listener.onInitializationFailure(this, YouTubeInitializationResult.DEVELOPER_KEY_INVALID));
            return;
        }
        final boolean restored = player != null;
        if (player == null) player = new PlainPlayer();
        post(() -> listener.onInitializationSuccess(this, player, restored));
    }

    private class PlainPlayer implements YouTubePlayer {
        String videoId;
        boolean fullscreen;
        int controlFlags;
        OnFullscreenListener fullscreenListener;

        @Override
        public void loadVideo(String videoId) {
            this.videoId = videoId;
            label.setText(videoId);
        }

        @Override
        public void setFullscreen(boolean fullscreen) {
            boolean changed = this.fullscreen != fullscreen;
            this.fullscreen = fullscreen;
            if (changed && fullscreenListener != null) fullscreenListener.onFullscreen(fullscreen);
        }

        @Override
        public void addFullscreenControlFlag(int flag) {
            controlFlags |= flag;
        }

        @Override
        public void setOnFullscreenListener(OnFullscreenListener listener) {
            this.fullscreenListener = listener;
        }
    }
}
