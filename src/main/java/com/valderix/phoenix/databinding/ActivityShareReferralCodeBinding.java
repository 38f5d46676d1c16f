/*
 * Gives typed access to the views of the activity_share_referral_code layout. The root is a
 * LinearLayout, and the fields include two ImageViews, three CustomFontTextViews, an
 * ExpandableGridView and a CardView. inflate always ends in bind. bind looks up the seven required
 * children in a fixed order and either returns an instance with every field set or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.valderix.core.control.ExpandableGridView;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class ActivityShareReferralCodeBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final CustomFontTextView code;

  @NonNull
  public final CustomFontTextView description;

  @NonNull
  public final ExpandableGridView grdVwApps;

  @NonNull
  public final CustomFontTextView heading;

  /**
   * A CardView child found under the layout_root id; the binding's own root is the LinearLayout
   * from getRoot, a different view.
   */
  @NonNull
  public final CardView layoutRoot;

  private ActivityShareReferralCodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull ImageView backgroundImage, @NonNull CustomFontTextView code,
      @NonNull CustomFontTextView description, @NonNull ExpandableGridView grdVwApps,
      @NonNull CustomFontTextView heading, @NonNull CardView layoutRoot) {
    this.rootView = rootView;
    this.back = back;
    this.backgroundImage = backgroundImage;
    this.code = code;
    this.description = description;
    this.grdVwApps = grdVwApps;
    this.heading = heading;
    this.layoutRoot = layoutRoot;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareReferralCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareReferralCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout params; the addView below
    // attaches, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_share_referral_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareReferralCodeBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that a break leaves the missing id in place. The first
    // null in this order ends the search.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.background_image;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.code;
      CustomFontTextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.description;
      CustomFontTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.grdVw_apps;
      // The result is cast to ExpandableGridView on assignment, so a different view class at this
      // id throws ClassCastException instead of the missing-view error.
      ExpandableGridView grdVwApps = ViewBindings.findChildViewById(rootView, id);
      if (grdVwApps == null) {
        break missingId;
      }

      id = R.id.heading;
      CustomFontTextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.layout_root;
      CardView layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root throws
      // ClassCastException here.
      return new ActivityShareReferralCodeBinding((LinearLayout) rootView, back, backgroundImage,
          code, description, grdVwApps, heading, layoutRoot);
    }
    // A missing heading, for example, yields "Missing required view with ID:
    // <package>:id/heading".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
