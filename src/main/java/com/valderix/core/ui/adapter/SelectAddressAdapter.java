/*
 * Drives an address-selection screen made of headers, saved addresses, product details, an
 * add-address row and a membership offer, each picked by the model's getType() code. Items arrive
 * through addItems or addItem. disSelectAddress and selectAddressAtPosition change selection in
 * place on AddressItemModel's isSelected flag, each notifying only the affected row. Three
 * listeners are handed to holders at creation, so they must be set before the list is first shown.
 */
package com.valderix.core.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.data.response.selectAddress.AddressItemModel;
import com.valderix.core.data.response.selectAddress.BaseSelectAddressModel;
import com.valderix.core.ui.viewHolders.SelectAddress.AddNewAddressHolder;
import com.valderix.core.ui.viewHolders.SelectAddress.AddressItemHolder;
import com.valderix.core.ui.viewHolders.SelectAddress.BaseSelectAdressHolder;
import com.valderix.core.ui.viewHolders.SelectAddress.BuyGoldMembershipHolder;
import com.valderix.core.ui.viewHolders.SelectAddress.BuyProductDetailHolder;
import com.valderix.core.ui.viewHolders.SelectAddress.SelectAddressAssuranceHolder;
import com.valderix.core.ui.viewHolders.SelectAddress.SelectAddressHeaderHolder;
import com.valderix.phoenix.databinding.FragmentSelectAddressItemBinding;
import com.valderix.phoenix.databinding.RowAddNewAddressBinding;
import com.valderix.phoenix.databinding.RowBuyGoldMembershipBinding;
import com.valderix.phoenix.databinding.RowBuyProductDetailBinding;
import com.valderix.phoenix.databinding.RowProductAssuranceBinding;
import com.valderix.phoenix.databinding.RowSelectAddressHeaderBinding;

import java.util.ArrayList;

public class SelectAddressAdapter extends RecyclerView.Adapter {
    /**
     * Public and mutable; changes made directly to it skip the notify calls the adding methods
     * make.
     */
    public ArrayList<BaseSelectAddressModel> models = new ArrayList<>();
    private SelectAddressAssuranceHolder.AddressInteractionListener addressInteractionListener;
    private AddNewAddressHolder.AddNewAddressListener addNewAddressListener;
    private BuyGoldMembershipHolder.OnBuyGoldMembershipClickListener onBuyGoldMembershipClickListener;

    /**
     * The interaction, add-address and membership listeners are read here, so setting them after
     * holders exist leaves those holders with the earlier values.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is the model's getType(); only these six codes produce a holder.
        switch (viewType) {
            case 421:
                return new SelectAddressHeaderHolder(RowSelectAddressHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            case 411:
                return new AddressItemHolder(RowProductAssuranceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            case 612:
                return new SelectAddressAssuranceHolder(FragmentSelectAddressItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), addressInteractionListener, false);
            case 782:
                return new AddNewAddressHolder(RowAddNewAddressBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), addNewAddressListener);
            case 212:
                return new BuyProductDetailHolder(RowBuyProductDetailBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), parent.getContext());
            case 279:
                return new BuyGoldMembershipHolder(RowBuyGoldMembershipBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), onBuyGoldMembershipClickListener, parent.getContext());
        }
        return null;
    }

    public void addItems(ArrayList<BaseSelectAddressModel> models, boolean clearExisting) {
        // A null or empty list is ignored, so clearExisting has no effect then and the old items
        // stay. Otherwise the new items are appended after the optional clear.
        if (models != null && !models.isEmpty()) {
            if (clearExisting) {
                this.models.clear();
            }
            this.models.addAll(models);
            notifyDataSetChanged();
        }
    }

    public void addItem(BaseSelectAddressModel model){
        // A null model is skipped; otherwise it is appended and the whole list redrawn.
        if(model != null) {
            models.add(model);
            notifyDataSetChanged();
        }
    }

    /**
     * Clears only the first AddressItemModel found selected, stops there and refreshes just that
     * row; if none is selected nothing is notified. For example, with addresses at 1 and 3 both
     * selected, only 1 is cleared.
     */
    public void disSelectAddress() {
        int pos = -1;
        for (int i = 0; i < models.size(); i++) {
            BaseSelectAddressModel model = models.get(i);
            if (model instanceof AddressItemModel) {
                if (((AddressItemModel) model).isSelected) {
                    ((AddressItemModel) model).isSelected = false;
                    pos = i;
                    break;
                }
            }
        }
        if (pos >= 0) {
            notifyItemChanged(pos);
        }
    }

    public void selectAddressAtPosition(int pos) {
        // Sets the flag without clearing any other selection, so calling disSelectAddress first is
        // what drops an earlier one. A position at or past the end, or a row that is not an
        // AddressItemModel, leaves everything unchanged.
        if (pos < models.size() && models.get(pos) instanceof AddressItemModel) {
            ((AddressItemModel) models.get(pos)).isSelected = true;
            notifyItemChanged(pos);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder is bound through BaseSelectAdressHolder.loadDataIntoUi with the model,
        // whatever its type code.
        BaseSelectAddressModel model = models.get(position);
        ((BaseSelectAdressHolder) holder).loadDataIntoUi(model);
    }

    @Override
    public int getItemViewType(int position) {
        return models.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    public void setAddressInteractionListener(SelectAddressAssuranceHolder.AddressInteractionListener addressInteractionListener) {
        this.addressInteractionListener = addressInteractionListener;
    }

    public void setAddNewAddressListener(AddNewAddressHolder.AddNewAddressListener addNewAddressListener) {
        this.addNewAddressListener = addNewAddressListener;
    }

    public void setOnBuyGoldMembershipClickListener(BuyGoldMembershipHolder.OnBuyGoldMembershipClickListener onBuyGoldMembershipClickListener) {
        this.onBuyGoldMembershipClickListener = onBuyGoldMembershipClickListener;
    }
}
