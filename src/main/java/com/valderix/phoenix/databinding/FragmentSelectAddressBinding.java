/*
 * Binds the select-address screen. inflate builds R.layout.fragment_select_address and hands the
 * root to bind, which resolves eleven required child views by id, in a fixed order, into final
 * public fields. One of them, add_address_layout, is an included layout. It is exposed as its own
 * FragmentAddAddressBinding rather than as a plain view, so its inner views are reached through
 * that nested object. If any lookup returns null, bind stops at once and throws a
 * NullPointerException naming that id; it never returns a partly filled binding.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.View.CustomProgressBar;
import com.valderix.phoenix.R;

import io.supercharge.shimmerlayout.ShimmerLayout;

public final class FragmentSelectAddressBinding {
  /**
   * Root RelativeLayout of the inflated tree, returned by getRoot; every other field holds a view
   * found inside it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFontTextView addAddress;

  /**
   * Nested binding for the included add-address layout; the views inside that include are fields
   * of this object, not of this class.
   */
  @NonNull
  public final FragmentAddAddressBinding addAddressLayout;

  @NonNull
  public final View divider1;

  @NonNull
  public final CustomFontTextView heading;

  @NonNull
  public final ImageView imgVwHeaderImage;

  @NonNull
  public final CustomProgressBar progBarFeed;

  @NonNull
  public final RecyclerView recyclerVwFeed;

  @NonNull
  public final ShimmerLayout shimmer;

  @NonNull
  public final TextView textViewNoInternet;

  @NonNull
  public final CustomFontTextView txtVwSubTitle;

  @NonNull
  public final CustomFontTextView txtVwTitle;

  private FragmentSelectAddressBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFontTextView addAddress, @NonNull FragmentAddAddressBinding addAddressLayout,
      @NonNull View divider1, @NonNull CustomFontTextView heading,
      @NonNull ImageView imgVwHeaderImage, @NonNull CustomProgressBar progBarFeed,
      @NonNull RecyclerView recyclerVwFeed, @NonNull ShimmerLayout shimmer,
      @NonNull TextView textViewNoInternet, @NonNull CustomFontTextView txtVwSubTitle,
      @NonNull CustomFontTextView txtVwTitle) {
    this.rootView = rootView;
    this.addAddress = addAddress;
    this.addAddressLayout = addAddressLayout;
    this.divider1 = divider1;
    this.heading = heading;
    this.imgVwHeaderImage = imgVwHeaderImage;
    this.progBarFeed = progBarFeed;
    this.recyclerVwFeed = recyclerVwFeed;
    this.shimmer = shimmer;
    this.textViewNoInternet = textViewNoInternet;
    this.txtVwSubTitle = txtVwSubTitle;
    this.txtVwTitle = txtVwTitle;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned root is the inflated layout itself, while
    // parent still shapes its layout parameters. A true attachToParent requires a non-null parent,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_select_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.add_address;
      CustomFontTextView addAddress = ViewBindings.findChildViewById(rootView, id);
      if (addAddress == null) {
        break missingId;
      }

      id = R.id.add_address_layout;
      // Found only as a plain View, because this step checks just that the include is present; its
      // typed views come from the nested bind that follows.
      View addAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addAddressLayout == null) {
        break missingId;
      }
      // Bound right after the include is found and before divider1 is looked up, so the nested
      // binding's own lookups run in the middle of this sequence.
      FragmentAddAddressBinding binding_addAddressLayout = FragmentAddAddressBinding.bind(addAddressLayout);

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.heading;
      CustomFontTextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.imgVw_headerImage;
      ImageView imgVwHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (imgVwHeaderImage == null) {
        break missingId;
      }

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

      id = R.id.shimmer;
      ShimmerLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.text_view_no_internet;
      TextView textViewNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoInternet == null) {
        break missingId;
      }

      id = R.id.txtVw_subTitle;
      CustomFontTextView txtVwSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtVwSubTitle == null) {
        break missingId;
      }

      id = R.id.txtVw_title;
      CustomFontTextView txtVwTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtVwTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout, and it is reached only when
      // all eleven lookups have succeeded.
      return new FragmentSelectAddressBinding((RelativeLayout) rootView, addAddress,
          binding_addAddressLayout, divider1, heading, imgVwHeaderImage, progBarFeed,
          recyclerVwFeed, shimmer, textViewNoInternet, txtVwSubTitle, txtVwTitle);
    }
    // For example, if shimmer is found but text_view_no_internet is not, id holds
    // R.id.text_view_no_internet, and getResourceName turns it into the full resource name shown
    // in the message. The views after it in the sequence are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
