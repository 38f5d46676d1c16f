/*
 * Connects OnboardingActivity's views and click handling. The constructor finds each required view
 * in source, casts it into the matching field of target, and sends clicks on the back image and
 * Proceed to target.onClick through debouncing listeners. unbind reverses this by clearing the
 * fields and listeners, and can succeed once; a second call throws IllegalStateException.
 */
package com.valderix.core.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.R;

public class OnboardingActivity_ViewBinding<T extends OnboardingActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can detach this click listener.
     */
    private View imageVwBackView;
    private View btnProceedView;

    public OnboardingActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.imageVwBack, "field 'imageVwBack' and method 'onClick'");
        target.imageVwBack = Utils.castView(view, R.id.imageVwBack, "field 'imageVwBack'", ImageView.class);
        imageVwBackView = view;
        // The debouncing listener ignores further clicks until the main thread re-enables it, so a
        // quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.frLytContent = Utils.findRequiredViewAsType(source, R.id.fragContent, "field 'frLytContent'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.btnProceed, "field 'btnProceed' and method 'onClick'");
        target.btnProceed = Utils.castView(view, R.id.btnProceed, "field 'btnProceed'", Button.class);
        btnProceedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.imageVwBack = null;
        target.frLytContent = null;
        target.btnProceed = null;

        imageVwBackView.setOnClickListener(null);
        imageVwBackView = null;
        btnProceedView.setOnClickListener(null);
        btnProceedView = null;

        this.target = null;
    }
}
