/*
 * Wraps R.layout.fragment_home_screen, whose root is itself the RecyclerView. bind therefore
 * performs no child lookups, and getRoot and recyclerViewItems return the same view.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.valderix.phoenix.R;

public final class FragmentHomeScreenBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerViewItems;

  private FragmentHomeScreenBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerViewItems) {
    this.rootView = rootView;
    this.recyclerViewItems = recyclerViewItems;
  }

  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeScreenBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the casts below and yield a binding holding nulls,
    // since there is no lookup to fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RecyclerView throws ClassCastException here.
    RecyclerView recyclerViewItems = (RecyclerView) rootView;

    return new FragmentHomeScreenBinding((RecyclerView) rootView, recyclerViewItems);
  }
}
