/*
 * Binds the row_quiz_options layout, whose root is a CardView, to a typed holder exposing the card
 * itself plus an option image, a container and a text view. inflate creates the tree and passes it
 * to bind. bind treats the root as the card, looks up the three children in order and throws
 * naming the first one not found.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class RowQuizOptionsBinding {
  @NonNull
  private final CardView rootView;

  /**
   * cardOptions and the private rootView refer to the same CardView object, so getRoot() and
   * cardOptions return the same view.
   */
  @NonNull
  public final CardView cardOptions;

  @NonNull
  public final ImageView imgOption;

  @NonNull
  public final LinearLayout lnrLytOption;

  @NonNull
  public final CustomFontTextView txtVwOption;

  private RowQuizOptionsBinding(@NonNull CardView rootView, @NonNull CardView cardOptions,
      @NonNull ImageView imgOption, @NonNull LinearLayout lnrLytOption,
      @NonNull CustomFontTextView txtVwOption) {
    this.rootView = rootView;
    this.cardOptions = cardOptions;
    this.imgOption = imgOption;
    this.lnrLytOption = lnrLytOption;
    this.txtVwOption = txtVwOption;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowQuizOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_quiz_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowQuizOptionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The card is the root itself rather than a child, so no ID lookup is done for it and it can
      // never be reported as missing. The cast fails with a ClassCastException if the root is not
      // a CardView.
      CardView cardOptions = (CardView) rootView;

      // id is first assigned here, before any break can occur, so the exception path always has a
      // defined ID to report.
      id = R.id.img_option;
      ImageView imgOption = ViewBindings.findChildViewById(rootView, id);
      if (imgOption == null) {
        break missingId;
      }

      id = R.id.lnrLyt_option;
      LinearLayout lnrLytOption = ViewBindings.findChildViewById(rootView, id);
      if (lnrLytOption == null) {
        break missingId;
      }

      id = R.id.txtVw_option;
      CustomFontTextView txtVwOption = ViewBindings.findChildViewById(rootView, id);
      if (txtVwOption == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as cardOptions.
      return new RowQuizOptionsBinding((CardView) rootView, cardOptions, imgOption, lnrLytOption,
          txtVwOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
