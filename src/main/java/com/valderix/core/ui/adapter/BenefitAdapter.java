/*
 * Lists membership bonus tiers, one row per option, each showing an amount threshold with a
 * goldBonus and a bonus percentage. Rows read "more than" plus the option's title, except the last
 * row, which uses the previous option's title and hides its border. setOptionsBeans must be called
 * before the list is shown, because getItemCount reads the list without a null check.
 */
package com.valderix.core.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.apiResponse.GeMembershipSubsInfoResponse;
import com.valderix.phoenix.databinding.RowOrderMedicinesLearnMoreItemBinding;

import java.util.ArrayList;

public class BenefitAdapter extends RecyclerView.Adapter<BenefitAdapter.BenefitViewHolder> {
    /**
     * Kept by reference and null until setOptionsBeans is called.
     */
    ArrayList<GeMembershipSubsInfoResponse.InfoBean.OptionsBean> optionsBeans;
    Context context;


    public BenefitAdapter(Context context) {
        this.context = context;
    }

    public void setOptionsBeans(ArrayList<GeMembershipSubsInfoResponse.InfoBean.OptionsBean> optionsBeans) {
        this.optionsBeans = optionsBeans;
    }


    @Override
    public BenefitViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RowOrderMedicinesLearnMoreItemBinding binding = RowOrderMedicinesLearnMoreItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new BenefitViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(BenefitViewHolder holder, int position) {
        GeMembershipSubsInfoResponse.InfoBean.OptionsBean optionsBean = optionsBeans.get(position);
        // A null entry leaves the recycled row showing its previous content.
        if (optionsBean != null) {
            if (!TextUtils.isEmpty(optionsBean.title)) {
                holder.itemBinding.amount.setText("more than " + optionsBean.title);
            } else {
                holder.itemBinding.amount.setText("");
            }

            // With titles 5000, 2000 and 1000, the rows read "more than 5000", "more than 2000"
            // and "less than 2000", so the last option's own title is never shown. A single option
            // stays "more than" its title.
            if (position == getItemCount() - 1) {
                holder.itemBinding.border.setVisibility(View.GONE);
                // the last row shows the range below the previous option's threshold
                if (position > 0) {
                    holder.itemBinding.amount.setText("less than " + optionsBeans.get(position - 1).title);
                }
            } else {
                holder.itemBinding.border.setVisibility(View.VISIBLE);
            }
            // A goldBonus of 10 shows as "10%"; empty values clear the field so recycled rows drop
            // old text.
            if (!TextUtils.isEmpty(optionsBean.goldBonus)) {
                holder.itemBinding.goldPercentage.setText(optionsBean.goldBonus + "%");
            } else {
                holder.itemBinding.goldPercentage.setText("");
            }
            if (!TextUtils.isEmpty(optionsBean.bonus)) {
                holder.itemBinding.nonGoldPercentage.setText(optionsBean.bonus + "%");
            } else {
                holder.itemBinding.nonGoldPercentage.setText("");
            }
        }

    }

    @Override
    public int getItemCount() {
        return optionsBeans.size();
    }

    public class BenefitViewHolder extends RecyclerView.ViewHolder {
        RowOrderMedicinesLearnMoreItemBinding itemBinding;

        public BenefitViewHolder(RowOrderMedicinesLearnMoreItemBinding itemView) {
            super(itemView.getRoot());
            itemBinding = itemView;
        }
    }
}
