/*
 * Renders one product widget row in a RecyclerView feed. loadDataIntoUi fills the header from the
 * widget model, starts a header countdown toward an absolute expiry instant, and passes the
 * product list to a nested two-column grid adapter. For each product, the adapter binds its
 * gradient, prices and stock state. It also sorts the product's offer window into live, upcoming
 * or sold out, and an item holder may run its own countdown that moves the item between those
 * looks. Taps on the view-all link or an item send a URL to the selection listener, then send an
 * analytics event built by getViewAllEventData or getEventData. stopTimer cancels the header
 * countdown, and item countdowns are cancelled when their row detaches.
 */
package com.valderix.core.ui.viewHolders.goodkart;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.util.CollectionUtils;
import com.valderix.core.apiResponse.GetGoodkartWidgetsResponse;
import com.valderix.core.data.response.goodkart.BaseGoodkartModel;
import com.valderix.core.data.response.goodkart.TypeEProductWidgetModel;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.RowProductWidgetTypeEItemBinding;
import com.valderix.phoenix.databinding.RowTypeEProductWidgetBinding;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Binds a "type E" product widget: a header with optional view-all link, background image,
 * headings and expiry countdown, plus a two-column grid of products. Each item holder keeps its own
 * openProduct flag, set when the item is bound or its timer finishes, and the item click check reads
 * that holder's value.
 */
public class TypeEProductWidgetHolder extends BaseGoodkartHolder {
    /**
     * Used for image loading, resource colours and analytics; the nested adapter and its holders
     * read it too.
     */
    private Context context;
    public RowTypeEProductWidgetBinding binding;
    /**
     * Receives the URL of a tapped item or of the view-all link; it is called before the analytics
     * event is sent.
     */
    private GoodkartItemSelectionListener goodkartItemSelectionListener;
    /**
     * Holds the model from the latest bind. The view-all listener and getEventData read this field
     * when tapped, so they see the newest model rather than the one present when the listener was
     * created.
     */
    TypeEProductWidgetModel widgetModel;
    /**
     * A new instance is made on every bind, so items from an earlier bind go away with the old
     * adapter.
     */
    private ProductWidgetAdapter adapter;

    /**
     * Header countdown created by startTimer and cancelled by stopTimer; each item holder has its
     * own separate timer.
     */
    private CountDownTimer timer;

    private int spanCount = 2;
    /**
     * Snapshot taken at bind time; getAdapterPosition returns RecyclerView.NO_POSITION (-1) when
     * the holder has no adapter position yet.
     */
    private int adapterPosition;

    public TypeEProductWidgetHolder(RowTypeEProductWidgetBinding binding, Context context, GoodkartItemSelectionListener listener) {
        super(binding.getRoot());
        this.context = context;
        this.binding = binding;
        this.goodkartItemSelectionListener = listener;

    }

    @Override
    public void loadDataIntoUi(BaseGoodkartModel m) {
        // The cast throws ClassCastException if another model type is passed. A null model or a
        // null productWidgetsBean skips all binding and leaves the views as they were.
        widgetModel = (TypeEProductWidgetModel) m;
        if (widgetModel != null) {

            adapterPosition = getAdapterPosition();

            if (widgetModel.productWidgetsBean != null) {

                // The view-all link is set to GONE when the URL is empty, so a reused row does not
                // keep a previous widget's link visible.
                if (!TextUtils.isEmpty(widgetModel.productWidgetsBean.vAllUrl)) {
                    binding.layoutProductWidgetHeader.lytViewAll.setVisibility(View.VISIBLE);
                    binding.layoutProductWidgetHeader.lytViewAll.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            goodkartItemSelectionListener.onGoodkartItemSelected(widgetModel.productWidgetsBean.vAllUrl);
                            AnalyticsManager.sendLocalyticsEvent(context, TypeEProductWidgetHolder.this.getViewAllEventData(widgetModel), "GK_Widget_Element_Click_App");

                        }
                    });
                } else
                    binding.layoutProductWidgetHeader.lytViewAll.setVisibility(View.GONE);

                // hUrl comes from the model rather than the bean; the loading drawable shows until
                // Picasso delivers the image.
                if (!TextUtils.isEmpty(widgetModel.hUrl)) {
                    binding.backgroundImage.setVisibility(View.VISIBLE);
                    RavenUtils.loadImageThroughPicasso(context, widgetModel.hUrl, binding.backgroundImage, R.drawable.ic_loading_healthfeed);
                } else
                    binding.backgroundImage.setVisibility(View.GONE);

                if(!TextUtils.isEmpty(widgetModel.productWidgetsBean.mh)){
                    Utils.covertGoldFontToCapriola(context,widgetModel.productWidgetsBean.mh,binding.layoutProductWidgetHeader.txtVwSuperHeading);
                } else {
                    // Clearing the text keeps a reused row from showing an earlier widget's
                    // heading.
                    binding.layoutProductWidgetHeader.txtVwSuperHeading.setText("");
                }

                // The colour is parsed only when it starts with "#", and Color.parseColor throws
                // IllegalArgumentException for a malformed value such as "#12". Trimming happens
                // after the prefix check, so a value with leading spaces falls back to black.
                if (!TextUtils.isEmpty(widgetModel.productWidgetsBean.mhc) && widgetModel.productWidgetsBean.mhc.startsWith("#"))
                    binding.layoutProductWidgetHeader.txtVwSuperHeading.setTextColor(Color.parseColor(widgetModel.productWidgetsBean.mhc.trim()));
                else
                    binding.layoutProductWidgetHeader.txtVwSuperHeading.setTextColor(context.getResources().getColor(R.color.black));


                if (!TextUtils.isEmpty(widgetModel.productWidgetsBean.msh)) {
                    binding.layoutProductWidgetHeader.txtVwSuperSubHeading.setText(widgetModel.productWidgetsBean.msh);
                    binding.layoutProductWidgetHeader.txtVwSuperSubHeading.setVisibility(View.VISIBLE);
                } else {
                    binding.layoutProductWidgetHeader.txtVwSuperSubHeading.setVisibility(View.GONE);
                }

                // expiryTime is an absolute epoch-millisecond instant, not a duration. The block
                // is shown first, and startTimer hides it again if that instant has already
                // passed.
                if (widgetModel.productWidgetsBean.expiryTime > 0) {
                    binding.layoutProductWidgetHeader.lnrLytTimerBlock.setVisibility(View.VISIBLE);
                    startTimer(widgetModel.productWidgetsBean.expiryTime);
                } else
                    binding.layoutProductWidgetHeader.lnrLytTimerBlock.setVisibility(View.GONE);

                // A fresh GridLayoutManager with spanCount columns is set on each bind.
                GridLayoutManager mGridLayoutManager = new GridLayoutManager(context, spanCount);
                binding.recyclerVw.setLayoutManager(mGridLayoutManager);

                adapter = new ProductWidgetAdapter();
                binding.recyclerVw.setAdapter(adapter);
                // A null or empty product list leaves the new adapter empty, so the grid shows no
                // items.
                if (!CollectionUtils.isEmpty(widgetModel.productWidgetsBean.productInfo)) {
                    adapter.addData(widgetModel.productWidgetsBean.productInfo);
                }
            }
        }

    }

    /**
     * Wraps a loose bean, colour and header image URL into a new model so that both entry points
     * share one rendering path.
     */
    public void loadDataIntoUi(GetGoodkartWidgetsResponse.ProductWidgetsBean productWidgetsBean, String color, String hUrl) {
        TypeEProductWidgetModel typeEProductWidgetModel = new TypeEProductWidgetModel();
        typeEProductWidgetModel.productWidgetsBean = productWidgetsBean;
        typeEProductWidgetModel.color = color;
        typeEProductWidgetModel.hUrl = hUrl;
        loadDataIntoUi(typeEProductWidgetModel);
    }

    /**
     * Worked example: with time = now + 3,725,000 ms, the first tick shows "1h 2m 5s remaining"
     * (3,600,000 ms for the hour, 120,000 ms for two minutes, 5,000 ms left). Hours are not folded
     * into days, so 26 hours shows as "26h".
     */
    private void startTimer(long time) {
        Date endAt = new Date(time);
        Date dateNow = new Date();
        long millisRemaining = endAt.getTime() - dateNow.getTime();
        if (millisRemaining > 0) {
            timer = new CountDownTimer(millisRemaining, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                    // Whole hours and then whole minutes are subtracted, so each unit shows only
                    // its remainder.
                    long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
                    long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished - TimeUnit.HOURS.toMillis(hours));
                    long second = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished - TimeUnit.HOURS.toMillis(hours) - TimeUnit.MINUTES.toMillis(minutes));
                    binding.layoutProductWidgetHeader.txtTimeLeft.setText(String.valueOf(hours) + "h " + String.valueOf(minutes) + "m " + String.valueOf(second) + "s" + " remaining");

                }

                @Override
                public void onFinish() {
                    // When the countdown reaches zero, the whole timer block is hidden instead of
                    // showing zero.
                    binding.layoutProductWidgetHeader.lnrLytTimerBlock.setVisibility(View.GONE);
                }
            }.start();
        } else {
            binding.layoutProductWidgetHeader.lnrLytTimerBlock.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing when no header countdown was ever started; the timer reference is kept after
     * cancelling.
     */
    public void stopTimer() {
        if (timer != null) {
            timer.cancel();

        }
    }

    /**
     * Keeps its own copy of the product list; one instance exists per widget bind.
     */
    public class ProductWidgetAdapter extends RecyclerView.Adapter<ProductWidgetAdapter.ViewHolder> {
        List<GetGoodkartWidgetsResponse.ProductWidgetsBean.ProductInfoBean> productCategories = new ArrayList<>();

        /**
         * Clears the list and then copies, so the adapter's list is independent of the caller's
         * list. notifyDataSetChanged rebinds every item, and ArrayList.addAll throws
         * NullPointerException on a null argument, so callers must pass a list.
         */
        public void addData(List<GetGoodkartWidgetsResponse.ProductWidgetsBean.ProductInfoBean> prodCategories) {
            productCategories.clear();
            productCategories.addAll(prodCategories);
            notifyDataSetChanged();
        }

        /**
         * This adapter-wide flag is overwritten at the start of each onBindViewHolder from that
         * item's data and read later in the same bind, so it only ever reflects the item currently
         * being bound.
         */
        private boolean isOfferProduct = false;

        public void setOfferProduct(boolean offer) {
            isOfferProduct = offer;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(RowProductWidgetTypeEItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            final GetGoodkartWidgetsResponse.ProductWidgetsBean.ProductInfoBean data = productCategories.get(position);
            // When data is null, only the click listener below is attached, and its null check
            // makes taps do nothing.
            if (data != null) {

                setOfferProduct(data.isOfferProduct);

                // The angle string is parsed with Integer.parseInt, which throws
                // NumberFormatException if it is not numeric. Each non-empty grdN colour is
                // appended in order, giving up to three stops.
                GradientDrawable.Orientation gradientAngle = null;
                ArrayList<Integer> colorList = new ArrayList<>();
                if (data.grd != null) {
                    if (!TextUtils.isEmpty(data.grd.angle))
                        gradientAngle = Utils.getOrientation(Integer.parseInt(data.grd.angle));
                    if (!TextUtils.isEmpty(data.grd.grd1))
                        colorList.add(Color.parseColor(data.grd.grd1));
                    if (!TextUtils.isEmpty(data.grd.grd2))
                        colorList.add(Color.parseColor(data.grd.grd2));
                    if (!TextUtils.isEmpty(data.grd.grd3))
                        colorList.add(Color.parseColor(data.grd.grd3));
                }

                int[] colors = Utils.convertIntegers(colorList);

                // Example: angle "90" with grd1 "#FF0000" and grd2 "#0000FF" gives a two-colour
                // gradient. With only grd1, or with no angle, grd1 is used as a solid colour.
                // Without grd1, no background is set here.
                if (gradientAngle != null && colorList.size() > 1) {
                    GradientDrawable gd = new GradientDrawable(gradientAngle, colors);//gradient
                    gd.setCornerRadius(0f);
                    holder.itemBinding.fragmentImageBg.setBackground(gd);
                } else {
                    if (data.grd != null && !TextUtils.isEmpty(data.grd.grd1))
                        holder.itemBinding.fragmentImageBg.setBackgroundColor(Color.parseColor(data.grd.grd1));

                }

                holder.itemBinding.txtVwProductName.setText(data.name);
                if (data.media != null && !TextUtils.isEmpty(data.media.mediaPath))
                    RavenUtils.loadImageThroughGlide(context, data.media.mediaPath, holder.itemBinding.imgVwProduct);

                holder.itemBinding.txtVwDiscountedPrice.setText("\u20B9" + Utils.getAbsoluteValue(data.sp));
                holder.itemBinding.txtVwActualPrice.setText("\u20B9" + Utils.getAbsoluteValue(data.mrp));
                // ORing the flag adds strike-through while keeping the other paint flags, so
                // setting it again on a reused row changes nothing.
                holder.itemBinding.txtVwActualPrice.setPaintFlags(holder.itemBinding.txtVwActualPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                holder.itemBinding.txtVwDiscount.setText(data.discount);

                if (!TextUtils.isEmpty(data.brand)) {
                    holder.itemBinding.brandName.setText(data.brand);
                    holder.itemBinding.brandName.setVisibility(View.VISIBLE);
                } else {
                    holder.itemBinding.brandName.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(data.prodDesc1)) {
                    holder.itemBinding.description.setText(data.prodDesc1.trim());
                    holder.itemBinding.description.setVisibility(View.VISIBLE);
                } else {
                    holder.itemBinding.description.setVisibility(View.GONE);
                }

                holder.itemBinding.txtMessage.setText(data.offerString);
                // The timer colour is reset to dark green on every bind because the sold-out paths
                // turn it red on this reused view.
                holder.itemBinding.txtProductTimer.setTextColor(context.getResources().getColor(R.color.dark_green));
                holder.itemBinding.txtMessage.setVisibility(View.GONE);
                // Example with now as reference: start = now − 1h and end = now + 2h takes the
                // first branch, which shows the ending countdown and keeps the item clickable.
                // start = now + 30 min fails the first test and takes the second branch, which
                // shows a starting countdown, dims the item and blocks taps.
                Date dateNow = new Date();
                if (isOfferProduct && !data.outOfStock) {
                    holder.itemBinding.txtProductTimer.setVisibility(View.VISIBLE);

                    if (data.offerEndTime > 0 && data.offerEndTime > dateNow.getTime() && dateNow.getTime() > data.offerStartTime) {
                        holder.startTimer(data, true);
                        holder.setAlpha(false);
                        holder.itemBinding.txtMessage.setVisibility(View.GONE);
                        holder.openProduct = true;
                    } else if (data.offerStartTime > 0 && data.offerStartTime > dateNow.getTime() && data.offerStartTime > dateNow.getTime()) {
                        holder.startTimer(data, false);
                        holder.setAlpha(true);
                        holder.itemBinding.txtMessage.setVisibility(View.GONE);
                        holder.openProduct = false;
                    } else {
                        // Reached when the window is neither live nor upcoming, for example when
                        // offerEndTime has passed or both times are zero; the item still stays
                        // clickable here.
                        holder.itemBinding.txtProductTimer.setText("Sold Out");
                        holder.itemBinding.txtProductTimer.setTextColor(context.getResources().getColor(R.color.valderix_red));
                        holder.openProduct = true;
                    }
                }

                // This block runs after the offer checks, so its alpha values overwrite the ones
                // they set, for in-stock items too. In-stock offer items keep their openProduct.
                if (data.outOfStock) {
                    holder.itemBinding.txtEOutOfStock.setVisibility(View.VISIBLE);
                    holder.itemBinding.imgVwProduct.setAlpha(0.3f);
                    holder.itemBinding.txtVwProductName.setAlpha(0.3f);
                    holder.itemBinding.layoutPriceInfo.setAlpha(0.3f);
                    holder.itemBinding.txtProductTimer.setVisibility(View.GONE);
                    holder.itemBinding.txtMessage.setVisibility(View.GONE);
                    holder.itemBinding.description.setAlpha(0.3f);
                    holder.openProduct = false;
                    if (isOfferProduct) {
                        holder.itemBinding.txtEOutOfStock.setText("Sold Out");
                    } else {
                        holder.itemBinding.txtEOutOfStock.setText("Sold Out");
                    }
                } else {
                    holder.itemBinding.txtEOutOfStock.setVisibility(View.GONE);
                    holder.itemBinding.imgVwProduct.setAlpha(1.0f);
                    holder.itemBinding.txtVwProductName.setAlpha(1.0f);
                    holder.itemBinding.layoutPriceInfo.setAlpha(1.0f);
                    holder.itemBinding.description.setAlpha(1.0f);
                    holder.itemBinding.txtMessage.setVisibility(View.GONE);
                    if (!isOfferProduct)
                        holder.openProduct = true;
                }


                // INVISIBLE rather than GONE keeps the rating's space in the layout when there is
                // no value.
                if (!TextUtils.isEmpty(data.gf)) {
                    holder.itemBinding.goodFactorRatingItem.txtRating.setText(data.gf);
                    holder.itemBinding.goodFactorRatingItem.txtRating.setVisibility(View.VISIBLE);
                } else
                    holder.itemBinding.goodFactorRatingItem.txtRating.setVisibility(View.INVISIBLE);
            }


            // The listener is replaced on every bind. openProduct is read at tap time, so a
            // countdown that finishes later changes whether a tap opens the product.
            holder.itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (data != null && holder.openProduct) {
                        goodkartItemSelectionListener.onGoodkartItemSelected(data.url);
                        AnalyticsManager.sendLocalyticsEvent(context, TypeEProductWidgetHolder.this.getEventData(data), "GK_Widget_Element_Click_App");
                    }
                }
            });

        }

        @Override
        public void onViewDetachedFromWindow(ViewHolder holder) {
            // Cancels the item's countdown so it stops updating a row that has left the window.
            holder.stopTimer();
        }

        @Override
        public int getItemCount() {
            return productCategories.size();
        }

        /**
         * Each row holder owns one countdown timer and one openProduct flag, both changed by
         * binding and by its own timer callbacks.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            public RowProductWidgetTypeEItemBinding itemBinding;
            private CountDownTimer timer;
            /**
             * Starts true, so an item stays clickable until a bind or a finished countdown sets
             * otherwise.
             */
            boolean openProduct = true;

            public void stopTimer() {
                if (timer != null)
                    timer.cancel();
            }

            /**
             * isEndTime chooses the target instant: offerEndTime when true, offerStartTime when
             * false. The countdown runs toward that instant in one-second ticks.
             */
            private void startTimer(GetGoodkartWidgetsResponse.ProductWidgetsBean.ProductInfoBean productInfoBean, final boolean isEndTime) {
                if (productInfoBean != null) {

                    Date endAt;
                    if (isEndTime)
                        endAt = new Date(productInfoBean.offerEndTime);
                    else
                        endAt = new Date(productInfoBean.offerStartTime);

                    Date dateNow = new Date();
                    long millisRemaining = endAt.getTime() - dateNow.getTime();
                    // If the start instant has already passed and isEndTime is false, nothing here
                    // changes the view.
                    if (millisRemaining > 0) {
                        // The description is capped at two lines while a countdown is shown.
                        itemBinding.description.setMaxLines(2);
                        timer = new CountDownTimer(millisRemaining, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {

                                long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
                                long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished - TimeUnit.HOURS.toMillis(hours));
                                long second = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished - TimeUnit.HOURS.toMillis(hours) - TimeUnit.MINUTES.toMillis(minutes));

                                // Example: 3,725,000 ms left shows "Ends in 1:02:05". Minutes and
                                // seconds are zero-padded to two digits, but hours are not.
                                if (isEndTime)
                                    itemBinding.txtProductTimer.setText("Ends in " + hours + ":" + String.format("%02d", minutes) + ":" + String.format("%02d", second));
                                else
                                    itemBinding.txtProductTimer.setText("Starts in " + hours + ":" + String.format("%02d", minutes) + ":" + String.format("%02d", second));
                            }

                            @Override
                            public void onFinish() {

                                // When the end instant is reached, the item turns sold out: taps
                                // stop opening it, it is dimmed, the offer message appears and the
                                // timer text turns red.
                                if (isEndTime) {
                                    itemBinding.txtProductTimer.setText("Sold Out");
                                    openProduct = false;
                                    setAlpha(true);
                                    itemBinding.txtMessage.setVisibility(View.VISIBLE);
                                    itemBinding.txtProductTimer.setTextColor(context.getResources().getColor(R.color.valderix_red));

                                } else {
                                    // When the start instant is reached, the item becomes
                                    // clickable and undimmed. The same method then runs with
                                    // isEndTime true, chaining straight into the ending countdown,
                                    // and the new timer replaces this field.
                                    openProduct = true;
                                    setAlpha(false);
                                    startTimer(productInfoBean, true);
                                }
                            }
                        }.start();
                    } else if (isEndTime) {
                        // An end time that has already passed marks the item as sold out.
                        itemBinding.txtProductTimer.setText("Sold Out");
                        openProduct = false;
                        setAlpha(true);
                        itemBinding.txtProductTimer.setTextColor(context.getResources().getColor(R.color.valderix_red));
                    }
                }
            }

            /**
             * Dims the image, name and price block to 0.3 or restores them to 1.0. The description
             * is left alone here and is dimmed only by the out-of-stock branch.
             */
            private void setAlpha(boolean isLowerAlpha) {
                if (isLowerAlpha) {
                    itemBinding.imgVwProduct.setAlpha(0.3f);
                    itemBinding.txtVwProductName.setAlpha(0.3f);
                    itemBinding.layoutPriceInfo.setAlpha(0.3f);
                } else {
                    itemBinding.imgVwProduct.setAlpha(1.0f);
                    itemBinding.txtVwProductName.setAlpha(1.0f);
                    itemBinding.layoutPriceInfo.setAlpha(1.0f);
                }
            }

            ViewHolder(RowProductWidgetTypeEItemBinding binding) {
                super(binding.getRoot());
                itemBinding = binding;
            }
        }
    }

    /**
     * Builds the analytics map for an item tap. WidgetType is always "E", and WidgetCode,
     * ElementClicked and ElementURL are added only when non-empty, so the map holds one to four
     * entries.
     */
    Map getEventData(GetGoodkartWidgetsResponse.ProductWidgetsBean.ProductInfoBean productInfoBean) {
        Map<String, String> eventData = new HashMap<>();
        if (widgetModel != null && widgetModel.productWidgetsBean != null && !TextUtils.isEmpty(widgetModel.productWidgetsBean.code))
            eventData.put("WidgetCode", widgetModel.productWidgetsBean.code);
        eventData.put("WidgetType", "E");
        if (productInfoBean != null && !TextUtils.isEmpty(productInfoBean.name)){
            eventData.put("ElementClicked", productInfoBean.name);}
        if (productInfoBean != null && !TextUtils.isEmpty(productInfoBean.url))
            eventData.put("ElementURL", productInfoBean.url);

        return eventData;
    }

    /**
     * The map always holds WidgetType "E" and ElementClicked "View all", plus ElementURL when the
     * model's vAllUrl is non-empty.
     */
    Map getViewAllEventData(TypeEProductWidgetModel model) {
        Map<String, String> eventData = new HashMap<>();
        eventData.put("WidgetType", "E");
        eventData.put("ElementClicked", "View all");
        if (model != null && model.productWidgetsBean != null && !TextUtils.isEmpty(model.productWidgetsBean.vAllUrl))
            eventData.put("ElementURL", model.productWidgetsBean.vAllUrl);
        return eventData;
    }

}
