/*
 * Drives a RecyclerView of mixed address-selection rows from one list of BaseSelectAddressModel.
 * Each model's getType code picks the holder built in onCreateViewHolder, and each holder fills
 * itself through BaseSelectAdressHolder.loadDataIntoUi. Rows are loaded with addItems. The
 * highlighted address is moved with disSelectAddress and selectAddressAtPosition, which flip
 * isSelected on the model and refresh only the touched row. The first bound row of type 612 also
 * clicks itself once.
 */
package com.valderix.core.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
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

public class SelectAddressFragmentAdapter extends RecyclerView.Adapter {


    public ArrayList<BaseSelectAddressModel> models = new ArrayList<>();
    private BuyGoldMembershipHolder.OnBuyGoldMembershipClickListener onBuyGoldMembershipClickListener;
    /**
     * This listener is read only when a holder is created, and so is isFromAccount. Both setters
     * must run before rows of type 612 are built, because holders made earlier keep the values
     * they got.
     */
    private SelectAddressAssuranceHolder.AddressInteractionListener addressInteractionListener;
    private AddNewAddressHolder.AddNewAddressListener addNewAddressListener;
    private boolean isFromAccount = false;
    /**
     * Set on the first bind of a type-612 row and never reset here, not even by clearAllData, so
     * the automatic click happens once per adapter.
     */
    private boolean isFirstTime = false;

    /**
     * A null or empty list changes nothing, even with isFromNormalFlow true. Otherwise true
     * replaces the rows and false appends. Example: 3 rows plus 2 with false gives 5 rows; with
     * true it gives 2.
     */
    public void addItems(ArrayList<BaseSelectAddressModel> models, boolean isFromNormalFlow) {
        if (models != null && !models.isEmpty()) {
            if(isFromNormalFlow) {
                this.models.clear();
            }

            this.models.addAll(models);
            notifyDataSetChanged();

        }
    }

    /**
     * Clears isSelected on the first selected address item only and refreshes that row. With none
     * selected, position stays -1 and nothing is refreshed.
     */
    public void disSelectAddress() {
        int position = -1;
        for (int i = 0; i < models.size(); i++) {
            BaseSelectAddressModel model = models.get(i);
            if (model instanceof AddressItemModel) {
                AddressItemModel addressItemModel = (AddressItemModel) model;
                if (addressItemModel.isSelected) {
                    position = i;
                    addressItemModel.isSelected = false;
                    break;
                }
            }
        }
        if (position >= 0) {
            notifyItemChanged(position);
        }
    }

    /**
     * Other rows keep their isSelected, so pairing this with disSelectAddress keeps a single
     * selection. Positions at or past the end, and rows that are not AddressItemModel, are
     * ignored.
     */
    public void selectAddressAtPosition(int position) {
        if (position < models.size() && models.get(position) instanceof AddressItemModel) {
            AddressItemModel addressItemModel = (AddressItemModel) models.get(position);
            addressItemModel.isSelected = true;
            notifyItemChanged(position);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Cases are the type codes returned by each model's getType; a code with no case gets no
        // holder.
        switch (viewType) {
            case 212:
                viewHolder = new BuyProductDetailHolder(RowBuyProductDetailBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), parent.getContext());
                break;
            case 279:
                viewHolder = new BuyGoldMembershipHolder(RowBuyGoldMembershipBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), onBuyGoldMembershipClickListener, parent.getContext());
                break;
            case 612:
                viewHolder = new SelectAddressAssuranceHolder(FragmentSelectAddressItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), addressInteractionListener, isFromAccount);
                break;
            case 411:
                viewHolder = new AddressItemHolder(RowProductAssuranceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
                break;
            case 421:
                viewHolder = new SelectAddressHeaderHolder(RowSelectAddressHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
                break;
            case 782:
                viewHolder = new AddNewAddressHolder(RowAddNewAddressBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), addNewAddressListener);
                break;
            default:
                return null;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every holder type built in onCreateViewHolder must extend BaseSelectAdressHolder for
        // this cast to hold.
        BaseSelectAdressHolder baseHolder = (BaseSelectAdressHolder) holder;

        baseHolder.loadDataIntoUi(models.get(position));

        // The divider is hidden only when the final row has type 612. Example: with 4 rows, row 3
        // of type 612 loses its divider; if row 3 is another type, no divider is hidden.
        if (position == (getItemCount() - 1) && getItemViewType(position) == 612) {
            ((SelectAddressAssuranceHolder) baseHolder).hideDivider();
        }

        if (getItemViewType(position) == 612 && !isFirstTime) {
            isFirstTime = true;
            ((SelectAddressAssuranceHolder) baseHolder).onLayoutRootClick();
        }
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

    public void setIsFromAccount(boolean isFromAccount) {
        this.isFromAccount = isFromAccount;
    }

    /**
     * Empties the list without a notify call, so the view keeps its old rows until a later
     * refresh, such as the one addItems sends.
     */
    public void clearAllData() {
        models.clear();
    }
}
