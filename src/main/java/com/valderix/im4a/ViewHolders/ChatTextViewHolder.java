/*
 * Binds one chat message with a text body into a recycled list row. The constructor inflates the
 * text-message layout into the row's stub and caches its views, and loadDataIntoUI fills them for
 * each message shown. The text is set and linkified, date and time are filled, and the message's
 * user type picks one of two branches. Each branch rebuilds layout params with initLayoutParams,
 * then showIncomingMessage or showOutGoingMessage puts the bubble and the thanks icon on opposite
 * sides and sets the bubble background. Those params and the context live in fields shared by the
 * helpers, so loadDataIntoUI must run before any of them.
 */
package com.valderix.im4a.ViewHolders;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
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

public class ChatTextViewHolder extends RecyclerView.ViewHolder {

    ImageView ivMakeVisibleToPatient;
    public ImageView ivThanks;
    TextView tvMessageContent;
    TextView tvMessageSentDate;
    TextView tvMessageSentTime;
    ViewStub contentHolderStub;
    /**
     * The bubble view whose layout params and background every bind rewrites.
     */
    View inflatedContentView;
    ImageView ivMessageSentState;
    boolean isFromPatient;
    /**
     * Assigned in loadDataIntoUI and read when the doctor branch loads thanks images, so it holds
     * the context of the latest bind.
     */
    Context mContext;

    /**
     * Rebuilt by initLayoutParams and then given a left or right rule by a show method;
     * lPThanksToDoc goes to the thanks icon, chatLayoutParams to the bubble.
     */
    RelativeLayout.LayoutParams lPThanksToDoc, chatLayoutParams;
    public ChatTextViewHolder(View itemView) {
        super(itemView);
        contentHolderStub = (ViewStub)itemView.findViewById(R.id.layout_stub);
        ivMakeVisibleToPatient = (ImageView)itemView.findViewById(R.id.iv_make_visible_doctor);
        contentHolderStub.setLayoutResource(R.layout.layout_chat_text_message);
        // The stub must be inflated before the lookups below, because the message views live in
        // the inflated layout. A ViewStub can be inflated only once, so this happens in the
        // constructor and not on each bind.
        inflatedContentView = contentHolderStub.inflate();
        tvMessageContent = (TextView)itemView.findViewById(R.id.tv_chat_text_message_content);
        tvMessageSentDate = (TextView)itemView.findViewById(R.id.tv_chat_message_sent_date);
        tvMessageSentTime = (TextView)itemView.findViewById(R.id.tv_chat_message_sent_time);
        ivThanks = (ImageView)itemView.findViewById(R.id.iv_thanks_doctor);
        ivMessageSentState = (ImageView)itemView.findViewById(R.id.iv_message_send_state);
    }

    /**
     * isCommingFromConversationView flips the side each sender's bubble goes to. For example, a
     * user type 1 message is outgoing when it is true and incoming when it is false, and a type 0
     * message is the reverse.
     */
    public void loadDataIntoUI(ChatTextViewHolder viewHolder, Message message, Context context, boolean isCommingFromConversationView) {
        mContext = context;
        isFromPatient = isCommingFromConversationView;
        String content = message.getBody();
        if(content != null){
            tvMessageContent.setText(content);
            // LinkMovementMethod is what lets taps on link spans open them. It is set only when
            // RavenUtils reports a URL in the text.
            if(RavenUtils.doesTextContainUrl(content)){
                tvMessageContent.setMovementMethod(LinkMovementMethod.getInstance());
            }
            // Each addLinks call replaces earlier links, so both kinds go in one call
            Linkify.addLinks(tvMessageContent, Linkify.WEB_URLS | Linkify.PHONE_NUMBERS);
        }else{
            // Clears text left over from the message this recycled row showed before.
            tvMessageContent.setText("");
        }

        ChatUtil.setChatMessageDate(message, tvMessageSentDate);
        ChatUtil.setChatMessageTime(message, tvMessageSentTime);
        // Each branch below builds these again. For a user type other than 1 or 0, no branch runs,
        // so the params are built but never applied.
        initLayoutParams(ivThanks, inflatedContentView);
        int usertype = ChatUtil.getUserTypeFromMessage(message);
        // Made visible before branching; each branch then hides it or sets its image. For any
        // other user type it stays visible with the image it already had.
        viewHolder.ivThanks.setVisibility(View.VISIBLE);
        if (usertype == 1) {
            setMessageFromPatient(message, ivMessageSentState,ivThanks, isCommingFromConversationView, inflatedContentView);
        } else if(usertype == 0) {
            setmessageFromDoctor(message, ivMessageSentState,ivThanks, isCommingFromConversationView, inflatedContentView);
        }
    }

    private void setMessageFromPatient(Message message,
                                       ImageView iv_failed_or_sent, ImageView iv_thanksCount, boolean isCommingFromConversationView, View view){

        if(isCommingFromConversationView){
            initLayoutParams(iv_thanksCount, view);
            showOutGoingMessage(iv_thanksCount, view, chatLayoutParams, lPThanksToDoc);
            // State 1 shows a half check and keeps the out background. State 3 shows an arrow on
            // the failed background. State 4 and every other value show a clock on the failed
            // background, so state 2 looks the same as 4.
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

            iv_thanksCount.setVisibility(View.GONE);
        }else{
            // In the other view, a patient's message is drawn as incoming with no thanks icon and
            // no send-state icon.
            iv_thanksCount.setVisibility(View.GONE);
            initLayoutParams(iv_thanksCount, view);
            showIncomingMessage(iv_thanksCount, view, chatLayoutParams, lPThanksToDoc);
            iv_failed_or_sent.setVisibility(View.GONE);
        }
    }

    /**
     * Creates two new params objects each time, so the left or right rule added next goes onto a
     * fresh object. It never lands on an object already set on a view in an earlier bind.
     */
    private void initLayoutParams(ImageView iv_thanksCount, View view) {
        lPThanksToDoc = new RelativeLayout.LayoutParams(iv_thanksCount.getLayoutParams());
        chatLayoutParams = new RelativeLayout.LayoutParams(view.getLayoutParams());

        // setMargins takes pixels: 20 on the left and right of the thanks icon, none above or
        // below.
        lPThanksToDoc.setMargins(20, 0 , 20, 0);

        lPThanksToDoc.addRule(RelativeLayout.CENTER_VERTICAL);
        chatLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
    }

    private void showIncomingMessage(ImageView iv_thanksCount, View view, RelativeLayout.LayoutParams layoutParams,RelativeLayout.LayoutParams lPThanksToDoc){
        // The bubble goes to the left edge and the thanks icon to the right edge, with the in
        // background.
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        lPThanksToDoc.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        iv_thanksCount.setLayoutParams(lPThanksToDoc);
        view.setLayoutParams(layoutParams);
        view.setBackgroundResource(R.drawable.msg_in);
    }

    private void showOutGoingMessage(ImageView iv_thanksCount, View view, RelativeLayout.LayoutParams layoutParams,RelativeLayout.LayoutParams lPThanksToDoc){
        // Mirror of showIncomingMessage: the bubble goes right and the thanks icon left, with the
        // out background.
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
            // Storing the message as the icon's tag lets code holding only the view get the
            // message back.
            iv_thanksCount.setTag(message);

            // Either flag is enough: a message already thanked, or one with any thanks, gets the
            // already-thanked image.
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
            // Outside the conversation view the icon shows only for a message with at least one
            // thanks. A count of 0 hides it, and a count of 2 shows the already-thanked image.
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
            // Same mapping as a patient's outgoing message, but there is no separate case for 4.
            // State 4 falls to the else and gets the same clock and failed background.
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
