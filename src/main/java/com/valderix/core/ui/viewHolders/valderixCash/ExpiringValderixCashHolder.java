/*
 * Shows how much ValderixCash expires soon, with the redeemable-percentage part coloured green,
 * and asks the listener to open the passbook when the row is tapped. It extends
 * RecyclerView.ViewHolder directly, and loadDataIntoUi expects an ExpiringValderixCashModel.
 */
package com.valderix.core.ui.viewHolders.valderixCash;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.data.response.valderixCash.BaseValderixCashModel;
import com.valderix.core.data.response.valderixCash.ExpiringValderixCashModel;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.RowValderixCashExpiryBinding;

public class ExpiringValderixCashHolder extends RecyclerView.ViewHolder {
    private ValderixPassBookClickListener valderixPassBookClickListener;
     public RowValderixCashExpiryBinding binding;
     Context mContext;

    public ExpiringValderixCashHolder(final RowValderixCashExpiryBinding binding, ValderixPassBookClickListener valderixPassBookClickListener) {
        super(binding.getRoot());
        this.valderixPassBookClickListener = valderixPassBookClickListener;
        mContext = itemView.getContext();
        this.binding=binding;
        binding.layoutRoot.setOnClickListener(view -> onViewClicked());
    }

    public void loadDataIntoUi(BaseValderixCashModel baseValderixCashModel) {
        // Any other model subclass throws ClassCastException here; a null model passes the cast
        // and leaves the row unchanged.
        ExpiringValderixCashModel expiringValderixCashModel= (ExpiringValderixCashModel)baseValderixCashModel;
        if(expiringValderixCashModel!=null)
        {
            // The fixed text before the '(' is '₹' (1 char), ' expiring in next ' (18) and ' days
            // ' (6), 25 in all, plus both number lengths. With 100 expiring in 7 days: 25+3+1=29,
            // the index of '(' in '₹100 expiring in next 7 days (50% redeemable)', so the green
            // span runs from '(' to the end.
            int issueInvoicePosition = 25 + String.valueOf(expiringValderixCashModel.ptsExpiring).length() + String.valueOf(expiringValderixCashModel.expiryDays).length();
            String finalText = "₹" + String.valueOf(expiringValderixCashModel.ptsExpiring) + " expiring in next " + String.valueOf(expiringValderixCashModel.expiryDays) + " days (" + String.valueOf(expiringValderixCashModel.redeemablePercentage) + "% redeemable)";
            Spannable WordtoSpan = new SpannableString(finalText);
            WordtoSpan.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.green_rbss)), issueInvoicePosition, finalText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.txtValidity.setText(WordtoSpan);
        }
    }

  /**
   * Does nothing when no listener was supplied.
   */
  public   void onViewClicked() {
        if (valderixPassBookClickListener != null) {
            valderixPassBookClickListener.openValderixPassBookActivity();
        }
    }
}
