package com.valderix.im4a.object;

import java.io.Serializable;

public class Conversation implements Serializable {
    private static final long serialVersionUID = 1L;
    private String conversationCode;

    public String getConversationCode() {
        return conversationCode;
    }

    /**
     * Two conversations are equal when their codes match, ignoring case.
     */
    @Override
    public boolean equals(Object o) {
        return ((Conversation)o).getConversationCode().equalsIgnoreCase(this.conversationCode);
    }
}
