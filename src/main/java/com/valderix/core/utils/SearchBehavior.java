/*
 * Coordinator behavior that accepts vertical nested scrolls and keeps a running total of their
 * vertical distance, floored at zero, logging each new total.
 */
package com.valderix.core.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

public class SearchBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
	private int totalDy ;
	private int mViewHeight;

	public SearchBehavior(Context context, AttributeSet attrs) {

	}

	@Override
	public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
		// On each layout pass, records the child's height plus 400 pixels.
		mViewHeight = child.getHeight() + 400;
		return super.onLayoutChild(parent, child, layoutDirection);
	}

	@Override
	public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, V child, View target, int dx, int dy, int[] consumed) {
		super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);
		totalDy += dy;
		// The clamp keeps the total from going negative: at a total of 30, an upward dy of -50
		// leaves 0, not -20.
		if (totalDy < 0) totalDy = 0;
		ValderixLogger.d(totalDy + "");
	}

	@Override
	public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int nestedScrollAxes) {
		// Because the check is equality, only the plain vertical axis value is accepted.
		return (nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL);
	}

}
