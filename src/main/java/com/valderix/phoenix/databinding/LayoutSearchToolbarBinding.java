/*
 * Holds typed references to the card, title text, back image and search image inside an already
 * inflated search toolbar whose root is a LinearLayout. Only bind is offered here, so the caller
 * inflates or includes the layout itself and passes its root in. bind looks up each child by id in
 * a fixed order and fails fast on the first absent one.
 */
package com.valderix.phoenix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class LayoutSearchToolbarBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardVwSearch;

  @NonNull
  public final CustomFontTextView editTittle;

  @NonNull
  public final ImageView imgVwBack;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout layoutSearchToolbar;

  private LayoutSearchToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardVwSearch, @NonNull CustomFontTextView editTittle,
      @NonNull ImageView imgVwBack, @NonNull ImageView ivSearch,
      @NonNull LinearLayout layoutSearchToolbar) {
    this.rootView = rootView;
    this.cardVwSearch = cardVwSearch;
    this.editTittle = editTittle;
    this.imgVwBack = imgVwBack;
    this.ivSearch = ivSearch;
    this.layoutSearchToolbar = layoutSearchToolbar;
  }

  @NonNull
  public static LayoutSearchToolbarBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id for the error message.
    int id;
    // Lookups run in order and stop at the first gap. If cardVw_search is found but edit_tittle is
    // not, id still holds R.id.edit_tittle at the break, so the message names edit_tittle and the
    // two image views are never searched.
    missingId: {
      id = R.id.cardVw_search;
      CardView cardVwSearch = ViewBindings.findChildViewById(rootView, id);
      if (cardVwSearch == null) {
        break missingId;
      }

      id = R.id.edit_tittle;
      CustomFontTextView editTittle = ViewBindings.findChildViewById(rootView, id);
      if (editTittle == null) {
        break missingId;
      }

      id = R.id.imgVw_back;
      ImageView imgVwBack = ViewBindings.findChildViewById(rootView, id);
      if (imgVwBack == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      // The root itself doubles as layoutSearchToolbar, so this field and rootView are one object.
      // The cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout layoutSearchToolbar = (LinearLayout) rootView;

      return new LayoutSearchToolbarBinding((LinearLayout) rootView, cardVwSearch, editTittle,
          imgVwBack, ivSearch, layoutSearchToolbar);
    }
    // Reached only through a break, so id always names the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
