/*
 * Shows a gold membership offer row. Binding casts the shared model to BuyGoldMembershipModel and
 * writes the offer price and a fixed sub-heading, while the Become Gold Member text forwards taps
 * to an optional listener. The context is kept only for the font helper called during binding.
 */
package com.valderix.core.ui.viewHolders.SelectAddress;

import android.content.Context;

import com.valderix.core.data.response.selectAddress.BaseSelectAddressModel;
import com.valderix.core.data.response.selectAddress.BuyGoldMembershipModel;
import com.valderix.core.utils.Utils;
import com.valderix.phoenix.databinding.RowBuyGoldMembershipBinding;

public class BuyGoldMembershipHolder extends BaseSelectAdressHolder {
    public interface OnBuyGoldMembershipClickListener {
        void onBuyMembershipClicked();
    }
    public RowBuyGoldMembershipBinding binding;
    private OnBuyGoldMembershipClickListener onBuyGoldMembershipClickListener;
    private Context context;
    public BuyGoldMembershipHolder(RowBuyGoldMembershipBinding binding,
                                   OnBuyGoldMembershipClickListener onBuyGoldMembershipClickListener,
                                   Context context) {
        super(binding.getRoot());
        this.binding = binding;
        this.onBuyGoldMembershipClickListener = onBuyGoldMembershipClickListener;
        this.context = context;

        binding.txtVwBecomeGoldMember.setOnClickListener(v -> onBecomeGoldMemberClick());

    }

    @Override
    public void loadDataIntoUi(BaseSelectAddressModel item) {
        BuyGoldMembershipModel model = (BuyGoldMembershipModel)item;
        // With no model or no offer bean the method returns before touching the views, so a
        // recycled row keeps whatever text its previous bind left.
        if (model == null || model.membershipOfferSROBean == null) {
            return;
        }

        binding.txtOfferPrice.setText("Buy this product at \u20b9" + model.membershipOfferSROBean.offerPrice);
        Utils.covertGoldFontToCapriola(context, "Valid only for gold members", binding.txtSubHeading);
    }

    public void onBecomeGoldMemberClick() {
        if (this.onBuyGoldMembershipClickListener != null) {
            onBuyGoldMembershipClickListener.onBuyMembershipClicked();
        }
    }
}
