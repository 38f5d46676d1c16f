/*
 * Turns the story-feed fragment layout into one holder of typed view references. inflate builds
 * the view tree from R.layout.fragment_story_feed and passes it to bind. bind looks up each
 * required child by id in a fixed order, passes the two header sub-views to
 * HomeScreenHeaderAppbarLayoutBinding.bind and HomeScreenHeaderToolbarLayoutBinding.bind, and
 * stores the results in final fields. It throws on the first view it cannot find, so a returned
 * binding has every field set. The root must be a CoordinatorLayout, and getRoot and
 * coordinatorLayout both return that same object.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.valderix.core.AVLoadingIndicatorView;
import com.valderix.phoenix.R;

public final class FragmentStoryFeedBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarMain;

  @NonNull
  public final HomeScreenHeaderAppbarLayoutBinding constrainlyAppbar;

  @NonNull
  public final HomeScreenHeaderToolbarLayoutBinding constrainlyToolbar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final SwipeRefreshLayout lySwipeRefresh;

  @NonNull
  public final AVLoadingIndicatorView progBarHorizontal;

  @NonNull
  public final ProgressBar progressBarLoadData;

  @NonNull
  public final RecyclerView recyclerVwFeed;

  @NonNull
  public final Toolbar toolbar;

  private FragmentStoryFeedBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarMain,
      @NonNull HomeScreenHeaderAppbarLayoutBinding constrainlyAppbar,
      @NonNull HomeScreenHeaderToolbarLayoutBinding constrainlyToolbar,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull SwipeRefreshLayout lySwipeRefresh,
      @NonNull AVLoadingIndicatorView progBarHorizontal, @NonNull ProgressBar progressBarLoadData,
      @NonNull RecyclerView recyclerVwFeed, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbarMain = appbarMain;
    this.constrainlyAppbar = constrainlyAppbar;
    this.constrainlyToolbar = constrainlyToolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.lySwipeRefresh = lySwipeRefresh;
    this.progBarHorizontal = progBarHorizontal;
    this.progressBarLoadData = progressBarLoadData;
    this.recyclerVwFeed = recyclerVwFeed;
    this.toolbar = toolbar;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoryFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent while leaving the view detached; addView below attaches it when asked.
    View root = inflater.inflate(R.layout.fragment_story_feed, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must then be non-null or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoryFeedBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.appbar_main;
      // findChildViewById searches below the root, not the root itself. Its result is cast to the
      // declared type, so a view with this id but of another class throws ClassCastException
      // instead of the missing-view error.
      AppBarLayout appbarMain = ViewBindings.findChildViewById(rootView, id);
      if (appbarMain == null) {
        break missingId;
      }

      id = R.id.constrainly_appbar;
      View constrainlyAppbar = ViewBindings.findChildViewById(rootView, id);
      if (constrainlyAppbar == null) {
        break missingId;
      }
      // The inner bind runs at once, before the later ids here are checked. A child missing inside
      // the header sub-layout therefore throws from that method, naming the inner id rather than
      // constrainly_appbar.
      HomeScreenHeaderAppbarLayoutBinding binding_constrainlyAppbar = HomeScreenHeaderAppbarLayoutBinding.bind(constrainlyAppbar);

      id = R.id.constrainly_toolbar;
      View constrainlyToolbar = ViewBindings.findChildViewById(rootView, id);
      if (constrainlyToolbar == null) {
        break missingId;
      }
      HomeScreenHeaderToolbarLayoutBinding binding_constrainlyToolbar = HomeScreenHeaderToolbarLayoutBinding.bind(constrainlyToolbar);

      // The cast runs only after the first three lookups succeed; a root that is not a
      // CoordinatorLayout then throws ClassCastException.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.lySwipeRefresh;
      SwipeRefreshLayout lySwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (lySwipeRefresh == null) {
        break missingId;
      }

      id = R.id.progBar_horizontal;
      AVLoadingIndicatorView progBarHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (progBarHorizontal == null) {
        break missingId;
      }

      id = R.id.progressBar_loadData;
      ProgressBar progressBarLoadData = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoadData == null) {
        break missingId;
      }

      id = R.id.recyclerVw_feed;
      RecyclerView recyclerVwFeed = ViewBindings.findChildViewById(rootView, id);
      if (recyclerVwFeed == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentStoryFeedBinding((CoordinatorLayout) rootView, appbarMain,
          binding_constrainlyAppbar, binding_constrainlyToolbar, coordinatorLayout, lySwipeRefresh,
          progBarHorizontal, progressBarLoadData, recyclerVwFeed, toolbar);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a readable name, so
    // a missing swipe layout gives a message ending in id/lySwipeRefresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
