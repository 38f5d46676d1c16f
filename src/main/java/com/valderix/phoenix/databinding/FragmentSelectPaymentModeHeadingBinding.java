/*
 * Binds the small fragment_select_payment_mode_heading layout, a LinearLayout root holding a
 * divider view and a title text view, so callers get both without their own lookups. inflate
 * delegates to bind, which throws if either child is missing.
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
import com.valderix.phoenix.R;

public final class FragmentSelectPaymentModeHeadingBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both fields are non-null once constructed, because only bind calls the private constructor,
   * and only after checking each lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final CustomFontTextView title;

  private FragmentSelectPaymentModeHeadingBinding(@NonNull LinearLayout rootView,
      @NonNull View divider, @NonNull CustomFontTextView title) {
    this.rootView = rootView;
    this.divider = divider;
    this.title = title;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectPaymentModeHeadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_select_payment_mode_heading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectPaymentModeHeadingBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up. A missing divider is reported before title is checked,
    // because the lookups run in this order.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentSelectPaymentModeHeadingBinding((LinearLayout) rootView, divider, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
