/*
 * Fills a card of up to three products from a widget model: the header text and colours, an
 * optional background image, a "view all" link, an optional header countdown, and then each
 * product's name, image, prices, rating and offer state. Both convenience overloads build a
 * TypeFProductWidgetModel and pass it to the main bind method. Offer state starts per-slot
 * CountDownTimers kept in fields, and sets the openProduct flags that the click listeners read
 * when a tap happens. A timer that finishes later can therefore open or close a slot without a
 * rebind. Timers keep running until they finish or stopTimer cancels them.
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
import com.valderix.core.data.response.goodkart.TypeFProductWidgetModel;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.RowTypeFProductWidgetBinding;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class TypeFProductWidgetHolder extends BaseGoodkartHolder {

    /**
     * Used to resolve colour resources, load images and send analytics events from bind code,
     * click listeners and timer callbacks.
     */
    private Context context;
    public RowTypeFProductWidgetBinding binding;

    /**
     * Receives the URL to open, both from the "view all" link and from a tap on an open product
     * slot.
     */
    private GoodkartItemSelectionListener goodkartItemSelectionListener;

    /**
     * timer drives the header countdown, and timer1 to timer3 drive product slots 1 to 3. Each
     * start overwrites its field with a new timer, and stopTimer cancels whatever each field holds
     * at that moment.
     */
    private CountDownTimer timer, timer1, timer2, timer3;

    /**
     * Read by each slot's click listener only when the tap happens, so a click opens the product
     * URL only if the flag is true at that moment. Bind code and the timer callbacks both write
     * these flags, and the later writer wins.
     */
    private boolean openProduct1 = true, openProduct2 = true, openProduct3 = true;

    public TypeFProductWidgetHolder(RowTypeFProductWidgetBinding binding, Context context, GoodkartItemSelectionListener goodkartItemSelectionListener) {
        super(binding.getRoot());
        this.context = context;
        this.binding = binding;
        this.goodkartItemSelectionListener = goodkartItemSelectionListener;
    }

    @Override
    public void loadDataIntoUi(BaseGoodkartModel baseGoodkartModel) {
        // A model of any other subclass makes this cast throw ClassCastException. A null model
        // passes the cast and is then skipped by the null check, leaving the views as they were.
        final TypeFProductWidgetModel typeFProductWidgetModel = (TypeFProductWidgetModel) baseGoodkartModel;
        if (typeFProductWidgetModel != null) {

            //Header
            Utils.covertGoldFontToCapriola(context, typeFProductWidgetModel.productWidgetsBean.mh, binding.layoutProductWidgetHeader.txtVwSuperHeading);
            // The colour is applied only when the string is non-empty and starts with '#'. The
            // check uses the untrimmed string, so a value with a leading space is ignored, while
            // trailing spaces are removed before parsing. When the check fails, the card keeps
            // whatever background it already had.
            if (!TextUtils.isEmpty(typeFProductWidgetModel.color) && typeFProductWidgetModel.color.startsWith("#")) {
                binding.layoutRoot.setCardBackgroundColor(Color.parseColor(typeFProductWidgetModel.color.trim()));
            }

            // Falls back to white when the server header colour is missing or does not start with
            // '#'.
            if (!TextUtils.isEmpty(typeFProductWidgetModel.productWidgetsBean.mhc) && typeFProductWidgetModel.productWidgetsBean.mhc.startsWith("#")) {
                binding.layoutProductWidgetHeader.txtVwSuperHeading.setTextColor(Color.parseColor(typeFProductWidgetModel.productWidgetsBean.mhc.trim()));
            } else {
                binding.layoutProductWidgetHeader.txtVwSuperHeading.setTextColor(context.getResources().getColor(R.color.white));
            }

            // The background image is shown and loaded only when hUrl is non-empty; otherwise it
            // is set to GONE so an image from an earlier bind does not stay visible.
            if(!TextUtils.isEmpty(typeFProductWidgetModel.hUrl)){
                binding.backgroundImage.setVisibility(View.VISIBLE);
                RavenUtils.loadImageThroughPicasso(context, typeFProductWidgetModel.hUrl, binding.backgroundImage, R.drawable.ic_loading_healthfeed);
            }else{
                binding.backgroundImage.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(typeFProductWidgetModel.productWidgetsBean.mhc) && typeFProductWidgetModel.productWidgetsBean.mhc.startsWith("#")) {
                binding.layoutProductWidgetHeader.txtVwSuperHeading.setTextColor(Color.parseColor(typeFProductWidgetModel.productWidgetsBean.mhc.trim()));
            } else {
                binding.layoutProductWidgetHeader.txtVwSuperHeading.setTextColor(context.getResources().getColor(R.color.white));
            }

            // The lambda captures the model, so the link opens the vAllUrl of the most recent bind
            // that set this listener.
            if (!TextUtils.isEmpty(typeFProductWidgetModel.productWidgetsBean.vAllUrl)) {
                binding.layoutProductWidgetHeader.lytViewAll.setVisibility(View.VISIBLE);
                binding.layoutProductWidgetHeader.lytViewAll.setOnClickListener(view -> {
                    goodkartItemSelectionListener.onGoodkartItemSelected(typeFProductWidgetModel.productWidgetsBean.vAllUrl);
                });
            } else {
                binding.layoutProductWidgetHeader.lytViewAll.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(typeFProductWidgetModel.productWidgetsBean.msh)) {
                binding.layoutProductWidgetHeader.txtVwSuperSubHeading.setText(typeFProductWidgetModel.productWidgetsBean.msh);
                binding.layoutProductWidgetHeader.txtVwSuperSubHeading.setVisibility(View.VISIBLE);
            } else {
                binding.layoutProductWidgetHeader.txtVwSuperSubHeading.setVisibility(View.GONE);
            }

            // expiryTime is read as an absolute epoch time in milliseconds; startTimer turns it
            // into the time left from now.
            long expiryTime = 0;
            expiryTime = typeFProductWidgetModel.productWidgetsBean.expiryTime;

            // A zero or negative value hides the timer block. A positive value that is already in
            // the past is also hidden, but by startTimer.
            if (expiryTime > 0) {
                binding.layoutProductWidgetHeader.lnrLytTimerBlock.setVisibility(View.VISIBLE);
                startTimer(expiryTime);
            } else {
                binding.layoutProductWidgetHeader.lnrLytTimerBlock.setVisibility(View.GONE);
            }

            //Products
            binding.lnrLytProduct2.setVisibility(View.GONE);
            // Slots 2 and 3 are hidden before the loop and shown again only when the list reaches
            // their index, so a shorter list does not leave rows from an earlier bind visible.
            // Slot 1 is not reset here.
            binding.lnrLytProduct3.setVisibility(View.GONE);

            // One timestamp is taken for all slots, so every product is classified against the
            // same instant.
            final Date date = new Date();

            final List<GetGoodkartWidgetsResponse.ProductWidgetsBean.ProductInfoBean> productInfo =
                    typeFProductWidgetModel.productWidgetsBean.productInfo;
            // With a null or empty list, no product slot is filled and slot 1 keeps whatever it
            // showed before.
            if (productInfo != null && !productInfo.isEmpty()) {
                for (int i = 0; i < typeFProductWidgetModel.productWidgetsBean.productInfo.size(); i++) {
                    final GetGoodkartWidgetsResponse.ProductWidgetsBean.ProductInfoBean productInfoBean = typeFProductWidgetModel.productWidgetsBean.productInfo.get(i);

                    // The list index selects the slot: 0, 1 and 2 map to slots 1, 2 and 3. Entries
                    // from index 3 onward match no case and are ignored.
                    switch (i) {
                        case 0:
                            //first product
                            binding.lnrLytProduct1.setVisibility(View.VISIBLE);
                            binding.txtVwProduct1Name.setText(productInfoBean.prodDesc1);
                            RavenUtils.loadImageThroughPicasso(context, productInfoBean.media.mediaPath, binding.imgVwProduct, R.drawable.ic_loading_healthfeed);
                            // Prices are shown as a rupee sign followed by the raw value, so an sp
                            // of 499 becomes "₹499" and an mrp of 799 becomes "₹799".
                            binding.txtVwProduct1DiscountedPrice.setText("₹" + productInfoBean.sp);
                            binding.txtVwProduct1ActualPrice.setText("₹" + productInfoBean.mrp);
                            // The strike-through flag is OR'd into the existing paint flags, so
                            // binding the same view again does not change the result.
                            binding.txtVwProduct1ActualPrice.setPaintFlags(binding.txtVwProduct1ActualPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            binding.txtVwProduct1Discount.setText(String.valueOf(productInfoBean.discount + " off"));

                            // The colour and text are reset because a previous bind or a finished
                            // timer may have left this view red with "Deal Ended".
                            binding.txtProductTimer1.setTextColor(context.getResources().getColor(R.color.dark_green));
                            binding.txtProductTimer1.setText("");
                            binding.txtMessage1.setText(productInfoBean.offerString);

                            // Worked example with now = 1000: start 500 and end 2000 count as
                            // running; start 1500 and end 2000 count as not started, because now
                            // is not after start; start 200 and end 800 count as ended. If both
                            // times are 0, the result is also ended.
                            if (typeFProductWidgetModel.isOfferProduct){
                                if (productInfoBean.offerEndTime > 0 && productInfoBean.offerEndTime > date.getTime() &&
                                        date.getTime() > productInfoBean.offerStartTime) {
                                    //offer deal running
                                    startTimer1(productInfoBean, true);
                                    setAlpha1(false);
                                    binding.txtMessage1.setVisibility(View.GONE);
                                    openProduct1 = true;

                                } else if (productInfoBean.offerStartTime > 0 && productInfoBean.offerStartTime > date.getTime() &&
                                        productInfoBean.offerStartTime > date.getTime()) {
                                    //offer deal not started yet
                                    startTimer1(productInfoBean, false);
                                    setAlpha1(true);
                                    binding.txtMessage1.setVisibility(View.GONE);
                                    openProduct1 = false;

                                } else {
                                    //offer deal ended
                                    binding.txtProductTimer1.setText("Deal Ended");
                                    // Red text and the visible offer message mark a finished deal.
                                    // The dimming below is then checked again by the out-of-stock
                                    // step.
                                    binding.txtProductTimer1.setTextColor(context.getResources().getColor(R.color.valderix_red));
                                    binding.txtProductTimer1.setVisibility(View.VISIBLE);
                                    binding.txtMessage1.setVisibility(View.VISIBLE);

                                    setAlpha1(true);

                                    openProduct1 = false;
                                }
                            }

                            // Runs after the offer branch, so its alpha, openProduct1 and
                            // txtMessage1 values are the ones left in place. An in-stock product
                            // outside an offer widget ends up clickable, at full alpha and with
                            // the message hidden; an in-stock offer product keeps what the offer
                            // branch set. A running timer can still change these later from
                            // onFinish.
                            if (productInfoBean.outOfStock) {
                                // Out-of-stock dims to 0.5, which replaces the 0.3 that setAlpha1
                                // may have applied just above. A later timer callback can still
                                // set 0.3.
                                binding.txtVwProduct1Name.setAlpha(0.5f);
                                binding.imgVwProduct.setAlpha(0.5f);
                                binding.layoutPriceInfo1.setAlpha(0.5f);
                                binding.txtFProd1OutOfStock.setVisibility(View.VISIBLE);
                                openProduct1 = false;
                                binding.txtMessage1.setVisibility(View.VISIBLE);

                            } else {
                                binding.txtFProd1OutOfStock.setVisibility(View.GONE);
                                if (!typeFProductWidgetModel.isOfferProduct) {
                                    binding.txtVwProduct1Name.setAlpha(1f);
                                    binding.imgVwProduct.setAlpha(1f);
                                    binding.layoutPriceInfo1.setAlpha(1f);
                                    openProduct1 = true;
                                    binding.txtMessage1.setVisibility(View.GONE);
                                }
                            }

                            // The rating string is shown as given, and the view is hidden when the
                            // string is empty so an old rating does not remain.
                            if (!TextUtils.isEmpty(productInfoBean.gf)) {
                                binding.txtRating1.setVisibility(View.VISIBLE);
                                binding.txtRating1.setText(productInfoBean.gf);
                            } else {
                                binding.txtRating1.setVisibility(View.GONE);
                            }

                            // The listener is replaced on every bind and captures this bind's
                            // productInfoBean. Whether the tap does anything depends on
                            // openProduct1 at click time, not at bind time.
                            binding.lnrLytProduct1.setOnClickListener(view -> {
                                if (openProduct1) {
                                    goodkartItemSelectionListener.onGoodkartItemSelected(productInfoBean.url);
                                    Map<String, String> eventInfo = new HashMap<>();
                                    eventInfo.put("Name", productInfoBean.name);
                                    // The package code is derived from the product URL by the
                                    // shared Utils helper, and the event is sent together with the
                                    // navigation.
                                    eventInfo.put("PackageCode", Utils.getProductCodeFromURL(productInfoBean.url));
                                    // Section is the holder's adapter position when the tap
                                    // happens, so it follows the row if the list shifted after
                                    // binding.
                                    eventInfo.put("Section", String.valueOf(getAdapterPosition()));
                                    AnalyticsManager.sendLocalyticsEvent(context, eventInfo, "GoodKart Product Widget " +
                                            "Clicked");

                                }
                            });

                            break;
                        case 1:
                            //second product
                            binding.lnrLytProduct2.setVisibility(View.VISIBLE);
                            binding.txtVwProduct2Name.setText(productInfoBean.prodDesc1);
                            RavenUtils.loadImageThroughPicasso(context, productInfoBean.media.mediaPath, binding.imgVwProduct2, R.drawable.ic_loading_healthfeed);
                            binding.txtVwProduct2DiscountedPrice.setText("₹" + productInfoBean.sp);
                            binding.txtVwProduct2ActualPrice.setText("₹" + productInfoBean.mrp);
                            binding.txtVwProduct2ActualPrice.setPaintFlags(binding.txtVwProduct2ActualPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            binding.txtVwProduct2Discount.setText(String.valueOf(productInfoBean.discount + " off"));
                            binding.txtProductTimer2.setTextColor(context.getResources().getColor(R.color.dark_green));
                            binding.txtProductTimer2.setText("");

                            if (!TextUtils.isEmpty(productInfoBean.gf)) {
                                binding.txtRating2.setVisibility(View.VISIBLE);
                                binding.txtRating2.setText(productInfoBean.gf);
                            } else {
                                binding.txtRating2.setVisibility(View.GONE);
                            }

                            binding.txtMessage2.setText(productInfoBean.offerString);

                            // The same three-way running, not-started and ended rule as slot 1,
                            // using the shared date taken before the loop.
                            if (typeFProductWidgetModel.isOfferProduct){
                                if (productInfoBean.offerEndTime > 0 && productInfoBean.offerEndTime > date.getTime() &&
                                        date.getTime() > productInfoBean.offerStartTime) {
                                    //offer deal running
                                    startTimer2(productInfoBean, true);
                                    setAlpha2(false);
                                    binding.txtMessage2.setVisibility(View.GONE);
                                    openProduct2 = true;

                                } else if (productInfoBean.offerStartTime > 0 && productInfoBean.offerStartTime > date.getTime() &&
                                        productInfoBean.offerStartTime > date.getTime()) {
                                    //offer deal not started yet
                                    startTimer2(productInfoBean, false);
                                    setAlpha2(true);
                                    binding.txtMessage2.setVisibility(View.GONE);
                                    openProduct2 = false;

                                } else {
                                    //offer deal ended
                                    binding.txtProductTimer2.setText("Deal Ended");
                                    binding.txtProductTimer2.setTextColor(context.getResources().getColor(R.color.valderix_red));
                                    binding.txtProductTimer2.setVisibility(View.VISIBLE);
                                    binding.txtMessage2.setVisibility(View.VISIBLE);
                                    setAlpha2(true);

                                    openProduct2 = false;
                                }
                            }

                            // Runs after the offer branch. Out-of-stock closes the slot at 0.5
                            // alpha; an in-stock offer product keeps the state the offer branch
                            // set.
                            if (productInfoBean.outOfStock) {
                                binding.txtVwProduct2Name.setAlpha(0.5f);
                                binding.imgVwProduct2.setAlpha(0.5f);
                                binding.layoutPriceInfo2.setAlpha(0.5f);
                                binding.txtFProd2OutOfStock.setVisibility(View.VISIBLE);
                                openProduct2 = false;
                                binding.txtMessage2.setVisibility(View.VISIBLE);
                            } else {
                                binding.txtFProd2OutOfStock.setVisibility(View.GONE);
                                if (!typeFProductWidgetModel.isOfferProduct) {
                                    binding.txtVwProduct2Name.setAlpha(1f);
                                    binding.imgVwProduct2.setAlpha(1f);
                                    binding.layoutPriceInfo2.setAlpha(1f);
                                    openProduct2 = true;
                                    binding.txtMessage2.setVisibility(View.GONE);
                                }
                            }

                            // The tap opens the product and logs the same analytics event as slot
                            // 1, but only while openProduct2 is true.
                            binding.lnrLytProduct2.setOnClickListener(view -> {
                                if (openProduct2) {
                                    goodkartItemSelectionListener.onGoodkartItemSelected(productInfoBean.url);
                                    Map<String, String> eventInfo = new HashMap<>();
                                    eventInfo.put("Name", productInfoBean.name);
                                    eventInfo.put("PackageCode", Utils.getProductCodeFromURL(productInfoBean.url));
                                    eventInfo.put("Section", String.valueOf(getAdapterPosition()));
                                    AnalyticsManager.sendLocalyticsEvent(context, eventInfo, "GoodKart Product Widget " +
                                            "Clicked");

                                }
                            });

                            break;
                        case 2:
                            //third product
                            binding.lnrLytProduct3.setVisibility(View.VISIBLE);
                            binding.txtVwProduct3Name.setText(productInfoBean.prodDesc1);
                            RavenUtils.loadImageThroughPicasso(context, productInfoBean.media.mediaPath, binding.imgVwProduct3, R.drawable.ic_loading_healthfeed);
                            binding.txtVwProduct3DiscountedPrice.setText("₹" + productInfoBean.sp);
                            binding.txtVwProduct3ActualPrice.setText("₹" + productInfoBean.mrp);
                            binding.txtVwProduct3ActualPrice.setPaintFlags(binding.txtVwProduct3ActualPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            binding.txtVwProduct3Discount.setText(String.valueOf(productInfoBean.discount + " off"));
                            binding.txtProductTimer3.setTextColor(context.getResources().getColor(R.color.dark_green));
                            binding.txtProductTimer3.setText("");
                            binding.txtMessage3.setText(productInfoBean.offerString);

                            // The same offer classification as the other slots: running counts
                            // down to the end, not started counts down to the start, and anything
                            // else is shown as ended.
                            if (typeFProductWidgetModel.isOfferProduct){
                                if (productInfoBean.offerEndTime > 0 && productInfoBean.offerEndTime > date.getTime() &&
                                        date.getTime() > productInfoBean.offerStartTime) {
                                    //offer deal running
                                    startTimer3(productInfoBean, true);
                                    setAlpha3(false);

                                    binding.txtMessage3.setVisibility(View.GONE);
                                    openProduct3 = true;

                                } else if (productInfoBean.offerStartTime > 0 && productInfoBean.offerStartTime > date.getTime() &&
                                        productInfoBean.offerStartTime > date.getTime()) {
                                    //offer deal not started yet
                                    startTimer3(productInfoBean, false);
                                    setAlpha3(true);

                                    binding.txtMessage3.setVisibility(View.GONE);
                                    openProduct3 = false;

                                } else {
                                    //offer deal ended
                                    binding.txtProductTimer3.setText("Deal Ended");
                                    binding.txtProductTimer3.setTextColor(context.getResources().getColor(R.color.valderix_red));
                                    binding.txtProductTimer3.setVisibility(View.VISIBLE);
                                    binding.txtMessage3.setVisibility(View.VISIBLE);
                                    setAlpha3(true);

                                    openProduct3 = false;
                                }
                            }

                            // Runs after the offer branch, so an out-of-stock product is closed at
                            // 0.5 alpha even if its offer is running.
                            if (productInfoBean.outOfStock) {
                                binding.layoutPriceInfo3.setAlpha(0.5f);
                                binding.imgVwProduct3.setAlpha(0.5f);
                                binding.txtVwProduct3Name.setAlpha(0.5f);
                                binding.txtFProd3OutOfStock.setVisibility(View.VISIBLE);
                                binding.txtMessage3.setVisibility(View.VISIBLE);
                                openProduct3 = false;

                            } else {
                                binding.txtFProd3OutOfStock.setVisibility(View.GONE);
                                if (!typeFProductWidgetModel.isOfferProduct) {
                                    binding.layoutPriceInfo3.setAlpha(1f);
                                    binding.imgVwProduct3.setAlpha(1f);
                                    binding.txtVwProduct3Name.setAlpha(1f);
                                    binding.txtMessage3.setVisibility(View.GONE);
                                    openProduct3 = true;
                                }

                            }

                            if (!TextUtils.isEmpty(productInfoBean.gf)) {
                                binding.txtRating3.setVisibility(View.VISIBLE);
                                binding.txtRating3.setText(productInfoBean.gf);
                            } else {
                                binding.txtRating3.setVisibility(View.GONE);
                            }

                            // Captures this bind's product and checks openProduct3 when the tap
                            // happens.
                            binding.lnrLytProduct3.setOnClickListener(view -> {
                                if (openProduct3) {
                                    goodkartItemSelectionListener.onGoodkartItemSelected(productInfoBean.url);
                                    Map<String, String> eventInfo = new HashMap<>();
                                    eventInfo.put("Name", productInfoBean.name);
                                    eventInfo.put("PackageCode", Utils.getProductCodeFromURL(productInfoBean.url));
                                    eventInfo.put("Section", String.valueOf(getAdapterPosition()));
                                    AnalyticsManager.sendLocalyticsEvent(context, eventInfo, "GoodKart Product Widget " +
                                            "Clicked");

                                }
                            });
                            break;
                    }
                }
            }
        }
    }

    /**
     * Wraps loose values in a TypeFProductWidgetModel so both overloads share the main binding
     * path. This overload sets isOfferProduct and hUrl.
     */
    public void loadDataIntoUi(GetGoodkartWidgetsResponse.ProductWidgetsBean productWidgetsBean,
                               String color, boolean isOfferProduct, String hUrl) {

        TypeFProductWidgetModel typeFProductWidgetModel = new TypeFProductWidgetModel();
        typeFProductWidgetModel.productWidgetsBean = productWidgetsBean;
        typeFProductWidgetModel.color = color;
        typeFProductWidgetModel.isOfferProduct = isOfferProduct;
        typeFProductWidgetModel.hUrl = hUrl;

        loadDataIntoUi(typeFProductWidgetModel);
    }

    /**
     * Unlike the other overload, this one does not set isOfferProduct, so the value comes from the
     * model's own default. If that default is false, the offer branch and product timers are
     * skipped, and in-stock products are shown open at full alpha.
     */
    public void loadDataIntoUi(GetGoodkartWidgetsResponse.ProductWidgetsBean productWidgetsBean,
                               String color,String hUrl) {

        TypeFProductWidgetModel typeFProductWidgetModel = new TypeFProductWidgetModel();
        typeFProductWidgetModel.productWidgetsBean = productWidgetsBean;
        typeFProductWidgetModel.color = color;
        typeFProductWidgetModel.hUrl = hUrl;

        loadDataIntoUi(typeFProductWidgetModel);
    }

    /**
     * Counts down to the header expiry and writes the time left into txtTimeLeft every second
     * until the block is hidden.
     */
    private void startTimer(long expiryTime) {

        Date date = new Date(expiryTime);
        Date now = new Date();
        // Example: if expiryTime is 3,725,000 ms after now, the timer runs for that long, and the
        // first tick shows "1h 2m 5s remaining".
        long longExpiryTime = date.getTime() - now.getTime();

        if (longExpiryTime > 0) {
            timer = new CountDownTimer(longExpiryTime, 1000) {

                public void onTick(long millisUntilFinished) {
                    // Worked example: 3,725,000 ms gives 1 hour. The 125,000 ms left gives 2
                    // minutes, and the 5,000 ms left after that gives 5 seconds. Hours are not
                    // capped at 24, so a deal 30 hours away shows "30h".
                    long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
                    long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished - TimeUnit.HOURS.toMillis(hours));
                    long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished - TimeUnit.HOURS.toMillis(hours) - TimeUnit.MINUTES.toMillis(minutes));
                    String timeStr = String.valueOf(hours) + "h " + String.valueOf(minutes) + "m " + String.valueOf(seconds) + "s remaining";
                    binding.layoutProductWidgetHeader.txtTimeLeft.setText(timeStr);
                }

                // When the countdown reaches zero, the whole header timer block is hidden instead
                // of showing zero.
                public void onFinish() {
                    binding.layoutProductWidgetHeader.lnrLytTimerBlock.setVisibility(View.GONE);
                }
            }.start();

        } else {
            // An expiry that has already passed hides the block without starting a timer.
            binding.layoutProductWidgetHeader.lnrLytTimerBlock.setVisibility(View.GONE);

        }
    }

    /**
     * Cancels each timer that has been created; fields that were never assigned are skipped. A
     * cancelled CountDownTimer delivers no more ticks and does not call onFinish, so the slot
     * stays in whatever state it had. The fields keep their references afterwards.
     */
    public void stopTimer() {
        if (timer != null) {
            timer.cancel();
        }
        if (timer1 != null) {
            timer1.cancel();
        }
        if (timer2 != null) {
            timer2.cancel();
        }
        if (timer3 != null) {
            timer3.cancel();
        }
    }


    /**
     * Runs a countdown for slot 1: to offerEndTime when isEndTimer is true, otherwise to
     * offerStartTime. The tick and finish callbacks update slot 1's timer text, alpha, message and
     * openProduct1. A null product does nothing.
     */
    private void startTimer1(final GetGoodkartWidgetsResponse.ProductWidgetsBean.ProductInfoBean productInfoBean, final boolean isEndTimer) {
        if (productInfoBean != null) {
            // count down to the offer end when running, otherwise to the offer start
            Date date = null;
            if (isEndTimer) {
                date = new Date(productInfoBean.offerEndTime);
            } else {
                date = new Date(productInfoBean.offerStartTime);
            }

            Date start = new Date();
            // Example: offerStartTime 60,000 ms after now gives a timer of 60,000 ms. A time that
            // is equal to now or already past gives 0 or less and goes to the ended branch below.
            long millisRemaining = date.getTime() - start.getTime();

            if (millisRemaining > 0) {
                // Overwrites timer1, so calling this again, including the chained call from
                // onFinish, replaces the reference that stopTimer will cancel.
                timer1 = new CountDownTimer(millisRemaining, 1000) {

                    public void onTick(long millisUntilFinished) {

                        // The same hour, minute and second split as the header timer, but minutes
                        // and seconds are padded to two digits: 3,725,000 ms shows "Ends in
                        // 1:02:05" or "Deal starts in 1:02:05".
                        long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
                        long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished - TimeUnit.HOURS.toMillis(hours));
                        long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished - TimeUnit.HOURS.toMillis(hours) - TimeUnit.MINUTES.toMillis(minutes));
                        if (isEndTimer) {
                            String format = "Ends in " + hours + ":" + String.format("%02d", minutes)
                                    + ":" + String.format("%02d", seconds);
                            binding.txtProductTimer1.setText(format);

                        } else {
                            String format = "Deal starts in " + hours + ":" + String.format("%02d", minutes)
                                    + ":" + String.format("%02d", seconds);
                            binding.txtProductTimer1.setText(format);
                        }

                    }

                    // The end countdown has run out, so the slot is closed, dimmed to 0.3, shown
                    // in red with the offer message visible, whatever its stock state.
                    public void onFinish() {
                        if (isEndTimer) {
                            binding.txtProductTimer1.setText("Deal Ended");
                            openProduct1 = false;
                            setAlpha1(true);
                            binding.txtMessage1.setVisibility(View.VISIBLE);
                            binding.txtProductTimer1.setTextColor(context.getResources().getColor(R.color.valderix_red));

                        } else {
                            // The start countdown has run out, so an in-stock product becomes
                            // clickable and undimmed, then a second countdown is chained toward
                            // offerEndTime. If that end time has already passed by then,
                            // startTimer1 marks the deal ended and closes the product.
                            if (!productInfoBean.outOfStock) {
                                openProduct1 = true;
                                setAlpha1(false);
                            }
                            startTimer1(productInfoBean, true);
                        }
                    }
                }.start();

            } else {
                // No time left on the chosen boundary: the slot is shown as ended, closed and
                // dimmed to 0.3. Text colour and message visibility keep the values set earlier.
                binding.txtProductTimer1.setText("Deal Ended");
                openProduct1 = false;
                setAlpha1(true);
            }

        }
    }

    /**
     * Slot 2's copy of startTimer1. It writes timer2, txtProductTimer2, openProduct2 and slot 2's
     * alpha and message, and follows the same rules.
     */
    private void startTimer2(final GetGoodkartWidgetsResponse.ProductWidgetsBean.ProductInfoBean productInfoBean, final boolean isEndTimer) {
        if (productInfoBean != null) {
            // count down to the offer end when running, otherwise to the offer start
            Date date = null;
            if (isEndTimer) {
                date = new Date(productInfoBean.offerEndTime);
            } else {
                date = new Date(productInfoBean.offerStartTime);
            }

            Date start = new Date();
            long millisRemaining = date.getTime() - start.getTime();

            if (millisRemaining > 0) {
                // Replaces timer2 each time it runs, including the chained run from onFinish that
                // counts to offerEndTime.
                timer2 = new CountDownTimer(millisRemaining, 1000) {

                    public void onTick(long millisUntilFinished) {

                        long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
                        long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished - TimeUnit.HOURS.toMillis(hours));
                        long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished - TimeUnit.HOURS.toMillis(hours) - TimeUnit.MINUTES.toMillis(minutes));
                        if (isEndTimer) {
                            String format = "Ends in " + hours + ":" + String.format("%02d", minutes)
                                    + ":" + String.format("%02d", seconds);
                            binding.txtProductTimer2.setText(format);

                        } else {
                            String format = "Deal starts in " + hours + ":" + String.format("%02d", minutes)
                                    + ":" + String.format("%02d", seconds);
                            binding.txtProductTimer2.setText(format);
                        }

                    }

                    // After the end countdown, the slot is closed and dimmed. After the start
                    // countdown, an in-stock product opens and the end countdown begins.
                    public void onFinish() {
                        if (isEndTimer) {
                            binding.txtProductTimer2.setText("Deal Ended");
                            openProduct2 = false;
                            setAlpha2(true);
                            binding.txtMessage2.setVisibility(View.VISIBLE);
                            binding.txtProductTimer2.setTextColor(context.getResources().getColor(R.color.valderix_red));

                        } else {
                            // An out-of-stock product stays closed and dimmed when the deal
                            // starts. Only the countdown moves on to the end time.
                            if (!productInfoBean.outOfStock) {
                                openProduct2 = true;
                                setAlpha2(false);
                            }
                            startTimer2(productInfoBean, true);
                        }
                    }
                }.start();

            } else {
                // The boundary has already passed, so slot 2 is marked ended, closed and dimmed
                // without starting a timer.
                binding.txtProductTimer2.setText("Deal Ended");
                openProduct2 = false;
                setAlpha2(true);
            }

        }
    }

    /**
     * Slot 3's copy of startTimer1, working on timer3, txtProductTimer3, openProduct3 and slot 3's
     * alpha and message.
     */
    private void startTimer3(final GetGoodkartWidgetsResponse.ProductWidgetsBean.ProductInfoBean productInfoBean, final boolean isEndTimer) {
        if (productInfoBean != null) {
            // count down to the offer end when running, otherwise to the offer start
            Date date = null;
            if (isEndTimer) {
                date = new Date(productInfoBean.offerEndTime);
            } else {
                date = new Date(productInfoBean.offerStartTime);
            }

            Date start = new Date();
            long millisRemaining = date.getTime() - start.getTime();

            if (millisRemaining > 0) {
                timer3 = new CountDownTimer(millisRemaining, 1000) {

                    public void onTick(long millisUntilFinished) {

                        long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
                        long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished - TimeUnit.HOURS.toMillis(hours));
                        long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished - TimeUnit.HOURS.toMillis(hours) - TimeUnit.MINUTES.toMillis(minutes));
                        if (isEndTimer) {
                            String format = "Ends in " + hours + ":" + String.format("%02d", minutes)
                                    + ":" + String.format("%02d", seconds);
                            binding.txtProductTimer3.setText(format);

                        } else {
                            String format = "Deal starts in " + hours + ":" + String.format("%02d", minutes)
                                    + ":" + String.format("%02d", seconds);
                            binding.txtProductTimer3.setText(format);
                        }

                    }

                    // End countdown finished: slot 3 closes and turns red. Start countdown
                    // finished: an in-stock product opens, and the end countdown starts through a
                    // recursive call.
                    public void onFinish() {
                        if (isEndTimer) {
                            binding.txtProductTimer3.setText("Deal Ended");
                            openProduct3 = false;
                            setAlpha3(true);
                            binding.txtMessage3.setVisibility(View.VISIBLE);
                            binding.txtProductTimer3.setTextColor(context.getResources().getColor(R.color.valderix_red));

                        } else {
                            if (!productInfoBean.outOfStock) {
                                openProduct3 = true;
                                setAlpha3(false);
                            }
                            startTimer3(productInfoBean, true);
                        }
                    }
                }.start();

            } else {
                // Reached when the target time is not in the future. The slot is closed and
                // dimmed, and the text shows "Deal Ended".
                binding.txtProductTimer3.setText("Deal Ended");
                openProduct3 = false;
                setAlpha3(true);
            }

        }
    }


    /**
     * true dims slot 1's image, name and price block to 0.3, and false restores them to 1. The
     * out-of-stock label and timer text are not changed.
     */
    private void setAlpha1(boolean blur) {
        if (blur) {
            binding.imgVwProduct.setAlpha(0.3f);
            binding.txtVwProduct1Name.setAlpha(0.3f);
            binding.layoutPriceInfo1.setAlpha(0.3f);

        } else {
            binding.imgVwProduct.setAlpha(1f);
            binding.txtVwProduct1Name.setAlpha(1f);
            binding.layoutPriceInfo1.setAlpha(1f);
        }
    }

    /**
     * Same 0.3 or 1 alpha switch as setAlpha1, for slot 2's image, name and price block.
     */
    private void setAlpha2(boolean blur) {
        if (blur) {
            binding.imgVwProduct2.setAlpha(0.3f);
            binding.txtVwProduct2Name.setAlpha(0.3f);
            binding.layoutPriceInfo2.setAlpha(0.3f);

        } else {
            binding.imgVwProduct2.setAlpha(1f);
            binding.txtVwProduct2Name.setAlpha(1f);
            binding.layoutPriceInfo2.setAlpha(1f);
        }
    }

    /**
     * Same 0.3 or 1 alpha switch as setAlpha1, for slot 3's image, name and price block.
     */
    private void setAlpha3(boolean blur) {
        if (blur) {
            binding.imgVwProduct3.setAlpha(0.3f);
            binding.txtVwProduct3Name.setAlpha(0.3f);
            binding.layoutPriceInfo3.setAlpha(0.3f);

        } else {
            binding.imgVwProduct3.setAlpha(1f);
            binding.txtVwProduct3Name.setAlpha(1f);
            binding.layoutPriceInfo3.setAlpha(1f);
        }
    }
}
