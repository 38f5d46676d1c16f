/*
 * Shows a buy-membership row: loadDataIntoUi fills a nested list of plan options, and the Buy Now
 * button reports whichever option is marked as selected. Selection lives on the option objects
 * themselves in their isSelected flag. The inner adapter sets that flag when a row is tapped,
 * clears it on the other options, and reads it back when Buy Now is pressed. The listener receives
 * both selection changes and buy clicks as package codes, and buy clicks are also logged with code
 * and price. Buy Now can only succeed after a bind with a non-empty option list, since the adapter
 * is created only there.
 */
package com.valderix.core.ui.viewHolders.goldMembership;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.apiResponse.GeMembershipSubsInfoResponse;
import com.valderix.core.data.response.goldMembership.BaseGoldMembershipModel;
import com.valderix.core.data.response.goldMembership.BuyMembershipModel;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.phoenix.databinding.RowBuyMembershipBinding;
import com.valderix.phoenix.databinding.RowBuyMembershipItemBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BuyMembershipHolder extends BaseGoldMembershipHolder {

    private Context context;
    public RowBuyMembershipBinding binding;
    private MembershipAdapter adapter;
    private BuyMembershipPackageListener buyNowClickListener;

    /**
     * Host callbacks: onBuyNowClick comes from the Buy Now button, and onMembershipPackageSelected
     * comes on each tap of a row in the option list.
     */
    public interface BuyMembershipPackageListener {
        void onBuyNowClick(String productPackageCode);
        void onMembershipPackageSelected(String productPackageCode);
    }

    public BuyMembershipHolder(RowBuyMembershipBinding binding, Context context, BuyMembershipPackageListener buyNowClickListener) {
        super(binding.getRoot());
        this.context = context;
        this.buyNowClickListener = buyNowClickListener;
        this.binding = binding;
        binding.btnButNow.setOnClickListener(v -> onViewClicked());
    }

    @Override
    public void loadDataIntoUi(BaseGoldMembershipModel baseGoldMembershipModel) {
        // The cast assumes only buy-membership models reach this holder; any other subtype throws
        // ClassCastException here.
        BuyMembershipModel buyMembershipModel = (BuyMembershipModel) baseGoldMembershipModel;
        // With a null model or no options, nothing is rebound, so any adapter from an earlier bind
        // stays attached and in the field.
        if (buyMembershipModel != null && buyMembershipModel.options != null && !buyMembershipModel.options.isEmpty()) {
            // Each successful bind replaces the adapter field, so onViewClicked always reads the
            // options from the latest bind.
            adapter = new MembershipAdapter();

            // Select the first option by default
            buyMembershipModel.options.get(0).isSelected = true;
            adapter.addData(buyMembershipModel.options);

            LinearLayoutManager manager = new LinearLayoutManager(context);
            binding.recyclerVwMembershipBenifits.setLayoutManager(manager);
            binding.recyclerVwMembershipBenifits.setItemAnimator(new DefaultItemAnimator());
            binding.recyclerVwMembershipBenifits.setAdapter(adapter);
        }
    }

    public void onViewClicked() {
        // Before any successful bind the adapter is null, which leads to the toast branch instead
        // of throwing.
        GeMembershipSubsInfoResponse.InfoBean.OptionsBean seletedPackage = adapter != null ? adapter.getSelectedOption() : null;

        if(seletedPackage != null && buyNowClickListener != null) {
            buyNowClickListener.onBuyNowClick(seletedPackage.productPackageCode);

            // Analytics is sent only on the success path, after the listener call, with the price
            // as the option's raw string.
            HashMap<String, String> data = new HashMap<>();
            data.put("Package_code", seletedPackage.productPackageCode);
            data.put("Plan_Price", seletedPackage.price);
            AnalyticsManager.sendLocalyticsEvent(context, data, "Gold_Buy_Now_Clicked");
        }
        else{
            // Reached both when no option is selected and when no listener was supplied.
            Toast.makeText(context, "Please select an option", Toast.LENGTH_SHORT).show();
        }
    }


    public class MembershipAdapter extends RecyclerView.Adapter<MembershipAdapter.Holder>{

        /**
         * After addData this refers to the model's own option list, so flag changes made here are
         * also seen on the model's options.
         */
        List<GeMembershipSubsInfoResponse.InfoBean.OptionsBean> stories = new ArrayList<>();

        void addData(ArrayList<GeMembershipSubsInfoResponse.InfoBean.OptionsBean> stories) {
            this.stories.clear();
            this.stories = stories;
            notifyDataSetChanged();
        }

        /**
         * Linear scan that returns the first option whose isSelected flag is set, or null if none
         * is set; after a bind, index 0 has been flagged.
         */
        public GeMembershipSubsInfoResponse.InfoBean.OptionsBean getSelectedOption(){
            for(GeMembershipSubsInfoResponse.InfoBean.OptionsBean optionsBean: stories){
                if(optionsBean.isSelected){
                    return optionsBean;
                }
            }

            return null;
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            RowBuyMembershipItemBinding v = RowBuyMembershipItemBinding.inflate(inflater, parent, false);
            return new Holder(v);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(Holder holder, int position) {
            GeMembershipSubsInfoResponse.InfoBean.OptionsBean option = stories.get(position);

            if(!TextUtils.isEmpty(option.title)) {
                holder.itemBinding.txtTitle.setText(Html.fromHtml(option.title));
            }

            if(!TextUtils.isEmpty(option.bonusDesc)) {
                holder.itemBinding.txtVwDescription.setText(Html.fromHtml(option.bonusDesc));
            }

            if(!TextUtils.isEmpty(option.subDesc)) {
                // Newlines become <br> because Html.fromHtml treats plain line breaks as spaces;
                // the field is rewritten in place, so later binds find no newline and the replace
                // does nothing.
                option.subDesc = option.subDesc.replace("\n", "<br>");
                holder.itemBinding.txtMoreInfo.setText(Html.fromHtml(option.subDesc));
            }

            // An MRP, when present, is shown struck through beside the price; for example mrp
            // "999" renders as a crossed-out ₹999. Otherwise the view is hidden.
            if(!TextUtils.isEmpty(option.mrp)) {
                holder.itemBinding.txtVwActualPrice.setText("₹" + option.mrp);
                holder.itemBinding.txtVwActualPrice.setVisibility(View.VISIBLE);
                holder.itemBinding.txtVwActualPrice.setPaintFlags(holder.itemBinding.txtVwActualPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
            else {
                holder.itemBinding.txtVwActualPrice.setVisibility(View.GONE);
            }

            holder.itemBinding.txtVwDiscountedPrice.setText("₹" + option.price);
            // The radio mirrors the flag, so notifyDataSetChanged redraws every radio from
            // isSelected.
            holder.itemBinding.radio.setChecked(option.isSelected);

            // A tap checks this radio, clears the other options, flags this one, tells the
            // listener, then redraws the list so the old radio turns off. For example, with three
            // options and index 0 selected, tapping index 2 leaves the flags false, false, true.
            holder.itemBinding.layoutRoot.setOnClickListener(view ->{
                holder.itemBinding.radio.setChecked(true);
                deselectAllOptionExceptForPosition(position);
                option.isSelected = true;
                buyNowClickListener.onMembershipPackageSelected(option.productPackageCode);
                notifyDataSetChanged();
            });
        }

        /**
         * Leaves index pos untouched, which is why the caller sets that option to true afterwards.
         */
        public void deselectAllOptionExceptForPosition(int pos){
            for(int i = 0; i < stories.size(); i++){
                if(i != pos) {
                    stories.get(i).isSelected = false;
                }
            }
        }

        @Override
        public int getItemCount() {
            return stories.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            public RowBuyMembershipItemBinding itemBinding;

            Holder(RowBuyMembershipItemBinding itemBinding) {
                super(itemBinding.getRoot());
                this.itemBinding = itemBinding;
            }
        }
    }
}
