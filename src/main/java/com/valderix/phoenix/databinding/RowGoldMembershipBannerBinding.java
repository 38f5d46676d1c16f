/*
 * Binds the single image view of the row_gold_membership_banner layout, whose root is a
 * LinearLayout. inflate builds the layout and calls bind; bind finds the image child and throws an
 * exception naming its ID if it is absent.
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

import com.valderix.phoenix.R;

public final class RowGoldMembershipBannerBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  private RowGoldMembershipBannerBinding(@NonNull LinearLayout rootView, @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowGoldMembershipBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for layout parameters but not attached; it is added only
    // when attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.row_gold_membership_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowGoldMembershipBannerBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when bind receives a root of another view type.
      return new RowGoldMembershipBannerBinding((LinearLayout) rootView, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
