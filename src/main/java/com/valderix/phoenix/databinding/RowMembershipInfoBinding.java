/*
 * Binds the inflated membership-info row layout to typed references for its twenty-two named child
 * views, so callers can reach each view without repeated id lookups. Use either inflate, which
 * builds the layout from R.layout.row_membership_info and then calls bind, or bind on a root view
 * that is already inflated. bind resolves every child before it builds the object, so a finished
 * binding never holds a null field. The root must be a LinearLayout and must contain every listed
 * id; otherwise bind throws instead of returning a partial binding.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

/**
 * The constructor is private, so the static factories below are the only way to get an instance,
 * and each of them goes through bind's full set of lookups.
 */
public final class RowMembershipInfoBinding {
  /**
   * The inflated top-level view, returned by getRoot. It is a separate object from layoutRoot,
   * which bind finds as a descendant of this view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnButNow;

  @NonNull
  public final CustomFontTextView btnDesc;

  @NonNull
  public final LinearLayout btnHeading;

  @NonNull
  public final TextView gold;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgVw1;

  @NonNull
  public final ImageView imgVw2;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final CustomFontTextView mainTitle;

  @NonNull
  public final LinearLayout membershipOptions;

  @NonNull
  public final RecyclerView recyclerVw;

  @NonNull
  public final CustomFontTextView tvCtaBuyNow;

  @NonNull
  public final TextView tvGoldHeading;

  @NonNull
  public final CustomFontTextView tvHeadingFirst;

  @NonNull
  public final CustomFontTextView tvHeadingSecond;

  @NonNull
  public final TextView tvPartiallyActivated;

  @NonNull
  public final CustomFontTextView txtVwHeading;

  @NonNull
  public final CustomFontTextView txtVwSubTittle1;

  @NonNull
  public final CustomFontTextView txtVwSubTittle2;

  @NonNull
  public final CustomFontTextView txtVwTittle1;

  @NonNull
  public final CustomFontTextView txtVwTittle2;

  private RowMembershipInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnButNow,
      @NonNull CustomFontTextView btnDesc, @NonNull LinearLayout btnHeading,
      @NonNull TextView gold, @NonNull ImageView imgBack, @NonNull ImageView imgVw1,
      @NonNull ImageView imgVw2, @NonNull ImageView ivLogo, @NonNull LinearLayout layoutRoot,
      @NonNull CustomFontTextView mainTitle, @NonNull LinearLayout membershipOptions,
      @NonNull RecyclerView recyclerVw, @NonNull CustomFontTextView tvCtaBuyNow,
      @NonNull TextView tvGoldHeading, @NonNull CustomFontTextView tvHeadingFirst,
      @NonNull CustomFontTextView tvHeadingSecond, @NonNull TextView tvPartiallyActivated,
      @NonNull CustomFontTextView txtVwHeading, @NonNull CustomFontTextView txtVwSubTittle1,
      @NonNull CustomFontTextView txtVwSubTittle2, @NonNull CustomFontTextView txtVwTittle1,
      @NonNull CustomFontTextView txtVwTittle2) {
    this.rootView = rootView;
    this.btnButNow = btnButNow;
    this.btnDesc = btnDesc;
    this.btnHeading = btnHeading;
    this.gold = gold;
    this.imgBack = imgBack;
    this.imgVw1 = imgVw1;
    this.imgVw2 = imgVw2;
    this.ivLogo = ivLogo;
    this.layoutRoot = layoutRoot;
    this.mainTitle = mainTitle;
    this.membershipOptions = membershipOptions;
    this.recyclerVw = recyclerVw;
    this.tvCtaBuyNow = tvCtaBuyNow;
    this.tvGoldHeading = tvGoldHeading;
    this.tvHeadingFirst = tvHeadingFirst;
    this.tvHeadingSecond = tvHeadingSecond;
    this.tvPartiallyActivated = tvPartiallyActivated;
    this.txtVwHeading = txtVwHeading;
    this.txtVwSubTittle1 = txtVwSubTittle1;
    this.txtVwSubTittle2 = txtVwSubTittle2;
    this.txtVwTittle1 = txtVwTittle1;
    this.txtVwTittle2 = txtVwTittle2;
  }

  @NonNull
  public LinearLayout getRoot() {
    // Returns the top-level view, for example to add to a hierarchy or to back a RecyclerView
    // holder when the caller did not attach it during inflate.
    return rootView;
  }

  @NonNull
  public static RowMembershipInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build the root's layout params
    // from the parent without adding the view yet, so bind always runs on a detached root.
    View root = inflater.inflate(R.layout.row_membership_info, parent, false);
    // Attaching happens as a separate step. When attachToParent is true, parent must be non-null,
    // because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both paths end in bind, so an inflated layout that lacks any id fails here exactly as a
    // hand-supplied root would.
    return bind(root);
  }

  /**
   * Resolves each required child by id under rootView and returns the filled binding, or throws
   * NullPointerException naming the first id it cannot find.
   */
  @NonNull
  public static RowMembershipInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // The labeled block gives every failed lookup one shared exit. After a break, id still holds
    // the id that failed, and the code after the block turns that id into a message.
    missingId: {
      // Lookups run in this fixed order, which decides which id is reported. If both btnDesc and
      // gold were missing, only btnDesc would be named, since the break happens before gold is
      // tried.
      id = R.id.btn_but_now;
      LinearLayout btnButNow = ViewBindings.findChildViewById(rootView, id);
      if (btnButNow == null) {
        break missingId;
      }

      id = R.id.btnDesc;
      CustomFontTextView btnDesc = ViewBindings.findChildViewById(rootView, id);
      if (btnDesc == null) {
        break missingId;
      }

      id = R.id.btnHeading;
      LinearLayout btnHeading = ViewBindings.findChildViewById(rootView, id);
      if (btnHeading == null) {
        break missingId;
      }

      id = R.id.gold;
      TextView gold = ViewBindings.findChildViewById(rootView, id);
      if (gold == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgVw1;
      ImageView imgVw1 = ViewBindings.findChildViewById(rootView, id);
      if (imgVw1 == null) {
        break missingId;
      }

      id = R.id.imgVw2;
      ImageView imgVw2 = ViewBindings.findChildViewById(rootView, id);
      if (imgVw2 == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // layoutRoot is searched for beneath the root like every other child. It is not the root
      // itself, so the layout needs a separate view carrying this id.
      id = R.id.layout_root;
      LinearLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.mainTitle;
      CustomFontTextView mainTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainTitle == null) {
        break missingId;
      }

      id = R.id.membership_options;
      LinearLayout membershipOptions = ViewBindings.findChildViewById(rootView, id);
      if (membershipOptions == null) {
        break missingId;
      }

      id = R.id.recyclerVw;
      RecyclerView recyclerVw = ViewBindings.findChildViewById(rootView, id);
      if (recyclerVw == null) {
        break missingId;
      }

      id = R.id.tvCtaBuyNow;
      CustomFontTextView tvCtaBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (tvCtaBuyNow == null) {
        break missingId;
      }

      id = R.id.tvGoldHeading;
      TextView tvGoldHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldHeading == null) {
        break missingId;
      }

      id = R.id.tvHeadingFirst;
      CustomFontTextView tvHeadingFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadingFirst == null) {
        break missingId;
      }

      id = R.id.tvHeadingSecond;
      CustomFontTextView tvHeadingSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadingSecond == null) {
        break missingId;
      }

      id = R.id.tvPartiallyActivated;
      TextView tvPartiallyActivated = ViewBindings.findChildViewById(rootView, id);
      if (tvPartiallyActivated == null) {
        break missingId;
      }

      id = R.id.txtVw_heading;
      CustomFontTextView txtVwHeading = ViewBindings.findChildViewById(rootView, id);
      if (txtVwHeading == null) {
        break missingId;
      }

      id = R.id.txtVw_sub_tittle1;
      CustomFontTextView txtVwSubTittle1 = ViewBindings.findChildViewById(rootView, id);
      if (txtVwSubTittle1 == null) {
        break missingId;
      }

      id = R.id.txtVw_sub_tittle2;
      CustomFontTextView txtVwSubTittle2 = ViewBindings.findChildViewById(rootView, id);
      if (txtVwSubTittle2 == null) {
        break missingId;
      }

      id = R.id.txtVw_tittle1;
      CustomFontTextView txtVwTittle1 = ViewBindings.findChildViewById(rootView, id);
      if (txtVwTittle1 == null) {
        break missingId;
      }

      id = R.id.txtVw_tittle2;
      CustomFontTextView txtVwTittle2 = ViewBindings.findChildViewById(rootView, id);
      if (txtVwTittle2 == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a LinearLayout. Any other root type fails here with
      // ClassCastException, after all the lookups have already succeeded.
      return new RowMembershipInfoBinding((LinearLayout) rootView, btnButNow, btnDesc, btnHeading,
          gold, imgBack, imgVw1, imgVw2, ivLogo, layoutRoot, mainTitle, membershipOptions,
          recyclerVw, tvCtaBuyNow, tvGoldHeading, tvHeadingFirst, tvHeadingSecond,
          tvPartiallyActivated, txtVwHeading, txtVwSubTittle1, txtVwSubTittle2, txtVwTittle1,
          txtVwTittle2);
    }
    // getResourceName returns the qualified "package:type/entry" form of the failed id, so the
    // message names the layout id and not a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the id name is thrown instead of returning null, so no
    // caller can end up with a binding that has gaps.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
