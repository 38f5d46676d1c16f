/*
 * Binds a bank offer card with the same layout rules as available offers. It shows discount text
 * or the first media image, the name, newline-joined statement lines, and bulleted terms collapsed
 * behind a view-detail link. It has no coupon code, copy or apply; the only tap expands the terms.
 */
package com.valderix.core.ui.viewHolders.offers;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.apiResponse.GetOffersResponse;
import com.valderix.core.data.response.offers.BankOfferModel;
import com.valderix.core.data.response.offers.BaseOffersModel;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.phoenix.databinding.RowBankOfferBinding;

public class BankOffersHolder extends RecyclerView.ViewHolder {

    RowBankOfferBinding binding;
    private Context context;

    public BankOffersHolder(final RowBankOfferBinding binding, Context context) {
        super(binding.getRoot());
        this.binding = binding;
        this.context = context;
        binding.txtViewDetail.setOnClickListener(view -> BankOffersHolder.this.onViewClicked());
    }

    public void loadDataIntoUi(BaseOffersModel baseOffersModel) {
        BankOfferModel bankOfferModel = (BankOfferModel) baseOffersModel;
        if (bankOfferModel != null) {
            GetOffersResponse.TpoBean.OffersBeanXX bean = bankOfferModel.bean;
            if (bean != null) {
                // Text takes priority over the image. With neither, both views keep their previous
                // visibility.
                if (!TextUtils.isEmpty(bean.topDisplay)) {
                    binding.txtDiscount.setText(bean.topDisplay);
                    binding.imgDiscount.setVisibility(View.GONE);
                    binding.txtDiscount.setVisibility(View.VISIBLE);
                } else if (bean.media != null && !bean.media.isEmpty()) {
                    RavenUtils.loadImageThroughIon(context, bean.media.get(0).path, binding.imgDiscount);
                    binding.imgDiscount.setVisibility(View.VISIBLE);
                    binding.txtDiscount.setVisibility(View.GONE);
                }

                binding.txtOfferHeading.setText(bean.name);

                StringBuilder statement = new StringBuilder();
                // Lines are joined with "\n" between them and none at the end, so a single line
                // comes out unchanged.
                for (int i = 0; i < bean.statement.size(); i++) {
                    if (i == 0)
                        statement.append(bean.statement.get(i));
                    else {
                        statement.append("\n");
                        statement.append(bean.statement.get(i));
                    }
                }
                binding.txtOfferCondition.setText(statement.toString());

                StringBuilder tnc = new StringBuilder();
                // Two terms give "• first\n• second": each term is bulleted and only the later
                // ones start a new line.
                for (int i = 0; i < bean.tnc.size(); i++) {
                    if (i == 0) {
                        tnc.append("\u2022 ");
                        tnc.append(bean.tnc.get(i));
                    } else {
                        tnc.append("\n");
                        tnc.append("\u2022 ");
                        tnc.append(bean.tnc.get(i));
                    }
                }
                binding.txtTermsAndCondition.setText(tnc);
                // Collapsed on every bind so a recycled card resets.
                binding.txtViewDetail.setVisibility(View.VISIBLE);
                binding.txtTermsAndCondition.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the terms in place of the link until the next bind.
     */
    public void onViewClicked() {
        binding.txtViewDetail.setVisibility(View.GONE);
        binding.txtTermsAndCondition.setVisibility(View.VISIBLE);
    }
}
