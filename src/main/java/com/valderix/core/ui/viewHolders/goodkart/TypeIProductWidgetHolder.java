/*
 * Fills a fixed three-slot product widget directly, without a list adapter. Each product writes
 * two text lines, an image and a click listener into the slots from its index onward, and later
 * products overwrite the slots after them. Each slot ends up showing the product of its index.
 * With fewer than three products, the last one repeats in the remaining slots, and products after
 * index 2 match no case and are ignored. The second overload wraps a bean and a colour in a model
 * and delegates.
 */
package com.valderix.core.ui.viewHolders.goodkart;

import android.content.Context;
import android.view.View;

import com.valderix.core.apiResponse.GetGoodkartWidgetsResponse;
import com.valderix.core.data.response.goodkart.BaseGoodkartModel;
import com.valderix.core.data.response.goodkart.TypeIProductWidgetModel;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.RowTypeIProductWidgetBinding;

public class TypeIProductWidgetHolder extends BaseGoodkartHolder {
    public RowTypeIProductWidgetBinding binding;
    private Context context;
    private GoodkartItemSelectionListener goodkartItemSelectionListener;

    public TypeIProductWidgetHolder(RowTypeIProductWidgetBinding binding, Context context, GoodkartItemSelectionListener goodkartItemSelectionListener) {
        super(binding.getRoot());
        this.context = context;
        this.binding = binding;
        this.goodkartItemSelectionListener = goodkartItemSelectionListener;
    }

    @Override
    public void loadDataIntoUi(final BaseGoodkartModel model) {
        // A model of another type throws ClassCastException. A null model skips all binding.
        TypeIProductWidgetModel widgetModel = (TypeIProductWidgetModel) model;
        if (widgetModel != null) {
            // A null or empty list leaves all three slots as they were last bound.
            if (widgetModel.productWidgetsBean.productInfo != null && !widgetModel.productWidgetsBean.productInfo.isEmpty()) {
                // Example with two products: i=0 fills slots one, two and three; i=1 then
                // overwrites two and three. Slot one shows product 0, and slots two and three show
                // product 1.
                for (int i = 0; i < widgetModel.productWidgetsBean.productInfo.size(); i++) {
                    // A fresh final local per iteration lets each slot's lambda capture its own
                    // product. A later iteration's setOnClickListener replaces the earlier
                    // listener.
                    final GetGoodkartWidgetsResponse.ProductWidgetsBean.ProductInfoBean productWidgetsBean;
                    productWidgetsBean = widgetModel.productWidgetsBean.productInfo.get(i);
                    // Cases fall through: an item also fills the following slots until a later item overwrites them.
                    switch (i) {
                        case 0:
                            binding.txtTop.setText(productWidgetsBean.prodDesc1);
                            binding.txtMiddle.setText(productWidgetsBean.prodDesc2);
                            // media is dereferenced without a check, so every product needs a
                            // media object.
                            RavenUtils.loadImageThroughPicasso(context, productWidgetsBean.media.mediaPath, binding.imgVwProduct, R.drawable.ic_loading_healthfeed);
                            // The listener is checked at tap time, so a holder built without one
                            // ignores taps.
                            binding.clOne.setOnClickListener((View view) -> {
                                if (goodkartItemSelectionListener != null) {
                                    goodkartItemSelectionListener.onGoodkartItemSelected(productWidgetsBean.url);
                                }
                            });
                        case 1:
                            binding.txtTopTwo.setText(productWidgetsBean.prodDesc1);
                            binding.txtMiddleTwo.setText(productWidgetsBean.prodDesc2);
                            RavenUtils.loadImageThroughPicasso(context, productWidgetsBean.media.mediaPath, binding.imgVwProduct2, R.drawable.ic_loading_healthfeed);
                            binding.clTwo.setOnClickListener((View view) -> {
                                if (goodkartItemSelectionListener != null) {
                                    goodkartItemSelectionListener.onGoodkartItemSelected(productWidgetsBean.url);
                                }
                            });
                        case 2:
                            binding.txtTopThree.setText(productWidgetsBean.prodDesc1);
                            binding.txtMiddleThree.setText(productWidgetsBean.prodDesc2);
                            RavenUtils.loadImageThroughPicasso(context, productWidgetsBean.media.mediaPath, binding.imgVwProduct3, R.drawable.ic_loading_healthfeed);
                            binding.clThree.setOnClickListener((View view) -> {
                                if (goodkartItemSelectionListener != null) {
                                    goodkartItemSelectionListener.onGoodkartItemSelected(productWidgetsBean.url);
                                }
                            });
                    }
                }
            }
        }
    }

    public void loadDataIntoUi(GetGoodkartWidgetsResponse.ProductWidgetsBean productWidgetsBean, String color) {
        TypeIProductWidgetModel model = new TypeIProductWidgetModel();
        model.productWidgetsBean = productWidgetsBean;
        model.color = color;
        loadDataIntoUi(model);
    }


}
