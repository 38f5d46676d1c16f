/*
 * Gives typed access to the activity_doctor_search layout, whose FrameLayout root holds a toolbar,
 * a TabLayout, a no-internet text view, a ViewPager2, and a nested search toolbar view wrapped in
 * its own LayoutSearchToolbarBinding. The inflate overloads inflate the layout and pass the root
 * to bind. bind resolves the five ids in order and throws a NullPointerException naming the first
 * one not found.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.valderix.phoenix.R;

public final class ActivityDoctorSearchBinding {
  /**
   * Private and returned by getRoot; it is the view passed to bind, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the binding object built from the layout_search_toolbar view, not the view itself.
   */
  @NonNull
  public final LayoutSearchToolbarBinding layoutSearchToolbar;

  @NonNull
  public final Toolbar myToolbar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView textViewNoInternet;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityDoctorSearchBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutSearchToolbarBinding layoutSearchToolbar, @NonNull Toolbar myToolbar,
      @NonNull TabLayout tabLayout, @NonNull TextView textViewNoInternet,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.layoutSearchToolbar = layoutSearchToolbar;
    this.myToolbar = myToolbar;
    this.tabLayout = tabLayout;
    this.textViewNoInternet = textViewNoInternet;
    this.viewPager = viewPager;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoctorSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoctorSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; a non-null parent only supplies layout params, and
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_doctor_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoctorSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      id = R.id.layout_search_toolbar;
      // Found as a plain View and handed to LayoutSearchToolbarBinding.bind, which runs before
      // my_toolbar is checked, so that call's outcome comes ahead of any later missing-id error.
      View layoutSearchToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchToolbar == null) {
        break missingId;
      }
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

      id = R.id.text_view_no_internet;
      TextView textViewNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoInternet == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the nested binding is passed instead of the
      // raw toolbar view, and the cast needs a FrameLayout root.
      return new ActivityDoctorSearchBinding((FrameLayout) rootView, binding_layoutSearchToolbar,
          myToolbar, tabLayout, textViewNoInternet, viewPager);
    }
    // This names the first id not found, such as "com.valderix.phoenix:id/my_toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
