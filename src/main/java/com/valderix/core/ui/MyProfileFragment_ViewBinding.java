/*
 * Binds the views of a MyProfileFragment layout to the fragment's fields and wires eight of them
 * to its onViewClicked handler; unbind undoes all of it. The constructor looks up each view in the
 * given source by id and casts it to the field's type. A missing view or a wrong type makes the
 * lookup throw, so construction fails instead of leaving a null field. Each clickable view is also
 * kept in a private field here, because unbind nulls the fragment's fields before it detaches the
 * listeners. The binding is single-use: unbind may run once, and a second call throws.
 */
package com.valderix.core.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public class MyProfileFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private MyProfileFragment target;

  /**
   * Views that get click listeners, kept so unbind can still reach them after the fragment's
   * fields are cleared; each is non-null from construction until unbind.
   */
  private View icValderixCashClickView;
  private View txtValderixCashClickView;
  private View icNotificationClickView;
  private View icCartClickView;
  private View icToolbarValderixCashClickView;
  private View txtToolbarValderixCashClickView;
  private View icToolbarNotificationClickView;
  private View icToolbarCartClickView;

  /**
   * source is the root view to search and must contain every id looked up below, or the
   * constructor throws part way through with some target fields already set.
   */
  public MyProfileFragment_ViewBinding(final MyProfileFragment target, View source) {
    this.target = target;

    View view;
    // Views without listeners are looked up and cast in one step; the quoted text only names the
    // field in the error raised when the view is missing or of another type.
    target.constrainlyAppbar = Utils.findRequiredViewAsType(source, R.id.constrainly_appbar, "field 'constrainlyAppbar'", ConstraintLayout.class);
    target.txt_sub_heading = Utils.findRequiredViewAsType(source, R.id.txt_sub_heading, "field 'txt_sub_heading'", CustomFontTextView.class);
    // Clickable views are first found as a plain View and then cast, so the same object both fills
    // the field and receives the listener.
    view = Utils.findRequiredView(source, R.id.ic_valderix_cash, "field 'icValderixCash' and method 'onViewClicked'");
    target.icValderixCash = Utils.castView(view, R.id.ic_valderix_cash, "field 'icValderixCash'", ImageView.class);
    icValderixCashClickView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables them, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed on, and all eight listeners call this same method, so
        // onViewClicked must tell the sources apart, for example by id.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_valderix_cash, "field 'txtValderixCash' and method 'onViewClicked'");
    target.txtValderixCash = Utils.castView(view, R.id.txt_valderix_cash, "field 'txtValderixCash'", CustomFontTextView.class);
    txtValderixCashClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_notification, "field 'icNotification' and method 'onViewClicked'");
    target.icNotification = Utils.castView(view, R.id.ic_notification, "field 'icNotification'", ImageView.class);
    icNotificationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_cart, "field 'icCart' and method 'onViewClicked'");
    target.icCart = Utils.castView(view, R.id.ic_cart, "field 'icCart'", ImageView.class);
    icCartClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The cart item count label is bound for display only and gets no listener.
    target.txtCartItemCount = Utils.findRequiredViewAsType(source, R.id.txt_cart_item_count, "field 'txtCartItemCount'", CustomFontTextView.class);
    target.txt_heading = Utils.findRequiredViewAsType(source, R.id.txt_heading, "field 'txt_heading'", CustomFontTextView.class);
    // The toolbar repeats the cash, notification and cart controls of the app bar, and these four
    // go to the same onViewClicked handler.
    view = Utils.findRequiredView(source, R.id.ic_toolbar_valderix_cash, "field 'icToolbarValderixCash' and method 'onViewClicked'");
    target.icToolbarValderixCash = Utils.castView(view, R.id.ic_toolbar_valderix_cash, "field 'icToolbarValderixCash'", ImageView.class);
    icToolbarValderixCashClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_toolbar_valderix_cash, "field 'txtToolbarValderixCash' and method 'onViewClicked'");
    target.txtToolbarValderixCash = Utils.castView(view, R.id.txt_toolbar_valderix_cash, "field 'txtToolbarValderixCash'", CustomFontTextView.class);
    txtToolbarValderixCashClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_toolbar_notification, "field 'icToolbarNotification' and method 'onViewClicked'");
    target.icToolbarNotification = Utils.castView(view, R.id.ic_toolbar_notification, "field 'icToolbarNotification'", ImageView.class);
    icToolbarNotificationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_toolbar_cart, "field 'icToolbarCart' and method 'onViewClicked'");
    target.icToolbarCart = Utils.castView(view, R.id.ic_toolbar_cart, "field 'icToolbarCart'", ImageView.class);
    icToolbarCartClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Unlike the other toolbar icons, the search icon gets no click listener from this binding.
    target.icToolbarSearch = Utils.findRequiredViewAsType(source, R.id.ic_toolbar_search, "field 'icToolbarSearch'", ImageView.class);
    target.txtToolbarCartItemCount = Utils.findRequiredViewAsType(source, R.id.txt_toolbar_cart_item_count, "field 'txtToolbarCartItemCount'", CustomFontTextView.class);
    target.txt_toolbar_tittle = Utils.findRequiredViewAsType(source, R.id.txt_toolbar_tittle, "field 'txt_toolbar_tittle'", CustomFontTextView.class);
    target.constrainlyToolbar = Utils.findRequiredViewAsType(source, R.id.constrainly_toolbar, "field 'constrainlyToolbar'", ConstraintLayout.class);
    target.cardVwSearch = Utils.findRequiredViewAsType(source, R.id.cardVw_search, "field 'cardVwSearch'", CardView.class);
    target.txtVwOffers = Utils.findRequiredViewAsType(source, R.id.txtVw_offers, "field 'txtVwOffers'", CustomFontTextView.class);
    target.image_valderix_cash = Utils.findRequiredViewAsType(source, R.id.image_valderix_cash, "field 'image_valderix_cash'", ImageView.class);
    target.imageGoldBanner = Utils.findRequiredViewAsType(source, R.id.image_gold_banner, "field 'imageGoldBanner'", ImageView.class);
    target.constainlyInnerAppbar = Utils.findRequiredViewAsType(source, R.id.constainly_inner_appbar, "field 'constainlyInnerAppbar'", ConstraintLayout.class);
    target.backgroundImage = Utils.findRequiredViewAsType(source, R.id.background_image, "field 'backgroundImage'", ImageView.class);
  }

  /**
   * Clears every field this binding set and detaches all eight listeners, so the fragment no
   * longer holds its views.
   */
  @Override
  public void unbind() {
    MyProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so once this line runs, any later call to unbind
    // throws.
    this.target = null;

    target.constrainlyAppbar = null;
    target.txt_sub_heading = null;
    target.icValderixCash = null;
    target.txtValderixCash = null;
    target.icNotification = null;
    target.icCart = null;
    target.txtCartItemCount = null;
    target.txt_heading = null;
    target.icToolbarValderixCash = null;
    target.txtToolbarValderixCash = null;
    target.icToolbarNotification = null;
    target.icToolbarCart = null;
    target.icToolbarSearch = null;
    target.txtToolbarCartItemCount = null;
    target.txt_toolbar_tittle = null;
    target.constrainlyToolbar = null;
    target.cardVwSearch = null;
    target.txtVwOffers = null;
    target.image_valderix_cash = null;
    target.imageGoldBanner = null;
    target.constainlyInnerAppbar = null;
    target.backgroundImage = null;

    // Listeners are removed through the saved views because the fragment's own fields were nulled
    // above; this also drops each listener's captured reference to the fragment.
    icValderixCashClickView.setOnClickListener(null);
    icValderixCashClickView = null;
    txtValderixCashClickView.setOnClickListener(null);
    txtValderixCashClickView = null;
    icNotificationClickView.setOnClickListener(null);
    icNotificationClickView = null;
    icCartClickView.setOnClickListener(null);
    icCartClickView = null;
    icToolbarValderixCashClickView.setOnClickListener(null);
    icToolbarValderixCashClickView = null;
    txtToolbarValderixCashClickView.setOnClickListener(null);
    txtToolbarValderixCashClickView = null;
    icToolbarNotificationClickView.setOnClickListener(null);
    icToolbarNotificationClickView = null;
    icToolbarCartClickView.setOnClickListener(null);
    icToolbarCartClickView = null;
  }
}
