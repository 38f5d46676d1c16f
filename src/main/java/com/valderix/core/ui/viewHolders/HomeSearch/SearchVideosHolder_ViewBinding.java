/*
 * Gives a SearchVideosHolder its list, header image, title, subtitle, horizontal scroll view and
 * content layout by searching the source view for each id and casting the result. The same six
 * fields are reset to null by unbind, which accepts one call per binding. Any field added to the
 * holder has to be bound in the constructor and cleared in unbind.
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

public class SearchVideosHolder_ViewBinding implements Unbinder {
  private SearchVideosHolder target;

  public SearchVideosHolder_ViewBinding(SearchVideosHolder target, View source) {
    this.target = target;

    // An absent id or a view of another class raises IllegalStateException naming the field, so a
    // layout mismatch shows up here.
    target.recyclerVw = Utils.findRequiredViewAsType(source, R.id.recyclerVw, "field 'recyclerVw'", RecyclerView.class);
    target.imgVwHeaderImage = Utils.findRequiredViewAsType(source, R.id.imgVw_headerImage, "field 'imgVwHeaderImage'", ImageView.class);
    target.txtVwTittle = Utils.findRequiredViewAsType(source, R.id.txtVw_tittle, "field 'txtVwTittle'", CustomFontTextView.class);
    target.txtVwSubTitle = Utils.findRequiredViewAsType(source, R.id.txtVw_subTitle, "field 'txtVwSubTitle'", CustomFontTextView.class);
    target.scrlVwContent = Utils.findRequiredViewAsType(source, R.id.scrlVw_content, "field 'scrlVwContent'", HorizontalScrollView.class);
    target.lnrLytContent = Utils.findRequiredViewAsType(source, R.id.lnrLyt_content, "field 'lnrLytContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchVideosHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder is kept in a local variable so its fields can still be cleared after the shared
    // reference is gone.
    this.target = null;

    target.recyclerVw = null;
    target.imgVwHeaderImage = null;
    target.txtVwTittle = null;
    target.txtVwSubTitle = null;
    target.scrlVwContent = null;
    target.lnrLytContent = null;
  }
}
