/*
 * Wraps the empty-story row layout, a LinearLayout with no child references, so the binding holds
 * only its root. inflate creates the view, and bind checks it for null and casts it. bind throws
 * ClassCastException if the root is another type.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.valderix.phoenix.R;

public final class RowStoryEmptyViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private RowStoryEmptyViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowStoryEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the root layout parameters from that parent.
    View root = inflater.inflate(R.layout.row_story_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowStoryEmptyViewBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only validation besides the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RowStoryEmptyViewBinding((LinearLayout) rootView);
  }
}
