/*
 * Binds the icon and city text views of a PopularCityAdapter.CityViewHolder from its item view and
 * clears them again on unbind. The constructor looks up each field by view id and fails if a view
 * is missing or of the wrong type. unbind may run once; a second call throws
 * IllegalStateException.
 */
package com.valderix.core.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.Utils.CustomFontTextView;

public class PopularCityAdapter$CityViewHolder_ViewBinding<T extends PopularCityAdapter.CityViewHolder>
  implements Unbinder
{
  protected T target;
  
  public PopularCityAdapter$CityViewHolder_ViewBinding(T target, View source)
  {
    this.target = target;
    target.imagwVwIcon = ((ImageView)Utils.findRequiredViewAsType(source, 2131756677, "field 'imagwVwIcon'", ImageView.class));
    target.txtVwCity = ((CustomFontTextView)Utils.findRequiredViewAsType(source, 2131756157, "field 'txtVwCity'", CustomFontTextView.class));
  }
  
  public void unbind()
  {
    PopularCityAdapter.CityViewHolder target = (PopularCityAdapter.CityViewHolder)this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target.imagwVwIcon = null;
    target.txtVwCity = null;
    this.target = null;
  }
}
