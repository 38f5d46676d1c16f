/*
 * Holds a row that shows one piece of additional clinic information, set as the text of its single
 * text view on each bind.
 */
package com.valderix.core.ui.viewHolders;

import androidx.recyclerview.widget.RecyclerView;

import com.valderix.phoenix.databinding.LayoutClinicAdditionalInfoBinding;

public class ClinicAdditionInfoViewHolder extends RecyclerView.ViewHolder {
    LayoutClinicAdditionalInfoBinding binding;


    public ClinicAdditionInfoViewHolder(LayoutClinicAdditionalInfoBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void loadDataIntoUi(String string) {
        binding.txtVwInfo.setText(string);
    }
}
