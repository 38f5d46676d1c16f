/*
 * Binds the passbook summary row: inflate produces row_valderix_cash_passbook_summary without
 * attaching it, optionally adds it to parent, and passes the root to bind. bind finds five
 * children in declaration order and builds the holder only when all of them exist. Otherwise it
 * throws a NullPointerException carrying the resource name of the first missing one, and the
 * lookups after it are skipped.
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
 * Typed references to row_valderix_cash_passbook_summary. It uses the same ids as
 * RowValderixCashSummaryBinding, minus img_passbook, txt_name and txt_passbook.
 */
public final class RowValderixCashPassbookSummaryBinding {
  @NonNull
  private final ConstraintLayout rootView;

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

  private RowValderixCashPassbookSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView valderixLogo, @NonNull CustomFontTextView txtFaq,
      @NonNull CustomFontTextView txtLcBalance, @NonNull CustomFontTextView txtLcValue,
      @NonNull CustomFontTextView txtValderixCash) {
    this.rootView = rootView;
    this.valderixLogo = valderixLogo;
    this.txtFaq = txtFaq;
    this.txtLcBalance = txtLcBalance;
    this.txtLcValue = txtLcValue;
    this.txtValderixCash = txtValderixCash;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowValderixCashPassbookSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching is left to the next step so that inflate
    // returns the row root rather than parent.
    View root = inflater.inflate(R.layout.row_valderix_cash_passbook_summary, parent, false);
    // parent must be non-null here; a null parent with attachToParent true makes addView throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowValderixCashPassbookSummaryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is reassigned before each lookup so that, after a break, it still identifies the failed
    // one; for example, with txt_lc_balance absent the checks for txt_lc_value and
    // txt_valderix_cash never run.
    missingId: {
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

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even though
      // every child was found.
      return new RowValderixCashPassbookSummaryBinding((ConstraintLayout) rootView, valderixLogo,
          txtFaq, txtLcBalance, txtLcValue, txtValderixCash);
    }
    // The message names the missing view in package:type/name form, built from the id left by the
    // last assignment before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
