/*
 * The constructor writes seven fields of ValderixCashActivity and keeps the back icon in
 * backClickTarget. unbind() later reverses both, first nulling the fields and then detaching that
 * icon's listener. The two calls must pair one to one: a second unbind() throws
 * IllegalStateException because target is already null.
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

/**
 * Binds ValderixCashActivity's toolbar, feed list and progress bar, and routes back-icon clicks to
 * onViewClicked(). Every id is required, and a missing or wrongly typed view throws during
 * construction.
 */
public class ValderixCashActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind(). Its null state marks the binding as released.
   */
  private ValderixCashActivity target;

  private View backClickTarget;

  public ValderixCashActivity_ViewBinding(final ValderixCashActivity target, View source) {
    this.target = target;

    View view;
    // The same reference is cast into imgVwBack and receives the listener, so the field and the
    // click target are one view.
    view = Utils.findRequiredView(source, R.id.imgVw_back, "field 'imgVwBack' and method 'onViewClicked'");
    target.imgVwBack = Utils.castView(view, R.id.imgVw_back, "field 'imgVwBack'", ImageView.class);
    backClickTarget = view;
    // The listener captures target, so the view refers to the activity until unbind() replaces the
    // listener with null. Repeat clicks that arrive before the debounce resets are dropped.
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
  }

  @Override
  public void unbind() {
    // target is cleared before the fields so that any later call fails at the check below.
    ValderixCashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgVwBack = null;
    target.txtVwTitle = null;
    target.toolbar = null;
    target.appbarMain = null;
    target.recyclerVwFeed = null;
    target.progBarFeed = null;
    target.coordinatorLayout = null;

    backClickTarget.setOnClickListener(null);
    backClickTarget = null;
  }
}
