/*
 * Binds the activity_health_packages_list layout: a CoordinatorLayout root holding a frame
 * container, a toolbar, and an included search-toolbar section. The included section is found as a
 * plain View and handed to LayoutSearchToolbarBinding.bind, so this binding holds a nested binding
 * rather than a raw view. bind checks the three ids in order and throws, naming the first one
 * missing.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.valderix.phoenix.R;

public final class ActivityHealthPackagesListBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * A nested binding, not a View. Its own fields give access to the included section's children.
   */
  @NonNull
  public final LayoutSearchToolbarBinding layoutSearchToolbar;

  @NonNull
  public final Toolbar toolbar;

  private ActivityHealthPackagesListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout fragmentContainer,
      @NonNull LayoutSearchToolbarBinding layoutSearchToolbar, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.layoutSearchToolbar = layoutSearchToolbar;
    this.toolbar = toolbar;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthPackagesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthPackagesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_health_packages_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthPackagesListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.layout_search_toolbar;
      // Looked up as a plain View, because only the nested binding needs its concrete type.
      View layoutSearchToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchToolbar == null) {
        break missingId;
      }
      // Any exception from the nested bind leaves this method before the toolbar lookup. At that
      // point id still holds layout_search_toolbar, although nothing here reads it.
      LayoutSearchToolbarBinding binding_layoutSearchToolbar = LayoutSearchToolbarBinding.bind(layoutSearchToolbar);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed. A root that is not a
      // CoordinatorLayout throws ClassCastException here.
      return new ActivityHealthPackagesListBinding((CoordinatorLayout) rootView, fragmentContainer,
          binding_layoutSearchToolbar, toolbar);
    }
    // id still holds the id whose lookup returned null, which getResourceName turns into a name of
    // the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
