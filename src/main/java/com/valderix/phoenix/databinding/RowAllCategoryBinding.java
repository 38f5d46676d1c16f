/*
 * Binds a category row: a LinearLayout root holding an avatar image and a custom-font name text.
 * inflate creates the row and calls bind. bind looks up the two children by id, image first, and
 * returns a binding when both exist. Otherwise it throws a NullPointerException that names the
 * first absent id.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.View.AvatarView;
import com.valderix.phoenix.R;

public final class RowAllCategoryBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarView imgVwCategory;

  @NonNull
  public final CustomFontTextView txtVwCategoryName;

  private RowAllCategoryBinding(@NonNull LinearLayout rootView, @NonNull AvatarView imgVwCategory,
      @NonNull CustomFontTextView txtVwCategoryName) {
    this.rootView = rootView;
    this.imgVwCategory = imgVwCategory;
    this.txtVwCategoryName = txtVwCategoryName;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAllCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters only. The row is added to it below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.row_all_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAllCategoryBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id for the error message.
    int id;
    // If imgVw_category is absent, the block breaks at once with that id, and txtVw_category_name
    // is not searched.
    missingId: {
      id = R.id.imgVw_category;
      AvatarView imgVwCategory = ViewBindings.findChildViewById(rootView, id);
      if (imgVwCategory == null) {
        break missingId;
      }

      id = R.id.txtVw_category_name;
      CustomFontTextView txtVwCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (txtVwCategoryName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the row root is not a LinearLayout.
      return new RowAllCategoryBinding((LinearLayout) rootView, imgVwCategory, txtVwCategoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
