/*
 * Shows a cashback reward row from the model's cashBack texts. Taps anywhere on the row are
 * forwarded, with cashBack.rUrl, to the RewardClickListener given at construction.
 */
package com.valderix.core.ui.viewHolders.orderDetail;

import android.text.TextUtils;

import com.valderix.core.data.response.orderDetail.BaseOrderDetailModel;
import com.valderix.core.data.response.orderDetail.OrderRewardModel;
import com.valderix.phoenix.databinding.RowOrderRewardBinding;

public class OrderRewardHolder extends BaseOrderDetailHolder {
    RowOrderRewardBinding binding;
    private RewardClickListener rewardClickListener;

    public OrderRewardHolder(RowOrderRewardBinding binding, RewardClickListener rewardClickListener) {
        super(binding.getRoot());
        this.binding = binding;
        this.rewardClickListener = rewardClickListener;
    }

    @Override
    public void loadDataIntoUi(BaseOrderDetailModel baseOrderDetailModel) {
        OrderRewardModel orderRewardModel = (OrderRewardModel) baseOrderDetailModel;
        if (orderRewardModel != null) {
            // Each of ht, lct and ft is written only when non-empty, so an empty one keeps the
            // layout's text or an earlier bind's text. cashBack must be non-null.
            if (!TextUtils.isEmpty(orderRewardModel.cashBack.ht)) {
                binding.txtYourReward.setText(orderRewardModel.cashBack.ht);
            }
            if (!TextUtils.isEmpty(orderRewardModel.cashBack.lct)) {
                binding.txtValderixCash.setText(orderRewardModel.cashBack.lct);
            }
            if (!TextUtils.isEmpty(orderRewardModel.cashBack.ft)) {
                binding.txtValidity.setText(orderRewardModel.cashBack.ft);
            }
            // The root listener is replaced on each bind, so the URL always belongs to the current
            // model. rUrl is read at tap time, not at bind time.
            binding.layoutRoot.setOnClickListener(view -> {
                rewardClickListener.onRewardClick(orderRewardModel.cashBack.rUrl);
            });
        }
    }

    public interface RewardClickListener {
        void onRewardClick(String rewardUrl);
    }
}
