/*
 * Binds a FeedSwanAddHolder's nineteen views from one feed item. These are the card and root
 * layout, a doctor profile block, a self-scrolling pager with its page indicator, and the thank,
 * share and consult rows. Only the description text gets a click listener, which forwards
 * debounced taps to the holder's onDescriptionClick. unbind may run once; it nulls all fields and
 * then detaches the listener.
 */
package com.valderix.core.ui.viewHolders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.core.control.PageIndicator;
import com.valderix.core.control.WrappingViewAutoScrollPager;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.View.AvatarView;
import com.valderix.phoenix.R;

public class FeedSwanAddHolder_ViewBinding implements Unbinder {
  private FeedSwanAddHolder target;

  /**
   * Kept so that unbind can remove the listener after target.txtVwDescription has been nulled.
   */
  private View txtVwDescriptionClickView;

  public FeedSwanAddHolder_ViewBinding(final FeedSwanAddHolder target, View source) {
    this.target = target;

    View view;
    target.rootLayoutSwan = Utils.findRequiredViewAsType(source, R.id.rootLayoutSwan, "field 'rootLayoutSwan'", LinearLayout.class);
    target.txtVwFeedType = Utils.findRequiredViewAsType(source, R.id.txtVw_feedType, "field 'txtVwFeedType'", CustomFontTextView.class);
    target.txtVwBody = Utils.findRequiredViewAsType(source, R.id.txtVw_body, "field 'txtVwBody'", CustomFontTextView.class);
    target.imageVwProfile = Utils.findRequiredViewAsType(source, R.id.imageVw_profile, "field 'imageVwProfile'", AvatarView.class);
    target.txtVwDocName = Utils.findRequiredViewAsType(source, R.id.txtVw_docName, "field 'txtVwDocName'", CustomFontTextView.class);
    target.txtVwDocEducation = Utils.findRequiredViewAsType(source, R.id.txtVw_docEducation, "field 'txtVwDocEducation'", CustomFontTextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", WrappingViewAutoScrollPager.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    // Bound with the untyped findRequiredView and no cast, so any View subclass is accepted at
    // this id; the same holds for vw_topDivider.
    target.vw_divider = Utils.findRequiredView(source, R.id.vw_divider, "field 'vw_divider'");
    target.lnrLyt_share = Utils.findRequiredViewAsType(source, R.id.lnrLyt_share, "field 'lnrLyt_share'", LinearLayout.class);
    target.imgVw_thank = Utils.findRequiredViewAsType(source, R.id.imgVw_thank, "field 'imgVw_thank'", ImageView.class);
    target.txtVw_thank = Utils.findRequiredViewAsType(source, R.id.txtVw_thank, "field 'txtVw_thank'", CustomFontTextView.class);
    target.lnrLyt_thank = Utils.findRequiredViewAsType(source, R.id.lnrLyt_thank, "field 'lnrLyt_thank'", LinearLayout.class);
    target.txtVw_consult = Utils.findRequiredViewAsType(source, R.id.txtVw_consult, "field 'txtVw_consult'", CustomFontTextView.class);
    target.lnrLyt_consult = Utils.findRequiredViewAsType(source, R.id.lnrLyt_consult, "field 'lnrLyt_consult'", LinearLayout.class);
    target.vw_topDivider = Utils.findRequiredView(source, R.id.vw_topDivider, "field 'vw_topDivider'");
    // The field and id names differ here: the field is filled from layout_person_info, and the
    // view at that id must be a ConstraintLayout.
    target.lnrLytPersonInfo = Utils.findRequiredViewAsType(source, R.id.layout_person_info, "field 'lnrLytPersonInfo'", ConstraintLayout.class);
    // This view is bound late in the sequence, so if any earlier lookup throws, no listener is
    // ever attached.
    view = Utils.findRequiredView(source, R.id.txtVw_description, "field 'txtVwDescription' and method 'onDescriptionClick'");
    target.txtVwDescription = Utils.castView(view, R.id.txtVw_description, "field 'txtVwDescription'", CustomFontTextView.class);
    txtVwDescriptionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDescriptionClick();
      }
    });
    // The pager and this indicator are bound as separate fields; nothing here links one to the
    // other.
    target.pageIndicator = Utils.findRequiredViewAsType(source, R.id.pageIndicator, "field 'pageIndicator'", PageIndicator.class);
  }

  @Override
  public void unbind() {
    FeedSwanAddHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the instance field first makes any later unbind call throw instead of clearing
    // twice.
    this.target = null;

    target.rootLayoutSwan = null;
    target.txtVwFeedType = null;
    target.txtVwBody = null;
    target.imageVwProfile = null;
    target.txtVwDocName = null;
    target.txtVwDocEducation = null;
    target.viewPager = null;
    target.cardView = null;
    target.vw_divider = null;
    target.lnrLyt_share = null;
    target.imgVw_thank = null;
    target.txtVw_thank = null;
    target.lnrLyt_thank = null;
    target.txtVw_consult = null;
    target.lnrLyt_consult = null;
    target.vw_topDivider = null;
    target.lnrLytPersonInfo = null;
    target.txtVwDescription = null;
    target.pageIndicator = null;

    // Removing the listener drops its captured reference to the holder, which the view would
    // otherwise keep after unbinding.
    txtVwDescriptionClickView.setOnClickListener(null);
    txtVwDescriptionClickView = null;
  }
}
