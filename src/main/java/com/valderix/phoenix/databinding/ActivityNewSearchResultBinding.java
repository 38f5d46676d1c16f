/*
 * Binds the activity_new_search_result layout, whose CoordinatorLayout root holds a FrameLayout, a
 * Toolbar and an included layout. inflate builds the tree and calls bind, which finds each child
 * by ID. bind wraps the included layout's view in its own LayoutSearchToolbarBinding, so callers
 * reach that layout's inner views through the nested object. A missing child makes bind throw a
 * NullPointerException naming the child's resource.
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

public final class ActivityNewSearchResultBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * A nested binding, not a view. It is built from the view that carries
   * R.id.layout_search_toolbar.
   */
  @NonNull
  public final LayoutSearchToolbarBinding layoutSearchToolbar;

  @NonNull
  public final Toolbar toolbar;

  private ActivityNewSearchResultBinding(@NonNull CoordinatorLayout rootView,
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
  public static ActivityNewSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. addView below does it once, and only when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_new_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewSearchResultBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by name.
    int id;
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.layout_search_toolbar;
      // Typed only as View because it is handed on to the nested bind rather than stored.
      View layoutSearchToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchToolbar == null) {
        break missingId;
      }
      // Runs before the toolbar lookup, so this nested bind has already happened even when the
      // toolbar is later found missing.
      LayoutSearchToolbarBinding binding_layoutSearchToolbar = LayoutSearchToolbarBinding.bind(layoutSearchToolbar);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityNewSearchResultBinding((CoordinatorLayout) rootView, fragmentContainer,
          binding_layoutSearchToolbar, toolbar);
    }
    // id is the last value set before the break, for example R.id.toolbar when only the toolbar is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
