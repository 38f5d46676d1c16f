/*
 * Order-status entry holding two strings and a CTA object from the payment-status response,
 * reported through getType as type code 352.
 */
package com.valderix.core.data.response.orderStatus;

import com.valderix.core.apiResponse.OrderPaymentStatusResponse;

public class ValderixCashModel extends BaseOrderStatusModel {

    // region Member Variables

    public OrderPaymentStatusResponse.CTA lcashCTA;
    public String valderixCash;
    public String valderixCashDesc;

    // endregion

    // region Public Methods

    @Override
    public int getType() {
        return 352;
    }

    // endregion

}
