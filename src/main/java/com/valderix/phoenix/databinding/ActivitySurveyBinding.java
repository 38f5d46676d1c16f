/*
 * Ties the activity_survey layout, whose root must be a FrameLayout, to typed references for its
 * three required child views. inflate builds the tree and defers to bind, which looks the views up
 * in order and either returns a fully populated instance or throws, naming the first absent id.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.valderix.core.control.NonSwappableViewPager;
import com.valderix.phoenix.R;

public final class ActivitySurveyBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageVwClose;

  @NonNull
  public final RecyclerView recyclerVw;

  @NonNull
  public final NonSwappableViewPager vWPager;

  private ActivitySurveyBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageVwClose,
      @NonNull RecyclerView recyclerVw, @NonNull NonSwappableViewPager vWPager) {
    this.rootView = rootView;
    this.imageVwClose = imageVwClose;
    this.recyclerVw = recyclerVw;
    this.vWPager = vWPager;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root stays the returned view; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySurveyBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // First lookup; if imageVw_close is absent, the error names it even when recyclerVw and
      // vW_pager are missing too.
      id = R.id.imageVw_close;
      ImageView imageVwClose = ViewBindings.findChildViewById(rootView, id);
      if (imageVwClose == null) {
        break missingId;
      }

      id = R.id.recyclerVw;
      RecyclerView recyclerVw = ViewBindings.findChildViewById(rootView, id);
      if (recyclerVw == null) {
        break missingId;
      }

      id = R.id.vW_pager;
      NonSwappableViewPager vWPager = ViewBindings.findChildViewById(rootView, id);
      if (vWPager == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a FrameLayout, and only after all
      // three lookups have succeeded.
      return new ActivitySurveyBinding((FrameLayout) rootView, imageVwClose, recyclerVw, vWPager);
    }
    // getResourceName gives the full name of the id left by the break, of the form
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
