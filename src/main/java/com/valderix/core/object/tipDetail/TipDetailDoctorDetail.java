/*
 * Tip-detail item holding a doctor's user record, the CTAs to show with it and a code string; view
 * type 10003.
 */
package com.valderix.core.object.tipDetail;

import com.valderix.core.apiResponse.TDPResponse;
import com.valderix.core.object.CTA;

import java.util.ArrayList;
import java.util.List;

public class TipDetailDoctorDetail extends BaseTipDetailModel {
    public TDPResponse.UserDto userDto;
    public List<CTA> ctaList = new ArrayList<>();
    public String code;

    public TipDetailDoctorDetail(TDPResponse.UserDto userDto, List<CTA> ctaList, String code) {
        this.userDto = userDto;
        // The empty default list is replaced by the argument, so passing null leaves ctaList null.
        this.ctaList = ctaList;
        this.code = code;
    }

    @Override
    public int getType() {
        return 10003;
    }
}
