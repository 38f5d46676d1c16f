package com.valderix.im4a.CallBack;

/**
 * {@link EventAppLogout} event that tells receivers the app is logging out;
 * {@code shouldCloseXMPP} tells whether the XMPP connection should be closed as well.
 */
public class EventAppLogout {

	/**
	 * Set once in the constructor; there is no setter, so receivers only read it.
	 */
	private boolean shouldCloseXMPP;

	public EventAppLogout(boolean shouldCloseXMPP){
		this.shouldCloseXMPP = shouldCloseXMPP;
	}

	public boolean isShouldCloseXMPP() {
		return shouldCloseXMPP;
	}
}
