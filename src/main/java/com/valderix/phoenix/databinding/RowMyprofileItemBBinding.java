/*
 * Holds direct references to the views of the row_myprofile_item_b layout: a ConstraintLayout root
 * containing a RelativeLayout, a divider view, a heading text view, an image and a SwitchCompat.
 * inflate builds the view tree and hands it to bind. bind looks up each child by ID and either
 * returns a binding holding all five or throws an exception naming the first ID it did not find.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class RowMyprofileItemBBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout box;

  @NonNull
  public final View divider;

  @NonNull
  public final CustomFontTextView heading;

  @NonNull
  public final ImageView image;

  @NonNull
  public final SwitchCompat switchStopNotification;

  private RowMyprofileItemBBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout box,
      @NonNull View divider, @NonNull CustomFontTextView heading, @NonNull ImageView image,
      @NonNull SwitchCompat switchStopNotification) {
    this.rootView = rootView;
    this.box = box;
    this.divider = divider;
    this.heading = heading;
    this.image = image;
    this.switchStopNotification = switchStopNotification;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMyprofileItemBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params for root, while the
    // next step does the attaching; that step needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_myprofile_item_b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMyprofileItemBBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this block leaves id on
    // the first missing view; checks run in the order box, divider, heading, image, switch.
    missingId: {
      id = R.id.box;
      RelativeLayout box = ViewBindings.findChildViewById(rootView, id);
      if (box == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.heading;
      CustomFontTextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.switch_stopNotification;
      SwitchCompat switchStopNotification = ViewBindings.findChildViewById(rootView, id);
      if (switchStopNotification == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new RowMyprofileItemBBinding((ConstraintLayout) rootView, box, divider, heading, image,
          switchStopNotification);
    }
    // getResourceName turns the int ID into its package:type/name form for the message, so a
    // missing divider is reported by a name ending in id/divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
