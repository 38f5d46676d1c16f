/*
 * Order summary item that wraps a single MinDoctorProfileSRO reference and returns the fixed type
 * code 1008.
 */
package com.valderix.core.data.response.orderSummary;

import com.valderix.im4a.object.MinDoctorProfileSRO;

public class OrderSummaryOnlineConsultDoctorProfileModel extends OrderSummaryBaseModel {

    public MinDoctorProfileSRO minDoctorProfileSRO;

    @Override
    public int getType() {
        return 1008;
    }
}
