/*
 * Binds a ProductRecommendationHolder to a heading, a list and a show-more text in an inflated
 * layout, and sends taps on the show-more view to the holder's onViewClicked. The constructor
 * fills the holder's fields and keeps the clickable view. Unbind clears the fields, detaches the
 * listener and throws if called a second time.
 */
package com.valderix.core.ui.viewHolders.productDetail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public class ProductRecommendationHolder_ViewBinding implements Unbinder {
  private ProductRecommendationHolder target;

  /**
   * Keeps the show-more view so unbind can remove its click listener.
   */
  private View view7f0a0969;

  public ProductRecommendationHolder_ViewBinding(final ProductRecommendationHolder target, View source) {
    this.target = target;

    View view;
    target.txtVwHeading = Utils.findRequiredViewAsType(source, R.id.txtVw_heading, "field 'txtVwHeading'", CustomFontTextView.class);
    target.recyclerVw = Utils.findRequiredViewAsType(source, R.id.recyclerVw, "field 'recyclerVw'", RecyclerView.class);
    // Found as a plain View first because it is used twice: once cast into the holder field and
    // once given the click listener.
    view = Utils.findRequiredView(source, R.id.txtVw_show_more, "field 'txtVwShowMore' and method 'onViewClicked'");
    target.txtVwShowMore = Utils.castView(view, R.id.txtVw_show_more, "field 'txtVwShowMore'", CustomFontTextView.class);
    view7f0a0969 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ProductRecommendationHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtVwHeading = null;
    target.recyclerVw = null;
    target.txtVwShowMore = null;

    // The listener captures the final target, so detaching it keeps the view from holding the
    // holder after unbind.
    view7f0a0969.setOnClickListener(null);
    view7f0a0969 = null;
  }
}
