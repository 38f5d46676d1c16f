/*
 * Binds row_trending, a LinearLayout row with an AvatarView held as imgVwTopic and a
 * CustomFontTextView name label. inflate builds the layout and hands the root to bind. bind
 * requires both children and constructs the binding only when both are found.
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
import com.valderix.im4a.View.AvatarView;
import com.valderix.phoenix.R;

public final class RowTrendingBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarView imgVwTopic;

  @NonNull
  public final CustomFontTextView txtVwName;

  private RowTrendingBinding(@NonNull LinearLayout rootView, @NonNull AvatarView imgVwTopic,
      @NonNull CustomFontTextView txtVwName) {
    this.rootView = rootView;
    this.imgVwTopic = imgVwTopic;
    this.txtVwName = txtVwName;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTrendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_trending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTrendingBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // If imgVw_topic is found but txtVw_name is not, id has already moved to R.id.txtVw_name, so
    // the error names the label.
    missingId: {
      id = R.id.imgVw_topic;
      // R.id.imgVw_topic also appears in RowTipDetailImageAndTextBinding, where it must be a
      // GifImageView. In this layout the same id must resolve to an AvatarView.
      AvatarView imgVwTopic = ViewBindings.findChildViewById(rootView, id);
      if (imgVwTopic == null) {
        break missingId;
      }

      id = R.id.txtVw_name;
      CustomFontTextView txtVwName = ViewBindings.findChildViewById(rootView, id);
      if (txtVwName == null) {
        break missingId;
      }

      // Any root other than a LinearLayout throws ClassCastException here, after both children
      // were found.
      return new RowTrendingBinding((LinearLayout) rootView, imgVwTopic, txtVwName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
