/*
 * Binds the wallet balance row. It sets a title and fills a nested vertical list with the model's
 * action items. Each item shows an image, a title, a description, an optional banner, an optional
 * subtitle and an arrow, and tapping it passes the item's deep link to the feed options listener.
 * The bind returns early when the model is null or has no items, and the nested list is left as it
 * was. Each successful bind creates a new layout manager and a new adapter.
 */
package com.valderix.core.ui.viewHolders.valderixCash;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.util.CollectionUtils;
import com.valderix.core.data.response.valderixCash.BaseValderixCashModel;
import com.valderix.core.data.response.valderixCash.ValderixCashUseWalletBalanceModel;
import com.valderix.core.object.HCTA;
import com.valderix.core.ui.viewHolders.storyFeed.StoryFeedGoodOptionsHolder;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.RowGoodOptionsItemBinding;
import com.valderix.phoenix.databinding.RowValderixCashUseWalletBalanceBinding;

import java.util.ArrayList;

public class ValderixCashUseWalletBalanceHolder extends BaseValderixCashHolder {

    RowValderixCashUseWalletBalanceBinding binding;

    /**
     * Replaced with a fresh instance on every successful bind.
     */
    private OptionsAdapter adapter;

    /**
     * May be null; the item click handler checks for null before calling it.
     */
    private StoryFeedGoodOptionsHolder.FeedOptionsListener feedOptionsListener;

    private Context context;

    public ValderixCashUseWalletBalanceHolder(RowValderixCashUseWalletBalanceBinding binding, Context context, StoryFeedGoodOptionsHolder.FeedOptionsListener feedOptionsListener) {
        super(binding.getRoot());
        this.binding = binding;
        this.context = context;
        this.feedOptionsListener = feedOptionsListener;
    }

    @Override
    public void loadDataIntoUi(BaseValderixCashModel baseValderixCashModel) {
        // A different model subtype makes this cast throw ClassCastException.
        ValderixCashUseWalletBalanceModel linkedHCTAs = (ValderixCashUseWalletBalanceModel) baseValderixCashModel;
        // CollectionUtils.isEmpty returns true for both a null list and an empty list.
        if (linkedHCTAs == null || CollectionUtils.isEmpty(linkedHCTAs.walletHCTAs)) {
            return;
        }
        binding.walletBalanceTitle.setText(linkedHCTAs.title);

        binding.recyclerVwKeywords.setLayoutManager(new LinearLayoutManager(context));
        adapter = new OptionsAdapter();
        // The list is wrapped in a new ArrayList because addItems requires that type. addItems
        // then copies the entries into the adapter's own list.
        adapter.addItems(new ArrayList<>(linkedHCTAs.walletHCTAs));
        binding.recyclerVwKeywords.setAdapter(adapter);
    }

    /**
     * An inner class, so each row can read the outer holder's context and feedOptionsListener.
     */
    public class OptionsAdapter extends RecyclerView.Adapter<OptionsAdapter.KeywordHolder> {

        private ArrayList<HCTA> hctas = new ArrayList<>();

        /**
         * Clears old entries and keeps at most the first four. For example, six items leave
         * indices 0 to 3, and three items are all kept.
         */
        public void addItems(ArrayList<HCTA> hctas) {
            this.hctas.clear();
            if (hctas.size() > 4) {
                this.hctas.addAll(hctas.subList(0, 4));
            } else {
                this.hctas.addAll(hctas);
            }
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public KeywordHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Passes attachToParent as false because RecyclerView attaches the inflated row
            // itself.
            return new KeywordHolder(RowGoodOptionsItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull KeywordHolder holder, int position) {
            HCTA hcta = this.hctas.get(position);
            if (position == 0) {
                RavenUtils.loadImageThroughGlide(ValderixCashUseWalletBalanceHolder.this.context, hcta.getI(), holder.itemBinding.imgVw);
            } else {
                RavenUtils.loadImageThroughGlide(ValderixCashUseWalletBalanceHolder.this.context, hcta.getI(), holder.itemBinding.imgVw);
            }
            holder.itemBinding.txtVwTittle.setText(hcta.getTtl());
            holder.itemBinding.txtVwSubTittle.setText(hcta.getDesc());
            // Puts the literal first, so a null type yields false and does not throw. Only the
            // types "PIC" and "PMS", in any case, show the banner.
            if ("PIC".equalsIgnoreCase(hcta.getT()) || "PMS".equalsIgnoreCase(hcta.getT())) {
                holder.itemBinding.imgVwNewBanner.setVisibility(View.VISIBLE);
            } else {
                holder.itemBinding.imgVwNewBanner.setVisibility(View.GONE);
            }
            // Hides the divider on the last row only. With four items, position 3 has no border
            // line.
            if (position == this.hctas.size() - 1) {
                holder.itemBinding.borderLine.setVisibility(View.GONE);
            } else {
                holder.itemBinding.borderLine.setVisibility(View.VISIBLE);
            }

            holder.itemBinding.arrow.setVisibility(View.VISIBLE);

            // Set on each bind so the lambda refers to the item now at this position, even when
            // the row is recycled.
            holder.itemBinding.getRoot().setOnClickListener(view -> {
                if (feedOptionsListener != null) {
                    feedOptionsListener.onFeedOptionClick(hcta.getdLink());
                }
            });

            // Gray is applied on every bind before the visibility check, so recycled rows do not
            // keep another color.
            holder.itemBinding.desc.setTextColor(context.getResources().getColor(R.color.gray));
            // A null or empty subtitle hides the view with GONE.
            if (!TextUtils.isEmpty(hcta.getsTtl())) {
                holder.itemBinding.desc.setVisibility(View.VISIBLE);
                holder.itemBinding.desc.setText(hcta.getsTtl());
            } else {
                holder.itemBinding.desc.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            return this.hctas.size();
        }

        /**
         * Keeps the inflated item binding so onBindViewHolder can reach the row's views.
         */
        class KeywordHolder extends RecyclerView.ViewHolder {
            RowGoodOptionsItemBinding itemBinding;

            public KeywordHolder(RowGoodOptionsItemBinding itemBinding) {
                super(itemBinding.getRoot());
                this.itemBinding = itemBinding;
            }
        }
    }
}
