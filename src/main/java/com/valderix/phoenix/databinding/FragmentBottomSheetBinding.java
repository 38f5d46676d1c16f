/*
 * Binds fragment_bottom_sheet, a ConstraintLayout root holding six required child views, among
 * them a FragmentContainerView and a CustomProgressBar. inflate creates the tree and passes its
 * root to bind, which resolves each id under the root and builds the holder only if none is
 * missing, otherwise throwing a NullPointerException with the missing id's resource name.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.View.CustomProgressBar;
import com.valderix.phoenix.R;

public final class FragmentBottomSheetBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imgCross;

  /**
   * Named after R.id.linear_layout but typed and looked up as a RelativeLayout; changing that
   * view's class in the layout requires changing this type, or bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout linearLayout;

  /**
   * Only the container view is stored; whatever fragment it hosts is not reached through this
   * class.
   */
  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final CustomProgressBar progBar;

  private FragmentBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull FrameLayout frameLayout, @NonNull ImageView imgCross,
      @NonNull RelativeLayout linearLayout, @NonNull FragmentContainerView navHostFragment,
      @NonNull CustomProgressBar progBar) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.frameLayout = frameLayout;
    this.imgCross = imgCross;
    this.linearLayout = linearLayout;
    this.navHostFragment = navHostFragment;
    this.progBar = progBar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching is done manually below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup leaves this block with id still set to the failing id, for example
    // R.id.img_cross when that view is absent.
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.img_cross;
      ImageView imgCross = ViewBindings.findChildViewById(rootView, id);
      if (imgCross == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      RelativeLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.progBar;
      CustomProgressBar progBar = ViewBindings.findChildViewById(rootView, id);
      if (progBar == null) {
        break missingId;
      }

      // Only reached with all six views found; the root must be a ConstraintLayout or this cast
      // throws.
      return new FragmentBottomSheetBinding((ConstraintLayout) rootView, cardView, frameLayout,
          imgCross, linearLayout, navHostFragment, progBar);
    }
    // progBar is checked last, so its absence is reported only when the other five were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
