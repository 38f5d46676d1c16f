/*
 * Event object holding one public isRated flag, set when it is constructed.
 */
package com.valderix.im4a.CallBack;

public class EventFeedbackCallback {
    public boolean isRated;
    public EventFeedbackCallback(boolean isRated) {
        this.isRated = isRated;
    }
}
