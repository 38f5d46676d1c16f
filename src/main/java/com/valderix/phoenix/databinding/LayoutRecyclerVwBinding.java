/*
 * Binds layout_recycler_vw, a LinearLayout root holding a RecyclerView with ID recyclerVw_search.
 * inflate creates the tree and passes it to bind. bind returns the binding, or throws a
 * NullPointerException naming that ID when the child is absent.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.valderix.phoenix.R;

public final class LayoutRecyclerVwBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerVwSearch;

  private LayoutRecyclerVwBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerVwSearch) {
    this.rootView = rootView;
    this.recyclerVwSearch = recyclerVwSearch;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached so parent only supplies layout params, then adds the root when
   * attachToParent is true. That case requires a non-null parent.
   */
  @NonNull
  public static LayoutRecyclerVwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_recycler_vw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecyclerVwBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.

    int id;
    missingId: {
      id = R.id.recyclerVw_search;
      RecyclerView recyclerVwSearch = ViewBindings.findChildViewById(rootView, id);
      if (recyclerVwSearch == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout. It runs only once the
      // RecyclerView has been found.
      return new LayoutRecyclerVwBinding((LinearLayout) rootView, recyclerVwSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
