/*
 * Binds a product widget header whose root is a LinearLayout, exposing a heading image, a timer
 * block, a view-all row and three text views. Only bind is provided, so the view tree must already
 * exist when it is called. bind finds six children by ID in order, takes the root as
 * productWidgetHeader, and throws a NullPointerException naming the first missing ID. The root
 * field is private and is exposed only through productWidgetHeader.
 */
package com.valderix.phoenix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class LayoutProductWidgetHeaderBinding {
  /**
   * The same object as productWidgetHeader.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgVwHeading;

  @NonNull
  public final LinearLayout lnrLytTimerBlock;

  @NonNull
  public final LinearLayout lytViewAll;

  /**
   * Not looked up: bind assigns the root view here.
   */
  @NonNull
  public final LinearLayout productWidgetHeader;

  @NonNull
  public final CustomFontTextView txtTimeLeft;

  @NonNull
  public final CustomFontTextView txtVwSuperHeading;

  @NonNull
  public final CustomFontTextView txtVwSuperSubHeading;

  private LayoutProductWidgetHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgVwHeading, @NonNull LinearLayout lnrLytTimerBlock,
      @NonNull LinearLayout lytViewAll, @NonNull LinearLayout productWidgetHeader,
      @NonNull CustomFontTextView txtTimeLeft, @NonNull CustomFontTextView txtVwSuperHeading,
      @NonNull CustomFontTextView txtVwSuperSubHeading) {
    this.rootView = rootView;
    this.imgVwHeading = imgVwHeading;
    this.lnrLytTimerBlock = lnrLytTimerBlock;
    this.lytViewAll = lytViewAll;
    this.productWidgetHeader = productWidgetHeader;
    this.txtTimeLeft = txtTimeLeft;
    this.txtVwSuperHeading = txtVwSuperHeading;
    this.txtVwSuperSubHeading = txtVwSuperSubHeading;
  }

  /**
   * rootView must be a LinearLayout containing all six IDs. A view missing any of them produces no
   * binding at all.
   */
  @NonNull
  public static LayoutProductWidgetHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imgVw_heading;
      ImageView imgVwHeading = ViewBindings.findChildViewById(rootView, id);
      if (imgVwHeading == null) {
        break missingId;
      }

      id = R.id.lnrLyt_timer_block;
      LinearLayout lnrLytTimerBlock = ViewBindings.findChildViewById(rootView, id);
      if (lnrLytTimerBlock == null) {
        break missingId;
      }

      id = R.id.lyt_view_all;
      LinearLayout lytViewAll = ViewBindings.findChildViewById(rootView, id);
      if (lytViewAll == null) {
        break missingId;
      }

      // The root cast runs after the first three lookups. A missing heading, timer block or
      // view-all row is therefore reported before a non-LinearLayout root raises
      // ClassCastException.
      LinearLayout productWidgetHeader = (LinearLayout) rootView;

      id = R.id.txt_time_left;
      CustomFontTextView txtTimeLeft = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeLeft == null) {
        break missingId;
      }

      id = R.id.txtVw_super_heading;
      CustomFontTextView txtVwSuperHeading = ViewBindings.findChildViewById(rootView, id);
      if (txtVwSuperHeading == null) {
        break missingId;
      }

      id = R.id.txtVw_super_sub_heading;
      CustomFontTextView txtVwSuperSubHeading = ViewBindings.findChildViewById(rootView, id);
      if (txtVwSuperSubHeading == null) {
        break missingId;
      }

      // Reached only after every lookup succeeds. The root is passed twice, once as rootView and
      // once as productWidgetHeader.
      return new LayoutProductWidgetHeaderBinding((LinearLayout) rootView, imgVwHeading,
          lnrLytTimerBlock, lytViewAll, productWidgetHeader, txtTimeLeft, txtVwSuperHeading,
          txtVwSuperSubHeading);
    }
    // Converts the ID that failed into its resource name for the message. For example, a missing
    // txt_time_left is reported by that name rather than by its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
