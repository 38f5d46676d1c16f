/*
 * Wires the views of the fragment_on_boarding_location layout to typed final fields: ten
 * AppCompatRadioButton fields, a RadioGroup, a HorizontalScrollView, two LinearLayouts, two
 * ImageViews, a DonutProgress, a PageIndicator and four CustomFontTextViews, with the layout's
 * ConstraintLayout root kept private. Callers either use inflate, which builds the view tree and
 * then delegates to bind, or call bind on a tree they already have. bind looks up every id before
 * it constructs anything, so an instance exists only when all twenty-two views were found. The
 * first id that cannot be found aborts the bind with an exception naming that id.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.valderix.core.control.PageIndicator;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

/**
 * Final with a private constructor, so the static factories below are the only way to get an
 * instance, and its fields never change after construction.
 */
public final class FragmentOnBoardingLocationBinding {
  /**
   * Cast from the view given to bind and handed out by getRoot; every other field is a view found
   * beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each of the ten radio buttons, from here to btnPune, is a separate required lookup; a layout
   * lacking any one of them makes bind throw instead of leaving the field null.
   */
  @NonNull
  public final AppCompatRadioButton btnAhmedabad;

  @NonNull
  public final AppCompatRadioButton btnBengaluru;

  @NonNull
  public final AppCompatRadioButton btnChennai;

  @NonNull
  public final AppCompatRadioButton btnDelhi;

  @NonNull
  public final AppCompatRadioButton btnGurgaon;

  @NonNull
  public final AppCompatRadioButton btnHyderabad;

  @NonNull
  public final AppCompatRadioButton btnKolkata;

  @NonNull
  public final AppCompatRadioButton btnMumbai;

  @NonNull
  public final AppCompatRadioButton btnNoida;

  @NonNull
  public final AppCompatRadioButton btnPune;

  @NonNull
  public final DonutProgress donutProgress;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgVwBackground;

  @NonNull
  public final LinearLayout lnrLytCitySearch;

  @NonNull
  public final LinearLayout lnrLytLocationSelection;

  @NonNull
  public final PageIndicator pageIndicator;

  /**
   * Bound separately from the ten buttons; the binding does not check whether they sit inside this
   * group.
   */
  @NonNull
  public final RadioGroup radioGroupLocationSelection;

  @NonNull
  public final HorizontalScrollView scrlVwCity;

  @NonNull
  public final CustomFontTextView txtCityName;

  @NonNull
  public final CustomFontTextView txtSkip;

  @NonNull
  public final CustomFontTextView txtVwNext;

  @NonNull
  public final CustomFontTextView txtVwTittle;

  private FragmentOnBoardingLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatRadioButton btnAhmedabad, @NonNull AppCompatRadioButton btnBengaluru,
      @NonNull AppCompatRadioButton btnChennai, @NonNull AppCompatRadioButton btnDelhi,
      @NonNull AppCompatRadioButton btnGurgaon, @NonNull AppCompatRadioButton btnHyderabad,
      @NonNull AppCompatRadioButton btnKolkata, @NonNull AppCompatRadioButton btnMumbai,
      @NonNull AppCompatRadioButton btnNoida, @NonNull AppCompatRadioButton btnPune,
      @NonNull DonutProgress donutProgress, @NonNull ImageView imgBack,
      @NonNull ImageView imgVwBackground, @NonNull LinearLayout lnrLytCitySearch,
      @NonNull LinearLayout lnrLytLocationSelection, @NonNull PageIndicator pageIndicator,
      @NonNull RadioGroup radioGroupLocationSelection, @NonNull HorizontalScrollView scrlVwCity,
      @NonNull CustomFontTextView txtCityName, @NonNull CustomFontTextView txtSkip,
      @NonNull CustomFontTextView txtVwNext, @NonNull CustomFontTextView txtVwTittle) {
    this.rootView = rootView;
    this.btnAhmedabad = btnAhmedabad;
    this.btnBengaluru = btnBengaluru;
    this.btnChennai = btnChennai;
    this.btnDelhi = btnDelhi;
    this.btnGurgaon = btnGurgaon;
    this.btnHyderabad = btnHyderabad;
    this.btnKolkata = btnKolkata;
    this.btnMumbai = btnMumbai;
    this.btnNoida = btnNoida;
    this.btnPune = btnPune;
    this.donutProgress = donutProgress;
    this.imgBack = imgBack;
    this.imgVwBackground = imgVwBackground;
    this.lnrLytCitySearch = lnrLytCitySearch;
    this.lnrLytLocationSelection = lnrLytLocationSelection;
    this.pageIndicator = pageIndicator;
    this.radioGroupLocationSelection = radioGroupLocationSelection;
    this.scrlVwCity = scrlVwCity;
    this.txtCityName = txtCityName;
    this.txtSkip = txtSkip;
    this.txtVwNext = txtVwNext;
    this.txtVwTittle = txtVwTittle;
  }

  /**
   * Returns the exact view passed to bind, which for inflate is the freshly inflated layout root,
   * not the parent it may have been added to.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnBoardingLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that inflate returns the layout's own root rather than parent;
    // parent still supplies the layout parameters, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_on_boarding_location, parent, false);
    // parent is dereferenced only on this branch, so a null parent works with attachToParent false
    // but needs a real ViewGroup when true.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so a missing view is reported only once the tree may already
    // be attached to parent.
    return bind(root);
  }

  /**
   * Performs the lookups in a fixed order and stops at the first miss, so a layout missing several
   * ids reports only the earliest one in this sequence, for example btn_chennai before txt_skip.
   */
  @NonNull
  public static FragmentOnBoardingLocationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any break out of this labeled block skips the return at its end and falls through to the
    // error path, with id still holding the lookup that failed.
    missingId: {
      id = R.id.btn_ahmedabad;
      AppCompatRadioButton btnAhmedabad = ViewBindings.findChildViewById(rootView, id);
      if (btnAhmedabad == null) {
        break missingId;
      }

      id = R.id.btn_bengaluru;
      AppCompatRadioButton btnBengaluru = ViewBindings.findChildViewById(rootView, id);
      if (btnBengaluru == null) {
        break missingId;
      }

      id = R.id.btn_chennai;
      AppCompatRadioButton btnChennai = ViewBindings.findChildViewById(rootView, id);
      if (btnChennai == null) {
        break missingId;
      }

      id = R.id.btn_delhi;
      AppCompatRadioButton btnDelhi = ViewBindings.findChildViewById(rootView, id);
      if (btnDelhi == null) {
        break missingId;
      }

      id = R.id.btn_gurgaon;
      AppCompatRadioButton btnGurgaon = ViewBindings.findChildViewById(rootView, id);
      if (btnGurgaon == null) {
        break missingId;
      }

      id = R.id.btn_hyderabad;
      AppCompatRadioButton btnHyderabad = ViewBindings.findChildViewById(rootView, id);
      if (btnHyderabad == null) {
        break missingId;
      }

      id = R.id.btn_kolkata;
      AppCompatRadioButton btnKolkata = ViewBindings.findChildViewById(rootView, id);
      if (btnKolkata == null) {
        break missingId;
      }

      id = R.id.btn_mumbai;
      AppCompatRadioButton btnMumbai = ViewBindings.findChildViewById(rootView, id);
      if (btnMumbai == null) {
        break missingId;
      }

      id = R.id.btn_noida;
      AppCompatRadioButton btnNoida = ViewBindings.findChildViewById(rootView, id);
      if (btnNoida == null) {
        break missingId;
      }

      id = R.id.btn_pune;
      AppCompatRadioButton btnPune = ViewBindings.findChildViewById(rootView, id);
      if (btnPune == null) {
        break missingId;
      }

      id = R.id.donut_progress;
      DonutProgress donutProgress = ViewBindings.findChildViewById(rootView, id);
      if (donutProgress == null) {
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

      id = R.id.lnrLyt_city_search;
      LinearLayout lnrLytCitySearch = ViewBindings.findChildViewById(rootView, id);
      if (lnrLytCitySearch == null) {
        break missingId;
      }

      id = R.id.lnrLyt_location_selection;
      LinearLayout lnrLytLocationSelection = ViewBindings.findChildViewById(rootView, id);
      if (lnrLytLocationSelection == null) {
        break missingId;
      }

      id = R.id.pageIndicator;
      PageIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.radioGroup_location_selection;
      RadioGroup radioGroupLocationSelection = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupLocationSelection == null) {
        break missingId;
      }

      id = R.id.scrlVw_city;
      HorizontalScrollView scrlVwCity = ViewBindings.findChildViewById(rootView, id);
      if (scrlVwCity == null) {
        break missingId;
      }

      id = R.id.txt_city_name;
      CustomFontTextView txtCityName = ViewBindings.findChildViewById(rootView, id);
      if (txtCityName == null) {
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

      // Reached only when all twenty-two lookups succeed; the cast then requires rootView itself
      // to be a ConstraintLayout, otherwise a ClassCastException is thrown instead of the
      // missing-view error.
      return new FragmentOnBoardingLocationBinding((ConstraintLayout) rootView, btnAhmedabad,
          btnBengaluru, btnChennai, btnDelhi, btnGurgaon, btnHyderabad, btnKolkata, btnMumbai,
          btnNoida, btnPune, donutProgress, imgBack, imgVwBackground, lnrLytCitySearch,
          lnrLytLocationSelection, pageIndicator, radioGroupLocationSelection, scrlVwCity,
          txtCityName, txtSkip, txtVwNext, txtVwTittle);
    }
    // getResourceName turns the saved id into package:type/entry form, so a missing R.id.btn_pune
    // yields a message ending in id/btn_pune.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown here although nothing was dereferenced; it signals that the
    // layout and this binding disagree on which views exist.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
