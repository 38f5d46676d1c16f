/*
 * Binds layout_feedback_tags, a LinearLayout root holding a title text view and a FlowLayout that
 * bind looks up in that order. inflate builds the tree and then delegates to bind. A missing child
 * stops binding with a NullPointerException that names the first absent ID, and getRoot returns
 * the LinearLayout.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.View.FlowLayout;
import com.valderix.phoenix.R;

public final class LayoutFeedbackTagsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView txtVwTagTitle;

  @NonNull
  public final FlowLayout vwFeedBackTags;

  private LayoutFeedbackTagsBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView txtVwTagTitle, @NonNull FlowLayout vwFeedBackTags) {
    this.rootView = rootView;
    this.txtVwTagTitle = txtVwTagTitle;
    this.vwFeedBackTags = vwFeedBackTags;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached so parent only supplies layout params, then attaches explicitly. A null
   * parent with attachToParent true fails at addView.
   */
  @NonNull
  public static LayoutFeedbackTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_feedback_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeedbackTagsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // If txtVw_tag_title is missing, the break fires before vw_feedBackTags is checked. The
    // message then names the title's ID even when both views are absent.
    missingId: {
      id = R.id.txtVw_tag_title;
      CustomFontTextView txtVwTagTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtVwTagTitle == null) {
        break missingId;
      }

      id = R.id.vw_feedBackTags;
      FlowLayout vwFeedBackTags = ViewBindings.findChildViewById(rootView, id);
      if (vwFeedBackTags == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view is not a LinearLayout. It runs after
      // both lookups succeed.
      return new LayoutFeedbackTagsBinding((LinearLayout) rootView, txtVwTagTitle, vwFeedBackTags);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
