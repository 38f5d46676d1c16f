/*
 * Binds the tip detail widget: a LinearLayout holding five images and one custom-font thank-you
 * text. inflate builds the layout and passes its root to bind. bind looks up each of the six
 * children by id in alphabetical-by-field order and builds the binding only if all are present.
 * Otherwise it throws a NullPointerException that names the first absent id. getRoot returns the
 * LinearLayout that was bound.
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

public final class LayoutTipDetailWidgetBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageVwMore;

  @NonNull
  public final ImageView imageVwOne;

  @NonNull
  public final ImageView imageVwThank;

  @NonNull
  public final ImageView imageVwThree;

  @NonNull
  public final ImageView imageVwTwo;

  @NonNull
  public final CustomFontTextView txtVwThank;

  private LayoutTipDetailWidgetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageVwMore, @NonNull ImageView imageVwOne,
      @NonNull ImageView imageVwThank, @NonNull ImageView imageVwThree,
      @NonNull ImageView imageVwTwo, @NonNull CustomFontTextView txtVwThank) {
    this.rootView = rootView;
    this.imageVwMore = imageVwMore;
    this.imageVwOne = imageVwOne;
    this.imageVwThank = imageVwThank;
    this.imageVwThree = imageVwThree;
    this.imageVwTwo = imageVwTwo;
    this.txtVwThank = txtVwThank;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTipDetailWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters while attach stays false. The root is added to parent
    // only when attachToParent is true, and bind runs afterwards either way.
    View root = inflater.inflate(R.layout.layout_tip_detail_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTipDetailWidgetBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id for the error message.
    int id;
    // Each step first stores the id and then searches for it, so a break always leaves id on the
    // child that failed. If imageVw_more and imageVw_one are found but imageVw_thank is absent,
    // the error names imageVw_thank, and imageVw_three, imageVw_two and txtVw_thank are not
    // searched at all.
    missingId: {
      id = R.id.imageVw_more;
      ImageView imageVwMore = ViewBindings.findChildViewById(rootView, id);
      if (imageVwMore == null) {
        break missingId;
      }

      id = R.id.imageVw_one;
      ImageView imageVwOne = ViewBindings.findChildViewById(rootView, id);
      if (imageVwOne == null) {
        break missingId;
      }

      id = R.id.imageVw_thank;
      ImageView imageVwThank = ViewBindings.findChildViewById(rootView, id);
      if (imageVwThank == null) {
        break missingId;
      }

      id = R.id.imageVw_three;
      ImageView imageVwThree = ViewBindings.findChildViewById(rootView, id);
      if (imageVwThree == null) {
        break missingId;
      }

      id = R.id.imageVw_two;
      ImageView imageVwTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageVwTwo == null) {
        break missingId;
      }

      id = R.id.txtVw_thank;
      CustomFontTextView txtVwThank = ViewBindings.findChildViewById(rootView, id);
      if (txtVwThank == null) {
        break missingId;
      }

      // All six children were found at this point. The cast still throws ClassCastException if the
      // root of this layout is not a LinearLayout.
      return new LayoutTipDetailWidgetBinding((LinearLayout) rootView, imageVwMore, imageVwOne,
          imageVwThank, imageVwThree, imageVwTwo, txtVwThank);
    }
    // Only the break path reaches here. getResourceName turns the integer id into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
