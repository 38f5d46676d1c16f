/*
 * Shows a pincode field and an availability message for the product. loadDataIntoUi fills the
 * field from the model and picks the message and its colour from the model's availability state. A
 * tap on the check card validates the entered pincode and passes it, with this row's adapter
 * position, to the ProductAvailabilityListener.
 */
package com.valderix.core.ui.viewHolders.productDetail;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.valderix.core.data.response.productDetail.BaseProductDetailModel;
import com.valderix.core.data.response.productDetail.ProductAvailabilityModel;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.RowProductAvailabilityBinding;

public class ProductAvailabilityHolder extends BaseProductDetailHolder {

    public RowProductAvailabilityBinding binding;
    private ProductAvailabilityListener productAvailabilityListener;
    private Context context;

    public ProductAvailabilityHolder(RowProductAvailabilityBinding binding, Context context, ProductAvailabilityListener productAvailabilityListener) {
        super(binding.getRoot());
        this.context = context;
        this.productAvailabilityListener = productAvailabilityListener;
        this.binding = binding;

        binding.cardVwCheckAvailability.setOnClickListener((View v) -> onCheckAvailabilityClick());
    }

    @Override
    public void loadDataIntoUi(BaseProductDetailModel data) {

        ProductAvailabilityModel productAvailabilityModel = (ProductAvailabilityModel) data;
        if (productAvailabilityModel != null) {
            // An empty model pincode leaves the field's current text, so text the user typed is
            // not cleared on rebind.
            if (!TextUtils.isEmpty(productAvailabilityModel.pincode)) {
                binding.editPincode.setText(productAvailabilityModel.pincode);
            }

            // NONE and CHECKING both hide the message; only a finished check shows text, green for
            // available and red for not serviceable.
            switch (productAvailabilityModel.productAvailability) {
                case NONE:
                    binding.txtVwProductAvailabilityStatus.setVisibility(View.GONE);
                    break;
                case CHECKING:
                    binding.txtVwProductAvailabilityStatus.setVisibility(View.GONE);
                    break;
                case AVAILABLE:
                    binding.txtVwProductAvailabilityStatus.setVisibility(View.VISIBLE);
                    binding.txtVwProductAvailabilityStatus.setText("Product available for this pincode.");
                    binding.txtVwProductAvailabilityStatus.setTextColor(context.getResources().getColor(R.color.green));
                    break;
                case NOT_AVAILABLE:
                    binding.txtVwProductAvailabilityStatus.setVisibility(View.VISIBLE);
                    binding.txtVwProductAvailabilityStatus.setText("Pincode is not serviceable.");
                    binding.txtVwProductAvailabilityStatus.setTextColor(context.getResources().getColor(R.color.valderix_red));
                    break;
            }
        }
    }

    public void onCheckAvailabilityClick() {
        // Only length is checked here: '56001' is rejected with a toast, while any text of six or
        // more characters goes to the listener.
        if (binding.editPincode.getText().toString().length() < 6) {
            Toast.makeText(context, "Please enter a valid pinCode.", Toast.LENGTH_SHORT).show();
        } else {
            if (productAvailabilityListener != null) {
                // The adapter position tells the listener which row asked; it can be
                // RecyclerView.NO_POSITION while the adapter has pending changes.
                productAvailabilityListener.checkProductServiceability(binding.editPincode.getText().toString(), getAdapterPosition());
            }
        }
    }

    public interface ProductAvailabilityListener {
        void checkProductServiceability(String pinCode, int adapterPosition);
    }

}
