/*
 * Binds the promo-code row: an optional heading and subheading, plus an action text. The action
 * text either shows the applied discount next to a remove control, or invites the user to view
 * offers. Clicks on both controls are wired once in the constructor and forwarded to the
 * PromoCodeClickListener given by the creator, which decides what happens.
 */
package com.valderix.core.ui.viewHolders.orderSummary;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import com.valderix.core.data.response.orderSummary.OrderSummaryBaseModel;
import com.valderix.core.data.response.orderSummary.OrderSummaryOffersModel;
import com.valderix.core.utils.Utils;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.RowOrderSummaryOffersBinding;

public class OrderSummaryOffersHolder extends OrderSummaryBaseHolder {

    RowOrderSummaryOffersBinding binding;
    Context context;
    /**
     * Receives both click callbacks; onClickViewOffers and onRemoveClick call it without a null
     * check, so it must be non-null.
     */
    OrderSummaryOffersHolder.PromoCodeClickListener promoCodeClickListener;

    public OrderSummaryOffersHolder(RowOrderSummaryOffersBinding binding, Context context, PromoCodeClickListener listener) {
        super(binding.getRoot());
        this.binding = binding;
        this.context = context;
        this.promoCodeClickListener = listener;
        // Listeners are set once here rather than in loadDataIntoUi, so each rebind reuses them.
        binding.viewOffers.setOnClickListener(v -> onClickViewOffers());
        binding.remove.setOnClickListener(v -> onRemoveClick());

    }

    @Override
    public void loadDataIntoUi(OrderSummaryBaseModel orderSummaryBaseModel) {
        // Unlike the message holder, this code reads the model's fields without a null check, so
        // the model must be non-null.
        OrderSummaryOffersModel orderSummaryOffersModel = (OrderSummaryOffersModel) orderSummaryBaseModel;
        // Each text view is hidden when its string is null or empty, and made visible again when a
        // later bind has text.
        if (!TextUtils.isEmpty(orderSummaryOffersModel.heading)) {
            binding.heading.setVisibility(View.VISIBLE);
            binding.heading.setText(orderSummaryOffersModel.heading);
        } else {
            binding.heading.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(orderSummaryOffersModel.subHeading)) {
            binding.subHeading.setVisibility(View.VISIBLE);
            binding.subHeading.setText(orderSummaryOffersModel.subHeading);
        } else {
            binding.subHeading.setVisibility(View.GONE);
        }

        // A non-empty amount means a promo is applied: amount "50" shows "- " plus the formatted
        // price in blue at 15dp, and the remove control is visible. Otherwise the view reads View
        // Offers in red at 13dp and remove is hidden.
        if (!TextUtils.isEmpty(orderSummaryOffersModel.amount)) {
            binding.viewOffers.setText("- " + Utils.getFormattedPrice(orderSummaryOffersModel.amount));
            binding.viewOffers.setTextColor(context.getResources().getColor(R.color.blue));
            binding.viewOffers.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            binding.remove.setVisibility(View.VISIBLE);
        } else {
            binding.viewOffers.setText("View Offers");
            binding.viewOffers.setTextColor(context.getResources().getColor(R.color.valderix_red));
            binding.viewOffers.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            binding.remove.setVisibility(View.GONE);
        }
    }


    public void onClickViewOffers() {
        promoCodeClickListener.onViewOffersClick();
    }

    public void onRemoveClick() {
        promoCodeClickListener.onRemoveClickListener();
    }

    public interface PromoCodeClickListener {
        void onViewOffersClick();

        void onRemoveClickListener();
    }
}
