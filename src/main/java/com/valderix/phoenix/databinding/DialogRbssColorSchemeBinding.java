/*
 * Binds the four required views of the dialog_rbss_color_scheme layout, which has a LinearLayout
 * root, into one object. inflate builds the tree and passes its root to bind. bind fetches each
 * child by id in turn and throws, naming the first one missing, so a constructed instance never
 * holds a null field.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class DialogRbssColorSchemeBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageVwClose;

  /**
   * A separate view from rootView: bind finds it by id among the root's children and their
   * descendants rather than taking the root itself.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final CustomFontTextView txtVwDescription;

  @NonNull
  public final CustomFontTextView txtVwHeader;

  private DialogRbssColorSchemeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageVwClose, @NonNull LinearLayout layoutRoot,
      @NonNull CustomFontTextView txtVwDescription, @NonNull CustomFontTextView txtVwHeader) {
    this.rootView = rootView;
    this.imageVwClose = imageVwClose;
    this.layoutRoot = layoutRoot;
    this.txtVwDescription = txtVwDescription;
    this.txtVwHeader = txtVwHeader;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRbssColorSchemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_rbss_color_scheme, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRbssColorSchemeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null result breaks out of this block with id left at the failed lookup; the return is
    // reached only after all four lookups succeed.
    missingId: {
      id = R.id.imageVw_close;
      ImageView imageVwClose = ViewBindings.findChildViewById(rootView, id);
      if (imageVwClose == null) {
        break missingId;
      }

      id = R.id.layout_root;
      LinearLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.txtVw_description;
      CustomFontTextView txtVwDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtVwDescription == null) {
        break missingId;
      }

      id = R.id.txtVw_header;
      CustomFontTextView txtVwHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtVwHeader == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogRbssColorSchemeBinding((LinearLayout) rootView, imageVwClose, layoutRoot,
          txtVwDescription, txtVwHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
