/*
 * Looks up the views of a question-detail answer item by id and stores them in the holder's
 * fields, then connects the call-to-action button's clicks to the holder's onViewClicked. The
 * constructor does all binding in one pass against the given source view. unbind reverses it,
 * nulling every field it set and detaching the listener. The instance keeps the holder and the
 * clickable view between the two calls, so unbind works only once.
 */
package com.valderix.core.ui.viewHolders;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.View.AvatarView;
import com.valderix.phoenix.R;

public class QuestionDetailSuggestedAnswerViewHolder_ViewBinding implements Unbinder {
    private QuestionDetailSuggestedAnswerViewHolder target;

    /**
     * Holds the button view that got the click listener, so unbind can remove the listener from
     * that same object.
     */
    private View view7f0a00d9;

    /**
     * Each lookup throws IllegalStateException if the id is absent from source or the view is not
     * of the requested class, and the quoted string names the field in the message. A layout
     * missing any of these ten views therefore fails here, during construction.
     */
    public QuestionDetailSuggestedAnswerViewHolder_ViewBinding(final QuestionDetailSuggestedAnswerViewHolder target, View source) {
        this.target = target;

        View view;
        target.imageVwProfile = Utils.findRequiredViewAsType(source, R.id.imageVw_profile, "field 'imageVwProfile'", AvatarView.class);
        target.txtVwDocName = Utils.findRequiredViewAsType(source, R.id.txtVw_docName, "field 'txtVwDocName'", CustomFontTextView.class);
        target.txtVwDocEducation = Utils.findRequiredViewAsType(source, R.id.txtVw_docEducation, "field 'txtVwDocEducation'", CustomFontTextView.class);
        target.imgVwTopic = Utils.findRequiredViewAsType(source, R.id.imgVw_topic, "field 'imgVwTopic'", ImageView.class);
        target.txtVwBody = Utils.findRequiredViewAsType(source, R.id.txtVw_body, "field 'txtVwBody'", CustomFontTextView.class);
        target.txtVwSupportText = Utils.findRequiredViewAsType(source, R.id.txtVw_supportText, "field 'txtVwSupportText'", CustomFontTextView.class);
        target.txtVwSubText = Utils.findRequiredViewAsType(source, R.id.txtVw_subText, "field 'txtVwSubText'", CustomFontTextView.class);
        // Fetched untyped first and then cast, so the plain View can be kept for the listener
        // while the holder gets the typed Button.
        view = Utils.findRequiredView(source, R.id.btn_cta, "field 'btnCta' and method 'onViewClicked'");
        target.btnCta = Utils.castView(view, R.id.btn_cta, "field 'btnCta'", Button.class);
        view7f0a00d9 = view;
        // The debouncing listener ignores further clicks until the main thread has finished with
        // the current one, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.txtVw_feedType = Utils.findRequiredViewAsType(source, R.id.txtVw_feedType, "field 'txtVw_feedType'", CustomFontTextView.class);
        target.imgVw_mediaPlay = Utils.findRequiredViewAsType(source, R.id.imgVw_mediaPlay, "field 'imgVw_mediaPlay'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Copied to a local before the field is nulled, so the clearing below still reaches the
        // holder.
        QuestionDetailSuggestedAnswerViewHolder target = this.target;
        // A second unbind finds target already null from the first call and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageVwProfile = null;
        target.txtVwDocName = null;
        target.txtVwDocEducation = null;
        target.imgVwTopic = null;
        target.txtVwBody = null;
        target.txtVwSupportText = null;
        target.txtVwSubText = null;
        target.btnCta = null;
        target.txtVw_feedType = null;
        target.imgVw_mediaPlay = null;

        // The anonymous listener captures target, so removing it stops the button from keeping the
        // holder reachable after unbinding.
        view7f0a00d9.setOnClickListener(null);
        view7f0a00d9 = null;
    }
}
