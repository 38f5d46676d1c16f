/*
 * Binds one chat message carrying a video into a recycled list row. The constructor inflates the
 * video-message layout into the row's stub and caches its views, and loadDataIntoUI fills them for
 * each message. The duration label comes from the first media item or from the local media path,
 * and a tap on the thumbnail asks the system to play the first item's path. The user type then
 * picks a branch that rebuilds layout params, puts the bubble and thanks icon on opposite sides,
 * and shows the send state or thanks image. The params and context sit in fields shared by these
 * steps, so loadDataIntoUI must run before the private helpers.
 */
package com.valderix.im4a.ViewHolders;

import android.content.ActivityNotFoundException;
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
import com.valderix.im4a.Utils.AudioUtils;
import com.valderix.im4a.Utils.ChatUtil;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.object.Message;
import com.valderix.im4a.object.MessageMediaDTO;

import java.util.List;

public class ChatVideoViewHolder extends RecyclerView.ViewHolder {

    private ImageView ivMakeVisibleToPatient;
    public ImageView ivThanks;
    private ImageView imgVw_videoThumb;
    /**
     * Despite its name, this is bound to the video duration label.
     */
    private TextView tvAudioLength;
    private TextView tvMessageContent;
    private TextView tvMessageSentDate;
    private TextView tvMessageSentTime;
    private ViewStub contentHolderStub;
    private View inflatedContentView;
    private ImageView ivMessageSentState;
    private boolean isFromPatient;
    /**
     * Assigned on each bind. It is used both to start the player on a tap and to load thanks
     * images.
     */
    private Context mContext;

    /**
     * Rebuilt by initLayoutParams and given a left or right rule by a show method; this one goes
     * to the thanks icon.
     */
    private RelativeLayout.LayoutParams lPThanksToDoc;
    /**
     * Params for the bubble, rebuilt and aligned in the same way as lPThanksToDoc.
     */
    private RelativeLayout.LayoutParams chatLayoutParams;
    public ChatVideoViewHolder(View itemView) {
        super(itemView);
        contentHolderStub = (ViewStub)itemView.findViewById(R.id.layout_stub);
        ivMakeVisibleToPatient = (ImageView)itemView.findViewById(R.id.iv_make_visible_doctor);
        contentHolderStub.setLayoutResource(R.layout.layout_chat_video_message);
        // Inflation has to come before the lookups below, since the thumbnail and duration views
        // live in the inflated layout. A stub inflates only once, so this is done here and not per
        // bind.
        inflatedContentView = contentHolderStub.inflate();
        imgVw_videoThumb = (ImageView)itemView.findViewById(R.id.imgVw_videoThumb);
        tvAudioLength = (TextView) itemView.findViewById(R.id.tv_videoDuration);
        tvMessageContent = (TextView)itemView.findViewById(R.id.tv_videoSize);
        tvMessageSentDate = (TextView)itemView.findViewById(R.id.tv_chat_message_sent_date);
        tvMessageSentTime = (TextView)itemView.findViewById(R.id.tv_chat_message_sent_time);
        ivThanks = (ImageView)itemView.findViewById(R.id.iv_thanks_doctor);
        ivMessageSentState = (ImageView)itemView.findViewById(R.id.iv_message_send_state);
    }

    public void loadDataIntoUI(ChatVideoViewHolder viewHolder, Message message, Context context, boolean isCommingFromConversationView) {
        mContext = context;
        isFromPatient = isCommingFromConversationView;
        // Only the first media item is read, both for the duration and for the playback path.
        List<MessageMediaDTO> videoMediaSet = message.getMediaSROs();
        if (videoMediaSet != null && videoMediaSet.size() > 0) {
            // The duration is an Integer, so a missing value arrives as null and shows 00:00
            // instead of failing to unbox.
            Integer duration = videoMediaSet.get(0).getDuration();

            if (duration != null) viewHolder.tvAudioLength.setText(RavenUtils.getMMSSDUrationFormatFromSeconds(duration));
            else viewHolder.tvAudioLength.setText("00:00");
        } else if (message.getMediaPath() != null) {
            viewHolder.tvAudioLength.setText(String.valueOf(AudioUtils.getAudioTime(message.getMediaPath())));
        }

        // Hidden on every bind, and nothing in this holder shows it again.
        viewHolder.ivMakeVisibleToPatient.setVisibility(View.GONE);

        // A new listener is set on each bind and captures this bind's media list. That way a
        // recycled row plays the current message's video, not an earlier one.
        viewHolder.imgVw_videoThumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap does nothing when the message has no media items.
                if (videoMediaSet != null && videoMediaSet.size() > 0) {
                    String videoPath = videoMediaSet.get(0).getMediaPath();
                    Log.d("VideoPath", videoPath);

                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.parse(videoPath), "video/*");

                    try {
                        mContext.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Log.e("VideoPath", "No activity to play video", e);
                    }
                }
            }
        });

        ChatUtil.setChatMessageDate(message, tvMessageSentDate);
        ChatUtil.setChatMessageTime(message, tvMessageSentTime);
        // Built again inside whichever branch runs. For a user type other than 1 or 0, no branch
        // runs and these params are never applied.
        initLayoutParams(ivThanks, inflatedContentView);
        int usertype = ChatUtil.getUserTypeFromMessage(message);
        // Shown before branching; each branch hides it or sets its image. Any other user type
        // leaves it visible with its previous image.
        viewHolder.ivThanks.setVisibility(View.VISIBLE);
        if (usertype == 1) {
            setMessageFromPatient(message, ivMessageSentState,ivThanks, isCommingFromConversationView, inflatedContentView);
        } else if(usertype == 0) {
            setmessageFromDoctor(message, ivMessageSentState,ivThanks, isCommingFromConversationView, inflatedContentView);
        }
    }

    private void setMessageFromPatient(Message message, ImageView iv_failed_or_sent, ImageView iv_thanksCount, boolean isCommingFromConversationView, View view){

        // A patient's video is outgoing in the conversation view; its thanks icon is hidden before
        // the layout is applied.
        if(isCommingFromConversationView){
            iv_thanksCount.setVisibility(View.GONE);
            initLayoutParams(iv_thanksCount, view);
            showOutGoingMessage(iv_thanksCount, view, chatLayoutParams, lPThanksToDoc);
            // State 1 shows a half check on the out background. State 3 shows an arrow on the
            // failed background. State 4 and all other values show a clock on the failed
            // background.
            if(message.getMessageSendState() == 1){
                iv_failed_or_sent.setVisibility(View.VISIBLE);
                iv_failed_or_sent.setImageResource(R.drawable.msg_halfcheck);
            }else if(message.getMessageSendState() == 3){
                iv_failed_or_sent.setVisibility(View.VISIBLE);
                iv_failed_or_sent.setImageResource(R.drawable.ic_msg_arrow);
                view.setBackgroundResource(R.drawable.msg_send_failed);
            }else if(message.getMessageSendState() == 4){
                iv_failed_or_sent.setVisibility(View.VISIBLE);
                iv_failed_or_sent.setImageResource(R.drawable.msg_clock);
                view.setBackgroundResource(R.drawable.msg_send_failed);
            }
            else {
                iv_failed_or_sent.setVisibility(View.VISIBLE);
                iv_failed_or_sent.setImageResource(R.drawable.msg_clock);
                view.setBackgroundResource(R.drawable.msg_send_failed);
            }
        }else{
            // Otherwise the patient's video is drawn as incoming, with neither the thanks icon nor
            // a send-state icon.
            iv_thanksCount.setVisibility(View.GONE);
            initLayoutParams(iv_thanksCount, view);
            showIncomingMessage(iv_thanksCount, view, chatLayoutParams, lPThanksToDoc);
            iv_failed_or_sent.setVisibility(View.GONE);
        }
    }

    /**
     * New params objects are made on every call, so the alignment rule added afterwards never
     * stacks onto params set on a view in an earlier bind.
     */
    private void initLayoutParams(ImageView iv_thanksCount, View view) {
        lPThanksToDoc = new RelativeLayout.LayoutParams(iv_thanksCount.getLayoutParams());
        chatLayoutParams = new RelativeLayout.LayoutParams(view.getLayoutParams());

        // Pixel margins of 20 on each side of the thanks icon, and 0 above and below.
        lPThanksToDoc.setMargins(20, 0 , 20, 0);

        lPThanksToDoc.addRule(RelativeLayout.CENTER_VERTICAL);
        chatLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
    }

    private void showIncomingMessage(ImageView iv_thanksCount, View view, RelativeLayout.LayoutParams layoutParams,RelativeLayout.LayoutParams lPThanksToDoc){
        // Incoming: bubble on the left edge, thanks icon on the right edge, in background.
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        lPThanksToDoc.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        iv_thanksCount.setLayoutParams(lPThanksToDoc);
        view.setLayoutParams(layoutParams);
        view.setBackgroundResource(R.drawable.msg_in);
    }

    private void showOutGoingMessage(ImageView iv_thanksCount, View view, RelativeLayout.LayoutParams layoutParams,RelativeLayout.LayoutParams lPThanksToDoc){
        // Outgoing: bubble on the right edge, thanks icon on the left edge, out background.
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lPThanksToDoc.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        iv_thanksCount.setLayoutParams(lPThanksToDoc);
        view.setLayoutParams(layoutParams);
        view.setBackgroundResource(R.drawable.msg_out);
    }

    private void setmessageFromDoctor(Message message, ImageView iv_failed_or_sent, ImageView iv_thanksCount, boolean isCommingFromConversationView, View view){

        if(isCommingFromConversationView){
            initLayoutParams(iv_thanksCount, view);
            showIncomingMessage(iv_thanksCount, view, chatLayoutParams, lPThanksToDoc);
            iv_failed_or_sent.setVisibility(View.GONE);
            // The tag carries the message, so code that receives only the icon view can recover
            // the message it belongs to.
            iv_thanksCount.setTag(message);

            // Either an already-thanked flag or a positive thanks count selects the
            // already-thanked image; only a message with neither shows the plain thank image.
            if (message.isAlreadyThanked() || message.getThanksCount() > 0) {
                iv_thanksCount.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_already_thanked));
            } else {
                iv_thanksCount.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_thank));
            }

            iv_thanksCount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }else{
            // Here the icon appears only when the thanks count is above zero. For example, 0 hides
            // it and 3 shows the already-thanked image.
            if(message != null){
                if(message.getThanksCount() > 0){
                    iv_thanksCount.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_already_thanked));
                    iv_thanksCount.setVisibility(View.VISIBLE);
                }else{
                    iv_thanksCount.setVisibility(View.GONE);
                }
            }else{
                iv_thanksCount.setVisibility(View.GONE);
            }

            initLayoutParams(iv_thanksCount, view);
            showOutGoingMessage(iv_thanksCount, view, chatLayoutParams, lPThanksToDoc);
            // Like the patient mapping, but with no case for 4. State 4 and any other unlisted
            // value land in the else, showing a clock on the failed background.
            if(message.getMessageSendState() == 1){
                iv_failed_or_sent.setVisibility(View.VISIBLE);
                iv_failed_or_sent.setImageResource(R.drawable.msg_halfcheck);
            }else if(message.getMessageSendState() == 3){
                iv_failed_or_sent.setVisibility(View.VISIBLE);
                iv_failed_or_sent.setImageResource(R.drawable.ic_msg_arrow);
                view.setBackgroundResource(R.drawable.msg_send_failed);
            }else{
                iv_failed_or_sent.setVisibility(View.VISIBLE);
                iv_failed_or_sent.setImageResource(R.drawable.msg_clock);
                view.setBackgroundResource(R.drawable.msg_send_failed);
            }
        }

    }
}
