/*
 * Binds the single-heading profile row: inflate builds R.layout.row_myprofile_heading, and bind
 * finds the one heading text view under a ConstraintLayout root.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class RowMyprofileHeadingBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomFontTextView heading;

  private RowMyprofileHeadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomFontTextView heading) {
    this.rootView = rootView;
    this.heading = heading;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMyprofileHeadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_myprofile_heading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With only one child there is no labeled block. The single lookup either succeeds or throws
   * straight away with the id's resource name.
   */
  @NonNull
  public static RowMyprofileHeadingBinding bind(@NonNull View rootView) {
    int id = R.id.heading;
    CustomFontTextView heading = ViewBindings.findChildViewById(rootView, id);
    if (heading == null) {
      // getResourceName turns the integer id into a readable "package:type/entry" name for the
      // message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a ConstraintLayout, or this cast throws ClassCastException.
    return new RowMyprofileHeadingBinding((ConstraintLayout) rootView, heading);
  }
}
