/*
 * Binds MyOrderActivity's toolbar views, order list, progress bar, filter icon and empty-state
 * layout from a root view. It routes the back and filter icons to onViewClicked() and
 * onFilterOrdersClicked(). Every lookup is required and throws IllegalStateException on a missing
 * id or a wrong view type. The back and filter views are also kept in fields so that unbind() can
 * detach their listeners after it clears the activity's fields; a second unbind() throws.
 */
package com.valderix.core.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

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

public class MyOrderActivity_ViewBinding implements Unbinder {
  private MyOrderActivity target;

  /**
   * Both click-target fields outlive the constructor only so that unbind() can remove the
   * listeners set on them.
   */
  private View backClickTarget;

  private View filterClickTarget;

  public MyOrderActivity_ViewBinding(final MyOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView keeps one reference that serves both the imgVwBack
    // field and the listener.
    view = Utils.findRequiredView(source, R.id.imgVw_back, "field 'imgVwBack' and method 'onViewClicked'");
    target.imgVwBack = Utils.castView(view, R.id.imgVw_back, "field 'imgVwBack'", ImageView.class);
    backClickTarget = view;
    // The listener captures target. Debouncing lets only the first of two clicks in one frame
    // reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.txtVwTitle = Utils.findRequiredViewAsType(source, R.id.txtVw_title, "field 'txtVwTitle'", CustomFontTextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appbarMain = Utils.findRequiredViewAsType(source, R.id.appbar_main, "field 'appbarMain'", AppBarLayout.class);
    target.recyclerVwFeed = Utils.findRequiredViewAsType(source, R.id.recyclerVw_feed, "field 'recyclerVwFeed'", RecyclerView.class);
    target.progBarFeed = Utils.findRequiredViewAsType(source, R.id.progBar_feed, "field 'progBarFeed'", CustomProgressBar.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    view = Utils.findRequiredView(source, R.id.img_filter, "field 'imgFilter' and method 'onFilterOrdersClicked'");
    target.imgFilter = Utils.castView(view, R.id.img_filter, "field 'imgFilter'", ImageView.class);
    filterClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFilterOrdersClicked();
      }
    });
    // layoutNoOrder gets no listener, so unbind() only nulls it.
    target.layoutNoOrder = Utils.findRequiredViewAsType(source, R.id.layout_no_order, "field 'layoutNoOrder'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgVwBack = null;
    target.txtVwTitle = null;
    target.toolbar = null;
    target.appbarMain = null;
    target.recyclerVwFeed = null;
    target.progBarFeed = null;
    target.coordinatorLayout = null;
    target.imgFilter = null;
    target.layoutNoOrder = null;

    // Listeners are detached after the fields are nulled. Each removal ends the view's reference
    // to the activity.
    backClickTarget.setOnClickListener(null);
    backClickTarget = null;
    filterClickTarget.setOnClickListener(null);
    filterClickTarget = null;
  }
}
