/*
 * Gives typed access to a search bar's text field and its two icons inside a ConstraintLayout
 * root. Only bind is offered, so callers must pass a view tree they already hold. There is no
 * inflate or getRoot here, and the root is kept only in a private field.
 */
package com.valderix.phoenix.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.valderix.phoenix.R;

public final class SearchBarEditTextBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView imgVwBack;

  @NonNull
  public final ImageView ivCross;

  private SearchBarEditTextBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView imgVwBack, @NonNull ImageView ivCross) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.imgVwBack = imgVwBack;
    this.ivCross = ivCross;
  }

  @NonNull
  public static SearchBarEditTextBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing id is reported below.
    int id;
    // The three lookups run in the order etSearch, imgVw_back, ivCross. The first one not found
    // leaves its id in id and breaks to the throw, so a layout missing both icons reports
    // imgVw_back.
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.imgVw_back;
      ImageView imgVwBack = ViewBindings.findChildViewById(rootView, id);
      if (imgVwBack == null) {
        break missingId;
      }

      id = R.id.ivCross;
      ImageView ivCross = ViewBindings.findChildViewById(rootView, id);
      if (ivCross == null) {
        break missingId;
      }

      return new SearchBarEditTextBinding((ConstraintLayout) rootView, etSearch, imgVwBack,
          ivCross);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
