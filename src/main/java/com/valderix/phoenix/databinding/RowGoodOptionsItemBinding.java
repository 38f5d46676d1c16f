/*
 * Binds the row_good_options_item layout, a MaterialCardView root holding an arrow, a border view,
 * a box container, description and title texts and two images. inflate creates the tree and hands
 * the root to bind, which resolves eight children by ID in a fixed order, reuses the root as
 * layoutRoot and builds the binding. The first child not found aborts with a NullPointerException
 * naming its ID, so every field of a returned instance is non-null.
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

import com.google.android.material.card.MaterialCardView;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class RowGoodOptionsItemBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView arrow;

  /**
   * Typed only as View, so callers get no widget-specific methods on it.
   */
  @NonNull
  public final View borderLine;

  @NonNull
  public final LinearLayout box;

  @NonNull
  public final CustomFontTextView desc;

  @NonNull
  public final ImageView imgVw;

  @NonNull
  public final ImageView imgVwNewBanner;

  /**
   * Same instance as rootView, reached through a public field instead of getRoot.
   */
  @NonNull
  public final MaterialCardView layoutRoot;

  @NonNull
  public final CustomFontTextView txtVwSubTittle;

  @NonNull
  public final CustomFontTextView txtVwTittle;

  private RowGoodOptionsItemBinding(@NonNull MaterialCardView rootView, @NonNull ImageView arrow,
      @NonNull View borderLine, @NonNull LinearLayout box, @NonNull CustomFontTextView desc,
      @NonNull ImageView imgVw, @NonNull ImageView imgVwNewBanner,
      @NonNull MaterialCardView layoutRoot, @NonNull CustomFontTextView txtVwSubTittle,
      @NonNull CustomFontTextView txtVwTittle) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.borderLine = borderLine;
    this.box = box;
    this.desc = desc;
    this.imgVw = imgVw;
    this.imgVwNewBanner = imgVwNewBanner;
    this.layoutRoot = layoutRoot;
    this.txtVwSubTittle = txtVwSubTittle;
    this.txtVwTittle = txtVwTittle;
  }

  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowGoodOptionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for layout parameters but left unattached; the add below
    // happens only when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.row_good_options_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowGoodOptionsItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // A break from any lookup skips the return and reaches the throw with id holding the missing
    // view's ID; for instance, if arrow, border_line and box are found but desc is not, the error
    // names desc and the lookups from imgVw onward never run.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.border_line;
      View borderLine = ViewBindings.findChildViewById(rootView, id);
      if (borderLine == null) {
        break missingId;
      }

      id = R.id.box;
      LinearLayout box = ViewBindings.findChildViewById(rootView, id);
      if (box == null) {
        break missingId;
      }

      id = R.id.desc;
      CustomFontTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.imgVw;
      ImageView imgVw = ViewBindings.findChildViewById(rootView, id);
      if (imgVw == null) {
        break missingId;
      }

      id = R.id.imgVw_new_banner;
      ImageView imgVwNewBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgVwNewBanner == null) {
        break missingId;
      }

      // The root is taken directly as layoutRoot instead of being searched for among its children,
      // and this cast throws ClassCastException if the root is not a MaterialCardView.
      MaterialCardView layoutRoot = (MaterialCardView) rootView;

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

      return new RowGoodOptionsItemBinding((MaterialCardView) rootView, arrow, borderLine, box, desc,
          imgVw, imgVwNewBanner, layoutRoot, txtVwSubTittle, txtVwTittle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
