/*
 * Binds the activity_recyclerview layout, holding its progress bar and its list view as typed
 * fields under a RelativeLayout root. Both inflate overloads funnel into bind, which requires both
 * child ids to be present and otherwise throws with the missing id's name.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.View.CustomProgressBar;
import com.valderix.phoenix.R;

public final class ActivityRecyclerviewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomProgressBar progBar;

  @NonNull
  public final RecyclerView recyclerVw;

  private ActivityRecyclerviewBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomProgressBar progBar, @NonNull RecyclerView recyclerVw) {
    this.rootView = rootView;
    this.progBar = progBar;
    this.recyclerVw = recyclerVw;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so bind gets the new root itself. Any attaching is done by
    // addView just below.
    View root = inflater.inflate(R.layout.activity_recyclerview, parent, false);
    // With attachToParent true, parent must be non-null, since it is used without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecyclerviewBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    missingId: {
      id = R.id.progBar;
      CustomProgressBar progBar = ViewBindings.findChildViewById(rootView, id);
      if (progBar == null) {
        break missingId;
      }

      id = R.id.recyclerVw;
      RecyclerView recyclerVw = ViewBindings.findChildViewById(rootView, id);
      if (recyclerVw == null) {
        break missingId;
      }

      // Only reached when both lookups returned views. The cast requires a RelativeLayout root. If
      // progBar is missing, recyclerVw is never searched, and the message names progBar.
      return new ActivityRecyclerviewBinding((RelativeLayout) rootView, progBar, recyclerVw);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
