/*
 * Shows a mixed search-result list in which each BaseSearchModel's getType() picks the row layout
 * and holder. Recent searches, entities and corpus matches share one row layout, doctor and clinic
 * suggestions use another, and section headers a third. The caller sets the click listener before
 * rows are created and supplies the list through setSearchedList. For corpus rows it also passes
 * the current filter text through setFilter. Neither setter notifies the adapter, so the caller
 * triggers the refresh.
 */
package com.valderix.core.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.object.SearchEntity;
import com.valderix.core.object.search.BaseSearchModel;
import com.valderix.core.object.search.ClinicSuggestions;
import com.valderix.core.object.search.DoctorSuggestions;
import com.valderix.core.object.search.HCorpus;
import com.valderix.core.object.search.SearchHeader;
import com.valderix.core.ui.viewHolders.DoctorClinicViewHolder;
import com.valderix.core.ui.viewHolders.SearchHeaderViewHolder;
import com.valderix.core.ui.viewHolders.SearchItemViewHolder;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.RowSearchDoctorClinicBinding;
import com.valderix.phoenix.databinding.RowUniversalSearchHeaderBinding;

import java.util.ArrayList;
import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Replaced wholesale by setSearchedList; the adapter reads it but never changes it.
     */
    private List<BaseSearchModel> filteredSearchList;
    /**
     * Handed to holders when they are created, so a listener set later only reaches holders made
     * after that.
     */
    private onSearchClickListener myClickListener;
    private Context mContext;
    /**
     * Used only when binding type 4 rows, where it is passed to bindHolderWithData with the
     * HCorpus item.
     */
    private String filter;

    public SearchAdapter(Context context) {
        filteredSearchList = new ArrayList<>();
        mContext = context;
    }

    @Override
    public int getItemCount() {
        return filteredSearchList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return filteredSearchList.get(position).getType();
    }


    public void setOnItemClickListener(onSearchClickListener listener) {
        this.myClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types 0, 1 and 4 all use row_universal_search with SearchItemViewHolder and differ only
        // at bind time; 5 and 6 share the doctor/clinic layout. Any other type falls through to
        // null.
        switch (viewType) {
            case 0:
            case 1: {
                View itemLayoutView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.row_universal_search, parent, false);
                return new SearchItemViewHolder(itemLayoutView, myClickListener);
            }
            case 5:
            case 6: {
                RowSearchDoctorClinicBinding binding = RowSearchDoctorClinicBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new DoctorClinicViewHolder(binding, myClickListener);
            }
            case 4: {
                View itemLayoutView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.row_universal_search, parent, false);
                return new SearchItemViewHolder(itemLayoutView, myClickListener);
            }
            case 7: {
                RowUniversalSearchHeaderBinding binding = RowUniversalSearchHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new SearchHeaderViewHolder(binding);
            }
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holderView, int position) {
        try {
            BaseSearchModel searchModels = filteredSearchList.get(position);
            // Dispatches on the holder's view type and casts the model to the class that type is
            // paired with. A model of the wrong class throws ClassCastException, which the catch
            // below logs, leaving that row unbound.
            switch (holderView.getItemViewType()) {
                case 0:
                    ((SearchItemViewHolder) holderView).loadDataForRecentSearch(mContext, searchModels);
                    break;
                case 5:
                    ((DoctorClinicViewHolder) holderView).loadDataIntoUi(mContext, (DoctorSuggestions) searchModels);
                    break;
                case 4:
                    ((SearchItemViewHolder) holderView).bindHolderWithData((HCorpus) searchModels, filter);
                    break;
                case 1:
                    ((SearchItemViewHolder) holderView).bindHolderWithData((SearchEntity) searchModels, mContext);
                    break;
                case 6:
                    ((DoctorClinicViewHolder) holderView).loadDataIntoUi(mContext, (ClinicSuggestions) searchModels);
                    break;
                case 7:
                    ((SearchHeaderViewHolder) holderView).bindHolderWithData((SearchHeader) searchModels);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps the caller's list by reference and does not call notifyDataSetChanged; the caller must
     * do so for the change to appear.
     */
    public void setSearchedList(List<BaseSearchModel> filteredSearchList) {
        this.filteredSearchList = filteredSearchList;
    }

    public interface onSearchClickListener {
        void onItemTapped(int position);

        void onSearchDelete(int position);
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }
}
