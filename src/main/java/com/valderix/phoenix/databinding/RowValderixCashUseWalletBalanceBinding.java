/*
 * Binds the use-wallet-balance row: inflate creates row_valderix_cash_use_wallet_balance detached,
 * optionally attaches it to parent, and passes the root to bind. bind resolves
 * recyclerVw_keywords, walletBalanceCard and walletBalanceTitle in that order. A missing child
 * raises a NullPointerException naming the first one absent.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

/**
 * Typed references to row_valderix_cash_use_wallet_balance; bind succeeds only when all three views
 * exist.
 */
public final class RowValderixCashUseWalletBalanceBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerVwKeywords;

  @NonNull
  public final CardView walletBalanceCard;

  @NonNull
  public final CustomFontTextView walletBalanceTitle;

  private RowValderixCashUseWalletBalanceBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerVwKeywords, @NonNull CardView walletBalanceCard,
      @NonNull CustomFontTextView walletBalanceTitle) {
    this.rootView = rootView;
    this.recyclerVwKeywords = recyclerVwKeywords;
    this.walletBalanceCard = walletBalanceCard;
    this.walletBalanceTitle = walletBalanceTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowValderixCashUseWalletBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation lets parent supply layout params while returning the row root that bind
    // expects.
    View root = inflater.inflate(R.layout.row_valderix_cash_use_wallet_balance, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowValderixCashUseWalletBalanceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id always holds the id being checked, so a break reports exactly the lookup that returned
    // null.
    missingId: {
      id = R.id.recyclerVw_keywords;
      RecyclerView recyclerVwKeywords = ViewBindings.findChildViewById(rootView, id);
      if (recyclerVwKeywords == null) {
        break missingId;
      }

      id = R.id.walletBalanceCard;
      CardView walletBalanceCard = ViewBindings.findChildViewById(rootView, id);
      if (walletBalanceCard == null) {
        break missingId;
      }

      id = R.id.walletBalanceTitle;
      CustomFontTextView walletBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (walletBalanceTitle == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; other root types throw ClassCastException here.
      return new RowValderixCashUseWalletBalanceBinding((LinearLayout) rootView, recyclerVwKeywords,
          walletBalanceCard, walletBalanceTitle);
    }
    // Only reachable after a break; the id is turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
