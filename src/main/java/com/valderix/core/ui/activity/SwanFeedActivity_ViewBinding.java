/*
 * Looks up the toolbar, tab layout, view pager, loading progress bar and app bar under the given
 * root and stores them in SwanFeedActivity's fields, with no click handlers. unbind nulls those
 * five fields and this binding's reference to the activity, so the activity must not use them
 * afterwards, and a second unbind throws IllegalStateException.
 */
package com.valderix.core.ui.activity;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.valderix.phoenix.R;

public class SwanFeedActivity_ViewBinding implements Unbinder {
  private SwanFeedActivity target;

  public SwanFeedActivity_ViewBinding(SwanFeedActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is missing from source
    // or the view has another type, so all five fields are non-null after construction.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.progressBarLoadData = Utils.findRequiredViewAsType(source, R.id.progressBar_loadData, "field 'progressBarLoadData'", ProgressBar.class);
    target.appbarMain = Utils.findRequiredViewAsType(source, R.id.appbar_main, "field 'appbarMain'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    SwanFeedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.progressBarLoadData = null;
    target.appbarMain = null;
  }
}
