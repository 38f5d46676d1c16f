/*
 * Binds a product widget row that shows up to four product cards under a shared header, with an
 * optional card color, background image and countdown. Both loadDataIntoUi overloads end in the
 * model-based one. It fills the header, hands a positive expiry to startTimer, then walks the
 * product list and fills one card per index. Each card's click passes the product URL to the
 * selection listener and sends an analytics event whose package code comes from getProductCode.
 * The countdown is kept in a field across binds, and stopTimer cancels the one started most
 * recently.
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
import com.valderix.core.data.response.goodkart.TypeBProductWidgetModel;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.RowTypeBProductWidgetBinding;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;

/**
 * The list reuses a holder for different data, so most views whose look depends on the data are
 * set on both branches of each condition rather than only when a value is present.
 */
public class TypeBProductWidgetHolder extends BaseGoodkartHolder {

    public RowTypeBProductWidgetBinding binding;
    private Context context;

    /**
     * Receives the tapped product's URL before the analytics event is sent.
     */
    private GoodkartItemSelectionListener goodkartItemSelectionListener;
    /**
     * Holds the countdown created by the latest startTimer call so stopTimer can cancel it; it
     * stays null until a bind sees a future expiry.
     */
    private CountDownTimer timer;

    /**
     * The root of the inflated row goes to the superclass. The context is kept for resources,
     * image loading and analytics.
     */
    public TypeBProductWidgetHolder(RowTypeBProductWidgetBinding rowTypeBProductWidgetBinding, Context context, GoodkartItemSelectionListener goodkartItemSelectionListener) {
        super(rowTypeBProductWidgetBinding.getRoot());
        this.binding = rowTypeBProductWidgetBinding;
        this.context = context;

        this.goodkartItemSelectionListener = goodkartItemSelectionListener;
    }

    @Override
    public void loadDataIntoUi(BaseGoodkartModel baseGoodkartModel) {

        // A model of another subtype throws ClassCastException here; a null model passes the cast,
        // and the whole bind is skipped.
        TypeBProductWidgetModel typeBProductWidgetModel = (TypeBProductWidgetModel) baseGoodkartModel;

        if (typeBProductWidgetModel != null) {

            // productWidgetsBean must be non-null, because it is read here before anything checks
            // it.
            Utils.covertGoldFontToCapriola(context, typeBProductWidgetModel.productWidgetsBean.mh, binding.layoutProductWidgetHeader.txtVwSuperHeading);

            // Only the leading '#' is tested, and trim runs after that test, so a value with a
            // leading space falls back to white. Color.parseColor accepts #RRGGBB or #AARRGGBB and
            // throws IllegalArgumentException on other forms. The white fallback stops a recycled
            // row from keeping the previous heading color.
            if (!TextUtils.isEmpty(typeBProductWidgetModel.productWidgetsBean.mhc) && typeBProductWidgetModel.productWidgetsBean.mhc.startsWith("#"))
                binding.layoutProductWidgetHeader.txtVwSuperHeading.setTextColor(Color.parseColor(typeBProductWidgetModel.productWidgetsBean.mhc.trim()));
            else
                binding.layoutProductWidgetHeader.txtVwSuperHeading.setTextColor(context.getResources().getColor(R.color.white));

            // There is no else branch, so without a usable color the card keeps whatever
            // background it already had.
            if (!TextUtils.isEmpty(typeBProductWidgetModel.color) && typeBProductWidgetModel.color.startsWith("#"))
                binding.layoutRoot.setCardBackgroundColor(Color.parseColor(typeBProductWidgetModel.color.trim()));

            // The image view is hidden when there is no URL, so a recycled row does not show the
            // previous widget's image.
            if (!TextUtils.isEmpty(typeBProductWidgetModel.hUrl)) {
                binding.backgroundImage.setVisibility(View.VISIBLE);
                RavenUtils.loadImageThroughPicasso(context, typeBProductWidgetModel.hUrl, binding.backgroundImage, R.drawable.ic_loading_healthfeed);
            } else
                binding.backgroundImage.setVisibility(View.GONE);

            // An empty or null subheading collapses its view with GONE, so it takes no space in
            // the header.
            if (!TextUtils.isEmpty(typeBProductWidgetModel.productWidgetsBean.msh)) {
                binding.layoutProductWidgetHeader.txtVwSuperSubHeading.setVisibility(View.VISIBLE);
                binding.layoutProductWidgetHeader.txtVwSuperSubHeading.setText(typeBProductWidgetModel.productWidgetsBean.msh);
            } else
                binding.layoutProductWidgetHeader.txtVwSuperSubHeading.setVisibility(View.GONE);

            // expiryTime is read as milliseconds since the epoch. The block is shown first, and
            // startTimer hides it again if that moment has already passed.
            if (typeBProductWidgetModel.productWidgetsBean.expiryTime > 0) {
                binding.layoutProductWidgetHeader.lnrLytTimerBlock.setVisibility(View.VISIBLE);
                startTimer(typeBProductWidgetModel.productWidgetsBean.expiryTime);
            } else {
                binding.layoutProductWidgetHeader.lnrLytTimerBlock.setVisibility(View.GONE);
            }

            // Rows 2 to 4 are hidden before the loop so that a bind with fewer products does not
            // leave rows from an earlier bind. The loop shows each row again only when its index
            // has data. Row 1 is not hidden here; it is only made visible.
            binding.lnrLytProduct2.setVisibility(View.GONE);
            binding.lnrLytProduct3.setVisibility(View.GONE);
            binding.lnrLytProduct4.setVisibility(View.GONE);

            // With a null or empty list only the header and background are bound.
            if (typeBProductWidgetModel.productWidgetsBean.productInfo != null && !typeBProductWidgetModel.productWidgetsBean.productInfo.isEmpty()) {

                // The switch has cases only for indexes 0 to 3, so items after the fourth are
                // ignored.
                for (int i = 0; i < typeBProductWidgetModel.productWidgetsBean.productInfo.size(); i++) {

                    // The bean is final so the click lambdas capture this item rather than a later
                    // one.
                    final GetGoodkartWidgetsResponse.ProductWidgetsBean.ProductInfoBean bean = typeBProductWidgetModel.productWidgetsBean.productInfo.get(i);
                    switch (i) {
                        case 0:
                            binding.lnrLytProduct1.setVisibility(View.VISIBLE);
                            binding.txtVwProduct1Name.setText(bean.name);
                            // bean.media must be non-null, because its mediaPath is read without a
                            // check.
                            RavenUtils.loadImageThroughPicasso(context, bean.media.mediaPath, binding.imgVwProduct, R.drawable.ic_loading_healthfeed);
                            // Prices are shown with the rupee sign prepended to the raw value, so
                            // an sp of 499 becomes "₹499".
                            binding.txtVwProduct1DiscountedPrice.setText("\u20B9" + bean.sp);
                            binding.txtVwProduct1ActualPrice.setText("\u20B9" + bean.mrp);
                            // ORing keeps the view's existing paint flags and adds strike-through.
                            // Repeating this on rebinds leaves the flag set once.
                            binding.txtVwProduct1ActualPrice.setPaintFlags(binding.txtVwProduct1ActualPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            binding.txtVwProduct1Discount.setText(bean.discount);

                            binding.txtProduct1Description.setText(bean.prodDesc1);
                            // An out-of-stock product has its name, image, description and price
                            // block dimmed to half opacity and its label shown. The else branch
                            // restores full opacity and hides the label, because a recycled holder
                            // may still be dimmed from an earlier bind.
                            if (bean.outOfStock) {
                                binding.txtB1OutofStock.setVisibility(View.VISIBLE);
                                binding.txtVwProduct1Name.setAlpha(0.5f);
                                binding.imgVwProduct.setAlpha(0.5f);
                                binding.txtProduct1Description.setAlpha(0.5f);
                                binding.priceDescription1.setAlpha(0.5f);
                            }
                            else {
                                binding.txtVwProduct1Name.setAlpha(1.0f);
                                binding.txtProduct1Description.setAlpha(1.0f);
                                binding.priceDescription1.setAlpha(1.0f);
                                binding.imgVwProduct.setAlpha(1.0f);
                                binding.txtB1OutofStock.setVisibility(View.GONE);
                            }
                            // Each bind replaces the previous listener. On a click the listener
                            // gets the URL first, then the event is built. Section is read from
                            // getAdapterPosition at click time, so it reflects the holder's
                            // position then, or NO_POSITION (-1) if the holder is no longer bound.
                            // PackageCode is null when the URL has fewer than three path segments.
                            binding.lnrLytProduct1.setOnClickListener(v -> {
                                goodkartItemSelectionListener.onGoodkartItemSelected(bean.url);
                                Map<String, String> eventAttributes = new HashMap<>();
                                eventAttributes.put("Name", bean.name);
                                eventAttributes.put("PackageCode", getProductCode(bean.url));
                                eventAttributes.put("Section", String.valueOf(getAdapterPosition()));
                                AnalyticsManager.sendLocalyticsEvent(context, eventAttributes, "GoodKart Product Widget Clicked");
                            });
                            break;
                        // Indexes 1 to 3 repeat the index 0 steps against their own row's views.
                        case 1:
                            binding.lnrLytProduct2.setVisibility(View.VISIBLE);
                            binding.txtVwProduct2Name.setText(bean.name);
                            RavenUtils.loadImageThroughPicasso(context, bean.media.mediaPath, binding.imgVwProduct2, R.drawable.ic_loading_healthfeed);
                            binding.txtVwProduct2DiscountedPrice.setText("\u20B9" + bean.sp);
                            binding.txtVwProduct2ActualPrice.setText("\u20B9" + bean.mrp);
                            binding.txtVwProduct2ActualPrice.setPaintFlags(binding.txtVwProduct2ActualPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            binding.txtVwProduct2Discount.setText(bean.discount);

                            binding.txtProduct2Description.setText(bean.prodDesc1);
                            // The dim-or-restore rule is the same as for the first card, applied
                            // to the second card's views.
                            if (bean.outOfStock) {
                                binding.imgVwProduct2.setAlpha(0.5f);
                                binding.txtVwProduct2Name.setAlpha(0.5f);
                                binding.priceDescription2.setAlpha(0.5f);
                                binding.txtProduct2Description.setAlpha(0.5f);
                                binding.txtB2OutofStock.setVisibility(View.VISIBLE);
                            }
                            else {
                                binding.imgVwProduct2.setAlpha(1.0f);
                                binding.txtVwProduct2Name.setAlpha(1.0f);
                                binding.priceDescription2.setAlpha(1.0f);
                                binding.txtProduct2Description.setAlpha(1.0f);
                                binding.txtB2OutofStock.setVisibility(View.GONE);
                            }
                            // The click handler matches the first card's, so all cards report the
                            // same event name and differ only in their attributes.
                            binding.lnrLytProduct2.setOnClickListener(v -> {
                                goodkartItemSelectionListener.onGoodkartItemSelected(bean.url);
                                Map<String, String> eventAttributes = new HashMap<>();
                                eventAttributes.put("Name", bean.name);
                                eventAttributes.put("PackageCode", getProductCode(bean.url));
                                eventAttributes.put("Section", String.valueOf(getAdapterPosition()));
                                AnalyticsManager.sendLocalyticsEvent(context, eventAttributes, "GoodKart Product Widget Clicked");
                            });
                            break;
                        case 2:
                            binding.lnrLytProduct3.setVisibility(View.VISIBLE);
                            binding.txtVwProduct3Name.setText(bean.name);
                            RavenUtils.loadImageThroughPicasso(context, bean.media.mediaPath, binding.imgVwProduct3, R.drawable.ic_loading_healthfeed);
                            binding.txtVwProduct3DiscountedPrice.setText("\u20B9" + bean.sp);
                            binding.txtVwProduct3ActualPrice.setText("\u20B9" + bean.mrp);
                            binding.txtVwProduct3ActualPrice.setPaintFlags(binding.txtVwProduct3ActualPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            binding.txtVwProduct3Discount.setText(bean.discount);
                            binding.txtProduct3Description.setText(bean.prodDesc1);
                            if (bean.outOfStock) {
                                binding.priceDescription3.setAlpha(0.5f);
                                binding.imgVwProduct3.setAlpha(0.5f);
                                binding.txtVwProduct3Name.setAlpha(0.5f);
                                binding.txtProduct3Description.setAlpha(0.5f);
                                binding.txtB3OutofStock.setVisibility(View.VISIBLE);
                            }
                            else {
                                binding.priceDescription3.setAlpha(1.0f);
                                binding.imgVwProduct3.setAlpha(1.0f);
                                binding.txtVwProduct3Name.setAlpha(1.0f);
                                binding.txtProduct3Description.setAlpha(1.0f);
                                binding.txtB3OutofStock.setVisibility(View.GONE);
                            }
                            binding.lnrLytProduct3.setOnClickListener(v -> {
                                goodkartItemSelectionListener.onGoodkartItemSelected(bean.url);
                                Map<String, String> eventAttributes = new HashMap<>();
                                eventAttributes.put("Name", bean.name);
                                eventAttributes.put("PackageCode", getProductCode(bean.url));
                                eventAttributes.put("Section", String.valueOf(getAdapterPosition()));
                                AnalyticsManager.sendLocalyticsEvent(context, eventAttributes, "GoodKart Product Widget Clicked");
                            });
                            break;
                        case 3:
                            binding.lnrLytProduct4.setVisibility(View.VISIBLE);
                            binding.txtVwProduct4Name.setText(bean.name);
                            RavenUtils.loadImageThroughPicasso(context, bean.media.mediaPath, binding.imgVwProduct4, R.drawable.ic_loading_healthfeed);
                            binding.txtVwProduct4DiscountedPrice.setText("\u20B9" + bean.sp);
                            binding.txtVwProduct4ActualPrice.setText("\u20B9" + bean.mrp);
                            binding.txtVwProduct4ActualPrice.setPaintFlags(binding.txtVwProduct4ActualPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            binding.txtVwProduct4Discount.setText(bean.discount);
                            binding.txtProduct4Description.setText(bean.prodDesc1);
                            if (bean.outOfStock) {
                                binding.priceDescription4.setAlpha(0.5f);
                                binding.imgVwProduct4.setAlpha(0.5f);
                                binding.txtVwProduct4Name.setAlpha(0.5f);
                                binding.txtProduct4Description.setAlpha(0.5f);
                                binding.txtB4OutofStock.setVisibility(View.VISIBLE);
                            }
                            else {
                                binding.priceDescription4.setAlpha(1.0f);
                                binding.imgVwProduct4.setAlpha(1.0f);
                                binding.txtVwProduct4Name.setAlpha(1.0f);
                                binding.txtProduct4Description.setAlpha(1.0f);
                                binding.txtB4OutofStock.setVisibility(View.GONE);
                            }
                            binding.lnrLytProduct4.setOnClickListener(v -> {
                                goodkartItemSelectionListener.onGoodkartItemSelected(bean.url);
                                Map<String, String> eventAttributes = new HashMap<>();
                                eventAttributes.put("Name", bean.name);
                                eventAttributes.put("PackageCode", getProductCode(bean.url));
                                eventAttributes.put("Section", String.valueOf(getAdapterPosition()));
                                AnalyticsManager.sendLocalyticsEvent(context, eventAttributes, "GoodKart Product Widget Clicked");
                            });
                            break;
                    }
                }

            }
        }

    }

    /**
     * Wraps the raw bean, card color and header image URL in a new model and delegates, so both
     * entry points share one binding path. The bean must be non-null, because the model path reads
     * it before checking.
     */
    public void loadDataIntoUi(GetGoodkartWidgetsResponse.ProductWidgetsBean productWidgetsBean, String color, String hUrl) {
        TypeBProductWidgetModel typeBProductWidgetModel = new TypeBProductWidgetModel();
        typeBProductWidgetModel.productWidgetsBean = productWidgetsBean;
        typeBProductWidgetModel.color = color;
        typeBProductWidgetModel.hUrl = hUrl;
        loadDataIntoUi(typeBProductWidgetModel);
    }

    /**
     * Remaining time is expiry minus now. For an expiry ten minutes ahead that gives 600000 ms,
     * counted down in 1000 ms ticks. The new timer replaces the field reference.
     */
    private void startTimer(long expiryTime) {

        Date expiryDate = new Date(expiryTime);
        Date currentDate = new Date();
        // Wrapping the values in Date does not change them, so the difference equals expiryTime
        // minus the current time in milliseconds.
        long diffInMilliSeconds = expiryDate.getTime() - currentDate.getTime();
        if (diffInMilliSeconds > 0) {
            timer = new CountDownTimer(diffInMilliSeconds, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    // Hours are whole hours; minutes and seconds are what remains after them. For
                    // 3725000 ms: 1 hour, 62 - 60 = 2 minutes, 3725 - 3720 = 5 seconds, giving "1h
                    // 2m 5s remaining". Hours do not wrap at 24, so 90000000 ms shows "25h 0m 0s
                    // remaining".
                    String hms = (TimeUnit.MILLISECONDS.toHours(millisUntilFinished))+ "h "+String.valueOf(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)))+"m "+String.valueOf(TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)))+"s remaining";

                    binding.layoutProductWidgetHeader.txtTimeLeft.setText(hms);
                }

                @Override
                public void onFinish() {
                    // When the count reaches zero the whole timer block is hidden, not just the
                    // text.
                    binding.layoutProductWidgetHeader.lnrLytTimerBlock.setVisibility(View.GONE);
                }

            }.start();
        } else {
            // An expiry at or before now hides the block that loadDataIntoUi has just shown, and
            // no timer is created.
            binding.layoutProductWidgetHeader.lnrLytTimerBlock.setVisibility(View.GONE);
        }
    }

    /**
     * Cancels only the timer referenced by the field, which is the latest one started, and does
     * nothing if no timer was ever created. Nothing in this class calls it.
     */
    public void stopTimer() {
        if (timer != null)
            timer.cancel();
    }

    // The product code is the third path segment; the app's "valderix:" scheme is mapped to https so HttpUrl can parse it.
    private String getProductCode(String urlString) {
        // The method returns null unless a third path segment is found.
        String productCode = null;
        try {
            // For a path of /a/b/P42 the segments are [a, b, P42] and "P42" is returned; for /a/b
            // it returns null. HttpUrl.parse returns null for strings it cannot read as http or
            // https. A null urlString throws NullPointerException, which the catch below handles.
            HttpUrl url = HttpUrl.parse(urlString.startsWith("valderix:") ? urlString.replace("valderix:", "https:") : urlString);
            if (url != null) {
                List<String> pathSegments = url.pathSegments();
                if (pathSegments != null && pathSegments.size() >= 3) {
                    productCode = pathSegments.get(2);
                }
            }
        } catch (Exception e) {
            // Any failure is printed and null is returned, so the analytics event then carries a
            // null PackageCode.
            e.printStackTrace();
        }
        return productCode;
    }
}
