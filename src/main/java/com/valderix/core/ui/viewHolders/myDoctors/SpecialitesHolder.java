/*
 * Shows one speciality row. The constructor keeps a click listener and binds the views through
 * ButterKnife. loadDataIntoUi puts the speciality name in the text view and makes the whole row
 * report that name on click. getMainLayout gives the layout the adapter should inflate for this
 * holder.
 */
package com.valderix.core.ui.viewHolders.myDoctors;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valderix.core.data.response.myDoctor.BaseMyDoctorModel;
import com.valderix.core.data.response.myDoctor.SpecialitiesModel;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public class SpecialitesHolder extends BaseMyDoctorsHolder {
    /**
     * May be null; the click handler checks it before each call.
     */
    private SpecialityClickListener specialityClickListener;
    @BindView(R.id.layout_root)
    LinearLayout layoutRoot;

    public SpecialitesHolder(View view, SpecialityClickListener specialityClickListener) {
        super(view);
        this.specialityClickListener = specialityClickListener;
        // Fills layoutRoot and txtVwSpeciality through SpecialitesHolder_ViewBinding;
        // loadDataIntoUi needs both to be set.
        ButterKnife.bind(this, view);
    }

    @Override
    public void loadDataIntoUi(BaseMyDoctorModel baseMyDoctorModel) {

        SpecialitiesModel specialitiesModel = (SpecialitiesModel) baseMyDoctorModel;
        // A null model or bean returns early and leaves the row as it was, including text and
        // listener from an earlier bind when the holder is reused.
        if (specialitiesModel == null) {
            return;
        }
        if (specialitiesModel.specialitiesBean == null) {
            return;
        }

        txtVwSpeciality.setText(specialitiesModel.specialitiesBean.name);

        // The lambda reads specialitiesBean.name when the row is clicked, not when it is bound.
        layoutRoot.setOnClickListener(view -> {
            if (specialityClickListener != null)
                specialityClickListener.onSpecialityClick(specialitiesModel.specialitiesBean.name);
        });
    }

    @BindView(R.id.txtVw_speciality)
    CustomFontTextView txtVwSpeciality;

    public static int getMainLayout() {
        return R.layout.row_other_specialites;
    }

    public interface SpecialityClickListener {
        void onSpecialityClick(String speciality);
    }
}
