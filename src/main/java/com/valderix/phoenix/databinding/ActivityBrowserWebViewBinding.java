/*
 * Gives typed, final access to the eight child views of the layout inflated from
 * R.layout.activity_browser_web_view, among them a WebView, a ConstraintLayout header and two
 * ImageViews. Both inflate overloads funnel into bind, which looks up each child and constructs
 * the binding only if all eight are found. Otherwise it throws, naming the first absent id. The
 * root must be a RelativeLayout.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class ActivityBrowserWebViewBinding {
  /**
   * Exposed only through getRoot; the children below are all looked up beneath this view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgBackTwo;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView textViewNoInternet;

  @NonNull
  public final CustomFontTextView txtView;

  @NonNull
  public final WebView webView;

  private ActivityBrowserWebViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout header, @NonNull ImageView imgBack, @NonNull ImageView imgBackTwo,
      @NonNull ProgressBar progress, @NonNull View separator, @NonNull TextView textViewNoInternet,
      @NonNull CustomFontTextView txtView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.header = header;
    this.imgBack = imgBack;
    this.imgBackTwo = imgBackTwo;
    this.progress = progress;
    this.separator = separator;
    this.textViewNoInternet = textViewNoInternet;
    this.txtView = txtView;
    this.webView = webView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrowserWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrowserWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false still gives the root layout params from parent; when
    // attachToParent is true, the addView below does the attaching, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.activity_browser_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrowserWebViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // to the error below, which reports its resource name.
    int id;
    // Lookups run in the order header, img_back, img_back_two, progress, separator,
    // text_view_no_internet, txt_view, webView. If both img_back_two and webView are absent, only
    // img_back_two is reported, because the break happens at the first failure.
    missingId: {
      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_back_two;
      ImageView imgBackTwo = ViewBindings.findChildViewById(rootView, id);
      if (imgBackTwo == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.text_view_no_internet;
      TextView textViewNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoInternet == null) {
        break missingId;
      }

      id = R.id.txt_view;
      CustomFontTextView txtView = ViewBindings.findChildViewById(rootView, id);
      if (txtView == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all eight lookups, so a missing child is
      // reported before a wrong root type would throw ClassCastException.
      return new ActivityBrowserWebViewBinding((RelativeLayout) rootView, header, imgBack,
          imgBackTwo, progress, separator, textViewNoInternet, txtView, webView);
    }
    // id still holds the failed lookup's value, so getResourceName yields a name such as
    // package:id/webView for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
