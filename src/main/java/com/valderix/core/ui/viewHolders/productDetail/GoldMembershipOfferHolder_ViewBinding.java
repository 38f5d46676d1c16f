/*
 * Binds a GoldMembershipOfferHolder to its layout by finding six required views and assigning them
 * to the holder's fields. The become-gold-member text view doubles as a button: its taps go
 * through a debouncing listener to onViewClicked, and the view is remembered in view7f0a0839.
 * Unbind nulls every field, then removes that listener and drops the stored view. It throws if
 * called after the binding was already cleared.
 */
package com.valderix.core.ui.viewHolders.productDetail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public class GoldMembershipOfferHolder_ViewBinding implements Unbinder {
  private GoldMembershipOfferHolder target;

  private View view7f0a0839;

  public GoldMembershipOfferHolder_ViewBinding(final GoldMembershipOfferHolder target,
                                               View source) {
    this.target = target;

    View view;
    target.txtVwOfferPrice = Utils.findRequiredViewAsType(source, R.id.txtVw_offer_price, "field 'txtVwOfferPrice'", CustomFontTextView.class);
    target.txtVwSave = Utils.findRequiredViewAsType(source, R.id.txtVw_save, "field 'txtVwSave'", CustomFontTextView.class);
    target.txtVwOfferTimer = Utils.findRequiredViewAsType(source, R.id.txtVw_offer_timer, "field 'txtVwOfferTimer'", CustomFontTextView.class);
    // Found once as a View so the same object serves the field cast, the listener and the later
    // listener removal.
    view = Utils.findRequiredView(source, R.id.txtVw_become_gold_member, "field 'txtVwBecomeGoldMember' and method 'onViewClicked'");
    target.txtVwBecomeGoldMember = Utils.castView(view, R.id.txtVw_become_gold_member, "field 'txtVwBecomeGoldMember'", CustomFontTextView.class);
    view7f0a0839 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    // These lookups run after the listener is set, but a missing ID here still makes the whole
    // constructor throw.
    target.txtVwTnc = Utils.findRequiredViewAsType(source, R.id.txtVw_tnc, "field 'txtVwTnc'", CustomFontTextView.class);
    target.txtHeading = Utils.findRequiredViewAsType(source, R.id.txt_heading, "field 'txtHeading'", CustomFontTextView.class);
  }

  @Override
  public void unbind() {
    GoldMembershipOfferHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtVwOfferPrice = null;
    target.txtVwSave = null;
    target.txtVwOfferTimer = null;
    target.txtVwBecomeGoldMember = null;
    target.txtVwTnc = null;
    target.txtHeading = null;

    view7f0a0839.setOnClickListener(null);
    view7f0a0839 = null;
  }
}
