/*
 * Binds an about row: a LinearLayout root holding a heading image, a heading text and a content
 * text. inflate produces the view tree and passes its root to bind. bind checks the three children
 * by id in a fixed order and returns a binding only when all are present. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class RowAboutItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageHeading;

  @NonNull
  public final CustomFontTextView txtVwContent;

  @NonNull
  public final CustomFontTextView txtVwHeading;

  private RowAboutItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageHeading,
      @NonNull CustomFontTextView txtVwContent, @NonNull CustomFontTextView txtVwHeading) {
    this.rootView = rootView;
    this.imageHeading = imageHeading;
    this.txtVwContent = txtVwContent;
    this.txtVwHeading = txtVwHeading;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAboutItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters only. The row is attached below when
    // attachToParent is true, and then bound.
    View root = inflater.inflate(R.layout.row_about_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAboutItemBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id for the error message.
    int id;
    // The order is image_heading, txtVw_content, then txtVw_heading. If the image is present but
    // txtVw_content is absent, the break leaves id on txtVw_content and txtVw_heading is never
    // searched.
    missingId: {
      id = R.id.image_heading;
      ImageView imageHeading = ViewBindings.findChildViewById(rootView, id);
      if (imageHeading == null) {
        break missingId;
      }

      id = R.id.txtVw_content;
      CustomFontTextView txtVwContent = ViewBindings.findChildViewById(rootView, id);
      if (txtVwContent == null) {
        break missingId;
      }

      id = R.id.txtVw_heading;
      CustomFontTextView txtVwHeading = ViewBindings.findChildViewById(rootView, id);
      if (txtVwHeading == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for any type other than LinearLayout.
      return new RowAboutItemBinding((LinearLayout) rootView, imageHeading, txtVwContent,
          txtVwHeading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
