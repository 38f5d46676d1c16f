/*
 * Binds the continue-reading row layout, whose root is a ConstraintLayout, to a ProgressBar and a
 * CustomFontTextView found by id. inflate creates the tree and passes it to bind. bind returns a
 * binding only when both children exist, and otherwise throws NullPointerException carrying the
 * missing id's resource name.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class RowStoryDetailContinueReadingBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progBar;

  @NonNull
  public final CustomFontTextView txtContinueReading;

  private RowStoryDetailContinueReadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progBar, @NonNull CustomFontTextView txtContinueReading) {
    this.rootView = rootView;
    this.progBar = progBar;
    this.txtContinueReading = txtContinueReading;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowStoryDetailContinueReadingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Giving the parent without attaching lets the root receive layout parameters suited to that
    // parent.
    View root = inflater.inflate(R.layout.row_story_detail_continue_reading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowStoryDetailContinueReadingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing child view can be reported by name.
    int id;
    // progBar is checked before txt_continue_reading, so if both are absent the message names
    // progBar. A break leaves id set to the failed lookup for the throw below.
    missingId: {
      id = R.id.progBar;
      ProgressBar progBar = ViewBindings.findChildViewById(rootView, id);
      if (progBar == null) {
        break missingId;
      }

      id = R.id.txt_continue_reading;
      CustomFontTextView txtContinueReading = ViewBindings.findChildViewById(rootView, id);
      if (txtContinueReading == null) {
        break missingId;
      }

      // A root of another type fails here with ClassCastException, not the missing-view message.
      return new RowStoryDetailContinueReadingBinding((ConstraintLayout) rootView, progBar,
          txtContinueReading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
