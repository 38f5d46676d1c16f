/*
 * Binds the single search RecyclerView of a SearchCategoryFragment into its recyclerVwSearch
 * field, and throws at construction if the layout lacks that id. unbind nulls the field and
 * refuses a second call by checking whether target was already cleared.
 */
package com.valderix.core.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.phoenix.R;

public class SearchCategoryFragment_ViewBinding implements Unbinder {
  private SearchCategoryFragment target;

  public SearchCategoryFragment_ViewBinding(SearchCategoryFragment target, View source) {
    this.target = target;

    target.recyclerVwSearch = Utils.findRequiredViewAsType(source, R.id.recyclerVw_search, "field 'recyclerVwSearch'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchCategoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerVwSearch = null;
  }
}
