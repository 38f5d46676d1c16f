/*
 * Binds a product offer detail dialog to its layout: each required view is found under source and
 * assigned to the dialog, and the dismiss view gets a debounced click handler that calls
 * onViewClicked. unbind reverses this once, nulling every bound field and detaching that handler.
 */
package com.valderix.core.ui.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public class ProductOfferDetailDialog_ViewBinding implements Unbinder {
  private ProductOfferDetailDialog target;

  /**
   * Kept only so unbind can remove the dismiss listener; the dialog's txtVwDismiss field is nulled
   * separately.
   */
  private View view2131296642;

  public ProductOfferDetailDialog_ViewBinding(final ProductOfferDetailDialog target, View source) {
    this.target = target;

    View view;
    target.offer = Utils.findRequiredViewAsType(source, R.id.offer, "field 'offer'", CustomFontTextView.class);
    view = Utils.findRequiredView(source, R.id.txtVw_dismiss, "field 'txtVwDismiss' and method 'onViewClicked'");
    // castView throws if the dismiss view is not an ImageView, and txtVwDismiss is named in the
    // message.
    target.txtVwDismiss = Utils.castView(view, R.id.txtVw_dismiss, "field 'txtVwDismiss'", ImageView.class);
    view2131296642 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // This id comes from butterknife.R, while line2 below uses the app's own R, so the two lines
    // are resolved from different id tables.
    target.line1 = Utils.findRequiredView(source, butterknife.R.id.line1, "field 'line1'");
    target.imgOffer = Utils.findRequiredViewAsType(source, R.id.img_offer, "field 'imgOffer'", ImageView.class);
    target.txtVwOfferName = Utils.findRequiredViewAsType(source, R.id.txtVw_offer_name, "field 'txtVwOfferName'", CustomFontTextView.class);
    target.txtVwOfferNameStatement = Utils.findRequiredViewAsType(source, R.id.txtVw_offer_name_statement, "field 'txtVwOfferNameStatement'", CustomFontTextView.class);
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.recyclerVw = Utils.findRequiredViewAsType(source, R.id.recyclerVw, "field 'recyclerVw'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ProductOfferDetailDialog target = this.target;
    // Throws on a second call; this.target is cleared right after the check, so any later call
    // fails it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.offer = null;
    target.txtVwDismiss = null;
    target.line1 = null;
    target.imgOffer = null;
    target.txtVwOfferName = null;
    target.txtVwOfferNameStatement = null;
    target.line2 = null;
    target.recyclerVw = null;

    view2131296642.setOnClickListener(null);
    view2131296642 = null;
  }
}
