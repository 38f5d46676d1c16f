/*
 * Wraps an existing view whose root is a LinearLayout and exposes its three benefits text views,
 * the benefits list and the done button as typed fields. Unlike the neighbouring bindings it has
 * no inflate or getRoot, so an instance comes only from bind, which
 * FragmentOrderMedicinesBinding.bind calls on its learnMore child.
 */
package com.valderix.phoenix.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class FragmentOrderMedicinesLearnMoreBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView benefits1;

  @NonNull
  public final CustomFontTextView benefits2;

  @NonNull
  public final CustomFontTextView benefits3;

  @NonNull
  public final RecyclerView benefitsRecyclerview;

  @NonNull
  public final Button done;

  /**
   * Refers to the same object as rootView, because bind passes the cast root for both constructor
   * arguments.
   */
  @NonNull
  public final LinearLayout learnMore;

  private FragmentOrderMedicinesLearnMoreBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView benefits1, @NonNull CustomFontTextView benefits2,
      @NonNull CustomFontTextView benefits3, @NonNull RecyclerView benefitsRecyclerview,
      @NonNull Button done, @NonNull LinearLayout learnMore) {
    this.rootView = rootView;
    this.benefits1 = benefits1;
    this.benefits2 = benefits2;
    this.benefits3 = benefits3;
    this.benefitsRecyclerview = benefitsRecyclerview;
    this.done = done;
    this.learnMore = learnMore;
  }

  @NonNull
  public static FragmentOrderMedicinesLearnMoreBinding bind(@NonNull View rootView) {
    int id;
    // As in the other bind methods, id is set before each lookup so a break leaves it holding the
    // id that was not found. Only the first missing view in the listed order is reported.
    missingId: {
      id = R.id.benefits1;
      CustomFontTextView benefits1 = ViewBindings.findChildViewById(rootView, id);
      if (benefits1 == null) {
        break missingId;
      }

      id = R.id.benefits2;
      CustomFontTextView benefits2 = ViewBindings.findChildViewById(rootView, id);
      if (benefits2 == null) {
        break missingId;
      }

      id = R.id.benefits3;
      CustomFontTextView benefits3 = ViewBindings.findChildViewById(rootView, id);
      if (benefits3 == null) {
        break missingId;
      }

      id = R.id.benefitsRecyclerview;
      RecyclerView benefitsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (benefitsRecyclerview == null) {
        break missingId;
      }

      id = R.id.done;
      Button done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      // No lookup is made for learnMore; the root itself is used, so the root must be a
      // LinearLayout or this cast throws ClassCastException.
      LinearLayout learnMore = (LinearLayout) rootView;

      return new FragmentOrderMedicinesLearnMoreBinding((LinearLayout) rootView, benefits1,
          benefits2, benefits3, benefitsRecyclerview, done, learnMore);
    }
    // getResourceName turns the numeric id into its resource name so the message is readable; the
    // name belongs to this inner layout, not to the outer order-medicines layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
