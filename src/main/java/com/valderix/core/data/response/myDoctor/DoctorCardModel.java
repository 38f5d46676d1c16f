package com.valderix.core.data.response.myDoctor;

import com.valderix.core.apiResponse.AddDoctorCodeResponse;

/**
 * Holds one DoctorsBean and, like its base, has no type code.
 */
public class DoctorCardModel extends BaseMyDoctorModel {
    public AddDoctorCodeResponse.DoctorsBean doctorsBean;
}
