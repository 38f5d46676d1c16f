/*
 * Binds row_universal_search_header, a layout whose root is itself the header text view. bind
 * therefore needs no child lookups and only checks and casts the root.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class RowUniversalSearchHeaderBinding {
  private final CustomFontTextView rootView;

  /**
   * Same object as rootView, exposed under a field name for callers.
   */
  public final CustomFontTextView txtVwHeader;

  private RowUniversalSearchHeaderBinding(CustomFontTextView rootView,
      CustomFontTextView txtVwHeader) {
    this.rootView = rootView;
    this.txtVwHeader = txtVwHeader;
  }

  public CustomFontTextView getRoot() {
    return rootView;
  }

  public static RowUniversalSearchHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_universal_search_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RowUniversalSearchHeaderBinding bind(View rootView) {
    // No lookup runs here that would otherwise reject a null root, so the check names the bad
    // argument directly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a CustomFontTextView fails here with ClassCastException.
    CustomFontTextView txtVwHeader = (CustomFontTextView) rootView;

    return new RowUniversalSearchHeaderBinding((CustomFontTextView) rootView, txtVwHeader);
  }
}
