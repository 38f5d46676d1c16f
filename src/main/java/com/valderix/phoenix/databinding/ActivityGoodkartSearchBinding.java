/*
 * Binds the views of the activity_goodkart_search layout into final typed fields, with a
 * LinearLayout as the root. Both inflate overloads end in bind. The two-argument path inflates
 * without attaching and adds the root to the parent only on request. bind looks up eight required
 * ids in a fixed order and either builds the binding or throws, naming the first id that is
 * absent.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class ActivityGoodkartSearchBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's outermost element must be of that type,
   * or a ClassCastException is thrown.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardVwSearch;

  @NonNull
  public final EditText editTextSearch;

  @NonNull
  public final ImageView imgVwBackPressed;

  @NonNull
  public final LinearLayout llSearchView;

  @NonNull
  public final ProgressBar progressGettingData;

  @NonNull
  public final RecyclerView recyclerViewSearch;

  @NonNull
  public final Toolbar toolbarSearch;

  @NonNull
  public final CustomFontTextView txtVwNoResults;

  /**
   * Only bind calls this constructor, after proving every view is present. No null checks are
   * repeated here.
   */
  private ActivityGoodkartSearchBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardVwSearch, @NonNull EditText editTextSearch,
      @NonNull ImageView imgVwBackPressed, @NonNull LinearLayout llSearchView,
      @NonNull ProgressBar progressGettingData, @NonNull RecyclerView recyclerViewSearch,
      @NonNull Toolbar toolbarSearch, @NonNull CustomFontTextView txtVwNoResults) {
    this.rootView = rootView;
    this.cardVwSearch = cardVwSearch;
    this.editTextSearch = editTextSearch;
    this.imgVwBackPressed = imgVwBackPressed;
    this.llSearchView = llSearchView;
    this.progressGettingData = progressGettingData;
    this.recyclerViewSearch = recyclerViewSearch;
    this.toolbarSearch = toolbarSearch;
    this.txtVwNoResults = txtVwNoResults;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodkartSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodkartSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the root itself comes back for bind. The parent is used
    // only to shape the root's layout params.
    View root = inflater.inflate(R.layout.activity_goodkart_search, parent, false);
    // When this flag is true, parent must not be null. The root is added before bind runs, so a
    // missing id fails after the view is already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodkartSearchBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.cardVw_search;
      // A null result means no descendant of the root carries this id. A matching view of another
      // class throws ClassCastException on assignment.
      CardView cardVwSearch = ViewBindings.findChildViewById(rootView, id);
      if (cardVwSearch == null) {
        break missingId;
      }

      id = R.id.edit_text_Search;
      EditText editTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearch == null) {
        break missingId;
      }

      id = R.id.img_vw_backPressed;
      ImageView imgVwBackPressed = ViewBindings.findChildViewById(rootView, id);
      if (imgVwBackPressed == null) {
        break missingId;
      }

      id = R.id.ll_SearchView;
      LinearLayout llSearchView = ViewBindings.findChildViewById(rootView, id);
      if (llSearchView == null) {
        break missingId;
      }

      id = R.id.progress_gettingData;
      ProgressBar progressGettingData = ViewBindings.findChildViewById(rootView, id);
      if (progressGettingData == null) {
        break missingId;
      }

      id = R.id.recyclerView_Search;
      RecyclerView recyclerViewSearch = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSearch == null) {
        break missingId;
      }

      id = R.id.toolbar_Search;
      Toolbar toolbarSearch = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSearch == null) {
        break missingId;
      }

      id = R.id.txt_Vw_NoResults;
      CustomFontTextView txtVwNoResults = ViewBindings.findChildViewById(rootView, id);
      if (txtVwNoResults == null) {
        break missingId;
      }

      // Unlike the search-result binding, the root cast happens only here, after all eight
      // lookups. So with a wrong root type, any missing id is still reported first.
      return new ActivityGoodkartSearchBinding((LinearLayout) rootView, cardVwSearch, editTextSearch,
          imgVwBackPressed, llSearchView, progressGettingData, recyclerViewSearch, toolbarSearch,
          txtVwNoResults);
    }
    // id still holds the failing lookup's id. For example, if only toolbar_Search is absent, the
    // message ends with package:id/toolbar_Search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
