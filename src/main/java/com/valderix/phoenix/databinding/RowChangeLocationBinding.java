/*
 * Binds the row_change_location layout, a CardView root with one CustomFontTextView for the
 * location name; inflate creates the card and calls bind, which either returns a filled binding or
 * throws with the id of the missing child.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class RowChangeLocationBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same CardView object as rootView, because bind assigns both from its argument.
   */
  @NonNull
  public final CardView cardLocation;

  @NonNull
  public final CustomFontTextView txtVwLocationName;

  private RowChangeLocationBinding(@NonNull CardView rootView, @NonNull CardView cardLocation,
      @NonNull CustomFontTextView txtVwLocationName) {
    this.rootView = rootView;
    this.cardLocation = cardLocation;
    this.txtVwLocationName = txtVwLocationName;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowChangeLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_change_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowChangeLocationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken by cast instead of an id lookup, so it needs no null check and never changes id; a
      // root that is not a CardView fails here with ClassCastException.
      CardView cardLocation = (CardView) rootView;

      id = R.id.txtVw_locationName;
      CustomFontTextView txtVwLocationName = ViewBindings.findChildViewById(rootView, id);
      if (txtVwLocationName == null) {
        break missingId;
      }

      return new RowChangeLocationBinding((CardView) rootView, cardLocation, txtVwLocationName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
