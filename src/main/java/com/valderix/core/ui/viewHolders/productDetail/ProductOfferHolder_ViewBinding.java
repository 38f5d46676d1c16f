/*
 * Binds a ProductOfferHolder to views in an inflated layout. The constructor looks up one image
 * view and two text views by resource id and stores them in the holder's fields, and unbind clears
 * those fields again. Unbind must follow construction and may run only once.
 */
package com.valderix.core.ui.viewHolders.productDetail;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public class ProductOfferHolder_ViewBinding implements Unbinder {
  private ProductOfferHolder target;

  public ProductOfferHolder_ViewBinding(ProductOfferHolder target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id or the view has another type, so the
    // layout must contain all three.
    target.imgVwOffer = Utils.findRequiredViewAsType(source, R.id.imgVw_offer, "field 'imgVwOffer'", ImageView.class);
    target.txtVwOfferTittle = Utils.findRequiredViewAsType(source, R.id.txtVw_offer_tittle, "field 'txtVwOfferTittle'", CustomFontTextView.class);
    target.txtVwOfferDetail = Utils.findRequiredViewAsType(source, R.id.txtVw_offer_detail, "field 'txtVwOfferDetail'", CustomFontTextView.class);
  }

  @Override
  public void unbind() {
    ProductOfferHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgVwOffer = null;
    target.txtVwOfferTittle = null;
    target.txtVwOfferDetail = null;
  }
}
