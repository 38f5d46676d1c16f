/*
 * Shows a passbook list of entry, summary and heading rows, picking each holder from the model's
 * getType code. Binding is the same for every row: each holder is treated as a
 * BaseValderixCashPassBookHolder and given its model through loadDataIntoUi, so the holder, not
 * the adapter, decides what the row shows.
 */
package com.valderix.core.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.data.response.valderixCashPassBook.BaseValderixCashPassBookModel;
import com.valderix.core.ui.viewHolders.valderixCashPassBook.BaseValderixCashPassBookHolder;
import com.valderix.core.ui.viewHolders.valderixCashPassBook.ValderixCashPassBookSummaryHolder;
import com.valderix.core.ui.viewHolders.valderixCashPassBook.PassBookEntryHolder;
import com.valderix.core.ui.viewHolders.valderixCashPassBook.PassBookHeadingHolder;
import com.valderix.phoenix.databinding.RowValderixCashPassbookSummaryBinding;
import com.valderix.phoenix.databinding.RowValderixCashProductHeadingBinding;
import com.valderix.phoenix.databinding.RowValderixHistoryInfoItemBinding;

import java.util.ArrayList;

public class ValderixCashPassBookAdapter extends RecyclerView.Adapter{
    private ArrayList<BaseValderixCashPassBookModel> models = new ArrayList<>();


    /**
     * With flag true the list is replaced; otherwise data is appended. data must not be null,
     * since ArrayList.addAll throws NullPointerException on it.
     */
    public void addData(ArrayList<BaseValderixCashPassBookModel> data,boolean flag) {
        if(flag)
            models.clear();
        models.addAll(data);
        notifyDataSetChanged();
    }


    /**
     * Empties the list without notifying the RecyclerView, so the rows are redrawn only at the
     * next notify, such as the one in addData.
     */
    public void clearList() {
        models.clear();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each code must match a value that the models' getType returns; the same value is
        // returned by getItemViewType below.
        switch (viewType) {
            case 846:
                return new PassBookEntryHolder(
                        RowValderixHistoryInfoItemBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false)
                );

            case 153:
                return new ValderixCashPassBookSummaryHolder(
                        RowValderixCashPassbookSummaryBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false),
                        null,
                        parent.getContext()
                );

            case 705:
                return new PassBookHeadingHolder(
                        RowValderixCashProductHeadingBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false)
                );
        }
        return null;

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BaseValderixCashPassBookModel model = models.get(position);
        // Every holder created above must extend BaseValderixCashPassBookHolder, or this cast
        // throws.
        BaseValderixCashPassBookHolder baseValderixCashPassBookHolder = (BaseValderixCashPassBookHolder) holder;
        baseValderixCashPassBookHolder.loadDataIntoUi(model);
    }

    @Override
    public int getItemViewType(int position) {
        // This is the value that chooses the holder in onCreateViewHolder.
        return models.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

}
