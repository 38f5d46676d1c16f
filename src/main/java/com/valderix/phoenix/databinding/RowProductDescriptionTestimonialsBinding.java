/*
 * Wraps the row_product_description_testimonials layout, whose root is a LinearLayout, and keeps
 * typed references to its RecyclerView and CustomFontTextView. inflate builds the view tree and
 * passes it to bind. bind finds both children once, so callers read the fields instead of
 * searching by ID, and it can also wrap a row inflated elsewhere. The constructor is private and
 * only bind calls it, after both lookups succeed, so every instance has all fields set.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class RowProductDescriptionTestimonialsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerVwTestimonial;

  @NonNull
  public final CustomFontTextView txtVwTestimonial;

  private RowProductDescriptionTestimonialsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerVwTestimonial, @NonNull CustomFontTextView txtVwTestimonial) {
    this.rootView = rootView;
    this.recyclerVwTestimonial = recyclerVwTestimonial;
    this.txtVwTestimonial = txtVwTestimonial;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowProductDescriptionTestimonialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout's own root. With
    // true, the inflater would return parent, and bind would search the wrong view. parent is
    // still passed so the root gets layout params.
    View root = inflater.inflate(R.layout.row_product_description_testimonials, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowProductDescriptionTestimonialsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // id is assigned before each lookup, so after a break it still names the view that was not
      // found.
      id = R.id.recyclerVw_testimonial;
      RecyclerView recyclerVwTestimonial = ViewBindings.findChildViewById(rootView, id);
      if (recyclerVwTestimonial == null) {
        break missingId;
      }

      id = R.id.txtVw_testimonial;
      CustomFontTextView txtVwTestimonial = ViewBindings.findChildViewById(rootView, id);
      if (txtVwTestimonial == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new RowProductDescriptionTestimonialsBinding((LinearLayout) rootView, recyclerVwTestimonial,
          txtVwTestimonial);
    }
    // getResourceName returns the package:type/entry form, so a missing RecyclerView gives a
    // message ending in ":id/recyclerVw_testimonial".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
