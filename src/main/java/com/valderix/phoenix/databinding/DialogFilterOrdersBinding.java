/*
 * Holds typed references to the views of the dialog_filter_orders layout, whose root is a
 * NestedScrollView with two required children. inflate builds the layout and calls bind, which
 * finds lnrLyt_feedBack and then txtVw_title by id. It returns a binding only when both are found;
 * otherwise it throws, naming the first one missing.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class DialogFilterOrdersBinding {
  /**
   * Exposed through getRoot; bind casts the root to NestedScrollView, so the layout must use that
   * root type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout lnrLytFeedBack;

  @NonNull
  public final CustomFontTextView txtVwTitle;

  /**
   * Private: only bind creates instances, after both children are known to be non-null.
   */
  private DialogFilterOrdersBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout lnrLytFeedBack, @NonNull CustomFontTextView txtVwTitle) {
    this.rootView = rootView;
    this.lnrLytFeedBack = lnrLytFeedBack;
    this.txtVwTitle = txtVwTitle;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * If attachToParent is true, parent must not be null, since the root is added to it here.
   */
  @NonNull
  public static DialogFilterOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the returned view is the layout's root rather than parent;
    // parent only supplies the layout parameters.
    View root = inflater.inflate(R.layout.dialog_filter_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFilterOrdersBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its resource name.
    int id;
    // lnrLyt_feedBack is checked first, so if both views are absent the message names that one.
    missingId: {
      id = R.id.lnrLyt_feedBack;
      LinearLayout lnrLytFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (lnrLytFeedBack == null) {
        break missingId;
      }

      id = R.id.txtVw_title;
      CustomFontTextView txtVwTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtVwTitle == null) {
        break missingId;
      }

      return new DialogFilterOrdersBinding((NestedScrollView) rootView, lnrLytFeedBack, txtVwTitle);
    }
    // Turns the id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
