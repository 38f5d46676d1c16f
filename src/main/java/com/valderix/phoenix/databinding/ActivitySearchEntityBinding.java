/*
 * Binds the activity_search_entity layout so its eight required views, among them a search field,
 * two radio buttons and an add button, are reachable as typed fields. inflate builds the view tree
 * and passes its root to bind. bind looks up each id in order and builds the object only when all
 * are found. Otherwise it throws a NullPointerException carrying the resource name of the first
 * absent id.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.valderix.phoenix.R;

public final class ActivitySearchEntityBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final CardView cardVwFooter;

  @NonNull
  public final EditText edtTxtOptionalNotes;

  @NonNull
  public final AutoCompleteTextView edtTxtSearch;

  @NonNull
  public final ImageView imgVwBack;

  @NonNull
  public final RadioButton radioHaveThis;

  @NonNull
  public final RadioButton radioUsedToHave;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so every instance comes from bind with all eight views already known to be non-null.
   * The parameter order must match the call in bind because the two RadioButton parameters could
   * be swapped without a compile error.
   */
  private ActivitySearchEntityBinding(@NonNull LinearLayout rootView, @NonNull Button btnAdd,
      @NonNull CardView cardVwFooter, @NonNull EditText edtTxtOptionalNotes,
      @NonNull AutoCompleteTextView edtTxtSearch, @NonNull ImageView imgVwBack,
      @NonNull RadioButton radioHaveThis, @NonNull RadioButton radioUsedToHave,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.cardVwFooter = cardVwFooter;
    this.edtTxtOptionalNotes = edtTxtOptionalNotes;
    this.edtTxtSearch = edtTxtSearch;
    this.imgVwBack = imgVwBack;
    this.radioHaveThis = radioHaveThis;
    this.radioUsedToHave = radioUsedToHave;
    this.toolbar = toolbar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchEntityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchEntityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses false so that bind receives the inflated root rather than the parent. Attaching is done
    // by addView only when requested, and a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.activity_search_entity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchEntityBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Lookups stop at the first null. For example, if btn_add and cardVw_footer exist but
    // edtTxt_optionalNotes does not, id is left at R.id.edtTxt_optionalNotes and the remaining
    // five views are never searched.
    missingId: {
      id = R.id.btn_add;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.cardVw_footer;
      CardView cardVwFooter = ViewBindings.findChildViewById(rootView, id);
      if (cardVwFooter == null) {
        break missingId;
      }

      id = R.id.edtTxt_optionalNotes;
      EditText edtTxtOptionalNotes = ViewBindings.findChildViewById(rootView, id);
      if (edtTxtOptionalNotes == null) {
        break missingId;
      }

      id = R.id.edtTxt_search;
      AutoCompleteTextView edtTxtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtTxtSearch == null) {
        break missingId;
      }

      id = R.id.imgVw_back;
      ImageView imgVwBack = ViewBindings.findChildViewById(rootView, id);
      if (imgVwBack == null) {
        break missingId;
      }

      id = R.id.radio_haveThis;
      RadioButton radioHaveThis = ViewBindings.findChildViewById(rootView, id);
      if (radioHaveThis == null) {
        break missingId;
      }

      id = R.id.radio_usedToHave;
      RadioButton radioUsedToHave = ViewBindings.findChildViewById(rootView, id);
      if (radioUsedToHave == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout. A different root type raises a
      // ClassCastException here rather than the missing-view exception.
      return new ActivitySearchEntityBinding((LinearLayout) rootView, btnAdd, cardVwFooter,
          edtTxtOptionalNotes, edtTxtSearch, imgVwBack, radioHaveThis, radioUsedToHave, toolbar);
    }
    // Converts the failing numeric id into its resource name so the exception message identifies
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
