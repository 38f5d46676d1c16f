/*
 * Gives typed access to the two images and three texts of the dialog_need_help_nux layout, whose
 * root must be a MyMotionLayout. inflate builds the layout and passes its root to bind. bind finds
 * each child by id in a fixed order and throws a NullPointerException naming the first id it
 * cannot find. The root appears twice, through getRoot and as motionLayout.
 */
package com.valderix.im4a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.R;
import com.valderix.im4a.View.MyMotionLayout;

public final class DialogNeedHelpNuxBinding {
  @NonNull
  private final MyMotionLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final MyMotionLayout motionLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  private DialogNeedHelpNuxBinding(@NonNull MyMotionLayout rootView, @NonNull ImageView imageView,
      @NonNull ImageView imageView2, @NonNull MyMotionLayout motionLayout,
      @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.motionLayout = motionLayout;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  @NonNull
  public MyMotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNeedHelpNuxBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must add the returned root to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNeedHelpNuxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_need_help_nux, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id tracks each lookup, so a failed one breaks out of the block below with id still holding
   * that view's id.
   */
  @NonNull
  public static DialogNeedHelpNuxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so this step can fail only with
      // ClassCastException, never with the missing-view error.
      MyMotionLayout motionLayout = (MyMotionLayout) rootView;

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      return new DialogNeedHelpNuxBinding((MyMotionLayout) rootView, imageView, imageView2,
          motionLayout, textView, textView2, textView3);
    }
    // Reached only through a break, so id is always one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
