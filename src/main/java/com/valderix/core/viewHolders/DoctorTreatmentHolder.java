/*
 * Holds the single text view of a treatment row, found once in the constructor and exposed as a
 * public field for the adapter to fill.
 */
package com.valderix.core.viewHolders;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valderix.im4a.R;
import com.valderix.im4a.Utils.CustomFontTextView;

public class DoctorTreatmentHolder extends RecyclerView.ViewHolder {

    public CustomFontTextView txtVw_treatmentName;

    public DoctorTreatmentHolder(View itemView, Context context) {
        super(itemView);
        this.txtVw_treatmentName = (CustomFontTextView) itemView.findViewById(R.id.txtVw_treatmentName);
    }
}
