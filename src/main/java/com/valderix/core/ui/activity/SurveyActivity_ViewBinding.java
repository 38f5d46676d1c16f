/*
 * Binds SurveyActivity's close image and recycler view, routes close clicks to the activity's
 * no-argument onViewClicked, and reads a margin dimension resource into sixteenDp as pixels.
 * unbind clears the two view fields and the click listener and may be called only once.
 */
package com.valderix.core.ui.activity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.phoenix.R;

public class SurveyActivity_ViewBinding implements Unbinder {
  private SurveyActivity target;

  private View imageVwCloseClickView;

  public SurveyActivity_ViewBinding(final SurveyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imageVw_close, "field 'imageVwClose' and method 'onViewClicked'");
    target.imageVwClose = Utils.castView(view, R.id.imageVw_close, "field 'imageVwClose'", ImageView.class);
    imageVwCloseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only one view feeds this handler, so unlike the shared handlers that receive the clicked
        // view, it takes no argument.
        target.onViewClicked();
      }
    });
    target.recyclerVw = Utils.findRequiredViewAsType(source, R.id.recyclerVw, "field 'recyclerVw'", RecyclerView.class);
    Context context = source.getContext();
    // getDimensionPixelSize converts the dimension to whole pixels for the current display
    // density, so the value varies between devices; unbind leaves it alone because it holds no
    // view.
    target.sixteenDp = context.getResources().getDimensionPixelSize(R.dimen.margin_sixteen);
  }

  @Override
  public void unbind() {
    SurveyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageVwClose = null;
    target.recyclerVw = null;

    imageVwCloseClickView.setOnClickListener(null);
    imageVwCloseClickView = null;
  }
}
