/*
 * Binds one product row of a search result list and manages its offer countdown. loadDataIntoUi
 * fills the text, prices, attributes and first image from the item's package bean. For
 * gold-membership offers it compares the offer start and end times with the current time to pick
 * one of three states: a live "Ends in" countdown, a dimmed, unclickable "Starts in" countdown, or
 * a red "Sold Out". Out-of-stock is applied last and overrides them. The shouldOpenProductPage
 * flag, written by binding and by the countdown callbacks, decides whether onItemClick reports the
 * click. The timer field lets stopTimer cancel the current countdown.
 */
package com.valderix.core.ui.viewHolders.GoodkartSearchResult;

import android.content.Context;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.google.android.gms.common.util.CollectionUtils;
import com.valderix.core.apiResponse.GetGoodkartSearchResultResponse;
import com.valderix.core.data.response.GoodkartSearchResult.BaseGoodkartSearchResultModel;
import com.valderix.core.data.response.GoodkartSearchResult.GoodkartSearchResultItemModel;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.RowGoodkartSearchResultBinding;

import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class GoodkartSearchResultItemHolder extends BaseGoodkartSearchResultHolder {
    private Context context;
    public RowGoodkartSearchResultBinding binding;
    private ProductClickListener productClickListener;
    /**
     * Holds the running countdown. startTimer replaces it, including when a start countdown
     * finishes and chains into the end countdown.
     */
    private CountDownTimer timer;
    private GoodkartSearchResultItemModel itemModel;
    /**
     * Read by onItemClick at click time. Each bind first sets it to true. It becomes false for
     * offers that have not started, have ended or are out of stock, and the countdown's onFinish
     * changes it again.
     */
    private boolean shouldOpenProductPage;

    public GoodkartSearchResultItemHolder(RowGoodkartSearchResultBinding binding, Context context, ProductClickListener productClickListener) {
        super(binding.getRoot());
        this.context = context;
        this.productClickListener = productClickListener;
        this.binding = binding;
        // The listener is set once, but it reads itemModel and the flag when clicked, so it always
        // follows the latest bind of this recycled holder.
        binding.layoutRoot.setOnClickListener(view -> onItemClick());
    }

    @Override
    public void loadDataIntoUi(BaseGoodkartSearchResultModel data) {
        // The adapter must route only item models here; any other subtype makes this cast throw
        // ClassCastException.
        GoodkartSearchResultItemModel itemModel = (GoodkartSearchResultItemModel) data;
        if (itemModel != null && itemModel.productPackagesBean != null) {
            // Resets the click gate and the dim overlay before the branches below, because a
            // recycled holder may still carry the state of a previous row.
            shouldOpenProductPage = true;
            this.itemModel = itemModel;
            setAlpha(false);
            if (!TextUtils.isEmpty(itemModel.productPackagesBean.brand)) {
                binding.txtVwBrandName.setVisibility(View.VISIBLE);
                binding.txtVwBrandName.setText(itemModel.productPackagesBean.brand);
            } else {
                binding.txtVwBrandName.setVisibility(View.GONE);
            }
            // Hides the label and puts back its green colour in case a previous bind left the red "Sold Out".
            binding.txtProductTimer.setTextColor(context.getResources().getColor(R.color.dark_green));
            binding.txtProductTimer.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(itemModel.productPackagesBean.name)) {
                binding.txtVwProductName.setText(itemModel.productPackagesBean.name);
            }
            // Styles the gold-exclusive label on every bind, then hides it; only the membership
            // branch below shows it again.
            Utils.covertGoldFontToCapriola(context, "Exclusively for gold members", binding.txtVwGoldExclusive);
            if (!TextUtils.isEmpty(itemModel.productPackagesBean.productDesc)) {
                binding.txtVwProductDescription.setText(itemModel.productPackagesBean.productDesc);
                binding.txtVwProductDescription.setVisibility(View.VISIBLE);
            } else binding.txtVwProductDescription.setVisibility(View.GONE);
            binding.txtVwGoldExclusive.setVisibility(View.GONE);
            if (itemModel.productPackagesBean.priceSRO != null) {
                // Prices show as the rupee sign followed by the raw value, so an sp of 499
                // displays as "₹499".
                binding.txtVwDiscountedPrice.setText("₹" + itemModel.productPackagesBean.priceSRO.sp);
                binding.txtVwActualPrice.setText("₹" + itemModel.productPackagesBean.priceSRO.mrp);
                if (!TextUtils.isEmpty(itemModel.productPackagesBean.priceSRO.discount)) {
                    binding.txtVwDiscount.setText(itemModel.productPackagesBean.priceSRO.discount);
                } else {
                    binding.txtVwDiscount.setText("");
                }
                // ORs the strike-through flag into the existing paint flags, so the MRP is always
                // crossed out and nothing here clears the flag.
                binding.txtVwActualPrice.setPaintFlags(binding.txtVwActualPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                // Clears all three price fields so a recycled row does not show the previous
                // product's prices.
                binding.txtVwDiscountedPrice.setText("");
                binding.txtVwActualPrice.setText("");
                binding.txtVwDiscount.setText("");
            }


            if (itemModel.productPackagesBean.membershipOffer) {
                binding.txtVwGoldExclusive.setVisibility(View.VISIBLE);
                if (!itemModel.productPackagesBean.outOfStock) {
                    Date date = new Date();
                    // This is the live window: the end time is positive and in the future, and the
                    // start time has passed. For example, start = now − 1h and end = now + 2h
                    // gives an "Ends in" countdown on a clickable row.
                    if (itemModel.productPackagesBean.offerEndTime > 0 && itemModel.productPackagesBean.offerEndTime > date.getTime()
                            && itemModel.productPackagesBean.offerStartTime < date.getTime()) {
                        startTimer(itemModel.productPackagesBean, true);
                        shouldOpenProductPage = true;
                        setAlpha(false);
                    } else if (itemModel.productPackagesBean.offerStartTime > 0 && itemModel.productPackagesBean.offerStartTime > date.getTime()
                            && itemModel.productPackagesBean.offerStartTime > date.getTime()) {
                        startTimer(itemModel.productPackagesBean, false);
                        shouldOpenProductPage = false;
                        setAlpha(true);
                    } else {
                        setAlpha(true);
                        binding.txtProductTimer.setText("Sold Out");
                        binding.txtProductTimer.setVisibility(View.VISIBLE);
                        binding.txtProductTimer.setTextColor(context.getResources().getColor(R.color.valderix_red));
                        shouldOpenProductPage = false;
                    }
                }
            } else
                binding.txtVwGoldExclusive.setVisibility(View.GONE);

            // Runs after the membership block, so out-of-stock overrides any offer state. For
            // non-membership items, the "Sold Out" text keeps the dark green colour set above.
            if (itemModel.productPackagesBean.outOfStock) {
                setAlpha(true);
                if (itemModel.productPackagesBean.membershipOffer) {
                    setAlpha(true);
                    binding.txtProductTimer.setText("Sold Out");
                    binding.txtProductTimer.setVisibility(View.VISIBLE);
                    binding.txtProductTimer.setTextColor(context.getResources().getColor(R.color.valderix_red));

                    shouldOpenProductPage = false;
                } else {
                    binding.txtProductTimer.setText("Sold Out");
                    binding.txtProductTimer.setVisibility(View.VISIBLE);
                }
                shouldOpenProductPage = false;
            }

            // The rating is turned into text with String.valueOf. packagesBought on the next line
            // goes straight to setText.
            binding.txtVwProductRating.setText(String.valueOf(itemModel.productPackagesBean.rating));
            binding.txtVwNumberOfTimeBought.setText(itemModel.productPackagesBean.packagesBought);
            // Joins the attributes, putting two spaces after each and a bullet between them. For
            // example, ["Veg", "500g"] becomes "Veg  • 500g  ", with no bullet after the last
            // entry.
            if (!CollectionUtils.isEmpty(itemModel.productPackagesBean.attributes)) {
                String dot = "\u2022 ";
                SpannableString s = new SpannableString(dot);
                s.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.clr_chat_text_content)), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < itemModel.productPackagesBean.attributes.size(); i++) {
                    stringBuilder.append(itemModel.productPackagesBean.attributes.get(i) + "  ");
                    if (i != itemModel.productPackagesBean.attributes.size() - 1)
                        stringBuilder.append(s);
                }
                binding.txtVwRating.setVisibility(View.VISIBLE);
                binding.txtVwRating.setText(stringBuilder);
            } else binding.txtVwRating.setVisibility(View.GONE);
            List<GetGoodkartSearchResultResponse.ProductPackagesBean.MediaBean> media = itemModel.productPackagesBean.media;
            // Only the first media entry's path is loaded. With null or empty media, the image
            // view is left as it was.
            if (media != null) {
                if (!media.isEmpty()) {
                    RavenUtils.loadImageThroughGlide(context, itemModel.productPackagesBean.media.get(0).mediaPath, binding.imgVwProduct);
                }
            }
        }
    }

    /**
     * Reports the click only when a model with a package bean is bound and the gate is open. It
     * passes the holder's current adapter position.
     */
    public void onItemClick() {
        if (itemModel != null) {
            if (itemModel.productPackagesBean != null) {
                if (shouldOpenProductPage) {
                    productClickListener.onProductClick(itemModel.productPackagesBean, getAdapterPosition());
                }
            }
        }
    }

    /**
     * endTime chooses which timestamp to count down to. diff is that target minus now, and the
     * timer ticks every 1000 ms. A target already in the past goes to the sold-out branch instead.
     */
    private void startTimer(GetGoodkartSearchResultResponse.ProductPackagesBean productInfoBean, boolean endTime) {
        if (productInfoBean != null) {
            Date endDate = endTime ? new Date(productInfoBean.offerEndTime) : new Date(productInfoBean.offerStartTime);
            Date now = new Date();
            long diff = endDate.getTime() - now.getTime();
            if (diff > 0) {
                timer = new CountDownTimer(diff, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Splits the remaining time into whole hours, then the leftover minutes
                        // and seconds. For example, 3,725,000 ms gives 1 h, 2 min and 5 s, shown
                        // as "1:02:05". Hours are not padded or capped at 24.
                        long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
                        long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished - TimeUnit.HOURS.toMillis(hours));
                        long seconds = TimeUnit.MILLISECONDS.toSeconds(
                                millisUntilFinished - TimeUnit.HOURS.toMillis(hours) -
                                        TimeUnit.MINUTES.toMillis(minutes)
                        );
                        binding.txtProductTimer.setVisibility(View.VISIBLE);
                        if (endTime) {
                            binding.txtProductTimer.setText("Ends in " + hours + ":" + String.format("%02d", minutes) + ":" + String.format("%02d", seconds));

                        } else {
                            binding.txtProductTimer.setText("Starts in " + hours + ":" + String.format("%02d", minutes) + ":" + String.format("%02d", seconds));
                        }
                    }

                    @Override
                    public void onFinish() {
                        // When the end countdown finishes, the row becomes sold out and
                        // unclickable. When the start countdown finishes, the row is enabled and a
                        // new countdown toward offerEndTime replaces this timer.
                        if (endTime) {
                            binding.txtProductTimer.setText("Sold Out");
                            binding.txtProductTimer.setVisibility(View.VISIBLE);
                            shouldOpenProductPage = false;
                            setAlpha(true);
                            binding.txtProductTimer.setTextColor(context.getResources().getColor(R.color.valderix_red));
                        } else {
                            shouldOpenProductPage = true;
                            setAlpha(false);
                            startTimer(productInfoBean, true);
                        }

                    }
                }.start();
            } else {
                // The target time has already passed. The row is marked sold out, the gold label
                // is hidden and the row is dimmed.
                binding.txtProductTimer.setText("Sold Out");

                binding.txtProductTimer.setVisibility(View.VISIBLE);
                binding.txtVwGoldExclusive.setVisibility(View.GONE);
                shouldOpenProductPage = false;
                setAlpha(true);
            }
        }
    }

    /**
     * true shows the overlay view that dims the row; false hides it.
     */
    private void setAlpha(boolean value) {
        if (value)
            binding.viewApha.setVisibility(View.VISIBLE);
        else
            binding.viewApha.setVisibility(View.GONE);
    }

    /**
     * Cancels the countdown and clears the reference. Because the field is nulled, later calls do
     * nothing until a new timer starts.
     */
    public void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Receives the bound package bean and its adapter position when an enabled row is tapped.
     */
    public interface ProductClickListener {
        void onProductClick(GetGoodkartSearchResultResponse.ProductPackagesBean productInfoBean, int position);
    }
}
