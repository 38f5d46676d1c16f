/*
 * Assigns the order-id text from the source view to an OrderIDHolder and, in unbind, clears that
 * one field. unbind can run only once.
 */
package com.valderix.core.ui.viewHolders.orderDetail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public class OrderIDHolder_ViewBinding implements Unbinder {
  private OrderIDHolder target;

  public OrderIDHolder_ViewBinding(OrderIDHolder target, View source) {
    this.target = target;

    target.txtVwOrderId = Utils.findRequiredViewAsType(source, R.id.txtVw_order_id, "field 'txtVwOrderId'", CustomFontTextView.class);
  }

  @Override
  public void unbind() {
    OrderIDHolder target = this.target;
    // this.target is the only record of whether the binding is live.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtVwOrderId = null;
  }
}
