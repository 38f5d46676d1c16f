/*
 * Binds a layout whose root is itself the story WebView, so there are no children to look up.
 * inflate creates the WebView and passes it to bind, which only checks for null and casts.
 * webVwStory and getRoot return the same object.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.valderix.phoenix.R;

public final class RowStoryDetailWebviewBinding {
  @NonNull
  private final WebView rootView;

  @NonNull
  public final WebView webVwStory;

  private RowStoryDetailWebviewBinding(@NonNull WebView rootView, @NonNull WebView webVwStory) {
    this.rootView = rootView;
    this.webVwStory = webVwStory;
  }

  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowStoryDetailWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout parameters here; adding it is left to
    // attachToParent.
    View root = inflater.inflate(R.layout.row_story_detail_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowStoryDetailWebviewBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message rootView. A root that is not a
    // WebView fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    WebView webVwStory = (WebView) rootView;

    return new RowStoryDetailWebviewBinding((WebView) rootView, webVwStory);
  }
}
