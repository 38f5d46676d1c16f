package com.valderix.core.ui.viewHolders.myDoctors;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.data.response.myDoctor.BaseMyDoctorModel;

/**
 * Common supertype for the add-doctor row and the doctor card row.
 */
public abstract class BaseMyDoctorsHolder extends RecyclerView.ViewHolder {
    public BaseMyDoctorsHolder(View itemView) {
        super(itemView);
    }

    /** Shows a my-doctors row; the add-doctor row has no data and keeps this empty default. */
    public void loadDataIntoUi(BaseMyDoctorModel model) {
    }
}
