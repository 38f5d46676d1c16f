/*
 * Binds the row_gold_membership_options_item layout: an image and two text views inside a
 * LinearLayout root. inflate builds the tree and calls bind; bind finds the three children, stores
 * the root twice, as the private rootView and as the public layoutRoot, and throws naming the
 * first absent ID.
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

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class RowGoldMembershipOptionsItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgVw;

  /**
   * Holds the same object as rootView, so changes made through layoutRoot or getRoot affect one
   * view.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final CustomFontTextView txtVwSubTittle;

  @NonNull
  public final CustomFontTextView txtVwTittle;

  private RowGoldMembershipOptionsItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgVw, @NonNull LinearLayout layoutRoot,
      @NonNull CustomFontTextView txtVwSubTittle, @NonNull CustomFontTextView txtVwTittle) {
    this.rootView = rootView;
    this.imgVw = imgVw;
    this.layoutRoot = layoutRoot;
    this.txtVwSubTittle = txtVwSubTittle;
    this.txtVwTittle = txtVwTittle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowGoldMembershipOptionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation; parent only supplies layout parameters, and the root is added
    // afterwards when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.row_gold_membership_options_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowGoldMembershipOptionsItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.imgVw;
      ImageView imgVw = ViewBindings.findChildViewById(rootView, id);
      if (imgVw == null) {
        break missingId;
      }

      // The root itself serves as layoutRoot instead of being searched for among its children, and
      // this cast throws ClassCastException for a non-LinearLayout root; it changes no id, so a
      // later failure still reports the child that was missing.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.txtVw_sub_tittle;
      CustomFontTextView txtVwSubTittle = ViewBindings.findChildViewById(rootView, id);
      if (txtVwSubTittle == null) {
        break missingId;
      }

      id = R.id.txtVw_tittle;
      CustomFontTextView txtVwTittle = ViewBindings.findChildViewById(rootView, id);
      if (txtVwTittle == null) {
        break missingId;
      }

      return new RowGoldMembershipOptionsItemBinding((LinearLayout) rootView, imgVw, layoutRoot,
          txtVwSubTittle, txtVwTittle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
