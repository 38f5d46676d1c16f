/*
 * Binds FrequentlyBoughtTogetherDialog's title, subtitle, RecyclerView, buy-now button, product
 * image, product name and main product layout from a root view, and undoes this in unbind. Only
 * the buy-now button gets a listener: a debounced click that calls onViewClicked with no
 * arguments. The button view is therefore kept here so unbind can detach that listener.
 */
package com.valderix.core.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public class FrequentlyBoughtTogetherDialog_ViewBinding implements Unbinder {

    private FrequentlyBoughtTogetherDialog target;

    /**
     * Needed because unbind nulls target.btnBuyNow before it removes the listener.
     */
    private View btnBuyNowView;

    /**
     * All seven ids must exist under source with the listed types, or the lookup throws
     * IllegalStateException with the quoted field name.
     */
    public FrequentlyBoughtTogetherDialog_ViewBinding(FrequentlyBoughtTogetherDialog target, View source) {
        this.target = target;

        View view;
        target.txtVwTittle = Utils.findRequiredViewAsType(source, R.id.txtVw_tittle, "field 'txtVwTittle'", CustomFontTextView.class);
        target.txtVwSubTittle = Utils.findRequiredViewAsType(source, R.id.txtVw_sub_tittle, "field 'txtVwSubTittle'", CustomFontTextView.class);
        target.recyclerVw = Utils.findRequiredViewAsType(source, R.id.recyclerVw, "field 'recyclerVw'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_buy_now, "field 'btnBuyNow' and method 'onViewClicked'");
        target.btnBuyNow = Utils.castView(view, R.id.btn_buy_now, "field 'btnBuyNow'", Button.class);
        btnBuyNowView = view;
        // Taps that come before the debounce re-enables clicks are dropped, so a quick double tap
        // calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.imgVwProduct = Utils.findRequiredViewAsType(source, R.id.imgVw_product, "field 'imgVwProduct'", ImageView.class);
        target.txtVwProductName = Utils.findRequiredViewAsType(source, R.id.txtVw_product_name, "field 'txtVwProductName'", CustomFontTextView.class);
        target.layoutMainProductDetail = Utils.findRequiredViewAsType(source, R.id.layout_main_product_detail, "field 'layoutMainProductDetail'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        FrequentlyBoughtTogetherDialog target = this.target;
        // Throws if unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtVwTittle = null;
        target.txtVwSubTittle = null;
        target.recyclerVw = null;
        target.btnBuyNow = null;
        target.imgVwProduct = null;
        target.txtVwProductName = null;
        target.layoutMainProductDetail = null;

        // Detaching the listener releases the dialog that the listener captured.
        btnBuyNowView.setOnClickListener(null);
        btnBuyNowView = null;
    }
}
