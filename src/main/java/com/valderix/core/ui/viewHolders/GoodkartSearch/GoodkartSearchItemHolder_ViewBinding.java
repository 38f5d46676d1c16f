/*
 * Connects the search item holder to its row layout. The constructor looks up the product image,
 * the name text and the root layout by id. A tap on the root, filtered through a debouncing
 * listener, calls the holder's onViewClicked. unbind clears the holder's fields and detaches the
 * root listener, and it throws if called a second time.
 */
package com.valderix.core.ui.viewHolders.GoodkartSearch;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public class GoodkartSearchItemHolder_ViewBinding implements Unbinder {
  private GoodkartSearchItemHolder target;

  /**
   * Kept here, apart from the holder's field, so unbind can still reach the clicked view after it
   * has cleared the holder.
   */
  private View layoutRootView;

  public GoodkartSearchItemHolder_ViewBinding(final GoodkartSearchItemHolder target,
      View source) {
    this.target = target;

    View view;
    target.imgVwProduct = Utils.findRequiredViewAsType(source, R.id.imgVw_product, "field 'imgVwProduct'", ImageView.class);
    target.txtVwProductName = Utils.findRequiredViewAsType(source, R.id.txtVw_product_name, "field 'txtVwProductName'", CustomFontTextView.class);
    // Uses findRequiredView and then a separate cast, because the raw View is also needed to
    // attach the click listener.
    view = Utils.findRequiredView(source, R.id.layout_root, "field 'layoutRoot' and method 'onViewClicked'");
    target.layoutRoot = Utils.castView(view, R.id.layout_root, "field 'layoutRoot'", ConstraintLayout.class);
    layoutRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GoodkartSearchItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgVwProduct = null;
    target.txtVwProductName = null;
    target.layoutRoot = null;

    // The anonymous listener captures the holder, so removing it stops the view from keeping the
    // holder reachable.
    layoutRootView.setOnClickListener(null);
    layoutRootView = null;
  }
}
