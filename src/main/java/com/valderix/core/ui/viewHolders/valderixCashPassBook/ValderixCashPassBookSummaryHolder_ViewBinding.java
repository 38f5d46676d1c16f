/*
 * Binds the logo image and four text views of the passbook summary row into a
 * ValderixCashPassBookSummaryHolder, and unbind sets them back to null. There are no click
 * bindings, so the binder keeps only its target.
 */
package com.valderix.core.ui.viewHolders.valderixCashPassBook;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public class ValderixCashPassBookSummaryHolder_ViewBinding implements Unbinder {
  private ValderixCashPassBookSummaryHolder target;

  public ValderixCashPassBookSummaryHolder_ViewBinding(ValderixCashPassBookSummaryHolder target, View source) {
    this.target = target;

    // valderixLogo is the only field typed as ImageView; the others must be CustomFontTextView, or
    // the cast fails during construction.
    target.valderixLogo = Utils.findRequiredViewAsType(source, R.id.valderix_logo, "field 'valderixLogo'", ImageView.class);
    target.txtLcBalance = Utils.findRequiredViewAsType(source, R.id.txt_lc_balance, "field 'txtLcBalance'", CustomFontTextView.class);
    target.txtLcValue = Utils.findRequiredViewAsType(source, R.id.txt_lc_value, "field 'txtLcValue'", CustomFontTextView.class);
    target.txtFaq = Utils.findRequiredViewAsType(source, R.id.txt_faq, "field 'txtFaq'", CustomFontTextView.class);
    // txt_valderix_cash is also bound by PassBookEntryHolder_ViewBinding. Each binder searches
    // only its own source view, so the shared id does not clash.
    target.txtValderixCash = Utils.findRequiredViewAsType(source, R.id.txt_valderix_cash, "field 'txtValderixCash'", CustomFontTextView.class);
  }

  @Override
  public void unbind() {
    ValderixCashPassBookSummaryHolder target = this.target;
    // Once target is null this binding is spent; it has no way to rebind, so a new view needs a
    // new binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.valderixLogo = null;
    target.txtLcBalance = null;
    target.txtLcValue = null;
    target.txtFaq = null;
    target.txtValderixCash = null;
  }
}
