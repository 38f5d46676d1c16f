/*
 * Binds each merchant entry to a card showing its name, its logo, a bulleted list of partner
 * offers and a Valderix offer text that ends in a Learn more link. Row data comes from the list
 * given to setMerchantConfigs, and the holder reads the same list at tap time to find the pageUrl
 * passed to onProceedClick. Taps on the offer description or on the link both go to
 * onLearMoreClick.
 */
package com.valderix.core.ui.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.util.CollectionUtils;
import com.valderix.core.apiResponse.OrderMedicineInfoResponse;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.RowOrderMedicinesItemBinding;

import java.util.ArrayList;

/**
 * One card per merchant, showing partner offers and offers from Valderix. merchantClickListener
 * must be set before any tap.
 */
public class MerchantAdapter extends RecyclerView.Adapter<MerchantAdapter.MerchantViewHolder> {
    /**
     * Starts empty, so getItemCount is 0 before any data is set; setMerchantConfigs replaces it
     * wholesale.
     */
    ArrayList<OrderMedicineInfoResponse.MerchantConfig> merchantConfigs = new ArrayList<>();
    Context context;
    MerchantClickListener merchantClickListener;

    /**
     * The list is kept by reference; the rows are redrawn from it.
     */
    public void setMerchantConfigs(ArrayList<OrderMedicineInfoResponse.MerchantConfig> merchantConfigs) {
        this.merchantConfigs = merchantConfigs;
        notifyDataSetChanged();
    }

    public void setMerchantClickListener(MerchantClickListener merchantClickListener) {
        this.merchantClickListener = merchantClickListener;
    }

    public MerchantAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public MerchantViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MerchantViewHolder(RowOrderMedicinesItemBinding.inflate(LayoutInflater.from(parent.getContext()),
                        parent,
                        false));
    }

    @Override
    public void onBindViewHolder(@NonNull MerchantViewHolder holder, int position) {
        OrderMedicineInfoResponse.MerchantConfig itemData = merchantConfigs.get(position);

        if(itemData != null) {
            if (!TextUtils.isEmpty(itemData.name))
                holder.itemBinding.heading.setText(itemData.name);

            // The logo is loaded through RavenUtils.loadImageThroughGlide only when a URL is
            // present; an empty URL leaves the icon as it was.
            if (!TextUtils.isEmpty(itemData.logoUrl))
                RavenUtils.loadImageThroughGlide(context, itemData.logoUrl, holder.itemBinding.icon);

            if(!CollectionUtils.isEmpty(itemData.offersFromPartner)) {
                // The first partner offer's title becomes the card's sub-heading; the titles of
                // later offers are not shown.
                String partnerOfferTitle = itemData.offersFromPartner.get(0).title;
                if(!TextUtils.isEmpty(partnerOfferTitle))
                    holder.itemBinding.subHeading.setText(partnerOfferTitle);

                SpannableStringBuilder spannable = new SpannableStringBuilder();
                SpannableString bullet;
                // Each offer adds a black bullet and its desc followed by a newline, so offers "A"
                // and "B" give "• A\n• B\n", with a line break after the last one as well.
                for (OrderMedicineInfoResponse.Offer offer : itemData.offersFromPartner) {
                    bullet= new SpannableString("\u2022 ");
                    bullet.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context,
                                    R.color.black)),
                            0,
                            "\u2022 ".length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    spannable.append(bullet).append(offer.desc + "\n");
                }
                holder.itemBinding.desc.setText(spannable);
            } else {
                // Cleared here because rows are recycled; without this, a card with no partner
                // offers would show text from a previously bound merchant.
                holder.itemBinding.subHeading.setText("");
                holder.itemBinding.desc.setText("");
            }

            if(!CollectionUtils.isEmpty(itemData.offersFromValderix)) {
                if(!TextUtils.isEmpty(itemData.offersFromValderix.get(0).title))
                    holder.itemBinding.valderixOfferHeading.setText(itemData.offersFromValderix.get(0).title);

                if(!TextUtils.isEmpty(itemData.offersFromValderix.get(0).desc)) {
                    String learnMore = "Learn more";
                    // split takes a regex, but this phrase has no special characters, so it
                    // matches literally. Only str[0], the text before the first "Learn more", is
                    // kept. For example, "Earn 5% cash back. Learn more" gives "Earn 5% cash back.
                    // " plus a space, then the link. Text without the phrase is kept whole, and
                    // the link is appended after it.
                    String[] str = itemData.offersFromValderix.get(0).desc.split(learnMore);
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                    spannableStringBuilder.append(str[0] + " ");

                    SpannableString learnMoreLink= new SpannableString(learnMore);
                    // The clickable span and the colour span cover the same range, 0 to "Learn
                    // more".length().
                    learnMoreLink.setSpan(new MyClickableSpan(learnMore),
                            0,
                            learnMore.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    learnMoreLink.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.valderix_red)),
                            0,
                            learnMore.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder.append(learnMoreLink);
                    holder.itemBinding.valderixOfferDescription.setText(spannableStringBuilder);
                    holder.itemBinding.valderixOfferDescription.setClickable(true);
                }
            }
        }
    }

    /**
     * A span that forwards a tap on the link to merchantClickListener.onLearMoreClick.
     */
    private class MyClickableSpan extends ClickableSpan {
        String titleString;
        MyClickableSpan(String titleString) {
            this.titleString = titleString;
        }
        @Override
        public void onClick(View view) {

            merchantClickListener.onLearMoreClick();
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setUnderlineText(true);
            ds.setColor(context.getResources().getColor(R.color.valderix_red));
            super.updateDrawState(ds);
        }
    }

    @Override
    public int getItemCount() {
        return merchantConfigs.size();
    }

    public class MerchantViewHolder extends RecyclerView.ViewHolder {
        RowOrderMedicinesItemBinding itemBinding;

        public MerchantViewHolder(@NonNull RowOrderMedicinesItemBinding itemBinding) {
            super(itemBinding.getRoot());
            this.itemBinding = itemBinding;
            // Click listeners are set once per holder rather than on every bind; the handlers read
            // the current position only when tapped.
            itemBinding.valderixOfferDescription.setOnClickListener(v -> onLearMoreClick());
            itemBinding.proceed.setOnClickListener( v -> onClick());
        }

        public void onClick() {
            // Looks up the row by getAdapterPosition at tap time and passes that merchant's
            // pageUrl to the listener.
            merchantClickListener.onProceedClick(merchantConfigs.get(getAdapterPosition()).pageUrl);
        }

        public void onLearMoreClick() {merchantClickListener.onLearMoreClick();}
    }

    /**
     * onProceedClick receives the tapped merchant's pageUrl; onLearMoreClick takes no arguments.
     */
    public interface MerchantClickListener {
        void onProceedClick(String pageUrl);
        void onLearMoreClick();
    }
}
