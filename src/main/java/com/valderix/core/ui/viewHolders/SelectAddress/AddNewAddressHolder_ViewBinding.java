/*
 * Binds the add-address card of an AddNewAddressHolder from its item view and routes taps on the
 * card to the holder's onViewClicked. The constructor does every lookup at once and unbind
 * reverses them; unbind may run only once, as a second call throws.
 */
package com.valderix.core.ui.viewHolders.SelectAddress;

import android.view.View;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.phoenix.R;

public class AddNewAddressHolder_ViewBinding implements Unbinder {
  private AddNewAddressHolder target;

  /**
   * Kept so unbind can detach the click listener from the same view the constructor wired.
   */
  private View cardVwAddAddressView;

  public AddNewAddressHolder_ViewBinding(final AddNewAddressHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cardVw_add_address, "field 'cardVwAddAddress' and method 'onViewClicked'");
    target.cardVwAddAddress = Utils.castView(view, R.id.cardVw_add_address, "field 'cardVwAddAddress'", CardView.class);
    cardVwAddAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AddNewAddressHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardVwAddAddress = null;

    cardVwAddAddressView.setOnClickListener(null);
    cardVwAddAddressView = null;
  }
}
