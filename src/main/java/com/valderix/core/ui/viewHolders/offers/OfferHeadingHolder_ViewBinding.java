/*
 * Fills the two text fields of an OfferHeadingHolder from the source view and attaches no
 * listeners, so unbind only has to null them. A missing or mistyped id throws in the constructor.
 */
package com.valderix.core.ui.viewHolders.offers;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public class OfferHeadingHolder_ViewBinding implements Unbinder {
  private OfferHeadingHolder target;

  public OfferHeadingHolder_ViewBinding(OfferHeadingHolder target, View source) {
    this.target = target;

    target.txtHeading = Utils.findRequiredViewAsType(source, R.id.txt_heading, "field 'txtHeading'", CustomFontTextView.class);
    target.txtSubHeading = Utils.findRequiredViewAsType(source, R.id.txt_sub_heading, "field 'txtSubHeading'", CustomFontTextView.class);
  }

  @Override
  public void unbind() {
    OfferHeadingHolder target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtHeading = null;
    target.txtSubHeading = null;
  }
}
