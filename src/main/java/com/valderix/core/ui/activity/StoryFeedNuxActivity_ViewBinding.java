/*
 * Connects StoryFeedNuxActivity to its layout by looking up eleven views under the given root,
 * storing each in a field of the activity and attaching click handlers to three of them. The cross
 * image and the done text both call onViewClicked with the clicked view, while the learn-more text
 * calls openLearnMore. unbind reverses this one time, clearing the activity's view fields and the
 * three listeners; a second call throws.
 */
package com.valderix.core.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public class StoryFeedNuxActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private StoryFeedNuxActivity target;

  /**
   * The three click views are kept only so unbind can remove their listeners; each stays non-null
   * until then.
   */
  private View imgCrossClickView;

  private View txtDoneClickView;

  private View txtLearnMoreClickView;

  public StoryFeedNuxActivity_ViewBinding(final StoryFeedNuxActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming this description if the id is absent
    // from source, and castView throws if the view is not an ImageView, so a layout mismatch fails
    // at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.img_cross, "field 'imgCross' and method 'onViewClicked'");
    target.imgCross = Utils.castView(view, R.id.img_cross, "field 'imgCross'", ImageView.class);
    imgCrossClickView = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled on the main thread, so a fast double tap reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so the shared handler can tell the cross from the done
        // text by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_done, "field 'txtDone' and method 'onViewClicked'");
    target.txtDone = Utils.castView(view, R.id.txt_done, "field 'txtDone'", CustomFontTextView.class);
    txtDoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These eight views are only stored, not given listeners, and each must exist with the stated
    // type or construction throws.
    target.imgLybLogo = Utils.findRequiredViewAsType(source, R.id.img_lyb_logo, "field 'imgLybLogo'", ImageView.class);
    target.txtHeading = Utils.findRequiredViewAsType(source, R.id.txt_heading, "field 'txtHeading'", CustomFontTextView.class);
    target.imgVwOne = Utils.findRequiredViewAsType(source, R.id.imgVw_one, "field 'imgVwOne'", ImageView.class);
    target.txtVwTittleOne = Utils.findRequiredViewAsType(source, R.id.txtVw_tittle_one, "field 'txtVwTittleOne'", CustomFontTextView.class);
    target.txtVwSubTittleOne = Utils.findRequiredViewAsType(source, R.id.txtVw_sub_tittle_one, "field 'txtVwSubTittleOne'", CustomFontTextView.class);
    target.imgVwTwo = Utils.findRequiredViewAsType(source, R.id.imgVw_two, "field 'imgVwTwo'", ImageView.class);
    target.txtVwTittleTwo = Utils.findRequiredViewAsType(source, R.id.txtVw_tittle_two, "field 'txtVwTittleTwo'", CustomFontTextView.class);
    target.txtVwSubTittleTwo = Utils.findRequiredViewAsType(source, R.id.txtVw_sub_tittle_two, "field 'txtVwSubTittleTwo'", CustomFontTextView.class);
    // The learn-more text gets its own handler, openLearnMore, which takes no view argument.
    view = Utils.findRequiredView(source, R.id.txt_learn_more, "field 'txtLearnMore' and method 'openLearnMore'");
    target.txtLearnMore = Utils.castView(view, R.id.txt_learn_more, "field 'txtLearnMore'", CustomFontTextView.class);
    txtLearnMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openLearnMore();
      }
    });
  }

  @Override
  public void unbind() {
    StoryFeedNuxActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCross = null;
    target.txtDone = null;
    target.imgLybLogo = null;
    target.txtHeading = null;
    target.imgVwOne = null;
    target.txtVwTittleOne = null;
    target.txtVwSubTittleOne = null;
    target.imgVwTwo = null;
    target.txtVwTittleTwo = null;
    target.txtVwSubTittleTwo = null;
    target.txtLearnMore = null;

    // Removing the listeners drops the anonymous classes that reference the activity, so views
    // held elsewhere do not keep the activity reachable through them.
    imgCrossClickView.setOnClickListener(null);
    imgCrossClickView = null;
    txtDoneClickView.setOnClickListener(null);
    txtDoneClickView = null;
    txtLearnMoreClickView.setOnClickListener(null);
    txtLearnMoreClickView = null;
  }
}
