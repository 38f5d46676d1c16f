/*
 * Shows one offer from a product detail response in a bottom-anchored dialog: its name, its first
 * statement, its first media image and a vertical list of its terms. The inner adapter copies the
 * terms list and renders each entry as a bulleted row. The dismiss text view closes the dialog.
 * When no offer bean is given, the views stay as the layout defines them.
 */
package com.valderix.core.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.apiResponse.GetProductDetailResponse;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.DialogProductOfferDetailBinding;
import com.valderix.phoenix.databinding.RowOfferDetailItemBinding;

import java.util.ArrayList;
import java.util.List;

public class ProductOfferDetailDialog extends Dialog {

    DialogProductOfferDetailBinding binding;
    private Context context;
    private OffersAdapter offersAdapter;
    /**
     * May be null, in which case setUpView fills nothing.
     */
    private GetProductDetailResponse.ProductDetailsBean.OffersDetailsBean bean;

    public ProductOfferDetailDialog(Context context, GetProductDetailResponse.ProductDetailsBean.OffersDetailsBean bean) {
        super(context);
        this.context = context;
        this.bean = bean;
        // Inflated with no parent, then set as content after the no-title feature is requested,
        // which Android requires in that order.
        binding = DialogProductOfferDetailBinding.inflate(getLayoutInflater(), null, false);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(binding.getRoot());
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().getAttributes().windowAnimations = R.style.rav_SlideUpFadeOutDialogAnimation;
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setGravity(Gravity.BOTTOM);
        setCancelable(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpView();
        binding.txtVwDismiss.setOnClickListener(view -> onViewClicked());
    }

    private void setUpView() {
        if (bean != null) {
            binding.txtVwOfferName.setText(bean.name);
            // INVISIBLE rather than GONE, so the empty statement line still keeps its space in the
            // layout.
            if (bean.statement == null || bean.statement.isEmpty()) {
                binding.txtVwOfferNameStatement.setVisibility(View.INVISIBLE);
            } else {
                // Only the first statement is shown; any others are ignored.
                binding.txtVwOfferNameStatement.setText(bean.statement.get(0));
            }
            if (bean.media != null && !bean.media.isEmpty()) {
                // Loads only the first media item's path, with a loading drawable as placeholder;
                // with no media the layout's own image is left as it is.
                RavenUtils.loadImageThroughPicassoWithoutParameters(context, bean.media.get(0).mediaPath, binding.imgOffer, R.drawable.ic_loading_healthfeed);
            }
            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            offersAdapter = new OffersAdapter();
            // tnc must be non-null, because the adapter passes it to ArrayList.addAll, which
            // rejects null.
            offersAdapter.addData(bean.tnc);
            binding.recyclerVw.setLayoutManager(manager);
            binding.recyclerVw.setAdapter(offersAdapter);
        }
    }

    /**
     * Also callable from outside; it only closes the dialog.
     */
    public void onViewClicked() {
        dismiss();
    }

    public class OffersAdapter extends RecyclerView.Adapter<OffersAdapter.ViewHolder> {

        /**
         * The adapter's own copy of the terms, so later changes to the caller's list do not affect
         * the rows.
         */
        ArrayList<String> list = new ArrayList<>();

        /**
         * Replaces the contents rather than appending, so repeated calls never duplicate rows;
         * notifyDataSetChanged then rebinds every row.
         */
        public void addData(List<String> list) {
            this.list.clear();
            this.list.addAll(list);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            RowOfferDetailItemBinding itemBinding = RowOfferDetailItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ViewHolder(itemBinding);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            String item = list.get(position);
            // Prefixes each term with a bullet character and a space, so "Valid once" is shown as
            // a bulleted "Valid once".
            holder.itemBinding.txtVw.setText("\u2022 " + item);
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            /**
             * Holds the same root view as itemBinding.
             */
            View view;
            RowOfferDetailItemBinding itemBinding;

            ViewHolder(@NonNull RowOfferDetailItemBinding itemBinding) {
                super(itemBinding.getRoot());
                this.itemBinding = itemBinding;
                this.view = itemBinding.getRoot();
            }
        }
    }
}
