/*
 * Lists a product's flavour options as checkable rows taken from
 * linkedProductPackageDetailsSROBeans, with each row's checked state mirroring the bean's
 * isSelect. Tapping a row or checking its button sends the row's position to
 * OnFlavourSelectListener, and the tap itself changes no stored state. Selection state changes
 * only through disSelectFlavourType and selectFlavourAtPosition, which edit isSelect and refresh
 * single rows.
 */
package com.valderix.core.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.apiResponse.GetProductDetailResponse;
import com.valderix.phoenix.databinding.RowSelectProductFlavourItemBinding;

import java.util.ArrayList;

public class SelectProductFlavourAdapter extends RecyclerView.Adapter<SelectProductFlavourAdapter.FlavourHolder> {

    /**
     * Held by reference and read by getItemCount, so it must be set before the adapter is laid
     * out.
     */
    ArrayList<GetProductDetailResponse.ProductDetailsBean.LinkedProductPackageDetailsSROBean> linkedProductPackageDetailsSROBeans;
    Context context;
    /**
     * Called directly by FlavourHolder.onClick, so it must be set before the first tap.
     */
    OnFlavourSelectListener onFlavourSelectListener;
    private Boolean isFirst = false;

    public SelectProductFlavourAdapter(Context context) {
        this.context = context;
    }

    public void setLinkedProductPackageDetailsSROBeans(ArrayList<GetProductDetailResponse.ProductDetailsBean.LinkedProductPackageDetailsSROBean> linkedProductPackageDetailsSROBeans) {
        this.linkedProductPackageDetailsSROBeans = linkedProductPackageDetailsSROBeans;
    }

    public void setOnFlavourSelectListener(OnFlavourSelectListener onFlavourSelectListener) {
        this.onFlavourSelectListener = onFlavourSelectListener;
    }


    @NonNull
    @Override
    public FlavourHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new FlavourHolder(RowSelectProductFlavourItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(FlavourHolder holder, int position) {
        holder.itemBinding.flavour.setText(linkedProductPackageDetailsSROBeans.get(position).flavourName);
        // The old listener is removed first, so that setChecked on a recycled row does not report
        // a selection for the row it showed before.
        holder.itemBinding.flavour.setOnCheckedChangeListener(null);
        if (linkedProductPackageDetailsSROBeans.get(position).isSelect) {
            holder.itemBinding.flavour.setChecked(true);
        } else {
            holder.itemBinding.flavour.setChecked(false);

        }
        // Only a change to checked calls onClick; unchecking sends nothing.
        holder.itemBinding.flavour.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    holder.onClick();
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return linkedProductPackageDetailsSROBeans.size();
    }

    /**
     * Clears isSelect on the first selected flavour only and refreshes that row; with none
     * selected, nothing is refreshed.
     */
    public void disSelectFlavourType() {
        int position = -1;
        for (int i = 0; i < linkedProductPackageDetailsSROBeans.size(); i++) {
            GetProductDetailResponse.ProductDetailsBean.LinkedProductPackageDetailsSROBean paymentModeModel = linkedProductPackageDetailsSROBeans.get(i);
            if (paymentModeModel.isSelect) {
                position = i;
                paymentModeModel.isSelect = false;
                break;
            }


        }
        if (position >= 0) {
            notifyItemChanged(position);
        }
    }

    /**
     * Other rows keep their isSelect, so pairing this with disSelectFlavourType keeps a single
     * checked row. Positions at or past the end are ignored.
     */
    public void selectFlavourAtPosition(int position) {
        if (position < linkedProductPackageDetailsSROBeans.size()) {
            GetProductDetailResponse.ProductDetailsBean.LinkedProductPackageDetailsSROBean paymentModeModel = linkedProductPackageDetailsSROBeans.get(position);
            paymentModeModel.isSelect = true;
            notifyItemChanged(position);
        }
    }

    /**
     * An inner class, so each holder reaches the adapter's onFlavourSelectListener. A click on the
     * row root and a checked button both go through onClick.
     */
    class FlavourHolder extends RecyclerView.ViewHolder {
        RowSelectProductFlavourItemBinding itemBinding;

        public FlavourHolder(RowSelectProductFlavourItemBinding itemBinding) {
            super(itemBinding.getRoot());
            this.itemBinding = itemBinding;
            itemBinding.root.setOnClickListener((view) -> {
                onClick();
            });
        }

        public void onClick() {
            // getBindingAdapterPosition gives RecyclerView.NO_POSITION when the row is no longer
            // bound, and that value is passed on unchanged.
            onFlavourSelectListener.onFlavourSelect(getBindingAdapterPosition());
        }
    }

    public interface OnFlavourSelectListener {
        void onFlavourSelect(int position);
    }
}
