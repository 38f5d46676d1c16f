/*
 * Holds typed references for the row_order_offer layout: a LinearLayout root plus two text views.
 * inflate builds the tree and delegates to bind, and bind looks up both children beneath the root.
 * If either child is absent, bind throws with that child's resource name instead of returning a
 * partly filled binding.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class RowOrderOfferBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView txtOffer;

  @NonNull
  public final CustomFontTextView txtVwOfferText;

  private RowOrderOfferBinding(@NonNull LinearLayout rootView, @NonNull CustomFontTextView txtOffer,
      @NonNull CustomFontTextView txtVwOfferText) {
    this.rootView = rootView;
    this.txtOffer = txtOffer;
    this.txtVwOfferText = txtVwOfferText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowOrderOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still gives the root layout params suited to
    // parent; any attaching happens on the next lines.
    View root = inflater.inflate(R.layout.row_order_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowOrderOfferBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each lookup, so the throw below names whichever id failed first;
      // txtVw_offer_text is looked up only after txt_offer has been found.
      id = R.id.txt_offer;
      CustomFontTextView txtOffer = ViewBindings.findChildViewById(rootView, id);
      if (txtOffer == null) {
        break missingId;
      }

      id = R.id.txtVw_offer_text;
      CustomFontTextView txtVwOfferText = ViewBindings.findChildViewById(rootView, id);
      if (txtVwOfferText == null) {
        break missingId;
      }

      return new RowOrderOfferBinding((LinearLayout) rootView, txtOffer, txtVwOfferText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
