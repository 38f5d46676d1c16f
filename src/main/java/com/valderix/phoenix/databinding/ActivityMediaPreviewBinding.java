/*
 * Binds the eight child views of the activity_media_preview layout, whose root is a
 * ConstraintLayout, to final fields. inflate builds the layout and passes its root to bind. bind
 * looks up each id in a fixed order. It either returns a binding holding all eight views or throws
 * a NullPointerException naming the first id not found.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class ActivityMediaPreviewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editMedia;

  @NonNull
  public final FloatingActionButton floatingActionButton;

  @NonNull
  public final ImageView imageCross;

  @NonNull
  public final ImageView imageMedia;

  @NonNull
  public final ImageView imageVideoIcon;

  @NonNull
  public final ImageView imgVwPdf;

  @NonNull
  public final LinearLayout lnrLytPdf;

  @NonNull
  public final CustomFontTextView txtVwPdf;

  /**
   * Private: only bind creates instances, after every view has been found non-null.
   */
  private ActivityMediaPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editMedia, @NonNull FloatingActionButton floatingActionButton,
      @NonNull ImageView imageCross, @NonNull ImageView imageMedia,
      @NonNull ImageView imageVideoIcon, @NonNull ImageView imgVwPdf,
      @NonNull LinearLayout lnrLytPdf, @NonNull CustomFontTextView txtVwPdf) {
    this.rootView = rootView;
    this.editMedia = editMedia;
    this.floatingActionButton = floatingActionButton;
    this.imageCross = imageCross;
    this.imageMedia = imageMedia;
    this.imageVideoIcon = imageVideoIcon;
    this.imgVwPdf = imgVwPdf;
    this.lnrLytPdf = lnrLytPdf;
    this.txtVwPdf = txtVwPdf;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMediaPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediaPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attaching fixed at false, so the result is the layout's root rather than
    // parent, and parent, if given, only supplies layout params. The addView below attaches the
    // root when asked, and that path requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_media_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMediaPreviewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Order matters for reporting. If both image_cross and imgVw_pdf were missing, the exception
      // would name image_cross, because it is checked first and the break skips the rest.
      id = R.id.edit_media;
      EditText editMedia = ViewBindings.findChildViewById(rootView, id);
      if (editMedia == null) {
        break missingId;
      }

      id = R.id.floatingActionButton;
      FloatingActionButton floatingActionButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButton == null) {
        break missingId;
      }

      id = R.id.image_cross;
      ImageView imageCross = ViewBindings.findChildViewById(rootView, id);
      if (imageCross == null) {
        break missingId;
      }

      id = R.id.image_media;
      ImageView imageMedia = ViewBindings.findChildViewById(rootView, id);
      if (imageMedia == null) {
        break missingId;
      }

      id = R.id.image_video_icon;
      ImageView imageVideoIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageVideoIcon == null) {
        break missingId;
      }

      id = R.id.imgVw_pdf;
      ImageView imgVwPdf = ViewBindings.findChildViewById(rootView, id);
      if (imgVwPdf == null) {
        break missingId;
      }

      id = R.id.lnrLyt_pdf;
      LinearLayout lnrLytPdf = ViewBindings.findChildViewById(rootView, id);
      if (lnrLytPdf == null) {
        break missingId;
      }

      id = R.id.txtVw_pdf;
      CustomFontTextView txtVwPdf = ViewBindings.findChildViewById(rootView, id);
      if (txtVwPdf == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException, even after all lookups passed.
      return new ActivityMediaPreviewBinding((ConstraintLayout) rootView, editMedia,
          floatingActionButton, imageCross, imageMedia, imageVideoIcon, imgVwPdf, lnrLytPdf,
          txtVwPdf);
    }
    // Reached only through a break, with id left at the missing view; getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
