/*
 * Holds typed references to the views of the dialog_goodkart_search_result_sort layout, whose root
 * is a NestedScrollView. inflate builds the layout and hands its root to bind, which looks up
 * lnrLyt_feedBack and txtVw_title by id. A binding is returned only when both are found; otherwise
 * bind throws, naming the first missing id.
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

public final class DialogGoodkartSearchResultSortBinding {
  /**
   * Returned by getRoot; bind requires the inflated root to be a NestedScrollView, or its cast
   * fails.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout lnrLytFeedBack;

  @NonNull
  public final CustomFontTextView txtVwTitle;

  /**
   * Private, so every instance comes from bind with both children already found.
   */
  private DialogGoodkartSearchResultSortBinding(@NonNull NestedScrollView rootView,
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
   * attachToParent true needs a non-null parent, because the root is added to it directly.
   */
  @NonNull
  public static DialogGoodkartSearchResultSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it hands back the layout's root for bind and not
    // parent, while parent still supplies the layout parameters.
    View root = inflater.inflate(R.layout.dialog_goodkart_search_result_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoodkartSearchResultSortBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its resource name.
    int id;
    // The lookups run lnrLyt_feedBack first and txtVw_title second; the first failure leaves the
    // block with id set to that view's id.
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

      return new DialogGoodkartSearchResultSortBinding((NestedScrollView) rootView, lnrLytFeedBack,
          txtVwTitle);
    }
    // The integer id becomes its full resource name, so the exception message shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
