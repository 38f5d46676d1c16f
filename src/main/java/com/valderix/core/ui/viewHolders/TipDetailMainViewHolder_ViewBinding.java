/*
 * Connects the holder's eight view fields to views found by id in the item layout, and routes
 * clicks on five of them to the holder's single onViewClicked method, passing the clicked view so
 * the handler can tell them apart. The constructor does every lookup and listener setup and keeps
 * a reference to each clickable view. unbind, which may run only once after construction, nulls
 * the holder's fields and then removes the listeners through those saved references.
 */
package com.valderix.core.ui.viewHolders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.View.AvatarView;
import com.valderix.phoenix.R;

public class TipDetailMainViewHolder_ViewBinding implements Unbinder {
  private TipDetailMainViewHolder target;

  /**
   * Kept so unbind can remove the click listener from the profile image after the holder's own
   * field is nulled; the four reference fields below do the same for their views.
   */
  private View profileViewRef;

  private View docNameViewRef;

  private View docEducationViewRef;

  private View peopleHelpedViewRef;

  private View ratingsCountViewRef;

  public TipDetailMainViewHolder_ViewBinding(final TipDetailMainViewHolder target, View source) {
    this.target = target;

    target.txtVwTitle = Utils.findRequiredViewAsType(source, R.id.txtVw_title, "field 'txtVwTitle'", CustomFontTextView.class);
    target.vwDivider = Utils.findRequiredView(source, R.id.vw_divider, "field 'vwDivider'");
    // One local is reused for each clickable view, serving the field assignment, the saved
    // reference and the listener in turn.
    View view;
    // Clickable views are found as plain View and then cast, so a single reference can serve both
    // the typed field and the listener; a missing or wrongly typed view throws during
    // construction.
    view = Utils.findRequiredView(source, R.id.imageVw_profile, "field 'imageVwProfile' and method 'onViewClicked'");
    target.imageVwProfile = Utils.castView(view, R.id.imageVw_profile, "field 'imageVwProfile'", AvatarView.class);
    profileViewRef = view;
    // The debouncing listener ignores a repeat click that arrives before it re-arms, so a quick
    // double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // target is the final constructor parameter captured by this listener; all five clickable
        // views call this same method, each passing its own view.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtVw_docName, "field 'txtVwDocName' and method 'onViewClicked'");
    target.txtVwDocName = Utils.castView(view, R.id.txtVw_docName, "field 'txtVwDocName'", CustomFontTextView.class);
    docNameViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtVw_docEducation, "field 'txtVwDocEducation' and method 'onViewClicked'");
    target.txtVwDocEducation = Utils.castView(view, R.id.txtVw_docEducation, "field 'txtVwDocEducation'", CustomFontTextView.class);
    docEducationViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The body text, like the title and divider, gets no listener and so has no saved reference to
    // clean up.
    target.txtVwBody = Utils.findRequiredViewAsType(source, R.id.txtVw_body, "field 'txtVwBody'", CustomFontTextView.class);
    view = Utils.findRequiredView(source, R.id.txtVw_peopleHelped, "field 'txtVwPeopleHelped' and method 'onViewClicked'");
    target.txtVwPeopleHelped = Utils.castView(view, R.id.txtVw_peopleHelped, "field 'txtVwPeopleHelped'", CustomFontTextView.class);
    peopleHelpedViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtVw_ratingsCount, "field 'txtVwRatingsCount' and method 'onViewClicked'");
    target.txtVwRatingsCount = Utils.castView(view, R.id.txtVw_ratingsCount, "field 'txtVwRatingsCount'", CustomFontTextView.class);
    ratingsCountViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    TipDetailMainViewHolder target = this.target;
    // Checking before target is cleared makes a second unbind throw rather than repeat the cleanup
    // on null references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtVwTitle = null;
    target.vwDivider = null;
    target.imageVwProfile = null;
    target.txtVwDocName = null;
    target.txtVwDocEducation = null;
    target.txtVwBody = null;
    target.txtVwPeopleHelped = null;
    target.txtVwRatingsCount = null;

    // Listeners are removed through the saved views because the holder's fields are already null
    // at this point; this also drops each listener's hold on the holder.
    profileViewRef.setOnClickListener(null);
    profileViewRef = null;
    docNameViewRef.setOnClickListener(null);
    docNameViewRef = null;
    docEducationViewRef.setOnClickListener(null);
    docEducationViewRef = null;
    peopleHelpedViewRef.setOnClickListener(null);
    peopleHelpedViewRef = null;
    ratingsCountViewRef.setOnClickListener(null);
    ratingsCountViewRef = null;
  }
}
