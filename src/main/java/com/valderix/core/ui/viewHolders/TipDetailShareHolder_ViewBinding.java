/*
 * Binds six views of a share row to the holder and wires five of them to separate no-argument
 * click methods on the holder, one per view. The image with id imageVw_thank is bound only as a
 * field and gets no listener. The constructor sets everything up and saves each clickable view,
 * and unbind, allowed once, nulls the six fields and detaches the five listeners through those
 * saved views.
 */
package com.valderix.core.ui.viewHolders;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public class TipDetailShareHolder_ViewBinding implements Unbinder {
  private TipDetailShareHolder target;

  /**
   * Saved only so unbind can detach this view's listener; the other four reference fields below
   * play the same role for the image buttons.
   */
  private View thankViewRef;

  private View imageVwOneViewRef;

  private View imageVwTwoViewRef;

  private View imageVwThreeViewRef;

  private View imageVwMoreViewRef;

  public TipDetailShareHolder_ViewBinding(final TipDetailShareHolder target, View source) {
    this.target = target;

    View view;
    // The lookup text names both the field and the click method, so a missing view throws with a
    // message that says what it was needed for.
    view = Utils.findRequiredView(source, R.id.txtVw_thank, "field 'txtVwThank' and method 'onTxtVwThankClicked'");
    target.txtVwThank = Utils.castView(view, R.id.txtVw_thank, "field 'txtVwThank'", CustomFontTextView.class);
    thankViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // These handlers take no argument, so the holder cannot tell views apart from the call
        // itself; each clickable view therefore has its own method.
        target.onTxtVwThankClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageVw_one, "field 'imageVwOne' and method 'onImageVwOneClicked'");
    target.imageVwOne = Utils.castView(view, R.id.imageVw_one, "field 'imageVwOne'", ImageView.class);
    imageVwOneViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onImageVwOneClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageVw_two, "field 'imageVwTwo' and method 'onImageVwTwoClicked'");
    target.imageVwTwo = Utils.castView(view, R.id.imageVw_two, "field 'imageVwTwo'", ImageView.class);
    imageVwTwoViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onImageVwTwoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageVw_three, "field 'imageVwThree' and method 'onImageVwThreeClicked'");
    target.imageVwThree = Utils.castView(view, R.id.imageVw_three, "field 'imageVwThree'", ImageView.class);
    imageVwThreeViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onImageVwThreeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageVw_more, "field 'imageVwMore' and method 'onImageVwMoreClicked'");
    target.imageVwMore = Utils.castView(view, R.id.imageVw_more, "field 'imageVwMore'", ImageView.class);
    imageVwMoreViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onImageVwMoreClicked();
      }
    });
    // Because this view has no listener, it gets no saved reference, and unbind only nulls the
    // field.
    target.imageVwThank = Utils.findRequiredViewAsType(source, R.id.imageVw_thank, "field 'imageVwThank'", ImageView.class);
  }

  @Override
  public void unbind() {
    TipDetailShareHolder target = this.target;
    // The local copy taken first lets this check reject a second unbind before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtVwThank = null;
    target.imageVwOne = null;
    target.imageVwTwo = null;
    target.imageVwThree = null;
    target.imageVwMore = null;
    target.imageVwThank = null;

    // The holder's fields were nulled above, so listener removal has to go through the saved
    // references rather than through the holder.
    thankViewRef.setOnClickListener(null);
    thankViewRef = null;
    imageVwOneViewRef.setOnClickListener(null);
    imageVwOneViewRef = null;
    imageVwTwoViewRef.setOnClickListener(null);
    imageVwTwoViewRef = null;
    imageVwThreeViewRef.setOnClickListener(null);
    imageVwThreeViewRef = null;
    imageVwMoreViewRef.setOnClickListener(null);
    imageVwMoreViewRef = null;
  }
}
