/*
 * Wraps one inflated row_fragment_search_address layout with a LinearLayout root and exposes six
 * required children as non-null public fields. inflate builds the tree and passes it to bind. bind
 * finds each child by id in order and constructs the object only if none is missing; otherwise it
 * throws, naming the first absent id.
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

public final class RowFragmentSearchAddressBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View border;

  @NonNull
  public final CustomFontTextView heading;

  @NonNull
  public final ImageView icon;

  /**
   * Unlike the root-aliasing fields in the cart bindings, mainLayout is found by id among the
   * root's children, so it is a separate view from getRoot.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final ImageView price;

  @NonNull
  public final CustomFontTextView subHeading;

  private RowFragmentSearchAddressBinding(@NonNull LinearLayout rootView, @NonNull View border,
      @NonNull CustomFontTextView heading, @NonNull ImageView icon,
      @NonNull LinearLayout mainLayout, @NonNull ImageView price,
      @NonNull CustomFontTextView subHeading) {
    this.rootView = rootView;
    this.border = border;
    this.heading = heading;
    this.icon = icon;
    this.mainLayout = mainLayout;
    this.price = price;
    this.subHeading = subHeading;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFragmentSearchAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the new row is returned; attaching happens below only when
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.row_fragment_search_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a LinearLayout root for the final cast; each child must exist beneath it and be of
   * the declared class.
   */
  @NonNull
  public static RowFragmentSearchAddressBinding bind(@NonNull View rootView) {
    // The first missing child leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.border;
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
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

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.price;
      ImageView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.subHeading;
      CustomFontTextView subHeading = ViewBindings.findChildViewById(rootView, id);
      if (subHeading == null) {
        break missingId;
      }

      return new RowFragmentSearchAddressBinding((LinearLayout) rootView, border, heading, icon,
          mainLayout, price, subHeading);
    }
    // Looks up the failed id's name, for example com.valderix.phoenix:id/price if border, heading,
    // icon and mainLayout were found but price was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
