/*
 * Binds the row_autoscroll_viewpager layout, whose FrameLayout root must contain one ViewPager2
 * with the ID viewPager. inflate creates the layout and passes its root to bind. bind resolves the
 * pager and either builds the binding or throws.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valderix.phoenix.R;

public final class RowAutoscrollViewpagerBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager2 viewPager;

  private RowAutoscrollViewpagerBinding(@NonNull FrameLayout rootView,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAutoscrollViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root so that bind can cast it; parent, if given, only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.row_autoscroll_viewpager, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAutoscrollViewpagerBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with ClassCastException after the pager
      // has been found.
      return new RowAutoscrollViewpagerBinding((FrameLayout) rootView, viewPager);
    }
    // With one lookup, id can only be R.id.viewPager here, so the message always ends
    // ":id/viewPager".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
