/*
 * Binds the search result screen's back image, title view, toolbar and fragment container into the
 * activity, with clicks on the back image calling onBackPress and clicks on the title calling
 * onViewClick. Lookups are required and throw on a missing or mistyped view; unbind clears the
 * fields, then detaches both click listeners, and throws on a second call.
 */
package com.valderix.core.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public class NewSearchResultActivity_ViewBinding implements Unbinder {
  private NewSearchResultActivity target;

  private View view2131296472;

  private View view2131296410;

  /**
   * final so the two anonymous click listeners can call the activity.
   */
  public NewSearchResultActivity_ViewBinding(final NewSearchResultActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imgVw_back, "field 'imgVwBack' and method 'onBackPress'");
    target.imgVwBack = Utils.castView(view, R.id.imgVw_back, "field 'imgVwBack'", ImageView.class);
    view2131296472 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackPress();
      }
    });
    // The title is bound as a CustomFontTextView with a click handler only; no text listener is
    // attached.
    view = Utils.findRequiredView(source, R.id.edit_tittle, "field 'editTittle' and method 'onViewClick'");
    target.editTittle = Utils.castView(view, R.id.edit_tittle, "field 'editTittle'", CustomFontTextView.class);
    view2131296410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    NewSearchResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgVwBack = null;
    target.editTittle = null;
    target.toolbar = null;
    target.fragmentContainer = null;

    // Listeners are removed through the kept View fields because the activity's own fields were
    // already nulled above.
    view2131296472.setOnClickListener(null);
    view2131296472 = null;
    view2131296410.setOnClickListener(null);
    view2131296410 = null;
  }
}
