/*
 * Row holder for the my-doctors heading: getMainLayout gives the layout to inflate, and
 * loadDataIntoUi only casts the model it receives and sets no views.
 */
package com.valderix.core.ui.viewHolders.myDoctors;

import android.view.View;

import com.valderix.core.data.response.myDoctor.BaseMyDoctorModel;
import com.valderix.core.data.response.myDoctor.HeadingModel;
import com.valderix.phoenix.R;

public class HeadingHolder extends BaseMyDoctorsHolder {
    public HeadingHolder(View view) {
        super(view);
    }

    @Override
    public void loadDataIntoUi(BaseMyDoctorModel baseMyDoctorModel) {
        // Throws ClassCastException if the adapter passes a model that is not a HeadingModel.
        HeadingModel headingModel = (HeadingModel) baseMyDoctorModel;
    }

    public static int getMainLayout() {
        return R.layout.row_my_doctor_heading;
    }
}
