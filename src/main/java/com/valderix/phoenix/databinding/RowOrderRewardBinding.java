/*
 * Wraps the row_order_reward layout, whose ConstraintLayout root is also exposed as the field
 * layoutRoot, along with two image views and three text views. inflate builds the tree and calls
 * bind. bind looks up five children by id, takes layoutRoot from the root itself, and throws with
 * the name of the first missing id if any child is absent. As a result, getRoot() and layoutRoot
 * return the same object.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class RowOrderRewardBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icForward;

  /**
   * This is the same object as rootView, because bind assigns both from the single view it
   * receives.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final CustomFontTextView txtValderixCash;

  @NonNull
  public final CustomFontTextView txtValidity;

  @NonNull
  public final CustomFontTextView txtYourReward;

  private RowOrderRewardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icForward,
      @NonNull ConstraintLayout layoutRoot, @NonNull ImageView logo,
      @NonNull CustomFontTextView txtValderixCash, @NonNull CustomFontTextView txtValidity,
      @NonNull CustomFontTextView txtYourReward) {
    this.rootView = rootView;
    this.icForward = icForward;
    this.layoutRoot = layoutRoot;
    this.logo = logo;
    this.txtValderixCash = txtValderixCash;
    this.txtValidity = txtValidity;
    this.txtYourReward = txtYourReward;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowOrderRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated against parent without attaching, so parent supplies the root's layout
    // params; attaching happens only when attachToParent is true.
    View root = inflater.inflate(R.layout.row_order_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowOrderRewardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ic_forward is checked first, so if it is missing the method throws without examining any
      // other child.
      id = R.id.ic_forward;
      ImageView icForward = ViewBindings.findChildViewById(rootView, id);
      if (icForward == null) {
        break missingId;
      }

      // The root view itself is the layoutRoot view.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      // findChildViewById searches only beneath rootView, so layoutRoot was taken above by casting
      // the root rather than by lookup; for a non-ConstraintLayout root, that cast throws
      // ClassCastException before this lookup runs.
      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.txt_valderixCash;
      CustomFontTextView txtValderixCash = ViewBindings.findChildViewById(rootView, id);
      if (txtValderixCash == null) {
        break missingId;
      }

      id = R.id.txt_validity;
      CustomFontTextView txtValidity = ViewBindings.findChildViewById(rootView, id);
      if (txtValidity == null) {
        break missingId;
      }

      id = R.id.txt_your_reward;
      CustomFontTextView txtYourReward = ViewBindings.findChildViewById(rootView, id);
      if (txtYourReward == null) {
        break missingId;
      }

      // The first argument and layoutRoot are casts of the same rootView, so the binding holds
      // that object in both fields.
      return new RowOrderRewardBinding((ConstraintLayout) rootView, icForward, layoutRoot, logo,
          txtValderixCash, txtValidity, txtYourReward);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
