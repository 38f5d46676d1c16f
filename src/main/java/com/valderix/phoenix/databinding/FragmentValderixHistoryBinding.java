/*
 * Inflates R.layout.fragment_valderix_history and resolves its empty-state layout, progress bar
 * and feed list by id. inflate passes the new tree to bind, and the fields stay fixed once the
 * binding is built.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.View.CustomProgressBar;
import com.valderix.phoenix.R;

/**
 * Typed references to the views of R.layout.fragment_valderix_history under a RelativeLayout root.
 * bind() either fills all three or throws.
 */
public final class FragmentValderixHistoryBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutNoHistory;

  @NonNull
  public final CustomProgressBar progBarFeed;

  @NonNull
  public final RecyclerView recyclerVwFeed;

  /**
   * Called only from bind, after all three lookups have succeeded.
   */
  private FragmentValderixHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutNoHistory, @NonNull CustomProgressBar progBarFeed,
      @NonNull RecyclerView recyclerVwFeed) {
    this.rootView = rootView;
    this.layoutNoHistory = layoutNoHistory;
    this.progBarFeed = progBarFeed;
    this.recyclerVwFeed = recyclerVwFeed;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentValderixHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here even when attachToParent is true. parent only provides layout params,
    // and the manual addView below then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_valderix_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentValderixHistoryBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view. If
    // recyclerVw_feed alone is absent, the first two checks pass and the message names
    // recyclerVw_feed.
    missingId: {
      id = R.id.layout_no_history;
      LinearLayout layoutNoHistory = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoHistory == null) {
        break missingId;
      }

      id = R.id.progBar_feed;
      CustomProgressBar progBarFeed = ViewBindings.findChildViewById(rootView, id);
      if (progBarFeed == null) {
        break missingId;
      }

      id = R.id.recyclerVw_feed;
      RecyclerView recyclerVwFeed = ViewBindings.findChildViewById(rootView, id);
      if (recyclerVwFeed == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is not a RelativeLayout.
      return new FragmentValderixHistoryBinding((RelativeLayout) rootView, layoutNoHistory,
          progBarFeed, recyclerVwFeed);
    }
    // Converts the stored int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
