/*
 * Event holding a scroll state integer set at construction; the answered questions fragment posts
 * 1 for down and 0 for up.
 */
package com.valderix.im4a.CallBack;

public class EventScrollStateChanged {
    private int currentScrollState;

    public EventScrollStateChanged(int scrollState) {
        currentScrollState = scrollState;
    }

    public int getCurrentScrollState() {
        return currentScrollState;
    }
}
