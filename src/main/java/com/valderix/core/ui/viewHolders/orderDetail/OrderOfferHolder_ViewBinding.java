/*
 * Assigns the offer label and offer text views from the source view to an OrderOfferHolder. No
 * listeners are set, and unbind nulls both fields once.
 */
package com.valderix.core.ui.viewHolders.orderDetail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public class OrderOfferHolder_ViewBinding implements Unbinder {
  private OrderOfferHolder target;

  public OrderOfferHolder_ViewBinding(OrderOfferHolder target, View source) {
    this.target = target;

    target.txtOffer = Utils.findRequiredViewAsType(source, R.id.txt_offer, "field 'txtOffer'", CustomFontTextView.class);
    target.txtVwOfferText = Utils.findRequiredViewAsType(source, R.id.txtVw_offer_text, "field 'txtVwOfferText'", CustomFontTextView.class);
  }

  @Override
  public void unbind() {
    OrderOfferHolder target = this.target;
    // Nulling this.target makes a repeat call throw at the check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtOffer = null;
    target.txtVwOfferText = null;
  }
}
