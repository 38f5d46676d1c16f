/*
 * Holds the treatment-name text view, looked up by id once in the constructor and exposed as a
 * public field so callers can set it on each bind.
 */
package com.valderix.core.ui.viewHolders;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public class DoctorTreatmentHolder extends RecyclerView.ViewHolder {
    public CustomFontTextView txtVw_treatmentName;

    public DoctorTreatmentHolder(View view, Context context) {
        super(view);
        txtVw_treatmentName = view.findViewById(R.id.txtVw_treatmentName);
    }
}
