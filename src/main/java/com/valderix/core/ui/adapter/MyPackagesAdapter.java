/*
 * Shows health packages in a RecyclerView, followed by one footer row that can show a loading
 * indicator, and asks for the next page as the user nears the end. getItemCount adds one slot past
 * the data, and getItemViewType marks that slot as the footer. onCreateViewHolder and
 * onBindViewHolder switch on those same two type codes. Callers turn the footer spinner on or off
 * with setLoadingFeeds and append to the list they passed in.
 */
package com.valderix.core.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.object.MyHealthPackage;
import com.valderix.core.ui.viewHolders.LoadMoreViewHolder;
import com.valderix.core.ui.viewHolders.MyPackageHolder;
import com.valderix.core.ui.viewHolders.OnItemClickListener;
import com.valderix.im4a.Utils.LoadMoreCallbacks;
import com.valderix.phoenix.databinding.LoadMoreUiBinding;
import com.valderix.phoenix.databinding.RowPackageBinding;

import java.util.ArrayList;

public class MyPackagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds the caller's list itself, so items the caller adds show up on the next count or bind.
     */
    ArrayList<MyHealthPackage> mHealthPackages;
    OnItemClickListener mItemClickListner;
    /**
     * Read only when the footer row is bound.
     */
    boolean isLoadingFeeds = false;
    private LoadMoreCallbacks mLoadMoreCallbacks;
    private Context mContext;

    //Constructer
    public MyPackagesAdapter(ArrayList<MyHealthPackage> packageList, OnItemClickListener mItemClickListner, LoadMoreCallbacks loadMoreCallbacks, Context context) {
        mHealthPackages = packageList;
        this.mLoadMoreCallbacks = loadMoreCallbacks;
        this.mContext = context;
        this.mItemClickListner = mItemClickListner;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            //Row Package View type
            case 1:
                final RowPackageBinding binding = RowPackageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                MyPackageHolder myPackageHolder = new MyPackageHolder(binding);
                // getAdapterPosition is read when the click happens, not captured here, because
                // this holder is reused for other rows.
                binding.getRoot().setOnClickListener(view -> mItemClickListner.onItemClick(myPackageHolder.getAdapterPosition(), binding.getRoot()));
                return myPackageHolder;

            //LoadMoreViewHolder View Type
            case 3000:
                LoadMoreUiBinding loadMoreBinding = LoadMoreUiBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new LoadMoreViewHolder(loadMoreBinding);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // With 10 packages this fires when position 8 is bound, two rows before the footer at
        // position 10. Lists of two or fewer never trigger it, and it fires again each time that
        // row is rebound.
        if (mHealthPackages.size() > 2 && position == mHealthPackages.size() - 2) {
            if (mLoadMoreCallbacks != null) mLoadMoreCallbacks.onLoadMore();
        }
        switch (holder.getItemViewType()) {
            //Row Package
            case 1:
                MyPackageHolder packageHolder = (MyPackageHolder) holder;
                MyHealthPackage trans = mHealthPackages.get(position);
                packageHolder.loadDataIntoUI(trans, mContext);
                break;

            //LoadMoreViewHolder
            case 3000:
                LoadMoreViewHolder loadMoreHolder = (LoadMoreViewHolder) holder;
                if (isLoadingFeeds) {
                    loadMoreHolder.binding.lnrLytLoading.setVisibility(View.VISIBLE);
                } else {
                    loadMoreHolder.binding.lnrLytLoading.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows, so no footer shows on its own; otherwise one extra row
        // holds the footer.
        if (mHealthPackages.size() > 0) {
            return mHealthPackages.size() + 1;
        } else {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only the index one past the last package, the extra row counted above, gets the footer
        // type.
        if (position == mHealthPackages.size()) {
            return 3000;
        } else {
            return 1;
        }
    }

    /**
     * Only stores the flag; the footer shows the new state the next time it is bound, for example
     * after the caller notifies the adapter.
     */
    public void setLoadingFeeds(boolean isLoadingFeeds) {
        this.isLoadingFeeds = isLoadingFeeds;
    }
}
