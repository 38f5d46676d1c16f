/*
 * Binds a ProductInfoHolder to its layout, filling fifteen view fields with name, description,
 * rating, price, discount, cash-used, good-factor, expiry and gold texts and containers found in
 * the source view. Only the show-product-expiry text is interactive: its taps go through a
 * debouncing listener to the holder's onViewClicked, and it is kept in view7f0a0a18 for later
 * cleanup. Unbind nulls all fifteen fields and then removes that listener. It throws if the
 * binding was already cleared.
 */
package com.valderix.core.ui.viewHolders.productDetail;

import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public class ProductInfoHolder_ViewBinding implements Unbinder {
  private ProductInfoHolder target;

  private View view7f0a0a18;

  public ProductInfoHolder_ViewBinding(final ProductInfoHolder target, View source) {
    this.target = target;

    View view;
    target.txtVwProductName = Utils.findRequiredViewAsType(source, R.id.txtVw_product_name, "field 'txtVwProductName'", CustomFontTextView.class);
    target.txtVwProductDescription = Utils.findRequiredViewAsType(source, R.id.txtVw_product_description, "field 'txtVwProductDescription'", CustomFontTextView.class);
    target.txtVwProductRating = Utils.findRequiredViewAsType(source, R.id.txtVw_product_rating, "field 'txtVwProductRating'", CustomFontTextView.class);
    // The rating pieces use different view types: the card is a CardView while the text fields are
    // CustomFontTextView, and a layout element of another type makes the typed lookup fail.
    target.cardVwRating = Utils.findRequiredViewAsType(source, R.id.cardVw_rating, "field 'cardVwRating'", CardView.class);
    target.txtVwDiscountedPrice = Utils.findRequiredViewAsType(source, R.id.txtVw_discounted_price, "field 'txtVwDiscountedPrice'", CustomFontTextView.class);
    target.txtVwActualPrice = Utils.findRequiredViewAsType(source, R.id.txtVw_actual_price, "field 'txtVwActualPrice'", CustomFontTextView.class);
    target.txtVwDiscount = Utils.findRequiredViewAsType(source, R.id.txtVw_discount, "field 'txtVwDiscount'", CustomFontTextView.class);
    target.txtVwValderixCashUsed = Utils.findRequiredViewAsType(source, R.id.txtVw_valderix_cash_used, "field 'txtVwValderixCashUsed'", CustomFontTextView.class);
    target.txtRating = Utils.findRequiredViewAsType(source, R.id.txt_rating, "field 'txtRating'", CustomFontTextView.class);
    // The good-factor views are bound as a ConstraintLayout and a FrameLayout, so the layout must
    // declare those types or subclasses of them.
    target.layoutGoodFactor = Utils.findRequiredViewAsType(source, R.id.layout_good_factor, "field 'layoutGoodFactor'", ConstraintLayout.class);
    target.goodFactorCard = Utils.findRequiredViewAsType(source, R.id.good_factor_card, "field 'goodFactorCard'", FrameLayout.class);
    // Found as a plain View so the same reference feeds the cast, the click listener and the field
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.txt_show_product_expiry, "field 'txtShowProductExpiry' and method 'onViewClicked'");
    target.txtShowProductExpiry = Utils.castView(view, R.id.txt_show_product_expiry, "field 'txtShowProductExpiry'", CustomFontTextView.class);
    view7f0a0a18 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    // The expiry text itself is bound without a listener; only the show-expiry trigger above
    // reacts to taps.
    target.txtProductExpiry = Utils.findRequiredViewAsType(source, R.id.txt_product_expiry, "field 'txtProductExpiry'", CustomFontTextView.class);
    target.txtVwGoldExclusive = Utils.findRequiredViewAsType(source, R.id.txtVw_gold_exclusive, "field 'txtVwGoldExclusive'", CustomFontTextView.class);
    target.txtVwGoldTimer = Utils.findRequiredViewAsType(source, R.id.txtVw_gold_timer, "field 'txtVwGoldTimer'", CustomFontTextView.class);
  }

  @Override
  public void unbind() {
    ProductInfoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtVwProductName = null;
    target.txtVwProductDescription = null;
    target.txtVwProductRating = null;
    target.cardVwRating = null;
    target.txtVwDiscountedPrice = null;
    target.txtVwActualPrice = null;
    target.txtVwDiscount = null;
    target.txtVwValderixCashUsed = null;
    target.txtRating = null;
    target.layoutGoodFactor = null;
    target.goodFactorCard = null;
    target.txtShowProductExpiry = null;
    target.txtProductExpiry = null;
    target.txtVwGoldExclusive = null;
    target.txtVwGoldTimer = null;

    // Uses the kept reference, because target.txtShowProductExpiry was nulled just above and can
    // no longer be used to detach the listener.
    view7f0a0a18.setOnClickListener(null);
    view7f0a0a18 = null;
  }
}
