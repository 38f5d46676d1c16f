/*
 * Wraps the row_order_medicines_learn_more_item layout with typed references to its LinearLayout
 * root and four required children, so callers avoid repeated view lookups. A caller either calls
 * inflate, which builds the view tree and hands it to bind, or calls bind on a view already
 * inflated from that layout. bind resolves the children once, in a fixed order, and constructs the
 * holder only when all four are present; otherwise it throws. Because the fields are final, each
 * binding stays tied to the views it was built from.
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

public final class RowOrderMedicinesLearnMoreItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView amount;

  @NonNull
  public final View border;

  @NonNull
  public final CustomFontTextView goldPercentage;

  @NonNull
  public final CustomFontTextView nonGoldPercentage;

  private RowOrderMedicinesLearnMoreItemBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView amount, @NonNull View border,
      @NonNull CustomFontTextView goldPercentage, @NonNull CustomFontTextView nonGoldPercentage) {
    this.rootView = rootView;
    this.amount = amount;
    this.border = border;
    this.goldPercentage = goldPercentage;
    this.nonGoldPercentage = nonGoldPercentage;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowOrderMedicinesLearnMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater give the new root layout params that
    // suit parent; attaching is then done explicitly, or not at all.
    View root = inflater.inflate(R.layout.row_order_medicines_learn_more_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowOrderMedicinesLearnMoreItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so a break leaves id naming the first missing child;
    // for example, if goldPercentage is absent, amount and border were found, nonGoldPercentage is
    // never checked, and the message names goldPercentage.
    missingId: {
      id = R.id.amount;
      CustomFontTextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.border;
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.goldPercentage;
      CustomFontTextView goldPercentage = ViewBindings.findChildViewById(rootView, id);
      if (goldPercentage == null) {
        break missingId;
      }

      id = R.id.nonGoldPercentage;
      CustomFontTextView nonGoldPercentage = ViewBindings.findChildViewById(rootView, id);
      if (nonGoldPercentage == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast requires the layout's root to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new RowOrderMedicinesLearnMoreItemBinding((LinearLayout) rootView, amount, border,
          goldPercentage, nonGoldPercentage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
