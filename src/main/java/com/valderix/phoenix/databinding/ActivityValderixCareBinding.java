/*
 * Binds the care screen layout, rooted in a ConstraintLayout, to typed fields for its toolbar,
 * progress bar, RecyclerView and an included search bar. inflate builds the tree from
 * R.layout.activity_valderix_care and hands it to bind. bind looks up the four children in order,
 * then either builds the instance or throws a NullPointerException naming the first absent id.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.View.CustomProgressBar;
import com.valderix.phoenix.R;

public final class ActivityValderixCareBinding {
  /**
   * The only cast of rootView happens in bind's final constructor call. A root that is not a
   * ConstraintLayout therefore fails with a ClassCastException only after every lookup has
   * succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding whose views are found inside the included search bar rather than across this
   * whole layout.
   */
  @NonNull
  public final SearchBarEditTextBinding layoutSearchToolbar;

  @NonNull
  public final Toolbar myToolbar;

  @NonNull
  public final CustomProgressBar progressBar;

  @NonNull
  public final RecyclerView rvValderixCare;

  private ActivityValderixCareBinding(@NonNull ConstraintLayout rootView,
      @NonNull SearchBarEditTextBinding layoutSearchToolbar, @NonNull Toolbar myToolbar,
      @NonNull CustomProgressBar progressBar, @NonNull RecyclerView rvValderixCare) {
    this.rootView = rootView;
    this.layoutSearchToolbar = layoutSearchToolbar;
    this.myToolbar = myToolbar;
    this.progressBar = progressBar;
    this.rvValderixCare = rvValderixCare;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityValderixCareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, only shapes the root's layout params during inflation, and the root is
   * added by hand afterward. attachToParent true therefore requires a non-null parent.
   */
  @NonNull
  public static ActivityValderixCareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_valderix_care, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityValderixCareBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.layout_search_toolbar;
      View layoutSearchToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchToolbar == null) {
        break missingId;
      }
      // Built right after its lookup, so the include is bound before my_toolbar or any later id is
      // checked.
      SearchBarEditTextBinding binding_layoutSearchToolbar = SearchBarEditTextBinding.bind(layoutSearchToolbar);

      id = R.id.my_toolbar;
      Toolbar myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      CustomProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvValderixCare;
      RecyclerView rvValderixCare = ViewBindings.findChildViewById(rootView, id);
      if (rvValderixCare == null) {
        break missingId;
      }

      return new ActivityValderixCareBinding((ConstraintLayout) rootView,
          binding_layoutSearchToolbar, myToolbar, progressBar, rvValderixCare);
    }
    // id still holds the value set before the failed lookup. For example, if only the toolbar is
    // absent, id is R.id.my_toolbar and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
