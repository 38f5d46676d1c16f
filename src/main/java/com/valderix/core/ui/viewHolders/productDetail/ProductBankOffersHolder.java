/*
 * Renders a product-detail row listing bank offers, a cash-on-delivery marker and an optional
 * shipping-charge line, with the offers in a vertical inner list. loadDataIntoUi builds a fresh
 * OffersAdapter each time it receives a non-empty offer list. With more than three offers the
 * adapter shows only three rows and a show-more label appears; tapping the label calls
 * onViewClicked, which expands the list and hides the label. Tapping an offer row passes that
 * offer to the BankOfferClickListener given at construction, when one was given.
 */
package com.valderix.core.ui.viewHolders.productDetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.apiResponse.GetProductDetailResponse;
import com.valderix.core.data.response.productDetail.BaseProductDetailModel;
import com.valderix.core.data.response.productDetail.ProductBankOffersModel;
import com.valderix.phoenix.databinding.RowProductBankOfferItemBinding;
import com.valderix.phoenix.databinding.RowProductBankOffersBinding;

import java.util.ArrayList;
import java.util.List;

public class ProductBankOffersHolder extends BaseProductDetailHolder {
    public RowProductBankOffersBinding binding;
    /**
     * Replaced on every load that has offers and stays null until the first such load, which is
     * why onViewClicked checks it before expanding.
     */
    private OffersAdapter offersAdapter;
    private Context context;
    private BankOfferClickListener bankOfferClickListener;

    public ProductBankOffersHolder(RowProductBankOffersBinding binding, Context context, BankOfferClickListener bankOfferClickListener) {
        super(binding.getRoot());
        this.context = context;
        this.bankOfferClickListener = bankOfferClickListener;
        this.binding = binding;
        // The click handler is attached once here, so it always acts on whichever adapter the
        // latest load created.
        binding.txtVwShowMore.setOnClickListener(e -> onViewClicked());
    }

    @Override
    public void loadDataIntoUi(BaseProductDetailModel baseProductDetailModel) {
        // The cast assumes the caller pairs this holder with a ProductBankOffersModel; a null
        // model passes the cast and is caught by the check below.
        ProductBankOffersModel productBankOffersModel = (ProductBankOffersModel) baseProductDetailModel;
        // With a null model or no offers nothing is touched, so the views keep whatever they
        // showed from an earlier bind.
        if (productBankOffersModel != null && productBankOffersModel.offersDetails != null && !productBankOffersModel.offersDetails.isEmpty()) {
            offersAdapter = new OffersAdapter();
            offersAdapter.addData(productBankOffersModel.offersDetails);
            if (productBankOffersModel.codAvailable)
                binding.txtVwCod.setVisibility(View.VISIBLE);
            else
                binding.txtVwCod.setVisibility(View.GONE);

            // Zero or negative charges hide the line; a positive charge is printed after the rupee
            // sign using String.valueOf of its value.
            if (productBankOffersModel.shippingCharges > 0) {
                binding.txtVwShipping.setText("₹" + String.valueOf(productBankOffersModel.shippingCharges) + " shipping charges applicable");
                binding.txtVwShipping.setVisibility(View.VISIBLE);
            } else {
                binding.txtVwShipping.setVisibility(View.GONE);
            }
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            binding.recyclerVw.setLayoutManager(layoutManager);
            binding.recyclerVw.setAdapter(offersAdapter);

            // The threshold of 3 matches OffersAdapter's collapsed row count: with 5 offers the
            // label reads "+ 2 Offers" and three rows show until it is tapped.
            if (productBankOffersModel.offersDetails.size() > 3) {
                binding.txtVwShowMore.setVisibility(View.VISIBLE);
                binding.txtVwShowMore.setText("+ " + String.valueOf(productBankOffersModel.offersDetails.size() - 3) + " Offers");
            } else {
                binding.txtVwShowMore.setVisibility(View.GONE);
            }


        }
    }

    /**
     * Switches the current adapter to all offers and hides the label, since nothing more is left
     * to reveal; it does nothing before the first load.
     */
    public void onViewClicked() {

        if (offersAdapter != null) {
            offersAdapter.showAllData();
            binding.txtVwShowMore.setVisibility(View.GONE);
        }
    }


    public interface BankOfferClickListener {
        void onBankOfferClick(GetProductDetailResponse.ProductDetailsBean.OffersDetailsBean offersDetails);
    }

    /**
     * Non-static inner class so its rows can reach the holder's bankOfferClickListener.
     */
    public class OffersAdapter extends RecyclerView.Adapter<OffersAdapter.ViewHolder> {
        ArrayList<GetProductDetailResponse.ProductDetailsBean.OffersDetailsBean> elementsBean = new ArrayList<>();
        /**
         * While false, getItemCount reports a fixed 3, so it may only be false when the list holds
         * more than three items; addData keeps that rule.
         */
        private boolean showAllData = false;

        /**
         * Replaces the list with a copy of the given offers: four or more start collapsed, three
         * or fewer start fully shown.
         */
        public void addData(List<GetProductDetailResponse.ProductDetailsBean.OffersDetailsBean> elementsBeans) {
            elementsBean.clear();
            elementsBean.addAll(elementsBeans);
            if (elementsBean.size() > 3)
                showAllData = false;
            else
                showAllData = true;
            notifyDataSetChanged();
        }

        public void showAllData() {
            showAllData = true;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(RowProductBankOfferItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            GetProductDetailResponse.ProductDetailsBean.OffersDetailsBean currentBean = elementsBean.get(position);
            holder.itemBinding.txtVwOffer.setText(currentBean.name);
            // The lambda captures this row's offer, and the listener is replaced on every bind so
            // a recycled view never reports an old offer.
            holder.itemBinding.getRoot().setOnClickListener(e->{
                if(bankOfferClickListener!=null)
                bankOfferClickListener.onBankOfferClick(currentBean);
            });

        }

        @Override
        public int getItemCount() {
            // For 5 offers this returns 3 when collapsed and 5 after showAllData.
            if (showAllData)
                return elementsBean.size();
            else
                return 3;
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            RowProductBankOfferItemBinding itemBinding;

            ViewHolder(RowProductBankOfferItemBinding view) {
                super(view.getRoot());
                itemBinding = view;

            }
        }
    }
}
