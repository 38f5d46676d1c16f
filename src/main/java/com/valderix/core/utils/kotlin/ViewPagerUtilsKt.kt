/*
 * Advances a ViewPager2 one page per interval, wrapping to the first page, while the pager is
 * visible and the activity is not destroyed. A page-change callback moves the next target to one
 * past the selected page, so manual swipes continue from there. Once a check fails, the handler is
 * dropped and scrolling cannot restart.
 */
package com.valderix.core.utils.kotlin

import android.app.Activity
import android.os.Handler
import android.view.View
import androidx.viewpager2.widget.ViewPager2

fun ViewPager2.autoScroll(interval: Long, context: Activity) {
    var handler: Handler? = Handler()
    var scrollPosition = 0

    val scrollRunnable = object : Runnable {
        override fun run() {
            if (this@autoScroll.visibility == View.VISIBLE && !context.isDestroyed) {
                val itemCount = adapter?.itemCount ?: 0
                if (itemCount > 0) {
                    // Modulo wraps, e.g. position 3 of 3 items selects page 0; with no items it
                    // keeps polling.
                    this@autoScroll.setCurrentItem(scrollPosition++ % itemCount, true)
                }
                handler?.postDelayed(this, interval)
            } else {
                handler?.removeCallbacks(this)
                handler = null
            }
        }
    }

    this.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // The next tick goes to the page after this one.
            scrollPosition = position + 1
        }
    })

    handler?.post(scrollRunnable)
}
