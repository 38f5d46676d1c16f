/*
 * Drags a view with the finger, using raw screen coordinates, and keeps it within its parent. The
 * caller attaches it as the view's touch listener and sets the two height margins, which start at
 * 0.
 */
package com.valderix.im4a.Utils;

import android.view.MotionEvent;
import android.view.View;

/**
 * Lets the user drag a view (the small self-video window) around its parent. The view stays
 * inside the parent, below the action bar and above the call's control panel.
 */
public class OnDragTouchListener implements View.OnTouchListener {

    private final View mView;
    private int actionBarHeight;
    private int controlPanelHeight;
    private float dX;
    private float dY;

    public OnDragTouchListener(View view) {
        mView = view;
    }

    public void setActionBarHeight(int actionBarHeight) {
        this.actionBarHeight = actionBarHeight;
    }

    public void setControlPanelHeight(int controlPanelHeight) {
        this.controlPanelHeight = controlPanelHeight;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        View parent = (View) mView.getParent();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps the gap between the view and the finger. Example: view at x 100, finger at
                // raw 300 gives dX -200, so a move to 350 puts the view at 150.
                dX = mView.getX() - event.getRawX();
                dY = mView.getY() - event.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float maxX = parent == null ? Float.MAX_VALUE : parent.getWidth() - mView.getWidth();
                float maxY = parent == null ? Float.MAX_VALUE : parent.getHeight() - mView.getHeight() - controlPanelHeight;
                float newX = Math.max(0, Math.min(event.getRawX() + dX, maxX));
                // The inner max keeps the range from flipping when the parent is too short. In
                // that case the view is pinned at actionBarHeight. A null parent removes the upper
                // bounds.
                float newY = Math.max(actionBarHeight, Math.min(event.getRawY() + dY, Math.max(actionBarHeight, maxY)));
                mView.setX(newX);
                mView.setY(newY);
                return true;
            // Returns false so that release and cancel events pass on to other handlers.
            default:
                return false;
        }
    }
}
