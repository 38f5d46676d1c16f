/*
 * Binds one payment-mode row and reports the user's actions to a SelectPaymentModeClickListener.
 * The model's isFromOrderSummary flag picks one of two sets of texts, and within each set the
 * selected state decides whether the proceed button shows. Checking the radio or tapping the row
 * goes through onLayoutRootClick, which reports the row position and a payment type taken from the
 * mode name. The proceed button sends either the order-summary callback or the amount callback,
 * and the amount callback also logs an event.
 */
package com.valderix.core.ui.viewHolders.payment;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.util.CollectionUtils;
import com.valderix.core.data.response.payment.BaseSelectPaymentModeModel;
import com.valderix.core.data.response.payment.PaymentModeModel;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.FragmentSelectPaymentModeItemBinding;
import com.valderix.phoenix.databinding.PayemtModeItemIconBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SelectPaymentModeItemHolder extends BasePaymentModeHolder {

    FragmentSelectPaymentModeItemBinding binding;
    Context context;
    SelectPaymentModeClickListener selectPaymentModeClickListener;
    /**
     * Set on each bind and read by the click handlers when a click happens, so they act on the
     * most recently bound model.
     */
    PaymentModeModel paymentModeModel;

    public SelectPaymentModeItemHolder(FragmentSelectPaymentModeItemBinding binding, Context context, SelectPaymentModeClickListener selectPaymentModeClickListener) {
        super(binding.getRoot());
        this.binding=binding;
        this.context=context;
        this.selectPaymentModeClickListener=selectPaymentModeClickListener;

        // The row handler is attached once, while the radio and proceed handlers are replaced on
        // each bind; onLayoutRootClick reads paymentModeModel, so it relies on loadDataIntoUi
        // having run.
        binding.layoutRoot.setOnClickListener(view -> onLayoutRootClick());
    }

    @Override
    public void loadDataIntoUi(BaseSelectPaymentModeModel model) {
        // A model of any other type fails this cast; a null model, or one with no paymentMode,
        // skips the whole bind and leaves every view as the last bind left it.
        paymentModeModel= (PaymentModeModel) model;
        if(paymentModeModel!=null && paymentModeModel.paymentMode!=null) {
            // International users get the earn-ValderixCash line hidden, though its text is still
            // written below.
            if(AppPreferences.isInternationalUser(context)) {
                binding.valderixCashFree.setVisibility(View.GONE);
            }

            binding.paymentType.setText(paymentModeModel.paymentMode.name);
            // Cleared before the setChecked calls below, because with the old listener attached,
            // restoring checked=true would call onLayoutRootClick and report a choice the user
            // never made; a fresh listener is attached at the end.
            binding.paymentType.setOnCheckedChangeListener(null);
            if(paymentModeModel.isDividerVisible){
                binding.divider.setVisibility(View.VISIBLE);
            }else{
                binding.divider.setVisibility(View.GONE);
            }
            // The red 11sp message shows only on a selected row with a non-empty static message.
            if (!TextUtils.isEmpty(paymentModeModel.staticMessageString) && paymentModeModel.isSelected){
                binding.subHeading.setVisibility(View.VISIBLE);
                binding.subHeading.setTextSize(11);
                binding.subHeading.setTextColor(context.getResources().getColor(R.color.valderix_red));
                binding.subHeading.setText(paymentModeModel.staticMessageString);
            }else{
                binding.subHeading.setVisibility(View.GONE);
            }

            // With isRemoveWallet set, lcTobeEarned "25" shows as the formatted price of "25" plus
            // ValderixCash; without it, the line shows the formatted price of "0".
            if(paymentModeModel.isFromOrderSummary){
                if (paymentModeModel.isRemoveWallet){
                    binding.freeValderixCashDescription.setText(Utils.getFormattedPrice(paymentModeModel.lcTobeEarned)+" ValderixCash");
                }else {
                    binding.freeValderixCashDescription.setText(Utils.getFormattedPrice("0")+" ValderixCash");
                }
                 // A selected order-summary row also shows its amount in the price view; without
                 // isRemoveWallet the button just asks the user to choose this mode.
                 if(paymentModeModel.isSelected){
                     binding.paymentType.setChecked(true);
                     binding.proceed.setVisibility(View.VISIBLE);
                     if (paymentModeModel.isRemoveWallet){
                         binding.payAmount.setText("Pay " +Utils.getFormattedPrice(paymentModeModel.amount));
                         binding.valderixCashFree.setText("Earn FREE "+Utils.getFormattedPrice(paymentModeModel.lcTobeEarned)+" ValderixCash");
                     }else{
                         binding.payAmount.setText("Select this payment mode");
                         binding.valderixCashFree.setText("No ValderixCash to be earned");
                     }
                     binding.price.setVisibility(View.VISIBLE);
                     binding.price.setText(Utils.getFormattedPrice(paymentModeModel.amount));

                 }else{
                     binding.proceed.setVisibility(View.GONE);
                     binding.paymentType.setChecked(false);
                     binding.price.setVisibility(View.GONE);
                 }
             }
            else{
                // Outside order summary the description always shows the earned amount, and only
                // the radio and proceed button follow the selected state; the price view is not
                // changed on this path.
                binding.freeValderixCashDescription.setText("Free "+Utils.getFormattedPrice(paymentModeModel.lcTobeEarned)+" ValderixCash");
                if(paymentModeModel.isSelected){
                    binding.paymentType.setChecked(true);
                    binding.proceed.setVisibility(View.VISIBLE);
                    binding.payAmount.setText("Pay " +Utils.getFormattedPrice(paymentModeModel.amount));
                    binding.valderixCashFree.setText("Earn FREE "+Utils.getFormattedPrice(paymentModeModel.lcTobeEarned)+" ValderixCash");
                }else{
                    binding.proceed.setVisibility(View.GONE);
                    binding.paymentType.setChecked(false);
                }
            }

            // Icons show only for a non-empty URL list; each bind builds a new adapter, which gets
            // its own copy of the list, and a new horizontal layout manager.
            if(!CollectionUtils.isEmpty(paymentModeModel.paymentMode.imageUrlList)) {
                PaymentIconAdapter paymentIconAdapter = new PaymentIconAdapter();
                paymentIconAdapter.setData(new ArrayList<>(paymentModeModel.paymentMode.imageUrlList));
                LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                binding.paymentIconRecyclerView.setLayoutManager(layoutManager);
                binding.paymentIconRecyclerView.setAdapter(paymentIconAdapter);
                binding.paymentIconRecyclerView.setVisibility(View.VISIBLE);
            } else {
                binding.paymentIconRecyclerView.setVisibility(View.GONE);
            }

            // Checking the radio acts like a row tap; unchecking reports nothing.
            binding.paymentType.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if(b)
                        onLayoutRootClick();
                }
            });

            binding.proceed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (selectPaymentModeClickListener !=null) {
                        // The order-summary path passes the visible label and the mode code. The
                        // other path passes the amount, the code and the ValderixCash flag, and
                        // also logs an analytics event.
                        if(paymentModeModel.isFromOrderSummary){
                            selectPaymentModeClickListener.onProceedClickFromOrderSummary(binding.paymentType.getText().toString(), paymentModeModel.paymentMode.code);
                        }
                        else {
                            selectPaymentModeClickListener.onProceedClick(paymentModeModel.amount, paymentModeModel.paymentMode.code, paymentModeModel.isValderixCashApply);

                            // Logs the raw amount, mode name and earned ValderixCash strings, plus
                            // the gold-member flag added by getEventData.
                            AnalyticsManager.sendLocalyticsEvent(context, getEventData(paymentModeModel.amount, paymentModeModel.paymentMode.name, paymentModeModel.lcTobeEarned), "Add_Money_Modal_Proceed_App");
                        }
                    }
                }
            });
        }
    }

    /**
     * Maps the mode name, ignoring case: "cod" gives COD, "Cod Prime" gives CODPRIME, and any
     * other name, such as "Card", gives ONLINE. The ValderixCash and selected flags are always
     * false here.
     */
    public void onLayoutRootClick() {
        if(selectPaymentModeClickListener!=null) {
            if(paymentModeModel.paymentMode.name.equalsIgnoreCase("COD")) {
                selectPaymentModeClickListener.onSelectPaymentClick(getAdapterPosition(), false, false, "COD",
                        paymentModeModel.isFromOrderSummary);
            } else if (paymentModeModel.paymentMode.name.equalsIgnoreCase("COD Prime")) {
                selectPaymentModeClickListener.onSelectPaymentClick(getAdapterPosition(), false, false, "CODPRIME",
                        paymentModeModel.isFromOrderSummary);
            } else {
                selectPaymentModeClickListener.onSelectPaymentClick(getAdapterPosition(), false, false, "ONLINE",
                        paymentModeModel.isFromOrderSummary);
            }
        }
    }

    /**
     * GoldMember is "1" or "0" from preferences; the other three values are stored exactly as
     * passed.
     */
    public Map getEventData(String walletBalanceToBeAdded, String paymentMode, String freeValderixCash) {
        Map eventMap = new HashMap();
        eventMap.put("WalletBalancetobeAdded", walletBalanceToBeAdded);
        eventMap.put("PaymentMode", paymentMode);
        eventMap.put("GoldMember", AppPreferences.isGoldMember(context) ? "1" : "0");
        eventMap.put("FreeValderixCash",freeValderixCash);
        return eventMap;
    }


    /**
     * Shows the mode's icons in a row, loading each URL with the outer holder's context.
     */
    public class PaymentIconAdapter extends RecyclerView.Adapter<PaymentIconAdapter.IconHolder> {
        ArrayList<String> icons = new ArrayList<>();

        /**
         * Swaps the list without notifying the adapter, so it is called before the adapter is
         * attached.
         */
        public void setData(ArrayList<String> icons) {
            this.icons = icons;
        }

        @Override
        public IconHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new IconHolder(PayemtModeItemIconBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(IconHolder holder, int position) {
            RavenUtils.loadImageThroughGlide(context, icons.get(position), holder.iconBinding.image);
        }

        @Override
        public int getItemCount() {
            return icons.size();
        }

        class IconHolder extends RecyclerView.ViewHolder {

            PayemtModeItemIconBinding iconBinding;

            public IconHolder(PayemtModeItemIconBinding iconBinding) {
                super(iconBinding.getRoot());
                this.iconBinding = iconBinding;
            }
        }
    }

    /**
     * Both holders call onSelectPaymentClick and onProceedClickFromOrderSummary; only this holder
     * calls the three-argument onProceedClick, and only the wallet holder calls the rest.
     */
    public interface SelectPaymentModeClickListener {
        void onSelectPaymentClick(int adapterPosition, boolean isValderixCashSelected, boolean isSelected, String paymentType, boolean isFromOrderSummary);
        void onValderixCashSelected(int adapterPosition, boolean isValderixCashSelected, boolean isSelected,String paymentType);
        void onKnowMoreClick();
        void onProceedClick(String amount, String paymentMode, Boolean isValderixCash);
        /**
         * paymentMode is the mode code from this holder and null from the wallet holder.
         */
        void onProceedClickFromOrderSummary(String selectPaymentOption, String paymentMode);
        void onProceedClick(String updatedAmount);
        void makeFinalPayment();
    }
}
