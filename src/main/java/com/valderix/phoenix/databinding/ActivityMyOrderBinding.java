/*
 * Binds the views of the activity_my_order layout to typed fields, so callers can use them without
 * repeated lookups. Either inflate overload builds the view tree and hands its root to bind. bind
 * can also take a tree inflated elsewhere. It finds eleven required children by ID, casts the root
 * to CoordinatorLayout and passes everything to the private constructor. Every field is final and
 * refers to a view in that tree.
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
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.View.CustomProgressBar;
import com.valderix.phoenix.R;

public final class ActivityMyOrderBinding {
  /**
   * Private and exposed only through getRoot. It is the same object as coordinatorLayout, because
   * bind passes the cast root for both.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarMain;

  /**
   * Not looked up by ID. bind assigns the root view itself here, so this field duplicates
   * getRoot().
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView imgFilter;

  @NonNull
  public final ImageView imgVwBack;

  @NonNull
  public final LinearLayout layoutNoOrder;

  @NonNull
  public final CustomProgressBar progBarFeed;

  @NonNull
  public final RecyclerView recyclerVwFeed;

  @NonNull
  public final TextView textViewNoInternet;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomFontTextView tvNoDataDescription;

  @NonNull
  public final CustomFontTextView txtStartShopping;

  @NonNull
  public final CustomFontTextView txtVwTitle;

  /**
   * Called only from bind, after every lookup has succeeded, so no argument reaches it as null.
   */
  private ActivityMyOrderBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarMain, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull ImageView imgFilter, @NonNull ImageView imgVwBack,
      @NonNull LinearLayout layoutNoOrder, @NonNull CustomProgressBar progBarFeed,
      @NonNull RecyclerView recyclerVwFeed, @NonNull TextView textViewNoInternet,
      @NonNull Toolbar toolbar, @NonNull CustomFontTextView tvNoDataDescription,
      @NonNull CustomFontTextView txtStartShopping, @NonNull CustomFontTextView txtVwTitle) {
    this.rootView = rootView;
    this.appbarMain = appbarMain;
    this.coordinatorLayout = coordinatorLayout;
    this.imgFilter = imgFilter;
    this.imgVwBack = imgVwBack;
    this.layoutNoOrder = layoutNoOrder;
    this.progBarFeed = progBarFeed;
    this.recyclerVwFeed = recyclerVwFeed;
    this.textViewNoInternet = textViewNoInternet;
    this.toolbar = toolbar;
    this.tvNoDataDescription = tvNoDataDescription;
    this.txtStartShopping = txtStartShopping;
    this.txtVwTitle = txtVwTitle;
  }

  /**
   * Returns the top of the inflated tree, which is the view a caller attaches or shows.
   */
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and its layout parameters are not
   * resolved against any container.
   */
  @NonNull
  public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches the view itself. The parent is still given so
    // the root gets layout parameters suited to it, and attaching is left to the step below.
    View root = inflater.inflate(R.layout.activity_my_order, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view but needs a CoordinatorLayout root, or the cast throws ClassCastException. A
   * missing child ends the block early instead.
   */
  @NonNull
  public static ActivityMyOrderBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID that failed, so the
    // code after the block knows which view to name. Reaching the return inside means all lookups
    // succeeded.
    missingId: {
      id = R.id.appbar_main;
      AppBarLayout appbarMain = ViewBindings.findChildViewById(rootView, id);
      if (appbarMain == null) {
        break missingId;
      }

      // Done after the app bar check, so a missing app bar is reported before a wrong root type
      // would be.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.img_filter;
      ImageView imgFilter = ViewBindings.findChildViewById(rootView, id);
      if (imgFilter == null) {
        break missingId;
      }

      id = R.id.imgVw_back;
      ImageView imgVwBack = ViewBindings.findChildViewById(rootView, id);
      if (imgVwBack == null) {
        break missingId;
      }

      id = R.id.layout_no_order;
      LinearLayout layoutNoOrder = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoOrder == null) {
        break missingId;
      }

      id = R.id.progBar_feed;
      CustomProgressBar progBarFeed = ViewBindings.findChildViewById(rootView, id);
      if (progBarFeed == null) {
        break missingId;
      }

      id = R.id.recyclerVw_feed;
      RecyclerView recyclerVwFeed = ViewBindings.findChildViewById(rootView, id);
      if (recyclerVwFeed == null) {
        break missingId;
      }

      id = R.id.text_view_no_internet;
      TextView textViewNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoInternet == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvNoDataDescription;
      CustomFontTextView tvNoDataDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataDescription == null) {
        break missingId;
      }

      id = R.id.txt_start_shopping;
      CustomFontTextView txtStartShopping = ViewBindings.findChildViewById(rootView, id);
      if (txtStartShopping == null) {
        break missingId;
      }

      id = R.id.txtVw_title;
      CustomFontTextView txtVwTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtVwTitle == null) {
        break missingId;
      }

      return new ActivityMyOrderBinding((CoordinatorLayout) rootView, appbarMain,
          coordinatorLayout, imgFilter, imgVwBack, layoutNoOrder, progBarFeed, recyclerVwFeed,
          textViewNoInternet, toolbar, tvNoDataDescription, txtStartShopping, txtVwTitle);
    }
    // getResourceName gives the package:type/entry form. For example, a layout lacking imgVw_back
    // leaves id at R.id.imgVw_back, and the message ends in id/imgVw_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
