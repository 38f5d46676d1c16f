/*
 * Wraps the inflated document picker layout: inflate builds the tree from
 * R.layout.activity_document_picker and passes it to bind, which finds six required children and
 * hands them, with the root, to the private constructor. Callers reach the root through getRoot
 * and the children through the public final fields. bind can also be called on a tree inflated
 * elsewhere. It throws if a required child is absent or if the root is not a LinearLayout.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class ActivityDocumentPickerBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout cardVwSearch;

  @NonNull
  public final EditText editTextSearch;

  @NonNull
  public final ImageView imageVwClear;

  @NonNull
  public final LinearLayout lnrLytMain;

  @NonNull
  public final RecyclerView recyclerVwItems;

  @NonNull
  public final CustomFontTextView txtPermissionDeclined;

  /**
   * Private, so every instance comes out of bind after all six children have been found, which is
   * what makes each field safe to mark NonNull.
   */
  private ActivityDocumentPickerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout cardVwSearch, @NonNull EditText editTextSearch,
      @NonNull ImageView imageVwClear, @NonNull LinearLayout lnrLytMain,
      @NonNull RecyclerView recyclerVwItems, @NonNull CustomFontTextView txtPermissionDeclined) {
    this.rootView = rootView;
    this.cardVwSearch = cardVwSearch;
    this.editTextSearch = editTextSearch;
    this.imageVwClear = imageVwClear;
    this.lnrLytMain = lnrLytMain;
    this.recyclerVwItems = recyclerVwItems;
    this.txtPermissionDeclined = txtPermissionDeclined;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDocumentPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocumentPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params, while attachToRoot stays
    // false. Attaching is done by addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_document_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocumentPickerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.cardVw_search;
      FrameLayout cardVwSearch = ViewBindings.findChildViewById(rootView, id);
      if (cardVwSearch == null) {
        break missingId;
      }

      id = R.id.editText_search;
      EditText editTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearch == null) {
        break missingId;
      }

      id = R.id.imageVw_clear;
      ImageView imageVwClear = ViewBindings.findChildViewById(rootView, id);
      if (imageVwClear == null) {
        break missingId;
      }

      id = R.id.lnrLyt_main;
      LinearLayout lnrLytMain = ViewBindings.findChildViewById(rootView, id);
      if (lnrLytMain == null) {
        break missingId;
      }

      id = R.id.recyclerVw_items;
      RecyclerView recyclerVwItems = ViewBindings.findChildViewById(rootView, id);
      if (recyclerVwItems == null) {
        break missingId;
      }

      id = R.id.txtPermissionDeclined;
      CustomFontTextView txtPermissionDeclined = ViewBindings.findChildViewById(rootView, id);
      if (txtPermissionDeclined == null) {
        break missingId;
      }

      // The root is cast only after every child lookup succeeds, so a root of the wrong type
      // throws ClassCastException instead of the missing-view error.
      return new ActivityDocumentPickerBinding((LinearLayout) rootView, cardVwSearch, editTextSearch,
          imageVwClear, lnrLytMain, recyclerVwItems, txtPermissionDeclined);
    }
    // Reached only through a break, with id still holding the failed lookup's value. If
    // editText_search were absent, the message would name that resource in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
