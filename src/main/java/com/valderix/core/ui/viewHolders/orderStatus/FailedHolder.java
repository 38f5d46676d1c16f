/*
 * Binds a FailedModel into the same thank-you row layout that SuccessHolder uses, with a failed
 * icon. It takes its texts and CTA list from the model's orderPaymentStatusSRO and reuses
 * SuccessHolder.CTAAdapter for the secondary CTA buttons. A tap on the cash button sends its deep
 * link to the goodkart listener and logs an analytics event built by getEventData.
 */
package com.valderix.core.ui.viewHolders.orderStatus;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.google.android.gms.common.util.CollectionUtils;
import com.valderix.core.apiResponse.OrderPaymentStatusResponse;
import com.valderix.core.data.response.orderStatus.BaseOrderStatusModel;
import com.valderix.core.data.response.orderStatus.FailedModel;
import com.valderix.core.ui.viewHolders.goodkart.GoodkartItemSelectionListener;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.AppPreferences;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.RowPaymentSuccessThankYouBinding;

import java.util.HashMap;
import java.util.Map;

public class FailedHolder extends BaseOrderStatusHolder {
    RowPaymentSuccessThankYouBinding binding;
    Context context;
    private SuccessHolder.OnCtaClickListener onCtaClickListener;
    private GoodkartItemSelectionListener goodkartItemSelectionListener;

    public FailedHolder(RowPaymentSuccessThankYouBinding binding, Context context, SuccessHolder.OnCtaClickListener onCtaClickListener, GoodkartItemSelectionListener goodkartItemSelectionListener) {
        super(binding.getRoot());
        this.binding = binding;
        this.context = context;
        this.onCtaClickListener = onCtaClickListener;
        this.goodkartItemSelectionListener = goodkartItemSelectionListener;
    }

    @Override
    public void loadDataIntoUi(final BaseOrderStatusModel model) {
        // The cast throws ClassCastException for any other model type; the local name successModel
        // still holds a FailedModel here.
        final FailedModel successModel = (FailedModel) model;
        // With no orderPaymentStatusSRO nothing is bound, not even the icon or click listener, so
        // the row keeps whatever an earlier bind left on it.
        if (null != successModel.orderPaymentStatusSRO) {
            // Each text is set only when non-empty; otherwise the view keeps its previous text,
            // which on a reused holder may come from another row.
            if (!TextUtils.isEmpty(successModel.orderPaymentStatusSRO.title)) {
                binding.topHeading.setText(successModel.orderPaymentStatusSRO.title);
            }

            if (!TextUtils.isEmpty(successModel.orderPaymentStatusSRO.subTitle)) {
                binding.heading.setText(successModel.orderPaymentStatusSRO.subTitle);
            }
            if (!TextUtils.isEmpty(successModel.orderPaymentStatusSRO.desc)) {
                binding.subHeading.setText(successModel.orderPaymentStatusSRO.desc);
            }

            binding.icon.setImageResource(R.drawable.failed_icon);

            // The CTA list keeps its previous adapter when subctas is null or empty; otherwise a
            // new CTAAdapter routes each CTA tap to onCtaClickListener.
            if (!CollectionUtils.isEmpty(successModel.orderPaymentStatusSRO.subctas)) {
                if (!CollectionUtils.isEmpty(successModel.orderPaymentStatusSRO.subctas)) {
                    SuccessHolder.CTAAdapter adapter = new SuccessHolder.CTAAdapter(successModel.orderPaymentStatusSRO.subctas, context, onCtaClickListener);
                    binding.ctas.setAdapter(adapter);
                }
            }

            // The cash button is shown only when the model flags ValderixCash and lcashCTA is
            // present; its label goes into continueShopping, a separate view inside the button.
            if (successModel.isValderixCashCome && null != successModel.orderPaymentStatusSRO.lcashCTA) {
                binding.buyHealthProduct.setVisibility(View.VISIBLE);
                binding.continueShopping.setText(successModel.orderPaymentStatusSRO.lcashCTA.dText);
            } else {
                binding.buyHealthProduct.setVisibility(View.GONE);
            }
            // The listener is attached whatever the visibility, but a GONE view takes no taps; it
            // reads lcashCTA only at click time.
            binding.buyHealthProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only a non-empty dLink triggers navigation, and the analytics event is sent
                    // after the listener call.
                    if (!TextUtils.isEmpty(successModel.orderPaymentStatusSRO.lcashCTA.dLink)) {
                        goodkartItemSelectionListener.onGoodkartItemSelected(successModel.orderPaymentStatusSRO.lcashCTA.dLink);
                        AnalyticsManager.sendLocalyticsEvent(FailedHolder.this.context, getEventData(successModel.orderPaymentStatusSRO.subTitle, successModel.orderPaymentStatusSRO.lcashCTA.dLink), "Order_Status_Screen_lcashCTA_Clicked_App");
                    }
                }
            });
        }
    }

    /**
     * Returns a raw map of string pairs; OrderSuccess is always "1", and GoldMember is "1" or "0"
     * from AppPreferences.isGoldMember. The orderStatus argument receives the subtitle.
     */
    private Map getEventData(String orderStatus, String dLink) {
        Map eventData = new HashMap();
        eventData.put("OrderSuccess", "1");
        eventData.put("subTitle", orderStatus);
        eventData.put("lcashCTA-dLink", dLink);
        eventData.put("GoldMember", AppPreferences.isGoldMember(context) ? "1" : "0");
        return eventData;
    }
}
