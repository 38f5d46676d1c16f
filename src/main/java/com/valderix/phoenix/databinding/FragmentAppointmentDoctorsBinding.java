/*
 * Binds the fragment_appointment_doctors layout, whose root is a CoordinatorLayout, to twenty
 * typed view references. Control runs inflate, then bind, then the private constructor: inflate
 * creates the tree from the layout resource and optionally adds it to a parent, bind resolves each
 * id beneath the root in the same order the fields are declared, and the constructor stores the
 * results. No state is shared beyond the returned instance, and no instance is built unless every
 * id resolves.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.View.CustomProgressBar;
import com.valderix.im4a.View.RoundedImage;
import com.valderix.phoenix.R;

import io.supercharge.shimmerlayout.ShimmerLayout;

public final class FragmentAppointmentDoctorsBinding {
  /**
   * Typed as CoordinatorLayout because bind casts the root view to that class; any other root
   * class fails there with ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The fields mix platform, AndroidX, Material, shimmer-library and project view classes; each is
   * filled by one lookup in bind whose expected type comes from this declaration.
   */
  @NonNull
  public final AppBarLayout appbarChangeLocation;

  @NonNull
  public final CardView cardVwStrip;

  @NonNull
  public final FloatingActionButton fabBtnSortOptions;

  @NonNull
  public final ImageView imgVwArrow;

  @NonNull
  public final ImageView imgVwEmptyScreenIcon;

  @NonNull
  public final ImageView imgVwHeaderImage;

  /**
   * RoundedImage is a project class; the lookup only completes without a ClassCastException if the
   * view with R.id.imgVw_icon is an instance of it.
   */
  @NonNull
  public final RoundedImage imgVwIcon;

  @NonNull
  public final ImageView ivMedia;

  @NonNull
  public final LinearLayout lnrLytEmptyView;

  @NonNull
  public final LinearLayout lnrLytStickySwanAdd;

  /**
   * Stored as found; no adapter or layout manager is set on it by this class.
   */
  @NonNull
  public final RecyclerView lstVwSuggestedDocs;

  @NonNull
  public final CustomProgressBar progBarSuggestedDoc;

  /**
   * Despite the relLyt prefix this is a CardView, and bind looks it up under
   * R.id.relLyt_searchFeed with that type.
   */
  @NonNull
  public final CardView relLytSearchFeed;

  /**
   * ShimmerLayout comes from the io.supercharge shimmer library; this class only stores the
   * reference and starts no animation.
   */
  @NonNull
  public final ShimmerLayout shimmerAppointmentDoctor;

  @NonNull
  public final CustomFontTextView txtVwConnectDescription;

  @NonNull
  public final CustomFontTextView txtVwEmptyScreenTittle;

  @NonNull
  public final CustomFontTextView txtVwLocationName;

  @NonNull
  public final CustomFontTextView txtVwSubTitle;

  @NonNull
  public final CustomFontTextView txtVwTittle;

  /**
   * Field names drop the underscores of their ids and capitalise the following letter, so
   * R.id.txtvw_empty_screen_subtittle becomes txtvwEmptyScreenSubtittle, keeping the id's
   * spelling.
   */
  @NonNull
  public final CustomFontTextView txtvwEmptyScreenSubtittle;

  /**
   * Takes the root and twenty views in field order; being private, it is only reached from bind
   * once every argument is known to be non-null.
   */
  private FragmentAppointmentDoctorsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarChangeLocation, @NonNull CardView cardVwStrip,
      @NonNull FloatingActionButton fabBtnSortOptions, @NonNull ImageView imgVwArrow,
      @NonNull ImageView imgVwEmptyScreenIcon, @NonNull ImageView imgVwHeaderImage,
      @NonNull RoundedImage imgVwIcon, @NonNull ImageView ivMedia,
      @NonNull LinearLayout lnrLytEmptyView, @NonNull LinearLayout lnrLytStickySwanAdd,
      @NonNull RecyclerView lstVwSuggestedDocs, @NonNull CustomProgressBar progBarSuggestedDoc,
      @NonNull CardView relLytSearchFeed, @NonNull ShimmerLayout shimmerAppointmentDoctor,
      @NonNull CustomFontTextView txtVwConnectDescription,
      @NonNull CustomFontTextView txtVwEmptyScreenTittle,
      @NonNull CustomFontTextView txtVwLocationName, @NonNull CustomFontTextView txtVwSubTitle,
      @NonNull CustomFontTextView txtVwTittle, @NonNull CustomFontTextView txtvwEmptyScreenSubtittle) {
    this.rootView = rootView;
    this.appbarChangeLocation = appbarChangeLocation;
    this.cardVwStrip = cardVwStrip;
    this.fabBtnSortOptions = fabBtnSortOptions;
    this.imgVwArrow = imgVwArrow;
    this.imgVwEmptyScreenIcon = imgVwEmptyScreenIcon;
    this.imgVwHeaderImage = imgVwHeaderImage;
    this.imgVwIcon = imgVwIcon;
    this.ivMedia = ivMedia;
    this.lnrLytEmptyView = lnrLytEmptyView;
    this.lnrLytStickySwanAdd = lnrLytStickySwanAdd;
    this.lstVwSuggestedDocs = lstVwSuggestedDocs;
    this.progBarSuggestedDoc = progBarSuggestedDoc;
    this.relLytSearchFeed = relLytSearchFeed;
    this.shimmerAppointmentDoctor = shimmerAppointmentDoctor;
    this.txtVwConnectDescription = txtVwConnectDescription;
    this.txtVwEmptyScreenTittle = txtVwEmptyScreenTittle;
    this.txtVwLocationName = txtVwLocationName;
    this.txtVwSubTitle = txtVwSubTitle;
    this.txtVwTittle = txtVwTittle;
    this.txtvwEmptyScreenSubtittle = txtvwEmptyScreenSubtittle;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates and binds in one call; with attachToParent true the parent must not be null, since
   * the add is done on it directly.
   */
  @NonNull
  public static FragmentAppointmentDoctorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while passing false lets the inflater derive layout params from it without
    // attaching, and makes inflate return the new root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_appointment_doctors, parent, false);
    // Attaching happens before binding, so a layout that fails bind has already been added to
    // parent when the exception propagates.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppointmentDoctorsBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that after a break it names the view that was not found.
    int id;
    // Each null result breaks out of this block, skipping the constructor and falling through to
    // the error code below.
    missingId: {
      // Order matters only for which id is reported: with both cardVw_strip and iv_Media absent,
      // the message names cardVw_strip because it is checked first.
      id = R.id.appbar_changeLocation;
      AppBarLayout appbarChangeLocation = ViewBindings.findChildViewById(rootView, id);
      if (appbarChangeLocation == null) {
        break missingId;
      }

      id = R.id.cardVw_strip;
      CardView cardVwStrip = ViewBindings.findChildViewById(rootView, id);
      if (cardVwStrip == null) {
        break missingId;
      }

      id = R.id.fabBtn_SortOptions;
      FloatingActionButton fabBtnSortOptions = ViewBindings.findChildViewById(rootView, id);
      if (fabBtnSortOptions == null) {
        break missingId;
      }

      id = R.id.imgVw_arrow;
      ImageView imgVwArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgVwArrow == null) {
        break missingId;
      }

      id = R.id.imgVw_empty_screen_icon;
      ImageView imgVwEmptyScreenIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgVwEmptyScreenIcon == null) {
        break missingId;
      }

      id = R.id.imgVw_headerImage;
      ImageView imgVwHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (imgVwHeaderImage == null) {
        break missingId;
      }

      id = R.id.imgVw_icon;
      RoundedImage imgVwIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgVwIcon == null) {
        break missingId;
      }

      id = R.id.iv_Media;
      ImageView ivMedia = ViewBindings.findChildViewById(rootView, id);
      if (ivMedia == null) {
        break missingId;
      }

      id = R.id.lnrLyt_empty_view;
      LinearLayout lnrLytEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (lnrLytEmptyView == null) {
        break missingId;
      }

      id = R.id.lnrLytStickySwanAdd;
      LinearLayout lnrLytStickySwanAdd = ViewBindings.findChildViewById(rootView, id);
      if (lnrLytStickySwanAdd == null) {
        break missingId;
      }

      id = R.id.lstVw_suggestedDocs;
      RecyclerView lstVwSuggestedDocs = ViewBindings.findChildViewById(rootView, id);
      if (lstVwSuggestedDocs == null) {
        break missingId;
      }

      id = R.id.progBar_suggestedDoc;
      CustomProgressBar progBarSuggestedDoc = ViewBindings.findChildViewById(rootView, id);
      if (progBarSuggestedDoc == null) {
        break missingId;
      }

      id = R.id.relLyt_searchFeed;
      CardView relLytSearchFeed = ViewBindings.findChildViewById(rootView, id);
      if (relLytSearchFeed == null) {
        break missingId;
      }

      id = R.id.shimmer_appointment_doctor;
      ShimmerLayout shimmerAppointmentDoctor = ViewBindings.findChildViewById(rootView, id);
      if (shimmerAppointmentDoctor == null) {
        break missingId;
      }

      id = R.id.txtVw_ConnectDescription;
      CustomFontTextView txtVwConnectDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtVwConnectDescription == null) {
        break missingId;
      }

      id = R.id.txtVw_empty_screen_tittle;
      CustomFontTextView txtVwEmptyScreenTittle = ViewBindings.findChildViewById(rootView, id);
      if (txtVwEmptyScreenTittle == null) {
        break missingId;
      }

      id = R.id.txtVw_locationName;
      CustomFontTextView txtVwLocationName = ViewBindings.findChildViewById(rootView, id);
      if (txtVwLocationName == null) {
        break missingId;
      }

      id = R.id.txtVw_subTitle;
      CustomFontTextView txtVwSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtVwSubTitle == null) {
        break missingId;
      }

      id = R.id.txtVw_tittle;
      CustomFontTextView txtVwTittle = ViewBindings.findChildViewById(rootView, id);
      if (txtVwTittle == null) {
        break missingId;
      }

      id = R.id.txtvw_empty_screen_subtittle;
      CustomFontTextView txtvwEmptyScreenSubtittle = ViewBindings.findChildViewById(rootView, id);
      if (txtvwEmptyScreenSubtittle == null) {
        break missingId;
      }

      // The root cast to CoordinatorLayout happens only here, after all twenty lookups, so a
      // missing child is reported before a wrong root class would be.
      return new FragmentAppointmentDoctorsBinding((CoordinatorLayout) rootView,
          appbarChangeLocation, cardVwStrip, fabBtnSortOptions, imgVwArrow, imgVwEmptyScreenIcon,
          imgVwHeaderImage, imgVwIcon, ivMedia, lnrLytEmptyView, lnrLytStickySwanAdd,
          lstVwSuggestedDocs, progBarSuggestedDoc, relLytSearchFeed, shimmerAppointmentDoctor,
          txtVwConnectDescription, txtVwEmptyScreenTittle, txtVwLocationName, txtVwSubTitle,
          txtVwTittle, txtvwEmptyScreenSubtittle);
    }
    // Converts the integer id into its resource name, so the message reads in the form
    // package:id/txtVw_tittle instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
