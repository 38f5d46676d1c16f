/*
 * Binds the passbook summary row: it shows the balance with a rupee sign and the points-per-rupee
 * text, tints the logo by membership, and keeps the model's FAQ value on the holder.
 */
package com.valderix.core.ui.viewHolders.valderixCashPassBook;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.valderix.core.data.response.valderixCashPassBook.BaseValderixCashPassBookModel;
import com.valderix.core.data.response.valderixCashPassBook.ValderixCashPassBookSummaryModel;
import com.valderix.core.utils.AppPreferences;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.RowValderixCashPassbookSummaryBinding;

public class ValderixCashPassBookSummaryHolder extends BaseValderixCashPassBookHolder {

    public RowValderixCashPassbookSummaryBinding binding;
    private String faq;
    private Context context;

    public ValderixCashPassBookSummaryHolder(RowValderixCashPassbookSummaryBinding binding, FAQClickListener listener, Context context) {
        super(binding.getRoot());
        this.context = context;
        this.binding = binding;
    }

    @Override
    public void loadDataIntoUi(BaseValderixCashPassBookModel modelObj) {
        ValderixCashPassBookSummaryModel model = (ValderixCashPassBookSummaryModel) modelObj;
        if (model != null) {
            // Membership is read from AppPreferences on every bind, so a change shows on the next
            // rebind. Gold members get the gold tint and everyone else gets valderix_red.
            if (!AppPreferences.isGoldMember(context))
                binding.valderixLogo.setColorFilter(ContextCompat.getColor(context, R.color.valderix_red));
            else
                binding.valderixLogo.setColorFilter(ContextCompat.getColor(context, R.color.gold));
            faq = model.faqs;
            // Starting with "" makes the rupee-sign char join as text, not as a number; for
            // currentPoints 120 this shows "₹120".
            binding.txtValderixCash.setText("" + '\u20b9' + model.currentPoints);
            binding.txtLcValue.setText(model.pointsPerRupees);
            binding.txtFaq.setOnClickListener(view -> {

            });
        }
    }

    public interface FAQClickListener {
    }
}
