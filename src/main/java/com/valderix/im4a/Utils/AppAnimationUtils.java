/*
 * The fade methods return animators that are not started, so the caller can run or combine them.
 * The cross-fade, expand and collapse methods start their own animations. Expand and collapse
 * animate layoutParams.height through a ValueAnimator and request a layout on every frame. At the
 * end they put WRAP_CONTENT back, so the view afterwards sizes itself by its content. All of these
 * last DURATION milliseconds.
 */
package com.valderix.im4a.Utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Small view animations: fades, a cross-fade between two views, and expanding or collapsing a
 * view to or from its natural height.
 */
public class AppAnimationUtils {

    private static final int DURATION = 300;

    public static Animator createFadeInAnimator(View view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f);
        animator.setDuration(DURATION);
        return animator;
    }

    public static Animator createFadeOutAnimator(View view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f);
        animator.setDuration(DURATION);
        return animator;
    }

    /**
     * Fades the first view in and the second out, leaving the second GONE.
     */
    public static void crossFadeView(View viewToShow, final View viewToHide) {
        // Alpha goes to 0 before the view becomes visible, so it does not flash at full opacity
        // for a frame.
        viewToShow.setAlpha(0f);
        viewToShow.setVisibility(View.VISIBLE);
        // Clearing the listener drops any hide listener left on this view's animator by an earlier
        // cross-fade, which would otherwise set it GONE when this fade ends.
        viewToShow.animate().alpha(1f).setDuration(DURATION).setListener(null);
        viewToHide.animate().alpha(0f).setDuration(DURATION).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                viewToHide.setVisibility(View.GONE);
                // Full alpha is restored so the view shows when it is next made visible without
                // animation.
                viewToHide.setAlpha(1f);
            }
        });
    }

    /**
     * Shows the view and grows it from no height to the height its content needs.
     */
    public static void expandView(final View view) {
        // The parent's exact width with an unbounded height gives the height the content needs; a
        // parent not yet laid out has width 0, and the view is then measured at that width.
        view.measure(View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = view.getMeasuredHeight();
        // Height goes to 0 before the view becomes visible, so it does not appear at full height
        // for a frame.
        view.getLayoutParams().height = 0;
        view.setVisibility(View.VISIBLE);
        ValueAnimator animator = ValueAnimator.ofInt(0, targetHeight);
        animator.addUpdateListener(animation -> {
            view.getLayoutParams().height = (int) animation.getAnimatedValue();
            view.requestLayout();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                view.requestLayout();
            }
        });
        animator.setDuration(DURATION);
        animator.start();
    }

    /**
     * Shrinks the view to no height and then hides it.
     */
    public static void collapseView(final View view) {
        // The last measured height is the start; a view never measured starts at 0 and simply
        // hides at the end.
        final int initialHeight = view.getMeasuredHeight();
        ValueAnimator animator = ValueAnimator.ofInt(initialHeight, 0);
        animator.addUpdateListener(animation -> {
            view.getLayoutParams().height = (int) animation.getAnimatedValue();
            view.requestLayout();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
                // Height is reset after hiding, so the view takes its content's height when it is
                // shown again.
                view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
        });
        animator.setDuration(DURATION);
        animator.start();
    }
}
