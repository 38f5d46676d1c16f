/*
 * Holds typed references to the row_type_i_product_widget layout: a card root with three sets of
 * constraint containers, product images and top and middle text views, plus two guidelines.
 * inflate creates the layout and always finishes in bind. bind requires all seventeen children
 * before it calls the private constructor. A binding therefore never holds a null field, and
 * failure always surfaces as an exception from bind rather than as a partial object.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class RowTypeIProductWidgetBinding {
  /**
   * The layout's top view, returned by getRoot. It has no public field of its own, unlike H and L
   * where layoutRoot repeats it.
   */
  private final CardView rootView;

  public final ConstraintLayout clOne;

  public final ConstraintLayout clThree;

  public final ConstraintLayout clTwo;

  public final Guideline guideline;

  public final Guideline guidelineTwo;

  public final ImageView imgVwProduct;

  public final ImageView imgVwProduct2;

  public final ImageView imgVwProduct3;

  public final CustomFontTextView txtMiddle;

  public final CustomFontTextView txtMiddleThree;

  public final CustomFontTextView txtMiddleTwo;

  public final CustomFontTextView txtTop;

  public final CustomFontTextView txtTopThree;

  public final CustomFontTextView txtTopTwo;

  public final ConstraintLayout view;

  public final ConstraintLayout viewThree;

  public final ConstraintLayout viewTwo;

  /**
   * Private, so bind is the only way to build an instance and its checks always run first.
   */
  private RowTypeIProductWidgetBinding(CardView rootView, ConstraintLayout clOne,
      ConstraintLayout clThree, ConstraintLayout clTwo, Guideline guideline,
      Guideline guidelineTwo, ImageView imgVwProduct, ImageView imgVwProduct2,
      ImageView imgVwProduct3, CustomFontTextView txtMiddle, CustomFontTextView txtMiddleThree,
      CustomFontTextView txtMiddleTwo, CustomFontTextView txtTop, CustomFontTextView txtTopThree,
      CustomFontTextView txtTopTwo, ConstraintLayout view, ConstraintLayout viewThree,
      ConstraintLayout viewTwo) {
    this.rootView = rootView;
    this.clOne = clOne;
    this.clThree = clThree;
    this.clTwo = clTwo;
    this.guideline = guideline;
    this.guidelineTwo = guidelineTwo;
    this.imgVwProduct = imgVwProduct;
    this.imgVwProduct2 = imgVwProduct2;
    this.imgVwProduct3 = imgVwProduct3;
    this.txtMiddle = txtMiddle;
    this.txtMiddleThree = txtMiddleThree;
    this.txtMiddleTwo = txtMiddleTwo;
    this.txtTop = txtTop;
    this.txtTopThree = txtTopThree;
    this.txtTopTwo = txtTopTwo;
    this.view = view;
    this.viewThree = viewThree;
    this.viewTwo = viewTwo;
  }

  public CardView getRoot() {
    return rootView;
  }

  public static RowTypeIProductWidgetBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params without attaching. Attachment is then explicit, so the
    // view given to bind is always the inflated root.
    View root = inflater.inflate(R.layout.row_type_i_product_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RowTypeIProductWidgetBinding bind(View rootView) {
    int id;
    // Lookups run in field-name order, not screen order, and id keeps the last ID tried. For
    // example, if cl_three and cl_two are both absent, cl_three is reported because it is searched
    // first. A break skips straight to the exception below.
    missingId: {
      id = R.id.cl_one;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // child with the right ID but a different view class fails here with ClassCastException
      // rather than the missing-view exception.
      ConstraintLayout clOne = ViewBindings.findChildViewById(rootView, id);
      if (clOne == null) {
        break missingId;
      }

      id = R.id.cl_three;
      ConstraintLayout clThree = ViewBindings.findChildViewById(rootView, id);
      if (clThree == null) {
        break missingId;
      }

      id = R.id.cl_two;
      ConstraintLayout clTwo = ViewBindings.findChildViewById(rootView, id);
      if (clTwo == null) {
        break missingId;
      }

      id = R.id.guideline;
      // Guidelines are looked up like any other child, so the layout must keep both guideline IDs
      // even though the row's content does not show them.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline_two;
      Guideline guidelineTwo = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTwo == null) {
        break missingId;
      }

      id = R.id.imgVw_product;
      ImageView imgVwProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgVwProduct == null) {
        break missingId;
      }

      id = R.id.imgVw_product2;
      ImageView imgVwProduct2 = ViewBindings.findChildViewById(rootView, id);
      if (imgVwProduct2 == null) {
        break missingId;
      }

      id = R.id.imgVw_product3;
      ImageView imgVwProduct3 = ViewBindings.findChildViewById(rootView, id);
      if (imgVwProduct3 == null) {
        break missingId;
      }

      id = R.id.txt_middle;
      CustomFontTextView txtMiddle = ViewBindings.findChildViewById(rootView, id);
      if (txtMiddle == null) {
        break missingId;
      }

      id = R.id.txt_middle_three;
      CustomFontTextView txtMiddleThree = ViewBindings.findChildViewById(rootView, id);
      if (txtMiddleThree == null) {
        break missingId;
      }

      id = R.id.txt_middle_two;
      CustomFontTextView txtMiddleTwo = ViewBindings.findChildViewById(rootView, id);
      if (txtMiddleTwo == null) {
        break missingId;
      }

      id = R.id.txt_top;
      CustomFontTextView txtTop = ViewBindings.findChildViewById(rootView, id);
      if (txtTop == null) {
        break missingId;
      }

      id = R.id.txt_top_three;
      CustomFontTextView txtTopThree = ViewBindings.findChildViewById(rootView, id);
      if (txtTopThree == null) {
        break missingId;
      }

      id = R.id.txt_top_two;
      CustomFontTextView txtTopTwo = ViewBindings.findChildViewById(rootView, id);
      if (txtTopTwo == null) {
        break missingId;
      }

      id = R.id.view;
      ConstraintLayout view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_three;
      ConstraintLayout viewThree = ViewBindings.findChildViewById(rootView, id);
      if (viewThree == null) {
        break missingId;
      }

      id = R.id.view_two;
      ConstraintLayout viewTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewTwo == null) {
        break missingId;
      }

      // The root is cast to CardView only after all seventeen lookups succeed. A root of another
      // type therefore passes every check and then fails here with ClassCastException.
      return new RowTypeIProductWidgetBinding((CardView) rootView, clOne, clThree, clTwo, guideline,
          guidelineTwo, imgVwProduct, imgVwProduct2, imgVwProduct3, txtMiddle, txtMiddleThree,
          txtMiddleTwo, txtTop, txtTopThree, txtTopTwo, view, viewThree, viewTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the stored ID into its full resource name, so the message identifies
    // the view by name and not by number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
