/*
 * ListView subclass that lets its rows receive sideways swipes. A GestureDetector with
 * YScrollDetector sees each event in onInterceptTouchEvent, and a scroll that is at least as
 * horizontal as vertical makes the list decline to intercept, so the touched row keeps the
 * gesture. Slide direction and the current and previous open row indices are kept as plain fields
 * with accessors; this class only stores them.
 */
package com.valderix.core.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ListView;

public class SlideListView extends ListView {

  private GestureDetector mGestureDetector;
  /**
   * Both indices start at -1 and are changed only through their setters.
   */
  int mCurrentOpenInedex = -1, mPrevOpenIndex = -1;

  int mSlideDirection = 1, mPrevSlideDirection = 1;

  public int getSlideDirection() {
    return mSlideDirection;
  }

  public void setSlideDirection(int slideDirection) {
    this.mSlideDirection = slideDirection;
  }

  public int getCurrentOpenInedex() {
    return mCurrentOpenInedex;
  }

  public void setCurrentOpenInedex(int currentOpenInedex) {
    this.mCurrentOpenInedex = currentOpenInedex;
  }

  public int getPrevOpenIndex() {
    return mPrevOpenIndex;
  }

  public void setPrevOpenIndex(int prevOpenIndex) {
    this.mPrevOpenIndex = prevOpenIndex;
  }

  public SlideListView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  /**
   * Called from the constructor; calling it again replaces the detector with a new one.
   */
  public void init() {
    mGestureDetector = new GestureDetector(getContext(), new YScrollDetector());
  }

  @Override public boolean onInterceptTouchEvent(MotionEvent e) {

    // Mostly horizontal scrolls are left to the children; super still sees the event to keep its state
    if (mGestureDetector.onTouchEvent(e)) {
      int action = e.getAction() & MotionEvent.ACTION_MASK;
      // An ACTION_UP event detected here is not given to super at all; other actions are, though
      // the list still declines to intercept.
      if (action != MotionEvent.ACTION_UP) {
        super.onInterceptTouchEvent(e);
      }
      return false;
    }

    // If the gesture detector didn't consume the event, we'll pass it up to super.
    return super.onInterceptTouchEvent(e);
  }

  @Override public boolean onTouchEvent(MotionEvent ev) {

    if ((ev.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
      try {
        int c = getChildCount();
        for (int i = 0; i < c; i++) {
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    // Whatever the action, the event always goes on to ListView's own handling.
    return super.onTouchEvent(ev);
  }

  class YScrollDetector extends GestureDetector.SimpleOnGestureListener {
    @Override public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
        float distanceY) {
      // Returns true when the vertical distance is no larger than the horizontal one, e.g.
      // distanceX 12 and distanceY 5 gives true; equal distances also count as horizontal.
      return Math.abs(distanceY) <= Math.abs(distanceX);
    }
  }
}
