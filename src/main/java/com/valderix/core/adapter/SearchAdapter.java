/*
 * Feeds a RecyclerView from a list of UniversalSearch entries, where each entry's own view type
 * picks the row layout: type 0 gives a section header row and type 1 a clickable result row. The
 * list is swapped in whole through setSearchedList. The click listener is handed to each result
 * holder when that holder is created, so it should be set before rows appear. Binding passes the
 * context, the entry, this adapter and the location-search flag on to the holders.
 */
package com.valderix.core.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valderix.core.object.UniversalSearch;
import com.valderix.core.viewHolders.SearchHeaderViewHolder;
import com.valderix.core.viewHolders.SearchItemViewHolder;
import com.valderix.im4a.R;

import java.util.ArrayList;

public class SearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<UniversalSearch> mSearchedList = new ArrayList<>();
    private onSearchClickListener myClickListener;
    Context mContext;
    private boolean isLocationSearch;

    /**
     * isLocationSearch is fixed for the adapter's lifetime and is only forwarded to result rows
     * when they bind.
     */
    public SearchAdapter(Context c,boolean isLocationSearch){
        this.mContext = c;
        this.isLocationSearch = isLocationSearch;
    }

    public interface onSearchClickListener{
        void onItemTapped(int position);
        void onSearchDelete(int position);
    }

    @Override
    public int getItemCount() {
        return mSearchedList.size();
    }

    @Override
    public int getItemViewType(int position){
        // The position indexes mSearchedList directly, so the entry itself decides the layout, and
        // only types 0 and 1 are handled below.
        UniversalSearch searchResult = mSearchedList.get(position);
        return searchResult.getViewType();
    }

    public void setOnItemClickListener(onSearchClickListener myListener){
        this.myClickListener = myListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType){
            // section header
            case 0:
                View headerView = LayoutInflater.from(parent.getContext())
                                    .inflate(R.layout.list_search_section_header, parent, false);
                viewHolder = new SearchHeaderViewHolder(headerView);
                break;

            // search result item
            case 1:
                View searhedResultView = LayoutInflater.from(parent.getContext())
                                        .inflate(R.layout.list_searched_result_item, parent, false);
                // The listener is captured here, so a later call to setOnItemClickListener does
                // not reach result holders that already exist.
                viewHolder = new SearchItemViewHolder(searhedResultView,this.myClickListener);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Any exception from the lookup, the cast or the bind is caught and its stack trace
        // printed, so one failing row does not end the whole bind pass.
        try {
            UniversalSearch searchResult = mSearchedList.get(position);
            switch (holder.getItemViewType()){

                case 0:
                    SearchHeaderViewHolder headerViewolder = (SearchHeaderViewHolder) holder;
                    headerViewolder.bindHolderWithData(position,mContext,searchResult);
                    break;

                case 1:
                    SearchItemViewHolder resultViewolder = (SearchItemViewHolder) holder;
                    resultViewolder.bindHolderWithData(position,mContext,searchResult,this,isLocationSearch);
                    break;

            }
        }
        catch (Exception ex){
            ex.printStackTrace();
        }

    }
    /**
     * The given list is stored by reference, not copied, and this method sends no change
     * notification to the RecyclerView.
     */
    public void setSearchedList(ArrayList<UniversalSearch> mSearchedList) {
        this.mSearchedList = mSearchedList;
    }
}
