/*
 * Wires one product-widget holder to its inflated layout. The constructor looks up eighteen child
 * views of the given root by resource id and stores each one, cast to its expected type, in a
 * field of the holder. unbind reverses this by nulling the same fields. No listeners are attached,
 * so the only state kept here is the reference to the holder, which also shows whether the binding
 * is still live. The constructor must run before the holder reads its view fields, and unbind may
 * run only once.
 */
package com.valderix.core.ui.viewHolders.goodkart;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public class TypeLProductWidgetHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled. It is set in the constructor and nulled by unbind, so a null value
     * means the bindings were already cleared.
     */
    private TypeLProductWidgetHolder target;

    /**
     * Each lookup uses the ButterKnife required-view helper. It throws an IllegalStateException
     * naming the field from the description string when the id is absent from source or the view
     * has another type, so one bad view aborts the rest of the binding.
     */
    public TypeLProductWidgetHolder_ViewBinding(TypeLProductWidgetHolder target, View source) {
        this.target = target;

        target.imgVwHeading = Utils.findRequiredViewAsType(source, R.id.imgVw_heading, "field 'imgVwHeading'", ImageView.class);
        target.txtVwSuperHeading = Utils.findRequiredViewAsType(source, R.id.txtVw_super_heading, "field 'txtVwSuperHeading'", CustomFontTextView.class);
        target.txtVwSuperSubHeading = Utils.findRequiredViewAsType(source, R.id.txtVw_super_sub_heading, "field 'txtVwSuperSubHeading'", CustomFontTextView.class);
        target.lnrLytTimerBlock = Utils.findRequiredViewAsType(source, R.id.lnrLyt_timer_block, "field 'lnrLytTimerBlock'", LinearLayout.class);
        target.txtVwProductName = Utils.findRequiredViewAsType(source, R.id.txtVw_product_name, "field 'txtVwProductName'", CustomFontTextView.class);
        target.imgVwProduct = Utils.findRequiredViewAsType(source, R.id.imgVw_product, "field 'imgVwProduct'", ImageView.class);
        target.txtVwDiscountedPrice = Utils.findRequiredViewAsType(source, R.id.txtVw_discounted_price, "field 'txtVwDiscountedPrice'", CustomFontTextView.class);
        target.txtVwActualPrice = Utils.findRequiredViewAsType(source, R.id.txtVw_actual_price, "field 'txtVwActualPrice'", CustomFontTextView.class);
        target.txtVwDiscount = Utils.findRequiredViewAsType(source, R.id.txtVw_discount, "field 'txtVwDiscount'", CustomFontTextView.class);
        target.txtProductTImer = Utils.findRequiredViewAsType(source, R.id.txt_product_timer, "field 'txtProductTImer'", CustomFontTextView.class);
        target.lnrLytProduct = Utils.findRequiredViewAsType(source, R.id.lnrLyt_product, "field 'lnrLytProduct'", LinearLayout.class);
        target.txtTimeLeft = Utils.findRequiredViewAsType(source, R.id.txt_time_left, "field 'txtTimeLeft'", CustomFontTextView.class);
        target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", CardView.class);
        target.lytViewAll = Utils.findRequiredViewAsType(source, R.id.lyt_view_all, "field 'lytViewAll'", LinearLayout.class);
        target.backgroundImage = Utils.findRequiredViewAsType(source, R.id.background_image, "field 'backgroundImage'", ImageView.class);
        target.txt_message = Utils.findRequiredViewAsType(source, R.id.txt_message, "field 'txt_message'", CustomFontTextView.class);
        target.layout_price_info = Utils.findRequiredViewAsType(source, R.id.layout_price_info, "field 'layout_price_info'", LinearLayout.class);
        // This field is filled from the id txt_I_outOfStock, which does not follow the field's
        // name, so renaming either the id or the field needs care.
        target.txt_outOfStock = Utils.findRequiredViewAsType(source, R.id.txt_I_outOfStock, "field 'txt_outOfStock'", CustomFontTextView.class);
    }

    @Override
    public void unbind() {
        // Copying and then nulling the field first makes a second unbind hit the check and throw,
        // instead of clearing an already cleared holder.
        TypeLProductWidgetHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgVwHeading = null;
        target.txtVwSuperHeading = null;
        target.txtVwSuperSubHeading = null;
        target.lnrLytTimerBlock = null;
        target.txtVwProductName = null;
        target.imgVwProduct = null;
        target.txtVwDiscountedPrice = null;
        target.txtVwActualPrice = null;
        target.txtVwDiscount = null;
        target.txtProductTImer = null;
        target.lnrLytProduct = null;
        target.txtTimeLeft = null;
        target.layoutRoot = null;
        target.lytViewAll = null;
        target.backgroundImage = null;
        target.txt_message = null;
        target.layout_price_info = null;
        target.txt_outOfStock = null;
    }
}
