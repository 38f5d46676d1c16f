/*
 * Wraps one inflated row_fragment_cart_static_item layout with a RelativeLayout root, exposing a
 * text view, an image view and the root itself as non-null fields. inflate creates the tree and
 * passes it to bind, which checks the two children by id and builds the object only when both are
 * found.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class RowFragmentCartStaticItemBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFontTextView desc;

  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final ImageView logo;

  private RowFragmentCartStaticItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFontTextView desc, @NonNull RelativeLayout layoutRoot,
      @NonNull ImageView logo) {
    this.rootView = rootView;
    this.desc = desc;
    this.layoutRoot = layoutRoot;
    this.logo = logo;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFragmentCartStaticItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching, when requested, happens through addView, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.row_fragment_cart_static_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFragmentCartStaticItemBinding bind(@NonNull View rootView) {
    // The first missing child leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.desc;
      CustomFontTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      // layoutRoot is the root itself, cast without a lookup; the cast comes after desc is found,
      // so a missing desc is reported before a wrong root class.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      return new RowFragmentCartStaticItemBinding((RelativeLayout) rootView, desc, layoutRoot,
          logo);
    }
    // Names the id from the failed lookup, for example com.valderix.phoenix:id/logo when only logo
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
