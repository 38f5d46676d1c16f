package com.valderix.im4a.CallBack;

/**
 * {@link EventApiTimeOutRequested} event that tells receivers an API call timed out.
 */
public class EventApiTimeOutRequested {
}
