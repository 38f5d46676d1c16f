/*
 * Wraps the row_product_description_testimonials_items layout, which has a LinearLayout root, an
 * ImageView and a CustomFontTextView. inflate creates the tree and always finishes in bind. bind
 * resolves both children and builds the binding only when both exist, so holders can keep the
 * instance and reuse its fields without further ID lookups.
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

public final class RowProductDescriptionTestimonialsItemsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgVwUser;

  @NonNull
  public final CustomFontTextView txtVwName;

  private RowProductDescriptionTestimonialsItemsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgVwUser, @NonNull CustomFontTextView txtVwName) {
    this.rootView = rootView;
    this.imgVwUser = imgVwUser;
    this.txtVwName = txtVwName;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowProductDescriptionTestimonialsItemsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned view is the row's root, not parent.
    // Attaching, if requested, happens next as a separate step.
    View root = inflater.inflate(R.layout.row_product_description_testimonials_items, parent, false);
    if (attachToParent) {
      // This line needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowProductDescriptionTestimonialsItemsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in declaration order. If both children are absent, only imgVw_user is
      // reported, because the break skips the second search.
      id = R.id.imgVw_user;
      ImageView imgVwUser = ViewBindings.findChildViewById(rootView, id);
      if (imgVwUser == null) {
        break missingId;
      }

      id = R.id.txtVw_name;
      CustomFontTextView txtVwName = ViewBindings.findChildViewById(rootView, id);
      if (txtVwName == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null views. The root must really be a
      // LinearLayout, or the cast fails.
      return new RowProductDescriptionTestimonialsItemsBinding((LinearLayout) rootView, imgVwUser,
          txtVwName);
    }
    // id still holds the constant of the lookup that broke out, which gives the name shown in the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
