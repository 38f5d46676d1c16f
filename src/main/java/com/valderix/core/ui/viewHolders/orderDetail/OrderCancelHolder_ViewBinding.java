/*
 * Connects the cancel-order text of an OrderCancelHolder to its onViewClicked method. The
 * constructor stores the view both in the holder and in this class, and unbind uses its own copy
 * to remove the listener once the holder's field is cleared.
 */
package com.valderix.core.ui.viewHolders.orderDetail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public class OrderCancelHolder_ViewBinding implements Unbinder {
  private OrderCancelHolder target;

  /**
   * The view is held here so that unbind can still detach its listener after target.txtCancelOrder
   * becomes null.
   */
  private View txtCancelOrderView;

  public OrderCancelHolder_ViewBinding(final OrderCancelHolder target, View source) {
    this.target = target;

    View view;
    // Throws if txtCancelOrder is missing, so a layout without a cancel button cannot bind this
    // holder.
    view = Utils.findRequiredView(source, R.id.txtCancelOrder, "field 'txtCancelOrder' and method 'onViewClicked'");
    target.txtCancelOrder = Utils.castView(view, R.id.txtCancelOrder, "field 'txtCancelOrder'", CustomFontTextView.class);
    txtCancelOrderView = view;
    // Repeat taps that arrive before the debounce reset are ignored, which limits how often
    // onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    OrderCancelHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCancelOrder = null;

    // Clearing the listener also releases the holder that the anonymous listener captured.
    txtCancelOrderView.setOnClickListener(null);
    txtCancelOrderView = null;
  }
}
