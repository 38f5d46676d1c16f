/*
 * Binds a single-product widget row: a header with an optional card color, background image and
 * countdown, then one card for the first product in the list. The model-based loadDataIntoUi does
 * all the work, and the other overload only builds a model and forwards to it. Tapping the card
 * passes the product URL to the selection listener and sends an analytics event whose package code
 * comes from getProductCode. The countdown is kept in a field, and stopTimer cancels the one
 * started most recently.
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
import com.valderix.core.data.response.goodkart.TypeCProductWidgetModel;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.RowTypeCProductWidgetBinding;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;

public class TypeCProductWidgetHolder extends BaseGoodkartHolder {

    public RowTypeCProductWidgetBinding binding;
    private Context context;
    /**
     * Holds the countdown from the latest startTimer call for stopTimer; it stays null until a
     * future expiry is seen.
     */
    private CountDownTimer timer;

    /**
     * Receives the product URL when the card is tapped.
     */
    private GoodkartItemSelectionListener goodkartItemSelectionListener;

    /**
     * The root of the inflated row goes to the superclass; the context is kept for resources,
     * images and analytics.
     */
    public TypeCProductWidgetHolder(RowTypeCProductWidgetBinding binding, Context context,GoodkartItemSelectionListener goodkartItemSelectionListener) {
        super(binding.getRoot());
        this.binding = binding;
        this.context = context;

        this.goodkartItemSelectionListener = goodkartItemSelectionListener;
    }

    @Override
    public void loadDataIntoUi(BaseGoodkartModel baseGoodkartModel) {

        // A model of another subtype throws ClassCastException here; a null model passes the cast.
        TypeCProductWidgetModel typeCProductWidgetModel = (TypeCProductWidgetModel) baseGoodkartModel;
        // A null model or a null bean skips the entire bind, leaving the views as they were.
        if (typeCProductWidgetModel != null && typeCProductWidgetModel.productWidgetsBean != null) {

            // There is no else branch, so without a '#'-prefixed color the card keeps its earlier
            // background.
            if (!TextUtils.isEmpty(typeCProductWidgetModel.color) && typeCProductWidgetModel.color.startsWith("#"))
                binding.layoutRoot.setCardBackgroundColor(Color.parseColor(typeCProductWidgetModel.color.trim()));

            Utils.covertGoldFontToCapriola(context, typeCProductWidgetModel.productWidgetsBean.mh, binding.layoutProductWidgetHeader.txtVwSuperHeading);

            // trim is applied only after the '#' test, so a leading space falls back to white.
            // Color.parseColor still throws on malformed hex.
            if (!TextUtils.isEmpty(typeCProductWidgetModel.productWidgetsBean.mhc) && typeCProductWidgetModel.productWidgetsBean.mhc.startsWith("#"))
                binding.layoutProductWidgetHeader.txtVwSuperHeading.setTextColor(Color.parseColor(typeCProductWidgetModel.productWidgetsBean.mhc.trim()));
            else
                binding.layoutProductWidgetHeader.txtVwSuperHeading.setTextColor(context.getResources().getColor(R.color.white));

            // The image view is hidden without a URL so a recycled row does not show a stale
            // image.
            if (!TextUtils.isEmpty(typeCProductWidgetModel.hUrl)) {
                binding.backgroundImage.setVisibility(View.VISIBLE);
                RavenUtils.loadImageThroughPicasso(context, typeCProductWidgetModel.hUrl, binding.backgroundImage, R.drawable.ic_loading_healthfeed);
            } else
                binding.backgroundImage.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(typeCProductWidgetModel.productWidgetsBean.msh)) {
                binding.layoutProductWidgetHeader.txtVwSuperSubHeading.setText(typeCProductWidgetModel.productWidgetsBean.msh);
                binding.layoutProductWidgetHeader.txtVwSuperSubHeading.setVisibility(View.VISIBLE);
            } else
                binding.layoutProductWidgetHeader.txtVwSuperSubHeading.setVisibility(View.GONE);

            // expiryTime is milliseconds since the epoch. startTimer hides the block again if the
            // moment has passed.
            if (typeCProductWidgetModel.productWidgetsBean.expiryTime > 0) {
                binding.layoutProductWidgetHeader.lnrLytTimerBlock.setVisibility(View.VISIBLE);
                startTimer(typeCProductWidgetModel.productWidgetsBean.expiryTime);
            } else {
                binding.layoutProductWidgetHeader.lnrLytTimerBlock.setVisibility(View.GONE);
            }

            // Only the first product is shown and any others are ignored. A null or empty list
            // leaves the card's views as they were.
            if (typeCProductWidgetModel.productWidgetsBean.productInfo != null && !typeCProductWidgetModel.productWidgetsBean.productInfo.isEmpty()) {

                final GetGoodkartWidgetsResponse.ProductWidgetsBean.ProductInfoBean bean = typeCProductWidgetModel.productWidgetsBean.productInfo.get(0);
                binding.txtVwProductName.setText(bean.name);
                // bean.media must be non-null, because mediaPath is read without a check.
                RavenUtils.loadImageThroughPicasso(context, bean.media.mediaPath, binding.imgVwProduct, R.drawable.ic_loading_healthfeed);
                binding.txtVwDiscountedPrice.setText("\u20B9" + bean.sp);
                binding.txtVwActualPrice.setText("\u20B9" + bean.mrp);
                binding.txtVwActualPrice.setPaintFlags(binding.txtVwActualPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                // "off" is appended with no separator, so a discount of "20%" shows as "20%off".
                binding.txtVwDiscount.setText(bean.discount + "off");
                binding.txtProductDescription.setText(bean.prodDesc1);

                // Full opacity is restored in the else branch, because a recycled holder may still
                // be dimmed from an earlier out-of-stock product.
                if (bean.outOfStock) {
                    binding.txtVwProductName.setAlpha(0.5f);
                    binding.imgVwProduct.setAlpha(0.5f);
                    binding.priceDiscription.setAlpha(0.5f);
                    binding.txtProductDescription.setAlpha(0.5f);
                    binding.txtCOutOfStock.setVisibility(View.VISIBLE);
                }
                else {
                    binding.txtVwProductName.setAlpha(1.0f);
                    binding.imgVwProduct.setAlpha(1.0f);
                    binding.priceDiscription.setAlpha(1.0f);
                    binding.txtProductDescription.setAlpha(1.0f);
                    binding.txtCOutOfStock.setVisibility(View.GONE);
                }
                // Section is read at click time, so it gives the current adapter position, or
                // NO_POSITION (-1) if the holder is no longer bound.
                binding.lnrLytProduct.setOnClickListener(v -> {
                    goodkartItemSelectionListener.onGoodkartItemSelected(bean.url);

                    Map<String, String> eventAttributes = new HashMap<>();
                    eventAttributes.put("Name", bean.name);
                    eventAttributes.put("PackageCode", getProductCode(bean.url));
                    eventAttributes.put("Section", String.valueOf(getAdapterPosition()));
                    AnalyticsManager.sendLocalyticsEvent(context, eventAttributes, "GoodKart Product Widget Clicked");
                });
            }
        }
    }

    /**
     * Wraps the bean, card color and header image URL in a new model and forwards it to the
     * model-based bind.
     */
    public void loadDataIntoUi(GetGoodkartWidgetsResponse.ProductWidgetsBean productWidgetsBean, String color, String hUrl) {
        TypeCProductWidgetModel typeCProductWidgetModel = new TypeCProductWidgetModel();
        typeCProductWidgetModel.productWidgetsBean = productWidgetsBean;
        typeCProductWidgetModel.color = color;
        typeCProductWidgetModel.hUrl = hUrl;
        loadDataIntoUi(typeCProductWidgetModel);
    }

    /**
     * Remaining time is expiry minus now; a non-positive result hides the timer block instead of
     * starting a countdown.
     */
    private void startTimer(long expiryTime) {

        Date expiryDate = new Date(expiryTime);
        Date currentDate = new Date();
        long diffInMilliSeconds = expiryDate.getTime() - currentDate.getTime();
        if (diffInMilliSeconds > 0) {
            timer = new CountDownTimer(diffInMilliSeconds, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    // For 3725000 ms this gives "1h 2m 5s remaining": 1 hour, 62 - 60 minutes,
                    // 3725 - 3720 seconds. Hours are not capped at 24.
                    String hms = (TimeUnit.MILLISECONDS.toHours(millisUntilFinished))+ "h "+String.valueOf(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)))+"m "+String.valueOf(TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)))+"s remaining";

                    binding.layoutProductWidgetHeader.txtTimeLeft.setText(hms);
                }

                @Override
                public void onFinish() {
                    // Hides the whole timer block once the count reaches zero.
                    binding.layoutProductWidgetHeader.lnrLytTimerBlock.setVisibility(View.GONE);
                }

            }.start();
        } else {
            binding.layoutProductWidgetHeader.lnrLytTimerBlock.setVisibility(View.GONE);
        }
    }

    /**
     * Cancels only the latest timer, and does nothing if none was started. Nothing in this class
     * calls it.
     */
    public void stopTimer() {
        if (timer != null)
            timer.cancel();
    }

    // The product code is the third path segment; the app's "valderix:" scheme is mapped to https so HttpUrl can parse it.
    private String getProductCode(String urlString) {
        String productCode = null;
        try {
            // A path of /a/b/P42 yields "P42"; fewer than three segments, an unparsable URL or a
            // null input leaves the result null.
            HttpUrl url = HttpUrl.parse(urlString.startsWith("valderix:") ? urlString.replace("valderix:", "https:") : urlString);
            if (url != null) {
                List<String> pathSegments = url.pathSegments();
                if (pathSegments != null && pathSegments.size() >= 3) {
                    productCode = pathSegments.get(2);
                }
            }
        } catch (Exception e) {
            // Failures are printed and null is returned for the PackageCode attribute.
            e.printStackTrace();
        }
        return productCode;
    }
}
