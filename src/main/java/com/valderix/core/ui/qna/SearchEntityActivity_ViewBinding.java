/*
 * Binds the views of a SearchEntityActivity layout into the activity's fields, and sends taps on
 * the back image and the add button to the activity's two handler methods. The constructor looks
 * up each view by id in source and assigns it. unbind later clears those same fields and detaches
 * both listeners. Each instance binds once and can be unbound once.
 */
package com.valderix.core.ui.qna;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.phoenix.R;

public class SearchEntityActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind call is detected.
   */
  private SearchEntityActivity target;

  /**
   * Kept apart from target.imgVwBack so that unbind can still reach the view and detach its
   * listener after the target's fields are cleared.
   */
  private View imgVwBackClickView;

  private View btnAddClickView;

  public SearchEntityActivity_ViewBinding(final SearchEntityActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming this description if the id is missing
    // from source. A layout without the back image therefore fails here, not later on a null
    // field.
    view = Utils.findRequiredView(source, R.id.imgVw_back, "field 'imgVwBack' and method 'onImgVwBackClicked'");
    target.imgVwBack = Utils.castView(view, R.id.imgVw_back, "field 'imgVwBack'", ImageView.class);
    imgVwBackClickView = view;
    // The debouncing listener drops clicks that arrive before it re-enables itself, so rapid
    // repeat taps do not each call onImgVwBackClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgVwBackClicked();
      }
    });
    target.edtTxt_search = Utils.findRequiredViewAsType(source, R.id.edtTxt_search, "field 'edtTxt_search'", AutoCompleteTextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.radio_haveThis = Utils.findRequiredViewAsType(source, R.id.radio_haveThis, "field 'radio_haveThis'", RadioButton.class);
    target.radio_usedToHave = Utils.findRequiredViewAsType(source, R.id.radio_usedToHave, "field 'radio_usedToHave'", RadioButton.class);
    target.edtTxt_optionalNotes = Utils.findRequiredViewAsType(source, R.id.edtTxt_optionalNotes, "field 'edtTxt_optionalNotes'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onBtnAddClicked'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
    btnAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnAddClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local lets the instance field be nulled before the views are cleared, so a
    // second call finds null and throws.
    SearchEntityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgVwBack = null;
    target.edtTxt_search = null;
    target.toolbar = null;
    target.radio_haveThis = null;
    target.radio_usedToHave = null;
    target.edtTxt_optionalNotes = null;
    target.btnAdd = null;

    // The anonymous listener captured target, so removing it stops the view from keeping the
    // activity reachable after unbinding.
    imgVwBackClickView.setOnClickListener(null);
    imgVwBackClickView = null;
    btnAddClickView.setOnClickListener(null);
    btnAddClickView = null;
  }
}
