/*
 * Holds typed references to the views of the dialog_add_sub_account layout, whose root is a
 * ConstraintLayout. The three-argument inflate method builds the view tree and hands its root to
 * bind, and bind can also be called on a view already inflated from that layout. bind resolves ten
 * child views by id, among them two text fields, the two input layouts, a spinner and a progress
 * bar, and returns a binding only when every lookup succeeds. If any view is absent it throws
 * instead, so a returned binding never holds a null field.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class DialogAddSubAccountBinding {
  /**
   * The layout's top-level view, exposed only through getRoot; the cast in bind requires it to be
   * a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addPeopleRelationButton;

  @NonNull
  public final Button btnOK;

  @NonNull
  public final EditText editTextName;

  @NonNull
  public final EditText editTextOthers;

  @NonNull
  public final TextInputLayout inputLayoutName;

  @NonNull
  public final TextInputLayout inputLayoutOthers;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Spinner spinnerRelationShip;

  @NonNull
  public final CustomFontTextView txtVwHintOccuptation;

  @NonNull
  public final CustomFontTextView txtVwTitle;

  /**
   * Private: instances come only from bind, after each argument has been checked as non-null.
   */
  private DialogAddSubAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addPeopleRelationButton, @NonNull Button btnOK,
      @NonNull EditText editTextName, @NonNull EditText editTextOthers,
      @NonNull TextInputLayout inputLayoutName, @NonNull TextInputLayout inputLayoutOthers,
      @NonNull ProgressBar progressBar, @NonNull Spinner spinnerRelationShip,
      @NonNull CustomFontTextView txtVwHintOccuptation, @NonNull CustomFontTextView txtVwTitle) {
    this.rootView = rootView;
    this.addPeopleRelationButton = addPeopleRelationButton;
    this.btnOK = btnOK;
    this.editTextName = editTextName;
    this.editTextOthers = editTextOthers;
    this.inputLayoutName = inputLayoutName;
    this.inputLayoutOthers = inputLayoutOthers;
    this.progressBar = progressBar;
    this.spinnerRelationShip = spinnerRelationShip;
    this.txtVwHintOccuptation = txtVwHintOccuptation;
    this.txtVwTitle = txtVwTitle;
  }

  /**
   * Returns the ConstraintLayout root; every public field refers to a view somewhere beneath it.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With attachToParent true the root is added to parent here, so parent must then be non-null or
   * addView throws a NullPointerException.
   */
  @NonNull
  public static DialogAddSubAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches by itself. It still uses parent to size the root's layout
    // parameters, but it returns the inflated root rather than parent, which is the view bind
    // needs to search.
    View root = inflater.inflate(R.layout.dialog_add_sub_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order from addPeopleRelationButton to txtVw_title, so when several
   * views are absent only the first in that order is reported. The editText and input_layout views
   * are looked up separately, each by its own id, so both kinds of id must be present in the
   * layout.
   */
  @NonNull
  public static DialogAddSubAccountBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its resource name.
    int id;
    // Breaking out of this labelled block skips the return and leaves id holding the id that could
    // not be found.
    missingId: {
      id = R.id.addPeopleRelationButton;
      ImageView addPeopleRelationButton = ViewBindings.findChildViewById(rootView, id);
      if (addPeopleRelationButton == null) {
        break missingId;
      }

      id = R.id.btn_OK;
      Button btnOK = ViewBindings.findChildViewById(rootView, id);
      if (btnOK == null) {
        break missingId;
      }

      id = R.id.editText_name;
      EditText editTextName = ViewBindings.findChildViewById(rootView, id);
      if (editTextName == null) {
        break missingId;
      }

      id = R.id.editText_others;
      EditText editTextOthers = ViewBindings.findChildViewById(rootView, id);
      if (editTextOthers == null) {
        break missingId;
      }

      id = R.id.input_layout_name;
      TextInputLayout inputLayoutName = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutName == null) {
        break missingId;
      }

      id = R.id.input_layout_others;
      TextInputLayout inputLayoutOthers = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutOthers == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.spinner_relationShip;
      Spinner spinnerRelationShip = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRelationShip == null) {
        break missingId;
      }

      id = R.id.txtVw_hintOccuptation;
      CustomFontTextView txtVwHintOccuptation = ViewBindings.findChildViewById(rootView, id);
      if (txtVwHintOccuptation == null) {
        break missingId;
      }

      id = R.id.txtVw_title;
      CustomFontTextView txtVwTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtVwTitle == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeeded; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new DialogAddSubAccountBinding((ConstraintLayout) rootView, addPeopleRelationButton,
          btnOK, editTextName, editTextOthers, inputLayoutName, inputLayoutOthers, progressBar,
          spinnerRelationShip, txtVwHintOccuptation, txtVwTitle);
    }
    // Converts the numeric id into its full resource name, so the message reads, for example, with
    // ":id/progressBar" at its end.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
