/*
 * Binds a card item holding a text view and a download icon, with a MaterialCardView as its root.
 * inflate creates the card from its layout and hands it to bind, which finds both children and
 * only then builds the object. bind can also be used on a card that was inflated elsewhere.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.valderix.phoenix.R;

public final class SimpleTextItemLayoutBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final TextView tvContent;

  private SimpleTextItemLayoutBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView ivDownload, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivDownload = ivDownload;
    this.tvContent = tvContent;
  }

  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleTextItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. Attaching happens below and only when asked
    // for, which requires a non-null parent.
    View root = inflater.inflate(R.layout.simple_text_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleTextItemLayoutBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.ivDownload;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Both children have been found by this point, and the root cast fails with
      // ClassCastException if the given view is not a MaterialCardView.
      return new SimpleTextItemLayoutBinding((MaterialCardView) rootView, ivDownload, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
