/*
 * Binds the row_good_options_item_with_ten_dp_radius layout, whose MaterialCardView root holds an
 * arrow, a border view, a description, two images and two title texts; its fields match
 * RowGoodOptionsItemBinding without the box container. inflate builds the tree and calls bind,
 * which looks up seven children in a fixed order, reuses the root as layoutRoot and passes all of
 * them to the private constructor. If any child is absent, bind throws a NullPointerException
 * naming the first missing ID.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class RowGoodOptionsItemWithTenDpRadiusBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final View borderLine;

  @NonNull
  public final CustomFontTextView desc;

  @NonNull
  public final ImageView imgVw;

  @NonNull
  public final ImageView imgVwNewBanner;

  /**
   * Refers to the same MaterialCardView that rootView holds and getRoot returns.
   */
  @NonNull
  public final MaterialCardView layoutRoot;

  @NonNull
  public final CustomFontTextView txtVwSubTittle;

  @NonNull
  public final CustomFontTextView txtVwTittle;

  /**
   * Private: only bind calls it, after each argument has been found non-null.
   */
  private RowGoodOptionsItemWithTenDpRadiusBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView arrow, @NonNull View borderLine, @NonNull CustomFontTextView desc,
      @NonNull ImageView imgVw, @NonNull ImageView imgVwNewBanner,
      @NonNull MaterialCardView layoutRoot, @NonNull CustomFontTextView txtVwSubTittle,
      @NonNull CustomFontTextView txtVwTittle) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.borderLine = borderLine;
    this.desc = desc;
    this.imgVw = imgVw;
    this.imgVwNewBanner = imgVwNewBanner;
    this.layoutRoot = layoutRoot;
    this.txtVwSubTittle = txtVwSubTittle;
    this.txtVwTittle = txtVwTittle;
  }

  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowGoodOptionsItemWithTenDpRadiusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent so its layout parameters apply, but not attached; attachToParent
    // triggers the add below and then requires parent to be non-null.
    View root = inflater.inflate(R.layout.row_good_options_item_with_ten_dp_radius, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowGoodOptionsItemWithTenDpRadiusBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // Each break carries id out of this block to the throw; for example, if arrow is found but
    // border_line is not, the message names border_line and no later lookup runs.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.border_line;
      View borderLine = ViewBindings.findChildViewById(rootView, id);
      if (borderLine == null) {
        break missingId;
      }

      id = R.id.desc;
      CustomFontTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.imgVw;
      ImageView imgVw = ViewBindings.findChildViewById(rootView, id);
      if (imgVw == null) {
        break missingId;
      }

      id = R.id.imgVw_new_banner;
      ImageView imgVwNewBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgVwNewBanner == null) {
        break missingId;
      }

      // The root is used as layoutRoot directly rather than searched for among its children; the
      // cast throws ClassCastException for a root of another type.
      MaterialCardView layoutRoot = (MaterialCardView) rootView;

      id = R.id.txtVw_sub_tittle;
      CustomFontTextView txtVwSubTittle = ViewBindings.findChildViewById(rootView, id);
      if (txtVwSubTittle == null) {
        break missingId;
      }

      id = R.id.txtVw_tittle;
      CustomFontTextView txtVwTittle = ViewBindings.findChildViewById(rootView, id);
      if (txtVwTittle == null) {
        break missingId;
      }

      return new RowGoodOptionsItemWithTenDpRadiusBinding((MaterialCardView) rootView, arrow,
          borderLine, desc, imgVw, imgVwNewBanner, layoutRoot, txtVwSubTittle, txtVwTittle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
