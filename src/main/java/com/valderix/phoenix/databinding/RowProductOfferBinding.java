/*
 * Holds typed references to a product offer row whose root is a CardView: offer title, detail and
 * earnings text, an offer image, a gold label and the strip view. inflate builds the view tree and
 * hands it to bind. bind finds each required child by id and either returns a filled holder or
 * throws with the first absent id. A caller can also call bind alone on a view already inflated
 * from this layout.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class RowProductOfferBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CustomFontTextView gold;

  @NonNull
  public final ImageView imgVwOffer;

  @NonNull
  public final CustomFontTextView lcToBeEarnedString;

  @NonNull
  public final CardView nonGoldMemberStrip;

  @NonNull
  public final CustomFontTextView txtVwOfferDetail;

  @NonNull
  public final CustomFontTextView txtVwOfferTittle;

  /**
   * Only bind calls this constructor, and only after every looked-up argument has passed its null
   * check.
   */
  private RowProductOfferBinding(@NonNull CardView rootView, @NonNull CustomFontTextView gold,
      @NonNull ImageView imgVwOffer, @NonNull CustomFontTextView lcToBeEarnedString,
      @NonNull CardView nonGoldMemberStrip, @NonNull CustomFontTextView txtVwOfferDetail,
      @NonNull CustomFontTextView txtVwOfferTittle) {
    this.rootView = rootView;
    this.gold = gold;
    this.imgVwOffer = imgVwOffer;
    this.lcToBeEarnedString = lcToBeEarnedString;
    this.nonGoldMemberStrip = nonGoldMemberStrip;
    this.txtVwOfferDetail = txtVwOfferDetail;
    this.txtVwOfferTittle = txtVwOfferTittle;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowProductOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to true would return the parent instead of the row, so the row is
    // inflated unattached and added by hand. bind always receives the row root. The parent still
    // supplies layout params for sizing.
    View root = inflater.inflate(R.layout.row_product_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowProductOfferBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.gold;
      CustomFontTextView gold = ViewBindings.findChildViewById(rootView, id);
      if (gold == null) {
        break missingId;
      }

      id = R.id.imgVw_offer;
      ImageView imgVwOffer = ViewBindings.findChildViewById(rootView, id);
      if (imgVwOffer == null) {
        break missingId;
      }

      id = R.id.lcToBeEarnedString;
      CustomFontTextView lcToBeEarnedString = ViewBindings.findChildViewById(rootView, id);
      if (lcToBeEarnedString == null) {
        break missingId;
      }

      // The strip is the root view itself rather than a child found by lookup, so
      // nonGoldMemberStrip and getRoot() are the same CardView. A root that is not a CardView
      // throws ClassCastException here.
      CardView nonGoldMemberStrip = (CardView) rootView;

      id = R.id.txtVw_offer_detail;
      CustomFontTextView txtVwOfferDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtVwOfferDetail == null) {
        break missingId;
      }

      id = R.id.txtVw_offer_tittle;
      CustomFontTextView txtVwOfferTittle = ViewBindings.findChildViewById(rootView, id);
      if (txtVwOfferTittle == null) {
        break missingId;
      }

      return new RowProductOfferBinding((CardView) rootView, gold, imgVwOffer, lcToBeEarnedString,
          nonGoldMemberStrip, txtVwOfferDetail, txtVwOfferTittle);
    }
    // getResourceName turns the numeric id into its package:id/entry name. If both offer text
    // views are missing, only txtVw_offer_detail is reported because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
