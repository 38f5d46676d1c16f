/*
 * Binds the row_rbss_location_search layout, which has a LinearLayout root and one required text
 * view, txtVw_location. inflate builds the tree and optionally attaches it, then calls bind. bind
 * throws a NullPointerException naming that ID if the child is absent.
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

public final class RowRbssLocationSearchBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView txtVwLocation;

  private RowRbssLocationSearchBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView txtVwLocation) {
    this.rootView = rootView;
    this.txtVwLocation = txtVwLocation;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowRbssLocationSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false gives the root its layout parameters
    // without attaching it. Attachment happens next, only on request.
    View root = inflater.inflate(R.layout.row_rbss_location_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowRbssLocationSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.txtVw_location;
      // The generic lookup casts the view to CustomFontTextView. A view with this ID of another
      // class throws a ClassCastException rather than the missing-view error.
      CustomFontTextView txtVwLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtVwLocation == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws after the lookup has succeeded.
      return new RowRbssLocationSearchBinding((LinearLayout) rootView, txtVwLocation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
