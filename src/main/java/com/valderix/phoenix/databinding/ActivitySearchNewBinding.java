/*
 * Holds typed references to the views of the activity_search_new layout, whose top view is a
 * CoordinatorLayout. inflate builds that tree and hands it to bind. bind finds fifteen child views
 * by id in a fixed order, reuses the root itself as the coordinatorLayout field, and passes all of
 * them to the private constructor. If any lookup returns null, bind throws NullPointerException
 * naming the first absent id, so a returned instance has every field set.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class ActivitySearchNewBinding {
    /**
     * The same object as coordinatorLayout. getRoot returns it.
     */
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appbarMain;

    @NonNull
    public final CardView cardVwSearch;

    /**
     * Not looked up by id. bind fills it with the root view cast to CoordinatorLayout, so this
     * field and getRoot refer to one object.
     */
    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final ImageView imgVwBack;

    @NonNull
    public final ImageView imgVwClearText;

    @NonNull
    public final ImageView imgVwFaviSpeciality;

    @NonNull
    public final CustomFontTextView imgVwMic;

    @NonNull
    public final LinearLayout llSearchView;

    @NonNull
    public final Toolbar lytHeader;

    @NonNull
    public final ProgressBar progressGettingData;

    @NonNull
    public final RelativeLayout relLytSpeciality;

    @NonNull
    public final EditText searchVwSpeciality;

    @NonNull
    public final TextView textViewNoInternet;

    @NonNull
    public final CustomFontTextView txtVwLocationName;

    @NonNull
    public final CustomFontTextView txtVwSearchingIn;

    /**
     * Private, so bind is the only caller. Every argument has already been null-checked or, for
     * coordinatorLayout, taken from the root.
     */
    private ActivitySearchNewBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appbarMain, @NonNull CardView cardVwSearch,
            @NonNull CoordinatorLayout coordinatorLayout, @NonNull FrameLayout fragmentContainer,
            @NonNull ImageView imgVwBack, @NonNull ImageView imgVwClearText,
            @NonNull ImageView imgVwFaviSpeciality, @NonNull CustomFontTextView imgVwMic,
            @NonNull LinearLayout llSearchView, @NonNull Toolbar lytHeader,
            @NonNull ProgressBar progressGettingData, @NonNull RelativeLayout relLytSpeciality,
            @NonNull EditText searchVwSpeciality, @NonNull TextView textViewNoInternet,
            @NonNull CustomFontTextView txtVwLocationName,
            @NonNull CustomFontTextView txtVwSearchingIn) {
        this.rootView = rootView;
        this.appbarMain = appbarMain;
        this.cardVwSearch = cardVwSearch;
        this.coordinatorLayout = coordinatorLayout;
        this.fragmentContainer = fragmentContainer;
        this.imgVwBack = imgVwBack;
        this.imgVwClearText = imgVwClearText;
        this.imgVwFaviSpeciality = imgVwFaviSpeciality;
        this.imgVwMic = imgVwMic;
        this.llSearchView = llSearchView;
        this.lytHeader = lytHeader;
        this.progressGettingData = progressGettingData;
        this.relLytSpeciality = relLytSpeciality;
        this.searchVwSpeciality = searchVwSpeciality;
        this.textViewNoInternet = textViewNoInternet;
        this.txtVwLocationName = txtVwLocationName;
        this.txtVwSearchingIn = txtVwSearchingIn;
    }

    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySearchNewBinding inflate(@NonNull LayoutInflater inflater) {
        // No container and no attaching, so the returned root carries no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySearchNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so root is the layout's CoordinatorLayout rather than
        // parent. When given, parent only shapes root's layout params. If attachToParent is true,
        // parent must be non-null for addView.
        View root = inflater.inflate(R.layout.activity_search_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySearchNewBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block; id then names the missing view.
        int id;
        // Order matters for the error message. If appbar_main and text_view_no_internet are both
        // absent, appbar_main is checked first, so id holds R.id.appbar_main when the block exits.
        missingId: {
            id = R.id.appbar_main;
            AppBarLayout appbarMain = ViewBindings.findChildViewById(rootView, id);
            if (appbarMain == null) {
                break missingId;
            }

            id = R.id.cardVw_search;
            CardView cardVwSearch = ViewBindings.findChildViewById(rootView, id);
            if (cardVwSearch == null) {
                break missingId;
            }

            // Taken from the root instead of a lookup, so it cannot be null. The cast comes after
            // the first two lookups, so a root of another type throws ClassCastException only once
            // appbar_main and cardVw_search have been found.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

            // id is assigned before each search rather than after, because a break leaves id as it
            // stood at that moment. Assigning it afterwards would report the previous view's id
            // instead.
            id = R.id.fragment_container;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.imgVw_back;
            ImageView imgVwBack = ViewBindings.findChildViewById(rootView, id);
            if (imgVwBack == null) {
                break missingId;
            }

            id = R.id.imgVw_clearText;
            ImageView imgVwClearText = ViewBindings.findChildViewById(rootView, id);
            if (imgVwClearText == null) {
                break missingId;
            }

            id = R.id.imgVw_faviSpeciality;
            ImageView imgVwFaviSpeciality = ViewBindings.findChildViewById(rootView, id);
            if (imgVwFaviSpeciality == null) {
                break missingId;
            }

            id = R.id.imgVw_Mic;
            CustomFontTextView imgVwMic = ViewBindings.findChildViewById(rootView, id);
            if (imgVwMic == null) {
                break missingId;
            }

            id = R.id.ll_SearchView;
            LinearLayout llSearchView = ViewBindings.findChildViewById(rootView, id);
            if (llSearchView == null) {
                break missingId;
            }

            id = R.id.lyt_header;
            Toolbar lytHeader = ViewBindings.findChildViewById(rootView, id);
            if (lytHeader == null) {
                break missingId;
            }

            id = R.id.progress_gettingData;
            ProgressBar progressGettingData = ViewBindings.findChildViewById(rootView, id);
            if (progressGettingData == null) {
                break missingId;
            }

            id = R.id.relLyt_speciality;
            RelativeLayout relLytSpeciality = ViewBindings.findChildViewById(rootView, id);
            if (relLytSpeciality == null) {
                break missingId;
            }

            id = R.id.searchVw_speciality;
            EditText searchVwSpeciality = ViewBindings.findChildViewById(rootView, id);
            if (searchVwSpeciality == null) {
                break missingId;
            }

            id = R.id.text_view_no_internet;
            TextView textViewNoInternet = ViewBindings.findChildViewById(rootView, id);
            if (textViewNoInternet == null) {
                break missingId;
            }

            id = R.id.txtVw_locationName;
            CustomFontTextView txtVwLocationName = ViewBindings.findChildViewById(rootView, id);
            if (txtVwLocationName == null) {
                break missingId;
            }

            id = R.id.txtVw_searchingIn;
            CustomFontTextView txtVwSearchingIn = ViewBindings.findChildViewById(rootView, id);
            if (txtVwSearchingIn == null) {
                break missingId;
            }

            // The root is cast a second time here. Both casts yield the same CoordinatorLayout,
            // which becomes both rootView and coordinatorLayout.
            return new ActivitySearchNewBinding((CoordinatorLayout) rootView, appbarMain,
                    cardVwSearch, coordinatorLayout, fragmentContainer, imgVwBack, imgVwClearText,
                    imgVwFaviSpeciality, imgVwMic, llSearchView, lytHeader, progressGettingData,
                    relLytSpeciality, searchVwSpeciality, textViewNoInternet, txtVwLocationName,
                    txtVwSearchingIn);
        }
        // Converts the int id to its package:type/entry name for the message. This is reached only
        // after a break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
