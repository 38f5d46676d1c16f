/*
 * Binds the two buttons, the image and the two texts of the layout_no_answer_consults layout,
 * whose LinearLayout root is also exposed as lnrLytNoData. The only inflate overload takes a
 * parent and an attach flag: it inflates without attaching, adds the root to the parent only if
 * asked, then calls bind. bind checks each required child in order and throws a
 * NullPointerException naming the first missing id.
 */
package com.valderix.im4a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.R;

public final class LayoutNoAnswerConsultsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOne;

  @NonNull
  public final Button btnTwo;

  @NonNull
  public final ImageView imgVw;

  @NonNull
  public final LinearLayout lnrLytNoData;

  @NonNull
  public final TextView txtVwSubtitle;

  @NonNull
  public final TextView txtVwTitle;

  private LayoutNoAnswerConsultsBinding(@NonNull LinearLayout rootView, @NonNull Button btnOne,
      @NonNull Button btnTwo, @NonNull ImageView imgVw, @NonNull LinearLayout lnrLytNoData,
      @NonNull TextView txtVwSubtitle, @NonNull TextView txtVwTitle) {
    this.rootView = rootView;
    this.btnOne = btnOne;
    this.btnTwo = btnTwo;
    this.imgVw = imgVw;
    this.lnrLytNoData = lnrLytNoData;
    this.txtVwSubtitle = txtVwSubtitle;
    this.txtVwTitle = txtVwTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoAnswerConsultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded here, so the inflater uses the parent only for layout
    // params; the add, if any, happens on the next lines.
    View root = inflater.inflate(R.layout.layout_no_answer_consults, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoAnswerConsultsBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so the exception after this block names the view that was not
    // found.
    missingId: {
      id = R.id.btn_one;
      Button btnOne = ViewBindings.findChildViewById(rootView, id);
      if (btnOne == null) {
        break missingId;
      }

      id = R.id.btn_two;
      Button btnTwo = ViewBindings.findChildViewById(rootView, id);
      if (btnTwo == null) {
        break missingId;
      }

      id = R.id.imgVw;
      ImageView imgVw = ViewBindings.findChildViewById(rootView, id);
      if (imgVw == null) {
        break missingId;
      }

      // The root doubles as lnrLytNoData and needs no lookup, so id still holds R.id.imgVw at this
      // point.
      LinearLayout lnrLytNoData = (LinearLayout) rootView;

      id = R.id.txtVw_subtitle;
      TextView txtVwSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtVwSubtitle == null) {
        break missingId;
      }

      id = R.id.txtVw_title;
      TextView txtVwTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtVwTitle == null) {
        break missingId;
      }

      return new LayoutNoAnswerConsultsBinding((LinearLayout) rootView, btnOne, btnTwo, imgVw,
          lnrLytNoData, txtVwSubtitle, txtVwTitle);
    }
    // Turns the numeric id into its resource name for the message, e.g. one ending in
    // id/txtVw_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
