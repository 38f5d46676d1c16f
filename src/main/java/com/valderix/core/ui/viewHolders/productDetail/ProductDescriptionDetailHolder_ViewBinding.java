/*
 * Binds a ProductDescriptionDetailHolder to its layout by assigning its one required WebView.
 * Unbind nulls that field once and throws if the binding was already cleared.
 */
package com.valderix.core.ui.viewHolders.productDetail;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.phoenix.R;

public class ProductDescriptionDetailHolder_ViewBinding implements Unbinder {
  private ProductDescriptionDetailHolder target;

  public ProductDescriptionDetailHolder_ViewBinding(ProductDescriptionDetailHolder target,
      View source) {
    this.target = target;

    // A missing web view ID makes this lookup throw, so the holder is never built with a null
    // webVwProductDetail.
    target.webVwProductDetail = Utils.findRequiredViewAsType(source, R.id.webVw_productDetail, "field 'webVwProductDetail'", WebView.class);
  }

  @Override
  public void unbind() {
    ProductDescriptionDetailHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webVwProductDetail = null;
  }
}
