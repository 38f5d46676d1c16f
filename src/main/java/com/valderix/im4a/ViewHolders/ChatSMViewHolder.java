/*
 * Binds a system-message chat row by showing the message body as text in the row's single
 * TextView, which is looked up once in the constructor.
 */
package com.valderix.im4a.ViewHolders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valderix.im4a.R;
import com.valderix.im4a.object.Message;

public class ChatSMViewHolder extends RecyclerView.ViewHolder{

   private TextView tvSystemMessage;

    public ChatSMViewHolder(View view) {
        super(view);

        tvSystemMessage = (TextView) view.findViewById(R.id.tv_chat_system_message);

    }

    public void loadDataIntoUI(ChatSMViewHolder holder, Message message) {

        holder.tvSystemMessage.setText(message.getBody());
    }
}
