/*
 * Gives the onboarding screen typed access to its proceed button, content frame, back image and
 * toolbar over a RelativeLayout root. Both inflate overloads build the tree from
 * R.layout.activity_onboarding and pass the root to bind, which can also be called on a view
 * inflated elsewhere. bind looks up the four children by id in a fixed order and throws on the
 * first one it cannot find, so a returned binding always has every field set.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.valderix.phoenix.R;

public final class ActivityOnboardingBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnProceed;

  @NonNull
  public final FrameLayout frLytContent;

  @NonNull
  public final ImageView imageVwBack;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, and only after all four lookups have succeeded.
   */
  private ActivityOnboardingBinding(@NonNull RelativeLayout rootView, @NonNull Button btnProceed,
      @NonNull FrameLayout frLytContent, @NonNull ImageView imageVwBack,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.frLytContent = frLytContent;
    this.imageVwBack = imageVwBack;
    this.toolbar = toolbar;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true, so parent only supplies
    // layout params and the addView below does the attaching; parent must therefore be non-null
    // whenever the flag is true.
    View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out past the constructor call, and id still holds the id that was
    // being searched for.
    missingId: {
      id = R.id.btn_proceed;
      Button btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.frLyt_content;
      FrameLayout frLytContent = ViewBindings.findChildViewById(rootView, id);
      if (frLytContent == null) {
        break missingId;
      }

      id = R.id.imageVw_back;
      ImageView imageVwBack = ViewBindings.findChildViewById(rootView, id);
      if (imageVwBack == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityOnboardingBinding((RelativeLayout) rootView, btnProceed, frLytContent,
          imageVwBack, toolbar);
    }
    // Example: if btn_proceed is found but frLyt_content is not, id equals R.id.frLyt_content
    // here, and getResourceName gives a name of the form package:id/frLyt_content to end the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
