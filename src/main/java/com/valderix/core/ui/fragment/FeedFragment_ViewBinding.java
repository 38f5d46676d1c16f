/*
 * Fills FeedFragment's feed list, swipe refresh layout, empty-state layout and progress bar from
 * source, then resolves the eight-dp margin through the view's resources. unbind clears the four
 * views once; no listeners are attached here.
 */
package com.valderix.core.ui.fragment;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.View.CustomProgressBar;
import com.valderix.phoenix.R;

public class FeedFragment_ViewBinding implements Unbinder {
  private FeedFragment target;

  public FeedFragment_ViewBinding(FeedFragment target, View source) {
    this.target = target;

    target.recyclerVwHealthFeed = Utils.findRequiredViewAsType(source, R.id.recyclerVw_healthFeed, "field 'recyclerVwHealthFeed'", RecyclerView.class);
    target.lySwipeRefresh = Utils.findRequiredViewAsType(source, R.id.lySwipeRefresh, "field 'lySwipeRefresh'", SwipeRefreshLayout.class);
    target.lnrLytNoData = Utils.findRequiredViewAsType(source, R.id.lnrLyt_no_data, "field 'lnrLytNoData'", LinearLayout.class);
    target.progBarFeed = Utils.findRequiredViewAsType(source, R.id.progBar_feed, "field 'progBarFeed'", CustomProgressBar.class);
    Context context = source.getContext();
    // getDimensionPixelSize converts dp to whole pixels, so 8dp on a 2.0 density screen gives 16.
    target.eightDp = context.getResources().getDimensionPixelSize(R.dimen.margin_eight);
  }

  @Override
  public void unbind() {
    FeedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerVwHealthFeed = null;
    target.lySwipeRefresh = null;
    target.lnrLytNoData = null;
    // eightDp is left alone: an int holds no view, so keeping it leaks nothing.
    target.progBarFeed = null;
  }
}
