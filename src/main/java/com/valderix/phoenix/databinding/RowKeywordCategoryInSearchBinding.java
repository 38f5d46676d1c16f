/*
 * Binds a category tile in search results whose CardView root contains a content FrameLayout, a
 * category image, a tint image and a name text view. bind resolves the four children in that order
 * and constructs the binding only when every one is present, while inflate creates the tile and
 * delegates to bind. A missing child aborts with a NullPointerException carrying that child's
 * resource name. A root that is not a CardView fails the cast at the end.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class RowKeywordCategoryInSearchBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout frLytContent;

  @NonNull
  public final ImageView imgCategory;

  /**
   * A separate ImageView from imgCategory, found by its own id, so the two images can be set
   * independently.
   */
  @NonNull
  public final ImageView imgVwTint;

  @NonNull
  public final CustomFontTextView txtVwCategoryName;

  private RowKeywordCategoryInSearchBinding(@NonNull CardView rootView,
      @NonNull FrameLayout frLytContent, @NonNull ImageView imgCategory,
      @NonNull ImageView imgVwTint, @NonNull CustomFontTextView txtVwCategoryName) {
    this.rootView = rootView;
    this.frLytContent = frLytContent;
    this.imgCategory = imgCategory;
    this.imgVwTint = imgVwTint;
    this.txtVwCategoryName = txtVwCategoryName;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowKeywordCategoryInSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent's layout params apply; attachment follows only on
    // request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.row_keyword_category_in_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowKeywordCategoryInSearchBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.frLyt_content;
      FrameLayout frLytContent = ViewBindings.findChildViewById(rootView, id);
      if (frLytContent == null) {
        break missingId;
      }

      id = R.id.img_category;
      ImageView imgCategory = ViewBindings.findChildViewById(rootView, id);
      if (imgCategory == null) {
        break missingId;
      }

      id = R.id.imgVw_tint;
      ImageView imgVwTint = ViewBindings.findChildViewById(rootView, id);
      if (imgVwTint == null) {
        break missingId;
      }

      id = R.id.txtVw_category_name;
      CustomFontTextView txtVwCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (txtVwCategoryName == null) {
        break missingId;
      }

      return new RowKeywordCategoryInSearchBinding((CardView) rootView, frLytContent, imgCategory,
          imgVwTint, txtVwCategoryName);
    }
    // Reached only through a break. For example, if frLyt_content and img_category are found but
    // imgVw_tint is not, id still holds R.id.imgVw_tint, and its full resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
