/*
 * Fills the nine product and price-breakdown view fields of a BuyProductDetailHolder from its item
 * view, with no click handling. Each lookup is required: a missing id or a view of another type
 * throws during construction. As a result, the holder's fields are all non-null once the
 * constructor returns. unbind nulls them and marks the binding as spent.
 */
package com.valderix.core.ui.viewHolders.SelectAddress;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public class BuyProductDetailHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind call detects it and throws.
   */
  private BuyProductDetailHolder target;

  public BuyProductDetailHolder_ViewBinding(BuyProductDetailHolder target, View source) {
    this.target = target;

    // The requested class must match the view in the layout. The text fields here expect the
    // custom font text view, so a view of another class at any of these ids throws.
    target.imgVwProduct = Utils.findRequiredViewAsType(source, R.id.imgVw_product, "field 'imgVwProduct'", ImageView.class);
    target.txtVwProductBrand = Utils.findRequiredViewAsType(source, R.id.txtVw_product_brand, "field 'txtVwProductBrand'", CustomFontTextView.class);
    target.txtVwProductName = Utils.findRequiredViewAsType(source, R.id.txtVw_product_name, "field 'txtVwProductName'", CustomFontTextView.class);
    target.txtVwMrpText = Utils.findRequiredViewAsType(source, R.id.txtVw_mrp_text, "field 'txtVwMrpText'", CustomFontTextView.class);
    target.txtVwMrp = Utils.findRequiredViewAsType(source, R.id.txtVw_mrp, "field 'txtVwMrp'", CustomFontTextView.class);
    target.txtVwShippingCharge = Utils.findRequiredViewAsType(source, R.id.txtVw_shipping_charge, "field 'txtVwShippingCharge'", CustomFontTextView.class);
    target.txtVwDiscount = Utils.findRequiredViewAsType(source, R.id.txtVw_discount, "field 'txtVwDiscount'", CustomFontTextView.class);
    target.txtVwPaidByValderixCash = Utils.findRequiredViewAsType(source, R.id.txtVw_paid_by_valderix_cash, "field 'txtVwPaidByValderixCash'", CustomFontTextView.class);
    target.txtVwAmountPayable = Utils.findRequiredViewAsType(source, R.id.txtVw_amount_payable, "field 'txtVwAmountPayable'", CustomFontTextView.class);
  }

  @Override
  public void unbind() {
    BuyProductDetailHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgVwProduct = null;
    target.txtVwProductBrand = null;
    target.txtVwProductName = null;
    target.txtVwMrpText = null;
    target.txtVwMrp = null;
    target.txtVwShippingCharge = null;
    target.txtVwDiscount = null;
    target.txtVwPaidByValderixCash = null;
    target.txtVwAmountPayable = null;
  }
}
