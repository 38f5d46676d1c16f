/*
 * Connects a GenericSingleFeedView's fields to the views found inside a given source view,
 * attaches tap handlers, and removes both again in unbind. The constructor looks up each required
 * view by id, casts it to the field's type and stores it on the target. Four of those views also
 * get a DebouncingOnClickListener that forwards the tap to a method on the target, and they are
 * kept in private fields so that unbind can detach the listeners. unbind may run only once per
 * binding, because a second call finds target null and throws.
 */
package com.valderix.core.control;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.View.AvatarView;
import com.valderix.phoenix.R;

public class GenericSingleFeedView_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared first thing in unbind, so null here means the bindings
     * were already cleared.
     */
    private GenericSingleFeedView target;

    /**
     * Keeps the bookmark view so unbind can remove its listener. The next three fields do the same
     * for the profile image, doctor name and CTA views.
     */
    private View view7f0a03f1;

    private View view7f0a03ca;

    private View view7f0a0a87;

    private View view7f0a0129;

    public GenericSingleFeedView_ViewBinding(final GenericSingleFeedView target, View source) {
        this.target = target;

        View view;
        // If the id is absent from source, findRequiredView throws with this description, so a
        // layout missing the view fails at bind time instead of leaving a null field.
        view = Utils.findRequiredView(source, R.id.imgVw_bookmark, "field 'imgVwBookmark' and method 'onBookmarkClicked'");
        target.imgVwBookmark = Utils.castView(view, R.id.imgVw_bookmark, "field 'imgVwBookmark'", ImageView.class);
        view7f0a03f1 = view;
        // The debouncing listener suppresses quick repeated taps, so one burst of taps reaches
        // onBookmarkClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBookmarkClicked(clicked);
            }
        });
        target.txtVw_body = Utils.findRequiredViewAsType(source, R.id.txtVw_body, "field 'txtVw_body'", CustomFontTextView.class);
        view = Utils.findRequiredView(source, R.id.imageVw_profile, "field 'imageVwProfile' and method 'onDoctorClicked'");
        target.imageVwProfile = Utils.castView(view, R.id.imageVw_profile, "field 'imageVwProfile'", AvatarView.class);
        view7f0a03ca = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onDoctorClicked(clicked);
            }
        });
        // This is the same handler as the profile image, so tapping either the avatar or the name
        // runs onDoctorClicked.
        view = Utils.findRequiredView(source, R.id.txtVw_docName, "field 'txtVw_docName' and method 'onDoctorClicked'");
        target.txtVw_docName = Utils.castView(view, R.id.txtVw_docName, "field 'txtVw_docName'", CustomFontTextView.class);
        view7f0a0a87 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onDoctorClicked(clicked);
            }
        });
        target.txtVw_docEducation = Utils.findRequiredViewAsType(source, R.id.txtVw_docEducation, "field 'txtVw_docEducation'", CustomFontTextView.class);
        target.imgVw_topic = Utils.findRequiredViewAsType(source, R.id.imgVw_topic, "field 'imgVw_topic'", ImageView.class);
        target.imgVw_mediaPlay = Utils.findRequiredViewAsType(source, R.id.imgVw_mediaPlay, "field 'imgVw_mediaPlay'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_cta, "field 'btn_cta' and method 'onCtaClicked'");
        target.btn_cta = Utils.castView(view, R.id.btn_cta, "field 'btn_cta'", CustomFontTextView.class);
        view7f0a0129 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onCtaClicked(clicked);
            }
        });
        target.txtVw_title = Utils.findRequiredViewAsType(source, R.id.txtVw_title, "field 'txtVw_title'", CustomFontTextView.class);
        target.txtVw_subText = Utils.findRequiredViewAsType(source, R.id.txtVw_subText, "field 'txtVw_subText'", CustomFontTextView.class);
        target.cardVwHealthFeed = Utils.findRequiredViewAsType(source, R.id.cardVw_healthFeed, "field 'cardVwHealthFeed'", CardView.class);
        target.clBottomStrip = Utils.findRequiredViewAsType(source, R.id.clBottomStrip, "field 'clBottomStrip'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        GenericSingleFeedView target = this.target;
        // Guards against a double unbind, since the target fields and stored views were already
        // nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing each field drops the target's references to views from this layout.
        target.imgVwBookmark = null;
        target.txtVw_body = null;
        target.imageVwProfile = null;
        target.txtVw_docName = null;
        target.txtVw_docEducation = null;
        target.imgVw_topic = null;
        target.imgVw_mediaPlay = null;
        target.btn_cta = null;
        target.txtVw_title = null;
        target.txtVw_subText = null;
        target.cardVwHealthFeed = null;
        target.clBottomStrip = null;

        // Each stored view loses its listener before being released, so the detached anonymous
        // listeners no longer reference the target.
        view7f0a03ca.setOnClickListener(null);
        view7f0a03ca = null;
        view7f0a0a87.setOnClickListener(null);
        view7f0a0a87 = null;
        view7f0a03f1.setOnClickListener(null);
        view7f0a03f1 = null;
        view7f0a0129.setOnClickListener(null);
        view7f0a0129 = null;
    }
}
