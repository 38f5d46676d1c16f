/*
 * Stand-in for ExoPlayer 2.9/2.10 (com.google.android.exoplayer2), whose API the app is written against and
 * which no registry serves (only 2.14.2 and 2.19.1, with another API). A plain player: it keeps the media
 * source, play/pause, position, volume and repeat mode and reports state changes to its listeners; no
 * media engine is rebuilt.
 * PlayerView: a view bound to a player, with a resize mode and a controller that can be shown or hidden
 * (each change reported to the visibility listener); a tap toggles the controller.
 */
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.Player;

public class PlayerView extends FrameLayout {

    private final AspectRatioFrameLayout contentFrame;
    private final PlayerControlView controller;
    private Player player;
    private PlayerControlView.VisibilityListener visibilityListener;

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        contentFrame = new AspectRatioFrameLayout(context);
        addView(contentFrame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        controller = new PlayerControlView(context);
        controller.setVisibility(View.GONE);
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setPlayer(Player player) {
        this.player = player;
    }

    public void setResizeMode(int resizeMode) {
        contentFrame.setResizeMode(resizeMode);
    }

    public void setControllerVisibilityListener(PlayerControlView.VisibilityListener listener) {
        this.visibilityListener = listener;
    }

    private void showController() {
        setControllerVisibility(View.VISIBLE);
    }

    public void hideController() {
        setControllerVisibility(View.GONE);
    }

    private boolean isControllerVisible() {
        return controller.getVisibility() == View.VISIBLE;
    }

    @Override
    public boolean performClick() {
        if (isControllerVisible()) hideController(); else showController();
        return super.performClick();
    }

    private void setControllerVisibility(int visibility) {
        if (controller.getVisibility() == visibility) return;
        controller.setVisibility(visibility);
        if (visibilityListener != null) visibilityListener.onVisibilityChange(visibility);
    }
}
