/*
 * Links the search about holder to its layout. It binds an image, the content text, the read more
 * label and the read more row. Debounced taps on both the content text and the read more row go to
 * the same onReadMoreClick. The two clickable views are kept in this object so unbind can remove
 * their listeners after nulling the holder's fields.
 */
package com.valderix.core.ui.viewHolders.HomeSearch;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public class SearchAboutHolder_ViewBinding implements Unbinder {
  private SearchAboutHolder target;

  private View txtVwContentView;

  private View lnrLytReadMoreView;

  public SearchAboutHolder_ViewBinding(final SearchAboutHolder target, View source) {
    this.target = target;

    View view;
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    // The content text and the read more row each get their own listener, but both call
    // onReadMoreClick, so a tap on either one leads to the same handler.
    view = Utils.findRequiredView(source, R.id.txtVw_content, "field 'txtVwContent' and method 'onReadMoreClick'");
    target.txtVwContent = Utils.castView(view, R.id.txtVw_content, "field 'txtVwContent'", CustomFontTextView.class);
    txtVwContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onReadMoreClick();
      }
    });
    // txtVwReadMore is only stored; no listener is set on it here.
    target.txtVwReadMore = Utils.findRequiredViewAsType(source, R.id.txtVw_read_more, "field 'txtVwReadMore'", CustomFontTextView.class);
    view = Utils.findRequiredView(source, R.id.lnrLyt_read_more, "field 'lnrLytReadMore' and method 'onReadMoreClick'");
    target.lnrLytReadMore = Utils.castView(view, R.id.lnrLyt_read_more, "field 'lnrLytReadMore'", LinearLayout.class);
    lnrLytReadMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onReadMoreClick();
      }
    });
  }

  @Override
  public void unbind() {
    SearchAboutHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.txtVwContent = null;
    target.txtVwReadMore = null;
    target.lnrLytReadMore = null;

    // Both kept views are non-null on the first unbind, because a failed lookup would have thrown
    // in the constructor before this object was usable.
    txtVwContentView.setOnClickListener(null);
    txtVwContentView = null;
    lnrLytReadMoreView.setOnClickListener(null);
    lnrLytReadMoreView = null;
  }
}
