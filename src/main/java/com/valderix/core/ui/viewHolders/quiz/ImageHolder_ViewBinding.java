/*
 * Binds an ImageHolder's single image view from an inflated layout by resource id, and clears it
 * on unbind. A second unbind throws.
 */
package com.valderix.core.ui.viewHolders.quiz;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.phoenix.R;

public class ImageHolder_ViewBinding implements Unbinder {
  private ImageHolder target;

  public ImageHolder_ViewBinding(ImageHolder target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    ImageHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
