/*
 * Holds typed references to the views of the testimonial row layout, whose root is a
 * MaterialCardView. inflate builds the view tree from the layout resource and hands it to bind.
 * bind looks up seven required children by id and returns a binding holding all of them, or throws
 * NullPointerException naming the first id it could not find. Callers read the public fields
 * directly and use getRoot to place the row.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.valderix.phoenix.R;

public final class RowShieldTestimonialLayoutBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView mcvInitial;

  @NonNull
  public final AppCompatRatingBar rvRating;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvInitials;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View view3;

  private RowShieldTestimonialLayoutBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView mcvInitial, @NonNull AppCompatRatingBar rvRating,
      @NonNull TextView tvCity, @NonNull TextView tvContent, @NonNull TextView tvInitials,
      @NonNull TextView tvName, @NonNull View view3) {
    this.rootView = rootView;
    this.mcvInitial = mcvInitial;
    this.rvRating = rvRating;
    this.tvCity = tvCity;
    this.tvContent = tvContent;
    this.tvInitials = tvInitials;
    this.tvName = tvName;
    this.view3 = view3;
  }

  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowShieldTestimonialLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing parent while leaving attach false lets the inflater build layout parameters for the
    // root from the parent's type. The card then sizes correctly even when the caller, or a list,
    // adds it later.
    View root = inflater.inflate(R.layout.row_shield_testimonial_layout, parent, false);
    // When true, the root is appended to parent's children before binding. bind runs either way,
    // so a layout missing a child still throws after the add has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowShieldTestimonialLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing child view can be reported by name.
    int id;
    // Any break from this labelled block skips the return and falls through to the throw below,
    // with id still holding the lookup that failed. Lookups run in this order, so a layout lacking
    // both tvCity and tvName reports tvCity.
    missingId: {
      id = R.id.mcvInitial;
      MaterialCardView mcvInitial = ViewBindings.findChildViewById(rootView, id);
      if (mcvInitial == null) {
        break missingId;
      }

      id = R.id.rvRating;
      AppCompatRatingBar rvRating = ViewBindings.findChildViewById(rootView, id);
      if (rvRating == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvInitials;
      TextView tvInitials = ViewBindings.findChildViewById(rootView, id);
      if (tvInitials == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root that is not a MaterialCardView therefore fails
      // with ClassCastException rather than the missing-view message.
      return new RowShieldTestimonialLayoutBinding((MaterialCardView) rootView, mcvInitial,
          rvRating, tvCity, tvContent, tvInitials, tvName, view3);
    }
    // getResourceName turns the stored int id into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
