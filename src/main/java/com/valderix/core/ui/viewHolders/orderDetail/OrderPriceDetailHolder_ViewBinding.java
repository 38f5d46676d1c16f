/*
 * Assigns the eight text views of an order price breakdown to an OrderPriceDetailHolder. The views
 * cover the heading, MRP, discount, selling price, Valderix cash, shipping, additional discount
 * and total. No listeners are attached, so unbind just nulls the fields, and it throws if called a
 * second time.
 */
package com.valderix.core.ui.viewHolders.orderDetail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public class OrderPriceDetailHolder_ViewBinding implements Unbinder {
  private OrderPriceDetailHolder target;

  public OrderPriceDetailHolder_ViewBinding(OrderPriceDetailHolder target, View source) {
    this.target = target;

    // These ids are camelCase, unlike the snake_case ids of the other holders, and must match the
    // layout exactly.
    target.txtPriceDetails = Utils.findRequiredViewAsType(source, R.id.txtPriceDetails, "field 'txtPriceDetails'", CustomFontTextView.class);
    target.txtMRP = Utils.findRequiredViewAsType(source, R.id.txtMRP, "field 'txtMRP'", CustomFontTextView.class);
    // This txtDiscount uses the id txtDiscount, not the txt_discount id used by the offer holders,
    // so the two layouts do not share it.
    target.txtDiscount = Utils.findRequiredViewAsType(source, R.id.txtDiscount, "field 'txtDiscount'", CustomFontTextView.class);
    target.txtSellingPrice = Utils.findRequiredViewAsType(source, R.id.txtSellingPrice, "field 'txtSellingPrice'", CustomFontTextView.class);
    target.txtValderixCash = Utils.findRequiredViewAsType(source, R.id.txtValderixCash, "field 'txtValderixCash'", CustomFontTextView.class);
    target.txtShippingCharges = Utils.findRequiredViewAsType(source, R.id.txtShippingCharges, "field 'txtShippingCharges'", CustomFontTextView.class);
    target.txtAdditionalDiscount = Utils.findRequiredViewAsType(source, R.id.txtAdditionalDiscount, "field 'txtAdditionalDiscount'", CustomFontTextView.class);
    target.txtTotalAmount = Utils.findRequiredViewAsType(source, R.id.txtTotalAmount, "field 'txtTotalAmount'", CustomFontTextView.class);
  }

  @Override
  public void unbind() {
    OrderPriceDetailHolder target = this.target;
    // Once this.target is cleared, any later call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtPriceDetails = null;
    target.txtMRP = null;
    target.txtDiscount = null;
    target.txtSellingPrice = null;
    target.txtValderixCash = null;
    target.txtShippingCharges = null;
    target.txtAdditionalDiscount = null;
    target.txtTotalAmount = null;
  }
}
