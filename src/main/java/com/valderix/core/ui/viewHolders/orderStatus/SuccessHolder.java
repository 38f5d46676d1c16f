/*
 * Binds a SuccessModel into the payment thank-you row: the title, subtitle and description from
 * orderPaymentStatusSRO, a success icon, a nested list of secondary CTAs and an optional
 * ValderixCash button. CTAAdapter renders that list and is public so FailedHolder can reuse it.
 * CTA taps reach OnCtaClickListener, while the cash button goes to GoodkartItemSelectionListener
 * and also logs an analytics event through getEventData.
 */
package com.valderix.core.ui.viewHolders.orderStatus;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.util.CollectionUtils;
import com.valderix.core.apiResponse.OrderPaymentStatusResponse;
import com.valderix.core.data.response.orderStatus.BaseOrderStatusModel;
import com.valderix.core.data.response.orderStatus.SuccessModel;
import com.valderix.core.ui.viewHolders.goodkart.GoodkartItemSelectionListener;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.AppPreferences;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.RowPaymentSuccessThankYouBinding;
import com.valderix.phoenix.databinding.RowSubCtaBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SuccessHolder extends BaseOrderStatusHolder {
    RowPaymentSuccessThankYouBinding binding;
    Context context;
    private GoodkartItemSelectionListener goodkartItemSelectionListener;
    private OnCtaClickListener onCtaClickListener;

    public SuccessHolder(RowPaymentSuccessThankYouBinding binding, Context context, GoodkartItemSelectionListener goodkartItemSelectionListener, OnCtaClickListener onCtaClickListener) {
        super(binding.getRoot());
        this.binding = binding;
        this.context = context;
        this.goodkartItemSelectionListener = goodkartItemSelectionListener;
        this.onCtaClickListener = onCtaClickListener;
    }

    @Override
    public void loadDataIntoUi(final BaseOrderStatusModel model) {
        // The cast throws ClassCastException for any other model type.
        final SuccessModel successModel = (SuccessModel) model;
        // A null orderPaymentStatusSRO skips all binding, leaving views, icon and listener as an
        // earlier bind left them.
        if (null != successModel.orderPaymentStatusSRO) {
            // Empty texts are skipped rather than cleared, so a reused holder can keep text from
            // another row.
            if (!TextUtils.isEmpty(successModel.orderPaymentStatusSRO.title)) {
                binding.topHeading.setText(successModel.orderPaymentStatusSRO.title);
            }

            if (!TextUtils.isEmpty(successModel.orderPaymentStatusSRO.subTitle)) {
                binding.heading.setText(successModel.orderPaymentStatusSRO.subTitle);
            }
            if (!TextUtils.isEmpty(successModel.orderPaymentStatusSRO.desc)) {
                binding.subHeading.setText(successModel.orderPaymentStatusSRO.desc);
            }

            binding.icon.setImageResource(R.drawable.success_icon);

            // An empty or null subctas list leaves any earlier adapter on the CTA list in place.
            if (!CollectionUtils.isEmpty(successModel.orderPaymentStatusSRO.subctas)) {
                CTAAdapter adapter = new CTAAdapter(successModel.orderPaymentStatusSRO.subctas, context, onCtaClickListener);
                binding.ctas.setAdapter(adapter);
            }

            // Visible only with the ValderixCash flag set and an lcashCTA present; dText labels
            // the inner continueShopping view.
            if (successModel.isValderixCashCome && null != successModel.orderPaymentStatusSRO.lcashCTA) {
                binding.buyHealthProduct.setVisibility(View.VISIBLE);
                binding.continueShopping.setText(successModel.orderPaymentStatusSRO.lcashCTA.dText);
            } else {
                binding.buyHealthProduct.setVisibility(View.GONE);
            }
            // The listener is attached on every bind, but while the button is GONE it gets no
            // taps; lcashCTA is read when tapped.
            binding.buyHealthProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty dLink makes the tap do nothing; otherwise navigation happens first
                    // and the Localytics event follows.
                    if (!TextUtils.isEmpty(successModel.orderPaymentStatusSRO.lcashCTA.dLink)) {
                        goodkartItemSelectionListener.onGoodkartItemSelected(successModel.orderPaymentStatusSRO.lcashCTA.dLink);
                        AnalyticsManager.sendLocalyticsEvent(SuccessHolder.this.context, getEventData(successModel.orderPaymentStatusSRO.subTitle, successModel.orderPaymentStatusSRO.lcashCTA.dLink), "Order_Status_Screen_lcashCTA_Clicked_App");
                    }
                }
            });
        }
    }

    /**
     * OrderSuccess is always "1"; orderStatus carries the subtitle and GoldMember is "1" or "0"
     * from AppPreferences.
     */
    private Map getEventData(String orderStatus, String dLink) {
        Map eventData = new HashMap();
        eventData.put("OrderSuccess", "1");
        eventData.put("subTitle", orderStatus);
        eventData.put("lcashCTA-dLink", dLink);
        eventData.put("GoldMember", AppPreferences.isGoldMember(context) ? "1" : "0");
        return eventData;
    }


    /**
     * Adapter for the list of secondary CTA buttons; each row shows a CTA's dText and passes its
     * dLink to onCtaClickListener.
     */
    public static class CTAAdapter extends RecyclerView.Adapter<CTAAdapter.CTAHolder> {
        /**
         * The constructor replaces this empty list with the caller's own list reference, so later
         * changes to that list show up here.
         */
        private ArrayList<OrderPaymentStatusResponse.CTA> ctas = new ArrayList<>();
        private Context context;
        private OnCtaClickListener onCtaClickListener;

        public CTAAdapter(ArrayList<OrderPaymentStatusResponse.CTA> ctas, Context context, OnCtaClickListener onCtaClickListener) {
            this.ctas = ctas;
            this.context = context;
            this.onCtaClickListener = onCtaClickListener;
        }

        @NonNull
        @Override
        public CTAHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new CTAHolder(RowSubCtaBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull CTAHolder holder, final int position) {
            // The divider is hidden only on the last row, for example with three CTAs rows 0 and 1
            // show a border and row 2 hides it.
            if (position == getItemCount() - 1) {
                holder.itemBinding.border.setVisibility(View.GONE);
            } else {
                holder.itemBinding.border.setVisibility(View.VISIBLE);
            }
            // Null entries and empty dText leave the row's previous label in place.
            if (null != ctas.get(position)) {
                if (!TextUtils.isEmpty(ctas.get(position).dText)) {
                    holder.itemBinding.recentOrders.setText(ctas.get(position).dText);
                }
            }
            // The click reads ctas at the bound position when tapped, so it follows the list's
            // contents at that moment.
            holder.itemBinding.recentOrders.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Null entries and CTAs with an empty link ignore the tap.
                    if (null != ctas.get(position) && !TextUtils.isEmpty(ctas.get(position).dLink)) {
                        onCtaClickListener.onCtaClick(ctas.get(position).dLink);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return ctas.size();
        }


        /**
         * Inner (non-static) holder that only keeps the row binding for onBindViewHolder.
         */
        public class CTAHolder extends RecyclerView.ViewHolder {
            RowSubCtaBinding itemBinding;

            public CTAHolder(RowSubCtaBinding itemBinding) {
                super(itemBinding.getRoot());
                this.itemBinding = itemBinding;
            }
        }
    }

    /**
     * Receives the tapped CTA's non-empty dLink.
     */
    public interface OnCtaClickListener {
        void onCtaClick(String url);
    }
}
