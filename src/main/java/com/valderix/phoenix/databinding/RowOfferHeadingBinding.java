/*
 * Binds the row_offer_heading layout: a LinearLayout root holding a heading and a sub-heading text
 * view. inflate creates the tree under an optional parent and passes it to bind, which finds both
 * text views by ID and either builds the binding or throws an exception naming the missing one.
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

public final class RowOfferHeadingBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView txtHeading;

  @NonNull
  public final CustomFontTextView txtSubHeading;

  private RowOfferHeadingBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView txtHeading, @NonNull CustomFontTextView txtSubHeading) {
    this.rootView = rootView;
    this.txtHeading = txtHeading;
    this.txtSubHeading = txtSubHeading;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowOfferHeadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that parent only supplies layout params; when attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.row_offer_heading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowOfferHeadingBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup so that, after a break, it holds the ID that was not found;
    // txt_heading is checked before txt_sub_heading.
    missingId: {
      id = R.id.txt_heading;
      CustomFontTextView txtHeading = ViewBindings.findChildViewById(rootView, id);
      if (txtHeading == null) {
        break missingId;
      }

      id = R.id.txt_sub_heading;
      CustomFontTextView txtSubHeading = ViewBindings.findChildViewById(rootView, id);
      if (txtSubHeading == null) {
        break missingId;
      }

      return new RowOfferHeadingBinding((LinearLayout) rootView, txtHeading, txtSubHeading);
    }
    // Builds the message from the resource's full name rather than its numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
