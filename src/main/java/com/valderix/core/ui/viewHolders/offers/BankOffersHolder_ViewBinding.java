/*
 * Finds the views of a bank-offer row inside the source view and assigns them to the
 * BankOffersHolder's fields. Only the view-detail text gets a click handler, which calls
 * onViewClicked on the holder. That view is also stored here so that unbind can remove its
 * listener after the holder's fields are nulled. unbind works once and throws on any later call.
 */
package com.valderix.core.ui.viewHolders.offers;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public class BankOffersHolder_ViewBinding implements Unbinder {
  private BankOffersHolder target;

  /**
   * The only view this class keeps itself. It is needed because target.txtViewDetail is nulled
   * before unbind detaches the listener.
   */
  private View txtViewDetailView;

  public BankOffersHolder_ViewBinding(final BankOffersHolder target, View source) {
    this.target = target;

    View view;
    target.txtDiscount = Utils.findRequiredViewAsType(source, R.id.txt_discount, "field 'txtDiscount'", CustomFontTextView.class);
    target.imgDiscount = Utils.findRequiredViewAsType(source, R.id.img_discount, "field 'imgDiscount'", ImageView.class);
    target.txtOfferHeading = Utils.findRequiredViewAsType(source, R.id.txt_offer_heading, "field 'txtOfferHeading'", CustomFontTextView.class);
    target.txtOfferCondition = Utils.findRequiredViewAsType(source, R.id.txt_offer_condition, "field 'txtOfferCondition'", CustomFontTextView.class);
    // The lookup and the cast are split so that one View reference serves the holder field, this
    // class's field and the listener registration.
    view = Utils.findRequiredView(source, R.id.txt_view_detail, "field 'txtViewDetail' and method 'onViewClicked'");
    target.txtViewDetail = Utils.castView(view, R.id.txt_view_detail, "field 'txtViewDetail'", CustomFontTextView.class);
    txtViewDetailView = view;
    // DebouncingOnClickListener drops a click that arrives before its pending reset on the main
    // thread has run, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.txtTermsAndCondition = Utils.findRequiredViewAsType(source, R.id.txt_terms_and_condition, "field 'txtTermsAndCondition'", CustomFontTextView.class);
  }

  @Override
  public void unbind() {
    BankOffersHolder target = this.target;
    // Clearing this.target before anything else makes any repeat call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDiscount = null;
    target.imgDiscount = null;
    target.txtOfferHeading = null;
    target.txtOfferCondition = null;
    target.txtViewDetail = null;
    target.txtTermsAndCondition = null;

    // Removing the listener drops the captured holder reference that the view was still holding.
    txtViewDetailView.setOnClickListener(null);
    txtViewDetailView = null;
  }
}
