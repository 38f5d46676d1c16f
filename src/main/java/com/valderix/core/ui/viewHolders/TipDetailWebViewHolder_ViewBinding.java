/*
 * Stores the WebView with id webVw_tipDetail from the given item view in the holder, and clears
 * that field when unbind runs.
 */
package com.valderix.core.ui.viewHolders;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.phoenix.R;

public class TipDetailWebViewHolder_ViewBinding implements Unbinder {
  private TipDetailWebViewHolder target;

  public TipDetailWebViewHolder_ViewBinding(TipDetailWebViewHolder target, View source) {
    this.target = target;

    // Throws during construction if the view is absent or is not a WebView.
    target.webVw_tipDetail = Utils.findRequiredViewAsType(source, R.id.webVw_tipDetail, "field 'webVw_tipDetail'", WebView.class);
  }

  @Override
  public void unbind() {
    TipDetailWebViewHolder target = this.target;
    // Only the first unbind succeeds; later calls find target null and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webVw_tipDetail = null;
  }
}
