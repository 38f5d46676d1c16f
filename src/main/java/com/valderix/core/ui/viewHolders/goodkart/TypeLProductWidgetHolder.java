/*
 * Binds one featured product into a card row of a product widget list. loadDataIntoUi reads the
 * widget model (card and heading colors, view-all link, background image and the first entry of
 * productInfo), fills in prices and stock state, and for offer products chooses between counting
 * down to the deal's end, counting down to its start, or showing it as ended. The openProduct flag
 * is shared state: the bind sets it, the countdown callbacks change it when a deal starts or ends,
 * and the product click listener reads it to decide whether to open the product and log an
 * analytics event. startTimer keeps the running countdown in the timer field so that stopTimer can
 * cancel it.
 */
package com.valderix.core.ui.viewHolders.goodkart;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import com.valderix.core.apiResponse.GetGoodkartWidgetsResponse;
import com.valderix.core.data.response.goodkart.BaseGoodkartModel;
import com.valderix.core.data.response.goodkart.TypeLProductWidgetModel;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.RowTypeLProductWidgetBinding;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;

public class TypeLProductWidgetHolder extends BaseGoodkartHolder {

    /**
     * Latest countdown created by startTimer, replaced each time a new one starts; null until an
     * offer countdown is started.
     */
    private CountDownTimer timer;

    private Context context;
    public RowTypeLProductWidgetBinding binding;
    private GoodkartItemSelectionListener goodkartItemSelectionListener;
    /**
     * Read by the product click listener when the click happens, not at bind time, so later
     * changes made by the timer callbacks apply without a rebind.
     */
    boolean openProduct = true;

    public TypeLProductWidgetHolder(RowTypeLProductWidgetBinding itemView, Context context,
                                    GoodkartItemSelectionListener goodkartItemSelectionListener) {
        super(itemView.getRoot());
        this.context = context;
        this.binding = itemView;
        this.goodkartItemSelectionListener = goodkartItemSelectionListener;
    }

    /**
     * A null model or a null productWidgetsBean leaves every view unchanged; a model of another
     * BaseGoodkartModel subtype fails at the cast.
     */
    public void loadDataIntoUi(final BaseGoodkartModel baseModel) {
        final TypeLProductWidgetModel widgetModel = (TypeLProductWidgetModel) baseModel;
        if (widgetModel != null && widgetModel.productWidgetsBean != null) {

            // Only values starting with "#" are parsed, so any other value keeps the card's
            // current background color.
            if (!TextUtils.isEmpty(widgetModel.color) && widgetModel.color.startsWith("#")) {
                binding.layoutRoot.setCardBackgroundColor(Color.parseColor(widgetModel.color.trim()));
            }
            // Reset at the start of each bind because an earlier "Deal Ended" state may have left
            // the timer text red and the message visible.
            binding.txtProductTimer.setTextColor(context.getResources().getColor(R.color.dark_green));
            binding.txtMessage.setVisibility(View.GONE);

            // Falls back to white when the heading color is empty or lacks a leading "#".
            if (!TextUtils.isEmpty(widgetModel.productWidgetsBean.mhc) && widgetModel.productWidgetsBean.mhc.startsWith("#"))
                binding.layoutProductWidgetHeader.txtVwSuperHeading.setTextColor(Color.parseColor(widgetModel.productWidgetsBean.mhc.trim()));
            else
                binding.layoutProductWidgetHeader.txtVwSuperHeading.setTextColor(context.getResources().getColor(R.color.white));

            // The view-all link is hidden when vAllUrl is empty, so no click handler is reachable
            // for it.
            if (!TextUtils.isEmpty(widgetModel.productWidgetsBean.vAllUrl)) {
                binding.layoutProductWidgetHeader.lytViewAll.setVisibility(View.VISIBLE);
                binding.layoutProductWidgetHeader.lytViewAll.setOnClickListener(
                        view -> goodkartItemSelectionListener.onGoodkartItemSelected(widgetModel.productWidgetsBean.vAllUrl));
            } else {
                binding.layoutProductWidgetHeader.lytViewAll.setVisibility(View.GONE);
            }

            // The background image view is hidden entirely when no header image URL is given.
            if (!TextUtils.isEmpty(widgetModel.hUrl)) {
                binding.backgroundImage.setVisibility(View.VISIBLE);
                RavenUtils.loadImageThroughPicasso(context, widgetModel.hUrl,binding.backgroundImage , R.drawable.ic_loading_healthfeed);
            } else {
                binding.backgroundImage.setVisibility(View.GONE);
            }

            Utils.covertGoldFontToCapriola(context, widgetModel.productWidgetsBean.mh, binding.layoutProductWidgetHeader.txtVwSuperHeading);
            if (!TextUtils.isEmpty(widgetModel.productWidgetsBean.msh)) {
                binding.layoutProductWidgetHeader.txtVwSuperSubHeading.setText(widgetModel.productWidgetsBean.msh);
                binding.layoutProductWidgetHeader.txtVwSuperSubHeading.setVisibility(View.VISIBLE);
            } else {
                binding.layoutProductWidgetHeader.txtVwSuperSubHeading.setVisibility(View.GONE);
            }

            List<GetGoodkartWidgetsResponse.ProductWidgetsBean.ProductInfoBean> productInfo = widgetModel.productWidgetsBean.productInfo;

            // Only the first product in the list is shown; a null or empty list skips the product
            // views and sets no click listener on them.
            if (productInfo != null && !productInfo.isEmpty()) {
                final GetGoodkartWidgetsResponse.ProductWidgetsBean.ProductInfoBean productInfoBean = widgetModel.productWidgetsBean.productInfo.get(0);
                binding.txtVwProductName.setText(productInfoBean.name);
                RavenUtils.loadImageThroughPicasso(context, productInfoBean.media.mediaPath,
                        binding.imgVwProduct, R.drawable.ic_loading_healthfeed);
                // sp goes into the discounted-price view and mrp into the actual-price view, each
                // prefixed with the rupee sign.
                binding.txtVwDiscountedPrice.setText("₹" + productInfoBean.sp);
                binding.txtVwActualPrice.setText("₹" + productInfoBean.mrp);
                // OR-ing in the strike-through flag keeps the paint flags already set on the view.
                binding.txtVwActualPrice.setPaintFlags(binding.txtVwActualPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                binding.txtVwDiscount.setText(productInfoBean.discount + "off");

                // The listener checks openProduct on every click, so a product closed later by a
                // timer callback stops opening. Section is the holder's adapter position at click
                // time.
                binding.lnrLytProduct.setOnClickListener(view -> {
                    if(openProduct) {
                        goodkartItemSelectionListener.onGoodkartItemSelected(productInfoBean.url);
                        Map<String, String> eventMap = new HashMap<>();
                        eventMap.put("Name", productInfoBean.name);
                        // getProductCode returns null when the URL has fewer than three path
                        // segments or cannot be parsed, so PackageCode can be null.
                        eventMap.put("PackageCode", getProductCode(productInfoBean.url));
                        eventMap.put("Section", String.valueOf(getAdapterPosition()));
                        AnalyticsManager.sendLocalyticsEvent(context, eventMap, "GoodKart Product Widget Clicked");
                    }
                });

                // Out-of-stock products are dimmed to 0.3 and closed. The label reads "Deal Ended"
                // for offer products and "Out of stock" otherwise.
                if (productInfoBean.outOfStock) {
                    binding.imgVwProduct.setAlpha(0.3f);
                    binding.layoutPriceInfo.setAlpha(0.3f);
                    binding.txtVwProductName.setAlpha(0.3f);
                    openProduct = false;
                    binding.txtIOutOfStock.setVisibility(View.VISIBLE);
                    binding.txtMessage.setVisibility(View.VISIBLE);
                    binding.txtMessage.setText(productInfoBean.offerString);
                    if (widgetModel.isOfferProduct) {
                        binding.txtIOutOfStock.setText("Deal Ended");
                    } else {
                        binding.txtIOutOfStock.setText("Out of stock");
                    }
                } else {
                    // Restores full opacity because the views may have been dimmed by an earlier
                    // bind.
                    binding.imgVwProduct.setAlpha(1f);
                    binding.layoutPriceInfo.setAlpha(1f);
                    binding.txtVwProductName.setAlpha(1f);
                    binding.txtIOutOfStock.setVisibility(View.GONE);
                    binding.txtMessage.setVisibility(View.VISIBLE);
                    binding.txtMessage.setText(productInfoBean.offerString);
                    openProduct = true;
                }
            }
            // Example with now = 1,000,000 ms: start 900,000 and end 4,600,000 take the first
            // branch and count down 3,600,000 ms to the end. Start 2,000,000 takes the second
            // branch and counts down to the start with the product closed. Start and end both
            // before now fall through to "Deal Ended".
            if (widgetModel.isOfferProduct) {
                List<GetGoodkartWidgetsResponse.ProductWidgetsBean.ProductInfoBean> productInfo1 = widgetModel.productWidgetsBean.productInfo;
                if (productInfo1 != null && !productInfo1.isEmpty()) {
                    // An out-of-stock offer shows no countdown at all; its label was already set
                    // above.
                    if (widgetModel.productWidgetsBean.productInfo.get(0).outOfStock) {
                        binding.txtProductTimer.setVisibility(View.GONE);
                        binding.layoutProductWidgetHeader.lnrLytTimerBlock.setVisibility(View.GONE);
                    } else {
                        GetGoodkartWidgetsResponse.ProductWidgetsBean.ProductInfoBean productInfoBean = widgetModel.productWidgetsBean.productInfo.get(0);
                        binding.txtMessage.setText(productInfoBean.offerString);
                        binding.txtProductTimer.setVisibility(View.VISIBLE);
                        Date date = new Date();
                        // offerEndTime > 0 keeps an unset end time of zero from counting as a
                        // running deal.
                        if (productInfoBean.offerEndTime > 0 && productInfoBean.offerEndTime > date.getTime()
                                && date.getTime() > productInfoBean.offerStartTime) {
                            startTimer(productInfoBean, true);
                            setAlpha(false);
                            binding.txtMessage.setVisibility(View.GONE);
                            openProduct = true;
                        } else if (productInfoBean.offerStartTime > 0
                                && productInfoBean.offerStartTime > date.getTime() && productInfoBean.offerStartTime > date.getTime()) {
                            // The deal has not started yet: the product stays dimmed and closed
                            // until the start countdown's onFinish opens it.
                            startTimer(productInfoBean, false);
                            setAlpha(true);
                            binding.txtMessage.setVisibility(View.GONE);
                            openProduct = false;
                        } else {
                            // Neither window matches, for example because the end has passed or
                            // both times are zero, so the deal is shown as ended in red with the
                            // offer message visible.
                            binding.txtProductTimer.setText("Deal Ended");
                            binding.txtProductTimer.setTextColor(context.getResources().getColor(R.color.valderix_red));
                            binding.txtProductTimer.setVisibility(View.VISIBLE);
                            binding.txtMessage.setVisibility(View.VISIBLE);
                            setAlpha(true);
                            openProduct = false;
                        }
                    }
                } else {
                    // An offer with no products hides both the countdown text and the header timer
                    // block.
                    binding.txtProductTimer.setVisibility(View.GONE);
                    binding.layoutProductWidgetHeader.lnrLytTimerBlock.setVisibility(View.GONE);
                }
            } else {
                binding.txtProductTimer.setVisibility(View.GONE);
            }
                // This runs after every offer branch, so the header timer block is hidden on each
                // bind that gets past the null checks.
                binding.layoutProductWidgetHeader.lnrLytTimerBlock.setVisibility(View.GONE);
        }
    }

    /**
     * Wraps the loose parameters into a model and delegates to the main bind.
     */
    public void loadDataIntoUi(GetGoodkartWidgetsResponse.ProductWidgetsBean productWidgetsBean, String color,
                               boolean isOfferProduct, String hUrl)  {
        TypeLProductWidgetModel typeLProductWidgetModel = new TypeLProductWidgetModel();
        typeLProductWidgetModel.productWidgetsBean = productWidgetsBean;
        typeLProductWidgetModel.color = color;
        typeLProductWidgetModel.isOfferProduct = isOfferProduct;
        typeLProductWidgetModel.hUrl = hUrl;
        loadDataIntoUi(typeLProductWidgetModel);
    }

    /**
     * Counts down to offerEndTime when isEndTime is true, otherwise to offerStartTime. If that
     * moment has already passed, it shows "Deal Ended", closes the product and starts no timer.
     * A null bean does nothing.
     */
    private void startTimer(final GetGoodkartWidgetsResponse.ProductWidgetsBean.ProductInfoBean productInfoBean,
                            final boolean isEndTime) {
        if (productInfoBean != null) {
            Date endTime = null, startTime = null;
            if (isEndTime) {
                endTime = new Date(productInfoBean.offerEndTime);
            } else {
                startTime = new Date(productInfoBean.offerStartTime);
            }
            Date nowTime = new Date();
            // Only the date chosen by isEndTime is non-null, and only that one is read here.
            long millis;
            if (isEndTime) {
                millis = endTime.getTime() - nowTime.getTime();
            } else {
                millis = startTime.getTime() - nowTime.getTime();
            }
            // A zero or negative remaining time means that moment has passed, so no CountDownTimer
            // is created.
            if (millis > 0) {
                // Ticks every 1000 ms and passes the milliseconds still remaining.
                timer = new CountDownTimer(millis, 1000) {
                    @Override
                    public void onTick(long millis) {
                        // Example: 3,725,000 ms gives 1 hour, then 125,000 ms left gives 2
                        // minutes, then 5,000 ms gives 5 seconds, shown as "1:02:05". Hours are
                        // not wrapped at 24, so two days shows as 48:00:00.
                        long hours = TimeUnit.MILLISECONDS.toHours(millis);
                        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis - TimeUnit.HOURS.toMillis(hours));
                        long seconds = TimeUnit.MILLISECONDS
                                .toSeconds(millis - TimeUnit.HOURS.toMillis(hours) - TimeUnit.MINUTES.toMillis(minutes));
                        if (isEndTime) {
                            binding.txtProductTimer.setText("Ends in " + hours + ":" + String.format("%02d", minutes) +
                                    ":" + String.format("%02d", seconds));
                        } else {
                            binding.txtProductTimer.setText("Deal starts in " + hours + ":" + String.format("%02d", minutes) +
                                    ":" + String.format("%02d", seconds));
                        }
                    }

                    @Override
                    public void onFinish() {
                        // When the end countdown finishes, the deal is closed and dimmed in red,
                        // the same as the ended branch of the bind.
                        if (isEndTime) {
                            binding.txtProductTimer.setText("Deal Ended");
                            openProduct = false;
                            setAlpha(true);
                            binding.txtMessage.setVisibility(View.VISIBLE);
                            binding.txtProductTimer.setTextColor(context.getResources().getColor(R.color.valderix_red));
                        } else {
                            // The deal has started: count down to its end next.
                            openProduct = true;
                            setAlpha(false);
                            // Starting the end countdown reassigns the timer field, so stopTimer
                            // cancels whichever countdown is current.
                            startTimer(productInfoBean, true);
                            binding.txtProductTimer.setTextColor(context.getResources().getColor(R.color.dark_green));
                        }
                    }
                };
                timer.start();
            } else {
                binding.txtProductTimer.setText("Deal Ended");
                openProduct = false;
                setAlpha(true);
            }
        }
    }

    /**
     * true dims the image, name and prices to 0.5; false restores them to full opacity.
     */
    private void setAlpha(boolean status) {
        if (status) {
            binding.imgVwProduct.setAlpha(0.5f);
            binding.txtVwProductName.setAlpha(0.5f);
            binding.layoutPriceInfo.setAlpha(0.5f);
        } else {
            binding.imgVwProduct.setAlpha(1f);
            binding.txtVwProductName.setAlpha(1f);
            binding.layoutPriceInfo.setAlpha(1f);
        }
    }

    /**
     * Cancelling stops any pending onTick or onFinish calls on this holder's views; it does
     * nothing if no countdown was ever started.
     */
    public void stopTimer() {
        if (timer != null) {
            timer.cancel();
        }
    }

    // The product code is the third path segment of the product URL.
    private String getProductCode(String url) {
        String productCode = null;
        // A null url throws at startsWith and is caught below, so it yields null like every other
        // failure.
        try {
            // HttpUrl.parse only accepts http and https URLs, so the app scheme is rewritten
            // before parsing.
            if (url.startsWith("valderix:")) {
                url = url.replace("valderix:", "https:");
            }
            HttpUrl uriUrl = HttpUrl.parse(url);
            if (uriUrl != null) {
                List<String> path = uriUrl.pathSegments();
                // Example: a path of /a/b/c/d has segments a, b, c, d, so the code is c; with
                // fewer than three segments the result stays null.
                if (path != null && path.size() >= 3) {
                    productCode = path.get(2);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return productCode;
    }
}
