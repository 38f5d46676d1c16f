/*
 * Wraps the row_product_more_information_item layout: a LinearLayout root holding a key text view,
 * a value text view and a LinearLayout used as a bottom border. inflate creates the tree and
 * passes it to bind. bind checks the three children in order and throws NullPointerException for
 * the first one that is missing. Any returned instance therefore has all of them available for
 * filling one key and value row.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class RowProductMoreInformationItemBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout child found by ID, separate from the LinearLayout root returned by getRoot.
   */
  @NonNull
  public final LinearLayout bottomBorder;

  @NonNull
  public final CustomFontTextView key;

  @NonNull
  public final CustomFontTextView value;

  private RowProductMoreInformationItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomBorder, @NonNull CustomFontTextView key,
      @NonNull CustomFontTextView value) {
    this.rootView = rootView;
    this.bottomBorder = bottomBorder;
    this.key = key;
    this.value = value;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowProductMoreInformationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the item's root rather than
    // parent.
    View root = inflater.inflate(R.layout.row_product_more_information_item, parent, false);
    if (attachToParent) {
      // Calling this with attachToParent true and a null parent throws, so a parent is required to
      // attach.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowProductMoreInformationItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // If bottom_border is absent, the key and value lookups are skipped and bottom_border is the
      // ID reported.
      id = R.id.bottom_border;
      LinearLayout bottomBorder = ViewBindings.findChildViewById(rootView, id);
      if (bottomBorder == null) {
        break missingId;
      }

      // The key and value IDs must resolve to CustomFontTextView, or the typed assignment fails.
      id = R.id.key;
      CustomFontTextView key = ViewBindings.findChildViewById(rootView, id);
      if (key == null) {
        break missingId;
      }

      id = R.id.value;
      CustomFontTextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root must be a LinearLayout.
      return new RowProductMoreInformationItemBinding((LinearLayout) rootView, bottomBorder, key,
          value);
    }
    // id here is the last constant assigned before the break, which names the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
