/*
 * Finds the shipping label, name, address and phone texts in the source view and assigns them to
 * an OrderAddressHolder. There are no listeners, so unbind only nulls the four fields, and it can
 * run just once.
 */
package com.valderix.core.ui.viewHolders.orderDetail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public class OrderAddressHolder_ViewBinding implements Unbinder {
  private OrderAddressHolder target;

  public OrderAddressHolder_ViewBinding(OrderAddressHolder target, View source) {
    this.target = target;

    target.txtShipping = Utils.findRequiredViewAsType(source, R.id.txt_shipping, "field 'txtShipping'", CustomFontTextView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", CustomFontTextView.class);
    // The ids are looked up exactly as written, mixed case included. Renaming one in the layout
    // without renaming it here makes this lookup throw.
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_Address, "field 'txtAddress'", CustomFontTextView.class);
    target.txtPhoneNo = Utils.findRequiredViewAsType(source, R.id.txt_phoneNo, "field 'txtPhoneNo'", CustomFontTextView.class);
  }

  @Override
  public void unbind() {
    OrderAddressHolder target = this.target;
    // this.target is nulled right after this check, so the check rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtShipping = null;
    target.txtName = null;
    target.txtAddress = null;
    target.txtPhoneNo = null;
  }
}
