/*
 * Binds the product heading holder's one text field from the given root and nulls it in unbind;
 * the lookup throws if the view is absent or is not a CustomFontTextView, and a second unbind
 * throws as well.
 */
package com.valderix.core.ui.viewHolders.valderixCash;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public class LCProductHeadingHolder_ViewBinding implements Unbinder {
  private LCProductHeadingHolder target;

  public LCProductHeadingHolder_ViewBinding(LCProductHeadingHolder target, View source) {
    this.target = target;

    target.txtHeading = Utils.findRequiredViewAsType(source, R.id.txt_heading, "field 'txtHeading'", CustomFontTextView.class);
  }

  @Override
  public void unbind() {
    LCProductHeadingHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtHeading = null;
  }
}
