/*
 * Binds the six text views of the row_gold_membership_offer layout to final fields on one object
 * whose root is a LinearLayout. inflate creates the view tree and passes its root to bind, and
 * bind may also be called on a root obtained elsewhere. Each child is looked up in a fixed order,
 * and the first one not found aborts binding with a NullPointerException naming that ID, so an
 * instance exists only when all six views are present.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class RowGoldMembershipOfferBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView txtHeading;

  @NonNull
  public final CustomFontTextView txtVwBecomeGoldMember;

  @NonNull
  public final CustomFontTextView txtVwOfferPrice;

  @NonNull
  public final CustomFontTextView txtVwOfferTimer;

  @NonNull
  public final CustomFontTextView txtVwSave;

  @NonNull
  public final CustomFontTextView txtVwTnc;

  /**
   * Reachable only through bind, which has already checked every argument for null.
   */
  private RowGoldMembershipOfferBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView txtHeading,
      @NonNull CustomFontTextView txtVwBecomeGoldMember,
      @NonNull CustomFontTextView txtVwOfferPrice,
      @NonNull CustomFontTextView txtVwOfferTimer, @NonNull CustomFontTextView txtVwSave,
      @NonNull CustomFontTextView txtVwTnc) {
    this.rootView = rootView;
    this.txtHeading = txtHeading;
    this.txtVwBecomeGoldMember = txtVwBecomeGoldMember;
    this.txtVwOfferPrice = txtVwOfferPrice;
    this.txtVwOfferTimer = txtVwOfferTimer;
    this.txtVwSave = txtVwSave;
    this.txtVwTnc = txtVwTnc;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowGoldMembershipOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching the root while still sizing it with
    // parent's layout parameters; attachToParent decides the add below.
    View root = inflater.inflate(R.layout.row_gold_membership_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowGoldMembershipOfferBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // On any break, control skips the return and falls to the throw with id set to the failed
    // lookup; for example, if txt_heading and txtVw_become_gold_member resolve but
    // txtVw_offer_price does not, the message names txtVw_offer_price and the last three views are
    // never searched.
    missingId: {
      id = R.id.txt_heading;
      CustomFontTextView txtHeading = ViewBindings.findChildViewById(rootView, id);
      if (txtHeading == null) {
        break missingId;
      }

      id = R.id.txtVw_become_gold_member;
      CustomFontTextView txtVwBecomeGoldMember = ViewBindings.findChildViewById(rootView, id);
      if (txtVwBecomeGoldMember == null) {
        break missingId;
      }

      id = R.id.txtVw_offer_price;
      CustomFontTextView txtVwOfferPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtVwOfferPrice == null) {
        break missingId;
      }

      id = R.id.txtVw_offer_timer;
      CustomFontTextView txtVwOfferTimer = ViewBindings.findChildViewById(rootView, id);
      if (txtVwOfferTimer == null) {
        break missingId;
      }

      id = R.id.txtVw_save;
      CustomFontTextView txtVwSave = ViewBindings.findChildViewById(rootView, id);
      if (txtVwSave == null) {
        break missingId;
      }

      id = R.id.txtVw_tnc;
      CustomFontTextView txtVwTnc = ViewBindings.findChildViewById(rootView, id);
      if (txtVwTnc == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if bind receives a view that is not a
      // LinearLayout.
      return new RowGoldMembershipOfferBinding((LinearLayout) rootView, txtHeading,
          txtVwBecomeGoldMember, txtVwOfferPrice, txtVwOfferTimer, txtVwSave, txtVwTnc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
