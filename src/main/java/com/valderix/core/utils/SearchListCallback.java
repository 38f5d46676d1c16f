/*
 * Tells DiffUtil how to compare two lists of search results, treating a null list as empty, so a
 * RecyclerView can update only the rows that changed.
 */
package com.valderix.core.utils;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import com.valderix.core.object.search.BaseSearchModel;

import java.util.List;

public class SearchListCallback extends DiffUtil.Callback {
    private List<BaseSearchModel> mOldList,mNewList;

    public SearchListCallback(List<BaseSearchModel> oldList, List<BaseSearchModel> newList) {
        this.mOldList = oldList;
        this.mNewList = newList;
    }

    @Override
    public int getOldListSize() {
        return mOldList != null ? mOldList.size() : 0;
    }

    @Override
    public int getNewListSize() {
        return mNewList != null ? mNewList.size() : 0;
    }

    /**
     * Item identity is the type plus the name ignoring case, so "Dentist" and "dentist" of the
     * same type count as one item. Names must not be null.
     */
    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return mNewList.get(newItemPosition).getType() == mOldList.get(oldItemPosition).getType()
                && mNewList.get(newItemPosition).getName().equalsIgnoreCase(mOldList.get(oldItemPosition).getName());
    }

    /**
     * DiffUtil calls this only for pairs already judged to be the same item, so just the name and
     * subtype are compared. A change of subtype rebinds the row, and subtypes must not be null.
     */
    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return mNewList.get(newItemPosition).getName().equalsIgnoreCase(mOldList.get(oldItemPosition).getName())
                && mNewList.get(newItemPosition).getSubType().equalsIgnoreCase(mOldList.get(oldItemPosition).getSubType());
    }

    /**
     * The default implementation returns null, so a changed row is rebound in full rather than
     * partially.
     */
    @Nullable
    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        return super.getChangePayload(oldItemPosition, newItemPosition);
    }
}
