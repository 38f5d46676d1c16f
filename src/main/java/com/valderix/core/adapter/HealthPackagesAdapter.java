/*
 * Shows a list of health packages in a RecyclerView, followed by one load-more footer row with
 * type id 3000. Package rows use type 1 and are bound to the entry at the same position, together
 * with a Bundle and an analytics map that the caller supplies through setters. Binding the row two
 * before the end of a list larger than two asks the LoadMoreCallbacks for more. A click on a
 * package row reports the holder's current adapter position to the onItemClickListener given to
 * the constructor.
 */
package com.valderix.core.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valderix.core.object.HealthPackage;
import com.valderix.core.viewHolders.HealthPackageHolder;
import com.valderix.core.viewHolders.LoadMoreViewHolder;
import com.valderix.core.viewHolders.onItemClickListener;
import com.valderix.im4a.R;
import com.valderix.im4a.Utils.LoadMoreCallbacks;

import java.util.ArrayList;
import java.util.HashMap;

public class HealthPackagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constructor replaces this empty list with the caller's list, held by reference, so
     * appended packages appear once the adapter is notified.
     */
    ArrayList<HealthPackage> mPackageList = new ArrayList<>();
    Context mContext;
    /**
     * Stays null until setBundle is called and is passed unchanged to each package bind.
     */
    Bundle mBundle;
    /**
     * Nothing here sets this flag after construction, so the footer binds with its loading area
     * hidden.
     */
    boolean isLoadingFeeds = false;
    private final int VIEW_TYPE_HEALTH_PACKAGES = 1;
    private onItemClickListener mItemClickListner;
    LoadMoreCallbacks mLoadMoreCallbacks;
    /**
     * Stays null until setLocalyticsMap is called and is passed unchanged to each package bind.
     */
    HashMap<String, String> localyticsMap;
    boolean showDoctorView;

    public HealthPackagesAdapter(ArrayList<HealthPackage> packageList, Context context, LoadMoreCallbacks loadFeedCallbacks, onItemClickListener iml, boolean showDoctorView) {
        super();
        this.mContext = context;
        this.mPackageList = packageList;
        this.mLoadMoreCallbacks = loadFeedCallbacks;
        mItemClickListner = iml;
        this.showDoctorView = showDoctorView;
    }

    public void setBundle(Bundle mBundle) {
        this.mBundle = mBundle;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        View view;
        RecyclerView.ViewHolder viewHolder = null;

        switch (type) {
            // load-more footer
            case 3000:
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.load_more_ui, viewGroup, false);
                viewHolder = new LoadMoreViewHolder(view);
                break;
            case VIEW_TYPE_HEALTH_PACKAGES:
                View treatmentView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_health_package,
                        viewGroup, false);
                HealthPackageHolder radiotherapyHolder = new HealthPackageHolder(treatmentView, mContext);
                viewHolder = radiotherapyHolder;
                // getAdapterPosition is read at click time rather than at creation, so the
                // reported index follows later insertions and removals. It is
                // RecyclerView.NO_POSITION (-1) if the holder is no longer in the adapter.
                treatmentView.setOnClickListener(v -> mItemClickListner.onItemClick(radiotherapyHolder.getAdapterPosition(), treatmentView));
                break;
        }
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        try {
            // Example: with 10 packages, binding position 8 calls onLoadMore. It fires again
            // whenever position 8 is rebound while the size is still 10.
            if (mPackageList.size() > 2 && position == mPackageList.size() - 2 && mLoadMoreCallbacks != null) {
                if (mLoadMoreCallbacks != null) {
                    mLoadMoreCallbacks.onLoadMore();
                }
            }
            switch (viewHolder.getItemViewType()) {

                case 3000:
                    LoadMoreViewHolder loadingMoreHolder = (LoadMoreViewHolder) viewHolder;
                    if (isLoadingFeeds) {
                        loadingMoreHolder.lnrLyt_loading.setVisibility(View.VISIBLE);
                    } else {
                        loadingMoreHolder.lnrLyt_loading.setVisibility(View.GONE);
                    }
                    break;
                case VIEW_TYPE_HEALTH_PACKAGES:
                    // Package rows have no offset, so adapter position equals list index. The
                    // footer at position size never reaches this case.
                    HealthPackage package_health = mPackageList.get(position);
                    HealthPackageHolder healthPackageHolder = (HealthPackageHolder) viewHolder;
                    healthPackageHolder.loadDataIntoUI(package_health, mBundle, localyticsMap, showDoctorView);
                    break;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public int getItemViewType(int position) {
        int pos = -1;
        // The position one past the last package is the footer. Every other position is a package
        // row.
        if (position == mPackageList.size()) {
            pos = 3000;
        } else {
            pos = VIEW_TYPE_HEALTH_PACKAGES;
        }
        return pos;
    }

    @Override
    public int getItemCount() {
        // An empty list shows nothing, not even the footer. Otherwise the count is size + 1 for
        // the trailing footer.
        return mPackageList.size() > 0 ? mPackageList.size() + 1 : 0;
    }

    public void setLocalyticsMap(HashMap<String, String> localyticsMap) {
        this.localyticsMap = localyticsMap;
    }
}
