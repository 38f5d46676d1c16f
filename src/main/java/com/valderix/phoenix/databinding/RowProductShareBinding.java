/*
 * Binds a product share row: a CardView root containing a LinearLayout with share and pincode
 * texts, each with an icon. inflate creates the row and delegates to bind. bind fetches the five
 * children by id and throws on the first that is absent.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class RowProductShareBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final CustomFontTextView pincode;

  @NonNull
  public final ImageView pincodeIcon;

  @NonNull
  public final CustomFontTextView share;

  @NonNull
  public final ImageView shareIcon;

  private RowProductShareBinding(@NonNull CardView rootView, @NonNull LinearLayout layoutRoot,
      @NonNull CustomFontTextView pincode, @NonNull ImageView pincodeIcon,
      @NonNull CustomFontTextView share, @NonNull ImageView shareIcon) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.pincode = pincode;
    this.pincodeIcon = pincodeIcon;
    this.share = share;
    this.shareIcon = shareIcon;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowProductShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then added by hand, so bind gets the CardView row and not the
    // parent.
    View root = inflater.inflate(R.layout.row_product_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowProductShareBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Unlike other bindings where layoutRoot is the root itself, here it is searched for as a
      // child. A missing layout_root inside the card stops bind at this first step.
      id = R.id.layout_root;
      LinearLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.pincode;
      CustomFontTextView pincode = ViewBindings.findChildViewById(rootView, id);
      if (pincode == null) {
        break missingId;
      }

      id = R.id.pincodeIcon;
      ImageView pincodeIcon = ViewBindings.findChildViewById(rootView, id);
      if (pincodeIcon == null) {
        break missingId;
      }

      id = R.id.share;
      CustomFontTextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.shareIcon;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      // The cast requires a CardView root. Any other root type throws ClassCastException after the
      // five lookups succeed.
      return new RowProductShareBinding((CardView) rootView, layoutRoot, pincode, pincodeIcon,
          share, shareIcon);
    }
    // The name reported is that of the first id that failed. If both icons are missing, only
    // pincodeIcon is named, since it is checked before shareIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
