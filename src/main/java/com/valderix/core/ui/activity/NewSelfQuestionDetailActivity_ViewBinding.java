/*
 * Finds seven views of the self question detail screen, namely toolbar, app bar, feed list, two
 * progress indicators, ask button and footer card, and stores them into the activity's fields
 * without attaching any listeners. Each lookup is required and throws on a missing or wrongly
 * typed view. unbind nulls the same seven fields.
 */
package com.valderix.core.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.valderix.core.AVLoadingIndicatorView;
import com.valderix.phoenix.R;

public class NewSelfQuestionDetailActivity_ViewBinding implements Unbinder {
  private NewSelfQuestionDetailActivity target;

  public NewSelfQuestionDetailActivity_ViewBinding(NewSelfQuestionDetailActivity target,
      View source) {
    // Stored so unbind can reach the activity; nulled there to mark the bindings cleared.
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appbarMain = Utils.findRequiredViewAsType(source, R.id.appbar_main, "field 'appbarMain'", AppBarLayout.class);
    target.recyclerVwFeed = Utils.findRequiredViewAsType(source, R.id.recyclerVw_feed, "field 'recyclerVwFeed'", RecyclerView.class);
    target.progressBarLoadData = Utils.findRequiredViewAsType(source, R.id.progressBar_loadData, "field 'progressBarLoadData'", ProgressBar.class);
    // Bound as AVLoadingIndicatorView, so the layout view at this id must be that type or the
    // lookup throws.
    target.progBarHorizontal = Utils.findRequiredViewAsType(source, R.id.progBar_horizontal, "field 'progBarHorizontal'", AVLoadingIndicatorView.class);
    target.buttonAskQuestion = Utils.findRequiredViewAsType(source, R.id.button_ask_question, "field 'buttonAskQuestion'", Button.class);
    target.cardVwFooter = Utils.findRequiredViewAsType(source, R.id.cardVw_footer, "field 'cardVwFooter'", CardView.class);
  }

  @Override
  public void unbind() {
    NewSelfQuestionDetailActivity target = this.target;
    // Checking before clearing makes a second unbind throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.appbarMain = null;
    target.recyclerVwFeed = null;
    target.progressBarLoadData = null;
    target.progBarHorizontal = null;
    target.buttonAskQuestion = null;
    target.cardVwFooter = null;
  }
}
