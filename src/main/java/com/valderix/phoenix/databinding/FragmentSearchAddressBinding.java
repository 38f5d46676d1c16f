/*
 * Holds direct references to the views of the address-search layout, so callers can use them
 * without looking them up again. inflate builds the tree from R.layout.fragment_search_address and
 * passes its root to bind. bind finds six required child views by id in a fixed order, and it
 * throws a NullPointerException naming the first one that is absent. A successful bind returns an
 * object whose final fields and getRoot all point into that one view tree.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class FragmentSearchAddressBinding {
  /**
   * Root of the tree that every public field was found in; it is reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View border;

  @NonNull
  public final CardView cardVwSearch;

  @NonNull
  public final EditText editTextSearch;

  @NonNull
  public final CustomFontTextView heading;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerview;

  private FragmentSearchAddressBinding(@NonNull LinearLayout rootView, @NonNull View border,
      @NonNull CardView cardVwSearch, @NonNull EditText editTextSearch,
      @NonNull CustomFontTextView heading, @NonNull ProgressBar progress,
      @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.border = border;
    this.cardVwSearch = cardVwSearch;
    this.editTextSearch = editTextSearch;
    this.heading = heading;
    this.progress = progress;
    this.recyclerview = recyclerview;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root's layout parameters are built for that container, but
    // attachToRoot is always false. Attaching is done by hand below, so the inflated view itself
    // stays the root that bind receives. When attachToParent is true, parent must not be null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_search_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.border;
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.cardVw_search;
      CardView cardVwSearch = ViewBindings.findChildViewById(rootView, id);
      if (cardVwSearch == null) {
        break missingId;
      }

      id = R.id.edit_text_Search;
      EditText editTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearch == null) {
        break missingId;
      }

      id = R.id.heading;
      CustomFontTextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout, and it runs only after all six
      // lookups have succeeded.
      return new FragmentSearchAddressBinding((LinearLayout) rootView, border, cardVwSearch,
          editTextSearch, heading, progress, recyclerview);
    }
    // id still holds the value of the lookup that failed. For example, if border is found but
    // cardVw_search is not, the message names the cardVw_search resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
