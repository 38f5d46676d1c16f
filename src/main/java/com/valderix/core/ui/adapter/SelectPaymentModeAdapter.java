/*
 * Shows payment options in a RecyclerView built from a list of BaseSelectPaymentModeModel. Each
 * model's getType picks a heading, regular-mode or wallet holder, and each holder fills itself via
 * BasePaymentModeHolder.loadDataIntoUi. Both item holders share selectPaymentModeClickListener.
 * The selection is moved with disSelectPaymentType and selectPaymentAtPosition, which edit
 * isSelected on the models and refresh single rows. The first bound regular mode with
 * isRemoveWallet set is clicked automatically once.
 */
package com.valderix.core.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.data.response.payment.BaseSelectPaymentModeModel;
import com.valderix.core.data.response.payment.PaymentModeModel;
import com.valderix.core.data.response.payment.WalletPaymentModeModel;
import com.valderix.core.ui.viewHolders.payment.BasePaymentModeHolder;
import com.valderix.core.ui.viewHolders.payment.HeadingHolder;
import com.valderix.core.ui.viewHolders.payment.SelectPaymentModeItemHolder;
import com.valderix.core.ui.viewHolders.payment.WalletPaymentModeHolder;
import com.valderix.phoenix.databinding.FragmentSelectPaymentModeHeadingBinding;
import com.valderix.phoenix.databinding.FragmentSelectPaymentModeItemBinding;
import com.valderix.phoenix.databinding.FragmentWalletPaymentModeItemBinding;

import java.util.ArrayList;

public class SelectPaymentModeAdapter extends RecyclerView.Adapter {

    ArrayList<BaseSelectPaymentModeModel> paymentModeModels = new ArrayList<>();
    /**
     * Handed to holders only when they are created, so it must be set before the list is laid out;
     * holders already built keep the earlier value.
     */
    SelectPaymentModeItemHolder.SelectPaymentModeClickListener selectPaymentModeClickListener;
    /**
     * Becomes true only after an automatic click. Type-836 rows without isRemoveWallet leave it
     * false, so a later matching row can still trigger the click.
     */
    private Boolean isFirstTime = false;

    /**
     * Always replaces the whole list and redraws every row.
     */
    public void addItems(ArrayList<BaseSelectPaymentModeModel> paymentModeModels) {
        this.paymentModeModels.clear();
        this.paymentModeModels.addAll(paymentModeModels);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Cases are the type codes returned by getType; an unknown code yields no holder.
        switch (viewType) {
            case 565:
                viewHolder = new HeadingHolder(FragmentSelectPaymentModeHeadingBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
                break;
            case 836:
                viewHolder = new SelectPaymentModeItemHolder(FragmentSelectPaymentModeItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), parent.getContext(), selectPaymentModeClickListener);
                break;
            case 723:
                viewHolder = new WalletPaymentModeHolder(FragmentWalletPaymentModeItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), parent.getContext(), selectPaymentModeClickListener);
                break;
            default:
                return null;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast requires every holder built in onCreateViewHolder to extend
        // BasePaymentModeHolder.
        BasePaymentModeHolder baseHolder = (BasePaymentModeHolder) holder;
        baseHolder.loadDataIntoUi(paymentModeModels.get(position));

        if (getItemViewType(position) == 836 && !isFirstTime){
            // A row of type 836 is cast to PaymentModeModel, so its model must be one.
            PaymentModeModel model = (PaymentModeModel) paymentModeModels.get(position);

            // Example: rows heading, wallet, mode A (isRemoveWallet false), mode B (true). A binds
            // with no action, B is clicked and the flag closes, so no later bind clicks again.
            if(model.isRemoveWallet){
                isFirstTime = true;
                ((SelectPaymentModeItemHolder) baseHolder).onLayoutRootClick();
            }
        }


    }


    @Override
    public int getItemCount() {
        return paymentModeModels.size();
    }

    @Override
    public int getItemViewType(int position) {
        return paymentModeModels.get(position).getType();
    }

    public void setSelectPaymentModeClickListener(SelectPaymentModeItemHolder.SelectPaymentModeClickListener selectPaymentModeClickListener) {
        this.selectPaymentModeClickListener = selectPaymentModeClickListener;
    }

    /**
     * Returns the model held in the live list, so changes made to it appear after the next refresh
     * of that row.
     */
    public BaseSelectPaymentModeModel getItem(int position) {
        return paymentModeModels.get(position);
    }

    /**
     * Clears the first selected row, whether it is a regular mode or the wallet, and refreshes
     * only that row. For the wallet, isValderixCashSelected is cleared too.
     */
    public void disSelectPaymentType() {
        int position = -1;
        for (int i = 0; i < paymentModeModels.size(); i++) {
            BaseSelectPaymentModeModel model = paymentModeModels.get(i);
            if (model instanceof PaymentModeModel) {
                PaymentModeModel paymentModeModel = (PaymentModeModel) model;
                if (paymentModeModel.isSelected) {
                    position = i;
                    paymentModeModel.isSelected = false;
                    // Stopping here leaves any further selected rows untouched, so only one row is
                    // refreshed.
                    break;
                }
            } else if (model instanceof WalletPaymentModeModel) {
                WalletPaymentModeModel paymentModeModel = (WalletPaymentModeModel) model;
                if (paymentModeModel.isSelected) {
                    position = i;
                    paymentModeModel.isSelected = false;
                    paymentModeModel.isValderixCashSelected = false;
                    break;
                }
            }

        }
        // Position stays -1 when no row is selected, and then nothing is refreshed.
        if (position >= 0) {
            notifyItemChanged(position);
        }
    }

    /**
     * Other rows keep their selection, so callers pair this with disSelectPaymentType. Rows that
     * are not payment modes and positions past the end are ignored. The wallet's
     * isValderixCashSelected is left unchanged.
     */
    public void selectPaymentAtPosition(int position) {
        if (position < paymentModeModels.size()) {
            if (paymentModeModels.get(position) instanceof PaymentModeModel) {
                PaymentModeModel paymentModeModel = (PaymentModeModel) paymentModeModels.get(position);
                paymentModeModel.isSelected = true;
                notifyItemChanged(position);
            } else if (paymentModeModels.get(position) instanceof WalletPaymentModeModel) {
                WalletPaymentModeModel paymentModeModel = (WalletPaymentModeModel) paymentModeModels.get(position);
                paymentModeModel.isSelected = true;
                notifyItemChanged(position);
            }

        }

    }
}
