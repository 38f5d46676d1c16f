/*
 * Binds seventeen views of a three-card layout into a TypeIProductWidgetHolder. Each card is
 * grouped as a product image, a top text, a middle text and two ConstraintLayouts. The first two
 * cards also get a Guideline each and the third gets none, so the count is 6 + 6 + 5 = 17. The
 * constructor resolves all of them, and unbind nulls all of them once.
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

public class TypeIProductWidgetHolder_ViewBinding implements Unbinder {
  private TypeIProductWidgetHolder target;

  /**
   * Every lookup is typed, so each id must exist under source and its view must be of the listed
   * class or a subclass. Otherwise IllegalStateException names the field.
   */
  public TypeIProductWidgetHolder_ViewBinding(TypeIProductWidgetHolder target, View source) {
    this.target = target;

    target.imgVwProduct = Utils.findRequiredViewAsType(source, R.id.imgVw_product, "field 'imgVwProduct'", ImageView.class);
    target.txtTop = Utils.findRequiredViewAsType(source, R.id.txt_top, "field 'txtTop'", CustomFontTextView.class);
    target.txtMiddle = Utils.findRequiredViewAsType(source, R.id.txt_middle, "field 'txtMiddle'", CustomFontTextView.class);
    // The field named view holds a ConstraintLayout found by the id view, not the source view
    // itself.
    target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", ConstraintLayout.class);
    target.clOne = Utils.findRequiredViewAsType(source, R.id.cl_one, "field 'clOne'", ConstraintLayout.class);
    target.guideline = Utils.findRequiredViewAsType(source, R.id.guideline, "field 'guideline'", Guideline.class);
    target.imgVwProduct2 = Utils.findRequiredViewAsType(source, R.id.imgVw_product2, "field 'imgVwProduct2'", ImageView.class);
    target.txtTopTwo = Utils.findRequiredViewAsType(source, R.id.txt_top_two, "field 'txtTopTwo'", CustomFontTextView.class);
    target.txtMiddleTwo = Utils.findRequiredViewAsType(source, R.id.txt_middle_two, "field 'txtMiddleTwo'", CustomFontTextView.class);
    target.viewTwo = Utils.findRequiredViewAsType(source, R.id.view_two, "field 'viewTwo'", ConstraintLayout.class);
    target.clTwo = Utils.findRequiredViewAsType(source, R.id.cl_two, "field 'clTwo'", ConstraintLayout.class);
    // guidelineTwo is the last guideline bound; the third card's group below ends without one.
    target.guidelineTwo = Utils.findRequiredViewAsType(source, R.id.guideline_two, "field 'guidelineTwo'", Guideline.class);
    target.imgVwProduct3 = Utils.findRequiredViewAsType(source, R.id.imgVw_product3, "field 'imgVwProduct3'", ImageView.class);
    target.txtTopThree = Utils.findRequiredViewAsType(source, R.id.txt_top_three, "field 'txtTopThree'", CustomFontTextView.class);
    target.txtMiddleThree = Utils.findRequiredViewAsType(source, R.id.txt_middle_three, "field 'txtMiddleThree'", CustomFontTextView.class);
    target.viewThree = Utils.findRequiredViewAsType(source, R.id.view_three, "field 'viewThree'", ConstraintLayout.class);
    target.clThree = Utils.findRequiredViewAsType(source, R.id.cl_three, "field 'clThree'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    TypeIProductWidgetHolder target = this.target;
    // A repeated unbind throws, since the first call nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same seventeen fields in binding order, so a field added to the constructor needs
    // a matching line here.
    target.imgVwProduct = null;
    target.txtTop = null;
    target.txtMiddle = null;
    target.view = null;
    target.clOne = null;
    target.guideline = null;
    target.imgVwProduct2 = null;
    target.txtTopTwo = null;
    target.txtMiddleTwo = null;
    target.viewTwo = null;
    target.clTwo = null;
    target.guidelineTwo = null;
    target.imgVwProduct3 = null;
    target.txtTopThree = null;
    target.txtMiddleThree = null;
    target.viewThree = null;
    target.clThree = null;
  }
}
