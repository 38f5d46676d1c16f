/*
 * Builds the add-money card of the wallet screen: a list of preset top-up amounts plus a
 * custom-amount row marked by price "0", a live bonus preview and a Proceed button. loadDataIntoUi
 * shapes the card by gold membership and international status and creates the inner
 * OptionsAdapter, whose row taps come back through onPriceClick. onPriceClick moves the selection
 * and runs calculate, which also runs on each keystroke in the custom field. calculate stores the
 * amount and bonus in fields that onProceedClick later passes to the listener and analytics.
 * Selection lives in each option bean's isSelected flag.
 */
package com.valderix.core.ui.viewHolders.valderixCash;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.util.CollectionUtils;
import com.valderix.core.apiResponse.GeMembershipSubsInfoResponse;
import com.valderix.core.data.response.valderixCash.BaseValderixCashModel;
import com.valderix.core.data.response.valderixCash.ValderixCaseAddMoneyModel;
import com.valderix.core.ui.adapter.ValderixCashAdapter;
import com.valderix.core.ui.viewHolders.productDetail.ProductOfferHolder;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.databinding.RowAddMoneyToWalletItemBinding;
import com.valderix.phoenix.databinding.RowValderixCashAddMoneyBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ValderixCashAddMoneyHolder extends BaseValderixCashHolder implements ValderixCashAdapter.OnSelectPriceClickListener {

    /**
     * Model last bound; calculate and onPriceClick read its option list, so they depend on
     * loadDataIntoUi having run first.
     */
    ValderixCaseAddMoneyModel valderixCaseAddMoneyModel;
    RowValderixCashAddMoneyBinding binding;
    Context context;
    /**
     * Bonus ValderixCash last computed by calculate, kept as a string for the Proceed analytics
     * event.
     */
    private String valderixCash;

    private ProductOfferHolder.BuyMembershipListener buyMembershipListener;
    private AddWalletBalanceListener addWalletBalanceListener;
    /**
     * Shared by all option rows: a preset-row tap sets it true, a custom-row tap sets it false,
     * and the custom field's focus listener reads it to decide whether to check that row.
     */
    private boolean isEditFieldChecked=false;
    /**
     * Top-up amount as the raw string last passed to calculate, from a preset price or typed text;
     * onProceedClick sends it unchanged.
     */
    private String amount;
    public ValderixCashAddMoneyHolder(RowValderixCashAddMoneyBinding binding, Context context, ProductOfferHolder.BuyMembershipListener buyMembershipListener, AddWalletBalanceListener addWalletBalanceListener) {
        super(binding.getRoot());

        this.binding=binding;
        this.context=context;

        this.buyMembershipListener = buyMembershipListener;
        this.addWalletBalanceListener = addWalletBalanceListener;

        binding.proceed.setOnClickListener(v -> onProceedClick());
    }

    @Override
    public void loadDataIntoUi(BaseValderixCashModel baseValderixCashModel) {
         // Stored even when null; calculate then sees null and skips the bonus work.
         valderixCaseAddMoneyModel = (ValderixCaseAddMoneyModel) baseValderixCashModel;
         if (valderixCaseAddMoneyModel != null) {

             if (!TextUtils.isEmpty(valderixCaseAddMoneyModel.optionTitle)) {
               binding.addMoneyTitle.setText(valderixCaseAddMoneyModel.optionTitle);
             }

             // Non-gold users with offer text get the upsell strip, and the title gets new layout
             // params with margins of 15dp left, 20dp top and 10dp bottom, converted to pixels,
             // replacing its previous params.
             if(!AppPreferences.isGoldMember(context))
             {
                 if (!TextUtils.isEmpty(valderixCaseAddMoneyModel.nonMemberOffer)) {
               binding.nonGoldMemberStrip.lcToBeEarnedString.setText(valderixCaseAddMoneyModel.nonMemberOffer);
               binding.nonGoldMemberStrip.nonGoldMemberStrip.setVisibility(View.VISIBLE);
                     ViewGroup.MarginLayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                     layoutParams1.setMargins((int)Utils.convertDpToPixel(15, context),(int)Utils.convertDpToPixel(20, context),0,(int)Utils.convertDpToPixel(10, context));
                     binding.addMoneyTitle.setLayoutParams(layoutParams1);
                     Utils.covertGoldFontToCapriola(context,"GET Valderix gold",binding.nonGoldMemberStrip.gold);
                 }

             }
             else {
                 binding.nonGoldMemberStrip.nonGoldMemberStrip.setVisibility(View.GONE);
             }

             // Runs after the gold check, so for international users it hides the strip again and
             // swaps the add-money card and title for the no-wallet image and text.
             if(AppPreferences.isInternationalUser(context)) {
                 binding.nonWalletImage.setVisibility(View.VISIBLE);
                 binding.nonWalletText.setVisibility(View.VISIBLE);
                 binding.nonGoldMemberStrip.nonGoldMemberStrip.setVisibility(View.GONE);
                 binding.addMoneyCard.setVisibility(View.GONE);
                 binding.addMoneyTitle.setVisibility(View.GONE);
             }
             else {
                 binding.nonWalletImage.setVisibility(View.GONE);
                 binding.nonWalletText.setVisibility(View.GONE);
                 binding.addMoneyTitle.setVisibility(View.VISIBLE);
             }

             if (!TextUtils.isEmpty(valderixCaseAddMoneyModel.offerExpiry)) {
               binding.offerExpiry.setText(valderixCaseAddMoneyModel.offerExpiry);
             }

             // A new adapter is built on each bind with a non-empty list; it holds the model's own
             // list, so the isSelected flags it changes are the ones calculate reads.
             if (!CollectionUtils.isEmpty(valderixCaseAddMoneyModel.optionsBeans)) {
                 adapter = new OptionsAdapter(valderixCaseAddMoneyModel.optionsBeans, context);
               binding.addMoneyRecyclerview.setItemAnimator(new DefaultItemAnimator());
               binding.addMoneyRecyclerview.setLayoutManager(new LinearLayoutManager(context));
               binding.addMoneyRecyclerview.setAdapter(adapter);
               adapter.setOnSelectPriceClickListener(this);
             }

             // Attached on each bind whatever the strip's visibility; a tap opens the membership
             // page and logs an event with the current wallet data.
             binding.nonGoldMemberStrip.gold.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {

                     buyMembershipListener.openGoldMembershipPage();

                     AnalyticsManager.sendLocalyticsEvent(context, getEventData(), "Valderix_Wallet_Screen_Get_Gold_App");
                 }
             });
         }

    }


    OptionsAdapter adapter;

    /**
     * Lists the top-up options; each row has a checkable amount view, an edit field shown only for
     * the custom row, a bonus percentage and a description.
     */
    public class OptionsAdapter extends RecyclerView.Adapter<OptionsAdapter.OptionHolder> {
        ValderixCashAdapter.OnSelectPriceClickListener onSelectPriceClickListener;
        ArrayList<GeMembershipSubsInfoResponse.InfoBean.OptionsBean> optionsBeans;
        /**
         * One-shot flag per adapter instance, so that while nothing is selected only the first
         * bound row selects itself.
         */
        Boolean isFirst = false;
        Context context;

        public void setOnSelectPriceClickListener(ValderixCashAdapter.OnSelectPriceClickListener onSelectPriceClickListener) {
            this.onSelectPriceClickListener = onSelectPriceClickListener;
        }
        public OptionsAdapter(ArrayList<GeMembershipSubsInfoResponse.InfoBean.OptionsBean> optionsBeans,Context context) {
            this.optionsBeans = optionsBeans;
            this.context=context;

        }

        @Override
        public OptionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RowAddMoneyToWalletItemBinding binding=RowAddMoneyToWalletItemBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
            return new OptionHolder(binding);
        }

        @Override
        public void onBindViewHolder(final OptionHolder holder, int position) {
            final GeMembershipSubsInfoResponse.InfoBean.OptionsBean optionsBean = optionsBeans.get(position);
            if (optionsBean != null) {

                // When no option is selected yet, the first row bound calls onClick, which selects
                // it through onPriceClick.
                if (checkForFirst()) {
                    holder.onClick();
                }
                // A price of "0" marks the custom-amount row: its label is blank and its field is
                // cleared and shown; other rows hide the field and show their formatted price.
                if (optionsBean.price.equals("0")) {
                    holder.itemBinding.amount.setText("");
                    holder.itemBinding.editAmount.getText().clear();
                    holder.itemBinding.editAmount.setVisibility(View.VISIBLE);
                } else {
                    holder.itemBinding.editAmount.setVisibility(View.GONE);
                    holder.itemBinding.amount.setText(Utils.getFormattedPrice(optionsBean.price));
                }

                // Logged on each bind of a selected custom row, including the rebind that
                // selecting it triggers.
                if (optionsBean.price.equals("0")&&optionsBean.isSelected)
                {
                    AnalyticsManager.sendLocalyticsEvent(context, getEventData(), "Valderix_Wallet_Screen_Custom_Field_Entered_App");
                }

                if (!TextUtils.isEmpty(optionsBean.bonusDesc)) {
                    holder.itemBinding.description.setText(optionsBean.bonusDesc);
                }

                // Non-gold users see the base bonus and a two-line description of bonusDesc and
                // subDesc, each blank when missing; gold users see the gold bonus and its
                // description.
                if(!AppPreferences.isGoldMember(context))
                {

                    if (!TextUtils.isEmpty(optionsBean.bonus)) {
                        holder.itemBinding.discount.setText(optionsBean.bonus + "% ValderixCash");
                    }

                    holder.itemBinding.description.setText((TextUtils.isEmpty(optionsBean.bonusDesc) ? "" : optionsBean.bonusDesc) + "\n" + (optionsBean.subDesc == null ? "" : String.valueOf(optionsBean.subDesc)));
                }

                else {

                    if (!TextUtils.isEmpty(optionsBean.goldBonusDesc)) {
                        holder.itemBinding.description.setText(optionsBean.goldBonusDesc);
                    }

                    if (!TextUtils.isEmpty(optionsBean.goldBonus)) {
                        holder.itemBinding.discount.setText(optionsBean.goldBonus + "% ValderixCash");
                    }
                }




                // Unselected rows lose the percentage text set above, so only the selected row
                // shows one.
                if (optionsBean.isSelected)
                    holder.itemBinding.amount.setChecked(true);
                else {
                    holder.itemBinding.amount.setChecked(false);
                    holder.itemBinding.discount.setText("");
                }

                if (!TextUtils.isEmpty(optionsBean.bestPrice)) {
                    holder.itemBinding.bestPrice.setVisibility(View.VISIBLE);
                    holder.itemBinding.bestPrice.setText(optionsBean.bestPrice);
                } else
                    holder.itemBinding.bestPrice.setVisibility(View.GONE);


                // Focusing the custom field checks its row only when the last tap was on a preset
                // row; any other focus change resets the shared flag.
                holder.itemBinding.editAmount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus && !holder.itemBinding.amount.isChecked() && isEditFieldChecked) {
                            holder.itemBinding.amount.setChecked(true);
                        } else {
                            isEditFieldChecked = false;
                        }
                    }
                });

                holder.itemBinding.editAmount.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!holder.itemBinding.amount.isChecked()) {
                            holder.itemBinding.amount.setChecked(true);
                        }
                        holder.itemBinding.editAmount.setFocusable(true);
                        holder.itemBinding.editAmount.requestFocus();
                    }
                });

                // Rows are recycled, so the watcher from the previous bind is removed before a new
                // one is added; otherwise old watchers would keep calling calculate with this
                // row's views.
                holder.itemBinding.editAmount.removeTextChangedListener(holder.amountWatcher);
                holder.amountWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        calculate(s.toString(),holder.itemBinding. discount, holder.itemBinding.description);
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                };
                holder.itemBinding.editAmount.addTextChangedListener(holder.amountWatcher);

                // Becoming checked, whether tapped or set in code, runs onClick and so a selection
                // and bonus update.
                holder.itemBinding.amount.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked)
                            holder.onClick();
                    }
                });


            }

        }

        /**
         * Returns false when any option is already selected; otherwise true only on the first call
         * for this adapter, so at most one automatic selection happens.
         */
        public Boolean checkForFirst() {
            for (int i = 0; i < optionsBeans.size(); i++) {
                if (optionsBeans.get(i).isSelected) {
                    return false;
                }
            }

            if (!isFirst) {
                isFirst = true;
                return true;
            } else {
                return false;
            }
        }


        @Override
        public int getItemCount() {
            return optionsBeans.size();
        }

        /**
         * Clears only the first selected option found and rebinds that row; if none is selected,
         * nothing is notified.
         */
        public void disSelectOption() {
            int index = -1;
            for (int i = 0; i < optionsBeans.size(); i++) {
                GeMembershipSubsInfoResponse.InfoBean.OptionsBean couponsBeansList = optionsBeans.get(i);
                if (couponsBeansList.isSelected) {
                    index = i;
                    couponsBeansList.isSelected = false;
                    break;
                }
            }
            if (index >= 0) {
                notifyItemChanged(index);
            }
        }

        /**
         * Positions at or past the list end are ignored; the chosen row is rebound so it shows as
         * checked.
         */
        public void selectOptionAtPosition(int i) {
            if (i < optionsBeans.size()) {
                optionsBeans.get(i).isSelected = true;
                notifyItemChanged(i);
            }
        }

        class OptionHolder extends RecyclerView.ViewHolder {
            RowAddMoneyToWalletItemBinding itemBinding;
            TextWatcher amountWatcher;
            public OptionHolder(RowAddMoneyToWalletItemBinding itemBinding) {
                super(itemBinding.getRoot());
                this.itemBinding=itemBinding;
                itemBinding.layoutRoot.setOnClickListener(v -> onClick());
            }

            /**
             * A preset-row tap empties this row's edit field, drops its focus and hides the
             * keyboard when the field is focusable, then sets the shared flag; a custom-row tap
             * clears it. Either way the position and this row's views go to the listener.
             */
            public void onClick() {
                if (!optionsBeans.get(getAdapterPosition()).price.equals("0")) {
                    if (itemBinding.editAmount.isFocusable()) {
                        itemBinding.editAmount.setText("");
                        itemBinding.editAmount.clearFocus();
                        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(itemBinding.editAmount.getWindowToken(), 0);
                    }
                    isEditFieldChecked = true;
                }
                else {
                    isEditFieldChecked = false;
                }
                onSelectPriceClickListener.onPriceClick(getAdapterPosition(), itemBinding.discount, itemBinding.description);
            }
        }
    }

    /**
     * Works out the bonus for a top-up amount, shows it in the given row views and the card's
     * free-cash line, and stores amount and bonus for Proceed. The loop treats prices as falling
     * with the index: the bonus comes from the option whose price is at or below the value while
     * the previous price is above it, and values matching none use option 0. With prices 5000,
     * 2000, 1000, 0, a value of 1500 uses option 2 and 6000 uses option 0.
     */
    public void calculate(String topupValue,CustomFontTextView discount,CustomFontTextView description) {

            // Input longer than seven characters is ignored entirely and amount keeps its old
            // value, so values stay below ten million.
            if(topupValue.length()>7)
                return;

            // Stored before the empty check, so clearing the field empties amount and Proceed then
            // shows the toast.
            amount=topupValue;

            if (TextUtils.isEmpty(topupValue))
                return;

        // Without a model or options nothing more happens; text that is not digits would make
        // Long.parseLong throw NumberFormatException.
        if (valderixCaseAddMoneyModel != null && !CollectionUtils.isEmpty(valderixCaseAddMoneyModel.optionsBeans)) {
            // Stops at index 1 because each step compares with the option before it; option 0 is
            // handled after the loop.
            for (int topUp = valderixCaseAddMoneyModel.optionsBeans.size() - 1; topUp > 0; topUp--) {
                GeMembershipSubsInfoResponse.InfoBean.OptionsBean topUpOptionBean = valderixCaseAddMoneyModel.optionsBeans.get(topUp);


                // top-up value is at least this option's price and below the previous option's price
                if (Long.parseLong(valderixCaseAddMoneyModel.optionsBeans.get(topUp - 1).price) > Long.parseLong(topupValue) && Long.parseLong(topupValue) >= Long.parseLong(topUpOptionBean.price)) {

                    // Non-gold users get the option's bonus, 0 when blank; gold users get
                    // goldBonus, which must hold a number.
                    int percentage;
                    if(!AppPreferences.isGoldMember(context))
                        percentage=TextUtils.isEmpty(topUpOptionBean.bonus) ? 0 : Integer.parseInt(topUpOptionBean.bonus);
                    else
                        percentage=Integer.parseInt(topUpOptionBean.goldBonus);

                    // Integer division truncates: 1499 at 5% gives 74, not 74.95. The gold figure
                    // is computed for every user for the non-member upsell line.
                    long walletAmount = (Long.parseLong(topupValue) * percentage)/100;
                    long goldMemberDiscount = (Long.parseLong(topupValue) * Long.parseLong(topUpOptionBean.goldBonus))/100;


                    if(!AppPreferences.isGoldMember(context))
                        description.setText("earn free "+ Utils.getFormattedPrice(String.valueOf(walletAmount)) +" ("+percentage+"%) ValderixCash"+"\nGold members get "+ Utils.getFormattedPrice(String.valueOf(goldMemberDiscount)) +" ("+topUpOptionBean.goldBonus+"%) ValderixCash");
                    else
                        description.setText("earn free "+Utils.getFormattedPrice(String.valueOf(walletAmount))+" ("+percentage+"%) ValderixCash");

                    // Writes to the card-level line, not the row, so it shows the bonus from
                    // whichever row last ran calculate.
                    binding.valderixCashFree.setText("Get FREE " + Utils.getFormattedPrice(String.valueOf(walletAmount)) + " ValderixCash");
                    valderixCash = String.valueOf(walletAmount);
                    discount.setText(percentage + "% ValderixCash");
                    return;
                }

            }




            // no option range matched, fall back to the first option
            GeMembershipSubsInfoResponse.InfoBean.OptionsBean topUpOptionBean = valderixCaseAddMoneyModel.optionsBeans.get(0);

            int percentage;
            if(!AppPreferences.isGoldMember(context))
                percentage=TextUtils.isEmpty(topUpOptionBean.bonus) ? 0 : Integer.parseInt(topUpOptionBean.bonus);
            else
                percentage=Integer.parseInt(topUpOptionBean.goldBonus);


            long walletAmount = 0;
            walletAmount = walletAmount + (Long.parseLong(topupValue) * percentage)/100;
            valderixCash = String.valueOf(walletAmount);

            long goldMemberDiscount = (Long.parseLong(topupValue) * Long.parseLong(topUpOptionBean.goldBonus))/100;


            binding.valderixCashFree.setText("Get FREE " + Utils.getFormattedPrice(String.valueOf(walletAmount)) + " ValderixCash");

            if(!AppPreferences.isGoldMember(context))
                description.setText("earn free "+Utils.getFormattedPrice(String.valueOf(walletAmount))+" ("+percentage+"%) ValderixCash"+"\nGold members get "+Utils.getFormattedPrice(String.valueOf(goldMemberDiscount))+" ("+topUpOptionBean.goldBonus+"%) ValderixCash");
            else
                description.setText("earn free "+Utils.getFormattedPrice(String.valueOf(walletAmount))+" ("+percentage+"%) ValderixCash");

            discount.setText(percentage + "% ValderixCash");
        }
    }

    /**
     * Proceed accepts any amount other than empty or "0"; the string goes to the listener as
     * stored, then an event logs it with the computed bonus.
     */
    void onProceedClick() {
        if(!TextUtils.isEmpty(amount) && !amount.equalsIgnoreCase("0")) {
            addWalletBalanceListener.onWalletBalanceAdded(amount);

            Map<String, String> eventData = getEventData();
            eventData.put("WalletBalancetobeAdded", amount);
            eventData.put("FreeValderixCash", valderixCash);

            AnalyticsManager.sendLocalyticsEvent(context, eventData, "Valderix_Wallet_Screen_Proceed_App");
        } else
            Utils.showToast(context, "Please enter some amount");
    }

    public interface AddWalletBalanceListener {
        void onWalletBalanceAdded(String amount);
    }

    /**
     * Reached from row taps and, through the first-row auto-select, from onBindViewHolder; the 200
     * ms post moves the notifyItemChanged calls out of that pass, since RecyclerView rejects them
     * during layout. It then moves the selection and recalculates with the option's price, so a
     * preset tap sets amount to that price and the custom row sets it to "0".
     */
    @Override
    public void onPriceClick(final int position, final CustomFontTextView discount, final CustomFontTextView description) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                adapter.disSelectOption();
                adapter.selectOptionAtPosition(position);
                calculate(valderixCaseAddMoneyModel.optionsBeans.get(position).price,discount,description);
            }
        }, 200);
    }


    /**
     * Builds a new map on each call, so callers can add their own keys; GoldMember is "1" or "0".
     */
    public Map getEventData() {
        Map<String, String> eventData = new HashMap<>();
        eventData.put("WalletBalance", String.valueOf(AppPreferences.getWalletBalance(context)));
        eventData.put("ValderixCash", String.valueOf(AppPreferences.getValderixCash(context)));
        eventData.put("GoldMember", AppPreferences.isGoldMember(context) ? "1" : "0");
        return eventData;
    }
}
