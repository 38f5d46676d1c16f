/*
 * Wraps the row_product_flavours layout: a CardView root containing a LinearLayout with ID root, a
 * Spinner and a CustomFontTextView. inflate creates the tree and hands it to bind, which finds
 * each child in order. It returns a binding only when all three exist and otherwise throws
 * NullPointerException naming the first missing ID.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class RowProductFlavoursBinding {
  @NonNull
  private final CardView rootView;

  /**
   * A child LinearLayout whose ID is root. It is not the view returned by getRoot, which is the
   * CardView held in rootView.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final Spinner spinnerProductFlavour;

  @NonNull
  public final CustomFontTextView txtVwTittle;

  private RowProductFlavoursBinding(@NonNull CardView rootView, @NonNull LinearLayout root,
      @NonNull Spinner spinnerProductFlavour, @NonNull CustomFontTextView txtVwTittle) {
    this.rootView = rootView;
    this.root = root;
    this.spinnerProductFlavour = spinnerProductFlavour;
    this.txtVwTittle = txtVwTittle;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowProductFlavoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The local variable root here is the inflated CardView, not the LinearLayout field of the
    // same name. Inflating unattached keeps it as the returned view.
    View root = inflater.inflate(R.layout.row_product_flavours, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowProductFlavoursBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The lookup runs beneath the CardView root, so it finds the inner LinearLayout with this
      // ID, not the root itself.
      id = R.id.root;
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.spinner_product_flavour;
      Spinner spinnerProductFlavour = ViewBindings.findChildViewById(rootView, id);
      if (spinnerProductFlavour == null) {
        break missingId;
      }

      // The same ID is used by row_product_description_tittle. Each binding searches only its own
      // tree.
      id = R.id.txtVw_tittle;
      CustomFontTextView txtVwTittle = ViewBindings.findChildViewById(rootView, id);
      if (txtVwTittle == null) {
        break missingId;
      }

      // The root is cast to CardView, while the LinearLayout found above is stored separately in
      // the root field.
      return new RowProductFlavoursBinding((CardView) rootView, root, spinnerProductFlavour,
          txtVwTittle);
    }
    // id holds whichever of the three constants was being searched when the break happened.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
