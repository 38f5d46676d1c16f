/*
 * Finds the back button, title, toolbar and list of a category screen in the given root view,
 * stores them in the activity, and sends back taps to onViewClicked. unbind nulls the four fields,
 * removes the back listener, and throws if called a second time.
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

public class SearchAllCategoryActivity_ViewBinding implements Unbinder {
  private SearchAllCategoryActivity target;

  private View imgVwBackView;

  public SearchAllCategoryActivity_ViewBinding(final SearchAllCategoryActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing imgVw_back, or one that is not an ImageView, throws IllegalStateException with the
    // quoted description.
    view = Utils.findRequiredView(source, R.id.imgVw_back, "field 'imgVwBack' and method 'onViewClicked'");
    target.imgVwBack = Utils.castView(view, R.id.imgVw_back, "field 'imgVwBack'", ImageView.class);
    imgVwBackView = view;
    // Debounced, so a rapid second tap before the main thread re-enables clicks is dropped.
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
    SearchAllCategoryActivity target = this.target;
    // target is null only after an earlier unbind, which makes binding one-shot.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgVwBack = null;
    target.txtVwTitle = null;
    target.toolbar = null;
    target.recyclerVw = null;

    // Uses the kept view because the activity's imgVwBack field is already null.
    imgVwBackView.setOnClickListener(null);
    imgVwBackView = null;
  }
}
