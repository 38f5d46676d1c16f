/*
 * Binds fifteen views of a two-card layout into a TypeHProductWidgetHolder. Each card has top,
 * middle and bottom texts, a bar view, two ConstraintLayouts and a product image, and the cards
 * share one guideline. Every field is set in the constructor and cleared in unbind, which may be
 * called once.
 */
package com.valderix.core.ui.viewHolders.goodkart;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public class TypeHProductWidgetHolder_ViewBinding implements Unbinder {
  private TypeHProductWidgetHolder target;

  public TypeHProductWidgetHolder_ViewBinding(TypeHProductWidgetHolder target, View source) {
    this.target = target;

    target.txtTop = Utils.findRequiredViewAsType(source, R.id.txt_top, "field 'txtTop'", CustomFontTextView.class);
    // greenBar uses findRequiredView with no class argument, so any view type under green_bar is
    // accepted and stored as a plain View. Only a missing id throws here.
    target.greenBar = Utils.findRequiredView(source, R.id.green_bar, "field 'greenBar'");
    target.txtMiddle = Utils.findRequiredViewAsType(source, R.id.txt_middle, "field 'txtMiddle'", CustomFontTextView.class);
    target.txtBottom = Utils.findRequiredViewAsType(source, R.id.txt_bottom, "field 'txtBottom'", CustomFontTextView.class);
    target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", ConstraintLayout.class);
    target.clOne = Utils.findRequiredViewAsType(source, R.id.cl_one, "field 'clOne'", ConstraintLayout.class);
    // Only one Guideline is bound; the second card's views have no guideline field.
    target.guideline = Utils.findRequiredViewAsType(source, R.id.guideline, "field 'guideline'", Guideline.class);
    target.txtTopTwo = Utils.findRequiredViewAsType(source, R.id.txt_top_two, "field 'txtTopTwo'", CustomFontTextView.class);
    target.greenBarTwo = Utils.findRequiredView(source, R.id.green_bar_two, "field 'greenBarTwo'");
    target.txtMiddleTwo = Utils.findRequiredViewAsType(source, R.id.txt_middle_two, "field 'txtMiddleTwo'", CustomFontTextView.class);
    target.txtBottomTwo = Utils.findRequiredViewAsType(source, R.id.txt_bottom_two, "field 'txtBottomTwo'", CustomFontTextView.class);
    target.viewTwo = Utils.findRequiredViewAsType(source, R.id.view_two, "field 'viewTwo'", ConstraintLayout.class);
    target.clTwo = Utils.findRequiredViewAsType(source, R.id.cl_two, "field 'clTwo'", ConstraintLayout.class);
    target.imgVwProduct = Utils.findRequiredViewAsType(source, R.id.imgVw_product, "field 'imgVwProduct'", ImageView.class);
    target.imgVwProduct2 = Utils.findRequiredViewAsType(source, R.id.imgVw_product2, "field 'imgVwProduct2'", ImageView.class);
  }

  @Override
  public void unbind() {
    TypeHProductWidgetHolder target = this.target;
    // A second call throws because the first call already set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound above is nulled here, including the two untyped bar views, so the two
    // lists must be kept in step.
    target.txtTop = null;
    target.greenBar = null;
    target.txtMiddle = null;
    target.txtBottom = null;
    target.view = null;
    target.clOne = null;
    target.guideline = null;
    target.txtTopTwo = null;
    target.greenBarTwo = null;
    target.txtMiddleTwo = null;
    target.txtBottomTwo = null;
    target.viewTwo = null;
    target.clTwo = null;
    target.imgVwProduct = null;
    target.imgVwProduct2 = null;
  }
}
