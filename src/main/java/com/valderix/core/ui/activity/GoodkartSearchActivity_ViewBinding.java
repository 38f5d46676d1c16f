/*
 * Binds the search screen's views into the activity and wires two inputs: taps on the back image
 * go to onViewClicked, and every edit of the search box goes to onTextChanged. unbind clears the
 * activity's fields, removes the click listener, and detaches the same TextWatcher instance it
 * added.
 */
package com.valderix.core.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public class GoodkartSearchActivity_ViewBinding implements Unbinder {
  private GoodkartSearchActivity target;

  private View viewImgVwBackPressed;

  private View viewEditTextSearch;

  /**
   * This field is kept so unbind can pass the identical instance to removeTextChangedListener. A
   * different watcher would not match, and this one would keep calling the activity.
   */
  private TextWatcher viewEditTextSearchTextWatcher;

  public GoodkartSearchActivity_ViewBinding(final GoodkartSearchActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_vw_backPressed, "field 'imgVwBackPressed' and method 'onViewClicked'");
    target.imgVwBackPressed = Utils.castView(view, R.id.img_vw_backPressed, "field 'imgVwBackPressed'", ImageView.class);
    viewImgVwBackPressed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The search box is required and is cast to EditText. The watcher is then added through a
    // TextView cast, because view is typed only as View.
    view = Utils.findRequiredView(source, R.id.edit_text_Search, "field 'editTextSearch' and method 'onTextChanged'");
    target.editTextSearch = Utils.castView(view, R.id.edit_text_Search, "field 'editTextSearch'", EditText.class);
    viewEditTextSearch = view;
    // Only onTextChanged forwards anything, and it passes the whole current text p0 while dropping
    // the three counts. The other two callbacks are empty. For example, typing "b" after "a"
    // delivers "ab".
    viewEditTextSearchTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(viewEditTextSearchTextWatcher);
    // The remaining views are required, have no listeners, and are only stored for the activity to
    // show or hide.
    target.llSearchView = Utils.findRequiredViewAsType(source, R.id.ll_SearchView, "field 'llSearchView'", LinearLayout.class);
    target.toolbarSearch = Utils.findRequiredViewAsType(source, R.id.toolbar_Search, "field 'toolbarSearch'", Toolbar.class);
    target.recyclerViewSearch = Utils.findRequiredViewAsType(source, R.id.recyclerView_Search, "field 'recyclerViewSearch'", RecyclerView.class);
    target.txtVwNoResults = Utils.findRequiredViewAsType(source, R.id.txt_Vw_NoResults, "field 'txtVwNoResults'", CustomFontTextView.class);
    target.progressGettingData = Utils.findRequiredViewAsType(source, R.id.progress_gettingData, "field 'progressGettingData'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    GoodkartSearchActivity target = this.target;
    // A second unbind call finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgVwBackPressed = null;
    target.editTextSearch = null;
    target.llSearchView = null;
    target.toolbarSearch = null;
    target.recyclerViewSearch = null;
    target.txtVwNoResults = null;
    target.progressGettingData = null;

    // The click listener and the watcher are detached before their references are nulled, because
    // removing them needs both the view and the exact watcher instance.
    viewImgVwBackPressed.setOnClickListener(null);
    viewImgVwBackPressed = null;
    ((TextView) viewEditTextSearch).removeTextChangedListener(viewEditTextSearchTextWatcher);
    viewEditTextSearchTextWatcher = null;
    viewEditTextSearch = null;
  }
}
