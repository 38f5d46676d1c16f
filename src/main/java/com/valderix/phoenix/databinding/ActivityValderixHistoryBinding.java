/*
 * Binds the history screen layout, rooted in a RelativeLayout, to ten typed view fields. inflate
 * creates the tree from R.layout.activity_valderix_history and passes it to bind, which resolves
 * each id in the written order and stops at the first one it cannot find. Success yields an
 * instance whose fields are all non-null and fixed. Failure is a NullPointerException naming the
 * missing id. No public field refers to the root, so getRoot is the only handle on it.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class ActivityValderixHistoryBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ImageView imgVwBack;

  @NonNull
  public final CustomFontTextView valderixCaseTitle;

  @NonNull
  public final CardView valderixCashCard;

  @NonNull
  public final CardView select;

  @NonNull
  public final TextView textViewNoInternet;

  @NonNull
  public final CustomFontTextView txtVwTitle;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final CardView walletBalanceCard;

  @NonNull
  public final CustomFontTextView walletBalanceTitle;

  /**
   * Called only from bind once all ten lookups have produced views, so no field is left unset.
   */
  private ActivityValderixHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout header, @NonNull ImageView imgVwBack,
      @NonNull CustomFontTextView valderixCaseTitle, @NonNull CardView valderixCashCard,
      @NonNull CardView select, @NonNull TextView textViewNoInternet,
      @NonNull CustomFontTextView txtVwTitle, @NonNull ViewPager2 viewPager,
      @NonNull CardView walletBalanceCard, @NonNull CustomFontTextView walletBalanceTitle) {
    this.rootView = rootView;
    this.header = header;
    this.imgVwBack = imgVwBack;
    this.valderixCaseTitle = valderixCaseTitle;
    this.valderixCashCard = valderixCashCard;
    this.select = select;
    this.textViewNoInternet = textViewNoInternet;
    this.txtVwTitle = txtVwTitle;
    this.viewPager = viewPager;
    this.walletBalanceCard = walletBalanceCard;
    this.walletBalanceTitle = walletBalanceTitle;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityValderixHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, if given, only supplies layout params while inflating, because the root is added by
   * hand afterward. attachToParent true therefore requires a non-null parent. The returned
   * binding's root is the layout's own top view either way.
   */
  @NonNull
  public static ActivityValderixHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_valderix_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout. That cast sits in the return statement after every lookup,
   * so a layout with all ids but another root type fails with a ClassCastException rather than the
   * named error.
   */
  @NonNull
  public static ActivityValderixHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.imgVw_back;
      ImageView imgVwBack = ViewBindings.findChildViewById(rootView, id);
      if (imgVwBack == null) {
        break missingId;
      }

      id = R.id.valderixCaseTitle;
      CustomFontTextView valderixCaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (valderixCaseTitle == null) {
        break missingId;
      }

      id = R.id.valderixCashCard;
      CardView valderixCashCard = ViewBindings.findChildViewById(rootView, id);
      if (valderixCashCard == null) {
        break missingId;
      }

      id = R.id.select;
      CardView select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      // R.id values are app-wide, and the other screens look up this same text_view_no_internet
      // constant. The search is confined to this rootView's subtree, so it only finds this
      // layout's copy.
      id = R.id.text_view_no_internet;
      TextView textViewNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoInternet == null) {
        break missingId;
      }

      id = R.id.txtVw_title;
      CustomFontTextView txtVwTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtVwTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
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

      return new ActivityValderixHistoryBinding((RelativeLayout) rootView, header, imgVwBack,
          valderixCaseTitle, valderixCashCard, select, textViewNoInternet, txtVwTitle, viewPager,
          walletBalanceCard, walletBalanceTitle);
    }
    // Example: with header, imgVw_back and valderixCaseTitle present but valderixCashCard absent,
    // id holds R.id.valderixCashCard here. The message is then the fixed prefix followed by that
    // id's package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
