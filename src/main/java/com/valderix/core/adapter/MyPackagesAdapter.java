/*
 * Shows purchased health packages followed by one trailing load-more row, and asks for the next
 * page as rows near the end are bound. Row taps go to the item listener with the holder's current
 * adapter position. The footer's loading view follows isLoadingFeeds, which the host sets through
 * setLoadingFeeds.
 */
package com.valderix.core.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valderix.core.object.MyHealthPackage;
import com.valderix.core.viewHolders.LoadMoreViewHolder;
import com.valderix.core.viewHolders.MyPackageHolder;
import com.valderix.core.viewHolders.onItemClickListener;
import com.valderix.im4a.R;
import com.valderix.im4a.Utils.LoadMoreCallbacks;

import java.util.ArrayList;

public class MyPackagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The two view types only need to differ from each other.
     */
    private static final int MAIN_ROW = 1;
    private static final int LOAD_MORE = 3000;

    ArrayList<MyHealthPackage> mHealthPackages;
    onItemClickListener mItemClickListner;
    private LoadMoreCallbacks mLoadMoreCallbacks;
    private Context mContext;
    boolean isLoadingFeeds = false;

    public MyPackagesAdapter(ArrayList<MyHealthPackage> healthPackages,
                             onItemClickListener itemClickListner, LoadMoreCallbacks loadMoreCallbacks, Context context) {
        mHealthPackages = healthPackages;
        mLoadMoreCallbacks = loadMoreCallbacks;
        this.mContext = context;
        mItemClickListner = itemClickListner;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;

        switch (viewType) {
            case MAIN_ROW:
                final View myPackagesView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_my_package, parent, false);
                final MyPackageHolder myPackageHolder = new MyPackageHolder(myPackagesView);
                myPackagesView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mItemClickListner.onItemClick(myPackageHolder.getAdapterPosition(), myPackagesView);
                    }
                });
                holder = myPackageHolder;
                break;
            case LOAD_MORE:
                View loadMoreView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.load_more_ui,
                                parent, false);
                holder = new LoadMoreViewHolder(loadMoreView);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // Fires when the second-to-last package is bound: with 10 packages, at position 8. Lists
        // of 2 or fewer never fire it, and it fires again each time that row is rebound, so the
        // callback must ignore repeats.
        if (mHealthPackages.size() > 2 && position == (mHealthPackages.size() - 2)
                && mLoadMoreCallbacks != null) {
            mLoadMoreCallbacks.onLoadMore();
        }
        switch (viewHolder.getItemViewType()) {
            case MAIN_ROW:
                MyPackageHolder myPackageHolder = (MyPackageHolder) viewHolder;
                myPackageHolder.loadDataIntoUI(mHealthPackages.get(position), mContext);
                break;
            case LOAD_MORE:
                LoadMoreViewHolder loadingMoreHolder = (LoadMoreViewHolder) viewHolder;
                if (isLoadingFeeds) {
                    loadingMoreHolder.lnrLyt_loading.setVisibility(View.VISIBLE);
                } else {
                    loadingMoreHolder.lnrLyt_loading.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        // The footer row is added only when there is at least one package, so an empty list shows
        // no rows at all.
        return mHealthPackages.size() > 0 ? mHealthPackages.size() + 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The position equal to the list size is the last one, the footer.
        if (position == mHealthPackages.size()) {
            return LOAD_MORE;
        } else {
            return MAIN_ROW;
        }
    }

    /**
     * Only stores the flag; it shows when the footer is next bound, so the caller must notify the
     * adapter.
     */
    public void setLoadingFeeds(boolean loadingFeeds) {
        isLoadingFeeds = loadingFeeds;
    }
}
