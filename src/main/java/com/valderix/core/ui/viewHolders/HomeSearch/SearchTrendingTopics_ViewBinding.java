/*
 * Connects the title and the trending-topics RecyclerView of a SearchTrendingTopics row to views
 * found by id in source. The unbind method may run once and afterwards leaves both fields null.
 */
package com.valderix.core.ui.viewHolders.HomeSearch;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public class SearchTrendingTopics_ViewBinding implements Unbinder {
  private SearchTrendingTopics target;

  public SearchTrendingTopics_ViewBinding(SearchTrendingTopics target, View source) {
    this.target = target;

    target.txtVwTittle = Utils.findRequiredViewAsType(source, R.id.txtVw_tittle, "field 'txtVwTittle'", CustomFontTextView.class);
    target.recyclerVw_trending = Utils.findRequiredViewAsType(source, R.id.recyclerVw_trending, "field 'recyclerVw_trending'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchTrendingTopics target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the holder from keeping the row's views reachable after they are
    // unbound.
    target.txtVwTittle = null;
    target.recyclerVw_trending = null;
  }
}
