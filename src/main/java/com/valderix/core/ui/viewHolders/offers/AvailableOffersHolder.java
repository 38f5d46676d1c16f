/*
 * Binds one available-offer card: a discount label or image, the offer name, statement lines,
 * bulleted terms and the coupon code. The constructor wires three click handlers once. Each
 * handler reads the model stored by the latest loadDataIntoUi, so they depend on a prior bind. The
 * isFromOrderSummary flag splits behaviour. From the order summary, apply forwards the code and
 * the copy hint is hidden. Otherwise, tapping the code copies it and apply does nothing.
 */
package com.valderix.core.ui.viewHolders.offers;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.apiResponse.GetOffersResponse;
import com.valderix.core.data.response.offers.AvailableOfferModel;
import com.valderix.core.data.response.offers.BaseOffersModel;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.phoenix.databinding.RowAvailableOffersBinding;

public class AvailableOffersHolder extends RecyclerView.ViewHolder {

    RowAvailableOffersBinding binding;
    private Context context;
    /**
     * Model from the latest bind, read by the click handlers.
     */
    private AvailableOfferModel model;

    public interface ApplyPromoCodeListener {
        void onApplyClick(String promoCode);
    }

    private ApplyPromoCodeListener applyPromoCodeListener;

    public AvailableOffersHolder(final RowAvailableOffersBinding binding, Context context, ApplyPromoCodeListener applyPromoCodeListener) {
        super(binding.getRoot());
        this.context = context;
        this.binding = binding;
        this.applyPromoCodeListener = applyPromoCodeListener;

        // Listeners are set once per holder because they read the current model field rather than
        // capturing a model.
        binding.apply.setOnClickListener(view -> AvailableOffersHolder.this.onApplyClick());
        binding.txtOfferCode.setOnClickListener(view -> AvailableOffersHolder.this.onViewClicked());
        binding.txtViewDetail.setOnClickListener(view -> AvailableOffersHolder.this.onViewDetailClicked());
    }

    public void loadDataIntoUi(BaseOffersModel baseOffersModel) {
        AvailableOfferModel availableOfferModel = (AvailableOfferModel) baseOffersModel;
        this.model = availableOfferModel;

        if (availableOfferModel != null) {
            GetOffersResponse.OffersBeanX.OffersBean bean = availableOfferModel.bean;

            if (bean != null) {
                // Top display text takes priority over the first media image. If both are empty,
                // neither view's visibility changes.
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

                // Lines are joined with a newline between them and none at the end. For example,
                // ["Flat 10%", "Min 500"] gives "Flat 10%\nMin 500".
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
                // Each term gets a bullet prefix, so ["A", "B"] gives "• A\n• B".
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
                // Each bind collapses the terms behind the view-detail link, so a recycled card
                // never stays expanded.
                binding.txtViewDetail.setVisibility(View.VISIBLE);
                binding.txtTermsAndCondition.setVisibility(View.GONE);
                binding.txtOfferCode.setText(bean.couponCode);
            }
        }

        if (this.model.isFromOrderSummary)
            binding.txtClickToCopy.setVisibility(View.GONE);
        else
            binding.txtClickToCopy.setVisibility(View.VISIBLE);

        // The button text is set only for order-summary offers. Other offers keep the layout's
        // text.
        if (this.model.isFromOrderSummary)
            binding.apply.setText("Apply");

    }

    public void onViewClicked() {
        if (!model.isFromOrderSummary) {
            // Copying runs only outside the order summary. The centered toast appears only when a
            // clipboard service is returned.
            ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("label", model.bean.couponCode);
            if (clipboardManager != null) {
                clipboardManager.setPrimaryClip(clipData);
                Toast copyToast = Toast.makeText(context, "Offer code copied to clipboard.", Toast.LENGTH_SHORT);
                copyToast.setGravity(Gravity.CENTER, 0, 0);
                copyToast.show();
            }
        }
    }

    /**
     * Expands the terms by swapping the link for the terms text. The next bind collapses them
     * again.
     */
    public void onViewDetailClicked() {
        binding.txtViewDetail.setVisibility(View.GONE);
        binding.txtTermsAndCondition.setVisibility(View.VISIBLE);
    }

    /**
     * Forwards the bound coupon code only for order-summary offers.
     */
    public void onApplyClick() {
        if (this.model.isFromOrderSummary) {
            applyPromoCodeListener.onApplyClick(model.bean.couponCode);
        }
    }
}
