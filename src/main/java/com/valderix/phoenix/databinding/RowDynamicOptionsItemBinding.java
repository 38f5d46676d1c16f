/*
 * Binds the row_dynamic_options_item layout, a MaterialCardView root holding a RecyclerView, an
 * AvatarView, an ImageView and two CustomFontTextViews. inflate creates the card and calls bind,
 * which looks up five children by id and takes layoutRoot from the root itself. bind returns a
 * binding only when every lookup succeeds and otherwise throws with the first missing id.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.View.AvatarView;
import com.valderix.phoenix.R;

public final class RowDynamicOptionsItemBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final RecyclerView ctas;

  @NonNull
  public final AvatarView image;

  @NonNull
  public final ImageView imgVwNewBanner;

  /**
   * The same MaterialCardView object as rootView, since both are assigned from the argument to
   * bind.
   */
  @NonNull
  public final MaterialCardView layoutRoot;

  @NonNull
  public final CustomFontTextView txtVwSubTittle;

  @NonNull
  public final CustomFontTextView txtVwTittle;

  private RowDynamicOptionsItemBinding(@NonNull MaterialCardView rootView,
      @NonNull RecyclerView ctas, @NonNull AvatarView image, @NonNull ImageView imgVwNewBanner,
      @NonNull MaterialCardView layoutRoot, @NonNull CustomFontTextView txtVwSubTittle,
      @NonNull CustomFontTextView txtVwTittle) {
    this.rootView = rootView;
    this.ctas = ctas;
    this.image = image;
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
  public static RowDynamicOptionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the card itself, not the parent, comes back for bind; with
    // attachToParent true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.row_dynamic_options_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDynamicOptionsItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ctas;
      RecyclerView ctas = ViewBindings.findChildViewById(rootView, id);
      if (ctas == null) {
        break missingId;
      }

      id = R.id.image;
      AvatarView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imgVw_new_banner;
      ImageView imgVwNewBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgVwNewBanner == null) {
        break missingId;
      }

      // Assigned by cast rather than lookup, so id keeps the value R.id.imgVw_new_banner here and
      // changes only at the next lookup. This step cannot trigger the missing-id exception, but it
      // throws ClassCastException for a root that is not a MaterialCardView.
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

      return new RowDynamicOptionsItemBinding((MaterialCardView) rootView, ctas, image,
          imgVwNewBanner, layoutRoot, txtVwSubTittle, txtVwTittle);
    }
    // Example: with imgVw_new_banner absent, ctas and image are found, the break leaves id at
    // R.id.imgVw_new_banner, and the layoutRoot cast and both text lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
