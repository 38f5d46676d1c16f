/*
 * Binds the load-more row, whose RelativeLayout root wraps a loading LinearLayout, a progress bar
 * and two text views. inflate creates the layout, optionally adds it to the parent, and then calls
 * bind. bind resolves the four child views by id and reuses the root itself as lnrLytMain. A
 * missing child ends in a NullPointerException naming that child's id, and a root of another type
 * ends in ClassCastException at the cast.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.valderix.phoenix.R;

public final class LoadMoreUiBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout lnrLytLoading;

  @NonNull
  public final RelativeLayout lnrLytMain;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView txtVwCantFindYourDoc;

  private LoadMoreUiBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout lnrLytLoading,
      @NonNull RelativeLayout lnrLytMain, @NonNull ProgressBar progressBar1,
      @NonNull TextView textView1, @NonNull TextView txtVwCantFindYourDoc) {
    this.rootView = rootView;
    this.lnrLytLoading = lnrLytLoading;
    this.lnrLytMain = lnrLytMain;
    this.progressBar1 = progressBar1;
    this.textView1 = textView1;
    this.txtVwCantFindYourDoc = txtVwCantFindYourDoc;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadMoreUiBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters. Adding happens below and only on request.
    View root = inflater.inflate(R.layout.load_more_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadMoreUiBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.lnrLyt_loading;
      LinearLayout lnrLytLoading = ViewBindings.findChildViewById(rootView, id);
      if (lnrLytLoading == null) {
        break missingId;
      }

      // lnrLytMain is the root, not a looked-up child, so it needs no id and cannot be missing. It
      // sits between lookups without touching id, so a later failure still reports the correct
      // child.
      RelativeLayout lnrLytMain = (RelativeLayout) rootView;

      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.txtVw_cant_find_your_doc;
      TextView txtVwCantFindYourDoc = ViewBindings.findChildViewById(rootView, id);
      if (txtVwCantFindYourDoc == null) {
        break missingId;
      }

      // rootView and lnrLytMain are passed as the same object, so getRoot and lnrLytMain return
      // one view.
      return new LoadMoreUiBinding((RelativeLayout) rootView, lnrLytLoading, lnrLytMain,
          progressBar1, textView1, txtVwCantFindYourDoc);
    }
    // id is the child that failed. For example, if progressBar1 is present but textView1 is
    // absent, the message names textView1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
