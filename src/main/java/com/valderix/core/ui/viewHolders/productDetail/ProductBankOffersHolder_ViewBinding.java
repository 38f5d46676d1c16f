/*
 * Binds a ProductBankOffersHolder to its layout. A recycler view and two text views are assigned
 * to the holder, and the show-more text view is stored and made clickable, forwarding debounced
 * taps to onViewClicked. The show-more view is remembered in view7f0a0969 so unbind can strip its
 * listener after nulling the four holder fields. Unbind can be used once and throws after the
 * binding is cleared.
 */
package com.valderix.core.ui.viewHolders.productDetail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public class ProductBankOffersHolder_ViewBinding implements Unbinder {
  private ProductBankOffersHolder target;

  private View view7f0a0969;

  public ProductBankOffersHolder_ViewBinding(final ProductBankOffersHolder target, View source) {
    this.target = target;

    View view;
    target.recyclerVw = Utils.findRequiredViewAsType(source, R.id.recyclerVw, "field 'recyclerVw'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.txtVw_show_more, "field 'txtVwShowMore' and method 'onViewClicked'");
    target.txtVwShowMore = Utils.castView(view, R.id.txtVw_show_more, "field 'txtVwShowMore'", CustomFontTextView.class);
    view7f0a0969 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.txtVw_cod = Utils.findRequiredViewAsType(source, R.id.txtVw_cod, "field 'txtVw_cod'", CustomFontTextView.class);
    target.txtVw_shipping = Utils.findRequiredViewAsType(source, R.id.txtVw_shipping, "field 'txtVw_shipping'", CustomFontTextView.class);
  }

  @Override
  public void unbind() {
    ProductBankOffersHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerVw = null;
    target.txtVwShowMore = null;
    target.txtVw_cod = null;
    target.txtVw_shipping = null;

    // Listener removal goes through the kept view, since the holder's txtVwShowMore field was
    // already nulled above.
    view7f0a0969.setOnClickListener(null);
    view7f0a0969 = null;
  }
}
