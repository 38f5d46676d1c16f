/*
 * Binds the product summary row: name, description, brand, rating, prices with a struck-through
 * MRP, discount, an optional label, a gold-offer countdown, a bullet-joined attribute line and
 * expiry text. The CountDownTimer is kept in a field so that each later bind, or any call to
 * stopTimer, can cancel it. Because a holder is reused for other models, most views get their
 * visibility set on every branch. The constructor wires the expiry link to onViewClicked, which
 * swaps the link for the expiry text.
 */
package com.valderix.core.ui.viewHolders.productDetail;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.gms.common.util.CollectionUtils;
import com.valderix.core.data.response.productDetail.BaseProductDetailModel;
import com.valderix.core.data.response.productDetail.ProductInfoModel;
import com.valderix.core.utils.CustomTypefaceSpan;
import com.valderix.core.utils.Utils;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.RowProductInfoBinding;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public class ProductInfoHolder extends BaseProductDetailHolder {
    private OnTNCClickListener onTNCClickListener;
    private Context context;
    /**
     * Holds the running countdown across binds so it can be cancelled.
     */
    private CountDownTimer timer;
    public RowProductInfoBinding binding;

    public ProductInfoHolder(RowProductInfoBinding binding, Context context, OnTNCClickListener onTNCClickListener) {
        super(binding.getRoot());
        this.context = context;
        this.onTNCClickListener = onTNCClickListener;
        this.binding = binding;
        // Wired once here, since the link and its action do not change between binds.
        binding.txtShowProductExpiry.setOnClickListener(v -> onViewClicked());
    }

    @Override
    public void loadDataIntoUi(BaseProductDetailModel model) {
        // When the model or its bean is null, all field binding is skipped and only the padding
        // check at the end runs.
        ProductInfoModel infoModel = (ProductInfoModel) model;

        if (infoModel != null && infoModel.bean != null) {

            binding.txtVwProductName.setText(infoModel.bean.name);
            binding.txtVwProductDescription.setText(infoModel.bean.productDesc);
            binding.brandName.setText(infoModel.bean.ownerCode);
            binding.txtVwProductRating.setText(String.valueOf(infoModel.bean.rating));
            binding.txtVwDiscountedPrice.setText("₹" + infoModel.bean.sp);

            binding.txtVwActualPrice.setText("₹" + infoModel.bean.mrp);
            // OR-ing keeps the existing paint flags and adds strikethrough; setting it again on a
            // reused view changes nothing more.
            binding.txtVwActualPrice.setPaintFlags(binding.txtVwActualPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            binding.txtVwDiscount.setText(infoModel.bean.discount + " off");

            if (!TextUtils.isEmpty(infoModel.bean.label)) {
                binding.label.setText(infoModel.bean.label);
                binding.label.setVisibility(View.VISIBLE);
            } else {
                binding.label.setVisibility(View.GONE);
            }

            // The lambda reads infoModel.bean only when tapped, so it sends the terms of the model
            // bound last; with a null listener the tap does nothing.
            binding.txtVwGoldExclusive.setOnClickListener(v -> {
                if (onTNCClickListener != null) {
                    onTNCClickListener.onTNCClicked(infoModel.bean.goldOfferTnC);
                }
            });

            // Without this cancel, a timer from an earlier bind would keep writing into this
            // reused view.
            stopTimer();

            if (infoModel.bean.goldOfferEndTime > 0) {
                binding.txtVwGoldTimer.setVisibility(View.GONE);

                SpannableString ss = new SpannableString("Exclusively for gold members (T&C)");
                // The last five characters, "(T&C)", are coloured blue and shrunk to 75% size.
                ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.blue)), ss.length() - 5, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(new RelativeSizeSpan(0.75f), ss.length() - 5, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


                AssetManager am = context.getResources().getAssets();
                // The font is loaded from the app's assets on every bind that has an offer end
                // time.
                Typeface typeFace = Typeface.createFromAsset(am, "capriola_regular.ttf");
                // Offsets 16 to 20 cover the word "gold" in the fixed string above, so editing
                // that text moves what gets styled.
                ss.setSpan(new CustomTypefaceSpan("", typeFace), 16, 20, Spannable.SPAN_EXCLUSIVE_INCLUSIVE); // set only GOLD bold
                ss.setSpan(new StyleSpan(Typeface.BOLD), 16, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // set only GOLD bold

                binding.txtVwGoldExclusive.setText(ss);
                binding.txtVwGoldExclusive.setVisibility(View.GONE);

                Date futureDate = new Date(infoModel.bean.goldOfferEndTime);
                Date currentDate = new Date();
                // diff is the number of milliseconds until the offer ends; an end time already
                // past gives a zero or negative duration.
                long diff = futureDate.getTime() - currentDate.getTime();
                // Each bind cancels the earlier timer above before starting this one, so stopTimer
                // always reaches the running timer.
                timer = new CountDownTimer(diff, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                        // Worked example: 3,725,000 ms gives 1 hour; the remaining 125,000 ms give
                        // 2 minutes; the remaining 5,000 ms give 5 seconds, shown as "Ends in
                        // 1:02:05". Hours are neither padded nor wrapped at 24, so 30 hours shows
                        // as "30:00:00".
                        long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
                        long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished - TimeUnit.HOURS.toMillis(hours));
                        long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished - TimeUnit.HOURS.toMillis(hours) - TimeUnit.MINUTES.toMillis(minutes));


                        binding.txtVwGoldTimer.setText("Ends in " + hours + ":" +
                                String.format("%02d", minutes) + ":" + String.format("%02d", seconds));
                    }

                    @Override
                    public void onFinish() {
                        binding.txtVwGoldTimer.setVisibility(View.GONE);
                    }
                };
                timer.start();
            } else {
                // With no end time set, both gold views are hidden.
                binding.txtVwGoldTimer.setVisibility(View.GONE);
                binding.txtVwGoldExclusive.setVisibility(View.GONE);
            }

            if (!CollectionUtils.isEmpty(infoModel.bean.attributes)) {

                // Each attribute is followed by three spaces, and a coloured bullet with two
                // spaces goes between items only. For example, ["Vegan", "Organic"] becomes "Vegan
                // •  Organic   ".
                SpannableStringBuilder ssb = new SpannableStringBuilder();

                for (int i = 0; i < infoModel.bean.attributes.size(); i++) {
                    String details = infoModel.bean.attributes.get(i);
                    ssb.append(details + "   ");
                    if (i != infoModel.bean.attributes.size() - 1) {
                        SpannableString spannableString = new SpannableString("•  ");
                        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.clr_chat_text_content)), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ssb.append(spannableString);
                    }
                }

                binding.goodFactorText.setVisibility(View.VISIBLE);
                binding.goodFactorText.setText(ssb, TextView.BufferType.SPANNABLE);
            } else {
                binding.goodFactorText.setVisibility(View.GONE);
            }

            // The card is hidden on every bind, whatever the attribute list holds.
            binding.goodFactorCard.setVisibility(View.GONE);

            if (infoModel.bean.peInfo == null || infoModel.bean.peInfo.isEmpty()) {
                binding.txtShowProductExpiry.setVisibility(View.GONE);
                binding.txtProductExpiry.setVisibility(View.GONE);
            } else {
                SpannableString spannableString = new SpannableString("Show product expiry date");
                UnderlineSpan underlineSpan = new UnderlineSpan();
                // A flags value of 0 is passed, and the underline spans the whole string.
                spannableString.setSpan(underlineSpan, 0, spannableString.length(), 0);
                binding.txtShowProductExpiry.setText(spannableString);

                // With two or more entries, each line names its entry as "Expiry (name): date".
                // Entries with an empty expiry are skipped, and every line ends in a newline, so
                // the text has a trailing newline.
                if (infoModel.bean.peInfo.size() > 1) {
                    StringBuilder peInfoText = new StringBuilder();

                    for (int i = 0; i < infoModel.bean.peInfo.size(); i++) {
                        if (!TextUtils.isEmpty(infoModel.bean.peInfo.get(i).expiry)) {
                            peInfoText.append("Expiry (");
                            peInfoText.append(infoModel.bean.peInfo.get(i).name);
                            peInfoText.append("): ");
                            peInfoText.append(infoModel.bean.peInfo.get(i).expiry);
                            peInfoText.append("\n");
                        }
                    }
                    binding.txtProductExpiry.setText(peInfoText);
                    binding.txtShowProductExpiry.setVisibility(View.GONE);
                    binding.txtProductExpiry.setVisibility(View.GONE);
                } else {
                    // With a single entry the line is "Expiry Date: date", and the expiry text is
                    // shown directly.
                    StringBuilder peInfoText = new StringBuilder();

                    for (int i = 0; i < infoModel.bean.peInfo.size(); i++) {
                        if (!TextUtils.isEmpty(infoModel.bean.peInfo.get(i).expiry)) {
                            peInfoText.append("Expiry Date: ");
                            peInfoText.append(infoModel.bean.peInfo.get(i).expiry);
                            peInfoText.append("\n");
                        }
                    }
                    binding.txtProductExpiry.setText(peInfoText);
                    binding.txtShowProductExpiry.setVisibility(View.GONE);
                    binding.txtProductExpiry.setVisibility(View.VISIBLE);
                }
            }
        }

        // This check also runs for null models, so it reads whatever visibility the previous bind
        // left. It sets a 10dp top padding converted to pixels and never resets the padding when
        // the expiry text is visible.
        if (binding.txtProductExpiry.getVisibility() == View.GONE) {
            binding.goodFactorText.setPadding(0, Utils.dipToPix(context.getResources(), 10), 0, 0);
        }
    }

    /**
     * Safe to call repeatedly; does nothing before the first timer exists.
     */
    public void stopTimer() {
        if (timer != null)
            timer.cancel();
    }

    /**
     * Replaces the link with the expiry text built during the last bind.
     */
    public void onViewClicked() {
        binding.txtShowProductExpiry.setVisibility(View.GONE);
        binding.txtProductExpiry.setVisibility(View.VISIBLE);
    }

    public interface OnTNCClickListener {
        void onTNCClicked(String content);
    }
}
