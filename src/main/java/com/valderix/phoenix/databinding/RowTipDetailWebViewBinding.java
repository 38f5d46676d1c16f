/*
 * Binds row_tip_detail_web_view, whose root is itself the only bound view. bind does no child
 * lookup and stores the same WebView object both as the root and as webVwTipDetail. inflate builds
 * the layout and delegates to bind.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valderix.phoenix.R;

public final class RowTipDetailWebViewBinding {
  @NonNull
  private final WebView rootView;

  @NonNull
  public final WebView webVwTipDetail;

  private RowTipDetailWebViewBinding(@NonNull WebView rootView, @NonNull WebView webVwTipDetail) {
    this.rootView = rootView;
    this.webVwTipDetail = webVwTipDetail;
  }

  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTipDetailWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_tip_detail_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTipDetailWebViewBinding bind(@NonNull View rootView) {
    // A cast of null succeeds, so without this check a null root would be stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a WebView throws ClassCastException here.
    WebView webVwTipDetail = (WebView) rootView;

    return new RowTipDetailWebViewBinding((WebView) rootView, webVwTipDetail);
  }
}
