/*
 * Binds the single ImageView of a TypeDProductWidgetHolder into its imgVw field, failing if the
 * layout lacks it, and nulls that field on unbind, which throws on a second call.
 */
package com.valderix.core.ui.viewHolders.goodkart;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.phoenix.R;

public class TypeDProductWidgetHolder_ViewBinding implements Unbinder {
  private TypeDProductWidgetHolder target;

  public TypeDProductWidgetHolder_ViewBinding(TypeDProductWidgetHolder target, View source) {
    this.target = target;

    target.imgVw = Utils.findRequiredViewAsType(source, R.id.imgVw, "field 'imgVw'", ImageView.class);
  }

  @Override
  public void unbind() {
    TypeDProductWidgetHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field so that a repeat call fails at the check above.
    this.target = null;

    target.imgVw = null;
  }
}
