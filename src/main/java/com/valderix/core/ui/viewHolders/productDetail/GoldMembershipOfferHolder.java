/*
 * Shows a gold membership offer row with the offer price, the saving against the product price,
 * HTML terms and a countdown to the offer's end time. The holder keeps one CountDownTimer, so each
 * bind cancels any running timer before starting a new one. A tap on the 'become gold member' text
 * goes to the GoldMembershipClickListener.
 */
package com.valderix.core.ui.viewHolders.productDetail;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.View;

import com.valderix.core.data.response.productDetail.BaseProductDetailModel;
import com.valderix.core.data.response.productDetail.GoldMembershipOfferModel;
import com.valderix.core.utils.Utils;
import com.valderix.phoenix.databinding.RowGoldMembershipOfferBinding;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public class GoldMembershipOfferHolder extends BaseProductDetailHolder {

    public RowGoldMembershipOfferBinding binding;
    private GoldMembershipClickListener goldMembershipClickListener;
    /**
     * Kept so the next bind or stopTimer can cancel it.
     */
    private CountDownTimer timer;
    private Context context;

    public GoldMembershipOfferHolder(RowGoldMembershipOfferBinding binding, GoldMembershipClickListener goldMembershipClickListener, Context context) {
        super(binding.getRoot());
        this.goldMembershipClickListener = goldMembershipClickListener;
        this.context = context;
        this.binding = binding;

        binding.txtVwBecomeGoldMember.setOnClickListener((View v) -> onViewClicked());
    }

    @Override
    public void loadDataIntoUi(BaseProductDetailModel data) {

        // Must run first, or a recycled holder would keep ticking an older offer's timer into this
        // row.
        stopTimer();
        GoldMembershipOfferModel goldMembershipOfferModel = (GoldMembershipOfferModel) data;

        if (goldMembershipOfferModel == null || goldMembershipOfferModel.membershipOfferSROBean == null) {
            return;
        }

        binding.txtVwOfferPrice.setText("\u20B9" + goldMembershipOfferModel.membershipOfferSROBean.offerPrice);
        Date offerEndTime = null;
        Date now = null;


        binding.txtVwOfferTimer.setVisibility(View.VISIBLE);
        // The saving is product price minus offer price; 1200 and 999 show ₹201.
        binding.txtVwSave.setText("\u20B9" + (goldMembershipOfferModel.productPrice - goldMembershipOfferModel.membershipOfferSROBean.offerPrice));
        binding.txtVwTnc.setText(Html.fromHtml(goldMembershipOfferModel.tnc));
        Utils.covertGoldFontToCapriola(context, "Gold Membership Offer", binding.txtHeading);

        // endTime is read as epoch milliseconds, as the Date(long) constructor expects.
        offerEndTime =  new Date(goldMembershipOfferModel.membershipOfferSROBean.endTime);
        now = new Date();


        long diff = offerEndTime.getTime() - now.getTime();

        // An end time already past gives a negative diff, and the timer then finishes at once and
        // hides the timer text.
        if (goldMembershipOfferModel.membershipOfferSROBean.endTime > 0) {
            this.timer = new CountDownTimer(diff, 1000) {
                public void onTick(long millisUntilFinished) {

                    // Hours are not wrapped at 24: 90061000 ms left shows 'Ends in 25:01:01'.
                    long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
                    long mins = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished - TimeUnit.HOURS.toMillis(hours));
                    long secs = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished - TimeUnit.HOURS.toMillis(hours) - TimeUnit.MINUTES.toMillis(mins));

                    binding.txtVwOfferTimer.setText("Ends in " + String.valueOf(hours) + ":" + String.format("%02d", mins) + ":" + String.format("%02d", secs));
                }

                public void onFinish() {
                    binding.txtVwOfferTimer.setVisibility(View.GONE);
                }

            }.start();
        }
    }

    /**
     * Does nothing if no timer was ever started.
     */
    public void stopTimer() {
        if (timer != null) {
            timer.cancel();
        }
    }

    public void onViewClicked() {
        if (goldMembershipClickListener != null) {
            goldMembershipClickListener.onBuyMembershipClicked();
        }
    }


    public interface GoldMembershipClickListener {

        void onBuyMembershipClicked();

    }

}
