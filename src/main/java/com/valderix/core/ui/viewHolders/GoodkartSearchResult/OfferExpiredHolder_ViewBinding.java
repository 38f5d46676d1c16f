/*
 * Binds the offer expired holder's message text view by id in the constructor and clears it in
 * unbind. unbind throws IllegalStateException if called again, because target is already null
 * after the first call.
 */
package com.valderix.core.ui.viewHolders.GoodkartSearchResult;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public class OfferExpiredHolder_ViewBinding implements Unbinder {
  private OfferExpiredHolder target;

  public OfferExpiredHolder_ViewBinding(OfferExpiredHolder target, View source) {
    this.target = target;

    target.txtVwMessage = Utils.findRequiredViewAsType(source, R.id.txtVw_message, "field 'txtVwMessage'", CustomFontTextView.class);
  }

  @Override
  public void unbind() {
    OfferExpiredHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtVwMessage = null;
  }
}
