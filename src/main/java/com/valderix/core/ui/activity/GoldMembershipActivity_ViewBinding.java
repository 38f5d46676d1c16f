/*
 * Binds GoldMembershipActivity's loading progress bar, recycler view and buy-now button from a
 * source view, and sends debounced taps on the button to OnBuyNowClick. unbind clears those fields
 * and the button's listener, and it throws if called again.
 */
package com.valderix.core.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.phoenix.R;

public class GoldMembershipActivity_ViewBinding implements Unbinder {
    private GoldMembershipActivity target;
    private View btnBuyNowClickView;

    public GoldMembershipActivity_ViewBinding(GoldMembershipActivity target, View source) {
        this.target = target;

        target.prgrsLoading = Utils.findRequiredViewAsType(source, R.id.prgrs_loading, "field 'prgrsLoading'", ProgressBar.class);
        target.recyclerVw = Utils.findRequiredViewAsType(source, R.id.recyclerVw, "field 'recyclerVw'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.btn_buy_now, "field 'btnBuyNow' and method 'OnBuyNowClick'");
        target.btnBuyNow = Utils.castView(view, R.id.btn_buy_now, "field 'btnBuyNow'", Button.class);
        // Kept so unbind removes the listener from this exact view.
        btnBuyNowClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // A rapid second tap that arrives before the debounce resets is ignored, so a
                // quick double tap does not call OnBuyNowClick twice.
                target.OnBuyNowClick();
            }
        });
    }

    @Override
    public void unbind() {
        GoldMembershipActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.prgrsLoading = null;
        target.recyclerVw = null;
        target.btnBuyNow = null;

        // Removing the listener releases the activity that the button's listener captured.
        btnBuyNowClickView.setOnClickListener(null);
        btnBuyNowClickView = null;
    }
}
