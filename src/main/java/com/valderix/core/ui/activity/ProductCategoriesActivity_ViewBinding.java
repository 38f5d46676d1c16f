/*
 * Binds a ProductCategoriesActivity's back image, title, toolbar, app bar, feed list and feed
 * progress bar into its fields, and sends back-image clicks to onViewClicked(); unbind nulls the
 * fields and detaches that one listener.
 */
package com.valderix.core.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.View.CustomProgressBar;
import com.valderix.phoenix.R;

public class ProductCategoriesActivity_ViewBinding implements Unbinder {
    private ProductCategoriesActivity target;
    /**
     * Only the back image is clickable, so it is the single view kept for unbind.
     */
    private View view808;

    public ProductCategoriesActivity_ViewBinding(final ProductCategoriesActivity target, View source) {
        this.target = target;
        View view;
        // A missing imgVw_back, or a view there that is not an ImageView, throws
        // IllegalStateException before any other field is set.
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
        target.recyclerVwFeed = Utils.findRequiredViewAsType(source, R.id.recyclerVw_feed, "field 'recyclerVwFeed'", RecyclerView.class);
        // progBar_feed must be a CustomProgressBar, or findRequiredViewAsType throws.
        target.progBarFeed = Utils.findRequiredViewAsType(source, R.id.progBar_feed, "field 'progBarFeed'", CustomProgressBar.class);
    }

    @Override
    public void unbind() {
        ProductCategoriesActivity target = this.target;
        // Calling unbind twice throws, because this.target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.imgVwBack = null;
        target.txtVwTitle = null;
        target.toolbar = null;
        target.appbarMain = null;
        target.recyclerVwFeed = null;
        target.progBarFeed = null;

        // The listener captured the activity, so it is removed here rather than left on the view.
        view808.setOnClickListener(null);
        view808 = null;
    }
}
