package com.valderix.core.data.response.myOrders;

import com.valderix.core.apiResponse.LabPackageResponse;

/**
 * Order entry wrapping one lab appointment held in a public field; getType always returns 786.
 */
public class LabOrderModel extends BaseMyOrderModel {
    public LabPackageResponse.Appointment appointment;
    @Override
    public int getType() {
        return 786;
    }
}
