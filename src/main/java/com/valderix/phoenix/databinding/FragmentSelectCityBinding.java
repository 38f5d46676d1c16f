/*
 * Binds the city-selection layout, R.layout.fragment_select_city, whose root is a NestedScrollView
 * holding a search card with an AutoCompleteTextView, a city RecyclerView and three text views.
 * bind looks up six children by id in order and throws a NullPointerException naming the first one
 * missing. scrollVwMain is not searched for; it is the root itself, cast to its type.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class FragmentSelectCityBinding {
  /**
   * Root scroll view of the layout, returned by getRoot; it is the same object stored in
   * scrollVwMain.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CardView cardVwSearch;

  /**
   * Typed as an AutoCompleteTextView, unlike the plain EditText in the search-address layout, so
   * callers can attach a suggestion adapter to it.
   */
  @NonNull
  public final AutoCompleteTextView editTextSearch;

  @NonNull
  public final RecyclerView recyclerVwCities;

  /**
   * The same object as rootView, so scrolling or changing it acts on the whole layout.
   */
  @NonNull
  public final NestedScrollView scrollVwMain;

  @NonNull
  public final CustomFontTextView txtVwGender;

  @NonNull
  public final CustomFontTextView txtVwName;

  @NonNull
  public final CustomFontTextView txtVwSubTitle;

  private FragmentSelectCityBinding(@NonNull NestedScrollView rootView,
      @NonNull CardView cardVwSearch, @NonNull AutoCompleteTextView editTextSearch,
      @NonNull RecyclerView recyclerVwCities, @NonNull NestedScrollView scrollVwMain,
      @NonNull CustomFontTextView txtVwGender, @NonNull CustomFontTextView txtVwName,
      @NonNull CustomFontTextView txtVwSubTitle) {
    this.rootView = rootView;
    this.cardVwSearch = cardVwSearch;
    this.editTextSearch = editTextSearch;
    this.recyclerVwCities = recyclerVwCities;
    this.scrollVwMain = scrollVwMain;
    this.txtVwGender = txtVwGender;
    this.txtVwName = txtVwName;
    this.txtVwSubTitle = txtVwSubTitle;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the NestedScrollView itself, and parent
    // only supplies layout parameters. A true attachToParent requires a non-null parent, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.fragment_select_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectCityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cardVw_search;
      CardView cardVwSearch = ViewBindings.findChildViewById(rootView, id);
      if (cardVwSearch == null) {
        break missingId;
      }

      id = R.id.editText_search;
      AutoCompleteTextView editTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearch == null) {
        break missingId;
      }

      id = R.id.recyclerVw_cities;
      RecyclerView recyclerVwCities = ViewBindings.findChildViewById(rootView, id);
      if (recyclerVwCities == null) {
        break missingId;
      }

      // The root is cast rather than looked up, and id keeps the recyclerVw_cities value until the
      // next assignment. A root of another type would throw a ClassCastException here, not the
      // missing-view exception.
      NestedScrollView scrollVwMain = (NestedScrollView) rootView;

      id = R.id.txtVw_gender;
      CustomFontTextView txtVwGender = ViewBindings.findChildViewById(rootView, id);
      if (txtVwGender == null) {
        break missingId;
      }

      id = R.id.txtVw_name;
      CustomFontTextView txtVwName = ViewBindings.findChildViewById(rootView, id);
      if (txtVwName == null) {
        break missingId;
      }

      id = R.id.txtVw_subTitle;
      CustomFontTextView txtVwSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtVwSubTitle == null) {
        break missingId;
      }

      return new FragmentSelectCityBinding((NestedScrollView) rootView, cardVwSearch, editTextSearch,
          recyclerVwCities, scrollVwMain, txtVwGender, txtVwName, txtVwSubTitle);
    }
    // For example, if txtVw_gender is found but txtVw_name is not, id holds R.id.txtVw_name, and
    // the message carries its full resource name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
