/*
 * Finds the back button, title, toolbar and list of a selected-category screen in the given root
 * view, stores them in the activity, and sends back taps to onViewClicked. unbind nulls the four
 * fields, removes the back listener, and throws if called again.
 */
package com.valderix.core.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public class SearchSelectedCategoryActivity_ViewBinding implements Unbinder {
  private SearchSelectedCategoryActivity target;

  private View imgVwBackView;

  public SearchSelectedCategoryActivity_ViewBinding(final SearchSelectedCategoryActivity target,
      View source) {
    this.target = target;

    View view;
    // The back view is found as a plain View so the same reference is cast into imgVwBack and
    // given the listener; a missing id or a non-ImageView throws.
    view = Utils.findRequiredView(source, R.id.imgVw_back, "field 'imgVwBack' and method 'onViewClicked'");
    target.imgVwBack = Utils.castView(view, R.id.imgVw_back, "field 'imgVwBack'", ImageView.class);
    imgVwBackView = view;
    // The debounced listener ignores a tap that lands before the main thread re-enables clicks
    // after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.txtVwTitle = Utils.findRequiredViewAsType(source, R.id.txtVw_title, "field 'txtVwTitle'", CustomFontTextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerVw = Utils.findRequiredViewAsType(source, R.id.recyclerVw, "field 'recyclerVw'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchSelectedCategoryActivity target = this.target;
    // A null target means unbind already ran, so binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgVwBack = null;
    target.txtVwTitle = null;
    target.toolbar = null;
    target.recyclerVw = null;

    // Reached through this object's field, since the activity's imgVwBack is already null.
    imgVwBackView.setOnClickListener(null);
    imgVwBackView = null;
  }
}
