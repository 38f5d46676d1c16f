/*
 * Fills the order summary row for a product being bought. It casts the shared model to
 * BuyProductDetailModel, reads its productDetail bean, and writes the image, brand, name and each
 * price line into the bound views. Nothing here is clickable; the context is needed for image
 * loading and for resolving the highlight color.
 */
package com.valderix.core.ui.viewHolders.SelectAddress;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.valderix.core.apiResponse.GetBuyProductResponse;
import com.valderix.core.data.response.selectAddress.BaseSelectAddressModel;
import com.valderix.core.data.response.selectAddress.BuyProductDetailModel;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.RowBuyProductDetailBinding;

public class BuyProductDetailHolder extends BaseSelectAdressHolder {

    public RowBuyProductDetailBinding binding;
    private Context context;

    public BuyProductDetailHolder(RowBuyProductDetailBinding binding, Context context) {
        super(binding.getRoot());
        this.context = context;
        this.binding = binding;
    }

    @Override
    public void loadDataIntoUi(BaseSelectAddressModel item) {
        BuyProductDetailModel model = (BuyProductDetailModel)item;
        // Any null link in the model, buyProductResponse, productDetail chain stops the bind
        // early, leaving the recycled views with their earlier values.
        if (model == null || model.buyProductResponse == null || model.buyProductResponse.productDetail == null) {
            return;
        }
        GetBuyProductResponse.ProductDetailBean productDetailBean = model.buyProductResponse.productDetail;
        // Loads mediaPath into imgVwProduct through RavenUtils, passing ic_loading_healthfeed as
        // the drawable argument.
        RavenUtils.loadImageThroughPicasso(context, productDetailBean.mediaPath,
                binding.imgVwProduct, R.drawable.ic_loading_healthfeed);
        binding.txtVwProductBrand.setText(productDetailBean.ownerName);
        binding.txtVwProductName.setText(productDetailBean.productName);
        String qty = "( " + productDetailBean.quantity + " item)";
        SpannableString spanString = new SpannableString("Total Price " + qty);
        // Index 12 is the length of "Total Price ", so only the quantity part is colored: with
        // quantity 2 the text is "Total Price ( 2 item)" and "( 2 item)" takes valderix_red.
        spanString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.valderix_red)),
                12, spanString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.txtVwMrpText.setText(spanString);
        // Each amount is printed as the bean holds it, prefixed with the rupee sign.
        binding.txtVwMrp.setText("\u20b9" + productDetailBean.mrp);
        binding.txtVwShippingCharge.setText("\u20B9" + productDetailBean.shippingCharges);
        // Discount and Valderix cash are shown as deductions with a leading "- ".
        binding.txtVwDiscount.setText("- \u20B9" + productDetailBean.discount);
        binding.txtVwPaidByValderixCash.setText("- \u20B9" + productDetailBean.valderixCashUsed);
        binding.txtVwAmountPayable.setText("\u20B9" + productDetailBean.amountPayable);
    }
}
