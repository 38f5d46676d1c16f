/*
 * Wraps one related-story row. inflate builds the row from the row_related_story layout and hands
 * its root to bind, which looks up the image and title children and returns an object holding them
 * with the root. Callers then read the public fields instead of searching the view tree again, and
 * getRoot returns the outer LinearLayout.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class RowRelatedStoryBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgVwStory;

  @NonNull
  public final CustomFontTextView txtVwStoryTitle;

  private RowRelatedStoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgVwStory,
      @NonNull CustomFontTextView txtVwStoryTitle) {
    this.rootView = rootView;
    this.imgVwStory = imgVwStory;
    this.txtVwStoryTitle = txtVwStoryTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowRelatedStoryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so parent only supplies layout parameters; the root is
    // attached by addView below only when asked, and bind then runs on the same view either way.
    View root = inflater.inflate(R.layout.row_related_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowRelatedStoryBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing child view.
    int id;
    missingId: {
      id = R.id.imgVw_story;
      ImageView imgVwStory = ViewBindings.findChildViewById(rootView, id);
      if (imgVwStory == null) {
        break missingId;
      }

      id = R.id.txtVw_storyTitle;
      CustomFontTextView txtVwStoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtVwStoryTitle == null) {
        break missingId;
      }

      return new RowRelatedStoryBinding((LinearLayout) rootView, imgVwStory, txtVwStoryTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
