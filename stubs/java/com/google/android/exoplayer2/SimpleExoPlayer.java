/*
 * Stand-in for ExoPlayer 2.9/2.10 (com.google.android.exoplayer2), whose API the app is written against and
 * which no registry serves (only 2.14.2 and 2.19.1, with another API). A plain player: it keeps the media
 * source, play/pause, position, volume and repeat mode and reports state changes to its listeners; no
 * media engine is rebuilt.
 * SimpleExoPlayer: prepare() moves to buffering and, on the next main-loop turn, to ready; the position
 * advances with the clock while ready and playing.
 */
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.TrackSelector;

import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleExoPlayer implements Player {

    private final TrackSelector trackSelector;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final CopyOnWriteArrayList<EventListener> listeners = new CopyOnWriteArrayList<>();
    private MediaSource mediaSource;
    private int state = STATE_IDLE;
    private boolean playWhenReady;
    private int repeatMode = REPEAT_MODE_OFF;
    private float volume = 1f;
    private long positionMs;
    private long playingSince = -1;

    SimpleExoPlayer(TrackSelector trackSelector) {
        this.trackSelector = trackSelector;
    }

    public void prepare(MediaSource mediaSource) {
        this.mediaSource = mediaSource;
        positionMs = 0;
        setState(STATE_BUFFERING);
        final MediaSource prepared = mediaSource;
        handler.post(() -> {
            if (this.mediaSource == prepared && state == STATE_BUFFERING) setState(STATE_READY);
        });
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    @Override
    public void addListener(EventListener listener) {
        listeners.addIfAbsent(listener);
    }

    @Override
    public void removeListener(EventListener listener) {
        listeners.remove(listener);
    }

    @Override
    public int getPlaybackState() {
        return state;
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) return;
        positionMs = getCurrentPosition();
        this.playWhenReady = playWhenReady;
        playingSince = isPlaying() ? SystemClock.elapsedRealtime() : -1;
        notifyListeners();
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
    }

    @Override
    public int getRepeatMode() {
        return repeatMode;
    }

    @Override
    public void seekTo(long positionMs) {
        this.positionMs = Math.max(0, positionMs);
        if (isPlaying()) playingSince = SystemClock.elapsedRealtime();
    }

    @Override
    public long getCurrentPosition() {
        if (playingSince < 0) return positionMs;
        return positionMs + (SystemClock.elapsedRealtime() - playingSince);
    }

    @Override
    public void release() {
        handler.removeCallbacksAndMessages(null);
        listeners.clear();
        mediaSource = null;
        positionMs = getCurrentPosition();
        playingSince = -1;
        state = STATE_IDLE;
    }

    private boolean isPlaying() {
        return playWhenReady && state == STATE_READY;
    }

    private void setState(int newState) {
        positionMs = getCurrentPosition();
        state = newState;
        playingSince = isPlaying() ? SystemClock.elapsedRealtime() : -1;
        notifyListeners();
    }

    private void notifyListeners() {
        for (EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, state);
        }
    }
}
