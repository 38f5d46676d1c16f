/*
 * Connects SearchTabActivity to its layout. The constructor finds each view in source, stores it
 * in the activity's fields and sends taps on the back icon and the title to onViewClicked and
 * onViewClick. unbind reverses this by clearing the fields and both click listeners, and it can
 * succeed only once.
 */
package com.valderix.core.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public class SearchTabActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; a second unbind call sees that and throws.
   */
  private SearchTabActivity target;

  /**
   * The two View fields keep the clickable views, so unbind can still reach them to remove their
   * listeners.
   */
  private View imgVwBackView;

  private View editTittleView;

  @UiThread
  public SearchTabActivity_ViewBinding(final SearchTabActivity target, View source) {
    this.target = target;

    View view;
    // Throws if source has no view with this id. The text names the field and the method for that
    // error.
    view = Utils.findRequiredView(source, R.id.imgVw_back, "field 'imgVwBack' and method 'onViewClicked'");
    target.imgVwBack = Utils.castView(view, R.id.imgVw_back, "field 'imgVwBack'", ImageView.class);
    imgVwBackView = view;
    // DebouncingOnClickListener ignores further taps that arrive before the current one is
    // handled, so a double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_tittle, "field 'editTittle' and method 'onViewClick'");
    target.editTittle = Utils.castView(view, R.id.edit_tittle, "field 'editTittle'", CustomFontTextView.class);
    editTittleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick();
      }
    });
    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'myToolbar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchTabActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Read into a local and cleared first, so any later call hits the throw above.
    this.target = null;

    target.imgVwBack = null;
    target.editTittle = null;
    target.myToolbar = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Listeners are removed through the stored views, because the activity's fields for them are
    // already null.
    imgVwBackView.setOnClickListener(null);
    imgVwBackView = null;
    editTittleView.setOnClickListener(null);
    editTittleView = null;
  }
}
