/*
 * Wires a SearchedFeedFragment to its layout. The constructor looks up twelve views by id and
 * stores each in a fragment field: the list and its progress bar, an empty-state block of icon,
 * title and subtitle, a sticky card strip with its icon and text, and a ShimmerLayout. It also
 * gives the sort-options floating button a debounced click listener that calls the fragment's
 * onClick. unbind reverses this once, clearing every field and then the button's listener.
 */
package com.valderix.core.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.View.CustomProgressBar;
import com.valderix.phoenix.R;

import io.supercharge.shimmerlayout.ShimmerLayout;

public class SearchedFeedFragment_ViewBinding implements Unbinder {
  private SearchedFeedFragment target;

  /**
   * Keeps the floating button apart from the fragment field because unbind nulls that field before
   * it removes the listener.
   */
  private View viewSource;

  public SearchedFeedFragment_ViewBinding(final SearchedFeedFragment target, View source) {
    this.target = target;

    View view;
    target.lstVwSuggestedDocs = Utils.findRequiredViewAsType(source, R.id.lstVw_suggestedDocs, "field 'lstVwSuggestedDocs'", RecyclerView.class);
    target.progBarSuggestedDoc = Utils.findRequiredViewAsType(source, R.id.progBar_suggestedDoc, "field 'progBarSuggestedDoc'", CustomProgressBar.class);
    // The field name differs from the layout id; only the id passed here decides which view is
    // found.
    target.lnrLytNoData = Utils.findRequiredViewAsType(source, R.id.lnrLyt_empty_view, "field 'lnrLytNoData'", LinearLayout.class);
    target.imgVw_empty_screen_icon = Utils.findRequiredViewAsType(source, R.id.imgVw_empty_screen_icon, "field 'imgVw_empty_screen_icon'", ImageView.class);
    target.txtVw_empty_screen_tittle = Utils.findRequiredViewAsType(source, R.id.txtVw_empty_screen_tittle, "field 'txtVw_empty_screen_tittle'", CustomFontTextView.class);
    target.txtvw_empty_screen_subtittle = Utils.findRequiredViewAsType(source, R.id.txtvw_empty_screen_subtittle, "field 'txtvw_empty_screen_subtittle'", CustomFontTextView.class);
    // The button is found untyped first so the same view can be cast into the field and also
    // receive the listener; the description names both uses for the failure message.
    view = Utils.findRequiredView(source, R.id.fabBtn_SortOptions, "field 'fabBtnSortOptions' and method 'onClick'");
    target.fabBtnSortOptions = Utils.castView(view, R.id.fabBtn_SortOptions, "field 'fabBtnSortOptions'", FloatingActionButton.class);
    viewSource = view;
    // After a click, further clicks are dropped until the re-enable task posted to the main thread
    // runs, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
    target.lnrLytStickySwanAdd = Utils.findRequiredViewAsType(source, R.id.lnrLytStickySwanAdd, "field 'lnrLytStickySwanAdd'", LinearLayout.class);
    target.imgVw_icon = Utils.findRequiredViewAsType(source, R.id.imgVw_icon, "field 'imgVw_icon'", ImageView.class);
    target.txtVw_ConnectDescription = Utils.findRequiredViewAsType(source, R.id.txtVw_ConnectDescription, "field 'txtVw_ConnectDescription'", TextView.class);
    // The id cardVw_strip is stored in cardViewStickySwan; the lookup uses only the id.
    target.cardViewStickySwan = Utils.findRequiredViewAsType(source, R.id.cardVw_strip, "field 'cardViewStickySwan'", CardView.class);
    target.shimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_appointment_doctor, "field 'shimmerLayout'", ShimmerLayout.class);
  }

  @Override
  public void unbind() {
    SearchedFeedFragment target = this.target;
    // A second call throws here, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lstVwSuggestedDocs = null;
    target.progBarSuggestedDoc = null;
    target.lnrLytNoData = null;
    target.imgVw_empty_screen_icon = null;
    target.txtVw_empty_screen_tittle = null;
    target.txtvw_empty_screen_subtittle = null;
    target.fabBtnSortOptions = null;
    target.lnrLytStickySwanAdd = null;
    target.imgVw_icon = null;
    target.txtVw_ConnectDescription = null;
    target.cardViewStickySwan = null;
    target.shimmerLayout = null;

    // Removing the listener drops the button's reference to the anonymous class, which captured
    // the fragment as target.
    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
