/*
 * Binds one health-feed entry into a card: a title, a support or thanks line, an optional doctor
 * strip, one call-to-action button and a preview of the first media item. The three-argument
 * loadDataIntoUI stores the context and the feed, then calls the no-argument overload, which reads
 * only those fields. Click listeners read the fields at tap time, so after the holder is rebound
 * every tap acts on the newest feed. Each optional block is shown or hidden on both sides of its
 * test, so a recycled row does not keep a previous item's layout.
 */
package com.valderix.core.viewHolders;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.valderix.core.object.CTA;
import com.valderix.core.object.HealthFeed;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.R;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.View.RoundedImage;
import com.valderix.im4a.object.MinDoctorProfileSRO;

public class DoctorVideoHolder extends RecyclerView.ViewHolder {

    Context mContext;

    RelativeLayout relLyt_txtPicInitials;
    LinearLayout lnrLyt_doc;
    LinearLayout lnrLyt_videoView;
    RoundedImage imageOfDoctor_select;
    CustomFontTextView txtVw_title, txtVw_subText, educationOfDoctor, tv_doctor_consultation_charge, nameOfDoctor, doctor_image_alias_text, btn_cta;
    HealthFeed mFeed;

    ImageView imgVw_topic;
    ImageView imgVw_mediaPlay;
    FrameLayout frmLyt_topicImg;
    View view_div;

    public DoctorVideoHolder(View itemView) {
        super(itemView);
        this.txtVw_subText = (CustomFontTextView) itemView.findViewById(R.id.txtVw_subText);
        this.btn_cta = (CustomFontTextView) itemView.findViewById(R.id.btn_cta);
        this.frmLyt_topicImg = (FrameLayout) itemView.findViewById(R.id.frmLyt_topicImg);
        this.educationOfDoctor = (CustomFontTextView) itemView.findViewById(R.id.educationOfDoctor);
        this.tv_doctor_consultation_charge = (CustomFontTextView) itemView.findViewById(R.id.tv_doctor_consultation_charge);
        this.nameOfDoctor = (CustomFontTextView) itemView.findViewById(R.id.nameOfDoctor);
        this.doctor_image_alias_text = (CustomFontTextView) itemView.findViewById(R.id.doctor_image_alias_text);
        this.txtVw_title = (CustomFontTextView) itemView.findViewById(R.id.txtVw_title);
        this.lnrLyt_doc = (LinearLayout) itemView.findViewById(R.id.lnrLyt_doc);
        this.imageOfDoctor_select = (RoundedImage) itemView.findViewById(R.id.imageOfDoctor_select);
        this.relLyt_txtPicInitials = (RelativeLayout) itemView.findViewById(R.id.layout_alias_drawable_relative);
        this.imgVw_topic = (ImageView) itemView.findViewById(R.id.imgVw_topic);
        this.imgVw_mediaPlay = (ImageView) itemView.findViewById(R.id.imgVw_mediaPlay);
        this.lnrLyt_videoView = (LinearLayout) itemView.findViewById(R.id.lnrLyt_videoView);
        this.view_div = (View) itemView.findViewById(R.id.view_div);

    }

    /**
     * Both fields must be set before the no-argument overload runs, since it dereferences mFeed
     * with no null check.
     */
    public void loadDataIntoUI(int pos, Context context, HealthFeed feed) {
        this.mContext = context;
        this.mFeed = feed;
        loadDataIntoUI();
    }

    public void loadDataIntoUI() {
        this.txtVw_title.setText(mFeed.getTitle());

        // Support text counts as absent when it is empty, null or the literal string "null" in any
        // case, and the whole subtext line is then hidden.
        if (TextUtils.isEmpty(mFeed.getSupportText()) || mFeed.getSupportText().equalsIgnoreCase("null")) {
            this.txtVw_subText.setVisibility(View.GONE);
        } else {
            this.txtVw_subText.setVisibility(View.VISIBLE);
            // This branch is reached only when support text is present. For type HT the line shows
            // the thanks count instead: 1 gives "1 Thank", 3 gives "3 Thanks", and 0 gives "0
            // Thank" because only counts above 1 take the plural.
            if (mFeed.getType().equalsIgnoreCase("HT") || mFeed.getType().equalsIgnoreCase("HT"))
                this.txtVw_subText.setText(String.valueOf(mFeed.getThanks()) + (mFeed.getThanks() > 1 ? " Thanks" : " Thank"));
            else
                this.txtVw_subText.setText(mFeed.getSupportText());

        }
        // The doctor strip appears only for feeds with a person, and its name, speciality and
        // picture all come from that person.
        if (mFeed.getPerson() != null) {
            this.lnrLyt_doc.setVisibility(View.VISIBLE);
            MinDoctorProfileSRO.setDoctorNameText(this.nameOfDoctor, mFeed.getPerson().getNamePrefix(),
                    mFeed.getPerson().getFirstName());
            MinDoctorProfileSRO.setDoctorSpecialityText(this.educationOfDoctor, mFeed.getPerson().getSpeciality());

            // The posted-on value reuses the consultation-charge text view. The divider is shown
            // or hidden together with it, so the divider never appears on its own.
            if (!TextUtils.isEmpty(mFeed.getPostedOn()) && (!mFeed.getPostedOn().equalsIgnoreCase("null"))) {
                this.tv_doctor_consultation_charge.setVisibility(View.VISIBLE);
                this.tv_doctor_consultation_charge.setText(mFeed.getPostedOn());
                this.view_div.setVisibility(View.VISIBLE);
            } else {
                this.tv_doctor_consultation_charge.setVisibility(View.GONE);
                this.view_div.setVisibility(View.GONE);
            }

            this.lnrLyt_doc.setBackgroundResource(R.drawable.bg_doc_not_followed_led_btn);

            // The click handler reads mFeed when tapped, so a rebound holder opens the profile of
            // its current feed.
            this.lnrLyt_doc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.showDocProfileScreenDialog(mFeed, mContext, imageOfDoctor_select);
                }
            });

            // The utility receives both the picture URL and the initials, along with the views for
            // each.
            Utils.setImageOrInitials(mContext, this.imageOfDoctor_select, mFeed.getPerson().getPicUrl(), this.relLyt_txtPicInitials,
                    this.doctor_image_alias_text, mFeed.getPerson().getNameInitials());
        } else {
            this.lnrLyt_doc.setVisibility(View.GONE);
        }
        // Only the first CTA is used, even when the list holds more; an empty or null list hides
        // the button.
        if (mFeed.getCtas() != null && mFeed.getCtas().size() > 0) {
            final CTA cta = mFeed.getCtas().get(0);
            this.btn_cta.setText(cta.getCtaText());

            this.btn_cta.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Only type dl, matched ignoring case, does anything: it opens the CTA's
                        // URL with an ACTION_VIEW intent, and any other type leaves the tap
                        // without effect.
                        if (cta.getType().equalsIgnoreCase("dl")) {
                            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(cta.getDUrl()));
                            mContext.startActivity(i);
                        }
                    } catch (Exception ex) {
                        // Any failure, such as no app able to handle the URL or a null type, is
                        // printed and the tap is ignored.
                        ex.printStackTrace();
                    }
                }
            });
            this.btn_cta.setVisibility(View.VISIBLE);
        } else {
            this.btn_cta.setVisibility(View.GONE);
        }
        // The topic image is hidden up front so the media branches below start from a known state.
        this.imgVw_topic.setVisibility(View.GONE);

        // getMediaList must not return null, and only the first media item is ever shown.
        if (mFeed.getMediaList().size() > 0) {
            try {
                // "image" must match exactly while "video" is matched ignoring case, so a type
                // such as "IMAGE" falls through to the branch that hides the whole preview.
                if (mFeed.getMediaList().get(0).getType().equals("image")) {
                    this.imgVw_topic.setVisibility(View.VISIBLE);
                    this.frmLyt_topicImg.setVisibility(View.VISIBLE);
                    this.imgVw_mediaPlay.setVisibility(View.GONE);

                    // Prefer the resized media url when present
                    if (!TextUtils.isEmpty(mFeed.getMediaList().get(0).getRmp()) && !mFeed.getMediaList().get(0).getRmp().equalsIgnoreCase("null"))
                        RavenUtils.loadHealthFeedImageWithTransformation(this.mContext, mFeed.getMediaList().get(0).getRmp(), this.imgVw_topic, R.drawable.ic_reports_placeholder);
                    else
                        RavenUtils.loadHealthFeedImageWithTransformation(this.mContext, mFeed.getMediaList().get(0).getPath(), this.imgVw_topic, R.drawable.ic_reports_placeholder);
                } else if (mFeed.getMediaList().get(0).getType().equalsIgnoreCase("video")) {
                    this.imgVw_topic.setVisibility(View.VISIBLE);
                    this.imgVw_mediaPlay.setVisibility(View.VISIBLE);
                    this.frmLyt_topicImg.setVisibility(View.VISIBLE);

                    // The thumbnail prefers getRmp when it is non-empty and not the string "null",
                    // otherwise getPath, the same rule as the image branch; the play icon is added
                    // on top.
                    if (!TextUtils.isEmpty(mFeed.getMediaList().get(0).getRmp()) && !mFeed.getMediaList().get(0).getRmp().equalsIgnoreCase("null")) {
                        RavenUtils.loadHealthFeedImageWithTransformation(this.mContext, mFeed.getMediaList().get(0).getRmp(), this.imgVw_topic, R.drawable.ic_reports_placeholder);
                    } else {
                        RavenUtils.loadHealthFeedImageWithTransformation(this.mContext, mFeed.getMediaList().get(0).getPath(), this.imgVw_topic, R.drawable.ic_reports_placeholder);
                    }

                } else {
                    // Media of any other type hides the preview frame, the image and the play
                    // icon.
                    this.frmLyt_topicImg.setVisibility(View.GONE);
                    this.imgVw_topic.setVisibility(View.GONE);
                    this.imgVw_mediaPlay.setVisibility(View.GONE);
                }
            } catch (Exception ex) {
                // An exception while rendering media is printed and swallowed, which can leave the
                // preview views with whatever visibility was set before it.
                ex.printStackTrace();
            }
        } else {
            this.frmLyt_topicImg.setVisibility(View.GONE);
            this.imgVw_topic.setVisibility(View.GONE);
            this.imgVw_mediaPlay.setVisibility(View.GONE);
        }

        // The listener is set again on every bind, replacing the previous one, and it checks the
        // media list again at tap time.
        lnrLyt_videoView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Nothing to play for a feed without media
                if (mFeed.getMediaList().size() == 0) {
                    return;
                }
                // Whatever its type, the first item's path, not its getRmp value, is passed with
                // the feed title to open the video feed screen. For example, an image feed also
                // opens that screen, using the image path.
                String mediaPath = mFeed.getMediaList().get(0).getPath();
                Utils.openVideoFeedActivity(mContext, mediaPath, mFeed.getTitle());
            }
        });
    }
}
