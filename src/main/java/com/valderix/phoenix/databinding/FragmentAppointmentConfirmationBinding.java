/*
 * Wraps the fragment_appointment_confirmation layout: inflate builds the view tree from that
 * layout and hands its root to bind, which looks up fifteen child views by id and stores them in
 * final fields of a new instance. Callers then read those fields, and the LinearLayout from
 * getRoot, instead of searching the tree themselves. bind accepts a root only when every lookup
 * succeeds; the first absent id ends it with a NullPointerException naming that id.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

/**
 * Holds one view per required id; an instance exists only when bind found all of them under one
 * root.
 */
public final class FragmentAppointmentConfirmationBinding {
  /**
   * Kept private and returned through getRoot, typed as LinearLayout because bind casts the root
   * to that class before storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and set once in the constructor, so it keeps pointing at the view
   * found during bind.
   */
  @NonNull
  public final CardView cardVwVwAskFreeQuestion;

  @NonNull
  public final CardView cv1;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView tvAptId;

  @NonNull
  public final TextView tvCallDoctor;

  @NonNull
  public final TextView tvConfirmedDateAndTime;

  @NonNull
  public final TextView tvSmsSentTo;

  /**
   * ViewBindings.findChildViewById is generic, so the declared type here decides the cast in bind;
   * a view with this id of another class fails there with ClassCastException, not with the
   * missing-id message.
   */
  @NonNull
  public final CustomFontTextView txtVwAppointmentDateTime;

  @NonNull
  public final CustomFontTextView txtVwAppointmentId;

  @NonNull
  public final CustomFontTextView txtVwAskFreeQuestion;

  @NonNull
  public final CustomFontTextView txtVwHeader;

  @NonNull
  public final CustomFontTextView txtVwMailConfirmation;

  /**
   * Declared as plain View, so any view class carrying R.id.view2 satisfies the lookup.
   */
  @NonNull
  public final View view2;

  /**
   * Private, so bind is the only way to build an instance; it passes views already checked
   * non-null, in field order.
   */
  private FragmentAppointmentConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardVwVwAskFreeQuestion, @NonNull CardView cv1,
      @NonNull ScrollView scrollView, @NonNull TextView textView4, @NonNull TextView textView6,
      @NonNull TextView tvAptId, @NonNull TextView tvCallDoctor,
      @NonNull TextView tvConfirmedDateAndTime, @NonNull TextView tvSmsSentTo,
      @NonNull CustomFontTextView txtVwAppointmentDateTime,
      @NonNull CustomFontTextView txtVwAppointmentId,
      @NonNull CustomFontTextView txtVwAskFreeQuestion, @NonNull CustomFontTextView txtVwHeader,
      @NonNull CustomFontTextView txtVwMailConfirmation, @NonNull View view2) {
    this.rootView = rootView;
    this.cardVwVwAskFreeQuestion = cardVwVwAskFreeQuestion;
    this.cv1 = cv1;
    this.scrollView = scrollView;
    this.textView4 = textView4;
    this.textView6 = textView6;
    this.tvAptId = tvAptId;
    this.tvCallDoctor = tvCallDoctor;
    this.tvConfirmedDateAndTime = tvConfirmedDateAndTime;
    this.tvSmsSentTo = tvSmsSentTo;
    this.txtVwAppointmentDateTime = txtVwAppointmentDateTime;
    this.txtVwAppointmentId = txtVwAppointmentId;
    this.txtVwAskFreeQuestion = txtVwAskFreeQuestion;
    this.txtVwHeader = txtVwHeader;
    this.txtVwMailConfirmation = txtVwMailConfirmation;
    this.view2 = view2;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates and binds in one step; parent may be null only when attachToParent is false, because
   * otherwise parent.addView is called on it directly.
   */
  @NonNull
  public static FragmentAppointmentConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given so the inflater can build layout params for the root, while false stops the
    // inflater from attaching it and makes it return the new root rather than the parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.fragment_appointment_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout lacking any required id throws from bind here, after the root may already have been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentAppointmentConfirmationBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first null; if both tvAptId and view2 are
      // absent, only R.id.tvAptId is reported.
      id = R.id.cardVwVw_askFreeQuestion;
      CardView cardVwVwAskFreeQuestion = ViewBindings.findChildViewById(rootView, id);
      if (cardVwVwAskFreeQuestion == null) {
        break missingId;
      }

      id = R.id.cv1;
      CardView cv1 = ViewBindings.findChildViewById(rootView, id);
      if (cv1 == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.tvAptId;
      TextView tvAptId = ViewBindings.findChildViewById(rootView, id);
      if (tvAptId == null) {
        break missingId;
      }

      id = R.id.tvCallDoctor;
      TextView tvCallDoctor = ViewBindings.findChildViewById(rootView, id);
      if (tvCallDoctor == null) {
        break missingId;
      }

      id = R.id.tvConfirmedDateAndTime;
      TextView tvConfirmedDateAndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmedDateAndTime == null) {
        break missingId;
      }

      id = R.id.tvSmsSentTo;
      TextView tvSmsSentTo = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsSentTo == null) {
        break missingId;
      }

      id = R.id.txtVw_appointmentDateTime;
      CustomFontTextView txtVwAppointmentDateTime = ViewBindings.findChildViewById(rootView, id);
      if (txtVwAppointmentDateTime == null) {
        break missingId;
      }

      id = R.id.txtVw_appointmentId;
      CustomFontTextView txtVwAppointmentId = ViewBindings.findChildViewById(rootView, id);
      if (txtVwAppointmentId == null) {
        break missingId;
      }

      id = R.id.txtVw_askFreeQuestion;
      CustomFontTextView txtVwAskFreeQuestion = ViewBindings.findChildViewById(rootView, id);
      if (txtVwAskFreeQuestion == null) {
        break missingId;
      }

      id = R.id.txtVw_header;
      CustomFontTextView txtVwHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtVwHeader == null) {
        break missingId;
      }

      id = R.id.txtVw_mailConfirmation;
      CustomFontTextView txtVwMailConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (txtVwMailConfirmation == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null views; rootView must also be a
      // LinearLayout or this cast throws ClassCastException.
      return new FragmentAppointmentConfirmationBinding((LinearLayout) rootView,
          cardVwVwAskFreeQuestion, cv1, scrollView, textView4, textView6, tvAptId, tvCallDoctor,
          tvConfirmedDateAndTime, tvSmsSentTo, txtVwAppointmentDateTime, txtVwAppointmentId,
          txtVwAskFreeQuestion, txtVwHeader, txtVwMailConfirmation, view2);
    }
    // getResourceName gives the full package:type/entry name, so a missing tvCallDoctor yields a
    // message ending in id/tvCallDoctor.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
