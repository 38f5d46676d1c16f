/*
 * animateAdd runs a translate-and-fade on the row's own view and reports the end through
 * dispatchAddFinished. endAnimation cancels that animation and snaps the row to its resting place
 * before the default handling, so a row cut short never stays offset or faded.
 */
package com.valderix.core.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Item animator that slides added rows in from the bottom while they fade in; other changes
 * animate as DefaultItemAnimator does.
 */
public class SlideInItemAnimator extends DefaultItemAnimator {

    @Override
    public boolean animateAdd(final RecyclerView.ViewHolder holder) {
        // A row not yet laid out has height 0, so it starts 100 pixels below instead.
        holder.itemView.setTranslationY(holder.itemView.getHeight() > 0 ? holder.itemView.getHeight() : 100);
        holder.itemView.setAlpha(0f);
        holder.itemView.animate()
                .translationY(0f)
                .alpha(1f)
                .setDuration(getAddDuration())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The view's property animator is reused, so the listener is cleared to
                        // keep a later animate() on this view from finishing the add a second
                        // time.
                        holder.itemView.animate().setListener(null);
                        dispatchAddFinished(holder);
                    }
                })
                .start();
        // False tells RecyclerView that the animation has already started and there is nothing to
        // run later in runPendingAnimations.
        return false;
    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder item) {
        item.itemView.animate().cancel();
        item.itemView.setTranslationY(0f);
        item.itemView.setAlpha(1f);
        super.endAnimation(item);
    }
}
