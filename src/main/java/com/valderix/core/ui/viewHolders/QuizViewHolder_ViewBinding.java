/*
 * Binds nineteen views of a quiz feed item layout to fields of a QuizViewHolder and clears them
 * again on unbind. No listeners are set, so unbind only resets fields. The holder is kept in
 * target so a second unbind can be detected and rejected.
 */
package com.valderix.core.ui.viewHolders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.View.AvatarView;
import com.valderix.phoenix.R;

/**
 * Unbinder whose only state is the holder; constructing it performs the binding.
 */
public class QuizViewHolder_ViewBinding implements Unbinder {
  private QuizViewHolder target;

  /**
   * Each call searches source's hierarchy for the id, checks the view against the given class and
   * assigns it to the holder. A missing or mistyped view throws IllegalStateException, with a
   * message naming the field from the quoted string, and the fields after it stay unset.
   */
  public QuizViewHolder_ViewBinding(QuizViewHolder target, View source) {
    this.target = target;

    target.txtVw_body = Utils.findRequiredViewAsType(source, R.id.txtVw_body, "field 'txtVw_body'", CustomFontTextView.class);
    target.imageVwProfile = Utils.findRequiredViewAsType(source, R.id.imageVw_profile, "field 'imageVwProfile'", AvatarView.class);
    target.txtVw_docName = Utils.findRequiredViewAsType(source, R.id.txtVw_docName, "field 'txtVw_docName'", CustomFontTextView.class);
    target.txtVw_docEducation = Utils.findRequiredViewAsType(source, R.id.txtVw_docEducation, "field 'txtVw_docEducation'", CustomFontTextView.class);
    target.imgVw_topic = Utils.findRequiredViewAsType(source, R.id.imgVw_topic, "field 'imgVw_topic'", ImageView.class);
    target.imgVw_mediaPlay = Utils.findRequiredViewAsType(source, R.id.imgVw_mediaPlay, "field 'imgVw_mediaPlay'", ImageView.class);
    // The call-to-action view is checked as a CustomFontTextView, not a Button, so the layout
    // element with this id must be that class or a subclass of it.
    target.btn_cta = Utils.findRequiredViewAsType(source, R.id.btn_cta, "field 'btn_cta'", CustomFontTextView.class);
    target.txtVw_title = Utils.findRequiredViewAsType(source, R.id.txtVw_title, "field 'txtVw_title'", CustomFontTextView.class);
    target.txtVw_subText = Utils.findRequiredViewAsType(source, R.id.txtVw_subText, "field 'txtVw_subText'", CustomFontTextView.class);
    target.txtVw_consult = Utils.findRequiredViewAsType(source, R.id.txtVw_consult, "field 'txtVw_consult'", CustomFontTextView.class);
    target.lnrLyt_consult = Utils.findRequiredViewAsType(source, R.id.lnrLyt_consult, "field 'lnrLyt_consult'", LinearLayout.class);
    target.lnrLyt_share = Utils.findRequiredViewAsType(source, R.id.lnrLyt_share, "field 'lnrLyt_share'", LinearLayout.class);
    target.imgVw_thank = Utils.findRequiredViewAsType(source, R.id.imgVw_thank, "field 'imgVw_thank'", ImageView.class);
    target.txtVw_thank = Utils.findRequiredViewAsType(source, R.id.txtVw_thank, "field 'txtVw_thank'", CustomFontTextView.class);
    target.lnrLyt_thank = Utils.findRequiredViewAsType(source, R.id.lnrLyt_thank, "field 'lnrLyt_thank'", LinearLayout.class);
    // The card is found by id like any child, and findViewById also matches the view it is called
    // on, so source may be the card itself or a view that contains it.
    target.cardVw_healthFeed = Utils.findRequiredViewAsType(source, R.id.cardVw_healthFeed, "field 'cardVw_healthFeed'", CardView.class);
    target.imgVw_bookmark = Utils.findRequiredViewAsType(source, R.id.imgVw_bookmark, "field 'imgVw_bookmark'", ImageView.class);
    target.imgVw_reportIssue = Utils.findRequiredViewAsType(source, R.id.imgVw_reportIssue, "field 'imgVw_reportIssue'", ImageView.class);
    target.txtVw_feedType = Utils.findRequiredViewAsType(source, R.id.txtVw_feedType, "field 'txtVw_feedType'", CustomFontTextView.class);
  }

  @Override
  public void unbind() {
    // Read into a local before the field is nulled, so the clearing below still has the holder.
    QuizViewHolder target = this.target;
    // A second call throws, because the first one already set the field to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing every reference lets the views be collected even if the holder outlives them.
    // After this the holder's view fields are null and must not be used.
    target.txtVw_body = null;
    target.imageVwProfile = null;
    target.txtVw_docName = null;
    target.txtVw_docEducation = null;
    target.imgVw_topic = null;
    target.imgVw_mediaPlay = null;
    target.btn_cta = null;
    target.txtVw_title = null;
    target.txtVw_subText = null;
    target.txtVw_consult = null;
    target.lnrLyt_consult = null;
    target.lnrLyt_share = null;
    target.imgVw_thank = null;
    target.txtVw_thank = null;
    target.lnrLyt_thank = null;
    target.cardVw_healthFeed = null;
    target.imgVw_bookmark = null;
    target.imgVw_reportIssue = null;
    target.txtVw_feedType = null;
  }
}
