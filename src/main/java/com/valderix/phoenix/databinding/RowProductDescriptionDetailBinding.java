/*
 * Binds the product-detail row, whose layout root is itself a WebView, so the binding needs no
 * child lookups. bind only checks that it got a view and casts it, and inflate ends in bind as the
 * other bindings do.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valderix.phoenix.R;

/**
 * A view binding class for the layout {@code R.layout.row_product_description_detail}.
 */
public final class RowProductDescriptionDetailBinding {
  @NonNull
  private final WebView rootView;

  /**
   * The same object as rootView, because bind assigns the one cast root to both fields.
   */
  @NonNull
  public final WebView webVwProductDetail;

  private RowProductDescriptionDetailBinding(@NonNull WebView rootView,
      @NonNull WebView webVwProductDetail) {
    this.rootView = rootView;
    this.webVwProductDetail = webVwProductDetail;
  }

  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowProductDescriptionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation. It is added below only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.row_product_description_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowProductDescriptionDetailBinding bind(@NonNull View rootView) {
    // Rejects a null argument with a message naming the parameter. With no lookups to fail, this
    // is the only null check in bind.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is done: the root is cast to WebView directly. A layout whose root is not a
    // WebView throws ClassCastException here.
    WebView webVwProductDetail = (WebView) rootView;

    return new RowProductDescriptionDetailBinding((WebView) rootView, webVwProductDetail);
  }
}
