/*
 * Declares the views and the eight-dp margin that FeedFragment_ViewBinding fills in; the fields
 * are package-private so that binding, in the same package, can assign them directly.
 */
package com.valderix.core.ui.fragment;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindDimen;
import butterknife.BindView;

import com.valderix.core.contract.HealthFeedContract;
import com.valderix.core.ui.viewHolders.OnItemClickListener;
import com.valderix.im4a.Utils.LoadMoreCallbacks;
import com.valderix.im4a.View.CustomProgressBar;
import com.valderix.phoenix.R;

public class FeedFragment extends BaseViewPresenterFragment<Object>
    implements HealthFeedContract.View, LoadMoreCallbacks, OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Holds pixels, not dp, because the binding reads it with getDimensionPixelSize.
     */
    @BindDimen(R.dimen.margin_eight)
    int eightDp;
    /**
     * Each BindView id must exist in the inflated layout, or binding throws.
     */
    @BindView(R.id.lnrLyt_no_data)
    LinearLayout lnrLytNoData;
    @BindView(R.id.lySwipeRefresh)
    SwipeRefreshLayout lySwipeRefresh;
    @BindView(R.id.progBar_feed)
    CustomProgressBar progBarFeed;
    @BindView(R.id.recyclerVw_healthFeed)
    RecyclerView recyclerVwHealthFeed;
}
