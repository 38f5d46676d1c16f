/*
 * Gives typed access to the views of the activity_search_tab layout: a FrameLayout root, an
 * included search-toolbar layout wrapped in its own binding, a Toolbar, a TabLayout and a
 * ViewPager2. Both inflate overloads end in bind. bind looks up each required child by id in a
 * fixed order. It either returns an instance with every field set or throws with the first id it
 * could not find.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.valderix.phoenix.R;

public final class ActivitySearchTabBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Not a raw View: bind wraps the view found under layout_search_toolbar in its own binding
   * class.
   */
  @NonNull
  public final LayoutSearchToolbarBinding layoutSearchToolbar;

  @NonNull
  public final Toolbar myToolbar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivitySearchTabBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutSearchToolbarBinding layoutSearchToolbar, @NonNull Toolbar myToolbar,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.layoutSearchToolbar = layoutSearchToolbar;
    this.myToolbar = myToolbar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout params, and addView below does
    // the attaching. For that reason attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_search_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchTabBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so after any break it still holds the id that was not
    // found. Only the return skips the throw after the block.
    missingId: {
      id = R.id.layout_search_toolbar;
      View layoutSearchToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchToolbar == null) {
        break missingId;
      }
      // The included view is wrapped before the remaining lookups run. An exception raised inside
      // that bind call propagates directly rather than through missingId.
      LayoutSearchToolbarBinding binding_layoutSearchToolbar = LayoutSearchToolbarBinding.bind(layoutSearchToolbar);

      id = R.id.my_toolbar;
      Toolbar myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other type throws
      // ClassCastException here.
      return new ActivitySearchTabBinding((FrameLayout) rootView, binding_layoutSearchToolbar,
          myToolbar, tabLayout, viewPager);
    }
    // A missing tabLayout, for example, yields "Missing required view with ID:
    // <package>:id/tabLayout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
