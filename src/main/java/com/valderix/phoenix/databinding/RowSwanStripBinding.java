/*
 * Binds row_swan_strip, whose LinearLayout root doubles as the strip container, to an arrow image,
 * an AvatarView icon and a description text view. inflate inflates the layout and calls bind,
 * which fails with a NullPointerException naming the first of those three IDs it cannot find.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.View.AvatarView;
import com.valderix.phoenix.R;

public final class RowSwanStripBinding {
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, so getRoot and this field are interchangeable.
   */
  public final LinearLayout cardVwStrip;

  public final ImageView imgVwArrow;

  public final AvatarView imgVwIcon;

  public final CustomFontTextView txtVwConnectDescription;

  private RowSwanStripBinding(LinearLayout rootView, LinearLayout cardVwStrip,
      ImageView imgVwArrow, AvatarView imgVwIcon,
      CustomFontTextView txtVwConnectDescription) {
    this.rootView = rootView;
    this.cardVwStrip = cardVwStrip;
    this.imgVwArrow = imgVwArrow;
    this.imgVwIcon = imgVwIcon;
    this.txtVwConnectDescription = txtVwConnectDescription;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static RowSwanStripBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_swan_strip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RowSwanStripBinding bind(View rootView) {
    int id;
    // cardVwStrip is taken by casting rather than by lookup because findChildViewById only
    // searches descendants and could not return the root. This step therefore has no missing-ID
    // path; a root that is not a LinearLayout throws ClassCastException instead.
    missingId: {
      // The strip is the root layout itself.
      LinearLayout cardVwStrip = (LinearLayout) rootView;

      id = R.id.imgVw_arrow;
      ImageView imgVwArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgVwArrow == null) {
        break missingId;
      }

      id = R.id.imgVw_icon;
      AvatarView imgVwIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgVwIcon == null) {
        break missingId;
      }

      id = R.id.txtVw_ConnectDescription;
      CustomFontTextView txtVwConnectDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtVwConnectDescription == null) {
        break missingId;
      }

      return new RowSwanStripBinding((LinearLayout) rootView, cardVwStrip, imgVwArrow, imgVwIcon,
          txtVwConnectDescription);
    }
    // id holds whichever of the three lookups failed; the cardVwStrip step never sets it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
