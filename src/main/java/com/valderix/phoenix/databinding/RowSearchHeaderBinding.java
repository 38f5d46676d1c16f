/*
 * Binds the header block used inside other search rows: bind resolves an image, a subtitle and a
 * title below a ConstraintLayout root. The class has no inflate and no getRoot, so it is built
 * only from an existing view, as the video and question rows do for their header child, and its
 * root stays private.
 */
package com.valderix.phoenix.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class RowSearchHeaderBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgVwHeaderImage;

  @NonNull
  public final CustomFontTextView txtVwSubTitle;

  @NonNull
  public final CustomFontTextView txtVwTittle;

  private RowSearchHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgVwHeaderImage, @NonNull CustomFontTextView txtVwSubTitle,
      @NonNull CustomFontTextView txtVwTittle) {
    this.rootView = rootView;
    this.imgVwHeaderImage = imgVwHeaderImage;
    this.txtVwSubTitle = txtVwSubTitle;
    this.txtVwTittle = txtVwTittle;
  }

  @NonNull
  public static RowSearchHeaderBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing child view.
    int id;
    // Lookup order is imgVw_headerImage, txtVw_subTitle, txtVw_tittle; when called from an
    // enclosing row, a missing child here throws with its own id rather than the enclosing row's
    // header id.
    missingId: {
      id = R.id.imgVw_headerImage;
      ImageView imgVwHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (imgVwHeaderImage == null) {
        break missingId;
      }

      id = R.id.txtVw_subTitle;
      CustomFontTextView txtVwSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtVwSubTitle == null) {
        break missingId;
      }

      id = R.id.txtVw_tittle;
      CustomFontTextView txtVwTittle = ViewBindings.findChildViewById(rootView, id);
      if (txtVwTittle == null) {
        break missingId;
      }

      return new RowSearchHeaderBinding((ConstraintLayout) rootView, imgVwHeaderImage, txtVwSubTitle,
          txtVwTittle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
