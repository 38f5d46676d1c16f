/*
 * Assigns the payment-mode text from the source view to an OrderPaymentModeHolder and clears it in
 * unbind. That one text view is the only binding.
 */
package com.valderix.core.ui.viewHolders.orderDetail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public class OrderPaymentModeHolder_ViewBinding implements Unbinder {
  private OrderPaymentModeHolder target;

  public OrderPaymentModeHolder_ViewBinding(OrderPaymentModeHolder target, View source) {
    this.target = target;

    target.txtPaymentMode = Utils.findRequiredViewAsType(source, R.id.txtPaymentMode, "field 'txtPaymentMode'", CustomFontTextView.class);
  }

  @Override
  public void unbind() {
    OrderPaymentModeHolder target = this.target;
    // A second unbind fails here because this.target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtPaymentMode = null;
  }
}
