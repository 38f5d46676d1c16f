/*
 * Shows a mixed list of doctor rows in a RecyclerView: each BaseMyDoctorModel reports a type,
 * getItemViewType passes it to onCreateViewHolder, which builds a doctor card, add-doctor,
 * specialities or heading holder, and onBindViewHolder hands the model at that position to the
 * holder's loadDataIntoUi. The adapter owns the list and changes it only through addItems and
 * removeItemAtPosition, each of which notifies the RecyclerView. Click listeners are stored by
 * setters and handed to holders when they are created, so they should be set before the list is
 * shown.
 */
package com.valderix.core.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.data.response.myDoctor.BaseMyDoctorModel;
import com.valderix.core.ui.viewHolders.myDoctors.AddDoctorHolder;
import com.valderix.core.ui.viewHolders.myDoctors.BaseMyDoctorsHolder;
import com.valderix.core.ui.viewHolders.myDoctors.DoctorCardHolder;
import com.valderix.core.ui.viewHolders.myDoctors.HeadingHolder;
import com.valderix.core.ui.viewHolders.myDoctors.SpecialitesHolder;
import com.valderix.phoenix.databinding.RowAddDoctorBinding;
import com.valderix.phoenix.databinding.RowDoctorCardBinding;

import java.util.ArrayList;

public class MyDoctorsAdapter extends RecyclerView.Adapter {
    private AddDoctorHolder.AddDoctorListener addDoctorListener;
    private DoctorCardHolder.DoctorCardClickListener doctorCardClickListener;
    private SpecialitesHolder.SpecialityClickListener specialityClickListener;
    /**
     * Starts empty and is never replaced, only cleared, appended to or shortened, so its size is
     * always what getItemCount reports.
     */
    private ArrayList<BaseMyDoctorModel> models;

    public MyDoctorsAdapter() {
        this.models = new ArrayList<>();
    }


    /**
     * Appends the given models, or replaces the list when clearAlready is true; the elements are
     * copied into the adapter's own list, so later changes to the argument list are not seen, and
     * a null argument makes addAll throw NullPointerException.
     */
    public void addItems(ArrayList<BaseMyDoctorModel> models, boolean clearAlready) {
        if (clearAlready) {
            this.models.clear();
        }
        this.models.addAll(models);
        // A full refresh is used because the change may be a replacement, so every visible row is
        // rebound.
        notifyDataSetChanged();
    }

    public void removeItemAtPosition(int position) {
        // Only the upper bound is checked: with three items, position 3 is ignored, while position
        // 1 removes the second item and the rows after it shift up by one with an animation; a
        // negative position reaches remove and throws IndexOutOfBoundsException.
        if (position < this.models.size()) {
            this.models.remove(position);
            notifyItemRemoved(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view;

        // View types come from BaseMyDoctorModel.getType()
        switch (viewType) {
            case 178:
                // The listener is read when the holder is built, so a holder created before
                // setDoctorCardClickListener runs keeps the earlier value, possibly null.
                viewHolder = new DoctorCardHolder(RowDoctorCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), parent.getContext(), doctorCardClickListener);
                break;

            case 860:
                viewHolder = new AddDoctorHolder(RowAddDoctorBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), addDoctorListener);
                break;

            case 275:
                view = LayoutInflater.from(parent.getContext()).inflate(SpecialitesHolder.getMainLayout(), parent, false);
                viewHolder = new SpecialitesHolder(view, specialityClickListener);
                break;

            case 803:
                view = LayoutInflater.from(parent.getContext()).inflate(HeadingHolder.getMainLayout(), parent, false);
                viewHolder = new HeadingHolder(view);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast relies on every holder built in onCreateViewHolder extending
        // BaseMyDoctorsHolder.
        BaseMyDoctorsHolder baseHolder = (BaseMyDoctorsHolder) holder;
        BaseMyDoctorModel model = models.get(position);
        baseHolder.loadDataIntoUi(model);
    }

    @Override
    public int getItemCount() {
        return this.models.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The returned number is the viewType passed to onCreateViewHolder, so a model's type must
        // equal one of the case values there for a holder to be built.
        return models.get(position).getType();
    }


    public void setAddDoctorListener(AddDoctorHolder.AddDoctorListener addDoctorListener) {
        this.addDoctorListener = addDoctorListener;
    }

    public void setDoctorCardClickListener(DoctorCardHolder.DoctorCardClickListener doctorCardClickListener) {
        this.doctorCardClickListener = doctorCardClickListener;
    }

    public void setSpecialityClickListener(SpecialitesHolder.SpecialityClickListener specialityClickListener) {
        this.specialityClickListener = specialityClickListener;
    }
}
