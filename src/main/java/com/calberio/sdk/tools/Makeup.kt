/*
 * Styled text grows in a single builder. Each append records the range it filled, and the styling
 * calls set spans over that range only. Both Makeup and its parts return that same builder from
 * apply, so appends made after apply still change the returned text.
 */
package com.calberio.sdk.tools

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

/**
 * Builds styled text piece by piece: append returns the appended part, whose bold, color and size
 * apply to that part only; apply returns the whole text.
 */
class Makeup private constructor() {

    private val builder = SpannableStringBuilder()

    fun append(text: CharSequence?): PartialMakeup {
        // Appending "Hi " then "Bob" gives the ranges 0 to 3 and 3 to 6; null counts as empty
        // text.
        val start = builder.length
        builder.append(text ?: "")
        return PartialMakeup(start, builder.length)
    }

    fun apply(): Spannable = builder

    inner class PartialMakeup internal constructor(private val start: Int, private val end: Int) {

        fun append(text: CharSequence?): PartialMakeup = this@Makeup.append(text)

        fun bold(): PartialMakeup = span(StyleSpan(Typeface.BOLD))

        fun color(color: Int): PartialMakeup = span(ForegroundColorSpan(color))

        fun size(size: Int, dip: Boolean): PartialMakeup = span(AbsoluteSizeSpan(size, dip))

        fun apply(): Spannable = this@Makeup.apply()

        /**
         * The span is exclusive at both ends, so text appended right after this range doesn't take
         * its style.
         */
        private fun span(what: Any): PartialMakeup = apply {
            builder.setSpan(what, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    companion object {
        @JvmStatic
        fun create() = Makeup()
    }
}
