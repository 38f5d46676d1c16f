/*
 * Renders one saved address and reports user actions to an AddressInteractionListener. Binding
 * stores the AddressItemModel, writes the name, tag and a multi-line address, and for the selected
 * row shows either an edit box or a deliver-here box depending on isFromAccount. Edit, deliver,
 * remove and row taps all read the stored model, so they reach the listener only after a bind with
 * a non-null personAddress. Selection is reported by adapter position; the holder never changes
 * isSelected itself.
 */
package com.valderix.core.ui.viewHolders.SelectAddress;

import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import com.valderix.core.apiResponse.GetAddressResponse;
import com.valderix.core.data.response.selectAddress.AddressItemModel;
import com.valderix.core.data.response.selectAddress.BaseSelectAddressModel;
import com.valderix.phoenix.databinding.FragmentSelectAddressItemBinding;

public class SelectAddressAssuranceHolder extends BaseSelectAdressHolder {

    public interface AddressInteractionListener {
        void onDeliverHereClick(GetAddressResponse.PersonAddressesBean personAddressesBean);
        void onEditAddressClick(GetAddressResponse.PersonAddressesBean personAddressesBean);
        void onAddressSelected(int position);
        void onAddressRemove(int addressId, int position);
    }

    public FragmentSelectAddressItemBinding binding;

    private AddressInteractionListener addressInteractionListener;
    /**
     * Set per holder at construction; decides which action box a selected row shows.
     */
    public boolean isFromAccount;

    /**
     * Model from the latest bind; the click handlers read it, and it stays null until the first
     * bind.
     */
    private AddressItemModel addressItemModel;


    public SelectAddressAssuranceHolder(FragmentSelectAddressItemBinding binding,
                                        AddressInteractionListener listener,
                                        boolean isFromAccount) {
        super(binding.getRoot());
        this.binding = binding;
        this.addressInteractionListener = listener;
        this.isFromAccount = isFromAccount;

        binding.txtEdit.setOnClickListener(v -> onEditClick());
        binding.edit.setOnClickListener(v -> onEditClick());

        binding.txtDeliverHere.setOnClickListener(v -> onDeliverHereClick());
        binding.layoutRoot.setOnClickListener(v -> onLayoutRootClick());
        binding.delete.setOnClickListener(v -> onRemoveAddress());
    }

    @Override
    public void loadDataIntoUi(BaseSelectAddressModel item) {
        AddressItemModel model = (AddressItemModel)item;
        // Re-enabled on every bind because a deliver-here tap disables it and holders are
        // recycled.
        binding.txtDeliverHere.setClickable(true);
        addressItemModel = model;
        binding.divider.setVisibility(View.VISIBLE);

        if (item == null || ((AddressItemModel)item).personAddress == null) {
            return;
        }

        binding.radioSelect.setText(model.personAddress.name);

        // The listener is detached before setChecked so restoring the checked state fires no
        // selection callback; it is re-attached at the end of the bind.
        binding.radioSelect.setOnCheckedChangeListener(null);
        // Only a selected row shows an action box: editBox when opened from the account,
        // deliveryBox otherwise; unselected rows hide both.
        if (model.isSelected) {
            binding.radioSelect.setChecked(true);
            if (isFromAccount) {
                binding.editBox.setVisibility(View.VISIBLE);
                binding.deliveryBox.setVisibility(View.GONE);
            } else {
                binding.deliveryBox.setVisibility(View.VISIBLE);
                binding.editBox.setVisibility(View.GONE);
            }
        } else {
            binding.radioSelect.setChecked(false);
            binding.editBox.setVisibility(View.GONE);
            binding.deliveryBox.setVisibility(View.GONE);
        }

        if (model.personAddress.tag != null) {
            binding.txtVwType.setVisibility(View.VISIBLE);
            binding.txtVwType.setText(model.personAddress.tag);
        } else {
            binding.txtVwType.setVisibility(View.GONE);
        }

        // For line1 "A", line2 "B", state "S", pincode "P" and phone "N" the text is "A\nB\nS-
        // P\nN"; empty parts add no line, and the pincode is appended only when a state is
        // present.
        final StringBuilder address = new StringBuilder();
        address.append(model.personAddress.line1);
        if(!TextUtils.isEmpty(model.personAddress.line2)) {
            address.append("\n");
            address.append(model.personAddress.line2);
        }
        if(!TextUtils.isEmpty(model.personAddress.state)) {
            address.append("\n");
            address.append(model.personAddress.state);
            if(!TextUtils.isEmpty(model.personAddress.pincode)) {
                address.append("- ").append(model.personAddress.pincode);
            }
        }

        if(!TextUtils.isEmpty(model.personAddress.phoneNumber))
            address.append("\n" + model.personAddress.phoneNumber);

        binding.txtVwAddress.setText(address);

        binding.radioSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    // Only a check, not an uncheck, reports selection, routed through the same
                    // guarded handler as a row tap.
                    onLayoutRootClick();
                }
            }
        });
    }

    /**
     * Takes effect only after loadDataIntoUi, since each bind makes the divider visible again.
     */
    public void hideDivider() {
        binding.divider.setVisibility(View.GONE);
    }


    public void onEditClick() {
        if (addressInteractionListener != null && addressItemModel != null &&
                addressItemModel.personAddress != null) {

            addressInteractionListener.onEditAddressClick(addressItemModel.personAddress);
        }
    }

    public void onDeliverHereClick() {
        if (addressInteractionListener != null && addressItemModel != null &&
                addressItemModel.personAddress != null) {

            addressInteractionListener.onDeliverHereClick(addressItemModel.personAddress);
            // Disabled after reporting so further taps send nothing until the row is bound again.
            binding.txtDeliverHere.setClickable(false);
        }
    }

    public void onLayoutRootClick() {
        if (addressInteractionListener != null && addressItemModel != null &&
                addressItemModel.personAddress != null) {

            // The position is passed as getAdapterPosition returns it; RecyclerView gives
            // NO_POSITION when the holder has no current position.
            addressInteractionListener.onAddressSelected(getAdapterPosition());
        }
    }

    public void onRemoveAddress() {
        if (addressInteractionListener != null && addressItemModel != null &&
                addressItemModel.personAddress != null) {

            addressInteractionListener.onAddressRemove(addressItemModel.personAddress.id, getAdapterPosition());
        }
    }
}
