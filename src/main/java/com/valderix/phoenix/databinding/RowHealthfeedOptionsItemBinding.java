/*
 * Binds a CardView row holding two images and two text views. bind looks them up in a fixed order
 * (imgVw, the new-banner image, txtVwSubTittle, then txtVwTittle) and builds the binding only
 * after all four are found. The first absent view aborts with a NullPointerException carrying its
 * resource name. inflate creates the row and routes through bind, so both entry points apply the
 * same checks.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class RowHealthfeedOptionsItemBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgVw;

  @NonNull
  public final ImageView imgVwNewBanner;

  @NonNull
  public final CustomFontTextView txtVwSubTittle;

  @NonNull
  public final CustomFontTextView txtVwTittle;

  private RowHealthfeedOptionsItemBinding(@NonNull CardView rootView, @NonNull ImageView imgVw,
      @NonNull ImageView imgVwNewBanner, @NonNull CustomFontTextView txtVwSubTittle,
      @NonNull CustomFontTextView txtVwTittle) {
    this.rootView = rootView;
    this.imgVw = imgVw;
    this.imgVwNewBanner = imgVwNewBanner;
    this.txtVwSubTittle = txtVwSubTittle;
    this.txtVwTittle = txtVwTittle;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowHealthfeedOptionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent's layout params apply; attachment follows only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.row_healthfeed_options_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowHealthfeedOptionsItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // The order of lookups decides the error: if both imgVw_new_banner and txtVw_tittle are
    // missing, only imgVw_new_banner is reported, because the block exits at the first null.
    missingId: {
      id = R.id.imgVw;
      ImageView imgVw = ViewBindings.findChildViewById(rootView, id);
      if (imgVw == null) {
        break missingId;
      }

      id = R.id.imgVw_new_banner;
      ImageView imgVwNewBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgVwNewBanner == null) {
        break missingId;
      }

      id = R.id.txtVw_sub_tittle;
      CustomFontTextView txtVwSubTittle = ViewBindings.findChildViewById(rootView, id);
      if (txtVwSubTittle == null) {
        break missingId;
      }

      id = R.id.txtVw_tittle;
      CustomFontTextView txtVwTittle = ViewBindings.findChildViewById(rootView, id);
      if (txtVwTittle == null) {
        break missingId;
      }

      // The root is cast to CardView only after all four children are found, so a root of another
      // type fails here with ClassCastException.
      return new RowHealthfeedOptionsItemBinding((CardView) rootView, imgVw, imgVwNewBanner,
          txtVwSubTittle, txtVwTittle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
