/*
 * Binds row_surgery_holder to typed references. bind collects two AvatarView instances, two
 * LinearLayout containers and two text views, all required descendants of a LinearLayout root.
 * inflate is a shortcut that inflates the layout before calling bind. The six lookups run in field
 * order, image1 through text2, and a missing ID ends binding with a NullPointerException carrying
 * that ID's resource name.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.View.AvatarView;
import com.valderix.phoenix.R;

public final class RowSurgeryHolderBinding {
  private final LinearLayout rootView;

  public final AvatarView image1;

  public final AvatarView image2;

  public final LinearLayout lyt1;

  public final LinearLayout lyt2;

  public final CustomFontTextView text1;

  public final CustomFontTextView text2;

  /**
   * Private; every argument comes from a successful lookup in bind, so none of the six child
   * fields is null.
   */
  private RowSurgeryHolderBinding(LinearLayout rootView, AvatarView image1,
      AvatarView image2, LinearLayout lyt1, LinearLayout lyt2,
      CustomFontTextView text1, CustomFontTextView text2) {
    this.rootView = rootView;
    this.image1 = image1;
    this.image2 = image2;
    this.lyt1 = lyt1;
    this.lyt2 = lyt2;
    this.text1 = text1;
    this.text2 = text2;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static RowSurgeryHolderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With a null parent the root is inflated without parent layout params, and attachToParent
    // must then be false, since addView is called on parent.
    View root = inflater.inflate(R.layout.row_surgery_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RowSurgeryHolderBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.image1;
      AvatarView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      AvatarView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      // lyt1 and lyt2 are fetched by ID from the whole descendant tree, so binding succeeds
      // whether or not image1 and text1 sit inside lyt1.
      id = R.id.lyt1;
      LinearLayout lyt1 = ViewBindings.findChildViewById(rootView, id);
      if (lyt1 == null) {
        break missingId;
      }

      id = R.id.lyt2;
      LinearLayout lyt2 = ViewBindings.findChildViewById(rootView, id);
      if (lyt2 == null) {
        break missingId;
      }

      id = R.id.text1;
      CustomFontTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      CustomFontTextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      return new RowSurgeryHolderBinding((LinearLayout) rootView, image1, image2, lyt1, lyt2, text1,
          text2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
