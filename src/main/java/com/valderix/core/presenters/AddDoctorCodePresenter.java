package com.valderix.core.presenters;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.valderix.core.apiResponse.AddDoctorCodeResponse;
import com.valderix.core.domain.AddDoctorCode;

import java.util.Map;

public class AddDoctorCodePresenter extends BasePresenterImpl<BaseView> {

    AddDoctorCode addDoctorCode;

    public AddDoctorCodePresenter(Context context) {
        super(context);
    }

    public void addDoctorCode(String code) {
        if (!TextUtils.isEmpty(code)) {
            Map<String, String> param = new ArrayMap<>();
            param.put("code", code);

            addDoctorCode.getAddDoctorCodeResponse(param, new AddDoctorCode.AddDoctorCodeCallBack() {
                @Override
                public void addDoctorCodeDataLoaded(AddDoctorCodeResponse addDoctorCodeResponse) {

                }

                @Override
                public void onDataNotAvailable() {

                }
            });
        }
    }
}
