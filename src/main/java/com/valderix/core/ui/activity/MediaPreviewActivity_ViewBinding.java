/*
 * Binds MediaPreviewActivity's eight view fields from a root view and routes clicks on the close
 * icon, the media image and the floating action button to the activity's three handlers. Each
 * lookup is required, so a layout that lacks one of these ids, or holds another view type there,
 * throws IllegalStateException during construction. unbind() clears the fields and removes the
 * three listeners, and it throws if called a second time.
 */
package com.valderix.core.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public class MediaPreviewActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which uses its null to refuse a second call.
   */
  private MediaPreviewActivity target;

  /**
   * The three click-target fields let unbind() detach each listener. The shared local view cannot
   * do this, because it is overwritten for each clickable view.
   */
  private View imageCrossClickTarget;

  private View imageMediaClickTarget;

  private View floatingActionButtonClickTarget;

  public MediaPreviewActivity_ViewBinding(final MediaPreviewActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.image_cross, "field 'imageCross' and method 'onImageCrossClicked'");
    target.imageCross = Utils.castView(view, R.id.image_cross, "field 'imageCross'", ImageView.class);
    imageCrossClickTarget = view;
    // The listener captures target. DebouncingOnClickListener ignores a repeat click that arrives
    // before it re-enables, so a double tap on image_cross calls onImageCrossClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImageCrossClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_media, "field 'imageMedia' and method 'onImageMediaClicked'");
    target.imageMedia = Utils.castView(view, R.id.image_media, "field 'imageMedia'", ImageView.class);
    imageMediaClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImageMediaClicked();
      }
    });
    // From here on, imageVideoIcon, editMedia and the pdf views are bound without listeners.
    // unbind() only nulls them.
    target.imageVideoIcon = Utils.findRequiredViewAsType(source, R.id.image_video_icon, "field 'imageVideoIcon'", ImageView.class);
    target.editMedia = Utils.findRequiredViewAsType(source, R.id.edit_media, "field 'editMedia'", EditText.class);
    view = Utils.findRequiredView(source, R.id.floatingActionButton, "field 'floatingActionButton' and method 'onFloatingActionButtonClicked'");
    target.floatingActionButton = Utils.castView(view, R.id.floatingActionButton, "field 'floatingActionButton'", FloatingActionButton.class);
    floatingActionButtonClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFloatingActionButtonClicked();
      }
    });
    target.imgVwPdf = Utils.findRequiredViewAsType(source, R.id.imgVw_pdf, "field 'imgVwPdf'", ImageView.class);
    target.txtVw_pdf = Utils.findRequiredViewAsType(source, R.id.txtVw_pdf, "field 'txtVw_pdf'", CustomFontTextView.class);
    target.lnrLytPdf = Utils.findRequiredViewAsType(source, R.id.lnrLyt_pdf, "field 'lnrLytPdf'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MediaPreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageCross = null;
    target.imageMedia = null;
    target.imageVideoIcon = null;
    target.editMedia = null;
    target.floatingActionButton = null;
    target.imgVwPdf = null;
    target.txtVw_pdf = null;
    target.lnrLytPdf = null;

    // Setting each listener to null removes the view's path back to the activity through the
    // captured target.
    imageCrossClickTarget.setOnClickListener(null);
    imageCrossClickTarget = null;
    imageMediaClickTarget.setOnClickListener(null);
    imageMediaClickTarget = null;
    floatingActionButtonClickTarget.setOnClickListener(null);
    floatingActionButtonClickTarget = null;
  }
}
