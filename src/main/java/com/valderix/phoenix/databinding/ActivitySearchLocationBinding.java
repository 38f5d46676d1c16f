/*
 * Holds typed references to eight child views of the activity_search_location layout, under a
 * LinearLayout root. Either inflate overload builds the tree and ends in bind, and bind can also
 * wrap a tree built elsewhere. bind resolves each id in turn, stops at the first one not found and
 * reports it by resource name. So construction either yields all eight views or throws
 * NullPointerException.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class ActivitySearchLocationBinding {
    /**
     * The top of the bound tree, handed back unchanged by getRoot.
     */
    private final LinearLayout rootView;

    @NonNull
    public final EditText edTxtLocation;

    @NonNull
    public final FrameLayout frmLytCurrentLocation;

    @NonNull
    public final ImageView imageVwRefresh;

    @NonNull
    public final ImageView imgVwBack;

    @NonNull
    public final ProgressBar progressGettingData;

    @NonNull
    public final RecyclerView recyclerVwLocation;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final CustomFontTextView txtVwCurrentLocation;

    /**
     * Only bind calls this, after checking every argument for null.
     */
    private ActivitySearchLocationBinding(@NonNull LinearLayout rootView,
            @NonNull EditText edTxtLocation, @NonNull FrameLayout frmLytCurrentLocation,
            @NonNull ImageView imageVwRefresh, @NonNull ImageView imgVwBack,
            @NonNull ProgressBar progressGettingData, @NonNull RecyclerView recyclerVwLocation,
            @NonNull Toolbar toolbar, @NonNull CustomFontTextView txtVwCurrentLocation) {
        this.rootView = rootView;
        this.edTxtLocation = edTxtLocation;
        this.frmLytCurrentLocation = frmLytCurrentLocation;
        this.imageVwRefresh = imageVwRefresh;
        this.imgVwBack = imgVwBack;
        this.progressGettingData = progressGettingData;
        this.recyclerVwLocation = recyclerVwLocation;
        this.toolbar = toolbar;
        this.txtVwCurrentLocation = txtVwCurrentLocation;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySearchLocationBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching. Passing true for attachToParent with that
        // null parent would make parent.addView fail.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySearchLocationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and then calling addView separately means root is always the
        // layout's own top view, the one bind casts to LinearLayout. A true attachToParent needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_search_location, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySearchLocationBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block; id then names the missing view.
        int id;
        // imageVw_refresh and imgVw_back are both ImageViews, so only their ids keep them apart.
        // If imgVw_back is absent, id ends as R.id.imgVw_back and the message names it.
        missingId: {
            id = R.id.edTxt_location;
            EditText edTxtLocation = ViewBindings.findChildViewById(rootView, id);
            if (edTxtLocation == null) {
                break missingId;
            }

            id = R.id.frmLyt_currentLocation;
            FrameLayout frmLytCurrentLocation = ViewBindings.findChildViewById(rootView, id);
            if (frmLytCurrentLocation == null) {
                break missingId;
            }

            id = R.id.imageVw_refresh;
            ImageView imageVwRefresh = ViewBindings.findChildViewById(rootView, id);
            if (imageVwRefresh == null) {
                break missingId;
            }

            id = R.id.imgVw_back;
            ImageView imgVwBack = ViewBindings.findChildViewById(rootView, id);
            if (imgVwBack == null) {
                break missingId;
            }

            id = R.id.progress_gettingData;
            ProgressBar progressGettingData = ViewBindings.findChildViewById(rootView, id);
            if (progressGettingData == null) {
                break missingId;
            }

            id = R.id.recyclerVw_location;
            RecyclerView recyclerVwLocation = ViewBindings.findChildViewById(rootView, id);
            if (recyclerVwLocation == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.txtVw_currentLocation;
            CustomFontTextView txtVwCurrentLocation = ViewBindings.findChildViewById(rootView, id);
            if (txtVwCurrentLocation == null) {
                break missingId;
            }

            // All eight lookups succeeded to reach this point. The only remaining failure is a
            // ClassCastException when the root is not a LinearLayout.
            return new ActivitySearchLocationBinding((LinearLayout) rootView, edTxtLocation,
                    frmLytCurrentLocation, imageVwRefresh, imgVwBack, progressGettingData,
                    recyclerVwLocation, toolbar, txtVwCurrentLocation);
        }
        // This is reached only by a break, with id set to the absent view's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
