/*
 * Binds one HealthFeed item to a RecyclerView card. The card shows the title, a support or thanks
 * line, an optional doctor row, the first CTA button and a thumbnail from the first media entry.
 * The constructor finds the child views once. loadDataIntoUI(position, context, feed) must run
 * before the no-arg loadDataIntoUI, because the no-arg form reads only the stored mContext and
 * mFeed. The click listeners read those same fields when tapped, so a recycled holder always acts
 * on the item it was last bound to.
 */
package com.valderix.core.ui.viewHolders;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.object.CTA;
import com.valderix.core.object.HealthFeed;
import com.valderix.core.object.MediaSRO;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.View.RoundedImage;
import com.valderix.im4a.object.MinDoctorProfileSRO;
import com.valderix.phoenix.R;

public class DoctorVideoHolder extends RecyclerView.ViewHolder {


    /**
     * Replaced on every bind and used for strings, image loading and starting activities.
     */
    Context mContext;
    private CustomFontTextView txtVw_subText, btn_cta,
            educationOfDoctor, tv_doctor_consultation_charge, nameOfDoctor, doctor_image_alias_text, txtVw_title;
    private FrameLayout frmLyt_topicImg;
    private LinearLayout lnrLyt_doc, lnrLyt_videoView;
    private View view_div;
    private RoundedImage imageOfDoctor_select;
    private ImageView imgVw_topic, imgVw_mediaPlay;
    /**
     * The last bound item; the doctor-row and video listeners read it when tapped, not when they
     * are set.
     */
    private HealthFeed mFeed;
    private RelativeLayout relLyt_txtPicInitials;


    /**
     * The given view is the item's root; every child view is looked up from it in initUI.
     */
    public DoctorVideoHolder(View inflater) {
        super(inflater);
        initUI(inflater);


    }


    /**
     * Caches each child view once, so binding does no view lookups; the initials container is
     * stored under a field name that differs from its layout id.
     */
    private void initUI(View inflater) {
        txtVw_subText = (CustomFontTextView) inflater.findViewById(R.id.txtVw_subText);
        btn_cta = (CustomFontTextView) inflater.findViewById(R.id.btn_cta);
        frmLyt_topicImg = (FrameLayout) inflater.findViewById(R.id.frmLyt_topicImg);

        educationOfDoctor = (CustomFontTextView) inflater.findViewById(R.id.educationOfDoctor);
        tv_doctor_consultation_charge = (CustomFontTextView) inflater.findViewById(R.id.tv_doctor_consultation_charge);
        nameOfDoctor = (CustomFontTextView) inflater.findViewById(R.id.nameOfDoctor);
        doctor_image_alias_text = (CustomFontTextView) inflater.findViewById(R.id.doctor_image_alias_text);
        txtVw_title = (CustomFontTextView) inflater.findViewById(R.id.txtVw_title);
        lnrLyt_doc = (LinearLayout) inflater.findViewById(R.id.lnrLyt_doc);
        imageOfDoctor_select = (RoundedImage) inflater.findViewById(R.id.imageOfDoctor_select);
        relLyt_txtPicInitials = (RelativeLayout) inflater.findViewById(R.id.layout_alias_drawable_relative);

        imgVw_topic = (ImageView) inflater.findViewById(R.id.imgVw_topic);
        imgVw_mediaPlay = (ImageView) inflater.findViewById(R.id.imgVw_mediaPlay);
        lnrLyt_videoView = (LinearLayout) inflater.findViewById(R.id.lnrLyt_videoView);
        view_div = inflater.findViewById(R.id.view_div);


    }


    /**
     * Stores the context and feed first, since the no-arg overload works only from these fields.
     */
    public void loadDataIntoUI(int position, Context aContext, HealthFeed Obj) {
        mContext = aContext;
        mFeed = Obj;
        loadDataIntoUI();


    }


    /**
     * Needs mFeed and mContext already set; each optional section is shown or hidden on every bind
     * so a recycled holder does not keep the previous item's state.
     */
    @SuppressLint("SetTextI18n")
    public void loadDataIntoUI() {

        txtVw_title.setText(mFeed.getTitle());

        // A literal "null" string is treated the same as empty, which hides the line.
        if (!TextUtils.isEmpty(mFeed.getSupportText()) && !mFeed.getSupportText().equalsIgnoreCase("null")) {
            txtVw_subText.setVisibility(View.VISIBLE);
            // For type HT in any case, the support text only decides visibility and the line shows
            // the thanks count instead, e.g. 1 gives "1 " plus the thank string and 3 gives "3 "
            // plus the thanks string.
            if (mFeed.getType().equalsIgnoreCase("HT") || mFeed.getType().equalsIgnoreCase("HT")) {
                txtVw_subText.setText(mFeed.getThanks() + " " + ((mFeed.getThanks() > 1) ? mContext.getString(R.string.thanks) : mContext.getString(R.string.thank)));
            } else {
                txtVw_subText.setText(mFeed.getSupportText());
            }
        } else {
            txtVw_subText.setVisibility(View.GONE);
        }

        // The whole doctor row depends only on whether a person is attached.
        if (mFeed.getPerson() != null) {

            lnrLyt_doc.setVisibility(View.VISIBLE);

            MinDoctorProfileSRO.setDoctorNameText(nameOfDoctor, mFeed.getPerson().getNamePrefix(), mFeed.getPerson().getFirstName());
            MinDoctorProfileSRO.setDoctorSpecialityText(educationOfDoctor, mFeed.getPerson().getSpeciality());

            // The posted-on text and its divider are shown or hidden together.
            if (!TextUtils.isEmpty(mFeed.getPostedOn()) && !mFeed.getPostedOn().equalsIgnoreCase("null")) {

                tv_doctor_consultation_charge.setVisibility(View.VISIBLE);
                tv_doctor_consultation_charge.setText(mFeed.getPostedOn());
                view_div.setVisibility(View.VISIBLE);

            } else {
                tv_doctor_consultation_charge.setVisibility(View.GONE);
                view_div.setVisibility(View.GONE);
            }

            lnrLyt_doc.setBackgroundResource(R.drawable.selector_transparent_rectangle);
            // Opens the doctor profile dialog with the whole feed item, read at tap time.
            lnrLyt_doc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.showDocProfileScreenDialog(mFeed, mContext);
                }
            });

            // Passes both the picture URL and the initials along with the image view and the
            // initials views, so the helper can fill one of them.
            Utils.setImageOrInitials(mContext, imageOfDoctor_select
                    , mFeed.getPerson().getPicUrl()
                    , relLyt_txtPicInitials
                    , doctor_image_alias_text
                    , mFeed.getPerson().getNameInitials());


        } else {
            lnrLyt_doc.setVisibility(View.GONE);
        }

        // Only the first CTA in the list is used; a null or empty list hides the button.
        if (mFeed.getCtas() != null && mFeed.getCtas().size() > 0) {
            final CTA cta = mFeed.getCtas().get(0);
            btn_cta.setText(cta.getCtaText());
            btn_cta.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Only "dl" CTAs act on a tap, and other types do nothing. Any exception, such
                    // as no activity able to open the URI, is caught and logged.
                    try {
                        // "dl" CTAs open their deep link URL
                        if (cta.getType().equalsIgnoreCase("dl")) {
                            Intent i = new Intent(Intent.ACTION_VIEW,
                                    Uri.parse(cta.getDUrl()));
                            mContext.startActivity(i);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                }
            });
            btn_cta.setVisibility(View.VISIBLE);
        } else
            btn_cta.setVisibility(View.GONE);


        // Reset here so that the thumbnail stays visible only when the first media entry is an
        // image or a video.
        imgVw_topic.setVisibility(View.GONE);

        // The media list must be non-null; errors inside the try, such as a null media type, are
        // caught and printed, leaving the views as set so far.
        if (mFeed.getMediaList().size() > 0) {
            try {
                // "image" is matched case-sensitively, while "video" below ignores case.
                if (mFeed.getMediaList().get(0).getType().equals("image")) {
                    imgVw_topic.setVisibility(View.VISIBLE);
                    frmLyt_topicImg.setVisibility(View.VISIBLE);
                    imgVw_mediaPlay.setVisibility(View.GONE);
                    // The rmp URL is preferred when it is neither empty nor "null"; otherwise the
                    // path is loaded, with a loading placeholder either way.
                    if (!TextUtils.isEmpty(mFeed.getMediaList().get(0).getRmp())
                            && !mFeed.getMediaList().get(0).getRmp().equalsIgnoreCase("null"))
                        RavenUtils.loadHealthFeedImageWithTransformation(mContext, mFeed.getMediaList().get(0).getRmp(), imgVw_topic, R.drawable.ic_loading_healthfeed);
                    else
                        RavenUtils.loadHealthFeedImageWithTransformation(mContext, mFeed.getMediaList().get(0).getPath(), imgVw_topic, R.drawable.ic_loading_healthfeed);
                } else if (mFeed.getMediaList().get(0).getType().equalsIgnoreCase("video")) {
                    imgVw_topic.setVisibility(View.VISIBLE);
                    // Only videos get the play overlay on top of the thumbnail.
                    imgVw_mediaPlay.setVisibility(View.VISIBLE);
                    frmLyt_topicImg.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(mFeed.getMediaList().get(0).getRmp())
                            && !mFeed.getMediaList().get(0).getRmp().equalsIgnoreCase("null"))
                        RavenUtils.loadHealthFeedImageWithTransformation(mContext, mFeed.getMediaList().get(0).getRmp(), imgVw_topic, R.drawable.ic_loading_healthfeed);
                    else
                        RavenUtils.loadHealthFeedImageWithTransformation(mContext, mFeed.getMediaList().get(0).getPath(), imgVw_topic, R.drawable.ic_loading_healthfeed);
                } else {
                    // Any other media type hides the whole media frame.
                    frmLyt_topicImg.setVisibility(View.GONE);
                    imgVw_topic.setVisibility(View.GONE);
                    imgVw_mediaPlay.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            frmLyt_topicImg.setVisibility(View.GONE);
            imgVw_topic.setVisibility(View.GONE);
            imgVw_mediaPlay.setVisibility(View.GONE);
        }


        // Set on every bind whatever the media type; a tap opens the first media path with the
        // feed title, and an empty list does nothing.
        lnrLyt_videoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mFeed.getMediaList().isEmpty())
                    return;
                String videoData = mFeed.getMediaList().get(0).getPath();
                Utils.openVideoFeedActivity(mContext, videoData, mFeed.getTitle());
            }
        });


    }


}
