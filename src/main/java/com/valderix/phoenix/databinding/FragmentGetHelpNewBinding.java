/*
 * Exposes the progress bar and list of the get-help layout, rooted in a FrameLayout, as typed
 * fields. inflate builds the tree from R.layout.fragment_get_help_new and hands the root to bind,
 * which resolves both required ids or throws with the name of the one it could not find.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.View.CustomProgressBar;
import com.valderix.phoenix.R;

public final class FragmentGetHelpNewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomProgressBar progBarGetHelp;

  @NonNull
  public final RecyclerView recyclerVwGetHelp;

  /**
   * Private; bind is the only caller and passes it only non-null views.
   */
  private FragmentGetHelpNewBinding(@NonNull FrameLayout rootView,
      @NonNull CustomProgressBar progBarGetHelp, @NonNull RecyclerView recyclerVwGetHelp) {
    this.rootView = rootView;
    this.progBarGetHelp = progBarGetHelp;
    this.recyclerVwGetHelp = recyclerVwGetHelp;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGetHelpNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind gets the inflated root; when attachToParent is true,
    // parent must not be null for the addView call.
    View root = inflater.inflate(R.layout.fragment_get_help_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGetHelpNewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id keeps the last id tried, so a break reports recyclerVw_getHelp only if progBar_getHelp
    // was found.
    missingId: {
      id = R.id.progBar_getHelp;
      CustomProgressBar progBarGetHelp = ViewBindings.findChildViewById(rootView, id);
      if (progBarGetHelp == null) {
        break missingId;
      }

      id = R.id.recyclerVw_getHelp;
      RecyclerView recyclerVwGetHelp = ViewBindings.findChildViewById(rootView, id);
      if (recyclerVwGetHelp == null) {
        break missingId;
      }

      return new FragmentGetHelpNewBinding((FrameLayout) rootView, progBarGetHelp,
          recyclerVwGetHelp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
