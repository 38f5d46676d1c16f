/*
 * Builds a profile screen from a list of mixed row models, where each model's own type code picks
 * a heading row or one of two item layouts. Rows are only appended or replaced in place. The
 * listener setters hand their objects to holders when the holders are created, so they should be
 * called before the list first lays out. A holder that already exists keeps the value it was
 * given.
 */
package com.valderix.core.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.data.response.myProfile.BaseMyProfileModel;
import com.valderix.core.ui.viewHolders.myProfile.BaseMyProfileHolder;
import com.valderix.core.ui.viewHolders.myProfile.MyProfileHeadingHolder;
import com.valderix.core.ui.viewHolders.myProfile.MyProfileItemSelectionListener;
import com.valderix.core.ui.viewHolders.myProfile.MyProfileSwitchCompactSetup;
import com.valderix.core.ui.viewHolders.myProfile.MyProfileTypeAHolder;
import com.valderix.core.ui.viewHolders.myProfile.MyProfileTypeBHolder;
import com.valderix.phoenix.databinding.RowMyprofileHeadingBinding;
import com.valderix.phoenix.databinding.RowMyprofileItemABinding;
import com.valderix.phoenix.databinding.RowMyprofileItemBBinding;

import java.util.ArrayList;

public class MyProfileAdapter extends RecyclerView.Adapter {

    /**
     * Starts empty; addItem and replaceItemAtPosition are the only ways rows change.
     */
    private ArrayList<BaseMyProfileModel> models = new ArrayList<>();
    private MyProfileItemSelectionListener profileItemSelectionListener;
    private MyProfileSwitchCompactSetup profileSwitchCompactSetup;
    private MyProfileTypeAHolder.MyProfileIconClickListener myProfileIconClickListener;

    public void addItem(BaseMyProfileModel model) {
        if (model != null) {
            models.add(model);
            // notifyDataSetChanged rebinds every visible row, not just the new one.
            notifyDataSetChanged();
        }
    }

    public void replaceItemAtPosition(int position, BaseMyProfileModel model) {
        // Null or out-of-range input is silently ignored; for a list of 3, positions 0 to 2 are
        // replaced and position 3 does nothing.
        if (model != null && models.size() > 0 && position >= 0 && position < models.size()) {
            // Removing and then inserting at the same index keeps the size unchanged, so
            // notifyItemChanged on that one position is enough.
            models.remove(position);
            models.add(position, model);
            notifyItemChanged(position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The model's getType value reaches onCreateViewHolder as viewType, so it must be 101, 102
        // or 103 to get a holder.
        return models.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {

            // Heading
            case 101:
                return new MyProfileHeadingHolder(RowMyprofileHeadingBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false),
                        parent.getContext());

            // Type A item
            case 102:
                return new MyProfileTypeAHolder(RowMyprofileItemABinding.inflate(LayoutInflater.from(parent.getContext()), parent, false),
                        parent.getContext(),
                        profileItemSelectionListener,
                        myProfileIconClickListener);

            // Type B item
            case 103:
                return new MyProfileTypeBHolder(RowMyprofileItemBBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false),
                        parent.getContext(),
                        profileSwitchCompactSetup);

            default:
                return null;
        }
    }

    /**
     * Every holder from onCreateViewHolder is cast to BaseMyProfileHolder, so one call can bind
     * any row type.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BaseMyProfileHolder) holder).loadDataIntoUi(models.get(position));
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    public void setOnMyProfileItemClickListener(MyProfileItemSelectionListener listener) {
        profileItemSelectionListener = listener;
    }

    public void setProfileSwitchCompactSetup(MyProfileSwitchCompactSetup setup) {
        profileSwitchCompactSetup = setup;
    }

    public void setMyProfileIconClickListener(MyProfileTypeAHolder.MyProfileIconClickListener listener) {
        myProfileIconClickListener = listener;
    }
}
