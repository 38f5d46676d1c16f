/*
 * Wires a search result card to its holder. The constructor fetches the root card, product image
 * and text fields, prices, discount, rating, purchase count, good factor views, exclusivity label,
 * timer and price info by id, and stores each on the holder. Two views get debounced click
 * listeners: the root card calls onItemClick and the good factor card calls onViewClicked. Each
 * lookup throws if the id is absent or the view has another type, so the layout and the holder's
 * field types must agree. unbind clears every field and both listeners, and it may run only once.
 */
package com.valderix.core.ui.viewHolders.GoodkartSearchResult;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public class GoodkartSearchResultItemHolder_ViewBinding implements Unbinder {
  private GoodkartSearchResultItemHolder target;

  /**
   * The root view is kept in this object so unbind can detach its listener after the holder's
   * layoutRoot has been set to null.
   */
  private View layoutRootView;

  /**
   * Holds the good factor card for the same reason as layoutRootView.
   */
  private View goodFactorCardView;

  public GoodkartSearchResultItemHolder_ViewBinding(final GoodkartSearchResultItemHolder target,
      View source) {
    this.target = target;

    View view;
    // The message string names both the field and the click method, so a failed lookup reports
    // which binding needed this id.
    view = Utils.findRequiredView(source, R.id.layout_root, "field 'layoutRoot' and method 'onItemClick'");
    target.layoutRoot = Utils.castView(view, R.id.layout_root, "field 'layoutRoot'", CardView.class);
    layoutRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClick();
      }
    });
    // From here, each plain lookup casts to the listed widget type, so changing a widget class in
    // the layout without changing the holder's field makes binding throw here.
    target.imgVwProduct = Utils.findRequiredViewAsType(source, R.id.imgVw_product, "field 'imgVwProduct'", ImageView.class);
    target.txtVwProductName = Utils.findRequiredViewAsType(source, R.id.txtVw_product_name, "field 'txtVwProductName'", CustomFontTextView.class);
    target.txtVwProductDescription = Utils.findRequiredViewAsType(source, R.id.txtVw_product_description, "field 'txtVwProductDescription'", CustomFontTextView.class);
    target.txtVwDiscountedPrice = Utils.findRequiredViewAsType(source, R.id.txtVw_discounted_price, "field 'txtVwDiscountedPrice'", CustomFontTextView.class);
    target.txtVwActualPrice = Utils.findRequiredViewAsType(source, R.id.txtVw_actual_price, "field 'txtVwActualPrice'", CustomFontTextView.class);
    target.txtVwDiscount = Utils.findRequiredViewAsType(source, R.id.txtVw_discount, "field 'txtVwDiscount'", CustomFontTextView.class);
    target.txtVwProductRating = Utils.findRequiredViewAsType(source, R.id.txtVw_product_rating, "field 'txtVwProductRating'", CustomFontTextView.class);
    target.cardVwRating = Utils.findRequiredViewAsType(source, R.id.cardVw_rating, "field 'cardVwRating'", CardView.class);
    target.txtVwNumberOfTimeBought = Utils.findRequiredViewAsType(source, R.id.txtVw_number_of_time_bought, "field 'txtVwNumberOfTimeBought'", CustomFontTextView.class);
    target.txtRating = Utils.findRequiredViewAsType(source, R.id.txt_rating, "field 'txtRating'", CustomFontTextView.class);
    target.layoutGoodFactor = Utils.findRequiredViewAsType(source, R.id.layout_good_factor, "field 'layoutGoodFactor'", ConstraintLayout.class);
    // The good factor card is both stored and clickable, so it follows the same find, cast, keep
    // and listen steps as the root card.
    view = Utils.findRequiredView(source, R.id.good_factor_card, "field 'goodFactorCard' and method 'onViewClicked'");
    target.goodFactorCard = Utils.castView(view, R.id.good_factor_card, "field 'goodFactorCard'", FrameLayout.class);
    goodFactorCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.txtVw_gold_exclusive = Utils.findRequiredViewAsType(source, R.id.txtVw_gold_exclusive, "field 'txtVw_gold_exclusive'", CustomFontTextView.class);
    target.txt_product_timer = Utils.findRequiredViewAsType(source, R.id.txt_product_timer, "field 'txt_product_timer'", CustomFontTextView.class);
    target.layout_price_info = Utils.findRequiredViewAsType(source, R.id.layout_price_info, "field 'layout_price_info'", LinearLayout.class);
    // Bound as a plain View with no cast, so any widget type at this id is accepted.
    target.view_apha = Utils.findRequiredView(source, R.id.view_apha, "field 'view_apha'");
  }

  @Override
  public void unbind() {
    GoodkartSearchResultItemHolder target = this.target;
    // Copying target to a local and then nulling the field means a repeated unbind reaches the
    // null check above and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutRoot = null;
    target.imgVwProduct = null;
    target.txtVwProductName = null;
    target.txtVwProductDescription = null;
    target.txtVwDiscountedPrice = null;
    target.txtVwActualPrice = null;
    target.txtVwDiscount = null;
    target.txtVwProductRating = null;
    target.cardVwRating = null;
    target.txtVwNumberOfTimeBought = null;
    target.txtRating = null;
    target.layoutGoodFactor = null;
    target.goodFactorCard = null;
    target.txtVw_gold_exclusive = null;
    target.txt_product_timer = null;
    target.layout_price_info = null;
    target.view_apha = null;

    // Listeners are removed through the views kept in this object, because the holder's own
    // references are already null at this point.
    layoutRootView.setOnClickListener(null);
    layoutRootView = null;
    goodFactorCardView.setOnClickListener(null);
    goodFactorCardView = null;
  }
}
