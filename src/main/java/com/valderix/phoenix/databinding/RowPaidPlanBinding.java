/*
 * Binds the row_paid_plan layout: a CardView root that is also exposed as layoutRoot, an ImageView
 * and one text view. inflate creates the row and delegates to bind. bind checks the two children
 * in order and returns a holder with non-null fields, or throws naming the first missing one.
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

public final class RowPaidPlanBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final CardView layoutRoot;

  @NonNull
  public final CustomFontTextView txtVw;

  private RowPaidPlanBinding(@NonNull CardView rootView, @NonNull ImageView img,
      @NonNull CardView layoutRoot, @NonNull CustomFontTextView txtVw) {
    this.rootView = rootView;
    this.img = img;
    this.layoutRoot = layoutRoot;
    this.txtVw = txtVw;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPaidPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the returned view is the card itself, and the parent only provides
    // layout params.
    View root = inflater.inflate(R.layout.row_paid_plan, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPaidPlanBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // layoutRoot is the root card itself, obtained by cast without a lookup, so it is never the
      // reported missing view. The cast requires the root to be a CardView.
      CardView layoutRoot = (CardView) rootView;

      id = R.id.txtVw;
      CustomFontTextView txtVw = ViewBindings.findChildViewById(rootView, id);
      if (txtVw == null) {
        break missingId;
      }

      return new RowPaidPlanBinding((CardView) rootView, img, layoutRoot, txtVw);
    }
    // If img is found but txtVw is not, id is R.id.txtVw here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
