/*
 * Callback that receives an API response message and its numeric message id.
 */
package com.valderix.im4a.CallBack;

public interface ApiDataReceiveCallback {
	public void onDataReceived(String message, int messageId);
}
