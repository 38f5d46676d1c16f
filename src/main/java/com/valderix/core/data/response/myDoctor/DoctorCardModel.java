package com.valderix.core.data.response.myDoctor;

import com.valderix.core.apiResponse.AddDoctorCodeResponse;

/**
 * Holds one DoctorsBean; its rows use the doctor card view type, 178.
 */
public class DoctorCardModel extends BaseMyDoctorModel {
    public AddDoctorCodeResponse.DoctorsBean doctorsBean;

    @Override
    public int getType() {
        return 178;
    }
}
