/*
 * Holds typed references to the views of the fragment_order_medicines layout. inflate builds the
 * layout and hands it to bind. bind looks up each required id, wraps the learnMore and
 * nonGoldMemberStrip children in their own binding objects, and either returns a fully populated
 * instance or throws naming the first id it could not find. Every field is final and is set once
 * in the private constructor, so an instance never changes which views it points to.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.View.CustomProgressBar;
import com.valderix.phoenix.R;

public final class FragmentOrderMedicinesBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View border;

  @NonNull
  public final View border1;

  @NonNull
  public final CustomFontTextView heading;

  @NonNull
  public final FragmentOrderMedicinesLearnMoreBinding learnMore;

  /**
   * Like learnMore, this is a nested binding built from the child view by
   * RowProductOfferBinding.bind, so that view's own children are reached through this object
   * rather than through fields here.
   */
  @NonNull
  public final RowProductOfferBinding nonGoldMemberStrip;

  @NonNull
  public final CustomProgressBar progBarFeed;

  @NonNull
  public final RecyclerView recyclerVwFeed;

  @NonNull
  public final CustomFontTextView subHeading;

  private FragmentOrderMedicinesBinding(@NonNull RelativeLayout rootView, @NonNull View border,
      @NonNull View border1, @NonNull CustomFontTextView heading,
      @NonNull FragmentOrderMedicinesLearnMoreBinding learnMore,
      @NonNull RowProductOfferBinding nonGoldMemberStrip,
      @NonNull CustomProgressBar progBarFeed, @NonNull RecyclerView recyclerVwFeed,
      @NonNull CustomFontTextView subHeading) {
    this.rootView = rootView;
    this.border = border;
    this.border1 = border1;
    this.heading = heading;
    this.learnMore = learnMore;
    this.nonGoldMemberStrip = nonGoldMemberStrip;
    this.progBarFeed = progBarFeed;
    this.recyclerVwFeed = recyclerVwFeed;
    this.subHeading = subHeading;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderMedicinesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated view itself rather than parent, which bind
    // needs as its root, while parent still supplies layout params. Attaching happens below only
    // on request, and a null parent with attachToParent true makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_order_medicines, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderMedicinesBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break out of this labeled block leaves it holding the
    // missing view's id. Only the first miss in this fixed order is reported: with border present
    // and border1 absent, for example, the error names border1.
    missingId: {
      id = R.id.border;
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.border1;
      View border1 = ViewBindings.findChildViewById(rootView, id);
      if (border1 == null) {
        break missingId;
      }

      id = R.id.heading;
      CustomFontTextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.learnMore;
      View learnMore = ViewBindings.findChildViewById(rootView, id);
      if (learnMore == null) {
        break missingId;
      }
      // This nested bind can throw on its own, with a message naming an id inside the learnMore
      // view rather than one in this layout.
      FragmentOrderMedicinesLearnMoreBinding learnMoreBinding = FragmentOrderMedicinesLearnMoreBinding.bind(learnMore);

      id = R.id.nonGoldMemberStrip;
      View nonGoldMemberStrip = ViewBindings.findChildViewById(rootView, id);
      if (nonGoldMemberStrip == null) {
        break missingId;
      }
      RowProductOfferBinding nonGoldMemberStripBinding = RowProductOfferBinding.bind(nonGoldMemberStrip);

      id = R.id.progBar_feed;
      CustomProgressBar progBarFeed = ViewBindings.findChildViewById(rootView, id);
      if (progBarFeed == null) {
        break missingId;
      }

      id = R.id.recyclerVw_feed;
      RecyclerView recyclerVwFeed = ViewBindings.findChildViewById(rootView, id);
      if (recyclerVwFeed == null) {
        break missingId;
      }

      id = R.id.subHeading;
      CustomFontTextView subHeading = ViewBindings.findChildViewById(rootView, id);
      if (subHeading == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type fails with
      // ClassCastException instead of the missing-view error.
      return new FragmentOrderMedicinesBinding((RelativeLayout) rootView, border, border1, heading,
          learnMoreBinding, nonGoldMemberStripBinding, progBarFeed, recyclerVwFeed, subHeading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
