/*
 * Gives typed access to the views of the activity_select_country_code layout, whose root is a
 * LinearLayout. The fields include an AppBarLayout, a CardView, an ImageView, a ListView, another
 * LinearLayout, a RelativeLayout and a framework SearchView. inflate always ends in bind. bind
 * checks the required ids in a fixed order and returns an instance only when all are found;
 * otherwise it throws with the first missing id.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.valderix.phoenix.R;

public final class ActivitySelectCountryCodeBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbarMain;

  @NonNull
  public final CardView cardVwSearch;

  /**
   * A LinearLayout that is the same object as the root returned by getRoot; bind fills it by
   * casting, not by lookup.
   */
  @NonNull
  public final LinearLayout coordinatorLayout;

  @NonNull
  public final ImageView imgVwClearText;

  @NonNull
  public final ListView listView;

  @NonNull
  public final LinearLayout llSearchView;

  @NonNull
  public final RelativeLayout relLytSpeciality;

  /**
   * This is android.widget.SearchView, not the AppCompat class, so the layout must declare the
   * framework type at this id or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SearchView searchVwCountryCode;

  private ActivitySelectCountryCodeBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbarMain, @NonNull CardView cardVwSearch,
      @NonNull LinearLayout coordinatorLayout, @NonNull ImageView imgVwClearText,
      @NonNull ListView listView, @NonNull LinearLayout llSearchView,
      @NonNull RelativeLayout relLytSpeciality, @NonNull SearchView searchVwCountryCode) {
    this.rootView = rootView;
    this.appbarMain = appbarMain;
    this.cardVwSearch = cardVwSearch;
    this.coordinatorLayout = coordinatorLayout;
    this.imgVwClearText = imgVwClearText;
    this.listView = listView;
    this.llSearchView = llSearchView;
    this.relLytSpeciality = relLytSpeciality;
    this.searchVwCountryCode = searchVwCountryCode;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectCountryCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectCountryCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout params; a true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_select_country_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectCountryCodeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that a break leaves the failing id for the message after the
    // block. Only the first missing id in this order is reported.
    missingId: {
      id = R.id.appbar_main;
      AppBarLayout appbarMain = ViewBindings.findChildViewById(rootView, id);
      if (appbarMain == null) {
        break missingId;
      }

      id = R.id.cardVw_search;
      CardView cardVwSearch = ViewBindings.findChildViewById(rootView, id);
      if (cardVwSearch == null) {
        break missingId;
      }

      // The root cast sits after the appbar_main and cardVw_search lookups. A root that is not a
      // LinearLayout throws ClassCastException only once those two are found.
      LinearLayout coordinatorLayout = (LinearLayout) rootView;

      id = R.id.imgVw_clearText;
      ImageView imgVwClearText = ViewBindings.findChildViewById(rootView, id);
      if (imgVwClearText == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.ll_SearchView;
      LinearLayout llSearchView = ViewBindings.findChildViewById(rootView, id);
      if (llSearchView == null) {
        break missingId;
      }

      id = R.id.relLyt_speciality;
      RelativeLayout relLytSpeciality = ViewBindings.findChildViewById(rootView, id);
      if (relLytSpeciality == null) {
        break missingId;
      }

      id = R.id.searchVw_country_code;
      SearchView searchVwCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (searchVwCountryCode == null) {
        break missingId;
      }

      // The first argument and coordinatorLayout are the same root view cast twice.
      return new ActivitySelectCountryCodeBinding((LinearLayout) rootView, appbarMain, cardVwSearch,
          coordinatorLayout, imgVwClearText, listView, llSearchView, relLytSpeciality,
          searchVwCountryCode);
    }
    // A missing listView, for example, yields "Missing required view with ID:
    // <package>:id/listView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
