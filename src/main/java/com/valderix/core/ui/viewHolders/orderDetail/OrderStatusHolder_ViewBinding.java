/*
 * Wires an OrderStatusHolder to its layout. The constructor looks up three required views in the
 * source view and stores them on the holder's fields. Unbind clears those fields so the holder no
 * longer points at the views, and it may run only once per binding.
 */
package com.valderix.core.ui.viewHolders.orderDetail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public class OrderStatusHolder_ViewBinding implements Unbinder {
  private OrderStatusHolder target;

  public OrderStatusHolder_ViewBinding(OrderStatusHolder target, View source) {
    this.target = target;

    target.recyclerVw = Utils.findRequiredViewAsType(source, R.id.recyclerVw, "field 'recyclerVw'", RecyclerView.class);
    target.txtVwCancel = Utils.findRequiredViewAsType(source, R.id.txtVw_cancel, "field 'txtVwCancel'", CustomFontTextView.class);
    target.txtVwNeedHelp = Utils.findRequiredViewAsType(source, R.id.txtVw_need_help, "field 'txtVwNeedHelp'", CustomFontTextView.class);
  }

  @Override
  public void unbind() {
    OrderStatusHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerVw = null;
    target.txtVwCancel = null;
    target.txtVwNeedHelp = null;
  }
}
