/*
 * Binds a FrequentlyBoughtTogetherHolder to its layout. Four required views are found and assigned
 * to the holder, and the add-to-cart button is both stored and given a click listener that calls
 * onAddToCartClick. The button view is also kept in view7f0a00c1 so unbind can detach that
 * listener after nulling the holder's fields. Unbind works once and throws on a second call.
 */
package com.valderix.core.ui.viewHolders.productDetail;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public class FrequentlyBoughtTogetherHolder_ViewBinding implements Unbinder {
  private FrequentlyBoughtTogetherHolder target;

  private View view7f0a00c1;

  public FrequentlyBoughtTogetherHolder_ViewBinding(final FrequentlyBoughtTogetherHolder target,
                                                    View source) {
    this.target = target;

    View view;
    target.txtVwTittle = Utils.findRequiredViewAsType(source, R.id.txtVw_tittle, "field 'txtVwTittle'", CustomFontTextView.class);
    target.txtVwSubTittle = Utils.findRequiredViewAsType(source, R.id.txtVw_sub_tittle, "field 'txtVwSubTittle'", CustomFontTextView.class);
    target.recyclerVw = Utils.findRequiredViewAsType(source, R.id.recyclerVw, "field 'recyclerVw'", RecyclerView.class);
    target.txtVwAmount = Utils.findRequiredViewAsType(source, R.id.txtVw_amount, "field 'txtVwAmount'", CustomFontTextView.class);
    // Looked up as a plain View first so the same reference can be cast for the field and also
    // kept for removing the listener later.
    view = Utils.findRequiredView(source, R.id.btn_add_to_cart, "field 'btnAddToCart' and method 'onAddToCartClick'");
    target.btnAddToCart = Utils.castView(view, R.id.btn_add_to_cart, "field 'btnAddToCart'", Button.class);
    view7f0a00c1 = view;
    // The debouncing listener suppresses rapid repeated taps, so one burst of taps does not run
    // the holder's handler several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAddToCartClick();
      }
    });
  }

  @Override
  public void unbind() {
    FrequentlyBoughtTogetherHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtVwTittle = null;
    target.txtVwSubTittle = null;
    target.recyclerVw = null;
    target.txtVwAmount = null;
    target.btnAddToCart = null;

    view7f0a00c1.setOnClickListener(null);
    view7f0a00c1 = null;
  }
}
