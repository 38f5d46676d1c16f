/*
 * Binds an OrderDetailActivity layout's back image, title, toolbar, app bar, list, progress bar,
 * coordinator layout and reorder button into its fields, with separate no-argument handlers for
 * the back image and the reorder button; unbind nulls every field and detaches both listeners.
 */
package com.valderix.core.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.View.CustomProgressBar;
import com.valderix.phoenix.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
    private OrderDetailActivity target;
    /**
     * The two clickable views, back and reorder, kept so unbind can remove their listeners.
     */
    private View view808, view662;

    public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
        this.target = target;
        View view;
        // Each required lookup throws IllegalStateException naming the quoted field if the id is
        // absent, so a layout without btn_reorder fails only after the earlier fields and the back
        // listener are already set.
        view = Utils.findRequiredView(source, R.id.imgVw_back, "field 'imgVwBack' and method 'onViewClicked'");
        target.imgVwBack = Utils.castView(view, R.id.imgVw_back, "field 'imgVwBack'", ImageView.class);
        view808 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.txtVwTitle = Utils.findRequiredViewAsType(source, R.id.txtVw_title, "field 'txtVwTitle'", CustomFontTextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.appbarMain = Utils.findRequiredViewAsType(source, R.id.appbar_main, "field 'appbarMain'", AppBarLayout.class);
        target.recyclerVw = Utils.findRequiredViewAsType(source, R.id.recyclerVw, "field 'recyclerVw'", RecyclerView.class);
        target.progBar = Utils.findRequiredViewAsType(source, R.id.progBar, "field 'progBar'", CustomProgressBar.class);
        target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
        // Bound last; its handler onReorderClicked() is separate from the back image's
        // onViewClicked(), so neither handler needs the tapped view.
        view = Utils.findRequiredView(source, R.id.btn_reorder, "field 'btnReorder' and method 'onReorderClicked'");
        target.btnReorder = Utils.castView(view, R.id.btn_reorder, "field 'btnReorder'", Button.class);
        view662 = view;
        // The debounce flag is shared with the back image's listener, so tapping back and reorder
        // in quick succession delivers only the first tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onReorderClicked();
            }
        });
    }

    @Override
    public void unbind() {
        OrderDetailActivity target = this.target;
        // Throws on a repeated unbind, since this.target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.imgVwBack = null;
        target.txtVwTitle = null;
        target.toolbar = null;
        target.appbarMain = null;
        target.recyclerVw = null;
        target.progBar = null;
        target.coordinatorLayout = null;
        target.btnReorder = null;

        // Clearing both listeners stops the views from invoking or retaining the activity captured
        // in the constructor.
        view808.setOnClickListener(null);
        view808 = null;
        view662.setOnClickListener(null);
        view662 = null;
    }
}
