/*
 * Binds the location onboarding fragment to its layout. The constructor looks up each view by
 * resource id, checks its type and stores it in a fragment field. It sets debouncing click
 * listeners on four views (skip, back, city search and next), and each one calls a fragment
 * handler with no arguments. The binding keeps those four views itself so that unbind(), which
 * must be called once, can remove their listeners after it has nulled every fragment field.
 */
package com.valderix.core.ui.fragment.onboarding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.valderix.core.control.PageIndicator;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public class OnBoardingLocationFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind(), which is how a second unbind() call is detected.
   */
  private OnBoardingLocationFragment target;

  /**
   * This and the three fields below hold the clickable views apart from the fragment's fields,
   * because unbind() nulls those first and still needs these to detach the listeners.
   */
  private View skipClickTarget;

  private View backClickTarget;

  private View citySearchClickTarget;

  private View nextClickTarget;

  /**
   * Any id that is missing, or bound to a view of the wrong class, throws IllegalStateException
   * with the description string in its message. Lookups before the failing one stay assigned to
   * the fragment.
   */
  public OnBoardingLocationFragment_ViewBinding(final OnBoardingLocationFragment target,
      View source) {
    this.target = target;
    View view;

    target.imgVwBackground = Utils.findRequiredViewAsType(source, R.id.imgVw_background, "field 'imgVwBackground'", ImageView.class);
    target.donutProgress = Utils.findRequiredViewAsType(source, R.id.donut_progress, "field 'donutProgress'", DonutProgress.class);
    target.pageIndicator = Utils.findRequiredViewAsType(source, R.id.pageIndicator, "field 'pageIndicator'", PageIndicator.class);
    view = Utils.findRequiredView(source, R.id.txt_skip, "field 'txt_skip' and method 'onSkipClick'");
    target.txt_skip = Utils.castView(view, R.id.txt_skip, "field 'txt_skip'", CustomFontTextView.class);
    skipClickTarget = view;
    // The listener holds the final target parameter, so it can reach the fragment until unbind()
    // removes it. It also ignores a repeat click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkipClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onBackPress'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    backClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPress();
      }
    });
    target.txtVwTittle = Utils.findRequiredViewAsType(source, R.id.txtVw_tittle, "field 'txtVwTittle'", CustomFontTextView.class);
    // The ten city radio buttons and their RadioGroup are bound with no listeners, so reacting to
    // a selection is left to the fragment.
    target.btnDelhi = Utils.findRequiredViewAsType(source, R.id.btn_delhi, "field 'btnDelhi'", AppCompatRadioButton.class);
    target.btnMumbai = Utils.findRequiredViewAsType(source, R.id.btn_mumbai, "field 'btnMumbai'", AppCompatRadioButton.class);
    target.btnBengaluru = Utils.findRequiredViewAsType(source, R.id.btn_bengaluru, "field 'btnBengaluru'", AppCompatRadioButton.class);
    target.btnHyderabad = Utils.findRequiredViewAsType(source, R.id.btn_hyderabad, "field 'btnHyderabad'", AppCompatRadioButton.class);
    target.btnChennai = Utils.findRequiredViewAsType(source, R.id.btn_chennai, "field 'btnChennai'", AppCompatRadioButton.class);
    target.btnKolkata = Utils.findRequiredViewAsType(source, R.id.btn_kolkata, "field 'btnKolkata'", AppCompatRadioButton.class);
    target.btnPune = Utils.findRequiredViewAsType(source, R.id.btn_pune, "field 'btnPune'", AppCompatRadioButton.class);
    target.btnGurgaon = Utils.findRequiredViewAsType(source, R.id.btn_gurgaon, "field 'btnGurgaon'", AppCompatRadioButton.class);
    target.btnNoida = Utils.findRequiredViewAsType(source, R.id.btn_noida, "field 'btnNoida'", AppCompatRadioButton.class);
    target.btnAhmedabad = Utils.findRequiredViewAsType(source, R.id.btn_ahmedabad, "field 'btnAhmedabad'", AppCompatRadioButton.class);
    target.radioGroupLocationSelection = Utils.findRequiredViewAsType(source, R.id.radioGroup_location_selection, "field 'radioGroupLocationSelection'", RadioGroup.class);
    target.lnrLytLocationSelection = Utils.findRequiredViewAsType(source, R.id.lnrLyt_location_selection, "field 'lnrLytLocationSelection'", LinearLayout.class);
    // The city search row is fetched as a plain View so the same object serves both as the cast
    // fragment field and as the listener holder kept for unbind().
    view = Utils.findRequiredView(source, R.id.lnrLyt_city_search, "field 'lnrLytCitySearch' and method 'onSearchCityPress'");
    target.lnrLytCitySearch = Utils.castView(view, R.id.lnrLyt_city_search, "field 'lnrLytCitySearch'", LinearLayout.class);
    citySearchClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchCityPress();
      }
    });
    target.txtCityName = Utils.findRequiredViewAsType(source, R.id.txt_city_name, "field 'txtCityName'", CustomFontTextView.class);
    // Next calls onViewClicked() with no view argument, unlike the lifestyle screen, whose
    // onViewClicked takes the clicked view.
    view = Utils.findRequiredView(source, R.id.txtVw_next, "field 'txtVwNext' and method 'onViewClicked'");
    target.txtVwNext = Utils.castView(view, R.id.txtVw_next, "field 'txtVwNext'", CustomFontTextView.class);
    nextClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Bound last and without a listener; a failure here still leaves all the earlier fields and
    // listeners in place.
    target.scrlVw_city = Utils.findRequiredViewAsType(source, R.id.scrlVw_city, "field 'scrlVw_city'", HorizontalScrollView.class);
  }

  /**
   * Throws IllegalStateException if the bindings were already cleared.
   */
  @Override
  public void unbind() {
    OnBoardingLocationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this before the fields means any later call fails the check above.
    this.target = null;

    // Each bound field is nulled so the fragment drops its references to the old views; later
    // reads of these fields return null.
    target.imgVwBackground = null;
    target.donutProgress = null;
    target.pageIndicator = null;
    target.txt_skip = null;
    target.img_back = null;
    target.txtVwTittle = null;
    target.btnDelhi = null;
    target.btnMumbai = null;
    target.btnBengaluru = null;
    target.btnHyderabad = null;
    target.btnChennai = null;
    target.btnKolkata = null;
    target.btnPune = null;
    target.btnGurgaon = null;
    target.btnNoida = null;
    target.btnAhmedabad = null;
    target.radioGroupLocationSelection = null;
    target.lnrLytLocationSelection = null;
    target.lnrLytCitySearch = null;
    target.txtCityName = null;
    target.txtVwNext = null;
    target.scrlVw_city = null;

    // The binding's own fields are used here because the fragment's copies are already null.
    // Removing each listener also drops the fragment reference that the listener captured.
    skipClickTarget.setOnClickListener(null);
    skipClickTarget = null;
    backClickTarget.setOnClickListener(null);
    backClickTarget = null;
    citySearchClickTarget.setOnClickListener(null);
    citySearchClickTarget = null;
    nextClickTarget.setOnClickListener(null);
    nextClickTarget = null;
  }
}
