/*
 * Extension helpers for Android UI and display text: debug logging, toasts, visibility toggling,
 * list joining, sp-to-px conversion, word capitalization, color lookup and date formatting.
 * setTextWithVisibility builds on show and hide. formatDateWithDaySuffix uses getDaySuffix to turn
 * the numeric day into an ordinal.
 */
package com.valderix.core.utils.kotlin

import android.content.Context
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

fun Any.log(message: String, tag: String = "Valderix") {
    Log.d(tag, message)
}

fun Any.logWithClassName(message: String, tag: String) {
    log("${this::class.java.simpleName} -> $message", tag)
}

fun Context.showToast(message: String, duration: Int = Toast.LENGTH_SHORT) =
    Toast.makeText(this, message, duration).show()

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

/**
 * Null or empty input hides the view with GONE and leaves its old text in place; otherwise the
 * view is shown and the text set.
 */
fun TextView.setTextWithVisibility(s: String?) {
    if (s.isNullOrEmpty()) {
        this.hide()
    } else {
        this.show()
        this.text = s
    }
}

/**
 * A null or empty list leaves the current text untouched; otherwise the text is replaced, e.g.
 * ["a", "b"] gives "a, b".
 */
fun TextView.appendTextFromList(list: List<String>?, delimiter: String = ", ") {
    if (list.isNullOrEmpty()) return
    var s = ""
    list.forEachIndexed { index, string ->
        s += if (index == list.lastIndex) {
            string
        } else {
            string + delimiter
        }
    }
    this.text = s
}

fun Context.spToPx(value: Float): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        value, this.resources.displayMetrics
    )
}

fun String?.capitalize(): String {
    if (this.isNullOrEmpty()) return ""
    // Splitting on single spaces keeps runs of spaces as empty words, which pass through
    // unchanged; only each word's first character is titlecased.
    return this.split(" ").joinToString(" ") { word ->
        if (word.isNotEmpty()) {
            word[0].titlecase() + word.substring(1)
        } else {
            word
        }
    }
}

fun Context.getColorFromRes(id: Int) = ResourcesCompat.getColor(resources, id, null)

/** Formats the timestamp in IST, e.g. "1st Jan 24". */
fun Long.formatDateWithDaySuffix(): String {
    val simpleDateFormat = SimpleDateFormat("dd MMM yy")
    simpleDateFormat.timeZone = TimeZone.getTimeZone("GMT+5:30")
    val dayFormat = SimpleDateFormat("dd")
    dayFormat.timeZone = simpleDateFormat.timeZone
    // The day is read separately in the same zone, e.g. "01" becomes 1.
    val day = dayFormat.format(Date(this)).toInt()
    val dayWithSuffix = day.getDaySuffix()
    // The first digit run is the day, so "01 Jan 24" becomes "1st Jan 24" with the leading zero
    // dropped.
    return Regex("\\d+").replaceFirst(simpleDateFormat.format(Date(this)), day.toString() + dayWithSuffix)
}

fun Int.getDaySuffix(): String {
    // 11 to 13 take "th" despite their last digit, e.g. 12 gives "th" but 22 gives "nd".
    if (this in 11..13) return "th"
    return when (this % 10) {
        1 -> "st"
        2 -> "nd"
        3 -> "rd"
        else -> "th"
    }
}

fun String?.getInitial(count: Int = 1): String {
    return if (count <= 0 || this == null) {
        ""
    } else {
        // "ada lovelace" with count 2 gives "AL"; empty words from double spaces add nothing.
        this.split(" ").take(count).joinToString("") { it.take(1).uppercase() }
    }
}
