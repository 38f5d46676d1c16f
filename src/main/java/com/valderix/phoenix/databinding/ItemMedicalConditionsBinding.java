/*
 * Wraps the views of the item_medical_conditions layout in one object with typed, non-null fields.
 * inflate builds the view tree from the layout and hands its root to bind. bind looks up the two
 * required children, a tick image and a condition text, and fails fast with the resource name of
 * the first child not found. The root itself must be a CardView, and it fills both rootView and
 * cardHolder.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class ItemMedicalConditionsBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardHolder;

  @NonNull
  public final ImageView imgVwTick;

  @NonNull
  public final CustomFontTextView txtVwMedicalCondition;

  private ItemMedicalConditionsBinding(@NonNull CardView rootView,
      @NonNull CardView cardHolder, @NonNull ImageView imgVwTick,
      @NonNull CustomFontTextView txtVwMedicalCondition) {
    this.rootView = rootView;
    this.cardHolder = cardHolder;
    this.imgVwTick = imgVwTick;
    this.txtVwMedicalCondition = txtVwMedicalCondition;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMedicalConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params from parent without
    // being added yet, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_medical_conditions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMedicalConditionsBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource id for the error message.
    int id;
    missingId: {
      // Throws ClassCastException if the layout root is not a CardView, before any child lookup
      // runs.
      CardView cardHolder = (CardView) rootView;

      id = R.id.imgVw_tick;
      ImageView imgVwTick = ViewBindings.findChildViewById(rootView, id);
      if (imgVwTick == null) {
        break missingId;
      }

      id = R.id.txtVw_medical_condition;
      CustomFontTextView txtVwMedicalCondition = ViewBindings.findChildViewById(rootView, id);
      if (txtVwMedicalCondition == null) {
        break missingId;
      }

      return new ItemMedicalConditionsBinding((CardView) rootView, cardHolder, imgVwTick,
          txtVwMedicalCondition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
