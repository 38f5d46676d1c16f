/*
 * Binds the activity_nux_popup layout, a ScrollView root holding eighteen required children: six
 * ImageView views, one LinearLayout and eleven CustomFontTextView views. The inflate overloads
 * create the tree from the layout resource and hand its root to bind. bind can also be used on a
 * tree inflated elsewhere. It resolves each child by ID in a fixed order and, once all are found,
 * casts the root and calls the private constructor; otherwise it throws on the first missing ID.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class ActivityNuxPopupBinding {
  /**
   * Private so the root is reached only through getRoot. It is typed as ScrollView because bind
   * casts to exactly that.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView imgCross;

  @NonNull
  public final ImageView imgLybLogo;

  /**
   * The fields ending in CardOne and CardTwo, here and among the text views, are separate views
   * with their own IDs from those ending in One and Two. bind requires both sets.
   */
  @NonNull
  public final ImageView imgVwCardOne;

  @NonNull
  public final ImageView imgVwCardTwo;

  @NonNull
  public final ImageView imgVwOne;

  @NonNull
  public final ImageView imgVwTwo;

  @NonNull
  public final LinearLayout llOptionsView;

  @NonNull
  public final CustomFontTextView txtDone;

  @NonNull
  public final CustomFontTextView txtHeading;

  @NonNull
  public final CustomFontTextView txtLearnMore;

  @NonNull
  public final CustomFontTextView txtVwSubTittleCardOne;

  @NonNull
  public final CustomFontTextView txtVwSubTittleCardTwo;

  @NonNull
  public final CustomFontTextView txtVwSubTittleOne;

  @NonNull
  public final CustomFontTextView txtVwSubTittleTwo;

  @NonNull
  public final CustomFontTextView txtVwTittleCardOne;

  @NonNull
  public final CustomFontTextView txtVwTittleCardTwo;

  @NonNull
  public final CustomFontTextView txtVwTittleOne;

  @NonNull
  public final CustomFontTextView txtVwTittleTwo;

  /**
   * Parameters follow the same order as the lookups in bind. Many neighbours share a type, so
   * swapping two of the same type would still compile but bind the wrong view.
   */
  private ActivityNuxPopupBinding(@NonNull ScrollView rootView, @NonNull ImageView imgCross,
      @NonNull ImageView imgLybLogo, @NonNull ImageView imgVwCardOne,
      @NonNull ImageView imgVwCardTwo, @NonNull ImageView imgVwOne, @NonNull ImageView imgVwTwo,
      @NonNull LinearLayout llOptionsView, @NonNull CustomFontTextView txtDone,
      @NonNull CustomFontTextView txtHeading, @NonNull CustomFontTextView txtLearnMore,
      @NonNull CustomFontTextView txtVwSubTittleCardOne,
      @NonNull CustomFontTextView txtVwSubTittleCardTwo,
      @NonNull CustomFontTextView txtVwSubTittleOne, @NonNull CustomFontTextView txtVwSubTittleTwo,
      @NonNull CustomFontTextView txtVwTittleCardOne, @NonNull CustomFontTextView txtVwTittleCardTwo,
      @NonNull CustomFontTextView txtVwTittleOne, @NonNull CustomFontTextView txtVwTittleTwo) {
    this.rootView = rootView;
    this.imgCross = imgCross;
    this.imgLybLogo = imgLybLogo;
    this.imgVwCardOne = imgVwCardOne;
    this.imgVwCardTwo = imgVwCardTwo;
    this.imgVwOne = imgVwOne;
    this.imgVwTwo = imgVwTwo;
    this.llOptionsView = llOptionsView;
    this.txtDone = txtDone;
    this.txtHeading = txtHeading;
    this.txtLearnMore = txtLearnMore;
    this.txtVwSubTittleCardOne = txtVwSubTittleCardOne;
    this.txtVwSubTittleCardTwo = txtVwSubTittleCardTwo;
    this.txtVwSubTittleOne = txtVwSubTittleOne;
    this.txtVwSubTittleTwo = txtVwSubTittleTwo;
    this.txtVwTittleCardOne = txtVwTittleCardOne;
    this.txtVwTittleCardTwo = txtVwTittleCardTwo;
    this.txtVwTittleOne = txtVwTittleOne;
    this.txtVwTittleTwo = txtVwTittleTwo;
  }

  /**
   * Returns the ScrollView at the top of the tree. It is not one of the eighteen child fields.
   */
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment.
   */
  @NonNull
  public static ActivityNuxPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNuxPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, so the view is added exactly
    // once, by addView below. A given parent still shapes the layout parameters.
    View root = inflater.inflate(R.layout.activity_nux_popup, parent, false);
    // Requires a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException when a child ID is absent, and ClassCastException when all
   * children are present but the root is not a ScrollView.
   */
  @NonNull
  public static ActivityNuxPopupBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by name.
    int id;
    // The lookup order decides which ID is reported when several are missing. With both img_cross
    // and txt_done absent, only img_cross is named.
    missingId: {
      id = R.id.img_cross;
      ImageView imgCross = ViewBindings.findChildViewById(rootView, id);
      if (imgCross == null) {
        break missingId;
      }

      id = R.id.img_lyb_logo;
      ImageView imgLybLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLybLogo == null) {
        break missingId;
      }

      id = R.id.imgVw_card_one;
      ImageView imgVwCardOne = ViewBindings.findChildViewById(rootView, id);
      if (imgVwCardOne == null) {
        break missingId;
      }

      id = R.id.imgVw_card_two;
      ImageView imgVwCardTwo = ViewBindings.findChildViewById(rootView, id);
      if (imgVwCardTwo == null) {
        break missingId;
      }

      id = R.id.imgVw_one;
      ImageView imgVwOne = ViewBindings.findChildViewById(rootView, id);
      if (imgVwOne == null) {
        break missingId;
      }

      id = R.id.imgVw_two;
      ImageView imgVwTwo = ViewBindings.findChildViewById(rootView, id);
      if (imgVwTwo == null) {
        break missingId;
      }

      id = R.id.ll_options_view;
      LinearLayout llOptionsView = ViewBindings.findChildViewById(rootView, id);
      if (llOptionsView == null) {
        break missingId;
      }

      id = R.id.txt_done;
      CustomFontTextView txtDone = ViewBindings.findChildViewById(rootView, id);
      if (txtDone == null) {
        break missingId;
      }

      id = R.id.txt_heading;
      CustomFontTextView txtHeading = ViewBindings.findChildViewById(rootView, id);
      if (txtHeading == null) {
        break missingId;
      }

      id = R.id.txt_learn_more;
      CustomFontTextView txtLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (txtLearnMore == null) {
        break missingId;
      }

      // Each text lookup is checked on its own. Any one of these IDs being absent stops binding,
      // even though the neighbouring views were found.
      id = R.id.txtVw_sub_tittle_card_one;
      CustomFontTextView txtVwSubTittleCardOne = ViewBindings.findChildViewById(rootView, id);
      if (txtVwSubTittleCardOne == null) {
        break missingId;
      }

      id = R.id.txtVw_sub_tittle_card_two;
      CustomFontTextView txtVwSubTittleCardTwo = ViewBindings.findChildViewById(rootView, id);
      if (txtVwSubTittleCardTwo == null) {
        break missingId;
      }

      id = R.id.txtVw_sub_tittle_one;
      CustomFontTextView txtVwSubTittleOne = ViewBindings.findChildViewById(rootView, id);
      if (txtVwSubTittleOne == null) {
        break missingId;
      }

      id = R.id.txtVw_sub_tittle_two;
      CustomFontTextView txtVwSubTittleTwo = ViewBindings.findChildViewById(rootView, id);
      if (txtVwSubTittleTwo == null) {
        break missingId;
      }

      id = R.id.txtVw_tittle_card_one;
      CustomFontTextView txtVwTittleCardOne = ViewBindings.findChildViewById(rootView, id);
      if (txtVwTittleCardOne == null) {
        break missingId;
      }

      id = R.id.txtVw_tittle_card_two;
      CustomFontTextView txtVwTittleCardTwo = ViewBindings.findChildViewById(rootView, id);
      if (txtVwTittleCardTwo == null) {
        break missingId;
      }

      id = R.id.txtVw_tittle_one;
      CustomFontTextView txtVwTittleOne = ViewBindings.findChildViewById(rootView, id);
      if (txtVwTittleOne == null) {
        break missingId;
      }

      id = R.id.txtVw_tittle_two;
      CustomFontTextView txtVwTittleTwo = ViewBindings.findChildViewById(rootView, id);
      if (txtVwTittleTwo == null) {
        break missingId;
      }

      // The cast comes last, so a root of the wrong type is detected only after every child lookup
      // has passed.
      return new ActivityNuxPopupBinding((ScrollView) rootView, imgCross, imgLybLogo, imgVwCardOne,
          imgVwCardTwo, imgVwOne, imgVwTwo, llOptionsView, txtDone, txtHeading, txtLearnMore,
          txtVwSubTittleCardOne, txtVwSubTittleCardTwo, txtVwSubTittleOne, txtVwSubTittleTwo,
          txtVwTittleCardOne, txtVwTittleCardTwo, txtVwTittleOne, txtVwTittleTwo);
    }
    // id still holds the ID that failed, and getResourceName turns it into a package:id/name
    // string. A missing txtVw_tittle_two yields a message ending in id/txtVw_tittle_two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
