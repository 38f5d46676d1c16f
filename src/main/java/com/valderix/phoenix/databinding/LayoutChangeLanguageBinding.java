/*
 * Wraps the layout_change_language view tree, which holds a proceed button and two radio buttons,
 * one for English and one for Hindi, under a RelativeLayout root. The one-argument inflate
 * forwards to the three-argument form with no parent. That form builds the tree and passes its
 * root to bind. bind checks the three children in order and throws with the resource name of the
 * first missing id.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.valderix.phoenix.R;

public final class LayoutChangeLanguageBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnProceed;

  @NonNull
  public final RadioButton rbEnglish;

  @NonNull
  public final RadioButton rbHindi;

  private LayoutChangeLanguageBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnProceed, @NonNull RadioButton rbEnglish, @NonNull RadioButton rbHindi) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.rbEnglish = rbEnglish;
    this.rbHindi = rbHindi;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChangeLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent layout params and stays unattached, and passing
    // false keeps the addView branch from running on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChangeLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_change_language, parent, false);
    if (attachToParent) {
      // Attaching happens here, before bind, so a bind that throws still leaves root added to
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChangeLanguageBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.btn_proceed;
      Button btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.rbEnglish;
      RadioButton rbEnglish = ViewBindings.findChildViewById(rootView, id);
      if (rbEnglish == null) {
        break missingId;
      }

      id = R.id.rbHindi;
      RadioButton rbHindi = ViewBindings.findChildViewById(rootView, id);
      if (rbHindi == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed, and the cast throws ClassCastException for a
      // root that is not a RelativeLayout.
      return new LayoutChangeLanguageBinding((RelativeLayout) rootView, btnProceed, rbEnglish,
          rbHindi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
