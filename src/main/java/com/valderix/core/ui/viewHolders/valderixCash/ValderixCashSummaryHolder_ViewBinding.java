/*
 * Binds the cash summary holder. It fills the logo, name, cash, balance, value, FAQ and passbook
 * fields, and wires three click listeners. Tapping the passbook image or the passbook text calls
 * the holder's onViewClicked in both cases, while the FAQ text calls onFAQClicked, so two views
 * share one handler. The three clickable views are also kept here, since unbind clears the
 * holder's fields first and then needs these references to detach each listener.
 */
package com.valderix.core.ui.viewHolders.valderixCash;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public class ValderixCashSummaryHolder_ViewBinding implements Unbinder {
  private ValderixCashSummaryHolder target;

  /**
   * Each of these mirrors a clickable holder field and exists only so that unbind can remove its
   * listener.
   */
  private View imgPassbookView;
  private View txtFaqView;
  private View txtPassbookView;

  public ValderixCashSummaryHolder_ViewBinding(final ValderixCashSummaryHolder target,
      View source) {
    this.target = target;

    target.valderixLogo = Utils.findRequiredViewAsType(source, R.id.valderix_logo, "field 'valderixLogo'", ImageView.class);
    // The local is reused for each clickable view in turn: it is found untyped, cast into the
    // holder's field, then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.img_passbook, "field 'imgPassbook' and method 'onViewClicked'");
    target.imgPassbook = Utils.castView(view, R.id.img_passbook, "field 'imgPassbook'", ImageView.class);
    imgPassbookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", CustomFontTextView.class);
    target.txtValderixCash = Utils.findRequiredViewAsType(source, R.id.txt_valderix_cash, "field 'txtValderixCash'", CustomFontTextView.class);
    target.txtLcBalance = Utils.findRequiredViewAsType(source, R.id.txt_lc_balance, "field 'txtLcBalance'", CustomFontTextView.class);
    target.txtLcValue = Utils.findRequiredViewAsType(source, R.id.txt_lc_value, "field 'txtLcValue'", CustomFontTextView.class);
    view = Utils.findRequiredView(source, R.id.txt_faq, "field 'txtFaq' and method 'onFAQClicked'");
    target.txtFaq = Utils.castView(view, R.id.txt_faq, "field 'txtFaq'", CustomFontTextView.class);
    txtFaqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFAQClicked();
      }
    });
    // This second listener routes to the same onViewClicked as the passbook image, so the handler
    // cannot tell which of the two views was tapped.
    view = Utils.findRequiredView(source, R.id.txt_passbook, "field 'txtPassbook' and method 'onViewClicked'");
    target.txtPassbook = Utils.castView(view, R.id.txt_passbook, "field 'txtPassbook'", CustomFontTextView.class);
    txtPassbookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ValderixCashSummaryHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.valderixLogo = null;
    target.imgPassbook = null;
    target.txtName = null;
    target.txtValderixCash = null;
    target.txtLcBalance = null;
    target.txtLcValue = null;
    target.txtFaq = null;
    target.txtPassbook = null;

    // Every stored clickable view has its listener removed here, so adding a click binding means
    // adding both its view field and this cleanup.
    imgPassbookView.setOnClickListener(null);
    imgPassbookView = null;
    txtFaqView.setOnClickListener(null);
    txtFaqView = null;
    txtPassbookView.setOnClickListener(null);
    txtPassbookView = null;
  }
}
