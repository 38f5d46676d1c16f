/*
 * Binds one search-result product into a grid cell and decides whether tapping it opens the
 * product. loadDataIntoUi resets the cell, fills name, description, prices, rating and good-factor
 * badge, then works out the deal state from membershipOffer, outOfStock and the offer start and
 * end times. That state lives in shouldOpenProductPage and the dimming overlay, and the
 * CountDownTimer built by startTimer keeps changing both as an offer starts or ends. onItemClick
 * reads the flag and forwards the bound bean and adapter position to the ProductClickListenerGrid,
 * while stopTimer cancels the countdown held in timer.
 */
package com.valderix.core.ui.viewHolders.GoodkartSearchResult;

import android.content.Context;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import com.valderix.core.apiResponse.GetGoodkartSearchResultResponse;
import com.valderix.core.data.response.GoodkartSearchResult.BaseGoodkartSearchResultModel;
import com.valderix.core.data.response.GoodkartSearchResult.GoodkartSearchResultItemModel;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.RowGoodkartSearchResultGridBinding;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public class GoodkartSearchResultItemGridHolder extends BaseGoodkartSearchResultHolder {

    public RowGoodkartSearchResultGridBinding binding;

    private Context context;
    private ProductClickListenerGrid productClickListenerGrid;
    private GoodkartSearchResultItemModel itemModel;
    /**
     * True when a tap should reach the listener; set during binding and flipped later by the
     * countdown callbacks when an offer starts or ends.
     */
    private boolean shouldOpenProductPage;

    public GoodkartSearchResultItemGridHolder(RowGoodkartSearchResultGridBinding binding, Context context, ProductClickListenerGrid productClickListenerGrid) {
        super(binding.getRoot());
        this.context = context;
        this.productClickListenerGrid = productClickListenerGrid;
        this.binding = binding;
        // Whole-cell taps go through onItemClick, which honours shouldOpenProductPage; the rating
        // text inside the good-factor card gets its own dialog listener at bind time.
        binding.layoutRoot.setOnClickListener(v -> onItemClick());
        binding.goodFactorCard.setOnClickListener(v -> onViewClicked());
    }

    @Override
    public void loadDataIntoUi(BaseGoodkartSearchResultModel baseGoodkartSearchResultModel) {
        // Casting null yields null, which the check below skips; a model of any other subtype
        // throws ClassCastException here.
        GoodkartSearchResultItemModel goodkartSearchResultItemModel = (GoodkartSearchResultItemModel) baseGoodkartSearchResultModel;
        if (goodkartSearchResultItemModel != null && goodkartSearchResultItemModel.productPackagesBean != null) {
            // Start from an available, undimmed state so a recycled cell drops the previous item's
            // flags before the branches below set them again.
            shouldOpenProductPage = true;
            itemModel = goodkartSearchResultItemModel;
            setAlpha(false);
            // Reset to hidden and green because the ended and sold-out states show the timer text in red.
            binding.txtProductTimer.setTextColor(context.getResources().getColor(R.color.dark_green));
            binding.txtProductTimer.setVisibility(View.GONE);
            binding.txtVwProductName.setText(goodkartSearchResultItemModel.productPackagesBean.name);
            Utils.covertGoldFontToCapriola(context, "Exclusively for gold members", binding.txtVwGoldExclusive);
            binding.txtVwProductDescription.setText(goodkartSearchResultItemModel.productPackagesBean.productDesc);
            binding.txtVwGoldExclusive.setVisibility(View.GONE);

            if (goodkartSearchResultItemModel.productPackagesBean.priceSRO != null) {
                // Prices get the Indian rupee sign as a prefix; when priceSRO is null all three
                // price fields are cleared instead.
                binding.txtVwDiscountedPrice.setText("\u20B9" + goodkartSearchResultItemModel.productPackagesBean.priceSRO.sp);
                binding.txtVwActualPrice.setText("\u20B9" + goodkartSearchResultItemModel.productPackagesBean.priceSRO.mrp);
                // A null or empty discount clears the label rather than showing a bare " off".
                if (!TextUtils.isEmpty(goodkartSearchResultItemModel.productPackagesBean.priceSRO.discount)) {
                    binding.txtVwDiscount.setText(goodkartSearchResultItemModel.productPackagesBean.priceSRO.discount + " off");
                } else {
                    binding.txtVwDiscount.setText("");
                }
                // OR-ing keeps the view's other paint flags and adds strike-through to the listed
                // price.
                binding.txtVwActualPrice.setPaintFlags(binding.txtVwActualPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                binding.txtVwDiscountedPrice.setText("");
                binding.txtVwActualPrice.setText("");
                binding.txtVwDiscount.setText("");
            }
            // Deal timing is worked out only for in-stock member offers; out-of-stock items are
            // handled by the block further down.
            if (goodkartSearchResultItemModel.productPackagesBean.membershipOffer) {
                binding.txtVwGoldExclusive.setVisibility(View.VISIBLE);
                if (!goodkartSearchResultItemModel.productPackagesBean.outOfStock) {
                    Date date = new Date();
                    // The offer is running now (end set, end in the future, start in the past), so
                    // count down to its end and keep the cell tappable; for example, with the end
                    // two hours ahead the countdown starts near 7,200,000 ms.
                    if (goodkartSearchResultItemModel.productPackagesBean.offerEndTime > 0 && goodkartSearchResultItemModel.productPackagesBean.offerEndTime > date.getTime() && goodkartSearchResultItemModel.productPackagesBean.offerStartTime < date.getTime()) {
                        startTimer(goodkartSearchResultItemModel.productPackagesBean, true);
                        shouldOpenProductPage = true;
                        setAlpha(false);
                    } else if (goodkartSearchResultItemModel.productPackagesBean.offerStartTime > 0 && goodkartSearchResultItemModel.productPackagesBean.offerStartTime > date.getTime() && goodkartSearchResultItemModel.productPackagesBean.offerStartTime > date.getTime()) {
                        // The offer has not started yet, so count down to its start while the cell
                        // is dimmed and taps are blocked until onFinish re-enables them.
                        startTimer(goodkartSearchResultItemModel.productPackagesBean, false);
                        shouldOpenProductPage = false;
                        setAlpha(true);
                    } else {
                        // Anything else, such as both times being zero, or a start already past
                        // with no future end, is shown as an ended deal in red and is not
                        // tappable.
                        setAlpha(true);
                        binding.txtProductTimer.setText("Deal Ended");
                        binding.txtProductTimer.setVisibility(View.VISIBLE);
                        binding.txtProductTimer.setTextColor(context.getResources().getColor(R.color.valderix_red));
                        shouldOpenProductPage = false;
                    }
                }
            } else {
                binding.txtVwGoldExclusive.setVisibility(View.GONE);
            }

            // Runs after the deal branches so sold-out wins: it dims the cell and blocks taps in
            // every case. Only member offers turn the label red; the other branch keeps the green
            // set during the reset.
            if (goodkartSearchResultItemModel.productPackagesBean.outOfStock) {
                setAlpha(true);
                if (goodkartSearchResultItemModel.productPackagesBean.membershipOffer) {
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

            binding.txtVwProductRating.setText(String.valueOf(goodkartSearchResultItemModel.productPackagesBean.rating));
            binding.txtVwNumberOfTimeBought.setText(goodkartSearchResultItemModel.productPackagesBean.packagesBought);

            // The good-factor card appears only when gf is non-empty, and tapping its rating text
            // opens the dialog from Utils.
            if (!TextUtils.isEmpty(goodkartSearchResultItemModel.productPackagesBean.gf)) {
                binding.goodFactorCard.setVisibility(View.VISIBLE);
                binding.goodFactorItemLayout.txtRating.setText(goodkartSearchResultItemModel.productPackagesBean.gf);
                binding.goodFactorItemLayout.txtRating.setOnClickListener(view -> Utils.showGoodFactorDialog(context));
            } else {
                binding.goodFactorCard.setVisibility(View.GONE);
            }

            // Only the first media entry is loaded; with null or empty media this bind leaves the
            // image view unchanged.
            if (goodkartSearchResultItemModel.productPackagesBean.media != null && !goodkartSearchResultItemModel.productPackagesBean.media.isEmpty()) {
                RavenUtils.loadImageThroughGlide(context, goodkartSearchResultItemModel.productPackagesBean.media.get(0).mediaPath, binding.imgVwProduct);
            }
        }
    }


    /**
     * Latest countdown started by startTimer; a chained start-to-end countdown replaces it, and
     * stopTimer cancels and clears it.
     */
    private CountDownTimer timer;

    // Counts down to the offer end, or to the offer start and then on to its end.
    private void startTimer(GetGoodkartSearchResultResponse.ProductPackagesBean productPackagesBeans, boolean flag) {
        if (productPackagesBeans != null) {
            Date date = null;
            if (flag)
                date = new Date(productPackagesBeans.offerEndTime);
            else
                date = new Date(productPackagesBeans.offerStartTime);
            Date currentDate = new Date();
            // Recomputed from the current time, so it can be zero or negative if the target passed
            // after the caller's check, which falls to the Deal Ended branch below.
            long diffInMillisec = date.getTime() - currentDate.getTime();

            if (diffInMillisec > 0) {
                timer = new CountDownTimer(diffInMillisec, 1000) {
                    @Override
                    public void onTick(long l) {
                        // Splits the remaining time into h:mm:ss; for l = 3,725,000 ms, hours is
                        // 1, the remainder 125,000 ms gives 2 minutes, and the last 5,000 ms gives
                        // 5 seconds, shown as 1:02:05.
                        long hours = TimeUnit.MILLISECONDS.toHours(l);
                        long minutes = TimeUnit.MILLISECONDS.toMinutes(l - TimeUnit.HOURS.toMillis(hours));
                        long seconds = TimeUnit.MILLISECONDS.toSeconds(l - TimeUnit.HOURS.toMillis(hours) - TimeUnit.MINUTES.toMillis(minutes));
                        binding.txtProductTimer.setVisibility(View.VISIBLE);
                        // Hours are neither padded nor wrapped at 24, so 30 hours left shows as
                        // 30:00:00.
                        if (flag)
                            binding.txtProductTimer.setText("Ends in " + hours + ":" + String.format("%02d", minutes) + ":" + String.format("%02d", seconds));
                        else
                            binding.txtProductTimer.setText("Deal starts in " + hours + ":" + String.format("%02d", minutes) + ":" + String.format("%02d", seconds));
                    }

                    @Override
                    public void onFinish() {
                        // At the offer end the cell switches to the red, dimmed, untappable Deal
                        // Ended state.
                        if (flag) {
                            binding.txtProductTimer.setText("Deal Ended");
                            binding.txtProductTimer.setVisibility(View.VISIBLE);
                            shouldOpenProductPage = false;
                            setAlpha(true);
                            binding.txtProductTimer.setTextColor(context.getResources().getColor(R.color.valderix_red));
                        } else {
                            // At the offer start the cell becomes tappable and a fresh countdown
                            // to offerEndTime replaces this one in timer.
                            shouldOpenProductPage = true;
                            setAlpha(false);
                            startTimer(productPackagesBeans, true);
                        }
                    }
                };
                timer.start();
            } else {
                // With no time left the deal is shown as ended and the gold-members label is
                // hidden, whereas the ended branch in loadDataIntoUi leaves that label visible.
                binding.txtProductTimer.setText("Deal Ended");
                binding.txtProductTimer.setVisibility(View.VISIBLE);
                binding.txtVwGoldExclusive.setVisibility(View.GONE);
                shouldOpenProductPage = false;
                setAlpha(true);
            }
        }
    }

    public void onItemClick() {
        // Taps are forwarded only for a bound bean while shouldOpenProductPage is true; the
        // position is read at tap time through getAdapterPosition.
        if (itemModel != null && itemModel.productPackagesBean != null && shouldOpenProductPage)
            productClickListenerGrid.onProductClick(itemModel.productPackagesBean, getAdapterPosition());
    }

    public void stopTimer() {
        // Cancels the running countdown, if any; clearing the field makes a second call do
        // nothing.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    // Shows or hides the overlay that dims unavailable items.
    private void setAlpha(boolean flag) {
        if (flag) {
            binding.viewApha.setVisibility(View.VISIBLE);
        } else {
            binding.viewApha.setVisibility(View.GONE);
        }
    }

    public void onViewClicked() {
    }

    /**
     * Receives the tapped product's bean and adapter position from onItemClick.
     */
    public interface ProductClickListenerGrid {
        void onProductClick(GetGoodkartSearchResultResponse.ProductPackagesBean productPackagesBean, int pos);
    }
}
