/*
 * Binds the views of R.layout.fragment_know_more (a divider, a button and a title text) to typed
 * fields under a LinearLayout root. inflate hands the inflated root to bind, which looks up all
 * three children and builds the binding only if each is found; otherwise it throws.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class FragmentKnowMoreBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Plain View type, so any view class under divider1 is accepted.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final Button done;

  @NonNull
  public final CustomFontTextView txtVwTitle;

  private FragmentKnowMoreBinding(@NonNull LinearLayout rootView, @NonNull View divider1,
      @NonNull Button done, @NonNull CustomFontTextView txtVwTitle) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.done = done;
    this.txtVwTitle = txtVwTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKnowMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, parent only supplies layout params; attaching is done below and requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_know_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKnowMoreBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so the exception names the first absent view. If divider1
    // exists but done does not, the message names done and txtVw_title is never searched.
    missingId: {
      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.done;
      Button done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.txtVw_title;
      CustomFontTextView txtVwTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtVwTitle == null) {
        break missingId;
      }

      // The root itself is cast, not searched for; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new FragmentKnowMoreBinding((LinearLayout) rootView, divider1, done, txtVwTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
