/*
 * Shows a paged list of health packages in a RecyclerView, with one footer row after the last
 * package. getItemCount returns the list size plus one when the list is not empty. getItemViewType
 * gives the footer type 3000 to the index equal to the list size and the package type to every
 * other index. Binding the second-to-last package calls LoadMoreCallbacks.onLoadMore so the owner
 * can fetch the next page. The list is kept by reference, so items the owner appends show up after
 * it calls notifyDataSetChanged.
 */
package com.valderix.core.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.object.HealthPackage;
import com.valderix.core.ui.viewHolders.HealthPackageHolder;
import com.valderix.core.ui.viewHolders.LoadMoreViewHolder;
import com.valderix.core.ui.viewHolders.OnItemClickListener;
import com.valderix.im4a.Utils.LoadMoreCallbacks;
import com.valderix.phoenix.databinding.LoadMoreUiBinding;
import com.valderix.phoenix.databinding.RowPackageByDoctorBinding;

import java.util.ArrayList;

public class HealthPackagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context mContext;
    private OnItemClickListener mItemClickListner;
    /**
     * The constructor replaces this empty list with the caller's list, so the adapter always reads
     * the list it was given.
     */
    ArrayList<HealthPackage> mPackageList = new ArrayList<>();
    LoadMoreCallbacks mLoadMoreCallbacks;
    /**
     * The footer's loading layout is visible only while this is true; otherwise it is set to GONE.
     */
    boolean isLoadingFeeds = false;
    Bundle mBundle;
    ArrayMap<String, String> localyticsMap;
    boolean showDoctorView;
    /**
     * View type for package rows; the footer row uses the literal 3000.
     */
    private final int VIEW_TYPE_HEALTH_PACKAGES = 1;

    public HealthPackagesAdapter(ArrayList<HealthPackage> mPackageList, final Context mContext, LoadMoreCallbacks loadMoreCallbacks, OnItemClickListener itemClickListener, boolean showDoctorView) {
        this.mContext = mContext;
        this.mPackageList = mPackageList;
        this.mLoadMoreCallbacks = loadMoreCallbacks;
        this.mItemClickListner = itemClickListener;
        this.showDoctorView = showDoctorView;
    }

    public void setBundle(Bundle mBundle) {
        this.mBundle = mBundle;
    }

    public void setLocalyticsMap(ArrayMap<String, String> localyticsMap) {
        this.localyticsMap = localyticsMap;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_HEALTH_PACKAGES: {
                RowPackageByDoctorBinding binding = RowPackageByDoctorBinding.inflate(LayoutInflater.
                        from(parent.getContext()), parent, false);
                HealthPackageHolder holder = new HealthPackageHolder(binding, mContext);

                // The position is read when the click happens, not when the row is bound, so it
                // follows the row if items move; only package rows get this listener.
                binding.getRoot().setOnClickListener(v -> {
                    mItemClickListner.onItemClick(holder.getAdapterPosition(), binding.getRoot());
                });
                return holder;
            }
            case 3000: {
                LoadMoreUiBinding binding = LoadMoreUiBinding.inflate(LayoutInflater.
                        from(parent.getContext()), parent, false);
                return new LoadMoreViewHolder(binding);
            }
            default:
                break;
        }
        // getItemViewType only returns 1 or 3000, so this is reached only for other view types.
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Any exception thrown while binding is printed and swallowed, and the row keeps whatever
        // it showed before.
        try {
            // With 10 packages, binding position 8 triggers the callback. A list of 2 or fewer
            // never triggers it. Each rebind of that position calls it again, so the owner must
            // ignore repeated calls.
            if (mPackageList.size() > 2 && position == mPackageList.size() - 2 && mLoadMoreCallbacks != null) {
                mLoadMoreCallbacks.onLoadMore();
            }
            final int itemType = holder.getItemViewType();
            switch (itemType) {
                case VIEW_TYPE_HEALTH_PACKAGES: {
                    HealthPackage hp = mPackageList.get(position);
                    HealthPackageHolder packageHolder = (HealthPackageHolder) holder;
                    packageHolder.loadDataIntoUI(hp, mBundle, localyticsMap, showDoctorView);
                    break;
                }
                case 3000: {
                    LoadMoreViewHolder loadMoreHolder = (LoadMoreViewHolder) holder;
                    if (isLoadingFeeds) {
                        loadMoreHolder.binding.lnrLytLoading.setVisibility(View.VISIBLE);
                    } else {
                        loadMoreHolder.binding.lnrLytLoading.setVisibility(View.GONE);
                    }
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public int getItemViewType(int position) {
        // With 5 packages, positions 0 to 4 are package rows and position 5 is the footer.
        if (position == mPackageList.size()) {
            return 3000;
        } else {
            return VIEW_TYPE_HEALTH_PACKAGES;
        }
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows, so no lone footer appears before the first page arrives.
        if (mPackageList.size() > 0) {
            return mPackageList.size() + 1;
        }
        return 0;
    }
}
