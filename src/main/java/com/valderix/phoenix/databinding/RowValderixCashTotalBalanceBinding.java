/*
 * Binds the total balance row: inflate builds row_valderix_cash_total_balance detached, optionally
 * attaches it, and hands the root to bind. bind looks up seven children in a fixed order, six text
 * views and one CardView, and constructs the holder only after all of them are found. If any is
 * absent, control leaves the labelled block with id set to that view's id, and the method throws a
 * NullPointerException whose message carries the resource name. Callers therefore never receive a
 * partly filled binding.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

/**
 * Typed references to row_valderix_cash_total_balance; every field is non-null once bind returns.
 */
public final class RowValderixCashTotalBalanceBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView knowMore;

  @NonNull
  public final CustomFontTextView valderixCash;

  @NonNull
  public final CustomFontTextView valderixCashDescription;

  @NonNull
  public final CardView totalBalanceCard;

  @NonNull
  public final CustomFontTextView viewHistory;

  @NonNull
  public final CustomFontTextView walletBalance;

  @NonNull
  public final CustomFontTextView walletBalanceDescription;

  private RowValderixCashTotalBalanceBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView knowMore, @NonNull CustomFontTextView valderixCash,
      @NonNull CustomFontTextView valderixCashDescription, @NonNull CardView totalBalanceCard,
      @NonNull CustomFontTextView viewHistory, @NonNull CustomFontTextView walletBalance,
      @NonNull CustomFontTextView walletBalanceDescription) {
    this.rootView = rootView;
    this.knowMore = knowMore;
    this.valderixCash = valderixCash;
    this.valderixCashDescription = valderixCashDescription;
    this.totalBalanceCard = totalBalanceCard;
    this.viewHistory = viewHistory;
    this.walletBalance = walletBalance;
    this.walletBalanceDescription = walletBalanceDescription;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowValderixCashTotalBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while leaving attachment to the next step means inflate returns the row root
    // with parent-derived layout params.
    View root = inflater.inflate(R.layout.row_valderix_cash_total_balance, parent, false);
    // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowValderixCashTotalBalanceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in a fixed order, and each one stores its id first; if both viewHistory and
    // walletBalance were absent, only viewHistory would be reported.
    missingId: {
      id = R.id.knowMore;
      CustomFontTextView knowMore = ViewBindings.findChildViewById(rootView, id);
      if (knowMore == null) {
        break missingId;
      }

      id = R.id.valderixCash;
      CustomFontTextView valderixCash = ViewBindings.findChildViewById(rootView, id);
      if (valderixCash == null) {
        break missingId;
      }

      id = R.id.valderixCashDescription;
      CustomFontTextView valderixCashDescription = ViewBindings.findChildViewById(rootView, id);
      if (valderixCashDescription == null) {
        break missingId;
      }

      id = R.id.totalBalanceCard;
      // The only CardView in this row; the lookup does not check the view's type, so a view of
      // another type under this id fails with ClassCastException at this assignment rather than
      // with the missing-view message.
      CardView totalBalanceCard = ViewBindings.findChildViewById(rootView, id);
      if (totalBalanceCard == null) {
        break missingId;
      }

      id = R.id.viewHistory;
      CustomFontTextView viewHistory = ViewBindings.findChildViewById(rootView, id);
      if (viewHistory == null) {
        break missingId;
      }

      id = R.id.walletBalance;
      CustomFontTextView walletBalance = ViewBindings.findChildViewById(rootView, id);
      if (walletBalance == null) {
        break missingId;
      }

      id = R.id.walletBalanceDescription;
      CustomFontTextView walletBalanceDescription = ViewBindings.findChildViewById(rootView, id);
      if (walletBalanceDescription == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, or ClassCastException is thrown here after all
      // seven lookups succeeded.
      return new RowValderixCashTotalBalanceBinding((LinearLayout) rootView, knowMore, valderixCash,
          valderixCashDescription, totalBalanceCard, viewHistory, walletBalance,
          walletBalanceDescription);
    }
    // The message resolves the stored id to its package:type/name resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
