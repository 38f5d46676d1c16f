/*
 * Binds the back image, title, toolbar, app bar, list, progress bar and coordinator layout of an
 * OffersActivity layout into its fields, and wires the back image's click to onViewClicked();
 * unbind later nulls those fields and detaches the listener.
 */
package com.valderix.core.ui.activity;

import android.view.View;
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

public class OffersActivity_ViewBinding implements Unbinder {
    private OffersActivity target;
    /**
     * Holds the back image so unbind can clear its listener; it is the only clickable view in this
     * binding.
     */
    private View view808;

    public OffersActivity_ViewBinding(final OffersActivity target, View source) {
        this.target = target;
        View view;
        // Throws IllegalStateException when imgVw_back is missing from source, before any other
        // field is bound.
        view = Utils.findRequiredView(source, R.id.imgVw_back, "field 'imgVwBack' and method 'onViewClicked'");
        target.imgVwBack = Utils.castView(view, R.id.imgVw_back, "field 'imgVwBack'", ImageView.class);
        view808 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The handler takes no view argument because only one view routes to it; the
                // debounce drops a rapid second tap.
                target.onViewClicked();
            }
        });
        target.txtVwTitle = Utils.findRequiredViewAsType(source, R.id.txtVw_title, "field 'txtVwTitle'", CustomFontTextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.appbarMain = Utils.findRequiredViewAsType(source, R.id.appbar_main, "field 'appbarMain'", AppBarLayout.class);
        target.recyclerVw = Utils.findRequiredViewAsType(source, R.id.recyclerVw, "field 'recyclerVw'", RecyclerView.class);
        target.progBar = Utils.findRequiredViewAsType(source, R.id.progBar, "field 'progBar'", CustomProgressBar.class);
        target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    }

    @Override
    public void unbind() {
        OffersActivity target = this.target;
        // A second unbind call throws here, because the first call sets this.target to null just
        // below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.imgVwBack = null;
        target.txtVwTitle = null;
        target.toolbar = null;
        target.appbarMain = null;
        target.recyclerVw = null;
        target.progBar = null;
        target.coordinatorLayout = null;

        // Removing the listener releases the activity it captured, which nulling the fields alone
        // does not do.
        view808.setOnClickListener(null);
        view808 = null;
    }
}
