/*
 * Binds the activity_new_onboarding layout, a ConstraintLayout root with three required children,
 * to typed fields. The inflate overloads create the tree and pass its root to bind. bind looks up
 * each child by ID and builds the holder through the private constructor, or throws naming the
 * first missing ID.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.valderix.phoenix.R;

public final class ActivityNewOnboardingBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView imgVwBack;

  @NonNull
  public final LinearLayout lnrLytSplash;

  private ActivityNewOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull ImageView imgVwBack,
      @NonNull LinearLayout lnrLytSplash) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.imgVwBack = imgVwBack;
    this.lnrLytSplash = lnrLytSplash;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is done by addView below, and
    // only when asked, in which case parent must not be null.
    View root = inflater.inflate(R.layout.activity_new_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, or the cast at the end throws ClassCastException, and
   * that happens only after all three lookups have succeeded.
   */
  @NonNull
  public static ActivityNewOnboardingBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by name.
    int id;
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.imgVw_back;
      ImageView imgVwBack = ViewBindings.findChildViewById(rootView, id);
      if (imgVwBack == null) {
        break missingId;
      }

      id = R.id.lnrLyt_splash;
      LinearLayout lnrLytSplash = ViewBindings.findChildViewById(rootView, id);
      if (lnrLytSplash == null) {
        break missingId;
      }

      return new ActivityNewOnboardingBinding((ConstraintLayout) rootView, fragmentContainer,
          imgVwBack, lnrLytSplash);
    }
    // Reached only via break, with id holding the last ID tried. If lnrLyt_splash is absent, the
    // message names id/lnrLyt_splash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
