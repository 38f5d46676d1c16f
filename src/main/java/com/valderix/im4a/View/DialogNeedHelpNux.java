/*
 * Shows an onboarding dialog whose sequence is driven by timers and motion-layout callbacks. One
 * second after construction it clicks imageView2 and enables tap-to-dismiss on textView2.
 * onTransitionStart and onTransitionComplete fade the texts, and completion schedules myRunnable
 * on handler. myRunnable notifies the listener and dismisses the dialog. A tap on textView2 does
 * the same immediately and removes the pending runnable, so the listener is notified once on
 * either path.
 */
package com.valderix.im4a.View;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valderix.im4a.databinding.DialogNeedHelpNuxBinding;

/**
 * The "need help" nux dialog: starts its transition after 1 sec, then closes 3 sec after the transition completes.
 */
public class DialogNeedHelpNux extends Dialog implements MyMotionLayout.MyTransitionListener {

    private final DialogNeedHelpNuxBinding binding;
    private final NuxAnimationListener listener;
    // tapping to dismiss is only allowed once the delayed start has run
    private boolean isDismissAllowed = false;
    /**
     * The timed close: listener first, then dismiss.
     */
    private Runnable myRunnable;
    private Handler handler;

    public DialogNeedHelpNux(@NonNull final Context context,
                             DialogNeedHelpNuxBinding binding,
                             @Nullable NuxAnimationListener listener) {
        super(context);
        this.binding = binding;
        this.listener = listener;
        // new Handler() binds to the looper of the thread running the constructor, so this must be
        // constructed on a thread with a looper, normally the main thread.
        handler = new Handler();
        myRunnable = new Runnable() {
            public void run() {
                if (listener != null) {
                    listener.onAnimationEnd();
                }
                dismiss();
            }
        };
        binding.motionLayout.setUpTransitionListener(this);
        // Posted on a separate Handler, so handler.removeCallbacks(myRunnable) never cancels this
        // start-up task.
        new Handler().postDelayed(() -> {
            binding.imageView2.performClick();
            isDismissAllowed = true;
            binding.textView2.animate().setDuration(100).alpha(1).start();
        }, 1000);

        // Dismiss, cancel the pending close, then notify. If the transition has not completed yet,
        // nothing is pending and removeCallbacks does nothing.
        binding.textView2.setOnClickListener(v->{
            if (isDismissAllowed) {
                dismiss();
                if (myRunnable != null) {
                    handler.removeCallbacks(myRunnable);
                }
                if (listener != null) {
                    listener.onAnimationEnd();
                }
            }
        });
    }

    @Override public void onTransitionStart() {
        binding.textView.animate().alpha(0).start();
    }

    /**
     * The 3000 ms countdown starts only here, so the total time open is 1000 ms plus the
     * transition length plus 3000 ms, unless the user taps first.
     */
    @Override public void onTransitionComplete() {
        binding.imageView2.animate().alpha(0).start();
        binding.textView3.animate().alpha(1).setDuration(100).start();
        if (myRunnable != null) {
            handler.postDelayed(myRunnable, 3000);
        }
    }

    /**
     * Package-private, so only types in com.valderix.im4a.View can implement it.
     */
    interface NuxAnimationListener {
        void onAnimationEnd();
    }
}
