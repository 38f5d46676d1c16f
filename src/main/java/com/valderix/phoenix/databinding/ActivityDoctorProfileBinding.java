/*
 * Gives callers typed references to the views of the activity_doctor_profile layout, whose root is
 * a CoordinatorLayout. Either inflate overload inflates the layout and passes the root to bind,
 * which checks 25 ids in a fixed order. bind builds the instance only when every one of those ids
 * resolves to a view. A missing view makes bind throw a NullPointerException naming the first id
 * that failed, so a constructed binding never holds a null field. Fields are final and assigned
 * once, so the binding keeps pointing at the same views for as long as it is held.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.View.RoundedImage;
import com.valderix.phoenix.R;

public final class ActivityDoctorProfileBinding {
  /**
   * Private and reachable through getRoot; it is the same view handed to bind, cast to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field is set once in the constructor to a view found by id beneath the root; bind
   * only reaches the constructor after all of them were found.
   */
  @NonNull
  public final AppBarLayout appbarMain;

  @NonNull
  public final CardView cardVwMoreClinics;

  @NonNull
  public final FrameLayout frmLytDocImage;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgVwDocHelped;

  @NonNull
  public final ImageView imgVwExp;

  @NonNull
  public final ImageView imgVwOnline;

  @NonNull
  public final ImageView imgVwPlaceHolder;

  @NonNull
  public final RoundedImage imgVwUserPic;

  @NonNull
  public final LinearLayout lnrLytFooterCTAs;

  @NonNull
  public final ProgressBar progBarDocProfile;

  @NonNull
  public final RelativeLayout relLytHeader;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomFontTextView txtVwBook;

  @NonNull
  public final CustomFontTextView txtVwCa;

  @NonNull
  public final CustomFontTextView txtVwCall;

  @NonNull
  public final CustomFontTextView txtVwDocEducation;

  @NonNull
  public final CustomFontTextView txtVwDocExperience;

  @NonNull
  public final CustomFontTextView txtVwDocHelped;

  @NonNull
  public final CustomFontTextView txtVwDocName;

  @NonNull
  public final CustomFontTextView txtVwDocSpeciality;

  @NonNull
  public final CustomFontTextView txtVwMoreClinics;

  @NonNull
  public final CustomFontTextView txtVwTitle;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Stores its 26 arguments as given without checks, so the non-null fields rely on the lookups in
   * bind; it is private and only bind calls it.
   */
  private ActivityDoctorProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarMain, @NonNull CardView cardVwMoreClinics,
      @NonNull FrameLayout frmLytDocImage, @NonNull ImageView imgBack,
      @NonNull ImageView imgVwDocHelped, @NonNull ImageView imgVwExp,
      @NonNull ImageView imgVwOnline, @NonNull ImageView imgVwPlaceHolder,
      @NonNull RoundedImage imgVwUserPic, @NonNull LinearLayout lnrLytFooterCTAs,
      @NonNull ProgressBar progBarDocProfile, @NonNull RelativeLayout relLytHeader,
      @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar, @NonNull CustomFontTextView txtVwBook,
      @NonNull CustomFontTextView txtVwCa, @NonNull CustomFontTextView txtVwCall,
      @NonNull CustomFontTextView txtVwDocEducation,
      @NonNull CustomFontTextView txtVwDocExperience,
      @NonNull CustomFontTextView txtVwDocHelped, @NonNull CustomFontTextView txtVwDocName,
      @NonNull CustomFontTextView txtVwDocSpeciality,
      @NonNull CustomFontTextView txtVwMoreClinics, @NonNull CustomFontTextView txtVwTitle,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.appbarMain = appbarMain;
    this.cardVwMoreClinics = cardVwMoreClinics;
    this.frmLytDocImage = frmLytDocImage;
    this.imgBack = imgBack;
    this.imgVwDocHelped = imgVwDocHelped;
    this.imgVwExp = imgVwExp;
    this.imgVwOnline = imgVwOnline;
    this.imgVwPlaceHolder = imgVwPlaceHolder;
    this.imgVwUserPic = imgVwUserPic;
    this.lnrLytFooterCTAs = lnrLytFooterCTAs;
    this.progBarDocProfile = progBarDocProfile;
    this.relLytHeader = relLytHeader;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.txtVwBook = txtVwBook;
    this.txtVwCa = txtVwCa;
    this.txtVwCall = txtVwCall;
    this.txtVwDocEducation = txtVwDocEducation;
    this.txtVwDocExperience = txtVwDocExperience;
    this.txtVwDocHelped = txtVwDocHelped;
    this.txtVwDocName = txtVwDocName;
    this.txtVwDocSpeciality = txtVwDocSpeciality;
    this.txtVwMoreClinics = txtVwMoreClinics;
    this.txtVwTitle = txtVwTitle;
    this.viewpager = viewpager;
  }

  /**
   * Returns the root of the tree that all public fields point into, the same object on each call.
   */
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoctorProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent gives the root no parent layout params and leaves it unattached
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoctorProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a non-null parent only lets it build layout params for the
    // root, and attaching is left to the check below.
    View root = inflater.inflate(R.layout.activity_doctor_profile, parent, false);
    // attachToParent true needs a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the inflated tree whether or not it was attached, and throws instead of
    // returning if any required view is absent.
    return bind(root);
  }

  @NonNull
  public static ActivityDoctorProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      // Each step assigns id before searching, so on a break id holds the failing one; with both
      // img_back and viewpager missing, the message names img_back because it is checked first.
      id = R.id.appbar_main;
      AppBarLayout appbarMain = ViewBindings.findChildViewById(rootView, id);
      if (appbarMain == null) {
        break missingId;
      }

      id = R.id.cardVw_moreClinics;
      CardView cardVwMoreClinics = ViewBindings.findChildViewById(rootView, id);
      if (cardVwMoreClinics == null) {
        break missingId;
      }

      id = R.id.frmLyt_docImage;
      FrameLayout frmLytDocImage = ViewBindings.findChildViewById(rootView, id);
      if (frmLytDocImage == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgVw_docHelped;
      ImageView imgVwDocHelped = ViewBindings.findChildViewById(rootView, id);
      if (imgVwDocHelped == null) {
        break missingId;
      }

      id = R.id.imgVw_exp;
      ImageView imgVwExp = ViewBindings.findChildViewById(rootView, id);
      if (imgVwExp == null) {
        break missingId;
      }

      id = R.id.imgVw_online;
      ImageView imgVwOnline = ViewBindings.findChildViewById(rootView, id);
      if (imgVwOnline == null) {
        break missingId;
      }

      id = R.id.imgVw_placeHolder;
      ImageView imgVwPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (imgVwPlaceHolder == null) {
        break missingId;
      }

      // The generic lookup is assigned to a RoundedImage, so a view of another class under
      // imgVw_userPic fails with a ClassCastException here rather than with the missing-view
      // message.
      id = R.id.imgVw_userPic;
      RoundedImage imgVwUserPic = ViewBindings.findChildViewById(rootView, id);
      if (imgVwUserPic == null) {
        break missingId;
      }

      id = R.id.lnrLyt_footerCTAs;
      LinearLayout lnrLytFooterCTAs = ViewBindings.findChildViewById(rootView, id);
      if (lnrLytFooterCTAs == null) {
        break missingId;
      }

      id = R.id.progBar_docProfile;
      ProgressBar progBarDocProfile = ViewBindings.findChildViewById(rootView, id);
      if (progBarDocProfile == null) {
        break missingId;
      }

      id = R.id.relLyt_header;
      RelativeLayout relLytHeader = ViewBindings.findChildViewById(rootView, id);
      if (relLytHeader == null) {
        break missingId;
      }

      // R.id.tabLayout is a single resource constant, the same one the doctor search binding looks
      // up, so both layouts share one id name for their TabLayout.
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // This layout's toolbar uses R.id.toolbar, a different id from toolBar and my_toolbar in the
      // other bindings.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The next ten lookups are all typed CustomFontTextView, so a view of any other class under
      // one of these ids fails the assignment with a ClassCastException.
      id = R.id.txtVw_book;
      CustomFontTextView txtVwBook = ViewBindings.findChildViewById(rootView, id);
      if (txtVwBook == null) {
        break missingId;
      }

      id = R.id.txtVw_ca;
      CustomFontTextView txtVwCa = ViewBindings.findChildViewById(rootView, id);
      if (txtVwCa == null) {
        break missingId;
      }

      id = R.id.txtVw_call;
      CustomFontTextView txtVwCall = ViewBindings.findChildViewById(rootView, id);
      if (txtVwCall == null) {
        break missingId;
      }

      id = R.id.txtVw_docEducation;
      CustomFontTextView txtVwDocEducation = ViewBindings.findChildViewById(rootView, id);
      if (txtVwDocEducation == null) {
        break missingId;
      }

      id = R.id.txtVw_docExperience;
      CustomFontTextView txtVwDocExperience = ViewBindings.findChildViewById(rootView, id);
      if (txtVwDocExperience == null) {
        break missingId;
      }

      id = R.id.txtVw_docHelped;
      CustomFontTextView txtVwDocHelped = ViewBindings.findChildViewById(rootView, id);
      if (txtVwDocHelped == null) {
        break missingId;
      }

      id = R.id.txtVw_docName;
      CustomFontTextView txtVwDocName = ViewBindings.findChildViewById(rootView, id);
      if (txtVwDocName == null) {
        break missingId;
      }

      id = R.id.txtVw_docSpeciality;
      CustomFontTextView txtVwDocSpeciality = ViewBindings.findChildViewById(rootView, id);
      if (txtVwDocSpeciality == null) {
        break missingId;
      }

      id = R.id.txtVw_moreClinics;
      CustomFontTextView txtVwMoreClinics = ViewBindings.findChildViewById(rootView, id);
      if (txtVwMoreClinics == null) {
        break missingId;
      }

      id = R.id.txtVw_title;
      CustomFontTextView txtVwTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtVwTitle == null) {
        break missingId;
      }

      // All lowercase R.id.viewpager, a separate resource from R.id.viewPager in the doctor search
      // binding.
      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only after all 25 lookups succeeded; the cast then needs the root to be a
      // CoordinatorLayout, or a ClassCastException is thrown even though every id was found.
      return new ActivityDoctorProfileBinding((CoordinatorLayout) rootView, appbarMain,
          cardVwMoreClinics, frmLytDocImage, imgBack, imgVwDocHelped, imgVwExp, imgVwOnline,
          imgVwPlaceHolder, imgVwUserPic, lnrLytFooterCTAs, progBarDocProfile, relLytHeader,
          tabLayout, toolbar, txtVwBook, txtVwCa, txtVwCall, txtVwDocEducation, txtVwDocExperience,
          txtVwDocHelped, txtVwDocName, txtVwDocSpeciality, txtVwMoreClinics, txtVwTitle, viewpager);
    }
    // The int id becomes a readable name for the message, such as
    // "com.valderix.phoenix:id/txtVw_book" when that view was the first one not found.
    String missingId = rootView.getResources().getResourceName(id);
    // This path never returns; the NullPointerException message ends with the resource name from
    // the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
