/*
 * Finds the views of an available-offer row inside the source view, stores them in the
 * AvailableOffersHolder's fields, and connects two of them to click methods on that holder. The
 * constructor does every lookup at once, so a layout that lacks any of the ids fails while the row
 * is being bound. The view-detail and offer-code texts are also kept in fields of this class so
 * that unbind can still reach them to remove their listeners. unbind may run only once: it clears
 * the holder's fields and then detaches both listeners.
 */
package com.valderix.core.ui.viewHolders.offers;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public class AvailableOffersHolder_ViewBinding implements Unbinder {
  private AvailableOffersHolder target;

  /**
   * Kept apart from target.txtViewDetail because unbind nulls the holder field before it removes
   * this view's listener.
   */
  private View txtViewDetailView;

  private View txtOfferCodeView;

  /**
   * Each lookup throws if the id is missing from source or the view has another type, and the
   * quoted text names the field in the error.
   */
  public AvailableOffersHolder_ViewBinding(final AvailableOffersHolder target, View source) {
    this.target = target;

    View view;
    target.txtDiscount = Utils.findRequiredViewAsType(source, R.id.txt_discount, "field 'txtDiscount'", CustomFontTextView.class);
    target.imgDiscount = Utils.findRequiredViewAsType(source, R.id.img_discount, "field 'imgDiscount'", ImageView.class);
    target.txtOfferHeading = Utils.findRequiredViewAsType(source, R.id.txt_offer_heading, "field 'txtOfferHeading'", CustomFontTextView.class);
    target.txtOfferCondition = Utils.findRequiredViewAsType(source, R.id.txt_offer_condition, "field 'txtOfferCondition'", CustomFontTextView.class);
    view = Utils.findRequiredView(source, R.id.txt_view_detail, "field 'txtViewDetail' and method 'onViewDetailClicked'");
    target.txtViewDetail = Utils.castView(view, R.id.txt_view_detail, "field 'txtViewDetail'", CustomFontTextView.class);
    txtViewDetailView = view;
    // The listener captures target, so the view keeps the holder reachable until unbind detaches
    // it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewDetailClicked();
      }
    });
    target.txtTermsAndCondition = Utils.findRequiredViewAsType(source, R.id.txt_terms_and_condition, "field 'txtTermsAndCondition'", CustomFontTextView.class);
    view = Utils.findRequiredView(source, R.id.txt_offer_code, "field 'txtOfferCode' and method 'onViewClicked'");
    target.txtOfferCode = Utils.castView(view, R.id.txt_offer_code, "field 'txtOfferCode'", CustomFontTextView.class);
    txtOfferCodeView = view;
    // The offer-code text calls onViewClicked, not onViewDetailClicked, so the two taps reach
    // different holder methods.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.txtClickToCopy = Utils.findRequiredViewAsType(source, R.id.txt_click_to_copy, "field 'txtClickToCopy'", CustomFontTextView.class);
  }

  @Override
  public void unbind() {
    AvailableOffersHolder target = this.target;
    // this.target serves as the bound flag. Because it is nulled next, a second call throws here
    // and never reaches views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDiscount = null;
    target.imgDiscount = null;
    target.txtOfferHeading = null;
    target.txtOfferCondition = null;
    target.txtViewDetail = null;
    target.txtTermsAndCondition = null;
    target.txtOfferCode = null;
    target.txtClickToCopy = null;

    // Detaching the listener breaks the reference from the view back to the holder that the
    // anonymous listener holds.
    txtViewDetailView.setOnClickListener(null);
    txtViewDetailView = null;
    txtOfferCodeView.setOnClickListener(null);
    txtOfferCodeView = null;
  }
}
