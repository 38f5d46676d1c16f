/*
 * Finishes a checkout after the payment gateway answers: it reports the result to the server and
 * tells the view which package was bought. Success and failure both go through orderProceed as a
 * map of query keys. A successful order not flagged consult then goes through makeFinalPayment,
 * which sends the package code and type through finalPayment. Each request shows the progress bar
 * first and its callbacks hide it, touching the view only while isActive() is true. Both use-case
 * fields must be injected before the first payment callback.
 */
package com.valderix.core.presenters;

import android.content.Context;
import android.text.TextUtils;

import com.valderix.core.apiResponse.AddWalletAmountResponse;
import com.valderix.core.apiResponse.FinalPaymentResponse;
import com.valderix.core.apiResponse.OrderProceedResponse;
import com.valderix.core.contract.MerchantContract;
import com.valderix.core.data.response.payment.RazorPayPaymentErrorResponse;
import com.valderix.core.data.response.payment.RazorPayPaymentSuccessResponse;
import com.valderix.core.domain.FinalPayment;
import com.valderix.core.domain.OrderProceed;

import java.util.HashMap;
import java.util.Map;

public class MerchantPresenter extends BasePresenterImpl<MerchantContract.View> implements MerchantContract.Presenter {

    /**
     * Assigned by MerchantPresenter_MembersInjector; used only by makeFinalPayment.
     */
    FinalPayment finalPayment;

    /**
     * Assigned by MerchantPresenter_MembersInjector; both payment callbacks report through it.
     */
    OrderProceed orderProceed;

    public MerchantPresenter(Context context) {
        super(context);
    }

    @Override
    public void onPaymentSuccess(RazorPayPaymentSuccessResponse razorPayPaymentSuccessResponse) {
        // Sends the gateway's payment id, order id and signature; the failure path reuses the same
        // order-id key.
        Map<String, String> queryMap = new HashMap<>();
        queryMap.put("paymentResponse.razorpay_payment_id", razorPayPaymentSuccessResponse.razorpayPaymentId);
        queryMap.put("paymentResponse.razorpay_order_id", razorPayPaymentSuccessResponse.razorpayOrderId);
        queryMap.put("paymentResponse.razorpay_signature", razorPayPaymentSuccessResponse.razorpaySignature);
        if (view.isActive()) {
            view.showProgressBar();
        }

        orderProceed.orderProceed(queryMap, new OrderProceed.OrderProceedCallBack() {
            @Override
            public void onDataLoaded(OrderProceedResponse orderProceedResponse) {

                if (null != orderProceedResponse && view.isActive()) {
                    // Hidden here even on the non-consult path, where makeFinalPayment shows it
                    // again for its own request.
                    view.hideProgressBar();

                    // Consult orders finish here; any other order needs the final-payment call
                    // before the view is told.
                    if (orderProceedResponse.consult) {

                        // Uses data's code when data exists and its code is non-empty, otherwise
                        // the top-level packageCode.
                        if (orderProceedResponse.data != null && !TextUtils.isEmpty(orderProceedResponse.data.packageCode) ) {
                            view.onOrderSuccess(orderProceedResponse.data.packageCode, true);
                        } else {
                            view.onOrderSuccess(orderProceedResponse.packageCode, true);
                        }
                    } else {
                        if (orderProceedResponse.data != null && !TextUtils.isEmpty(orderProceedResponse.data.packageCode)) {
                            // Code and type always come from the same object, so a nested code is
                            // never paired with a top-level type.
                            makeFinalPayment(orderProceedResponse.data.packageCode, orderProceedResponse.data.packageType);
                        } else {
                            makeFinalPayment(orderProceedResponse.packageCode, orderProceedResponse.packageType);
                        }
                    }
                }
            }

            @Override
            public void onDataNotAvailable() {
                // A failed call just clears the spinner; the view hears of no order.
                if (view.isActive()) {
                    view.hideProgressBar();
                }
            }
        });
    }

    @Override
    public void onPaymentFailed(RazorPayPaymentErrorResponse razorPayPaymentErrorResponse, AddWalletAmountResponse.Data paymentResponse) {
        // Sends the five error fields plus the order id from the earlier wallet-amount response,
        // so paymentResponse and its pgParams.params chain must be non-null.
        Map<String, String> queryMap = new HashMap<>();
        queryMap.put("error.code", razorPayPaymentErrorResponse.code);
        queryMap.put("error.description", razorPayPaymentErrorResponse.description);
        queryMap.put("error.source", razorPayPaymentErrorResponse.source);
        queryMap.put("error.step", razorPayPaymentErrorResponse.step);
        queryMap.put("error.reason", razorPayPaymentErrorResponse.reason);
        queryMap.put("paymentResponse.razorpay_order_id", paymentResponse.pgParams.params.orderId);
        if (view.isActive()) {
            view.showProgressBar();
        }

        orderProceed.orderProceed(queryMap, new OrderProceed.OrderProceedCallBack() {
            @Override
            public void onDataLoaded(OrderProceedResponse orderProceedResponse) {

                if (null != orderProceedResponse) {
                    // Only a 200 status goes on; the view is told only when the top-level code is
                    // non-empty, with consult as the second argument.
                    if (orderProceedResponse.status.getCode() == 200) {
                        if (view.isActive()) {

                            if (!TextUtils.isEmpty(orderProceedResponse.packageCode)) {
                                if (orderProceedResponse.consult) {
                                    view.onOrderSuccess(orderProceedResponse.packageCode, true);
                                } else {
                                    view.onOrderSuccess(orderProceedResponse.packageCode, false);

                                }
                            }
                            view.hideProgressBar();
                        }
                    }
                }
            }

            @Override
            public void onDataNotAvailable() {
                if (view.isActive()) {
                    view.hideProgressBar();
                }
            }
        });
    }

    /**
     * Sends both arguments unchecked, so null or empty values reach the server as given; what the
     * view is told comes from the response's packageCode and consult flag, not from the arguments.
     */
    public void makeFinalPayment(String packageCode, String packageType) {
        Map<String, String> queryMap = new HashMap<>();
        queryMap.put("packageCode", packageCode);
        queryMap.put("packageType", packageType);

        if (view.isActive()) {
            view.showProgressBar();
        }

        finalPayment.makeFinalPayment(queryMap, new FinalPayment.FinalPaymentCallBack() {
            @Override
            public void onDataLoaded(FinalPaymentResponse finalPaymentResponse) {

                if (null != finalPaymentResponse && view.isActive()) {
                    view.hideProgressBar();
                    if (finalPaymentResponse.consult) {
                        view.onOrderSuccess(finalPaymentResponse.packageCode, true);
                    } else {
                        view.onOrderSuccess(finalPaymentResponse.packageCode, false);

                    }
                }
            }

            @Override
            public void onDataNotAvailable() {
                if (view.isActive()) {
                    view.hideProgressBar();
                }
            }
        });
    }
}
