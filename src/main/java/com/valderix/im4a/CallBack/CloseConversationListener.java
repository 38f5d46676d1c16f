/*
 * Listener interface with a single callback for closing a conversation.
 */
package com.valderix.im4a.CallBack;

public interface CloseConversationListener {
	void onChoseToClosConversation();
}
