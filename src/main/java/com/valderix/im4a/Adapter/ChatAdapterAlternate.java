/*
 * Binds a list of Message objects into a RecyclerView, picking one of seven cell kinds per message
 * and letting the user thank a message. getItemViewType maps each message to a numeric code,
 * onCreateViewHolder builds the matching holder from that code, and onBindViewHolder casts the
 * holder back by the same code and hands it the message. A tap on a cell's thanks icon goes
 * through thankAnswer, which updates the message, passes it to the RavenStorage and sends a
 * request whose reply comes back to onDataReceived on this same object. The image-click and
 * payment listeners are read when holders are created, so they must be set first.
 */
package com.valderix.im4a.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.Database.RavenStorage;
import com.valderix.im4a.R;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.Utils.RequestBuilder;
import com.valderix.im4a.View.FragmentChat;
import com.valderix.im4a.ViewHolders.ChatAMViewHolder;
import com.valderix.im4a.ViewHolders.ChatAudioViewHolder;
import com.valderix.im4a.ViewHolders.ChatFileViewHolder;
import com.valderix.im4a.ViewHolders.ChatImageViewHolder;
import com.valderix.im4a.ViewHolders.ChatSMViewHolder;
import com.valderix.im4a.ViewHolders.ChatTextViewHolder;
import com.valderix.im4a.ViewHolders.ChatVideoViewHolder;
import com.valderix.im4a.network.NetworkManager;
import com.valderix.im4a.object.AdditionalChatData;
import com.valderix.im4a.object.Message;

import java.util.List;

public class ChatAdapterAlternate extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ApiDataReceiveCallback {

    /**
     * Loaded once in the constructor and shared by every thanks-icon tap; stays null when no
     * context is given.
     */
    private AnimationSet zoomAnimation;

    private boolean isFromPatient;
    private List<Message> mMessageList;
    private Context mContext;
    private FragmentChat mFragmentChat;
    private ChatImageViewHolder.ImageClickListener imageClickListener;
    private ChatAMViewHolder.MakePayment makePayment;
    private RavenStorage dbAdapter;
    private String mConvesationCode;
    private LayoutInflater mInflater;

    /**
     * The listener is handed to each image holder as it is created, so setting it later does not
     * reach holders already built.
     */
    public void setPermissionListener(ChatImageViewHolder.ImageClickListener imageClickListener) {
        this.imageClickListener = imageClickListener;
    }

    /**
     * The list is kept by reference, so the caller's changes show once the adapter is notified.
     * With a null context, zoomAnimation, mInflater and dbAdapter all stay null.
     */
    public ChatAdapterAlternate(Context mContext, List<Message> messageList, boolean isFromPatient, String conversationCode, AdditionalChatData additionalChatData, FragmentChat fragmentChat) {
        this.mContext = mContext;
        this.mMessageList = messageList;
        this.isFromPatient = isFromPatient;
        this.mFragmentChat = fragmentChat;
        if (mContext != null) {
            zoomAnimation = (AnimationSet) AnimationUtils.loadAnimation(mContext, R.anim.animation_zoom_in);
        }
        if (mInflater == null) {
            if (this.mContext != null)
                mInflater = (LayoutInflater) this.mContext
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        this.mConvesationCode = conversationCode;
        if (mContext != null) {
            this.dbAdapter = new RavenStorage(mContext);
        }
    }

    public int getCount() {
        return getItemCount();
    }

    public void setAdditionalChatData(AdditionalChatData additionalChatData) {

    }

    @Override
    public int getItemCount() {
        return mMessageList.size();
    }

    public Message getItem(int i) {
        return mMessageList.get(i);
    }

    /**
     * Checks run in order and the first match wins: type SM gives 1003 and AM gives 1006 before
     * dataType is looked at, then image 1002, audio 1001, video 1004, file 1005, and anything
     * else, including null fields, 1000. For example a message with type "sm" and dataType
     * message_image_type gets 1003, because equalsIgnoreCase matches and the type checks come
     * first.
     */
    @Override
    public int getItemViewType(int position) {
        Message message = mMessageList.get(position);
        if (message.getType() != null && message.getType().equalsIgnoreCase("SM")) {
            return 1003;
        } else if (message.getType() != null && message.getType().equalsIgnoreCase("AM")) {
            return 1006;
        } else if (message.getDataType() != null && message.getDataType().equalsIgnoreCase("message_image_type")) {
            return 1002;
        } else if (message.getDataType() != null && message.getDataType().equalsIgnoreCase("message_audio_type")) {
            return 1001;
        } else if (message.getDataType() != null && message.getDataType().equalsIgnoreCase("message_video_type")) {
            return 1004;
        } else if (message.getDataType() != null && message.getDataType().equalsIgnoreCase("message_file_type")) {
            return 1005;
        } else {
            return 1000;
        }

    }

    /**
     * Every code that getItemViewType returns has a case here, so the null default is not reached
     * for those codes. The five content kinds share layout_base_chat_cell and differ only in
     * holder class; the AM and image holders receive makePayment and imageClickListener as they
     * stand at creation time.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = null;

        switch (viewType) {
            case 1003:
                View viewSM = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_chat_system_message, parent, false);
                holder = new ChatSMViewHolder(viewSM);
                break;
            case 1006:
                View viewAM = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_message_action, parent, false);
                holder = new ChatAMViewHolder(viewAM, parent.getContext(), makePayment);
                break;
            case 1002:
                View viewImage = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_base_chat_cell, parent, false);
                holder = new ChatImageViewHolder(viewImage, imageClickListener);
                break;
            case 1001:
                View viewAudio = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_base_chat_cell, parent, false);
                holder = new ChatAudioViewHolder(viewAudio);
                break;
            case 1004:
                View viewVideo = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_base_chat_cell, parent, false);
                holder = new ChatVideoViewHolder(viewVideo);
                break;
            case 1005:
                View viewFile = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_base_chat_cell, parent, false);
                holder = new ChatFileViewHolder(viewFile);
                break;
            case 1000:
                View viewText = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_base_chat_cell, parent, false);
                holder = new ChatTextViewHolder(viewText);
                break;
            default:
                break;
        }


        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final Message message = mMessageList.get(position);
        if (!TextUtils.isEmpty(message.getType()) && message.getType().equalsIgnoreCase("SM")) {

        } else {

        }

        // Switches on the holder's own view type, set from the same code when it was created, so
        // each cast matches the holder built in onCreateViewHolder.
        switch (holder.getItemViewType()) {
            case 1003:
                ChatSMViewHolder smViewHolder = (ChatSMViewHolder) holder;
                smViewHolder.loadDataIntoUI(smViewHolder, message);
                break;
            case 1006:
                ChatAMViewHolder amViewHolder = (ChatAMViewHolder) holder;
                amViewHolder.loadDataIntoUI(message, isFromPatient, mFragmentChat, position);
                break;
            case 1000:
                ChatTextViewHolder chatTextViewHolder = (ChatTextViewHolder) holder;
                chatTextViewHolder.loadDataIntoUI(chatTextViewHolder, message, mContext, isFromPatient);
                // The listener is set again on every bind because holders are recycled, and the
                // anonymous class captures this position's message, so a tap thanks the message
                // currently shown. The tap plays the zoom, swaps the icon to the thanked drawable
                // at once and then calls thankAnswer; the other four content cases repeat this.
                chatTextViewHolder.ivThanks.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        v.startAnimation(zoomAnimation);
                        ((ImageView) v).setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_already_thanked));
                        thankAnswer(message);

                    }
                });
                break;
            case 1002:
                ChatImageViewHolder chatImageViewHolder = (ChatImageViewHolder) holder;
                chatImageViewHolder.loadDataIntoUI(chatImageViewHolder, message, mContext, isFromPatient);
                chatImageViewHolder.ivThanks.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        v.startAnimation(zoomAnimation);
                        ((ImageView) v).setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_already_thanked));
                        thankAnswer(message);
                    }
                });
                break;
            case 1004:
                ChatVideoViewHolder chatVideoViewHolder = (ChatVideoViewHolder) holder;
                chatVideoViewHolder.loadDataIntoUI(chatVideoViewHolder, message, mContext, isFromPatient);
                chatVideoViewHolder.ivThanks.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        v.startAnimation(zoomAnimation);
                        ((ImageView) v).setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_already_thanked));
                        thankAnswer(message);
                    }
                });
                break;
            case 1001:
                ChatAudioViewHolder chatAudioViewHolder = (ChatAudioViewHolder) holder;
                chatAudioViewHolder.loadDataIntoUI(chatAudioViewHolder, message, mContext, isFromPatient);
                chatAudioViewHolder.ivThanks.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        v.startAnimation(zoomAnimation);
                        ((ImageView) v).setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_already_thanked));
                        thankAnswer(message);
                    }
                });
                break;
            case 1005:
                ChatFileViewHolder chatFileViewHolder = (ChatFileViewHolder) holder;
                chatFileViewHolder.loadDataIntoUI(chatFileViewHolder, message, mContext, isFromPatient);
                chatFileViewHolder.ivThanks.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        v.startAnimation(zoomAnimation);
                        ((ImageView) v).setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_already_thanked));
                        thankAnswer(message);
                    }
                });
                break;
        }
    }

    /**
     * Updates the message before any network reply: marks it as thanked, sets its thanks count to
     * 1 and passes it with the conversation code to dbAdapter.addChatMessage. It then builds
     * request 2002 with the message code as the only extra parameter and registers this adapter as
     * the callback, so the reply arrives in onDataReceived under id 2002. A failed reply does not
     * undo the local change.
     */
    private void thankAnswer(Message message) {
        message.setAlreadyThanked(true);
        message.setThanksCount(1);
        dbAdapter.addChatMessage(message, mConvesationCode, isFromPatient, message.getCode());
        ImRegister.RavenRegisterInterface api = ImRegister.getAppInstance();
        RequestBuilder requestBuilder = new RequestBuilder(2002, "tag_thanks_answer");
        ArrayMap<String, String> params = new ArrayMap<String, String>();
        params.put("messageCode", message.getCode());
        requestBuilder.setExtraParameters(params);
        NetworkManager.getDataFromApi(api.getApiFromType(requestBuilder), ChatAdapterAlternate.this, 2002);

    }

    /**
     * Both cases run varifyResponse and print, then swallow, any exception. For 113 the toast
     * shows only when varifyResponse returns without throwing, since it follows it in the same
     * try; thankAnswer issues only id 2002, and other ids are ignored.
     */
    @Override
    public void onDataReceived(String data, int apiId) {
        switch (apiId) {
            case 113:
                try {
                    RavenUtils.varifyResponse(data, mContext);
                    RavenUtils.showToast(mContext, mContext.getString(R.string.marked_as_visible));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2002:
                try {
                    RavenUtils.varifyResponse(data, mContext);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Read in onCreateViewHolder when an AM holder is made, so it must be set before those rows
     * are first created.
     */
    public void setMakePayment(ChatAMViewHolder.MakePayment makePayment) {
        this.makePayment = makePayment;
    }
}
