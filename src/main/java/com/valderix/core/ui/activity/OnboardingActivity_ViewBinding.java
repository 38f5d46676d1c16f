/*
 * Binds an OnboardingActivity's back image, content frame and proceed button into its fields, and
 * sends clicks on both the back image and the button to the same onClick(View); unbind nulls the
 * fields and detaches both listeners.
 */
package com.valderix.core.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.phoenix.R;

public class OnboardingActivity_ViewBinding implements Unbinder {
    private OnboardingActivity target;
    /**
     * Kept only so unbind can reach the two clickable views after the activity's fields are
     * nulled.
     */
    private View view6a1, view757;

    public OnboardingActivity_ViewBinding(final OnboardingActivity target, View source) {
        this.target = target;
        View view;
        view = Utils.findRequiredView(source, R.id.imageVw_back, "field 'imageVwBack' and method 'onClick'");
        target.imageVwBack = Utils.castView(view, R.id.imageVw_back, "field 'imageVwBack'", ImageView.class);
        view6a1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // onClick receives the tapped view, so it can tell the back image and the proceed
                // button apart.
                target.onClick(p0);
            }
        });
        target.frLytContent = Utils.findRequiredViewAsType(source, R.id.frLyt_content, "field 'frLytContent'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_proceed, "field 'btnProceed' and method 'onClick'");
        target.btnProceed = Utils.castView(view, R.id.btn_proceed, "field 'btnProceed'", Button.class);
        view757 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        OnboardingActivity target = this.target;
        // Guards against a double unbind, since the first call leaves this.target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.imageVwBack = null;
        target.frLytContent = null;
        target.btnProceed = null;

        // Detaching the listeners drops the captured activity reference that each view holds.
        view6a1.setOnClickListener(null);
        view6a1 = null;
        view757.setOnClickListener(null);
        view757 = null;
    }
}
