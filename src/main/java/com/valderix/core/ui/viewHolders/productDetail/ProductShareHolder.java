/*
 * Shows a product detail row's share action and delivery pincode line and passes their taps to a
 * ProductShareListener. The constructor wires a text view and an icon view for each action to the
 * same handler. loadDataIntoUi keeps the model, which the pincode handler later reads for the
 * package code. It writes the pincode sentence only when a pincode is present.
 */
package com.valderix.core.ui.viewHolders.productDetail;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;

import com.valderix.core.data.response.productDetail.BaseProductDetailModel;
import com.valderix.core.data.response.productDetail.ProductShareModel;
import com.valderix.phoenix.databinding.RowProductShareBinding;

public class ProductShareHolder extends BaseProductDetailHolder {

    public RowProductShareBinding binding;
    /**
     * Kept from the last bind so onPinCodeClick can send that product's package code.
     */
    ProductShareModel productShareModel;
    private ProductShareListener productShareListener;

    public ProductShareHolder(RowProductShareBinding binding, ProductShareListener productShareListener) {
        super(binding.getRoot());
        this.productShareListener = productShareListener;
        this.binding = binding;
        binding.share.setOnClickListener(v -> onShareClick());
        binding.shareIcon.setOnClickListener(v -> onShareClick());
        binding.pincode.setOnClickListener(v -> onPinCodeClick());
        binding.pincodeIcon.setOnClickListener(v -> onPinCodeClick());
    }

    @Override
    public void loadDataIntoUi(BaseProductDetailModel model) {
        productShareModel = (ProductShareModel) model;
        // An empty or null pincode leaves the pincode view's existing text as it is.
        if (!TextUtils.isEmpty(productShareModel.pincode)) {
            binding.pincode.setText(getSpanBuilder(productShareModel.pincode));
        }
    }

    public void onShareClick() {
        if (productShareListener != null) {
            productShareListener.onProductShareClick();
        }
    }

    public void onPinCodeClick() {
        Bundle bundle = new Bundle();
        // getBindingAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder has no
        // current adapter position.
        bundle.putInt("adapterPosition", getBindingAdapterPosition());
        bundle.putString("packageCode", productShareModel.packageCode);
        productShareListener.onProductPincodeClick(bundle);
    }

    /**
     * For pincode 123456 the result reads "Delivery to pincode 123456 is available", with only the
     * six digits underlined.
     */
    private SpannableStringBuilder getSpanBuilder(String pinCode) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

        spannableStringBuilder.append("Delivery to pincode ");

        SpannableString spannableString = new SpannableString(pinCode);

        // SPAN_EXCLUSIVE_EXCLUSIVE stops the underline from spreading to text appended at either
        // end, so the surrounding words stay plain.
        spannableString.setSpan(new UnderlineSpan(), 0, pinCode.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableStringBuilder.append(spannableString);
        spannableStringBuilder.append(" is available");

        return spannableStringBuilder;
    }

    public interface ProductShareListener {
        void onProductShareClick();

        void onProductPincodeClick(Bundle args);
    }
}
