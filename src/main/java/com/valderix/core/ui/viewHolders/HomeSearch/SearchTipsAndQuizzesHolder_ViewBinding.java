/*
 * Wires the list, header image, title, subtitle, horizontal scroll view and content layout of a
 * tips-and-quizzes row onto a SearchTipsAndQuizzesHolder. The constructor resolves each id inside
 * source and casts the view to the field's type, throwing IllegalStateException on the first
 * lookup that fails. The unbind method later releases the holder and sets all six fields to null.
 */
package com.valderix.core.ui.viewHolders.HomeSearch;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public class SearchTipsAndQuizzesHolder_ViewBinding implements Unbinder {
  private SearchTipsAndQuizzesHolder target;

  public SearchTipsAndQuizzesHolder_ViewBinding(SearchTipsAndQuizzesHolder target, View source) {
    this.target = target;

    // Lookups run in this order, so a missing recyclerVw id fails before any later field gets a
    // value.
    target.recyclerVw = Utils.findRequiredViewAsType(source, R.id.recyclerVw, "field 'recyclerVw'", RecyclerView.class);
    target.imgVwHeaderImage = Utils.findRequiredViewAsType(source, R.id.imgVw_headerImage, "field 'imgVwHeaderImage'", ImageView.class);
    target.txtVwTittle = Utils.findRequiredViewAsType(source, R.id.txtVw_tittle, "field 'txtVwTittle'", CustomFontTextView.class);
    target.txtVwSubTitle = Utils.findRequiredViewAsType(source, R.id.txtVw_subTitle, "field 'txtVwSubTitle'", CustomFontTextView.class);
    target.scrlVwContent = Utils.findRequiredViewAsType(source, R.id.scrlVw_content, "field 'scrlVwContent'", HorizontalScrollView.class);
    target.lnrLytContent = Utils.findRequiredViewAsType(source, R.id.lnrLyt_content, "field 'lnrLytContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchTipsAndQuizzesHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is cleared first, so the check above makes any later unbind call throw.
    this.target = null;

    target.recyclerVw = null;
    target.imgVwHeaderImage = null;
    target.txtVwTittle = null;
    target.txtVwSubTitle = null;
    target.scrlVwContent = null;
    target.lnrLytContent = null;
  }
}
