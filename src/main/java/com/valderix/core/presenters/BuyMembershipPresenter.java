/*
 * Runs the membership purchase screen: it validates a referral code, checks out a chosen product
 * package, and hands the resulting order code to the order summary screen. Requests go through
 * injected use cases, and their callbacks update the view only while it is active. start must
 * receive the Bundle before a checkout succeeds, because the success callback writes the order
 * code into that same bundle and passes it on.
 */
package com.valderix.core.presenters;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.valderix.core.apiResponse.CheckoutProductPackageResponse;
import com.valderix.core.apiResponse.ValidateReferralCodeResponse;
import com.valderix.core.contract.BuyMembershipContract;
import com.valderix.core.domain.CheckReferral;
import com.valderix.core.domain.CheckoutProductPackage;
import com.valderix.core.utils.AppPreferences;

import java.util.HashMap;
import java.util.Map;

public class BuyMembershipPresenter extends BasePresenterImpl<BuyMembershipContract.View>  {

    CheckoutProductPackage checkoutProductPackage;
    CheckReferral checkReferral;

    private String selectedPackageCode;

    Bundle bundle;

    BuyMembershipPresenter(Context context) {
        super(context);
    }


    public void start(Bundle bundle) {
        this.bundle = bundle;
    }


    /**
     * An empty or null package code is ignored with no view feedback; the private checkout method
     * repeats the same emptiness check.
     */
    public void onBuyMemberShipClicked(String productPackageCode, String referralCode) {

        if (!TextUtils.isEmpty(productPackageCode)) {


            checkoutProductPackage(productPackageCode, referralCode);


        }
    }


    public void onMembershipPackageSelected(String packageCode) {
        selectedPackageCode = packageCode;

    }

    /**
     * The position is passed unchanged to updateReferralData along with the response, pairing the
     * result with the row that asked for it.
     */
    public void checkReferral(String referralCode, final int position) {

        Map<String, String> checkReferralMap = new HashMap<>();
        checkReferralMap.put("referralCode", referralCode);

        if (view.isActive()) {
            view.showProgressDialog();
        }

        checkReferral.getValidateReferralCodeResponse(checkReferralMap, new CheckReferral.CheckReferralCallBack() {
            @Override
            public void onDataAvailable(ValidateReferralCodeResponse response) {

                if (view.isActive()) {
                    view.hideProgressDialog();
                    view.updateReferralData(response, position);
                }

            }

            @Override
            public void onDataNotAvailable() {
                // A failed validation only hides the progress dialog; the view receives no
                // referral result.
                if (view.isActive()) {
                    view.hideProgressDialog();
                }
            }
        });
    }

    private void checkoutProductPackage(String productPackageCode, String referralCode) {

        if (!TextUtils.isEmpty(productPackageCode)) {

            System.currentTimeMillis();

            HashMap<String, String> checkoutPackageMap = new HashMap<>();
            checkoutPackageMap.put("productPackageCode", productPackageCode);

            // orderSource comes from the stored preference when that is non-empty, else from the
            // fixed fallback; with an empty preference the map gets orderSource=MA-CART.
            if (!TextUtils.isEmpty(AppPreferences.getRioOrderLpt(baseContext))) {
                checkoutPackageMap.put("orderSource", AppPreferences.getRioOrderLpt(baseContext));
            } else {
                checkoutPackageMap.put("orderSource", "MA-CART");
            }

            // referralCode is sent only when it is non-empty, so a blank field checks out without
            // one.
            if (!TextUtils.isEmpty(referralCode)) {
                checkoutPackageMap.put("referralCode", referralCode);
            }



            if (view.isActive()) {
                view.showProgressDialog();
            }



            checkoutProductPackage.getCheckoutProductPackageResponse(checkoutPackageMap, new CheckoutProductPackage.CheckoutProductPackageCallBack() {
                @Override
                public void onCheckoutProductPackageDataLoaded(final CheckoutProductPackageResponse checkoutProductPackageResponse) {


                    // On success the buy button is re-enabled, and the bundle gains orderCode and
                    // isFromBuyMembership=true before the order summary opens; an inactive view
                    // skips all of this, including the bundle update.
                    if (view.isActive()) {
                        view.setBtnBuyNowClickable(true);
                        view.hideProgressDialog();
                        bundle.putString("orderCode", checkoutProductPackageResponse.orderCode);
                        bundle.putBoolean("isFromBuyMembership", true);
                        view.openOrderSummary(bundle);
                    }


                }

                @Override
                public void onDataNotAvailable(String message) {

                    if (view.isActive()) {
                        view.hideProgressDialog();
                        view.setBtnBuyNowClickable(true);
                    }



                }
            });
        }



    }

}
