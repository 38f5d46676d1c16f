/*
 * Holds the progress bar and list found in the doc feed layout, whose root is a FrameLayout.
 * inflate builds the tree from R.layout.fragment_doc_feed and passes the root to bind, which finds
 * both required views or throws naming the missing id.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.View.CustomProgressBar;
import com.valderix.phoenix.R;

public final class FragmentDocFeedBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomProgressBar progBarFeed;

  @NonNull
  public final RecyclerView recyclerVwHealthFeed;

  private FragmentDocFeedBinding(@NonNull FrameLayout rootView,
      @NonNull CustomProgressBar progBarFeed, @NonNull RecyclerView recyclerVwHealthFeed) {
    this.rootView = rootView;
    this.progBarFeed = progBarFeed;
    this.recyclerVwHealthFeed = recyclerVwHealthFeed;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the root, not the parent, is passed to bind; passing
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_doc_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocFeedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // progBar_feed is checked first, so when both views are missing the exception names it.
    missingId: {
      id = R.id.progBar_feed;
      CustomProgressBar progBarFeed = ViewBindings.findChildViewById(rootView, id);
      if (progBarFeed == null) {
        break missingId;
      }

      id = R.id.recyclerVw_healthFeed;
      RecyclerView recyclerVwHealthFeed = ViewBindings.findChildViewById(rootView, id);
      if (recyclerVwHealthFeed == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new FragmentDocFeedBinding((FrameLayout) rootView, progBarFeed, recyclerVwHealthFeed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
