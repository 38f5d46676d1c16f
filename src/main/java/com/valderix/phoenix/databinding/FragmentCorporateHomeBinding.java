/*
 * Binds the fourteen views of the corporate home layout, rooted in a CoordinatorLayout, to typed
 * fields. Both inflate overloads end in bind: the one-argument form inflates with no parent, and
 * the three-argument form takes an optional parent. bind checks each required id in a fixed
 * sequence and either builds the holder, which does not change afterwards, or throws naming the
 * first id it did not find. Callers reach the root through getRoot.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.View.CustomProgressBar;
import com.valderix.phoenix.R;

public final class FragmentCorporateHomeBinding {
  /**
   * Root of the tree; bind casts it to CoordinatorLayout, which is why getRoot can return that
   * type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final View bottomView;

  @NonNull
  public final MaterialCardView cardLogo;

  @NonNull
  public final ConstraintLayout constrainlyToolbar;

  @NonNull
  public final ImageView icToolbarValderixCash;

  @NonNull
  public final ImageView ivCompanyLogo;

  @NonNull
  public final SwipeRefreshLayout lySwipeRefresh;

  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final CustomProgressBar progressBar;

  @NonNull
  public final RecyclerView rvMain;

  @NonNull
  public final TextView textViewNoInternet;

  @NonNull
  public final TextView title;

  @NonNull
  public final CustomFontTextView tvUserName;

  @NonNull
  public final CustomFontTextView txtToolbarValderixCash;

  /**
   * Only bind calls this, and only once all fourteen lookups are non-null, so each public field is
   * set once and is never null.
   */
  private FragmentCorporateHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull View bottomView, @NonNull MaterialCardView cardLogo,
      @NonNull ConstraintLayout constrainlyToolbar, @NonNull ImageView icToolbarValderixCash,
      @NonNull ImageView ivCompanyLogo, @NonNull SwipeRefreshLayout lySwipeRefresh,
      @NonNull MotionLayout motionLayout, @NonNull CustomProgressBar progressBar,
      @NonNull RecyclerView rvMain, @NonNull TextView textViewNoInternet, @NonNull TextView title,
      @NonNull CustomFontTextView tvUserName, @NonNull CustomFontTextView txtToolbarValderixCash) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bottomView = bottomView;
    this.cardLogo = cardLogo;
    this.constrainlyToolbar = constrainlyToolbar;
    this.icToolbarValderixCash = icToolbarValderixCash;
    this.ivCompanyLogo = ivCompanyLogo;
    this.lySwipeRefresh = lySwipeRefresh;
    this.motionLayout = motionLayout;
    this.progressBar = progressBar;
    this.rvMain = rvMain;
    this.textViewNoInternet = textViewNoInternet;
    this.title = title;
    this.tvUserName = tvUserName;
    this.txtToolbarValderixCash = txtToolbarValderixCash;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent: no layout params come from a container and nothing is
   * attached, so the caller must add getRoot to a view tree itself when needed.
   */
  @NonNull
  public static FragmentCorporateHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCorporateHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned root is the inflated view itself, and the parent,
    // when given, only shapes its layout params. Attaching happens separately below, which
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_corporate_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCorporateHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Every lookup assigns id first, so a break leaves id equal to the missing view's id, and only
    // the first missing view in this order is reported. If appBar and rvMain were both absent, the
    // exception would name only appBar.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bottomView;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.cardLogo;
      MaterialCardView cardLogo = ViewBindings.findChildViewById(rootView, id);
      if (cardLogo == null) {
        break missingId;
      }

      id = R.id.constrainly_toolbar;
      ConstraintLayout constrainlyToolbar = ViewBindings.findChildViewById(rootView, id);
      if (constrainlyToolbar == null) {
        break missingId;
      }

      id = R.id.ic_toolbar_valderix_cash;
      ImageView icToolbarValderixCash = ViewBindings.findChildViewById(rootView, id);
      if (icToolbarValderixCash == null) {
        break missingId;
      }

      id = R.id.ivCompanyLogo;
      ImageView ivCompanyLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCompanyLogo == null) {
        break missingId;
      }

      id = R.id.lySwipeRefresh;
      SwipeRefreshLayout lySwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (lySwipeRefresh == null) {
        break missingId;
      }

      id = R.id.motion_layout;
      MotionLayout motionLayout = ViewBindings.findChildViewById(rootView, id);
      if (motionLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      CustomProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvMain;
      RecyclerView rvMain = ViewBindings.findChildViewById(rootView, id);
      if (rvMain == null) {
        break missingId;
      }

      id = R.id.text_view_no_internet;
      TextView textViewNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoInternet == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      CustomFontTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.txt_toolbar_valderix_cash;
      CustomFontTextView txtToolbarValderixCash = ViewBindings.findChildViewById(rootView, id);
      if (txtToolbarValderixCash == null) {
        break missingId;
      }

      // Reached only after all fourteen views were found; a root that is not a CoordinatorLayout
      // throws ClassCastException here.
      return new FragmentCorporateHomeBinding((CoordinatorLayout) rootView, appBar, bottomView,
          cardLogo, constrainlyToolbar, icToolbarValderixCash, ivCompanyLogo, lySwipeRefresh,
          motionLayout, progressBar, rvMain, textViewNoInternet, title, tvUserName,
          txtToolbarValderixCash);
    }
    // Resolves the int id to its package:type/entry name for the message; an unknown id makes
    // getResourceName throw Resources.NotFoundException rather than the NullPointerException
    // below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
