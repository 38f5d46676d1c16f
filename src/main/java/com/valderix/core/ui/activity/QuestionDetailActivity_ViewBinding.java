/*
 * Binds the question detail screen's toolbar, app bar, list, two progress indicators, footer card
 * and ask-question button to fields of its activity. The button's clicks are wired to
 * onViewClicked through a debounced listener. unbind reverses this once by clearing the fields and
 * detaching that listener, and it throws if called again.
 */
package com.valderix.core.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.valderix.core.AVLoadingIndicatorView;
import com.valderix.phoenix.R;

public class QuestionDetailActivity_ViewBinding implements Unbinder {
  private QuestionDetailActivity target;

  /**
   * Keeps the button separately from target.buttonAskQuestion, so unbind can still remove its
   * listener after nulling that field.
   */
  private View buttonAskQuestionView;

  public QuestionDetailActivity_ViewBinding(final QuestionDetailActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appbarMain = Utils.findRequiredViewAsType(source, R.id.appbar_main, "field 'appbarMain'", AppBarLayout.class);
    target.recyclerVwFeed = Utils.findRequiredViewAsType(source, R.id.recyclerVw_feed, "field 'recyclerVwFeed'", RecyclerView.class);
    target.progressBarLoadData = Utils.findRequiredViewAsType(source, R.id.progressBar_loadData, "field 'progressBarLoadData'", ProgressBar.class);
    target.progBarHorizontal = Utils.findRequiredViewAsType(source, R.id.progBar_horizontal, "field 'progBarHorizontal'", AVLoadingIndicatorView.class);
    // One lookup serves both the field and the click handler. A missing id, or a view that is not
    // a Button, throws IllegalStateException at bind time, naming the field and method in the
    // message.
    view = Utils.findRequiredView(source, R.id.button_ask_question, "field 'buttonAskQuestion' and method 'onViewClicked'");
    target.buttonAskQuestion = Utils.castView(view, R.id.button_ask_question, "field 'buttonAskQuestion'", Button.class);
    buttonAskQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.cardVwFooter = Utils.findRequiredViewAsType(source, R.id.cardVw_footer, "field 'cardVwFooter'", CardView.class);
  }

  @Override
  public void unbind() {
    QuestionDetailActivity target = this.target;
    // this.target is nulled next, so a second unbind reaches this check with null and throws
    // instead of calling setOnClickListener on an already-nulled field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.appbarMain = null;
    target.recyclerVwFeed = null;
    target.progressBarLoadData = null;
    target.progBarHorizontal = null;
    target.buttonAskQuestion = null;
    target.cardVwFooter = null;

    buttonAskQuestionView.setOnClickListener(null);
    buttonAskQuestionView = null;
  }
}
