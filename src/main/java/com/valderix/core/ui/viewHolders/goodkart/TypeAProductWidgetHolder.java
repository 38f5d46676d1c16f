/*
 * Binds a product-widget model to one card in the Goodkart list: a header with heading, optional
 * subheading and optional countdown, an optional background image, and a two-column grid of
 * product tiles. loadDataIntoUi reads the model's productWidgetsBean for the header and products,
 * and its color and hUrl for the card, then builds a new ProductWidgetAdapter. The countdown lives
 * in the timer field, which startTimer sets and stopTimer cancels. Each product tap passes the
 * product url to GoodkartItemSelectionListener and sends an analytics event with the product code
 * parsed from that url and the card position recorded at bind time.
 */
package com.valderix.core.ui.viewHolders.goodkart;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.apiResponse.GetGoodkartWidgetsResponse.ProductWidgetsBean;
import com.valderix.core.apiResponse.GetGoodkartWidgetsResponse.ProductWidgetsBean.ProductInfoBean;
import com.valderix.core.data.response.goodkart.BaseGoodkartModel;
import com.valderix.core.data.response.goodkart.TypeAProductWidgetModel;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.RowProductWidgetItemBinding;
import com.valderix.phoenix.databinding.RowTypeAProductWidgetBinding;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;

public class TypeAProductWidgetHolder extends BaseGoodkartHolder {
    public RowTypeAProductWidgetBinding binding;
    private Context context;
    private CountDownTimer timer;
    private ProductWidgetAdapter adapter;
    private GoodkartItemSelectionListener goodkartItemSelectionListener;
    /**
     * Card position captured in loadDataIntoUi and reported as the Section of every product click
     * on this card.
     */
    private int adapterPosition;

    public TypeAProductWidgetHolder(RowTypeAProductWidgetBinding binding, Context context,
                                    GoodkartItemSelectionListener goodkartItemSelectionListener) {
        super(binding.getRoot());
        this.context = context;
        this.binding = binding;
        this.goodkartItemSelectionListener = goodkartItemSelectionListener;
    }

    @Override
    public void loadDataIntoUi(BaseGoodkartModel model) {
        TypeAProductWidgetModel productWidgetModel = (TypeAProductWidgetModel) model;
        // A null model leaves the views as they were; a non-null model must carry a non-null
        // productWidgetsBean, which is dereferenced below.
        if (productWidgetModel == null)
            return;

        Utils.covertGoldFontToCapriola(context, productWidgetModel.productWidgetsBean.mh, binding.layoutProductWidgetHeader.txtVwSuperHeading);
        // The heading color is used only when it starts with '#' and is trimmed before parsing;
        // any other value falls back to white.
        if (!TextUtils.isEmpty(productWidgetModel.productWidgetsBean.mhc) && productWidgetModel.productWidgetsBean.mhc.startsWith("#"))
            binding.layoutProductWidgetHeader.txtVwSuperHeading.setTextColor(Color.parseColor(productWidgetModel.productWidgetsBean.mhc.trim()));
        else
            binding.layoutProductWidgetHeader.txtVwSuperHeading.setTextColor(context.getResources().getColor(R.color.white));

        // Recorded here because the tile click listeners read it later, when a tile is tapped.
        adapterPosition = getAdapterPosition();
        // Unlike the heading there is no fallback: a missing or non-'#' color leaves the card with
        // whatever background it already had.
        if (!TextUtils.isEmpty(productWidgetModel.color) && productWidgetModel.color.startsWith("#"))
            binding.layoutRoot.setCardBackgroundColor(Color.parseColor(productWidgetModel.color.trim()));
        if (!TextUtils.isEmpty(productWidgetModel.hUrl)) {
            binding.backgroundImage.setVisibility(View.VISIBLE);
            RavenUtils.loadImageThroughPicasso(context, productWidgetModel.hUrl, binding.backgroundImage, R.drawable.ic_loading_healthfeed);
        }
        else {
            binding.backgroundImage.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(productWidgetModel.productWidgetsBean.msh)) {
            binding.layoutProductWidgetHeader.txtVwSuperSubHeading.setVisibility(View.VISIBLE);
            binding.layoutProductWidgetHeader.txtVwSuperSubHeading.setText(productWidgetModel.productWidgetsBean.msh);
        }
        else
            binding.layoutProductWidgetHeader.txtVwSuperSubHeading.setVisibility(View.GONE);

        // A positive expiryTime shows the timer block; startTimer hides it again if that moment
        // has already passed.
        if (productWidgetModel.productWidgetsBean.expiryTime > 0) {
            binding.layoutProductWidgetHeader.lnrLytTimerBlock.setVisibility(View.VISIBLE);
            startTimer(productWidgetModel.productWidgetsBean.expiryTime);
        }
        else {
            binding.layoutProductWidgetHeader.lnrLytTimerBlock.setVisibility(View.GONE);
        }

        // Two columns per row; a new grid manager and adapter are built on each bind.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        binding.recyclerVw.setLayoutManager(gridLayoutManager);

        adapter = new ProductWidgetAdapter();
        binding.recyclerVw.setAdapter(adapter);
        adapter.addData(productWidgetModel.productWidgetsBean.productInfo);
    }

    /**
     * Wraps the bean, card color and background url in a model and reuses the overridden method.
     */
    public void loadDataIntoUi(ProductWidgetsBean productWidgetsBean,
                               String color, String hUrl) {
        TypeAProductWidgetModel productWidgetModel = new TypeAProductWidgetModel();
        productWidgetModel.productWidgetsBean = productWidgetsBean;
        productWidgetModel.color = color;
        productWidgetModel.hUrl = hUrl;
        loadDataIntoUi(productWidgetModel);
    }

    /**
     * expiryTime is compared with the current Date in milliseconds, and the countdown length is
     * the gap between them; for example, an expiry 90,000 ms ahead gives a 90-second timer ticking
     * each second.
     */
    private void startTimer(long expiryTime) {
        Date expiryDateTime = new Date(expiryTime);
        Date currentDateTime = new Date();
        long timeToExpire = expiryDateTime.getTime() - currentDateTime.getTime();
        if (timeToExpire > 0) {
            // The new timer replaces the field's reference, and stopTimer cancels only the one
            // stored last.
            timer = new CountDownTimer(timeToExpire, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    // Splits the remaining time into whole hours, then minutes and seconds of what
                    // is left: 3,725,000 ms gives 1 h, the 125,000 ms left gives 2 m, and the
                    // 5,000 ms left gives 5 s, shown as "1h 2m 5s remaining". Hours are not
                    // wrapped at a day, so 30 hours shows as 30h.
                    long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
                    long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished - TimeUnit.HOURS.toMillis(hours));
                    long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished - TimeUnit.HOURS.toMillis(hours)
                            - TimeUnit.MINUTES.toMillis(minutes));
                    String time = String.valueOf(hours) + "h " + String.valueOf(minutes) + "m " +
                            String.valueOf(seconds) + "s remaining";
                    binding.layoutProductWidgetHeader.txtTimeLeft.setText(time);
                }

                @Override
                public void onFinish() {
                    // When the countdown reaches zero the whole timer block is hidden rather than
                    // showing zeros.
                    binding.layoutProductWidgetHeader.lnrLytTimerBlock.setVisibility(View.GONE);
                }
            };
            timer.start();
        }
        else {
            binding.layoutProductWidgetHeader.lnrLytTimerBlock.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing when no countdown was ever started.
     */
    public void stopTimer() {
        if (null != timer)
            timer.cancel();
    }

    public class ProductWidgetAdapter extends RecyclerView.Adapter<ProductWidgetAdapter.ViewHolder> {
        List<ProductInfoBean> productCategories = new ArrayList<>();

        /**
         * Copies the products into the adapter's own list, replacing earlier ones, and redraws all
         * tiles.
         */
        public void addData(List<ProductInfoBean> productCategories) {
            this.productCategories.clear();
            this.productCategories.addAll(productCategories);
            notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            RowProductWidgetItemBinding binding = RowProductWidgetItemBinding.inflate(
                    LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            return new ViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, int i) {
            final ProductInfoBean productInfoBean = productCategories.get(i);
            viewHolder.itemBinding.txtVwProductName.setText(productInfoBean.name);
            RavenUtils.loadImageThroughPicasso(context, productInfoBean.media.mediaPath,
                    viewHolder.itemBinding.imgVwProduct, R.drawable.ic_loading_healthfeed);
            // Selling price and MRP are shown as text with a currency sign in front; the MRP also
            // gets a strike-through added to its existing paint flags.
            viewHolder.itemBinding.txtVwDiscountedPrice.setText("\u20b9" + productInfoBean.sp);
            viewHolder.itemBinding.txtVwActualPrice.setText("\u20b9" + productInfoBean.mrp);
            viewHolder.itemBinding.txtVwActualPrice.setPaintFlags(viewHolder.itemBinding.txtVwActualPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            viewHolder.itemBinding.txtVwDiscount.setText(productInfoBean.discount);
            viewHolder.itemBinding.txtProductDescription.setText(productInfoBean.prodDesc1);
            // Both branches set the alpha and the label, so a recycled tile does not keep the
            // previous product's out-of-stock look: it is either dimmed to half opacity with the
            // label shown, or fully opaque with the label hidden.
            if (productInfoBean.outOfStock) {
                viewHolder.itemBinding.imgVwProduct.setAlpha(0.5f);
                viewHolder.itemBinding.priceDiscription.setAlpha(0.5f);
                viewHolder.itemBinding.txtVwProductName.setAlpha(0.5f);
                viewHolder.itemBinding.txtProductDescription.setAlpha(0.5f);
                viewHolder.itemBinding.txtVwOutOfStock.setVisibility(View.VISIBLE);
            }
            else {
                viewHolder.itemBinding.imgVwProduct.setAlpha(1f);
                viewHolder.itemBinding.priceDiscription.setAlpha(1f);
                viewHolder.itemBinding.txtVwProductName.setAlpha(1f);
                viewHolder.itemBinding.txtProductDescription.setAlpha(1f);
                viewHolder.itemBinding.txtVwOutOfStock.setVisibility(View.GONE);
            }
            viewHolder.itemBinding.getRoot().setOnClickListener(view -> {
                // The url goes to the listener first; the analytics event follows with the
                // product's name, its code and this card's position.
                goodkartItemSelectionListener.onGoodkartItemSelected(productInfoBean.url);

                Map<String, String> data = new HashMap<>();
                data.put("Name", productInfoBean.name);
                data.put("PackageCode", getProductCode(productInfoBean.url));
                data.put("Section", String.valueOf(adapterPosition));
                AnalyticsManager.sendLocalyticsEvent(context, data, "GoodKart Product Widget Clicked");
            });
        }

        @Override
        public int getItemCount() {
            return productCategories.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            public RowProductWidgetItemBinding itemBinding;

            ViewHolder(RowProductWidgetItemBinding itemBinding) {
                super(itemBinding.getRoot());
                this.itemBinding = itemBinding;
            }
        }
    }

    // The product code is the third path segment of the product url.
    private String getProductCode(String url) {
        String productCode = null;
        try {
            // HttpUrl.parse accepts only http and https urls and returns null for anything else,
            // so the custom scheme is swapped for https first; replace changes every occurrence,
            // not just the prefix.
            if (url.startsWith("valderix:")) {
                url = url.replace("valderix:", "https:");
            }
            HttpUrl httpUrl = HttpUrl.parse(url);
            if (httpUrl != null) {
                List<String> pathSegments = httpUrl.pathSegments();
                if (pathSegments != null && pathSegments.size() >= 3)
                    productCode = pathSegments.get(2);
            }
        } catch (Exception e) {
            // Any exception, including the one a null url raises at startsWith, is printed and the
            // method returns null.
            e.printStackTrace();
        }
        return productCode;
    }
}
