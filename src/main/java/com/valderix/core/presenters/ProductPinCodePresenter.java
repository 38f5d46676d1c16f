/*
 * Checks whether one product package can be served at a pin code and reports the answer to the
 * view for a list position. checkProductAvailability shows a progress dialog and calls the
 * injected use case; on either a result or an error it hides the dialog if the view is still
 * active. start does nothing.
 */
package com.valderix.core.presenters;

import android.content.Context;

import com.valderix.core.apiResponse.CheckProductAvailabilityResponse;
import com.valderix.core.contract.ProductPinCodeContract;
import com.valderix.core.domain.GetProductAvailability;

import java.util.HashMap;

public class ProductPinCodePresenter extends BasePresenterImpl<ProductPinCodeContract.View> {

    GetProductAvailability getProductAvailability;

    public ProductPinCodePresenter(Context context) {
        super(context);
    }

    public void start() {

    }

    public void checkProductAvailability(final String pinCode,
                                         final int adapterPosition,
                                         String productPackageCode) {
        HashMap<String, String> options = new HashMap<>();
        options.put("pinCode", pinCode);
        // Each request carries a single package, so only index 0 is sent.
        options.put("productPackagesCode[0]", productPackageCode);
        if (view.isActive()) {
            view.showProgressDialog();
        }
        getProductAvailability.GetProductAvailabilityResponse(options, new GetProductAvailability.GetProductAvailabilityCallback() {
            @Override
            public void onDataFetched(CheckProductAvailabilityResponse checkProductAvailabilityResponse) {
                if (view.isActive()) {
                    // A null response still hides the dialog but leaves the row's status
                    // untouched.
                    if (checkProductAvailabilityResponse != null) {
                        view.updateProductAvailabilityStatus(adapterPosition, pinCode, checkProductAvailabilityResponse.serviceable);
                    }
                    view.hideProgressDialog();
                }
            }

            @Override
            public void onError(String message) {
                if (view.isActive()) {
                    view.hideProgressDialog();
                }
            }
        });
    }
}
