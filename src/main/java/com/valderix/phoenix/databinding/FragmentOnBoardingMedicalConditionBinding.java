/*
 * Binds the views of the fragment_on_boarding_medical_condition layout to twelve final fields
 * typed as FlowLayout, ScrollView, ProgressBar, LinearLayout, DonutProgress, PageIndicator, two
 * ImageViews and four CustomFontTextViews, keeping the ConstraintLayout root private. inflate
 * creates the tree from that layout and hands it to bind. bind resolves each id under the root and
 * builds the object only if every one resolves; otherwise it throws, naming the first absent id.
 * Nothing is cached between calls, so each bind repeats all twelve lookups.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.valderix.core.control.PageIndicator;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;
import com.nex3z.flowlayout.FlowLayout;

/**
 * No public constructor exists, so every instance comes from bind, directly or through inflate.
 */
public final class FragmentOnBoardingMedicalConditionBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DonutProgress donutProgress;

  @NonNull
  public final FlowLayout flowLayoutMedicalConditions;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgVwBackground;

  /**
   * Held as its own required field apart from progressBarLoadData; bind does not verify that one
   * contains the other.
   */
  @NonNull
  public final LinearLayout lnrLytLoading;

  @NonNull
  public final PageIndicator pageIndicator;

  @NonNull
  public final ProgressBar progressBarLoadData;

  @NonNull
  public final ScrollView scrlVwMedicalCondition;

  @NonNull
  public final CustomFontTextView text1;

  @NonNull
  public final CustomFontTextView txtSkip;

  @NonNull
  public final CustomFontTextView txtVwNext;

  @NonNull
  public final CustomFontTextView txtVwTittle;

  /**
   * Private and reached only from bind once all twelve lookups have produced non-null views.
   */
  private FragmentOnBoardingMedicalConditionBinding(@NonNull ConstraintLayout rootView,
      @NonNull DonutProgress donutProgress, @NonNull FlowLayout flowLayoutMedicalConditions,
      @NonNull ImageView imgBack, @NonNull ImageView imgVwBackground,
      @NonNull LinearLayout lnrLytLoading, @NonNull PageIndicator pageIndicator,
      @NonNull ProgressBar progressBarLoadData, @NonNull ScrollView scrlVwMedicalCondition,
      @NonNull CustomFontTextView text1, @NonNull CustomFontTextView txtSkip,
      @NonNull CustomFontTextView txtVwNext, @NonNull CustomFontTextView txtVwTittle) {
    this.rootView = rootView;
    this.donutProgress = donutProgress;
    this.flowLayoutMedicalConditions = flowLayoutMedicalConditions;
    this.imgBack = imgBack;
    this.imgVwBackground = imgVwBackground;
    this.lnrLytLoading = lnrLytLoading;
    this.pageIndicator = pageIndicator;
    this.progressBarLoadData = progressBarLoadData;
    this.scrlVwMedicalCondition = scrlVwMedicalCondition;
    this.text1 = text1;
    this.txtSkip = txtSkip;
    this.txtVwNext = txtVwNext;
    this.txtVwTittle = txtVwTittle;
  }

  /**
   * The root is the view bind received, so calling getRoot on a binding from inflate gives the
   * newly inflated layout.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnBoardingMedicalConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; a non-null parent is used only to
    // build its layout parameters until addView below.
    View root = inflater.inflate(R.layout.fragment_on_boarding_medical_condition, parent, false);
    // Only this branch touches parent, so passing null is valid only together with attachToParent
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only when every id is found under rootView; the lookups do not depend on one
   * another, so their order only decides which missing id gets reported.
   */
  @NonNull
  public static FragmentOnBoardingMedicalConditionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // break exits this block with id left at the failing lookup, bypassing the constructor call.
    missingId: {
      id = R.id.donut_progress;
      DonutProgress donutProgress = ViewBindings.findChildViewById(rootView, id);
      if (donutProgress == null) {
        break missingId;
      }

      // If donut_progress resolved but flowLayout_medical_conditions did not, control breaks here
      // and the remaining ten ids are never searched.
      id = R.id.flowLayout_medical_conditions;
      FlowLayout flowLayoutMedicalConditions = ViewBindings.findChildViewById(rootView, id);
      if (flowLayoutMedicalConditions == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgVw_background;
      ImageView imgVwBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgVwBackground == null) {
        break missingId;
      }

      id = R.id.lnrLyt_loading;
      LinearLayout lnrLytLoading = ViewBindings.findChildViewById(rootView, id);
      if (lnrLytLoading == null) {
        break missingId;
      }

      id = R.id.pageIndicator;
      PageIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.progressBar_loadData;
      ProgressBar progressBarLoadData = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoadData == null) {
        break missingId;
      }

      id = R.id.scrlVw_medical_condition;
      ScrollView scrlVwMedicalCondition = ViewBindings.findChildViewById(rootView, id);
      if (scrlVwMedicalCondition == null) {
        break missingId;
      }

      id = R.id.text1;
      CustomFontTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.txt_skip;
      CustomFontTextView txtSkip = ViewBindings.findChildViewById(rootView, id);
      if (txtSkip == null) {
        break missingId;
      }

      id = R.id.txtVw_next;
      CustomFontTextView txtVwNext = ViewBindings.findChildViewById(rootView, id);
      if (txtVwNext == null) {
        break missingId;
      }

      id = R.id.txtVw_tittle;
      CustomFontTextView txtVwTittle = ViewBindings.findChildViewById(rootView, id);
      if (txtVwTittle == null) {
        break missingId;
      }

      // The cast succeeds only if the bound root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after the lookups have passed.
      return new FragmentOnBoardingMedicalConditionBinding((ConstraintLayout) rootView, donutProgress,
          flowLayoutMedicalConditions, imgBack, imgVwBackground, lnrLytLoading, pageIndicator,
          progressBarLoadData, scrlVwMedicalCondition, text1, txtSkip, txtVwNext, txtVwTittle);
    }
    // The recorded id is converted back to its resource name, such as one ending in
    // id/lnrLyt_loading, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
