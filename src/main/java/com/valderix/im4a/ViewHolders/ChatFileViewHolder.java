/*
 * Binds a chat row that shows one attached file. The constructor inflates the video-message layout
 * into the row's stub once and caches its views, and loadDataIntoUI fills them for each message.
 * The first media entry's type picks the thumbnail drawable, and its path becomes the target of an
 * ACTION_VIEW intent on tap. The user type read from the message then routes to
 * setMessageFromPatient or setmessageFromDoctor. Both rebuild the shared layout-param fields with
 * initLayoutParams and then align the bubble and thanks icon with showIncomingMessage or
 * showOutGoingMessage, so initLayoutParams must run before either show method.
 */
package com.valderix.im4a.ViewHolders;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valderix.im4a.R;
import com.valderix.im4a.Utils.ChatUtil;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.object.Message;
import com.valderix.im4a.object.MessageMediaDTO;

import java.util.List;

public class ChatFileViewHolder extends RecyclerView.ViewHolder {

    Context mContext;
    ViewStub contentHolderStub;
    View inflatedContentView;
    TextView tvMessageContent, tvAudioLength;
    TextView tvMessageSentDate, tvMessageSentTime;
    ImageView ivMessageSentState, ivMakeVisibleToPatient;
    public ImageView ivThanks;
    boolean isFromPatient;
    ImageView imgVw_videoThumb;
    /**
     * These are recreated by initLayoutParams on every bind before any show method reads them, so
     * no value carries over from one message to the next.
     */
    RelativeLayout.LayoutParams lPThanksToDoc, chatLayoutParams;

    public ChatFileViewHolder(View view) {
        super(view);

        contentHolderStub = (ViewStub) view.findViewById(R.id.layout_stub);
        ivMakeVisibleToPatient = (ImageView) view.findViewById(R.id.iv_make_visible_doctor);

        // A ViewStub can be inflated only once, so this happens in the constructor. The views
        // looked up after it belong to the video-message layout that was just inflated.
        contentHolderStub.setLayoutResource(R.layout.layout_chat_video_message);
        inflatedContentView = contentHolderStub.inflate();
        imgVw_videoThumb = (ImageView) view.findViewById(R.id.imgVw_videoThumb);
        tvAudioLength = (TextView) view.findViewById(R.id.tv_videoDuration);
        tvMessageContent = (TextView) view.findViewById(R.id.tv_videoSize);
        tvMessageSentDate = (TextView) view.findViewById(R.id.tv_chat_message_sent_date);
        tvMessageSentTime = (TextView) view.findViewById(R.id.tv_chat_message_sent_time);

        ivThanks = (ImageView) view.findViewById(R.id.iv_thanks_doctor);
        ivMessageSentState = (ImageView) view.findViewById(R.id.iv_message_send_state);

    }

    /**
     * Expects holder to be this same instance: most views are read from this object's fields and
     * only ivThanks through holder. The context is kept in mContext for the tap listener and the
     * drawable lookups in setmessageFromDoctor.
     */
    public void loadDataIntoUI(final ChatFileViewHolder holder, final Message message, final Context context, boolean isFromPatient) {

        mContext = context;
        this.isFromPatient = isFromPatient;

        // Hidden on every bind so a recycled row never keeps them visible from an earlier message.
        tvAudioLength.setVisibility(View.GONE);
        tvAudioLength.setVisibility(View.GONE);
        ivMakeVisibleToPatient.setVisibility(View.GONE);


        final List<MessageMediaDTO> mediaSet = message.getMediaSROs();

        // Without media this stays empty and is passed as it is to getFileTypeDrawable.
        String mediaType = "";

        if (mediaSet != null && mediaSet.size() > 0) {
            mediaType = mediaSet.get(0).getMediaType();
        }

        // Sizes are given in dp and converted to pixels for the current screen.
        int selectedImageSize = (int) RavenUtils.convertDpToPixels(100, mContext);
        int deafultPadding = (int) RavenUtils.convertDpToPixels(5, mContext);
        RavenUtils.convertDpToPixels(50, mContext);

        RelativeLayout.LayoutParams lPVideoThumb = new RelativeLayout.LayoutParams(selectedImageSize, selectedImageSize);

        imgVw_videoThumb.setLayoutParams(lPVideoThumb);

        imgVw_videoThumb.setImageDrawable(mContext.getResources().getDrawable(RavenUtils.getFileTypeDrawable(mediaType)));
        imgVw_videoThumb.setPadding(0, deafultPadding, 0, deafultPadding);

        // The listener captures mediaSet from this bind, so after recycling it opens the file of
        // the message bound last. Any exception while logging, parsing or starting the activity,
        // including no app that handles the URI, ends in a toast instead of a crash.
        imgVw_videoThumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mediaSet != null && mediaSet.size() > 0) {
                    try {
                        String videoPath = mediaSet.get(0).getMediaPath();
                        Log.d("VideoPath", videoPath);

                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(videoPath));
                        mContext.startActivity(intent);
                    } catch (Exception e) {
                        RavenUtils.showToast(context, "No application found");
                    }
                }
            }
        });


        ChatUtil.setChatMessageDate(message, tvMessageSentDate);
        ChatUtil.setChatMessageTime(message, tvMessageSentTime);

        int userType = ChatUtil.getUserTypeFromMessage(message);

        // Made visible before branching, and each sender branch then sets its final state. A user
        // type other than 0 or 1 leaves the icon visible with the previous bind's layout.
        holder.ivThanks.setVisibility(View.VISIBLE);
        // 1: sent by patient, 0: sent by doctor
        if (userType == 1) {
            setMessageFromPatient(message, ivMessageSentState, ivThanks, isFromPatient, inflatedContentView);
        } else if (userType == 0) {
            setmessageFromDoctor(message, ivMessageSentState, ivThanks, isFromPatient, inflatedContentView);
        }

    }


    /**
     * The params must be fresh copies from initLayoutParams. Rules added to a reused object would
     * remain, so a row that was outgoing before could end up with both left and right alignment.
     */
    private void showIncomingMessage(ImageView ivThanks, View inflatedView, RelativeLayout.LayoutParams lPChat, RelativeLayout.LayoutParams lPThanksToDoc) {

        lPChat.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        lPThanksToDoc.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        ivThanks.setLayoutParams(lPThanksToDoc);
        inflatedView.setLayoutParams(lPChat);
        inflatedView.setBackgroundResource(R.drawable.msg_in);

    }

    /**
     * Mirror of showIncomingMessage: bubble to the right, thanks icon to the left, outgoing
     * background.
     */
    private void showOutGoingMessage(ImageView ivThanks, View inflatedView, RelativeLayout.LayoutParams lPChat, RelativeLayout.LayoutParams lPThanksToDoc) {
        lPChat.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lPThanksToDoc.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

        ivThanks.setLayoutParams(lPThanksToDoc);
        inflatedView.setLayoutParams(lPChat);
        inflatedView.setBackgroundResource(R.drawable.msg_out);
    }


    /**
     * When isFromPatient is true, the message renders outgoing with a send-state icon. Otherwise
     * it renders incoming with no state icon. State 1 keeps the normal outgoing background with
     * the half check. State 3 shows the arrow, and state 4 and any other value show the clock;
     * these three replace the background with the failed one.
     */
    private void setMessageFromPatient(Message message, ImageView ivMessageSentState, ImageView ivThanks, boolean isFromPatient, View inflatedView) {

        if (isFromPatient) {
            ivThanks.setVisibility(View.GONE);
            initLayoutParams(ivThanks, inflatedView);
            showOutGoingMessage(ivThanks, inflatedView, chatLayoutParams, lPThanksToDoc);
            // This check comes after showOutGoingMessage so the failed background set below
            // overrides msg_out. In the other order, the row would always end with msg_out.
            if (message.getMessageSendState() == 1) {
                ivMessageSentState.setVisibility(View.VISIBLE);
                ivMessageSentState.setImageResource(R.drawable.msg_halfcheck);
            } else if (message.getMessageSendState() == 3) {
                ivMessageSentState.setVisibility(View.VISIBLE);
                ivMessageSentState.setImageResource(R.drawable.ic_msg_arrow);
                inflatedView.setBackgroundResource(R.drawable.msg_send_failed);
            } else if (message.getMessageSendState() == 4) {
                ivMessageSentState.setVisibility(View.VISIBLE);
                ivMessageSentState.setImageResource(R.drawable.msg_clock);
                inflatedView.setBackgroundResource(R.drawable.msg_send_failed);
            } else {
                ivMessageSentState.setVisibility(View.VISIBLE);
                ivMessageSentState.setImageResource(R.drawable.msg_clock);
                inflatedView.setBackgroundResource(R.drawable.msg_send_failed);
            }
        } else {
            ivThanks.setVisibility(View.GONE);
            initLayoutParams(ivThanks, inflatedView);
            showIncomingMessage(ivThanks, inflatedView, chatLayoutParams, lPThanksToDoc);
            ivMessageSentState.setVisibility(View.GONE);
        }
    }

    /**
     * Copies each view's current params into new objects, so width and height carry over while
     * rules from the previous bind are dropped. Both get CENTER_VERTICAL, and the thanks icon also
     * gets 20 px horizontal margins, given in raw pixels.
     */
    private void initLayoutParams(ImageView ivThanks, View v) {
        lPThanksToDoc = new RelativeLayout.LayoutParams(ivThanks.getLayoutParams());
        chatLayoutParams = new RelativeLayout.LayoutParams(v.getLayoutParams());
        lPThanksToDoc.setMargins(20, 0, 20, 0);
        lPThanksToDoc.addRule(RelativeLayout.CENTER_VERTICAL);
        chatLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
    }

    /**
     * When isFromPatient is true, the row is incoming and the thanks icon stays visible as
     * loadDataIntoUI left it. It shows the thanked drawable if the message is already thanked or
     * has a count above zero, and the thank drawable otherwise. If isFromPatient is false, the row
     * is outgoing and the icon appears only for a count above zero. Here state 1 shows the half
     * check, and every other value uses the failed background.
     */
    private void setmessageFromDoctor(Message message, ImageView ivMessageSentState, ImageView ivThanks, boolean isFromPatient, View inflatedView) {

        if (isFromPatient) {
            initLayoutParams(ivThanks, inflatedView);
            showIncomingMessage(ivThanks, inflatedView, chatLayoutParams, lPThanksToDoc);
            ivMessageSentState.setVisibility(View.GONE);

            // Stores the message on the view so it can be read back from the icon.
            ivThanks.setTag(message);

            if (message.isAlreadyThanked() || message.getThanksCount() > 0) {
                ivThanks.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_already_thanked));
            } else {
                ivThanks.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_thank));
            }
            ivThanks.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

        } else {
            // Unlike the incoming branch, only the thanks count is checked here, not
            // isAlreadyThanked.
            if (message != null && message.getThanksCount() > 0) {

                ivThanks.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_already_thanked));
                ivThanks.setVisibility(View.VISIBLE);
            } else {
                ivThanks.setVisibility(View.GONE);
            }
            initLayoutParams(ivThanks, inflatedView);
            showOutGoingMessage(ivThanks, inflatedView, chatLayoutParams, lPThanksToDoc);

            // Runs after showOutGoingMessage so the failed background below replaces msg_out.
            if (message.getMessageSendState() == 1) {
                ivMessageSentState.setVisibility(View.VISIBLE);
                ivMessageSentState.setImageResource(R.drawable.msg_halfcheck);
            } else if (message.getMessageSendState() == 3) {
                ivMessageSentState.setVisibility(View.VISIBLE);
                ivMessageSentState.setImageResource(R.drawable.ic_msg_arrow);
                inflatedView.setBackgroundResource(R.drawable.msg_send_failed);
            } else {
                ivMessageSentState.setVisibility(View.VISIBLE);
                ivMessageSentState.setImageResource(R.drawable.msg_clock);
                inflatedView.setBackgroundResource(R.drawable.msg_send_failed);
            }
        }


    }
}
