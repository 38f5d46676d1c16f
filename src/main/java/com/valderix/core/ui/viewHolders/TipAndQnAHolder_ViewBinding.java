/*
 * Binds eighteen views of a tip or Q&A feed card to a TipAndQnAHolder and sends clicks on its
 * consult, share and thank containers to the holder's single onClick method. The constructor finds
 * each view by id in source, keeps the three clickable views in its own fields, and attaches a
 * debouncing listener to each. unbind clears all holder fields, then removes the three listeners
 * through those stored views. The target field guards against a second unbind call.
 */
package com.valderix.core.ui.viewHolders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.View.AvatarView;
import com.valderix.phoenix.R;

public class TipAndQnAHolder_ViewBinding implements Unbinder {
  private TipAndQnAHolder target;

  /**
   * These three fields each hold one clickable container (consult, share and thank, in that
   * order), kept so unbind can detach their listeners.
   */
  private View view7f0a04b7;

  private View view7f0a0509;

  private View view7f0a0515;

  public TipAndQnAHolder_ViewBinding(final TipAndQnAHolder target, View source) {
    this.target = target;

    // Reused for each clickable container: each is fetched as a plain View, cast for the holder
    // field, and then stored in its own field.
    View view;
    target.imgVwBookmark = Utils.findRequiredViewAsType(source, R.id.imgVw_bookmark, "field 'imgVwBookmark'", ImageView.class);
    target.imgVwReportIssue = Utils.findRequiredViewAsType(source, R.id.imgVw_reportIssue, "field 'imgVwReportIssue'", ImageView.class);
    target.txtVwFeedType = Utils.findRequiredViewAsType(source, R.id.txtVw_feedType, "field 'txtVwFeedType'", CustomFontTextView.class);
    target.txtVwTitle = Utils.findRequiredViewAsType(source, R.id.txtVw_title, "field 'txtVwTitle'", CustomFontTextView.class);
    target.imageVwProfile = Utils.findRequiredViewAsType(source, R.id.imageVw_profile, "field 'imageVwProfile'", AvatarView.class);
    target.txtVwDocName = Utils.findRequiredViewAsType(source, R.id.txtVw_docName, "field 'txtVwDocName'", CustomFontTextView.class);
    target.txtVwDocEducation = Utils.findRequiredViewAsType(source, R.id.txtVw_docEducation, "field 'txtVwDocEducation'", CustomFontTextView.class);
    target.imgVwTopic = Utils.findRequiredViewAsType(source, R.id.imgVw_topic, "field 'imgVwTopic'", ImageView.class);
    target.imgVwMediaPlay = Utils.findRequiredViewAsType(source, R.id.imgVw_mediaPlay, "field 'imgVwMediaPlay'", ImageView.class);
    target.txtVwBody = Utils.findRequiredViewAsType(source, R.id.txtVw_body, "field 'txtVwBody'", CustomFontTextView.class);
    target.txtVwThankCount = Utils.findRequiredViewAsType(source, R.id.txtVw_thankCount, "field 'txtVwThankCount'", CustomFontTextView.class);
    // Fetched without a type check, so any View with this id is accepted.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.txtVwConsult = Utils.findRequiredViewAsType(source, R.id.txtVw_consult, "field 'txtVwConsult'", CustomFontTextView.class);
    view = Utils.findRequiredView(source, R.id.lnrLyt_consult, "field 'lnrLytConsult' and method 'onClick'");
    target.lnrLytConsult = Utils.castView(view, R.id.lnrLyt_consult, "field 'lnrLytConsult'", LinearLayout.class);
    view7f0a04b7 = view;
    // All three listeners call the same onClick with the clicked view, so the holder learns which
    // container was tapped only from that argument. Debouncing ignores taps that arrive before the
    // main thread has handled the previous one, so quick taps on two containers give a single
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.lnrLyt_share, "field 'lnrLytShare' and method 'onClick'");
    target.lnrLytShare = Utils.castView(view, R.id.lnrLyt_share, "field 'lnrLytShare'", LinearLayout.class);
    view7f0a0509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.imgVwThank = Utils.findRequiredViewAsType(source, R.id.imgVw_thank, "field 'imgVwThank'", ImageView.class);
    target.txtVwThank = Utils.findRequiredViewAsType(source, R.id.txtVw_thank, "field 'txtVwThank'", CustomFontTextView.class);
    view = Utils.findRequiredView(source, R.id.lnrLyt_thank, "field 'lnrLytThank' and method 'onClick'");
    target.lnrLytThank = Utils.castView(view, R.id.lnrLyt_thank, "field 'lnrLytThank'", LinearLayout.class);
    view7f0a0515 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    TipAndQnAHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a second unbind throws IllegalStateException.
    this.target = null;

    target.imgVwBookmark = null;
    target.imgVwReportIssue = null;
    target.txtVwFeedType = null;
    target.txtVwTitle = null;
    target.imageVwProfile = null;
    target.txtVwDocName = null;
    target.txtVwDocEducation = null;
    target.imgVwTopic = null;
    target.imgVwMediaPlay = null;
    target.txtVwBody = null;
    target.txtVwThankCount = null;
    target.view = null;
    target.txtVwConsult = null;
    target.lnrLytConsult = null;
    target.lnrLytShare = null;
    target.imgVwThank = null;
    target.txtVwThank = null;
    target.lnrLytThank = null;

    // Each listener captures target, so removing all three ensures the containers no longer reach
    // the holder once unbinding is done.
    view7f0a04b7.setOnClickListener(null);
    view7f0a04b7 = null;
    view7f0a0509.setOnClickListener(null);
    view7f0a0509 = null;
    view7f0a0515.setOnClickListener(null);
    view7f0a0515 = null;
  }
}
