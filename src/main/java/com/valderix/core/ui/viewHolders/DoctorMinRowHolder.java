/*
 * Binds a compact doctor row. The minimal doctor layout gets the profile, extras and query
 * parameters, the static MinDoctorProfileSRO.setExpAndFees helper fills the detail text view, and
 * the clinic images strip is hidden. Views are looked up by id once in the constructor and reused
 * on every bind.
 */
package com.valderix.core.ui.viewHolders;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.View.DoctorMinimalRowLayout;
import com.valderix.im4a.object.MinDoctorProfileSRO;
import com.valderix.phoenix.R;

public class DoctorMinRowHolder extends RecyclerView.ViewHolder {
    Context mContext;
    private DoctorMinimalRowLayout relLyt_minimalDoc;
    private LinearLayout lnrLyt_clinicImages;
    private CustomFontTextView txtVw_otherDetail;

    public DoctorMinRowHolder(View itemView, Context context) {
        super(itemView);
        this.mContext = context;
        lnrLyt_clinicImages = itemView.findViewById(R.id.lnrLyt_clinicImages);
        txtVw_otherDetail = itemView.findViewById(R.id.txtVw_otherDetail);
        relLyt_minimalDoc = itemView.findViewById(R.id.relLyt_minimalDoc);
    }

    public void loadDataIntoUI(MinDoctorProfileSRO minDoctorProfileSRO, Bundle mExtras, ArrayMap<String, String> qParamsMap) {
        // A null profile leaves the row as it was last bound, so a recycled holder keeps showing
        // its previous doctor.
        if (minDoctorProfileSRO != null) {
            relLyt_minimalDoc.loadDataIntoUI(minDoctorProfileSRO, mExtras, qParamsMap);
            MinDoctorProfileSRO.setExpAndFees(txtVw_otherDetail, minDoctorProfileSRO, mContext, false);
            // Hidden on every non-null bind; nothing in this holder shows it again.
            lnrLyt_clinicImages.setVisibility(View.GONE);
        }
    }

}
