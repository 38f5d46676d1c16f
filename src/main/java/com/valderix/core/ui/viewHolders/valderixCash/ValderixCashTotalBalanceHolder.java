/*
 * Binds the total balance row. It builds two labelled amounts from the model's balance and points
 * summaries, with the wallet balance colored gold and the points colored red, and sets the text
 * under each amount. A "know more" link is shown only when the points summary has FAQ text. Taps
 * on the history view and on that link go to the ValderixPassBookClickListener. The class extends
 * BaseValderixCashHolder, so it is bound through the shared loadDataIntoUi call.
 */
package com.valderix.core.ui.viewHolders.valderixCash;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.valderix.core.data.response.valderixCash.BaseValderixCashModel;
import com.valderix.core.data.response.valderixCash.ValderixCashTotalBalanceModel;
import com.valderix.core.utils.Utils;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.RowValderixCashTotalBalanceBinding;

public class ValderixCashTotalBalanceHolder extends BaseValderixCashHolder {

    RowValderixCashTotalBalanceBinding binding;
    Context context;
    ValderixPassBookClickListener valderixPassBookClickListener;

    public ValderixCashTotalBalanceHolder(RowValderixCashTotalBalanceBinding binding, Context context, ValderixPassBookClickListener valderixPassBookClickListener) {
        super(binding.getRoot());
        this.context = context;
        this.binding = binding;
        this.valderixPassBookClickListener = valderixPassBookClickListener;
        // Set once here because it does not depend on the bound data, unlike the know-more
        // listener, which is replaced on every bind.
        binding.viewHistory.setOnClickListener(view -> onViewHistoryClick());
    }

    @Override
    public void loadDataIntoUi(BaseValderixCashModel baseValderixCashModel) {
        // Throws ClassCastException if the adapter passes a different model subtype.
        ValderixCashTotalBalanceModel valderixCashTotalBalanceModel = (ValderixCashTotalBalanceModel) baseValderixCashModel;

        // Both summaries are read below. If either one is missing, the method returns and the row
        // keeps whatever text it showed before.
        if (valderixCashTotalBalanceModel.balanceSummary == null || valderixCashTotalBalanceModel.pointsSummary == null)
            return;

        SpannableStringBuilder walletBalanceText = new SpannableStringBuilder();
        walletBalanceText.append("Wallet Balance  ");
        // Only the amount is colored. For example, "Wallet Balance  " stays the default color and
        // the formatted balance after it is gold from its first to its last character.
        SpannableString walletBalanceAmount = new SpannableString(Utils.getFormattedPrice(String.valueOf(valderixCashTotalBalanceModel.balanceSummary.balance)));
        // The span length comes from formatting the same value a second time. EXCLUSIVE_EXCLUSIVE
        // means text added at either edge of the amount is not colored.
        walletBalanceAmount.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.gold)), 0, Utils.getFormattedPrice(String.valueOf(valderixCashTotalBalanceModel.balanceSummary.balance)).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        walletBalanceText.append(walletBalanceAmount);
        binding.walletBalance.setText(walletBalanceText);

        SpannableStringBuilder valderixCashText = new SpannableStringBuilder();
        // Uses the same label-plus-colored-amount pattern for points, tinted red.
        valderixCashText.append("ValderixCash  ");
        SpannableString valderixCashAmount = new SpannableString(Utils.getFormattedPrice(String.valueOf(valderixCashTotalBalanceModel.pointsSummary.currentPoints)));
        valderixCashAmount.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.valderix_red)), 0, Utils.getFormattedPrice(String.valueOf(valderixCashTotalBalanceModel.pointsSummary.currentPoints)).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        valderixCashText.append(valderixCashAmount);
        binding.valderixCash.setText(valderixCashText);

        binding.walletBalanceDescription.setText(valderixCashTotalBalanceModel.balanceSummary.pointsPerRupees);
        binding.valderixCashDescription.setText(valderixCashTotalBalanceModel.pointsSummary.pointsPerRupees);
        // TextUtils.isEmpty treats both null and "" as empty, and either case hides the link with
        // GONE.
        if(!TextUtils.isEmpty(valderixCashTotalBalanceModel.pointsSummary.faqs)){
            binding.knowMore.setVisibility(View.VISIBLE);
        } else {
            binding.knowMore.setVisibility(View.GONE);
        }
        // Reassigned on every bind so the listener reads the current model. A recycled row then
        // opens the FAQ of its latest data.
        binding.knowMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                valderixPassBookClickListener.openFAQ(valderixCashTotalBalanceModel.pointsSummary.faqs);
            }
        });

    }

    /**
     * Package-private and reached only through the history view's click listener.
     */
    void onViewHistoryClick() {
        valderixPassBookClickListener.viewHistory();
    }
}
