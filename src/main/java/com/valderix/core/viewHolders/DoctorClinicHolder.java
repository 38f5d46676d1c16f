/*
 * Binds one clinic of a doctor into a DoctorClinicRowLayout, which does the drawing and the expand
 * or collapse work. The holder keeps the bound clinic, listener and doctor user name in fields.
 */
package com.valderix.core.viewHolders;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.valderix.core.adapter.ClinicRowCtaListener;
import com.valderix.core.control.DoctorClinicRowLayout;
import com.valderix.core.object.ClinicLocationMapping;
import com.valderix.core.object.ClinicProfileSRO;
import com.valderix.im4a.R;

public class DoctorClinicHolder extends RecyclerView.ViewHolder {

    DoctorClinicRowLayout relLyt_clinicRow;
    ImageView imgVw_arrow;

    ClinicRowCtaListener mClinicActionListener;
    ClinicLocationMapping mClinic;
    ClinicProfileSRO clinicProfileSRO;
    String mDocUserName;

    Context mContext;

    public DoctorClinicHolder(View itemView, Context context) {
        super(itemView);
        mContext = context;
        this.mContext = context;
        relLyt_clinicRow = (DoctorClinicRowLayout) itemView.findViewById(R.id.relLyt_clinicRow);
        // The arrow is searched inside the clinic row, not the whole item view, so its id has to
        // sit within that row.
        imgVw_arrow = (ImageView) this.relLyt_clinicRow.findViewById(R.id.imgVw_arrow);
    }

    /**
     * The expand flag and the align flag are passed straight to the row layout.
     */
    public void toggleClinicView(boolean expandClinicView, boolean align) {
        this.relLyt_clinicRow.toggleClinicView(expandClinicView, align);

    }

    public void loadDataIntoUI(ClinicRowCtaListener clinicActionListener, ClinicLocationMapping clinic, String docUserName, boolean isCallAllowed) {
        mClinic = clinic;
        mClinicActionListener = clinicActionListener;
        mDocUserName = docUserName;
        // clinic must be non-null, since its profile is read before anything is drawn.
        clinicProfileSRO = mClinic.getClinicProfileSRO();
        mClinic.getUclmSRO();

        this.relLyt_clinicRow.loadClinicDataIntoLayout(mClinicActionListener, clinic, isCallAllowed);
    }
}
