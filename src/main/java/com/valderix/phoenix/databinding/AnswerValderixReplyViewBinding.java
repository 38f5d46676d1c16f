/*
 * Binds the answer_valderix_reply_view layout, a LinearLayout root holding a Button and a
 * CustomFontTextView, to typed fields through inflate or bind.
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

/**
 * Binding for answer_valderix_reply_view. There is no parent-less inflate overload, so callers
 * always pass a parent and the attach flag.
 */
public final class AnswerValderixReplyViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonNewQuestion;

  @NonNull
  public final CustomFontTextView txtVwValderixReply;

  /**
   * Private: bind is the only caller, and it passes views it has already checked for null.
   */
  private AnswerValderixReplyViewBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonNewQuestion, @NonNull CustomFontTextView txtVwValderixReply) {
    this.rootView = rootView;
    this.buttonNewQuestion = buttonNewQuestion;
    this.txtVwValderixReply = txtVwValderixReply;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnswerValderixReplyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the returned root is this layout's LinearLayout. The parent, when
    // given, only provides layout params until the addView below.
    View root = inflater.inflate(R.layout.answer_valderix_reply_view, parent, false);
    // This branch requires a non-null parent. With a null parent, this call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnswerValderixReplyViewBinding bind(@NonNull View rootView) {
    int id;
    // The button is looked up before the reply text. If both are missing, only the button's ID is
    // reported, because the block is left at the first failure.
    missingId: {
      id = R.id.button_newQuestion;
      Button buttonNewQuestion = ViewBindings.findChildViewById(rootView, id);
      if (buttonNewQuestion == null) {
        break missingId;
      }

      id = R.id.txtVw_valderixReply;
      CustomFontTextView txtVwValderixReply = ViewBindings.findChildViewById(rootView, id);
      if (txtVwValderixReply == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even after both
      // lookups have passed.
      return new AnswerValderixReplyViewBinding((LinearLayout) rootView, buttonNewQuestion,
          txtVwValderixReply);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
