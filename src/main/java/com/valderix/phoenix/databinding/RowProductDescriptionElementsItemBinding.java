/*
 * Binds one description-element item row to its video-play image, main image, description text and
 * title text under a LinearLayout root. inflate builds the tree and always finishes in bind. bind
 * finds the four children in a fixed order and throws on the first absent one, so a returned
 * binding has every field set. Showing or hiding the play image is left to the caller.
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

/**
 * A view binding class for the layout {@code R.layout.row_product_description_elements_item}.
 */
public final class RowProductDescriptionElementsItemBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A second ImageView, separate from imgVw. Both are required by bind, even if the layout only
   * shows the play image for some items.
   */
  @NonNull
  public final ImageView imgVideoPlay;

  @NonNull
  public final ImageView imgVw;

  @NonNull
  public final CustomFontTextView txtVwDescription;

  @NonNull
  public final CustomFontTextView txtVwTittle;

  private RowProductDescriptionElementsItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgVideoPlay, @NonNull ImageView imgVw,
      @NonNull CustomFontTextView txtVwDescription, @NonNull CustomFontTextView txtVwTittle) {
    this.rootView = rootView;
    this.imgVideoPlay = imgVideoPlay;
    this.imgVw = imgVw;
    this.txtVwDescription = txtVwDescription;
    this.txtVwTittle = txtVwTittle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowProductDescriptionElementsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflation and done below on request, and a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.row_product_description_elements_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowProductDescriptionElementsItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is play image, main image, description, then title. For example, if imgVw and
      // txtVw_tittle are both absent, the message names imgVw, since its lookup fails first.
      id = R.id.img_video_play;
      ImageView imgVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoPlay == null) {
        break missingId;
      }

      id = R.id.imgVw;
      ImageView imgVw = ViewBindings.findChildViewById(rootView, id);
      if (imgVw == null) {
        break missingId;
      }

      id = R.id.txtVw_description;
      CustomFontTextView txtVwDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtVwDescription == null) {
        break missingId;
      }

      id = R.id.txtVw_tittle;
      CustomFontTextView txtVwTittle = ViewBindings.findChildViewById(rootView, id);
      if (txtVwTittle == null) {
        break missingId;
      }

      // Every child was found by this point. The root must be a LinearLayout or the cast throws.
      return new RowProductDescriptionElementsItemBinding((LinearLayout) rootView, imgVideoPlay,
          imgVw, txtVwDescription, txtVwTittle);
    }
    // Reports the first missing child by the resource name of the id held at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
