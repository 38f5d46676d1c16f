/*
 * Binds the wallet screen layout to typed fields, one of which, valderixCashLayout, is the root
 * itself. inflate builds the tree from R.layout.activity_valderix_wallet and hands it to bind.
 * bind looks up seven child ids in order, with the root cast between the second and third, and
 * then either builds an instance whose fields are all non-null or throws a NullPointerException
 * naming the first id it could not find.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.View.CustomProgressBar;
import com.valderix.phoenix.R;

public final class ActivityValderixWalletBinding {
  /**
   * Set once from bind's argument. A root that is not a RelativeLayout fails at the
   * valderixCashLayout cast, after header and imgVw_back are found but before progBar_feed or any
   * later id is checked.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ImageView imgVwBack;

  @NonNull
  public final RelativeLayout valderixCashLayout;

  @NonNull
  public final CustomProgressBar progBarFeed;

  @NonNull
  public final RecyclerView recyclerVwFeed;

  @NonNull
  public final TextView textViewNoInternet;

  @NonNull
  public final CustomFontTextView txtVwTitle;

  @NonNull
  public final CustomFontTextView viewHistory;

  /**
   * Reached only from bind after all seven lookups and the root cast succeed, so every field is
   * set once and non-null.
   */
  private ActivityValderixWalletBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout header, @NonNull ImageView imgVwBack,
      @NonNull RelativeLayout valderixCashLayout, @NonNull CustomProgressBar progBarFeed,
      @NonNull RecyclerView recyclerVwFeed, @NonNull TextView textViewNoInternet,
      @NonNull CustomFontTextView txtVwTitle, @NonNull CustomFontTextView viewHistory) {
    this.rootView = rootView;
    this.header = header;
    this.imgVwBack = imgVwBack;
    this.valderixCashLayout = valderixCashLayout;
    this.progBarFeed = progBarFeed;
    this.recyclerVwFeed = recyclerVwFeed;
    this.textViewNoInternet = textViewNoInternet;
    this.txtVwTitle = txtVwTitle;
    this.viewHistory = viewHistory;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityValderixWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params while inflating; the root is attached afterward with
   * addView. Passing attachToParent true therefore needs a non-null parent.
   */
  @NonNull
  public static ActivityValderixWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_valderix_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The two kinds of failure differ. A missing child gives a NullPointerException with the id's
   * name, while a wrong root type gives a ClassCastException with no id, because only a break
   * leads to the naming step.
   */
  @NonNull
  public static ActivityValderixWalletBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.imgVw_back;
      ImageView imgVwBack = ViewBindings.findChildViewById(rootView, id);
      if (imgVwBack == null) {
        break missingId;
      }

      // valderixCashLayout is the root itself rather than a looked-up child. It and getRoot
      // therefore return the same object, and no id is recorded for it, so only the cast can fail
      // here.
      RelativeLayout valderixCashLayout = (RelativeLayout) rootView;

      id = R.id.progBar_feed;
      CustomProgressBar progBarFeed = ViewBindings.findChildViewById(rootView, id);
      if (progBarFeed == null) {
        break missingId;
      }

      id = R.id.recyclerVw_feed;
      RecyclerView recyclerVwFeed = ViewBindings.findChildViewById(rootView, id);
      if (recyclerVwFeed == null) {
        break missingId;
      }

      id = R.id.text_view_no_internet;
      TextView textViewNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoInternet == null) {
        break missingId;
      }

      id = R.id.txtVw_title;
      CustomFontTextView txtVwTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtVwTitle == null) {
        break missingId;
      }

      id = R.id.viewHistory;
      CustomFontTextView viewHistory = ViewBindings.findChildViewById(rootView, id);
      if (viewHistory == null) {
        break missingId;
      }

      // The first cast repeats the one made for valderixCashLayout, and the same object already
      // passed it, so it cannot fail here.
      return new ActivityValderixWalletBinding((RelativeLayout) rootView, header, imgVwBack,
          valderixCashLayout, progBarFeed, recyclerVwFeed, textViewNoInternet, txtVwTitle,
          viewHistory);
    }
    // Example: with header and imgVw_back present and progBar_feed absent, the last assignment
    // before the break is R.id.progBar_feed. Its resource name then follows the fixed prefix in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
