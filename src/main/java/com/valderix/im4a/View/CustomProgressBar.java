/*
 * Animates a progress indicator by cycling the levels of a drawable, hiding each step with a fade.
 * A Timer posts a fade-out to the UI thread on each tick. When the fade-out ends, the level
 * advances and a fade-in starts. The Timer is rebuilt whenever the view becomes visible, and it is
 * cancelled when the view is hidden or detached, so ticks run only while it is shown.
 */
package com.valderix.im4a.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.valderix.im4a.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * A custom ImageView that mimics a Progress Bar by stepping through image
 * levels with fade animations
 */
public class CustomProgressBar extends ImageView {
    private Context mContext;
    private Animation fadeOutAnimation, fadeInAnimation;
    private Timer timer;
    /**
     * DURATION is set to 250 ms in init. counter only grows, and it is used modulo 13.
     */
    private int DURATION, counter = 0;

    public CustomProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        DURATION = 250;
        fadeOutAnimation = AnimationUtils.loadAnimation(mContext,
                R.anim.abc_fade_out);
        fadeOutAnimation.setDuration(DURATION);
        fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {

                counter++;
                // The levels cycle from 0 to 12; for example, a counter of 14 shows level 1.
                setImageLevel(counter % 13);
                clearAnimation();
                // The fade-in starts only after the level changes, so the new frame is what fades
                // in.
                setAnimation(fadeInAnimation);
                startAnimation(fadeInAnimation);
            }
        });
        fadeInAnimation = AnimationUtils.loadAnimation(mContext, R.anim.abc_fade_in);
        fadeInAnimation.setDuration(DURATION);
        timer = new Timer();

        if (getVisibility() == View.VISIBLE) {

            // The first tick comes after 250 ms and then every 500 ms, which is exactly one 250 ms
            // fade-out plus one 250 ms fade-in.
            timer.scheduleAtFixedRate(new RemindTask(), DURATION, DURATION * 2);
        }
        setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.animated_progress_bar));
        setElevation(10);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        try {
            if (visibility == View.VISIBLE) {

                // Any earlier timer is cancelled before a new one starts, so only one schedule
                // posts fades at a time.
                if (timer != null) {
                    timer.purge();
                    timer.cancel();
                    timer = null;
                }
                timer = new Timer();
                timer.scheduleAtFixedRate(new RemindTask(), DURATION, DURATION * 2);
            } else {
                clearAnimation();
                if (timer != null) {
                    timer.purge();
                    timer.cancel();
                    timer = null;
                }
                getAnimation().cancel();
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getVisibility() == View.VISIBLE) {
            // Calling setVisibility again restarts the timer that onDetachedFromWindow cancelled
            // when the view was last detached.
            setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (timer != null) {
            // The timer is stopped before detaching so no tick posts an animation to a view that
            // has left the window.
            timer.cancel();
            timer = null;
        }
        super.onDetachedFromWindow();
    }

    class RemindTask extends TimerTask {

        @Override
        public void run() {
            // run() executes on the Timer's own thread, so the animation is posted to the view's
            // UI thread. The null check skips ticks once the timer has been cleared.
            if (timer != null) {
                CustomProgressBar.this.post(new Runnable() {

                    @Override
                    public void run() {
                        try {
                            clearAnimation();
                            setAnimation(fadeOutAnimation);
                            startAnimation(fadeOutAnimation);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

            }
        }
    }

}
