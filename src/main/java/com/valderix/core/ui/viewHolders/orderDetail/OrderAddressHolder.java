/*
 * Renders a shipping address row. loadDataIntoUi casts the model to OrderAddressModel and fills
 * the name, a two-line address and a phone line from its shipTo fields. The address text is
 * rebuilt on each bind: it is cleared first, and then only the parts that are present are
 * appended.
 */
package com.valderix.core.ui.viewHolders.orderDetail;

import android.text.TextUtils;

import com.valderix.core.data.response.orderDetail.BaseOrderDetailModel;
import com.valderix.core.data.response.orderDetail.OrderAddressModel;
import com.valderix.phoenix.databinding.RowOrderAddressBinding;

public class OrderAddressHolder extends BaseOrderDetailHolder {
    RowOrderAddressBinding binding;
    public OrderAddressHolder(RowOrderAddressBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @Override
    public void loadDataIntoUi(BaseOrderDetailModel baseOrderDetailModel) {
        // The cast throws ClassCastException if this holder is paired with another model type. A
        // null model passes the cast and is skipped by the check below.
        OrderAddressModel orderAddressModel = (OrderAddressModel) baseOrderDetailModel;
        if (orderAddressModel != null) {
            // Each part is written only when non-empty, so on a reused row an empty name or phone
            // leaves the view's earlier text in place. shipTo is read without a null check, so the
            // model must carry one.
            if (!TextUtils.isEmpty(orderAddressModel.shipTo.name)){
                binding.txtName.setText(orderAddressModel.shipTo.name);
            }
            // The later steps only append, so clearing here keeps text from a previous bind out of
            // the address when line1 is empty.
            binding.txtAddress.setText("");
            if (!TextUtils.isEmpty(orderAddressModel.shipTo.line1)){
                binding.txtAddress.setText(orderAddressModel.shipTo.line1);
            }
            if (!TextUtils.isEmpty(orderAddressModel.shipTo.line2)){
                binding.txtAddress.append(", "+orderAddressModel.shipTo.line2);
            }
            if (!TextUtils.isEmpty(orderAddressModel.shipTo.locality)){
                binding.txtAddress.append(", "+orderAddressModel.shipTo.locality);
            }
            if (!TextUtils.isEmpty(orderAddressModel.shipTo.city)){
                // City starts a new line, and every other part after line1 is joined with ", ".
                // For example, line1 A, locality L, city C and pincode P give "A, L" and then "C,
                // P". If line1 is empty, the text begins with the separator of the first part that
                // is present.
                binding.txtAddress.append("\n"+orderAddressModel.shipTo.city);
            }
            if (!TextUtils.isEmpty(orderAddressModel.shipTo.state)){
                binding.txtAddress.append(", "+orderAddressModel.shipTo.state);
            }
            if (!TextUtils.isEmpty(orderAddressModel.shipTo.pincode)){
                binding.txtAddress.append(", "+orderAddressModel.shipTo.pincode);
            }
            if (!TextUtils.isEmpty(orderAddressModel.shipTo.mobile)){
                binding.txtPhoneNo.setText("Phone Number: "+orderAddressModel.shipTo.mobile);
            }
        }
    }
}
