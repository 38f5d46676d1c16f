/*
 * Wraps the clinic profile layout, a CoordinatorLayout root with 22 required child views, so
 * callers reach each view through a typed final field instead of looking ids up themselves.
 * Callers either hand a LayoutInflater to inflate, which builds the tree and passes its root to
 * bind, or hand an existing tree straight to bind. bind resolves every id in a fixed order and
 * builds the object only when all 22 are found; otherwise it throws, naming the first absent id.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.View.AvatarView;
import com.valderix.phoenix.R;

/**
 * Instances come only from bind because the constructor is private, and every public field is
 * final and non-null once an instance exists.
 */
public final class ActivityClinicProfileBinding {
  /**
   * Kept private and exposed through getRoot, so the root can be read but not replaced; it is the
   * same view bind received, narrowed to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarMain;

  @NonNull
  public final AvatarView imageVwProfilePic;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgVwClinicFees;

  @NonNull
  public final ImageView imgVwDoc;

  @NonNull
  public final ImageView imgVwPlaceHolder;

  @NonNull
  public final ImageView imgVwRating;

  @NonNull
  public final LinearLayout lnrLytFooterCTAs;

  @NonNull
  public final ProgressBar progBarClinicProfile;

  @NonNull
  public final LinearLayout relLytHeader;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomFontTextView txtVwBook;

  @NonNull
  public final CustomFontTextView txtVwCall;

  @NonNull
  public final CustomFontTextView txtVwClinicFees;

  @NonNull
  public final CustomFontTextView txtVwClinicLocality;

  @NonNull
  public final CustomFontTextView txtVwClinicName;

  @NonNull
  public final CustomFontTextView txtVwClinicSpeciality;

  @NonNull
  public final CustomFontTextView txtVwDoc;

  @NonNull
  public final CustomFontTextView txtVwDocHelped;

  @NonNull
  public final CustomFontTextView txtVwTitle;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Only stores references that bind has already checked. Nine parameters are CustomFontTextView
   * and five are ImageView, so a swapped pair in bind's call would still compile; the argument
   * order there must match this list exactly.
   */
  private ActivityClinicProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarMain, @NonNull AvatarView imageVwProfilePic,
      @NonNull ImageView imgBack, @NonNull ImageView imgVwClinicFees, @NonNull ImageView imgVwDoc,
      @NonNull ImageView imgVwPlaceHolder, @NonNull ImageView imgVwRating,
      @NonNull LinearLayout lnrLytFooterCTAs, @NonNull ProgressBar progBarClinicProfile,
      @NonNull LinearLayout relLytHeader, @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar,
      @NonNull CustomFontTextView txtVwBook, @NonNull CustomFontTextView txtVwCall,
      @NonNull CustomFontTextView txtVwClinicFees, @NonNull CustomFontTextView txtVwClinicLocality,
      @NonNull CustomFontTextView txtVwClinicName, @NonNull CustomFontTextView txtVwClinicSpeciality,
      @NonNull CustomFontTextView txtVwDoc, @NonNull CustomFontTextView txtVwDocHelped,
      @NonNull CustomFontTextView txtVwTitle, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.appbarMain = appbarMain;
    this.imageVwProfilePic = imageVwProfilePic;
    this.imgBack = imgBack;
    this.imgVwClinicFees = imgVwClinicFees;
    this.imgVwDoc = imgVwDoc;
    this.imgVwPlaceHolder = imgVwPlaceHolder;
    this.imgVwRating = imgVwRating;
    this.lnrLytFooterCTAs = lnrLytFooterCTAs;
    this.progBarClinicProfile = progBarClinicProfile;
    this.relLytHeader = relLytHeader;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.txtVwBook = txtVwBook;
    this.txtVwCall = txtVwCall;
    this.txtVwClinicFees = txtVwClinicFees;
    this.txtVwClinicLocality = txtVwClinicLocality;
    this.txtVwClinicName = txtVwClinicName;
    this.txtVwClinicSpeciality = txtVwClinicSpeciality;
    this.txtVwDoc = txtVwDoc;
    this.txtVwDocHelped = txtVwDocHelped;
    this.txtVwTitle = txtVwTitle;
    this.viewpager = viewpager;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClinicProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClinicProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the layout's own root rather than
    // parent, while parent is still passed so LayoutInflater can build the root's layout params
    // from it.
    View root = inflater.inflate(R.layout.activity_clinic_profile, parent, false);
    // Attaching is done here after inflation, so bind always receives the layout root whatever
    // attachToParent says.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClinicProfileBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // just failed.
    int id;
    // Each lookup sets id first and breaks out on null; reaching the return at the end of this
    // block means all 22 views were found.
    missingId: {
      // The fixed order decides which id is reported when several are absent: if appbar_main and
      // toolbar were both missing, the message names appbar_main only.
      id = R.id.appbar_main;
      AppBarLayout appbarMain = ViewBindings.findChildViewById(rootView, id);
      if (appbarMain == null) {
        break missingId;
      }

      id = R.id.imageVw_profilePic;
      AvatarView imageVwProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (imageVwProfilePic == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgVw_clinicFees;
      ImageView imgVwClinicFees = ViewBindings.findChildViewById(rootView, id);
      if (imgVwClinicFees == null) {
        break missingId;
      }

      id = R.id.imgVw_doc;
      ImageView imgVwDoc = ViewBindings.findChildViewById(rootView, id);
      if (imgVwDoc == null) {
        break missingId;
      }

      id = R.id.imgVw_placeHolder;
      ImageView imgVwPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (imgVwPlaceHolder == null) {
        break missingId;
      }

      id = R.id.imgVw_rating;
      ImageView imgVwRating = ViewBindings.findChildViewById(rootView, id);
      if (imgVwRating == null) {
        break missingId;
      }

      id = R.id.lnrLyt_footerCTAs;
      LinearLayout lnrLytFooterCTAs = ViewBindings.findChildViewById(rootView, id);
      if (lnrLytFooterCTAs == null) {
        break missingId;
      }

      id = R.id.progBar_clinicProfile;
      ProgressBar progBarClinicProfile = ViewBindings.findChildViewById(rootView, id);
      if (progBarClinicProfile == null) {
        break missingId;
      }

      id = R.id.relLyt_header;
      LinearLayout relLytHeader = ViewBindings.findChildViewById(rootView, id);
      if (relLytHeader == null) {
        break missingId;
      }

      // Adding a required view means a field, a constructor parameter, a lookup block in this
      // chain and a matching argument in the return below.
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtVw_book;
      CustomFontTextView txtVwBook = ViewBindings.findChildViewById(rootView, id);
      if (txtVwBook == null) {
        break missingId;
      }

      id = R.id.txtVw_call;
      CustomFontTextView txtVwCall = ViewBindings.findChildViewById(rootView, id);
      if (txtVwCall == null) {
        break missingId;
      }

      id = R.id.txtVw_clinicFees;
      CustomFontTextView txtVwClinicFees = ViewBindings.findChildViewById(rootView, id);
      if (txtVwClinicFees == null) {
        break missingId;
      }

      id = R.id.txtVw_clinicLocality;
      CustomFontTextView txtVwClinicLocality = ViewBindings.findChildViewById(rootView, id);
      if (txtVwClinicLocality == null) {
        break missingId;
      }

      id = R.id.txtVw_clinicName;
      CustomFontTextView txtVwClinicName = ViewBindings.findChildViewById(rootView, id);
      if (txtVwClinicName == null) {
        break missingId;
      }

      id = R.id.txtVw_clinicSpeciality;
      CustomFontTextView txtVwClinicSpeciality = ViewBindings.findChildViewById(rootView, id);
      if (txtVwClinicSpeciality == null) {
        break missingId;
      }

      id = R.id.txtVw_doc;
      CustomFontTextView txtVwDoc = ViewBindings.findChildViewById(rootView, id);
      if (txtVwDoc == null) {
        break missingId;
      }

      id = R.id.txtVw_docHelped;
      CustomFontTextView txtVwDocHelped = ViewBindings.findChildViewById(rootView, id);
      if (txtVwDocHelped == null) {
        break missingId;
      }

      id = R.id.txtVw_title;
      CustomFontTextView txtVwTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtVwTitle == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a CoordinatorLayout, instead of the
      // missing-view error.
      return new ActivityClinicProfileBinding((CoordinatorLayout) rootView, appbarMain,
          imageVwProfilePic, imgBack, imgVwClinicFees, imgVwDoc, imgVwPlaceHolder, imgVwRating,
          lnrLytFooterCTAs, progBarClinicProfile, relLytHeader, tabLayout, toolbar, txtVwBook,
          txtVwCall, txtVwClinicFees, txtVwClinicLocality, txtVwClinicName, txtVwClinicSpeciality,
          txtVwDoc, txtVwDocHelped, txtVwTitle, viewpager);
    }
    // Reached only via break; getResourceName turns the numeric id into its package:type/entry
    // name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned; the absent view surfaces as a NullPointerException
    // ending with that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
