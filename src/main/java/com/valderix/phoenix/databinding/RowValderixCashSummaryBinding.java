/*
 * Binds the full cash summary row: inflate creates row_valderix_cash_summary without attaching it,
 * optionally adds it to the parent, and passes the root to bind. bind resolves eight children in
 * declaration order and returns a holder whose fields are all non-null. The first absent id ends
 * the search and is reported by resource name in a NullPointerException. The passbook summary
 * binding checks its shared ids in the same relative order, so a layout change to a shared id
 * affects both rows.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

/**
 * Typed references to the eight required views of row_valderix_cash_summary; the passbook summary
 * row shares five of these ids.
 */
public final class RowValderixCashSummaryBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgPassbook;

  @NonNull
  public final ImageView valderixLogo;

  @NonNull
  public final CustomFontTextView txtFaq;

  @NonNull
  public final CustomFontTextView txtLcBalance;

  @NonNull
  public final CustomFontTextView txtLcValue;

  @NonNull
  public final CustomFontTextView txtValderixCash;

  @NonNull
  public final CustomFontTextView txtName;

  @NonNull
  public final CustomFontTextView txtPassbook;

  private RowValderixCashSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgPassbook, @NonNull ImageView valderixLogo,
      @NonNull CustomFontTextView txtFaq, @NonNull CustomFontTextView txtLcBalance,
      @NonNull CustomFontTextView txtLcValue, @NonNull CustomFontTextView txtValderixCash,
      @NonNull CustomFontTextView txtName, @NonNull CustomFontTextView txtPassbook) {
    this.rootView = rootView;
    this.imgPassbook = imgPassbook;
    this.valderixLogo = valderixLogo;
    this.txtFaq = txtFaq;
    this.txtLcBalance = txtLcBalance;
    this.txtLcValue = txtLcValue;
    this.txtValderixCash = txtValderixCash;
    this.txtName = txtName;
    this.txtPassbook = txtPassbook;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowValderixCashSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the parent's layout params and still returns the row
    // root, which bind needs.
    View root = inflater.inflate(R.layout.row_valderix_cash_summary, parent, false);
    // A null parent combined with attachToParent true makes this call throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowValderixCashSummaryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Checks run in declaration order, img_passbook first; the first absent id is the one
      // reported, even if later ids are also missing.
      id = R.id.img_passbook;
      ImageView imgPassbook = ViewBindings.findChildViewById(rootView, id);
      if (imgPassbook == null) {
        break missingId;
      }

      id = R.id.valderix_logo;
      ImageView valderixLogo = ViewBindings.findChildViewById(rootView, id);
      if (valderixLogo == null) {
        break missingId;
      }

      id = R.id.txt_faq;
      CustomFontTextView txtFaq = ViewBindings.findChildViewById(rootView, id);
      if (txtFaq == null) {
        break missingId;
      }

      id = R.id.txt_lc_balance;
      CustomFontTextView txtLcBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtLcBalance == null) {
        break missingId;
      }

      id = R.id.txt_lc_value;
      CustomFontTextView txtLcValue = ViewBindings.findChildViewById(rootView, id);
      if (txtLcValue == null) {
        break missingId;
      }

      id = R.id.txt_valderix_cash;
      CustomFontTextView txtValderixCash = ViewBindings.findChildViewById(rootView, id);
      if (txtValderixCash == null) {
        break missingId;
      }

      id = R.id.txt_name;
      CustomFontTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_passbook;
      CustomFontTextView txtPassbook = ViewBindings.findChildViewById(rootView, id);
      if (txtPassbook == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException after
      // every lookup has succeeded.
      return new RowValderixCashSummaryBinding((ConstraintLayout) rootView, imgPassbook, valderixLogo,
          txtFaq, txtLcBalance, txtLcValue, txtValderixCash, txtName, txtPassbook);
    }
    // Reached only through a break; getResourceName renders the failing id as package:type/name,
    // for example ending in id/txt_passbook when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
