/*
 * Binds the media and text views of one image-and-text item in a tip detail screen to a
 * TipDetailImageAndTextViewHolder by id, and releases them on unbind.
 */
package com.valderix.core.ui.viewHolders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

import pl.droidsonroids.gif.GifImageView;

public class TipDetailImageAndTextViewHolder_ViewBinding implements Unbinder {
  private TipDetailImageAndTextViewHolder target;

  public TipDetailImageAndTextViewHolder_ViewBinding(TipDetailImageAndTextViewHolder target,
      View source) {
    this.target = target;

    // The topic image must be a GifImageView from the android-gif-drawable library, so a plain
    // ImageView with this id fails the type check and throws IllegalStateException.
    target.imgVwTopic = Utils.findRequiredViewAsType(source, R.id.imgVw_topic, "field 'imgVwTopic'", GifImageView.class);
    target.imgVwMediaPlay = Utils.findRequiredViewAsType(source, R.id.imgVw_mediaPlay, "field 'imgVwMediaPlay'", ImageView.class);
    // A plain TextView is enough here, unlike the other two text fields, which must be
    // CustomFontTextView.
    target.txtVwImageNumber = Utils.findRequiredViewAsType(source, R.id.txtVw_image_number, "field 'txtVwImageNumber'", TextView.class);
    target.txtVwTittle = Utils.findRequiredViewAsType(source, R.id.txtVw_tittle, "field 'txtVwTittle'", CustomFontTextView.class);
    target.txtVwContent = Utils.findRequiredViewAsType(source, R.id.txtVw_content, "field 'txtVwContent'", CustomFontTextView.class);
  }

  @Override
  public void unbind() {
    TipDetailImageAndTextViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields, so a second call throws.
    this.target = null;

    target.imgVwTopic = null;
    target.imgVwMediaPlay = null;
    target.txtVwImageNumber = null;
    target.txtVwTittle = null;
    target.txtVwContent = null;
  }
}
