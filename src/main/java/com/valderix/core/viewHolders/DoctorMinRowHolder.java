/*
 * Binds a minimal doctor profile into a compact row. The DoctorMinimalRowLayout draws the main
 * doctor details, a separate text view gets the text produced by setExpAndFees, and the clinic
 * image strip is hidden.
 */
package com.valderix.core.viewHolders;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.valderix.im4a.R;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.View.DoctorMinimalRowLayout;
import com.valderix.im4a.object.MinDoctorProfileSRO;

import java.util.HashMap;

public class DoctorMinRowHolder extends RecyclerView.ViewHolder {

    LinearLayout lnrLyt_clinicImages;
    CustomFontTextView txtVw_otherDetail;
    private DoctorMinimalRowLayout relLyt_minimalDoc;
    MinDoctorProfileSRO mDocProfileSRO;
    Context mContext;

    public DoctorMinRowHolder(View itemView, Context context) {
        super(itemView);
        // Cast the actual minimal doc row view from passed layout
        this.mContext = context;
        // Views are looked up once here; the stored context is later passed to setExpAndFees.
        this.lnrLyt_clinicImages = (LinearLayout) itemView.findViewById(R.id.lnrLyt_clinicImages);
        this.txtVw_otherDetail = (CustomFontTextView) itemView.findViewById(R.id.txtVw_otherDetail);
        this.relLyt_minimalDoc = (DoctorMinimalRowLayout) itemView.findViewById(R.id.relLyt_minimalDoc);
    }

    // UI Loading
    public void loadDataIntoUI(MinDoctorProfileSRO docProfileSRO, Bundle refBundle, HashMap<String, String> localyticsMap) {
        mDocProfileSRO = docProfileSRO;
        // The row layout receives the stored profile along with the bundle and the localytics map
        // exactly as given.
        this.relLyt_minimalDoc.loadDataIntoUI(this.mDocProfileSRO, refBundle, localyticsMap);
        MinDoctorProfileSRO.setExpAndFees(txtVw_otherDetail, mDocProfileSRO, mContext, true);
        // The clinic images strip is hidden on every bind, whatever the profile contains.
        this.lnrLyt_clinicImages.setVisibility(LinearLayout.GONE);
    }
}
