/*
 * Binds the row_type_p_product_widget layout: a constraint-layout root holding a PageIndicator and
 * a WrappingViewAutoScrollPager. inflate creates the root and passes it to bind, and bind requires
 * both views before building the instance.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.valderix.core.control.PageIndicator;
import com.valderix.core.control.WrappingViewAutoScrollPager;
import com.valderix.phoenix.R;

public final class RowTypePProductWidgetBinding {
  private final ConstraintLayout rootView;

  public final PageIndicator pageIndicator;

  public final WrappingViewAutoScrollPager viewPager;

  private RowTypePProductWidgetBinding(ConstraintLayout rootView, PageIndicator pageIndicator,
      WrappingViewAutoScrollPager viewPager) {
    this.rootView = rootView;
    this.pageIndicator = pageIndicator;
    this.viewPager = viewPager;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static RowTypePProductWidgetBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with the parent but without attaching keeps layout params from the parent and
    // leaves the inflated root for bind.
    View root = inflater.inflate(R.layout.row_type_p_product_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RowTypePProductWidgetBinding bind(View rootView) {
    int id;
    // id tracks the current lookup. If both views are absent, pageIndicator is named, because it
    // is searched first.
    missingId: {
      id = R.id.pageIndicator;
      PageIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The assignment casts the found view to WrappingViewAutoScrollPager, so a child with this
      // ID of another class throws ClassCastException.
      WrappingViewAutoScrollPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new RowTypePProductWidgetBinding((ConstraintLayout) rootView, pageIndicator,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
