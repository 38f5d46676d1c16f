/*
 * Binds the question detail layout and exposes its app bar, ask-question button, footer card, two
 * progress indicators, feed list and toolbar as typed fields over a CoordinatorLayout root. The
 * inflate overloads build the tree from R.layout.activity_question_detail_new and hand it to bind.
 * bind finds the seven children by id in a fixed order and throws, naming the first absent one, so
 * a returned binding never holds a null field.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.valderix.core.AVLoadingIndicatorView;
import com.valderix.phoenix.R;

public final class ActivityQuestionDetailNewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarMain;

  @NonNull
  public final Button buttonAskQuestion;

  @NonNull
  public final CardView cardVwFooter;

  /**
   * Typed as the AVLoadingIndicatorView class rather than a platform ProgressBar, so the view with
   * this id in the layout must be that class.
   */
  @NonNull
  public final AVLoadingIndicatorView progBarHorizontal;

  /**
   * A separate view from progBarHorizontal; bind requires both to be present.
   */
  @NonNull
  public final ProgressBar progressBarLoadData;

  @NonNull
  public final RecyclerView recyclerVwFeed;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; bind calls it only once all seven lookups have returned views.
   */
  private ActivityQuestionDetailNewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarMain, @NonNull Button buttonAskQuestion,
      @NonNull CardView cardVwFooter, @NonNull AVLoadingIndicatorView progBarHorizontal,
      @NonNull ProgressBar progressBarLoadData, @NonNull RecyclerView recyclerVwFeed,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbarMain = appbarMain;
    this.buttonAskQuestion = buttonAskQuestion;
    this.cardVwFooter = cardVwFooter;
    this.progBarHorizontal = progBarHorizontal;
    this.progressBarLoadData = progressBarLoadData;
    this.recyclerVwFeed = recyclerVwFeed;
    this.toolbar = toolbar;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuestionDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent without attaching, so the caller is responsible for placing getRoot into
    // a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here lets the inflater use parent for layout params only, while addView below
    // handles attachToParent; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_question_detail_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionDetailNewBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks straight out to the exception code, and id still holds the id that
    // returned null.
    missingId: {
      id = R.id.appbar_main;
      AppBarLayout appbarMain = ViewBindings.findChildViewById(rootView, id);
      if (appbarMain == null) {
        break missingId;
      }

      id = R.id.button_ask_question;
      Button buttonAskQuestion = ViewBindings.findChildViewById(rootView, id);
      if (buttonAskQuestion == null) {
        break missingId;
      }

      id = R.id.cardVw_footer;
      CardView cardVwFooter = ViewBindings.findChildViewById(rootView, id);
      if (cardVwFooter == null) {
        break missingId;
      }

      id = R.id.progBar_horizontal;
      // The generic result is cast to AVLoadingIndicatorView at this assignment, so a view with
      // this id of a different class throws ClassCastException instead of reaching the null check.
      AVLoadingIndicatorView progBarHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (progBarHorizontal == null) {
        break missingId;
      }

      id = R.id.progressBar_loadData;
      ProgressBar progressBarLoadData = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoadData == null) {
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

      // Throws ClassCastException if the layout root is not a CoordinatorLayout; this check runs
      // only after all seven children have been found.
      return new ActivityQuestionDetailNewBinding((CoordinatorLayout) rootView, appbarMain,
          buttonAskQuestion, cardVwFooter, progBarHorizontal, progressBarLoadData, recyclerVwFeed,
          toolbar);
    }
    // Example: if appbar_main, button_ask_question and cardVw_footer are found but
    // progBar_horizontal is not, id equals R.id.progBar_horizontal, and the message ends in
    // id/progBar_horizontal.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
