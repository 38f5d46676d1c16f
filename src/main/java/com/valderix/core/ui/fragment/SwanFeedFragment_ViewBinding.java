/*
 * Binds three views of a SwanFeedFragment by id into its fields: the feed list, a
 * CustomProgressBar and a floating sort button. No listeners are attached, so unbind only clears
 * the three fields, and it throws if target was already cleared by an earlier call.
 */
package com.valderix.core.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valderix.im4a.View.CustomProgressBar;
import com.valderix.phoenix.R;

public class SwanFeedFragment_ViewBinding implements Unbinder {
  private SwanFeedFragment target;

  public SwanFeedFragment_ViewBinding(SwanFeedFragment target, View source) {
    this.target = target;

    // The list is looked up under the id lstVw_suggestedDocs but stored in recyclerVwFeed;
    // renaming that layout id means changing it here.
    target.recyclerVwFeed = Utils.findRequiredViewAsType(source, R.id.lstVw_suggestedDocs, "field 'recyclerVwFeed'", RecyclerView.class);
    target.progBarSuggestedDoc = Utils.findRequiredViewAsType(source, R.id.progBar_suggestedDoc, "field 'progBarSuggestedDoc'", CustomProgressBar.class);
    // The floating button is bound without a click listener, so nothing in this class forwards its
    // taps to the fragment.
    target.fabBtnSortOptions = Utils.findRequiredViewAsType(source, R.id.fabBtn_SortOptions, "field 'fabBtnSortOptions'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    SwanFeedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerVwFeed = null;
    target.progBarSuggestedDoc = null;
    target.fabBtnSortOptions = null;
  }
}
