/*
 * Looks up the views of a NewTipDetailActivity layout by resource id, stores them in the
 * activity's fields, wires their click handlers and reads one dimension into eightDp; unbind later
 * reverses all of it by nulling each field and detaching each listener. The constructor has to run
 * against the inflated root before the activity touches any bound field. Ten clickable views route
 * to the shared onViewClicked(View), which receives the tapped view so it can branch on it, while
 * the topic image calls onImageVwTopicClicked() with no argument. The eleven view fields hold the
 * clickable views only so unbind can reach them.
 */
package com.valderix.core.ui.activity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.valderix.core.AVLoadingIndicatorView;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public class NewTipDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value marks the bindings as already
     * cleared.
     */
    private NewTipDetailActivity target;
    /**
     * Each clickable view is kept here as well as in its activity field, so unbind can still
     * detach its listener after the activity fields have been nulled.
     */
    private View view8b6, view8dc, view8da, view8d7, view926, view8b3, view8cd, viewa7e, view9da, view951, view899;

    /**
     * Each findRequired call throws IllegalStateException naming the quoted field when the id is
     * absent from source, and castView throws the same way when the view is not of the expected
     * class; a failure partway leaves the fields bound before it assigned and their listeners
     * attached.
     */
    public NewTipDetailActivity_ViewBinding(final NewTipDetailActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerVwFeed = Utils.findRequiredViewAsType(source, R.id.recyclerVw_feed, "field 'recyclerVwFeed'", RecyclerView.class);
        // findRequiredView followed by castView keeps the untyped view, so the same instance can
        // be stored for unbind and given the listener.
        view = Utils.findRequiredView(source, R.id.imageVw_one, "field 'imageVwOne' and method 'onViewClicked'");
        target.imageVwOne = Utils.castView(view, R.id.imageVw_one, "field 'imageVwOne'", ImageView.class);
        view8b6 = view;
        // ButterKnife's debouncing listener shares one enabled flag across its instances, so after
        // a tap, a second tap on any of these views is dropped until the posted re-enable runs;
        // the accepted click reaches the activity through doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the tapped view so the shared handler can tell its ten sources apart.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.imageVw_two, "field 'imageVwTwo' and method 'onViewClicked'");
        target.imageVwTwo = Utils.castView(view, R.id.imageVw_two, "field 'imageVwTwo'", ImageView.class);
        view8dc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.imageVw_three, "field 'imageVwThree' and method 'onViewClicked'");
        target.imageVwThree = Utils.castView(view, R.id.imageVw_three, "field 'imageVwThree'", ImageView.class);
        view8da = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.imageVw_more, "field 'imageVwMore' and method 'onViewClicked'");
        target.imageVwMore = Utils.castView(view, R.id.imageVw_more, "field 'imageVwMore'", ImageView.class);
        view8d7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.lnrLyt_widget = Utils.findRequiredViewAsType(source, R.id.lnrLyt_widget, "field 'lnrLyt_widget'", LinearLayout.class);
        target.progressBarLoadData = Utils.findRequiredViewAsType(source, R.id.progressBar_loadData, "field 'progressBarLoadData'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.txtVw_thank, "field 'txtVwThank' and method 'onViewClicked'");
        target.txtVwThank = Utils.castView(view, R.id.txtVw_thank, "field 'txtVwThank'", CustomFontTextView.class);
        view926 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.progBarHorizontal = Utils.findRequiredViewAsType(source, R.id.progBar_horizontal, "field 'progBarHorizontal'", AVLoadingIndicatorView.class);
        target.txtVwTitle = Utils.findRequiredViewAsType(source, R.id.txtVw_title, "field 'txtVwTitle'", CustomFontTextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.appbarMain = Utils.findRequiredViewAsType(source, R.id.appbar_main, "field 'appbarMain'", AppBarLayout.class);
        target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
        view = Utils.findRequiredView(source, R.id.imageVw_topic, "field 'imgVwTopic' and method 'onImageVwTopicClicked'");
        target.imgVwTopic = Utils.castView(view, R.id.imageVw_topic, "field 'imgVwTopic'", ImageView.class);
        view8b3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The topic image has its own handler, which takes no view, so it is never routed
                // through onViewClicked.
                target.onImageVwTopicClicked();
            }
        });
        target.imgVwMediaPlay = Utils.findRequiredViewAsType(source, R.id.imgVw_mediaPlay, "field 'imgVwMediaPlay'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.imageVw_thank, "field 'imageVwThank' and method 'onViewClicked'");
        target.imageVwThank = Utils.castView(view, R.id.imageVw_thank, "field 'imageVwThank'", ImageView.class);
        view8cd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txtVw_firstCta, "field 'txtVwFirstCta' and method 'onViewClicked'");
        target.txtVwFirstCta = Utils.castView(view, R.id.txtVw_firstCta, "field 'txtVwFirstCta'", CustomFontTextView.class);
        viewa7e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound as a plain View with no cast, so any view type at this id is accepted.
        target.vWFirstDivider = Utils.findRequiredView(source, R.id.vW_firstDivider, "field 'vWFirstDivider'");
        view = Utils.findRequiredView(source, R.id.txtVw_secondCta, "field 'txtVwSecondCta' and method 'onViewClicked'");
        target.txtVwSecondCta = Utils.castView(view, R.id.txtVw_secondCta, "field 'txtVwSecondCta'", CustomFontTextView.class);
        view9da = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.vWSecondDivider = Utils.findRequiredView(source, R.id.vW_secondDivider, "field 'vWSecondDivider'");
        view = Utils.findRequiredView(source, R.id.txtVw_thirdCta, "field 'txtVwThirdCta' and method 'onViewClicked'");
        target.txtVwThirdCta = Utils.castView(view, R.id.txtVw_thirdCta, "field 'txtVwThirdCta'", CustomFontTextView.class);
        view951 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.lnrLytFooterCTAs = Utils.findRequiredViewAsType(source, R.id.lnrLyt_footerCTAs, "field 'lnrLytFooterCTAs'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.cardVw_survey, "field 'cardVwSurvey' and method 'onViewClicked'");
        // The view at cardVw_survey must be an ImageView, or castView throws.
        target.cardVwSurvey = Utils.castView(view, R.id.cardVw_survey, "field 'cardVwSurvey'", ImageView.class);
        view899 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The root view's context supplies the resources for the one non-view binding below.
        Context context = source.getContext();
        // getDimensionPixelSize converts the dimension to whole pixels, rounding and returning at
        // least 1 for a nonzero size; for example, a value of 8dp on a density-2.0 screen gives
        // 16.
        target.eightDp = context.getResources().getDimensionPixelSize(R.dimen.margin_eight);
    }

    @Override
    public void unbind() {
        // Reading the field into a local lets the method clear this.target before nulling the
        // activity's fields; a second call finds null and throws instead of running twice.
        NewTipDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Nulling every bound field stops the activity from holding the views after unbind; code
        // that dereferences them afterwards will throw NullPointerException.
        target.recyclerVwFeed = null;
        target.imageVwOne = null;
        target.imageVwTwo = null;
        target.imageVwThree = null;
        target.imageVwMore = null;
        target.lnrLyt_widget = null;
        target.progressBarLoadData = null;
        target.txtVwThank = null;
        target.progBarHorizontal = null;
        target.txtVwTitle = null;
        target.toolbar = null;
        target.appbarMain = null;
        target.coordinatorLayout = null;
        target.imgVwTopic = null;
        target.imgVwMediaPlay = null;
        target.imageVwThank = null;
        target.txtVwFirstCta = null;
        target.vWFirstDivider = null;
        target.txtVwSecondCta = null;
        target.vWSecondDivider = null;
        target.txtVwThirdCta = null;
        target.lnrLytFooterCTAs = null;
        target.cardVwSurvey = null;

        // The anonymous listeners captured the constructor's final target, so nulling this.target
        // alone would leave each view still calling into the activity and holding a reference to
        // it; clearing the listener removes both.
        view8b6.setOnClickListener(null);
        view8b6 = null;
        view8dc.setOnClickListener(null);
        view8dc = null;
        view8da.setOnClickListener(null);
        view8da = null;
        view8d7.setOnClickListener(null);
        view8d7 = null;
        view926.setOnClickListener(null);
        view926 = null;
        view8b3.setOnClickListener(null);
        view8b3 = null;
        view8cd.setOnClickListener(null);
        view8cd = null;
        viewa7e.setOnClickListener(null);
        viewa7e = null;
        view9da.setOnClickListener(null);
        view9da = null;
        view951.setOnClickListener(null);
        view951 = null;
        view899.setOnClickListener(null);
        view899 = null;
    }
}
