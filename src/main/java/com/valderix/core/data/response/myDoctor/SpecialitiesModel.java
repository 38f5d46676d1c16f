/*
 * A BaseMyDoctorModel subclass reporting type code 275 and carrying one public, initially null
 * specialitiesBean.
 */
package com.valderix.core.data.response.myDoctor;

import com.valderix.core.apiResponse.AddDoctorCodeResponse;

public class SpecialitiesModel extends BaseMyDoctorModel {

    public AddDoctorCodeResponse.SpecialitiesBean specialitiesBean;

    @Override
    public int getType() {
        return 275;
    }
}
