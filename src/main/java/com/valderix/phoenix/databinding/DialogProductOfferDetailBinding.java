/*
 * Keeps typed references to the eight required child views of the dialog_product_offer_detail
 * layout, whose root is a ConstraintLayout. inflate creates the tree from that layout, optionally
 * adds it to a parent, and passes the root to bind. bind looks up the children in a fixed order
 * and either builds the instance through the private constructor or throws, naming the first id it
 * could not find. Callers therefore get either a fully populated object or an exception, never
 * nulls in the public fields.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class DialogProductOfferDetailBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgOffer;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final CustomFontTextView offer;

  /**
   * List view from the layout; nothing here sets an adapter or layout manager, so the caller must
   * supply them before it can show items.
   */
  @NonNull
  public final RecyclerView recyclerVw;

  /**
   * If the view found under txtVw_dismiss is not an ImageView, the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ImageView txtVwDismiss;

  @NonNull
  public final CustomFontTextView txtVwOfferName;

  @NonNull
  public final CustomFontTextView txtVwOfferNameStatement;

  private DialogProductOfferDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgOffer, @NonNull View line1, @NonNull View line2,
      @NonNull CustomFontTextView offer, @NonNull RecyclerView recyclerVw,
      @NonNull ImageView txtVwDismiss, @NonNull CustomFontTextView txtVwOfferName,
      @NonNull CustomFontTextView txtVwOfferNameStatement) {
    this.rootView = rootView;
    this.imgOffer = imgOffer;
    this.line1 = line1;
    this.line2 = line2;
    this.offer = offer;
    this.recyclerVw = recyclerVw;
    this.txtVwDismiss = txtVwDismiss;
    this.txtVwOfferName = txtVwOfferName;
    this.txtVwOfferNameStatement = txtVwOfferNameStatement;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProductOfferDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so layout parameters come from parent but bind is
    // handed the layout's own root.
    View root = inflater.inflate(R.layout.dialog_product_offer_detail, parent, false);
    // parent must be non-null here, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProductOfferDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Leaving this block through break skips the return and lands on the throw below, with id set
    // to the lookup that failed.
    missingId: {
      id = R.id.img_offer;
      ImageView imgOffer = ViewBindings.findChildViewById(rootView, id);
      if (imgOffer == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.offer;
      CustomFontTextView offer = ViewBindings.findChildViewById(rootView, id);
      if (offer == null) {
        break missingId;
      }

      id = R.id.recyclerVw;
      RecyclerView recyclerVw = ViewBindings.findChildViewById(rootView, id);
      if (recyclerVw == null) {
        break missingId;
      }

      id = R.id.txtVw_dismiss;
      ImageView txtVwDismiss = ViewBindings.findChildViewById(rootView, id);
      if (txtVwDismiss == null) {
        break missingId;
      }

      id = R.id.txtVw_offer_name;
      CustomFontTextView txtVwOfferName = ViewBindings.findChildViewById(rootView, id);
      if (txtVwOfferName == null) {
        break missingId;
      }

      id = R.id.txtVw_offer_name_statement;
      CustomFontTextView txtVwOfferNameStatement = ViewBindings.findChildViewById(rootView, id);
      if (txtVwOfferNameStatement == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout fails with ClassCastException if bind is given a view of
      // another type.
      return new DialogProductOfferDetailBinding((ConstraintLayout) rootView, imgOffer, line1, line2,
          offer, recyclerVw, txtVwDismiss, txtVwOfferName, txtVwOfferNameStatement);
    }
    // The name is resolved only on the failure path, so a successful bind does no resource-name
    // lookup at all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
