/*
 * Binds the row_order_medicines_item layout: a LinearLayout root with an icon image and six text
 * views (desc, heading, subHeading, proceed and two valderixOffer fields). inflate builds the tree
 * under an optional parent and hands it to bind. bind looks up the seven children by ID and
 * returns the binding only if all are present; any gap ends in a NullPointerException naming the
 * first missing ID.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class RowOrderMedicinesItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView desc;

  @NonNull
  public final CustomFontTextView heading;

  @NonNull
  public final ImageView icon;

  /**
   * The two valderixOffer fields are views separate from heading and desc, each with its own ID,
   * so text set on one pair is not shown by the other.
   */
  @NonNull
  public final CustomFontTextView valderixOfferDescription;

  @NonNull
  public final CustomFontTextView valderixOfferHeading;

  @NonNull
  public final CustomFontTextView proceed;

  @NonNull
  public final CustomFontTextView subHeading;

  private RowOrderMedicinesItemBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView desc, @NonNull CustomFontTextView heading,
      @NonNull ImageView icon, @NonNull CustomFontTextView valderixOfferDescription,
      @NonNull CustomFontTextView valderixOfferHeading, @NonNull CustomFontTextView proceed,
      @NonNull CustomFontTextView subHeading) {
    this.rootView = rootView;
    this.desc = desc;
    this.heading = heading;
    this.icon = icon;
    this.valderixOfferDescription = valderixOfferDescription;
    this.valderixOfferHeading = valderixOfferHeading;
    this.proceed = proceed;
    this.subHeading = subHeading;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowOrderMedicinesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation lets parent supply layout params; the addView below attaches the view
    // only when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.row_order_medicines_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowOrderMedicinesItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so a break leaves id on the failing view; the order
    // is desc, heading, icon, the two offer views, proceed, subHeading.
    missingId: {
      id = R.id.desc;
      CustomFontTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.heading;
      CustomFontTextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.valderixOfferDescription;
      CustomFontTextView valderixOfferDescription = ViewBindings.findChildViewById(rootView, id);
      if (valderixOfferDescription == null) {
        break missingId;
      }

      id = R.id.valderixOfferHeading;
      CustomFontTextView valderixOfferHeading = ViewBindings.findChildViewById(rootView, id);
      if (valderixOfferHeading == null) {
        break missingId;
      }

      id = R.id.proceed;
      CustomFontTextView proceed = ViewBindings.findChildViewById(rootView, id);
      if (proceed == null) {
        break missingId;
      }

      id = R.id.subHeading;
      CustomFontTextView subHeading = ViewBindings.findChildViewById(rootView, id);
      if (subHeading == null) {
        break missingId;
      }

      // All seven views were found; the cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new RowOrderMedicinesItemBinding((LinearLayout) rootView, desc, heading, icon,
          valderixOfferDescription, valderixOfferHeading, proceed, subHeading);
    }
    // Turns the numeric ID into its resource name, so a missing subHeading is reported by a name
    // ending in id/subHeading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
