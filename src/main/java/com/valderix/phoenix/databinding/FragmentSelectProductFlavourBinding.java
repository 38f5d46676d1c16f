/*
 * Binds the fragment_select_product_flavour layout, a LinearLayout root holding four required
 * views, so callers reach them as typed fields. inflate builds the hierarchy and delegates to
 * bind. bind checks each child in order and throws, naming the first missing ID, so a returned
 * instance has every field set.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class FragmentSelectProductFlavourBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All four public fields are final and non-null on any instance, since only bind calls the
   * private constructor and only after checking each view.
   */
  @NonNull
  public final View border;

  @NonNull
  public final RecyclerView flavourRecyclerView;

  @NonNull
  public final CustomFontTextView heading;

  @NonNull
  public final Button select;

  private FragmentSelectProductFlavourBinding(@NonNull LinearLayout rootView,
      @NonNull View border, @NonNull RecyclerView flavourRecyclerView,
      @NonNull CustomFontTextView heading, @NonNull Button select) {
    this.rootView = rootView;
    this.border = border;
    this.flavourRecyclerView = flavourRecyclerView;
    this.heading = heading;
    this.select = select;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching so bind receives the layout root rather than the parent. parent
   * must be non-null when attachToParent is true.
   */
  @NonNull
  public static FragmentSelectProductFlavourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_select_product_flavour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the LinearLayout root of this layout, or the cast in the return statement
   * throws ClassCastException.
   */
  @NonNull
  public static FragmentSelectProductFlavourBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block, skips the return and reaches the throw, with id
    // still set to that lookup's ID.
    missingId: {
      id = R.id.border;
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.flavourRecyclerView;
      RecyclerView flavourRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (flavourRecyclerView == null) {
        break missingId;
      }

      id = R.id.heading;
      CustomFontTextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.select;
      Button select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      // Reached only after all four lookups have returned a view.
      return new FragmentSelectProductFlavourBinding((LinearLayout) rootView, border,
          flavourRecyclerView, heading, select);
    }
    // If the select button is absent, id still holds R.id.select here, and the message ends with
    // id/select.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
