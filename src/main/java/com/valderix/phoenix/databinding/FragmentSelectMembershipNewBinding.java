/*
 * Holds typed references to the views of the fragment_select_membership_new layout, whose root is
 * a CoordinatorLayout, so callers can reach them without doing their own lookups. A caller either
 * has inflate build the hierarchy or hands an existing root to bind. Both paths end in bind, which
 * looks up each required child by ID in a fixed order and passes them all to the private
 * constructor. If any lookup finds nothing, bind throws rather than returning a partly filled
 * object, so every field of a returned instance refers to a real view.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class FragmentSelectMembershipNewBinding {
  /**
   * Private so callers reach the root only through getRoot; it is the same object bind received,
   * cast to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public view field is final and set once by the private constructor. Only bind calls that
   * constructor, and only with views it has already checked for null, so none of these fields is
   * null on a constructed instance.
   */
  @NonNull
  public final View border;

  @NonNull
  public final LinearLayout btnButNow;

  @NonNull
  public final EditText editReferral;

  @NonNull
  public final CustomFontTextView heading;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final MaterialCardView mcvFamily;

  @NonNull
  public final MaterialCardView mcvIndividual;

  @NonNull
  public final CustomFontTextView price;

  @NonNull
  public final CustomFontTextView priceDescription;

  @NonNull
  public final RecyclerView recyclerVwFeed;

  @NonNull
  public final TextInputLayout referralCode;

  @NonNull
  public final Button submit;

  @NonNull
  public final CustomFontTextView tvFamily;

  @NonNull
  public final CustomFontTextView tvIndividual;

  @NonNull
  public final CustomFontTextView tvTandC;

  /**
   * Only stores its arguments, because all lookups and null checks happen in bind first. Several
   * arguments share the CustomFontTextView type, so a reordering here or in bind would still
   * compile but would attach fields to the wrong views.
   */
  private FragmentSelectMembershipNewBinding(@NonNull CoordinatorLayout rootView, @NonNull View border,
      @NonNull LinearLayout btnButNow, @NonNull EditText editReferral,
      @NonNull CustomFontTextView heading, @NonNull LinearLayout linearLayout,
      @NonNull MaterialCardView mcvFamily, @NonNull MaterialCardView mcvIndividual,
      @NonNull CustomFontTextView price, @NonNull CustomFontTextView priceDescription,
      @NonNull RecyclerView recyclerVwFeed, @NonNull TextInputLayout referralCode,
      @NonNull Button submit, @NonNull CustomFontTextView tvFamily,
      @NonNull CustomFontTextView tvIndividual, @NonNull CustomFontTextView tvTandC) {
    this.rootView = rootView;
    this.border = border;
    this.btnButNow = btnButNow;
    this.editReferral = editReferral;
    this.heading = heading;
    this.linearLayout = linearLayout;
    this.mcvFamily = mcvFamily;
    this.mcvIndividual = mcvIndividual;
    this.price = price;
    this.priceDescription = priceDescription;
    this.recyclerVwFeed = recyclerVwFeed;
    this.referralCode = referralCode;
    this.submit = submit;
    this.tvFamily = tvFamily;
    this.tvIndividual = tvIndividual;
    this.tvTandC = tvTandC;
  }

  /**
   * Returns the root of the inflated layout, not any parent that was passed to inflate.
   */
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot set to false so the call returns the layout's own root rather than
   * the parent. The parent, if given, still supplies layout parameters, and the root is then added
   * by hand only when asked. When attachToParent is true, parent must not be null, because addView
   * is called on it.
   */
  @NonNull
  public static FragmentSelectMembershipNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_select_membership_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the CoordinatorLayout root of this layout; a root of any other type makes the
   * cast in the return statement throw ClassCastException. The lookups run in the order shown and
   * stop at the first one that returns null.
   */
  @NonNull
  public static FragmentSelectMembershipNewBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break the throw below can name the view
    // that was not found.
    int id;
    // Any break leaves this block and skips the return, so control falls through to the throw. The
    // block cannot finish normally, because it ends in a return.
    missingId: {
      id = R.id.border;
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.btn_but_now;
      LinearLayout btnButNow = ViewBindings.findChildViewById(rootView, id);
      if (btnButNow == null) {
        break missingId;
      }

      id = R.id.edit_referral;
      EditText editReferral = ViewBindings.findChildViewById(rootView, id);
      if (editReferral == null) {
        break missingId;
      }

      id = R.id.heading;
      CustomFontTextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.mcvFamily;
      MaterialCardView mcvFamily = ViewBindings.findChildViewById(rootView, id);
      if (mcvFamily == null) {
        break missingId;
      }

      id = R.id.mcvIndividual;
      MaterialCardView mcvIndividual = ViewBindings.findChildViewById(rootView, id);
      if (mcvIndividual == null) {
        break missingId;
      }

      id = R.id.price;
      CustomFontTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.priceDescription;
      CustomFontTextView priceDescription = ViewBindings.findChildViewById(rootView, id);
      if (priceDescription == null) {
        break missingId;
      }

      id = R.id.recyclerVw_feed;
      RecyclerView recyclerVwFeed = ViewBindings.findChildViewById(rootView, id);
      if (recyclerVwFeed == null) {
        break missingId;
      }

      id = R.id.referralCode;
      TextInputLayout referralCode = ViewBindings.findChildViewById(rootView, id);
      if (referralCode == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.tvFamily;
      CustomFontTextView tvFamily = ViewBindings.findChildViewById(rootView, id);
      if (tvFamily == null) {
        break missingId;
      }

      id = R.id.tvIndividual;
      CustomFontTextView tvIndividual = ViewBindings.findChildViewById(rootView, id);
      if (tvIndividual == null) {
        break missingId;
      }

      id = R.id.tvTandC;
      CustomFontTextView tvTandC = ViewBindings.findChildViewById(rootView, id);
      if (tvTandC == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups have returned a view.
      return new FragmentSelectMembershipNewBinding((CoordinatorLayout) rootView, border, btnButNow,
          editReferral, heading, linearLayout, mcvFamily, mcvIndividual, price, priceDescription,
          recyclerVwFeed, referralCode, submit, tvFamily, tvIndividual, tvTandC);
    }
    // getResourceName turns the numeric ID into its full name of package, type and entry. For
    // example, if the edit_referral lookup is the first to fail, id still holds R.id.edit_referral
    // and the message ends with id/edit_referral.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
