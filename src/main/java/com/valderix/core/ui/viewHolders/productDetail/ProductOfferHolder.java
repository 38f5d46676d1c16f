/*
 * Binds the membership offer row. It sets the gold offer text when the model carries a non-empty
 * one and restyles the button label through Utils. Tapping that button calls the listener given at
 * construction.
 */
package com.valderix.core.ui.viewHolders.productDetail;

import android.content.Context;
import android.text.TextUtils;

import com.valderix.core.data.response.productDetail.BaseProductDetailModel;
import com.valderix.core.data.response.productDetail.ProductOfferModel;
import com.valderix.core.utils.Utils;
import com.valderix.phoenix.databinding.RowProductOfferBinding;

public class ProductOfferHolder extends BaseProductDetailHolder {
    private BuyMembershipListener buyMembershipListener;
    private Context context;
    public RowProductOfferBinding binding;

    public ProductOfferHolder(RowProductOfferBinding binding, Context context, BuyMembershipListener buyMembershipListener) {
        super(binding.getRoot());
        this.context = context;
        this.buyMembershipListener = buyMembershipListener;
        this.binding = binding;
        binding.gold.setOnClickListener(v -> onGetValderixGoldClick());
    }

    @Override
    public void loadDataIntoUi(BaseProductDetailModel model) {
        ProductOfferModel offerModel = (ProductOfferModel) model;
        if (offerModel != null) {
            if (offerModel.productDetailsBean != null) {
                // An empty or missing offer string leaves the text from the layout or the previous
                // bind in place.
                if (!TextUtils.isEmpty(offerModel.productDetailsBean.goldOfferString)) {
                    binding.lcToBeEarnedString.setText(offerModel.productDetailsBean.goldOfferString);
                }
            }
        }
        // Runs even when the model is null, so the label is restyled on every bind.
        Utils.covertGoldFontToCapriola(context, "GET Valderix gold", binding.gold);
    }

    public void onGetValderixGoldClick() {
        // Called without a null check, so the constructor must be given a listener.
        buyMembershipListener.openGoldMembershipPage();
    }

    public interface BuyMembershipListener {
        void openGoldMembershipPage();
    }
}
