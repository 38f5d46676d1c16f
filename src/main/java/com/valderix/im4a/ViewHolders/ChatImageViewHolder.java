/*
 * Binds a chat row that shows an image. The constructor inflates the image-cell layout into the
 * row's stub once, and loadDataIntoUI loads the picture with Picasso and sets a tap handler that
 * forwards to the ImageClickListener given at construction. The image source is chosen in order:
 * the message's own media path as a local file, then the first media entry's rmp value, then that
 * entry's media path. After the image is set, the user type routes to setMessageFromPatient or
 * setmessageFromDoctor. Both rebuild the shared layout-param fields with initLayoutParams before
 * the show methods align the bubble and thanks icon. getChatImage caches a decoded bitmap on the
 * Message itself.
 */
package com.valderix.im4a.ViewHolders;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valderix.im4a.R;
import com.valderix.im4a.Utils.ChatUtil;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.object.Message;
import com.valderix.im4a.object.MessageMediaDTO;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

public class ChatImageViewHolder extends RecyclerView.ViewHolder{

    private Context mContext;
    private ViewStub contentHolderStub;
    private View inflatedContentView;
    private TextView tvMessageSentDate, tvMessageSentTime;
    public ImageView ivThanks;
    private ImageView ivMakeVisibleToPatient;
    private ImageView ivMessageSentState;
    private ProgressBar imageProgressBar;
    /**
     * These are recreated by initLayoutParams on every bind before the show methods use them.
     */
    private RelativeLayout.LayoutParams chatLayoutParams, lPThanksToDoc;
    private boolean isFromPatient;
    private ImageView ivMessageImageContent;
    /**
     * Set once in the constructor and called by every bind's tap listener.
     */
    private ImageClickListener imageClickListener;


    public ChatImageViewHolder(View view, ImageClickListener callbacks) {
        super(view);
        this.imageClickListener = callbacks;
        contentHolderStub = (ViewStub) view.findViewById(R.id.layout_stub);
        ivMakeVisibleToPatient = (ImageView) view.findViewById(R.id.iv_make_visible_doctor);

        // A ViewStub can be inflated only once, so the image-cell layout is inflated here and its
        // views are looked up right after.
        contentHolderStub.setLayoutResource(R.layout.layout_chat_image_cell);
        inflatedContentView = contentHolderStub.inflate();

        tvMessageSentDate = (TextView) view.findViewById(R.id.tv_chat_message_sent_date);
        tvMessageSentTime = (TextView) view.findViewById(R.id.tv_chat_message_sent_time);

        ivThanks = (ImageView) view.findViewById(R.id.iv_thanks_doctor);
        ivMessageSentState = (ImageView) view.findViewById(R.id.iv_message_send_state);
        ivMessageImageContent = (ImageView) view.findViewById(R.id.iv_chat_image_cell);
        imageProgressBar = (ProgressBar) view.findViewById(R.id.progBar_chatImage);

    }

    public void loadDataIntoUI(final ChatImageViewHolder holder, final Message message, Context context, boolean isFromPatient) {

        mContext = context;
        this.isFromPatient = isFromPatient;

        // The tap listener reads the message back from this tag, while imageData is captured from
        // this bind. Both are replaced on every bind, so a recycled row acts on the message bound
        // last.
        holder.ivMessageImageContent.setTag(message);

        ChatUtil.setChatMessageDate(message, tvMessageSentDate);
        ChatUtil.setChatMessageTime(message, tvMessageSentTime);

        // A bitmap is decoded only when the message has its own media path, or it is already
        // cached on the message; otherwise this is null. The tap handler uses it to choose between
        // a local bitmap and a remote path.
        final Bitmap imageData = getChatImage(message);
        final List<MessageMediaDTO> mediaSROs = message.getMediaSROs();

        // Images are resized to fit inside a 300 dp square with centerInside, so the aspect ratio
        // is kept.
        int selectedImageSize =  (int) RavenUtils.convertDpToPixels(300, mContext);


        // A local media path takes priority. Picasso loads it as a File and shows the loading
        // drawable both as placeholder and on error.
        if (!TextUtils.isEmpty(message.getMediaPath())) {
            Picasso.with(mContext).load(new File(message.getMediaPath()))
                    .resize(selectedImageSize, selectedImageSize).centerInside()
                    .error(R.drawable.ic_loading_healthfeed)
                    .placeholder(R.drawable.ic_loading_healthfeed)
                    .into(holder.ivMessageImageContent);
        }
        else if (mediaSROs.size() > 0) {

            // Falls back to the first media entry. rmp is used unless it is empty or equals the
            // text null in any case; for example, rmp "NULL" makes the entry's media path the
            // source.
            try {

                String path = "";
                if(TextUtils.isEmpty(mediaSROs.get(0).getRmp()) || mediaSROs.get(0).getRmp().equalsIgnoreCase("null")){
                    path = mediaSROs.get(0).getMediaPath();
                }else {
                    path = mediaSROs.get(0).getRmp();
                }

                Picasso.with(mContext).load(path)
                        .resize(selectedImageSize, selectedImageSize).centerInside()
                        .error(R.drawable.ic_loading_healthfeed)
                        .placeholder(R.drawable.ic_loading_healthfeed)
                        .into(holder.ivMessageImageContent);
            }catch (Exception e){
                // Any failure while choosing or starting the load cancels a pending request for
                // this view and shows the loading drawable instead.
                e.printStackTrace();
                Picasso.with(mContext).cancelRequest(holder.ivMessageImageContent);
                holder.ivMessageImageContent.setImageResource(R.drawable.ic_loading_healthfeed);
            }
        }
        else {
            // With no media, a request still pending from the row's previous message is cancelled
            // so it cannot draw into this view later, and the image is cleared.
            Picasso.with(mContext).cancelRequest(holder.ivMessageImageContent);
            holder.ivMessageImageContent.setImageDrawable(null);
        }

        // A cached bitmap is sent with a null URL and isImageLocal true. Otherwise the first media
        // entry's path is sent with a null bitmap and isImageLocal false. Sharing is off and the
        // share texts are empty in both cases. If neither applies, a tap does nothing.
        holder.ivMessageImageContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message msg = (Message) v.getTag();
                if(imageData != null){
                    imageClickListener.onImageClicked(null, imageData, true, false, "", "");
                }else if (!msg.getMediaSROs().isEmpty()) {
                    imageClickListener.onImageClicked(msg.getMediaSROs().get(0).getMediaPath(), null, false, false, "" , "");
                }
            }
        });

        initLayoutParams(ivThanks, inflatedContentView);

        int userType = ChatUtil.getUserTypeFromMessage(message);

        // A user type other than 0 or 1 matches neither branch, so the thanks icon stays visible
        // with the previous layout and the progress bar stays hidden.
        holder.ivThanks.setVisibility(View.VISIBLE);
        imageProgressBar.setVisibility(View.GONE);
        // 1: sent by patient, 0: sent by doctor
        if (userType == 1) {
            setMessageFromPatient(message, ivMessageSentState, ivThanks, isFromPatient, inflatedContentView, imageProgressBar);
        } else if (userType == 0) {
            // Null is passed for the progress bar; setmessageFromDoctor never reads that
            // parameter.
            setmessageFromDoctor(message, ivMessageSentState, ivThanks, isFromPatient, inflatedContentView, null);
        }
    }

    /**
     * The progress bar changes only for the "message_image_type" data type, matched
     * case-insensitively. It is shown in state 4; the caller hides it first on every bind.
     * Send-state icons follow the same codes as the file row.
     */
    private void setMessageFromPatient(Message message, ImageView ivMessageSentState, ImageView ivThanks, boolean isFromPatient, View inflatedView, ProgressBar progressBar) {

        if (isFromPatient) {
            ivThanks.setVisibility(View.GONE);
            initLayoutParams(ivThanks, inflatedView);
            showOutGoingMessage(ivThanks, inflatedView, chatLayoutParams, lPThanksToDoc);
            // Checked after showOutGoingMessage so the failed background set below replaces
            // msg_out.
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
                // Requires a non-null data type in every state other than 1 and 3, since
                // equalsIgnoreCase is called on it.
                if(message.getDataType().equalsIgnoreCase("message_image_type"))
                    progressBar.setVisibility(View.VISIBLE);
            } else {
                ivMessageSentState.setVisibility(View.VISIBLE);
                ivMessageSentState.setImageResource(R.drawable.msg_clock);
                inflatedView.setBackgroundResource(R.drawable.msg_send_failed);
                if(message.getDataType().equalsIgnoreCase("message_image_type"))
                    progressBar.setVisibility(View.GONE);
            }
        } else {
            ivThanks.setVisibility(View.GONE);
            initLayoutParams(ivThanks, inflatedView);
            showIncomingMessage(ivThanks, inflatedView, chatLayoutParams, lPThanksToDoc);
            ivMessageSentState.setVisibility(View.GONE);
        }
    }

    /**
     * Copies each view's current params so size carries over but old alignment rules are dropped.
     * Both get CENTER_VERTICAL, and the thanks icon also gets 20 px horizontal margins, given in
     * raw pixels.
     */
    private void initLayoutParams(ImageView ivThanks, View v) {
        lPThanksToDoc = new RelativeLayout.LayoutParams(ivThanks.getLayoutParams());
        chatLayoutParams = new RelativeLayout.LayoutParams(v.getLayoutParams());
        lPThanksToDoc.setMargins(20, 0, 20, 0);
        lPThanksToDoc.addRule(RelativeLayout.CENTER_VERTICAL);
        chatLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
    }

    /**
     * Needs fresh params from initLayoutParams. Rules left on a reused object would combine left
     * and right alignment.
     */
    private void showIncomingMessage(ImageView ivThanks, View inflatedView, RelativeLayout.LayoutParams lPChat, RelativeLayout.LayoutParams lPThanksToDoc) {

        lPChat.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        lPThanksToDoc.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        ivThanks.setLayoutParams(lPThanksToDoc);
        inflatedView.setLayoutParams(lPChat);
        inflatedView.setBackgroundResource(R.drawable.msg_in);

    }

    /**
     * Bubble to the right, thanks icon to the left, outgoing background.
     */
    private void showOutGoingMessage(ImageView ivThanks, View inflatedView, RelativeLayout.LayoutParams lPChat, RelativeLayout.LayoutParams lPThanksToDoc) {
        lPChat.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lPThanksToDoc.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

        ivThanks.setLayoutParams(lPThanksToDoc);
        inflatedView.setLayoutParams(lPChat);
        inflatedView.setBackgroundResource(R.drawable.msg_out);
    }

    /**
     * When isFromPatient is true, the row is incoming and the thanks icon shows the thanked
     * drawable if the message is already thanked or has a count above zero. If isFromPatient is
     * false, the row is outgoing, the icon shows only for a count above zero, and state 1 gets the
     * half check while every other value gets the failed background.
     */
    private void setmessageFromDoctor(Message message, ImageView ivMessageSentState, ImageView ivThanks, boolean isFromPatient, View inflatedView, ProgressBar progressBar) {

        if (isFromPatient) {
            initLayoutParams(ivThanks, inflatedView);
            showIncomingMessage(ivThanks, inflatedView, chatLayoutParams, lPThanksToDoc);
            ivMessageSentState.setVisibility(View.GONE);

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
            if (message != null && message.getThanksCount() > 0) {

                ivThanks.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_already_thanked));
                ivThanks.setVisibility(View.VISIBLE);
            } else {
                ivThanks.setVisibility(View.GONE);
            }
            initLayoutParams(ivThanks, inflatedView);
            showOutGoingMessage(ivThanks, inflatedView, chatLayoutParams, lPThanksToDoc);

            // Runs after showOutGoingMessage so the failed background below overrides msg_out.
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

    /**
     * Returns the bitmap already stored on the message if there is one. Otherwise, when a media
     * path is set, it decodes that path through getImageBitmap and stores the result on the
     * message so later binds skip the decode. A null decode result is stored too, so the decode is
     * tried again on the next bind. With neither a bitmap nor a path, it returns null.
     */
    private Bitmap getChatImage(Message message) {
        Bitmap imageData = message.getImageData();

        if (imageData != null) {
            return imageData;
        }

        if (!TextUtils.isEmpty(message.getMediaPath())) {
            imageData = RavenUtils.getImageBitmap(message.getMediaPath());
            message.setImageData(imageData);
        }

        return imageData;
    }


    /**
     * Receives image taps. This holder sends either a URL with a null bitmap and isImageLocal
     * false, or a bitmap with a null URL and isImageLocal true.
     */
    public interface ImageClickListener{

        void onImageClicked(String imageUrl, Bitmap bitmap, boolean isImageLocal, boolean isShareEnabled, String shareMessage, String shareTitle);

    }
}
