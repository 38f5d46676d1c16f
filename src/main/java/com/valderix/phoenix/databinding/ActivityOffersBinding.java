/*
 * Binds the activity_offers layout to typed fields. The root is a CoordinatorLayout holding an
 * AppBarLayout, a Toolbar, a RecyclerView, a CustomProgressBar, an ImageView and two
 * CustomFontTextView views. inflate creates the tree and calls bind, which looks up the seven
 * required children by ID, reuses the root as coordinatorLayout and builds the holder. The first
 * missing ID is reported in a NullPointerException.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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

public final class ActivityOffersBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarMain;

  /**
   * Same object as the root: bind assigns the cast root view here rather than looking it up by ID.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final CustomFontTextView emptyScreen;

  @NonNull
  public final ImageView imgVwBack;

  @NonNull
  public final CustomProgressBar progBar;

  @NonNull
  public final RecyclerView recyclerVw;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomFontTextView txtVwTitle;

  /**
   * Called only from bind, after every lookup has succeeded, so each argument is non-null.
   */
  private ActivityOffersBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarMain, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull CustomFontTextView emptyScreen, @NonNull ImageView imgVwBack,
      @NonNull CustomProgressBar progBar, @NonNull RecyclerView recyclerVw,
      @NonNull Toolbar toolbar, @NonNull CustomFontTextView txtVwTitle) {
    this.rootView = rootView;
    this.appbarMain = appbarMain;
    this.coordinatorLayout = coordinatorLayout;
    this.emptyScreen = emptyScreen;
    this.imgVwBack = imgVwBack;
    this.progBar = progBar;
    this.recyclerVw = recyclerVw;
    this.toolbar = toolbar;
    this.txtVwTitle = txtVwTitle;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOffersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. Attachment happens once below, only when attachToParent
    // is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_offers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a CoordinatorLayout root, otherwise the cast after the first lookup throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityOffersBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by name.
    int id;
    missingId: {
      id = R.id.appbar_main;
      AppBarLayout appbarMain = ViewBindings.findChildViewById(rootView, id);
      if (appbarMain == null) {
        break missingId;
      }

      // Placed after the app bar check, so a root lacking appbar_main is reported as a missing
      // view even if it is also the wrong type.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.emptyScreen;
      CustomFontTextView emptyScreen = ViewBindings.findChildViewById(rootView, id);
      if (emptyScreen == null) {
        break missingId;
      }

      id = R.id.imgVw_back;
      ImageView imgVwBack = ViewBindings.findChildViewById(rootView, id);
      if (imgVwBack == null) {
        break missingId;
      }

      id = R.id.progBar;
      CustomProgressBar progBar = ViewBindings.findChildViewById(rootView, id);
      if (progBar == null) {
        break missingId;
      }

      id = R.id.recyclerVw;
      RecyclerView recyclerVw = ViewBindings.findChildViewById(rootView, id);
      if (recyclerVw == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtVw_title;
      CustomFontTextView txtVwTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtVwTitle == null) {
        break missingId;
      }

      return new ActivityOffersBinding((CoordinatorLayout) rootView, appbarMain, coordinatorLayout,
          emptyScreen, imgVwBack, progBar, recyclerVw, toolbar, txtVwTitle);
    }
    // With id left at R.id.progBar, for example, the message ends in id/progBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
