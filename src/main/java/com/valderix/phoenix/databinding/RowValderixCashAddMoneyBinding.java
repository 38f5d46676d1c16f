/*
 * Wraps one inflated add-money row so callers reach its views as typed fields instead of repeated
 * id lookups. inflate builds row_valderix_cash_add_money without attaching it, optionally adds it
 * to the parent, then hands the root to bind. bind looks up nine required children in a fixed
 * order and wraps the nonGoldMemberStrip include in its own RowProductOfferBinding. It constructs
 * the immutable holder only if every lookup succeeded. A missing view stops the lookups at the
 * first gap and surfaces as a NullPointerException naming that resource, so a layout edit that
 * drops or renames an id fails at bind time rather than at first use.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

/**
 * Typed references to the views of row_valderix_cash_add_money, resolved once in bind so callers
 * don't repeat id lookups.
 */
public final class RowValderixCashAddMoneyBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView addMoneyCard;

  @NonNull
  public final RecyclerView addMoneyRecyclerview;

  @NonNull
  public final CustomFontTextView addMoneyTitle;

  @NonNull
  public final CustomFontTextView valderixCashFree;

  /**
   * Holds a nested binding rather than a raw View, so the strip's own children are reached through
   * that binding's fields; it is built by RowProductOfferBinding.bind while this class binds.
   */
  @NonNull
  public final RowProductOfferBinding nonGoldMemberStrip;

  @NonNull
  public final ImageView nonWalletImage;

  @NonNull
  public final CustomFontTextView nonWalletText;

  @NonNull
  public final CustomFontTextView offerExpiry;

  @NonNull
  public final LinearLayout proceed;

  private RowValderixCashAddMoneyBinding(@NonNull LinearLayout rootView,
      @NonNull CardView addMoneyCard, @NonNull RecyclerView addMoneyRecyclerview,
      @NonNull CustomFontTextView addMoneyTitle, @NonNull CustomFontTextView valderixCashFree,
      @NonNull RowProductOfferBinding nonGoldMemberStrip, @NonNull ImageView nonWalletImage,
      @NonNull CustomFontTextView nonWalletText, @NonNull CustomFontTextView offerExpiry,
      @NonNull LinearLayout proceed) {
    this.rootView = rootView;
    this.addMoneyCard = addMoneyCard;
    this.addMoneyRecyclerview = addMoneyRecyclerview;
    this.addMoneyTitle = addMoneyTitle;
    this.valderixCashFree = valderixCashFree;
    this.nonGoldMemberStrip = nonGoldMemberStrip;
    this.nonWalletImage = nonWalletImage;
    this.nonWalletText = nonWalletText;
    this.offerExpiry = offerExpiry;
    this.proceed = proceed;
  }

  /**
   * Returns the root passed to bind, cast to LinearLayout; every public view field is a descendant
   * of it.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowValderixCashAddMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params while inflate
    // still returns the row's own root; with true, inflate would return parent, and bind would
    // then search the wrong view.
    View root = inflater.inflate(R.layout.row_valderix_cash_add_money, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowValderixCashAddMoneyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores the id before its lookup, so after a break id names the absent view; a full
    // run returns from inside the block and never reaches the throw below.
    missingId: {
      id = R.id.addMoneyCard;
      CardView addMoneyCard = ViewBindings.findChildViewById(rootView, id);
      if (addMoneyCard == null) {
        break missingId;
      }

      id = R.id.addMoneyRecyclerview;
      RecyclerView addMoneyRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (addMoneyRecyclerview == null) {
        break missingId;
      }

      id = R.id.addMoneyTitle;
      CustomFontTextView addMoneyTitle = ViewBindings.findChildViewById(rootView, id);
      if (addMoneyTitle == null) {
        break missingId;
      }

      id = R.id.valderixCashFree;
      CustomFontTextView valderixCashFree = ViewBindings.findChildViewById(rootView, id);
      if (valderixCashFree == null) {
        break missingId;
      }

      id = R.id.nonGoldMemberStrip;
      // Looked up as a plain View because it is the root of an included layout; its children are
      // then resolved by RowProductOfferBinding.bind, and any exception that call throws
      // propagates out of this method.
      View nonGoldMemberStrip = ViewBindings.findChildViewById(rootView, id);
      if (nonGoldMemberStrip == null) {
        break missingId;
      }
      RowProductOfferBinding binding_nonGoldMemberStrip = RowProductOfferBinding.bind(nonGoldMemberStrip);

      id = R.id.non_wallet_image;
      ImageView nonWalletImage = ViewBindings.findChildViewById(rootView, id);
      if (nonWalletImage == null) {
        break missingId;
      }

      id = R.id.non_wallet_text;
      CustomFontTextView nonWalletText = ViewBindings.findChildViewById(rootView, id);
      if (nonWalletText == null) {
        break missingId;
      }

      id = R.id.offerExpiry;
      CustomFontTextView offerExpiry = ViewBindings.findChildViewById(rootView, id);
      if (offerExpiry == null) {
        break missingId;
      }

      id = R.id.proceed;
      LinearLayout proceed = ViewBindings.findChildViewById(rootView, id);
      if (proceed == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here, after all children were already found.
      return new RowValderixCashAddMoneyBinding((LinearLayout) rootView, addMoneyCard,
          addMoneyRecyclerview, addMoneyTitle, valderixCashFree, binding_nonGoldMemberStrip,
          nonWalletImage, nonWalletText, offerExpiry, proceed);
    }
    // getResourceName turns the numeric id into its package:type/name form, so an absent proceed
    // view yields a message ending in id/proceed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
