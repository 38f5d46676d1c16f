/*
 * Binds the cash summary row. It colors the logo by membership tier, shows the registered user
 * name, the current points prefixed with a rupee sign and the rate text, and shows the passbook
 * controls only when the model says a wallet exists. Taps on the passbook image or text and on the
 * FAQ text go to the listener. The FAQ tap sends the faqs value saved by the most recent bind, so
 * it passes null until loadDataIntoUi has run with a non-null model.
 */
package com.valderix.core.ui.viewHolders.valderixCash;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.data.response.valderixCash.BaseValderixCashModel;
import com.valderix.core.data.response.valderixCash.ValderixCashSummaryModel;
import com.valderix.core.utils.AppPreferences;
import com.valderix.im4a.Utils.RavenPreferences;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.RowValderixCashSummaryBinding;

public class ValderixCashSummaryHolder extends RecyclerView.ViewHolder {

    /**
     * Public so the owning adapter can reach the row's views directly.
     */
    public RowValderixCashSummaryBinding binding;

    private Context context;

    /**
     * Set on each successful bind and read later by onFAQClicked.
     */
    private String faqs;

    /**
     * May be null; both click handlers check for null before calling it.
     */
    private ValderixPassBookClickListener valderixPassBookClickListener;


    public ValderixCashSummaryHolder(RowValderixCashSummaryBinding binding, Context context, ValderixPassBookClickListener valderixPassBookClickListener) {
        super(binding.getRoot());
        this.valderixPassBookClickListener = valderixPassBookClickListener;
        this.context = context;
        this.binding = binding;
        // The image and the text share one handler, so tapping either opens the passbook.
        binding.imgPassbook.setOnClickListener( view -> {
            onViewClicked();
        });
        binding.txtPassbook.setOnClickListener( view -> {
            onViewClicked();
        });
        binding.txtFaq.setOnClickListener( view -> {
            onFAQClicked();
        });
    }


    public void loadDataIntoUi(BaseValderixCashModel baseValderixCashModel) {
        // A different model subtype makes this cast throw ClassCastException; a null model passes
        // the cast and is caught by the next check.
        ValderixCashSummaryModel valderixCashSummaryModel = (ValderixCashSummaryModel) baseValderixCashModel;

        if (valderixCashSummaryModel == null) return;

        // Non-gold members get a red tint and gold members get a gold tint.
        if (!AppPreferences.isGoldMember(context)) {
            binding.valderixLogo.setColorFilter(ContextCompat.getColor(context, R.color.valderix_red));
        } else {
            binding.valderixLogo.setColorFilter(ContextCompat.getColor(context, R.color.gold));
        }

        faqs = valderixCashSummaryModel.faqs;

        binding.txtName.setText(RavenPreferences.getRegisteredUserName(context));
        // Appends the raw value after the rupee sign with no digit grouping, so 250 shows as ₹250.
        binding.txtValderixCash.setText("₹"+String.valueOf(valderixCashSummaryModel.currentPoints));
        binding.txtLcValue.setText(valderixCashSummaryModel.pointsPerRupees);
        if(valderixCashSummaryModel.walletExists) {
            binding.imgPassbook.setVisibility(View.VISIBLE);
            binding.txtPassbook.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the space the views take up, so the rest of the row does not shift
            // when there is no wallet.
            binding.imgPassbook.setVisibility(View.INVISIBLE);
            binding.txtPassbook.setVisibility(View.INVISIBLE);
        }
    }

    public void onViewClicked() {
        if(valderixPassBookClickListener != null) {
            valderixPassBookClickListener.openValderixPassBookActivity();
        }
    }

    public void onFAQClicked() {
        if(valderixPassBookClickListener != null) {
            valderixPassBookClickListener.openFAQ(faqs);
        }
    }

}
