/*
 * Binds the about-screen layout to typed fields. inflate loads the layout and hands its root to
 * bind, which looks up each required child by id in a fixed order and builds the binding only if
 * all of them are found. The first missing id makes bind throw a NullPointerException naming that
 * resource, so callers get either a complete binding or none. The root must be a
 * CoordinatorLayout, since bind casts it twice. Fields are final and set once in the private
 * constructor, so a binding always refers to the views of one inflated tree.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.View.CustomProgressBar;
import com.valderix.phoenix.R;

public final class ActivityAboutBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object as coordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarMain;

  @NonNull
  public final CardView cardQuickLayout;

  @NonNull
  public final CardView cardQuickSearch;

  /**
   * Not looked up by id: bind fills it with the root view itself, so this field and getRoot return
   * the same CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView imageVwTopic;

  @NonNull
  public final ImageView imgVwBack;

  @NonNull
  public final LinearLayout lnrLytQuickMenuContent;

  @NonNull
  public final CustomProgressBar progBarFeed;

  @NonNull
  public final RecyclerView recyclerVwFeed;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View transBg;

  @NonNull
  public final CustomFontTextView txtVwTitle;

  private ActivityAboutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarMain, @NonNull CardView cardQuickLayout,
      @NonNull CardView cardQuickSearch, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull ImageView imageVwTopic, @NonNull ImageView imgVwBack,
      @NonNull LinearLayout lnrLytQuickMenuContent, @NonNull CustomProgressBar progBarFeed,
      @NonNull RecyclerView recyclerVwFeed, @NonNull Toolbar toolbar, @NonNull View transBg,
      @NonNull CustomFontTextView txtVwTitle) {
    this.rootView = rootView;
    this.appbarMain = appbarMain;
    this.cardQuickLayout = cardQuickLayout;
    this.cardQuickSearch = cardQuickSearch;
    this.coordinatorLayout = coordinatorLayout;
    this.imageVwTopic = imageVwTopic;
    this.imgVwBack = imgVwBack;
    this.lnrLytQuickMenuContent = lnrLytQuickMenuContent;
    this.progBarFeed = progBarFeed;
    this.recyclerVwFeed = recyclerVwFeed;
    this.toolbar = toolbar;
    this.transBg = transBg;
    this.txtVwTitle = txtVwTitle;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach so inflate returns the layout's own root rather than the parent;
    // attaching is then done by hand below, so bind still receives the inflated view.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; a null parent here throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup first stores its id in id, so when a lookup yields null the break carries that
    // id out; e.g. if appbar_main and card_quick_layout are found but card_quick_search is not, id
    // ends as R.id.card_quick_search.
    missingId: {
      id = R.id.appbar_main;
      AppBarLayout appbarMain = ViewBindings.findChildViewById(rootView, id);
      if (appbarMain == null) {
        break missingId;
      }

      id = R.id.card_quick_layout;
      CardView cardQuickLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardQuickLayout == null) {
        break missingId;
      }

      id = R.id.card_quick_search;
      CardView cardQuickSearch = ViewBindings.findChildViewById(rootView, id);
      if (cardQuickSearch == null) {
        break missingId;
      }

      // A cast, not a lookup; a root of any other type throws ClassCastException here, before the
      // remaining ids are checked.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.imageVw_topic;
      ImageView imageVwTopic = ViewBindings.findChildViewById(rootView, id);
      if (imageVwTopic == null) {
        break missingId;
      }

      id = R.id.imgVw_back;
      ImageView imgVwBack = ViewBindings.findChildViewById(rootView, id);
      if (imgVwBack == null) {
        break missingId;
      }

      id = R.id.lnrLyt_quick_menu_content;
      LinearLayout lnrLytQuickMenuContent = ViewBindings.findChildViewById(rootView, id);
      if (lnrLytQuickMenuContent == null) {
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

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.trans_bg;
      View transBg = ViewBindings.findChildViewById(rootView, id);
      if (transBg == null) {
        break missingId;
      }

      id = R.id.txtVw_title;
      CustomFontTextView txtVwTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtVwTitle == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null.
      return new ActivityAboutBinding((CoordinatorLayout) rootView, appbarMain, cardQuickLayout,
          cardQuickSearch, coordinatorLayout, imageVwTopic, imgVwBack, lnrLytQuickMenuContent,
          progBarFeed, recyclerVwFeed, toolbar, transBg, txtVwTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
