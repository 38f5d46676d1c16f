/*
 * Binds a city selection fragment's name, subtitle, search field, search card, gender text and
 * city list, and forwards every touch on the main scroll view to onMainLayoutTouch. unbind nulls
 * the six fields and removes that touch listener, and may run only once.
 */
package com.valderix.core.ui.fragment;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public class CitySelectionFragment_ViewBinding implements Unbinder {
  private CitySelectionFragment target;

  private View view2131296755;

  /**
   * Lint's ClickableViewAccessibility warning is suppressed because a raw touch listener is set
   * without any performClick call.
   */
  @SuppressLint("ClickableViewAccessibility")
  public CitySelectionFragment_ViewBinding(final CitySelectionFragment target, View source) {
    this.target = target;

    View view;
    target.txtVwName = Utils.findRequiredViewAsType(source, R.id.txtVw_name, "field 'txtVwName'", CustomFontTextView.class);
    target.txtVwSubTitle = Utils.findRequiredViewAsType(source, R.id.txtVw_subTitle, "field 'txtVwSubTitle'", CustomFontTextView.class);
    target.editTextSearch = Utils.findRequiredViewAsType(source, R.id.editText_search, "field 'editTextSearch'", AutoCompleteTextView.class);
    target.cardVwSearch = Utils.findRequiredViewAsType(source, R.id.cardVw_search, "field 'cardVwSearch'", CardView.class);
    target.txtVwGender = Utils.findRequiredViewAsType(source, R.id.txtVw_gender, "field 'txtVwGender'", CustomFontTextView.class);
    target.recyclerVwCities = Utils.findRequiredViewAsType(source, R.id.recyclerVw_cities, "field 'recyclerVwCities'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.scrollVw_main, "method 'onMainLayoutTouch'");
    view2131296755 = view;
    // A plain touch listener, not debounced: each down, move and up event reaches the fragment.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        // The fragment's boolean is returned as is; true consumes the event, so the scroll view's
        // own onTouchEvent is skipped and it does not scroll for that event.
        return target.onMainLayoutTouch();
      }
    });
  }

  @Override
  public void unbind() {
    CitySelectionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtVwName = null;
    target.txtVwSubTitle = null;
    target.editTextSearch = null;
    target.cardVwSearch = null;
    target.txtVwGender = null;
    target.recyclerVwCities = null;

    view2131296755.setOnTouchListener(null);
    view2131296755 = null;
  }
}
