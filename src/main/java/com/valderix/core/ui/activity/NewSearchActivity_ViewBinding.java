/*
 * Binds the search screen's views into the activity and routes their events to its methods: taps
 * on two location views call selectLocation, taps on the back, clear and mic views call
 * onBackPressed, clearEditText and onMicClick, and the speciality text field reports focus changes
 * and each text change. Every lookup is required, so a missing or mistyped view throws during
 * construction with the quoted field and method names. unbind clears the activity's fields first,
 * then removes every listener and watcher through the references kept here; calling it twice
 * throws.
 */
package com.valderix.core.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public class NewSearchActivity_ViewBinding implements Unbinder {
  private NewSearchActivity target;

  private View view2131296477;

  private View view2131296472;

  private View view2131296375;

  private View view2131296598;

  private View view2131296436;

  /**
   * The same watcher instance must be held because removeTextChangedListener removes by identity;
   * a new instance in unbind would leave this one attached.
   */
  private TextWatcher view2131296436TextWatcher;

  private View view2131296476;

  /**
   * target is final since every listener below captures it; those listeners keep the activity
   * reachable from its views until unbind detaches them.
   */
  public NewSearchActivity_ViewBinding(final NewSearchActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.txtVw_searchingIn, "field 'txtVw_searchingIn' and method 'selectLocation'");
    target.txtVw_searchingIn = Utils.castView(view, R.id.txtVw_searchingIn, "field 'txtVw_searchingIn'", CustomFontTextView.class);
    view2131296477 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectLocation();
      }
    });
    // Second view wired to selectLocation, so tapping either this view or the one above runs the
    // same handler.
    view = Utils.findRequiredView(source, R.id.txtVw_locationName, "field 'txtVwLocationName' and method 'selectLocation'");
    target.txtVwLocationName = Utils.castView(view, R.id.txtVw_locationName, "field 'txtVwLocationName'", CustomFontTextView.class);
    view2131296472 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectLocation();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgVw_back, "field 'imgVwBack' and method 'onBackPressed'");
    target.imgVwBack = Utils.castView(view, R.id.imgVw_back, "field 'imgVwBack'", ImageView.class);
    view2131296375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the activity's onBackPressed directly, so the back image runs whatever the
        // activity does for the system back action.
        target.onBackPressed();
      }
    });
    target.imgVw_faviSpeciality = Utils.findRequiredViewAsType(source, R.id.imgVw_faviSpeciality, "field 'imgVw_faviSpeciality'", ImageView.class);
    target.lytHeader = Utils.findRequiredViewAsType(source, R.id.lyt_header, "field 'lytHeader'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.imgVw_clearText, "field 'imgVw_clearText' and method 'clearEditText'");
    target.imgVw_clearText = Utils.castView(view, R.id.imgVw_clearText, "field 'imgVw_clearText'", ImageView.class);
    view2131296598 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clearEditText();
      }
    });
    // One view carries two listeners, so its description names both methods and unbind must remove
    // both.
    view = Utils.findRequiredView(source, R.id.searchVw_speciality, "field 'searchVwSpeciality', method 'onFocusChanged', and method 'onTextChanged'");
    target.searchVwSpeciality = Utils.castView(view, R.id.searchVw_speciality, "field 'searchVwSpeciality'", EditText.class);
    view2131296436 = view;
    // Only hasFocus is forwarded; the activity's handler gets no reference to the view.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChanged(hasFocus);
      }
    });
    // Only onTextChanged forwards, passing the current text; the other two callbacks are empty, so
    // the activity sees each change but nothing before or after it.
    view2131296436TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296436TextWatcher);
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
    target.progressGettingData = Utils.findRequiredViewAsType(source, R.id.progress_gettingData, "field 'progressGettingData'", ProgressBar.class);
    target.appbarMain = Utils.findRequiredViewAsType(source, R.id.appbar_main, "field 'appbarMain'", AppBarLayout.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    view = Utils.findRequiredView(source, R.id.imgVw_Mic, "field 'imgVw_Mic' and method 'onMicClick'");
    // imgVw_Mic is bound as CustomFontTextView, so a layout view of another type makes castView
    // throw here.
    target.imgVw_Mic = Utils.castView(view, R.id.imgVw_Mic, "field 'imgVw_Mic'", CustomFontTextView.class);
    view2131296476 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMicClick();
      }
    });
  }

  @Override
  public void unbind() {
    NewSearchActivity target = this.target;
    // Fails on a repeat call before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtVw_searchingIn = null;
    target.txtVwLocationName = null;
    target.imgVwBack = null;
    target.imgVw_faviSpeciality = null;
    target.lytHeader = null;
    target.imgVw_clearText = null;
    target.searchVwSpeciality = null;
    target.fragmentContainer = null;
    target.progressGettingData = null;
    target.appbarMain = null;
    target.coordinatorLayout = null;
    target.imgVw_Mic = null;

    view2131296477.setOnClickListener(null);
    view2131296477 = null;
    view2131296472.setOnClickListener(null);
    view2131296472 = null;
    view2131296375.setOnClickListener(null);
    view2131296375 = null;
    view2131296598.setOnClickListener(null);
    view2131296598 = null;
    // Focus listener and text watcher are removed separately because each was registered
    // separately; the watcher field is nulled only after removal, which needs it.
    view2131296436.setOnFocusChangeListener(null);
    ((TextView) view2131296436).removeTextChangedListener(view2131296436TextWatcher);
    view2131296436TextWatcher = null;
    view2131296436 = null;
    view2131296476.setOnClickListener(null);
    view2131296476 = null;
  }
}
