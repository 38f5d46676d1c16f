/*
 * Wraps one inflated row_tip_detail_image_and_text view tree and exposes its ConstraintLayout root
 * and six children as typed final fields, so callers need no lookups of their own. inflate builds
 * the tree and passes it to bind. bind resolves each child by id in a fixed order and calls the
 * private constructor only after every lookup has returned a view. Callers that already hold an
 * inflated root can call bind directly.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

import pl.droidsonroids.gif.GifImageView;

public final class RowTipDetailImageAndTextBinding {
  /**
   * Reachable only through getRoot. It is the same object bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgVwMediaPlay;

  @NonNull
  public final GifImageView imgVwTopic;

  @NonNull
  public final CustomFontTextView txtVwContent;

  @NonNull
  public final CustomFontTextView txtVwImageNumber;

  @NonNull
  public final CustomFontTextView txtVwTittle;

  /**
   * Private, so every instance comes from bind, which has already rejected any null child.
   */
  private RowTipDetailImageAndTextBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView imgVwMediaPlay, @NonNull GifImageView imgVwTopic,
      @NonNull CustomFontTextView txtVwContent, @NonNull CustomFontTextView txtVwImageNumber,
      @NonNull CustomFontTextView txtVwTittle) {
    this.rootView = rootView;
    this.divider = divider;
    this.imgVwMediaPlay = imgVwMediaPlay;
    this.imgVwTopic = imgVwTopic;
    this.txtVwContent = txtVwContent;
    this.txtVwImageNumber = txtVwImageNumber;
    this.txtVwTittle = txtVwTittle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTipDetailImageAndTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root layout params built from that parent without
    // attaching it. It is then added only on request. A true flag with a null parent makes addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.row_tip_detail_image_and_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTipDetailImageAndTextBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Any break skips the return and lands on the throw below, with id still holding the lookup
    // that failed. For example, if imgVw_topic is absent, the first two lookups succeed and the
    // message names imgVw_topic.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imgVw_mediaPlay;
      ImageView imgVwMediaPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgVwMediaPlay == null) {
        break missingId;
      }

      id = R.id.imgVw_topic;
      GifImageView imgVwTopic = ViewBindings.findChildViewById(rootView, id);
      if (imgVwTopic == null) {
        break missingId;
      }

      id = R.id.txtVw_content;
      CustomFontTextView txtVwContent = ViewBindings.findChildViewById(rootView, id);
      if (txtVwContent == null) {
        break missingId;
      }

      id = R.id.txtVw_image_number;
      CustomFontTextView txtVwImageNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtVwImageNumber == null) {
        break missingId;
      }

      id = R.id.txtVw_tittle;
      CustomFontTextView txtVwTittle = ViewBindings.findChildViewById(rootView, id);
      if (txtVwTittle == null) {
        break missingId;
      }

      // The root is cast only after all six children are found. A missing child is therefore
      // reported before a wrong root type shows up as ClassCastException.
      return new RowTipDetailImageAndTextBinding((ConstraintLayout) rootView, divider,
          imgVwMediaPlay, imgVwTopic, txtVwContent, txtVwImageNumber, txtVwTittle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
