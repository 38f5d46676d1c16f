/*
 * Binds the five text views of a passbook entry row into a PassBookEntryHolder and clears them on
 * unbind. Nothing is made clickable, so unbind has no listeners to remove.
 */
package com.valderix.core.ui.viewHolders.valderixCashPassBook;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public class PassBookEntryHolder_ViewBinding implements Unbinder {
  private PassBookEntryHolder target;

  public PassBookEntryHolder_ViewBinding(PassBookEntryHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is missing or the view
    // is not a CustomFontTextView, so all five ids must exist in the entry layout.
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", CustomFontTextView.class);
    target.txtHeading = Utils.findRequiredViewAsType(source, R.id.txt_heading, "field 'txtHeading'", CustomFontTextView.class);
    target.txtLower = Utils.findRequiredViewAsType(source, R.id.txt_lower, "field 'txtLower'", CustomFontTextView.class);
    target.txtValderixCash = Utils.findRequiredViewAsType(source, R.id.txt_valderix_cash, "field 'txtValderixCash'", CustomFontTextView.class);
    target.txtExpire = Utils.findRequiredViewAsType(source, R.id.txt_expire, "field 'txtExpire'", CustomFontTextView.class);
  }

  @Override
  public void unbind() {
    PassBookEntryHolder target = this.target;
    // Guards against a double unbind; after this the holder no longer references the row's views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTime = null;
    target.txtHeading = null;
    target.txtLower = null;
    target.txtValderixCash = null;
    target.txtExpire = null;
  }
}
