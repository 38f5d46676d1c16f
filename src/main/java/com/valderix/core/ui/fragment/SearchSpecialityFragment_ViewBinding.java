/*
 * Assigns the view with id recyclerVw_search to SearchSpecialityFragment's recyclerVw_search field
 * when constructed, and fails with IllegalStateException if that view is missing or is not a
 * RecyclerView. unbind clears the field and throws if it is called twice.
 */
package com.valderix.core.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.phoenix.R;

public class SearchSpecialityFragment_ViewBinding implements Unbinder {
  private SearchSpecialityFragment target;

  public SearchSpecialityFragment_ViewBinding(SearchSpecialityFragment target, View source) {
    this.target = target;

    target.recyclerVw_search = Utils.findRequiredViewAsType(source, R.id.recyclerVw_search, "field 'recyclerVw_search'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchSpecialityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerVw_search = null;
  }
}
