/*
 * Binds a row whose LinearLayout root shows one topic image. inflate creates the row and, if
 * asked, adds it to the parent before calling bind. bind fetches imageVw_topic and either returns
 * a binding over it or throws a NullPointerException naming that id.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.valderix.phoenix.R;

public final class RowAboutImageBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageVwTopic;

  private RowAboutImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageVwTopic) {
    this.rootView = rootView;
    this.imageVwTopic = imageVwTopic;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAboutImageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_about_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAboutImageBinding bind(@NonNull View rootView) {
    // With a single child, no labeled block is needed. The one id is checked and reported
    // directly.
    ImageView imageVwTopic = ViewBindings.findChildViewById(rootView, R.id.imageVw_topic);
    if (imageVwTopic == null) {
      String missingId = rootView.getResources().getResourceName(R.id.imageVw_topic);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the row root is not a LinearLayout.
    return new RowAboutImageBinding((LinearLayout) rootView, imageVwTopic);
  }
}
