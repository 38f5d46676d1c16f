/*
 * Binds the wallet-balance row, with its optional ValderixCash checkbox, and reports choices to
 * the shared SelectPaymentModeClickListener. Each bind detaches the radio and checkbox listeners,
 * restores the checked and visible states from the WalletPaymentModeModel, and then attaches fresh
 * listeners, so restoring state never fires a callback. The order-summary flag decides whether
 * ValderixCash details show and what proceed sends. Otherwise a payable amount of zero turns
 * proceed into a final payment, and any other amount into an add-money request.
 */
package com.valderix.core.ui.viewHolders.payment;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

import com.valderix.core.data.response.payment.BaseSelectPaymentModeModel;
import com.valderix.core.data.response.payment.WalletPaymentModeModel;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.Utils;
import com.valderix.phoenix.databinding.FragmentWalletPaymentModeItemBinding;

import java.util.HashMap;
import java.util.Map;

public class WalletPaymentModeHolder extends BasePaymentModeHolder {

    FragmentWalletPaymentModeItemBinding binding;
    SelectPaymentModeItemHolder.SelectPaymentModeClickListener selectPaymentModeClickListener;
    WalletPaymentModeModel paymentModeModel;
    Context context;
    private boolean isOneTime = false;
    public WalletPaymentModeHolder(FragmentWalletPaymentModeItemBinding binding, Context context,SelectPaymentModeItemHolder.SelectPaymentModeClickListener selectPaymentModeClickListener) {
        super(binding.getRoot());
        this.binding=binding;
        this.context=context;
        this.selectPaymentModeClickListener=selectPaymentModeClickListener;
        // The ValderixCash sub-heading works as the "Know more" link.
        binding.valderixCashSubHeading.setOnClickListener(view -> onKnowMoreClick());
        // Row taps go to onLayoutRootClick, which reads paymentModeModel and so relies on a prior
        // loadDataIntoUi.
        binding.layoutRoot.setOnClickListener(view -> onLayoutRootClick());
    }

    @Override
    public void loadDataIntoUi(BaseSelectPaymentModeModel model) {
        // A model of any other type fails this cast; a null model leaves the row as the last bind
        // left it.
        paymentModeModel=  (WalletPaymentModeModel)model;
        if(paymentModeModel!=null) {
            // Both listeners are detached before the setChecked calls below, since a restored
            // checked state would otherwise report a selection or a ValderixCash toggle the user
            // never made.
            binding.paymentType.setOnCheckedChangeListener(null);
            binding.valderixCashCheckBox.setOnCheckedChangeListener(null);
            binding.paymentType.setText("Wallet Balance");
            binding.divider.setVisibility(View.GONE);
            // An empty availableBalance leaves the description with its earlier text.
            if(!TextUtils.isEmpty(paymentModeModel.availableBalance)) {
                binding.freeValderixCashDescription.setText("Available Balance " + Utils.getFormattedPrice(paymentModeModel.availableBalance));
            }
            // When the row is selected, the ValderixCash checkbox shows only if ValderixCash was
            // already chosen.
            if(paymentModeModel.isSelected){
                binding.paymentType.setChecked(true);
                binding.proceed.setVisibility(View.VISIBLE);
                binding.price.setVisibility(View.VISIBLE);

                if (paymentModeModel.isValderixCashSelected){
                    binding.valderixCashCheckBox.setChecked(true);
                    binding.valderixCashCheckBox.setVisibility(View.VISIBLE);
                }else{
                    binding.valderixCashCheckBox.setVisibility(View.GONE);
                }
            }else{
                binding.paymentType.setChecked(false);
                binding.proceed.setVisibility(View.GONE);
                binding.price.setVisibility(View.GONE);
            }
            // This runs after the selection block and sets the checkbox's final visibility: shown
            // on every order-summary bind and hidden otherwise, whatever the block above set.
            if (paymentModeModel.isFromOrderSummary){
                binding.valderixCashCheckBox.setVisibility(View.VISIBLE);
                binding.valderixCash.setVisibility(View.VISIBLE);
                // Shows the available ValderixCash, then the usable amount from usedValderixCash
                // followed by an underlined Know more link.
                binding.valderixCash.setText("Avilable Balance " + Utils.getFormattedPrice(paymentModeModel.availableValderixCash));
                binding.valderixCashSubHeading.setVisibility(View.VISIBLE);
                String text = "Usable Balance "+Utils.getFormattedPrice(paymentModeModel.usedValderixCash) + " ";
                binding.valderixCashSubHeading.setText(getSpanBuilder(text,"Know more"));
            }
            else{
                binding.valderixCashCheckBox.setVisibility(View.GONE);
                binding.valderixCash.setVisibility(View.GONE);
                binding.valderixCashSubHeading.setVisibility(View.GONE);
            }
            // payableAmount "0" means nothing is left to add, so the button reads Place Order and
            // the earn line hides. "120" shows Add plus the formatted price of "120" to Wallet,
            // and the ValderixCash to be earned. A null, empty or decimal string makes parseInt
            // throw NumberFormatException.
            if (Integer.parseInt(paymentModeModel.payableAmount)==0){
                binding.payAmount.setText("Place Order");
                binding.valderixCashFree.setVisibility(View.GONE);

            } else {
                binding.payAmount.setText("Add " + Utils.getFormattedPrice(paymentModeModel.payableAmount) +" to Wallet");
                binding.valderixCashFree.setVisibility(View.VISIBLE);
                binding.valderixCashFree.setText("Earn FREE " + Utils.getFormattedPrice(paymentModeModel.valderixCashEarned) + " ValderixCash");

            }

            // When ValderixCash is used, the price adds both sources: usedWalletBalance "300" plus
            // usedValderixCash "50" shows as the formatted price of "350". Both values must parse
            // as integers.
            if (paymentModeModel.isSelected && paymentModeModel.isValderixCashSelected){
                binding.valderixCashCheckBox.setChecked(true);
                binding.price.setText(Utils.getFormattedPrice(String.valueOf(Integer.parseInt(paymentModeModel.usedWalletBalance)+ Integer.parseInt(paymentModeModel.usedValderixCash))));
            }else {

                // Without ValderixCash the price is just usedWalletBalance, and the box is
                // unchecked while its listener is still detached.
                binding.price.setText(Utils.getFormattedPrice(paymentModeModel.usedWalletBalance));
                binding.valderixCashCheckBox.setChecked(false);
            }

            binding.paymentIconRecyclerView.setVisibility(View.GONE);

            // Picks the callback at click time from the last bound model. Order summary sends the
            // radio label, adding " + " and the checkbox text when the box is checked, and a null
            // mode code. Otherwise a zero payable amount calls makeFinalPayment, and any other
            // amount calls onProceedClick with totalSellingPrice.
            binding.proceed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (selectPaymentModeClickListener !=null) {
                        if(paymentModeModel.isFromOrderSummary) {
                            if(binding.valderixCashCheckBox.isChecked()){
                                selectPaymentModeClickListener.onProceedClickFromOrderSummary(binding.paymentType.getText().toString() + " + " + binding.valderixCashCheckBox.getText().toString(),null);
                            }else {
                                selectPaymentModeClickListener.onProceedClickFromOrderSummary(binding.paymentType.getText().toString(),null);
                            }
                        }

                        else if (Integer.parseInt(paymentModeModel.payableAmount)==0) {

                            selectPaymentModeClickListener.makeFinalPayment();

                        } else {
                            selectPaymentModeClickListener.onProceedClick(paymentModeModel.totalSellingPrice);
                        }
                    }
                }
            });

            // As in the other row holder, checking the radio acts like a row tap and unchecking
            // reports nothing.
            binding.paymentType.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if(b)
                        onLayoutRootClick();
                }
            });
            binding.valderixCashCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // ValderixCash can be toggled only while the wallet is selected. Otherwise the
                    // box forces itself back off, and the listener is not told of the attempt.
                    if (binding.paymentType.isChecked()) {
                        if (isChecked) {
                            Log.d("RequestX", "b = true");
                            // Both branches report the wallet as selected with type ONLINE; only
                            // the ValderixCash flag follows the box.
                            selectPaymentModeClickListener.onValderixCashSelected(getAdapterPosition(), true, true, "ONLINE");
                        } else {
                            Log.d("RequestX", "b = false");
                            selectPaymentModeClickListener.onValderixCashSelected(getAdapterPosition(), false, true, "ONLINE");
                        }
                    }
                    else{
                        // This setChecked fires the listener once more with isChecked false, which
                        // lands in this same branch and changes nothing, since the box is already
                        // off.
                        binding.valderixCashCheckBox.setChecked (false);
                    }
                }
            });
        }

    }

    /**
     * Appends text unchanged, then spannableText underlined across all its characters: for example
     * "Usable Balance ", the formatted price and a space, then an underlined "Know more".
     */
    private SpannableStringBuilder getSpanBuilder(String text, String spannableText) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(text);
        SpannableString spannableString = new SpannableString(spannableText);
        spannableString.setSpan(new UnderlineSpan(), 0, spannableText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(spannableString);
        return spannableStringBuilder;
    }

    /**
     * Always reports the wallet as selected, with type "ONLINE" and the current ValderixCash
     * choice.
     */
    public void onLayoutRootClick(){
        if(selectPaymentModeClickListener!=null)
            selectPaymentModeClickListener.onSelectPaymentClick(getAdapterPosition(),paymentModeModel.isValderixCashSelected,true, "ONLINE",paymentModeModel.isFromOrderSummary);
    }

    /**
     * Tells the listener about the tap, then logs the wallet event; with no listener, neither
     * happens.
     */
    public void onKnowMoreClick(){
        if (selectPaymentModeClickListener!=null) {
            selectPaymentModeClickListener.onKnowMoreClick();

        AnalyticsManager.sendLocalyticsEvent(context, getEventData(), "GK_Select_Payment_Mode_Know_More_Clicked_App");
        }
    }

    /**
     * The used and payable amounts are the model's raw strings. WalletBalance and ValderixCash come
     * from preferences, not from the model.
     */
    private Map getEventData() {
        Map eventMap = new HashMap();
        eventMap.put("PaidByWB", paymentModeModel.usedWalletBalance);
        eventMap.put("PaidByLC", paymentModeModel.usedValderixCash);
        eventMap.put("AmountPayable", paymentModeModel.payableAmount);
        // The mode label follows the ValderixCash choice from the last bind.
        if(paymentModeModel.isValderixCashSelected) {
            eventMap.put("PaymentMode", "Wallet Balance + ValderixCash");
        } else {
            eventMap.put("PaymentMode", "Wallet Balance");
        }
        eventMap.put("WalletBalance", String.valueOf(AppPreferences.getWalletBalance(context)));
        eventMap.put("ValderixCash", String.valueOf(AppPreferences.getValderixCash(context)));
        eventMap.put("GoldMember", AppPreferences.isGoldMember(context) ? "1" : "0");
        return eventMap;
    }

}
