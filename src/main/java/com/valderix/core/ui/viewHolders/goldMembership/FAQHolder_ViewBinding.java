/*
 * Connects an FAQHolder to its question, answer and arrow views and makes its root layout
 * clickable, calling onViewClicked on each debounced tap. The root layout is stored on the holder
 * and also kept here as layoutRootClickView, so unbind can remove the listener after nulling the
 * holder's four fields.
 */
package com.valderix.core.ui.viewHolders.goldMembership;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public class FAQHolder_ViewBinding implements Unbinder {
  private FAQHolder target;

  private View layoutRootClickView;

  public FAQHolder_ViewBinding(final FAQHolder target, View source) {
    this.target = target;

    target.txtVwQuestion = Utils.findRequiredViewAsType(source, R.id.txtVw_question, "field 'txtVwQuestion'", CustomFontTextView.class);
    target.txtVwAnswer = Utils.findRequiredViewAsType(source, R.id.txtVw_answer, "field 'txtVwAnswer'", CustomFontTextView.class);
    target.icArrow = Utils.findRequiredViewAsType(source, R.id.ic_arrow, "field 'icArrow'", ImageView.class);
    View view;
    // The lookup is split into findRequiredView and castView because the view is needed twice:
    // typed for the holder field and untyped for the listener.
    view = Utils.findRequiredView(source, R.id.layout_root, "field 'layoutRoot' and method 'onViewClicked'");
    target.layoutRoot = Utils.castView(view, R.id.layout_root, "field 'layoutRoot'", LinearLayout.class);
    layoutRootClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FAQHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtVwQuestion = null;
    target.txtVwAnswer = null;
    target.icArrow = null;
    target.layoutRoot = null;

    // The anonymous listener reaches the holder through the captured final target, so clearing it
    // breaks that link.
    layoutRootClickView.setOnClickListener(null);
    layoutRootClickView = null;
  }
}
