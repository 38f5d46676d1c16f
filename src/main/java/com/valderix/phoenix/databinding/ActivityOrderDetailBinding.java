/*
 * Binds the order detail layout and exposes its app bar, reorder button, back image, progress bar,
 * list, toolbar and title text as typed final fields. Both inflate overloads create the tree from
 * R.layout.activity_order_detail and pass its root to bind. bind checks the children one at a time
 * in a fixed order and throws on the first one it cannot find. The CoordinatorLayout root is
 * stored twice: privately for getRoot and publicly as coordinatorLayout.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.View.CustomProgressBar;
import com.valderix.phoenix.R;

public final class ActivityOrderDetailBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarMain;

  @NonNull
  public final Button btnReorder;

  /**
   * Holds the same object that getRoot returns; bind takes it by casting rootView, not by looking
   * up an id.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView imgVwBack;

  @NonNull
  public final CustomProgressBar progBar;

  @NonNull
  public final RecyclerView recyclerVw;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomFontTextView txtVwTitle;

  /**
   * Private, so bind is the only path to an instance, and it reaches this call only when every
   * lookup has returned a view.
   */
  private ActivityOrderDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarMain, @NonNull Button btnReorder,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ImageView imgVwBack,
      @NonNull CustomProgressBar progBar, @NonNull RecyclerView recyclerVw,
      @NonNull Toolbar toolbar, @NonNull CustomFontTextView txtVwTitle) {
    this.rootView = rootView;
    this.appbarMain = appbarMain;
    this.btnReorder = btnReorder;
    this.coordinatorLayout = coordinatorLayout;
    this.imgVwBack = imgVwBack;
    this.progBar = progBar;
    this.recyclerVw = recyclerVw;
    this.toolbar = toolbar;
    this.txtVwTitle = txtVwTitle;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to resolve the root's layout_* attributes
    // against, and the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below rather than to the inflater; a true flag with a null
    // parent fails at that call.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id left on the missing view, so the exception
    // names the first absent id in the order checked.
    missingId: {
      id = R.id.appbar_main;
      AppBarLayout appbarMain = ViewBindings.findChildViewById(rootView, id);
      if (appbarMain == null) {
        break missingId;
      }

      id = R.id.btn_reorder;
      Button btnReorder = ViewBindings.findChildViewById(rootView, id);
      if (btnReorder == null) {
        break missingId;
      }

      // No lookup is needed for the root itself; this cast throws ClassCastException before the
      // remaining lookups run if the layout root is not a CoordinatorLayout.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.imgVw_back;
      ImageView imgVwBack = ViewBindings.findChildViewById(rootView, id);
      if (imgVwBack == null) {
        break missingId;
      }

      id = R.id.progBar;
      CustomProgressBar progBar = ViewBindings.findChildViewById(rootView, id);
      if (progBar == null) {
        break missingId;
      }

      id = R.id.recyclerVw;
      RecyclerView recyclerVw = ViewBindings.findChildViewById(rootView, id);
      if (recyclerVw == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtVw_title;
      CustomFontTextView txtVwTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtVwTitle == null) {
        break missingId;
      }

      // rootView is cast again here, so coordinatorLayout and the private root end up as the same
      // reference.
      return new ActivityOrderDetailBinding((CoordinatorLayout) rootView, appbarMain, btnReorder,
          coordinatorLayout, imgVwBack, progBar, recyclerVw, toolbar, txtVwTitle);
    }
    // Example: if every view up to and including recyclerVw is found but toolbar is not, id still
    // equals R.id.toolbar, and the message ends in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
