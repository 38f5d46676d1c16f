package com.valderix.core.utils

import android.content.res.Resources
import android.util.TypedValue

/** @param value of the size in dp. */
fun getToPx(value: Int): Float {
    // Uses system display metrics, so no Context is needed.
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        value.toFloat(),
        Resources.getSystem().displayMetrics
    )
}
