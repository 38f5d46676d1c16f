/*
 * Binds row_story_type_swan to typed references for ten required descendants of a ConstraintLayout
 * root: a player view, mute and story images, a card, a heading container, a progress bar and four
 * text views. inflate creates the tree and delegates to bind. bind looks each ID up in a fixed
 * order and either returns a fully populated binding or throws a NullPointerException naming the
 * first missing ID. Its IDs are a subset of those RowStoryTypeBBinding requires, leaving out the
 * product, price and buy-now views.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.card.MaterialCardView;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class RowStoryTypeSwanBinding {
  private final ConstraintLayout rootView;

  public final PlayerView exoplayer;

  public final ImageView imgMute;

  public final ImageView imgVwStory;

  public final MaterialCardView layoutRoot;

  public final LinearLayout lnrLytHeading;

  public final ProgressBar progBar;

  public final CustomFontTextView txtHeading;

  public final CustomFontTextView txtPreHeading;

  public final CustomFontTextView txtSubHeading;

  public final CustomFontTextView txtSubHeading2;

  /**
   * Only bind calls this, after every lookup succeeded, so each field is non-null for the life of
   * the instance.
   */
  private RowStoryTypeSwanBinding(ConstraintLayout rootView,
      PlayerView exoplayer, ImageView imgMute, ImageView imgVwStory,
      MaterialCardView layoutRoot, LinearLayout lnrLytHeading,
      ProgressBar progBar, CustomFontTextView txtHeading,
      CustomFontTextView txtPreHeading, CustomFontTextView txtSubHeading,
      CustomFontTextView txtSubHeading2) {
    this.rootView = rootView;
    this.exoplayer = exoplayer;
    this.imgMute = imgMute;
    this.imgVwStory = imgVwStory;
    this.layoutRoot = layoutRoot;
    this.lnrLytHeading = lnrLytHeading;
    this.progBar = progBar;
    this.txtHeading = txtHeading;
    this.txtPreHeading = txtPreHeading;
    this.txtSubHeading = txtSubHeading;
    this.txtSubHeading2 = txtSubHeading2;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static RowStoryTypeSwanBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root pick up layout params suited to
    // that parent; the explicit addView below then attaches it only on request.
    View root = inflater.inflate(R.layout.row_story_type_swan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RowStoryTypeSwanBinding bind(View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to the same error path with a single break
    // instead of repeating the throw ten times.
    missingId: {
      // Assigning id before each lookup is what lets the error path report the right view: if
      // exoplayer is found but img_mute is not, id is still R.id.img_mute at the break.
      id = R.id.exoplayer;
      PlayerView exoplayer = ViewBindings.findChildViewById(rootView, id);
      if (exoplayer == null) {
        break missingId;
      }

      id = R.id.img_mute;
      ImageView imgMute = ViewBindings.findChildViewById(rootView, id);
      if (imgMute == null) {
        break missingId;
      }

      id = R.id.imgVw_story;
      ImageView imgVwStory = ViewBindings.findChildViewById(rootView, id);
      if (imgVwStory == null) {
        break missingId;
      }

      id = R.id.layout_root;
      MaterialCardView layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.lnrLyt_heading;
      LinearLayout lnrLytHeading = ViewBindings.findChildViewById(rootView, id);
      if (lnrLytHeading == null) {
        break missingId;
      }

      id = R.id.progBar;
      ProgressBar progBar = ViewBindings.findChildViewById(rootView, id);
      if (progBar == null) {
        break missingId;
      }

      id = R.id.txt_heading;
      CustomFontTextView txtHeading = ViewBindings.findChildViewById(rootView, id);
      if (txtHeading == null) {
        break missingId;
      }

      id = R.id.txt_pre_heading;
      CustomFontTextView txtPreHeading = ViewBindings.findChildViewById(rootView, id);
      if (txtPreHeading == null) {
        break missingId;
      }

      id = R.id.txt_sub_heading;
      CustomFontTextView txtSubHeading = ViewBindings.findChildViewById(rootView, id);
      if (txtSubHeading == null) {
        break missingId;
      }

      id = R.id.txt_sub_heading_2;
      CustomFontTextView txtSubHeading2 = ViewBindings.findChildViewById(rootView, id);
      if (txtSubHeading2 == null) {
        break missingId;
      }

      return new RowStoryTypeSwanBinding((ConstraintLayout) rootView, exoplayer, imgMute, imgVwStory,
          layoutRoot, lnrLytHeading, progBar, txtHeading, txtPreHeading, txtSubHeading,
          txtSubHeading2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view means the inflated tree does not match the IDs this class expects, and it is
    // reported as an unchecked exception at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
