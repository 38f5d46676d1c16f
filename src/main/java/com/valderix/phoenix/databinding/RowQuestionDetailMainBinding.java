/*
 * Binds the row_question_detail_main layout, which has a LinearLayout root and two required text
 * views, one for additional info and one for a title. inflate creates the tree, adds it to parent
 * only when asked, and hands it to bind. bind checks that both children exist before it constructs
 * the holder.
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
import com.valderix.phoenix.R;

public final class RowQuestionDetailMainBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView txtVwAdditionalInfo;

  @NonNull
  public final CustomFontTextView txtVwTitle;

  private RowQuestionDetailMainBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView txtVwAdditionalInfo, @NonNull CustomFontTextView txtVwTitle) {
    this.rootView = rootView;
    this.txtVwAdditionalInfo = txtVwAdditionalInfo;
    this.txtVwTitle = txtVwTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowQuestionDetailMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_question_detail_main, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it
    // unconditionally.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowQuestionDetailMainBinding bind(@NonNull View rootView) {
    int id;
    // txtVw_additionalInfo is looked up first. If both views are missing, the exception therefore
    // names txtVw_additionalInfo and never reaches the title.
    missingId: {
      id = R.id.txtVw_additionalInfo;
      CustomFontTextView txtVwAdditionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtVwAdditionalInfo == null) {
        break missingId;
      }

      id = R.id.txtVw_title;
      CustomFontTextView txtVwTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtVwTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed.
      return new RowQuestionDetailMainBinding((LinearLayout) rootView, txtVwAdditionalInfo,
          txtVwTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
