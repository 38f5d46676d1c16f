/*
 * Fills the header image, title, subtitle, content LinearLayout and question-and-answer
 * RecyclerView fields of a SearchQuestionAndAnswerHolder from views found by id in the source
 * view. Each lookup fails at once if a view is missing or has the wrong type, so the holder never
 * starts with a null field. The unbind method drops the holder and empties those five fields
 * again.
 */
package com.valderix.core.ui.viewHolders.HomeSearch;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public class SearchQuestionAndAnswerHolder_ViewBinding implements Unbinder {
  private SearchQuestionAndAnswerHolder target;

  public SearchQuestionAndAnswerHolder_ViewBinding(SearchQuestionAndAnswerHolder target,
      View source) {
    this.target = target;

    // Ids are resolved only within source, so the same id reused by other row layouts does not
    // clash here.
    target.imgVwHeaderImage = Utils.findRequiredViewAsType(source, R.id.imgVw_headerImage, "field 'imgVwHeaderImage'", ImageView.class);
    target.txtVwTittle = Utils.findRequiredViewAsType(source, R.id.txtVw_tittle, "field 'txtVwTittle'", CustomFontTextView.class);
    target.txtVwSubTitle = Utils.findRequiredViewAsType(source, R.id.txtVw_subTitle, "field 'txtVwSubTitle'", CustomFontTextView.class);
    target.lnrLytContent = Utils.findRequiredViewAsType(source, R.id.lnrLyt_content, "field 'lnrLytContent'", LinearLayout.class);
    target.recyclerVw_qna = Utils.findRequiredViewAsType(source, R.id.recyclerVw_qna, "field 'recyclerVw_qna'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchQuestionAndAnswerHolder target = this.target;
    // The binding forgets the holder before touching its fields, so a second call fails here
    // instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgVwHeaderImage = null;
    target.txtVwTittle = null;
    target.txtVwSubTitle = null;
    target.lnrLytContent = null;
    target.recyclerVw_qna = null;
  }
}
