/*
 * Binds a single-banner product widget into a row view, using only the first entry of the widget's
 * product list. The image is loaded from that entry's media path. A tap forwards the entry's url
 * to the selection listener and sends an analytics event built by getEventData. The bean-and-color
 * overload wraps its inputs in a fresh model and then runs the same binding.
 */
package com.valderix.core.ui.viewHolders.goodkart;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;

import com.google.android.gms.common.util.CollectionUtils;
import com.valderix.core.apiResponse.GetGoodkartWidgetsResponse;
import com.valderix.core.data.response.goodkart.BaseGoodkartModel;
import com.valderix.core.data.response.goodkart.TypeDProductWidgetModel;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.phoenix.databinding.RowTypeDProductWidgetBinding;

import java.util.HashMap;
import java.util.Map;

public class TypeDProductWidgetHolder extends BaseGoodkartHolder {
    public RowTypeDProductWidgetBinding binding;
    private Context context;
    private GoodkartItemSelectionListener goodkartItemSelectionListener;

    public TypeDProductWidgetHolder(RowTypeDProductWidgetBinding binding, Context context, GoodkartItemSelectionListener goodkartItemSelectionListener) {
        super(binding.getRoot());
        this.binding = binding;
        this.context = context;
        this.goodkartItemSelectionListener = goodkartItemSelectionListener;
    }

    @Override
    public void loadDataIntoUi(BaseGoodkartModel model) {
        // A model of any other BaseGoodkartModel subtype makes this cast throw ClassCastException.
        final TypeDProductWidgetModel widgetModel = (TypeDProductWidgetModel) model;

        // If any link in this chain is null or the list is empty, nothing is set, so the image and
        // any earlier click listener stay as they were.
        if (widgetModel != null && widgetModel.productWidgetsBean != null &&
                widgetModel.productWidgetsBean.productInfo != null && !widgetModel.productWidgetsBean.productInfo.isEmpty() &&
                widgetModel.productWidgetsBean.productInfo.get(0).media != null) {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            RavenUtils.loadImageThroughGlide(context, widgetModel.productWidgetsBean.productInfo.get(0).media.mediaPath, binding.imgVw);
            binding.imgVw.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The url is read when the tap happens, not when binding runs, and may be null
                    // or empty.
                    goodkartItemSelectionListener.onGoodkartItemSelected(widgetModel.productWidgetsBean.productInfo.get(0).url);
                    AnalyticsManager.sendLocalyticsEvent(context, getEventData(widgetModel), "GK_Widget_Element_Click_App");
                }
            });
        }
    }

    public void loadDataIntoUi(GetGoodkartWidgetsResponse.ProductWidgetsBean productWidgetsBean, String color) {
        TypeDProductWidgetModel model = new TypeDProductWidgetModel();
        model.productWidgetsBean = productWidgetsBean;
        model.color = color;
        loadDataIntoUi(model);
    }

    /**
     * Builds the event attributes; the two content keys are added only when their values are
     * non-empty.
     */
    Map getEventData(final TypeDProductWidgetModel model) {
        Map eventData = new HashMap();
        if (model != null && model.productWidgetsBean != null) {
            if (!TextUtils.isEmpty(model.productWidgetsBean.code)) {
                eventData.put("WidgetCode", model.productWidgetsBean.code);
            }

            // CollectionUtils.isEmpty counts a null list as empty, so this guards against both
            // null and empty lists.
            if (!CollectionUtils.isEmpty(model.productWidgetsBean.productInfo) && model.productWidgetsBean.productInfo.get(0) != null &&
                    !TextUtils.isEmpty(model.productWidgetsBean.productInfo.get(0).url)) {
                eventData.put("ElementURL", model.productWidgetsBean.productInfo.get(0).url);
            }
        }
        // These two keys are added even when the model is null. For example, code "X" with an
        // empty url gives WidgetCode, WidgetType "D" and ElementClicked "Banner".
        eventData.put("WidgetType", "D");
        eventData.put("ElementClicked", "Banner");

        return eventData;
    }
}
