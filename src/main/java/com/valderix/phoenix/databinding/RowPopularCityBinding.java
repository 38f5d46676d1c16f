/*
 * Binds the popular-city row layout to its icon image and city text view. Callers either inflate a
 * fresh row or bind an existing tree, and both routes end in bind. bind checks the image first and
 * then the text view. Only a binding with both children found is built.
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

/**
 * A view binding class for the layout {@code R.layout.row_popular_city}.
 */
public final class RowPopularCityBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imagwVwIcon;

  @NonNull
  public final CustomFontTextView txtVwCity;

  private RowPopularCityBinding(@NonNull LinearLayout rootView, @NonNull ImageView imagwVwIcon,
      @NonNull CustomFontTextView txtVwCity) {
    this.rootView = rootView;
    this.imagwVwIcon = imagwVwIcon;
    this.txtVwCity = txtVwCity;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPopularCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given parent for layout parameters only. Attachment is decided by the flag
    // below, and the flag needs a non-null parent when true.
    View root = inflater.inflate(R.layout.row_popular_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPopularCityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image is looked up first. If both children are absent, the error reports this id.
      id = R.id.imagwVw_icon;
      ImageView imagwVwIcon = ViewBindings.findChildViewById(rootView, id);
      if (imagwVwIcon == null) {
        break missingId;
      }

      id = R.id.txtVw_city;
      CustomFontTextView txtVwCity = ViewBindings.findChildViewById(rootView, id);
      if (txtVwCity == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new RowPopularCityBinding((LinearLayout) rootView, imagwVwIcon, txtVwCity);
    }
    // Reached only through a break. id holds the lookup that failed, and its resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
