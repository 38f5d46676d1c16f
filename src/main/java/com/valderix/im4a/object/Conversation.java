/*
 * Identifies a conversation by its code and compares codes without regard to case. hashCode
 * lowercases with Locale.ROOT so that codes like "AB12" and "ab12", which equals treats as the
 * same, hash alike; two null codes are equal and hash to 0.
 */
package com.valderix.im4a.object;

import java.io.Serializable;
import java.util.Locale;

public class Conversation implements Serializable {
    private static final long serialVersionUID = 1L;
    private String conversationCode;

    public String getConversationCode() {
        return conversationCode;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Conversation)) return false;
        String otherCode = ((Conversation) o).getConversationCode();
        return conversationCode == null ? otherCode == null : conversationCode.equalsIgnoreCase(otherCode);
    }

    @Override
    public int hashCode() {
        return conversationCode == null ? 0 : conversationCode.toLowerCase(Locale.ROOT).hashCode();
    }
}
