/*
 * Sets this TextView's text by parsing the message as HTML, and leaves the current text unchanged
 * when the message is null.
 */
package com.`is`.android.sharedextensions

import android.os.Build
import android.text.Html
import android.widget.TextView

fun TextView.displayHtmlText(message: String?) {
    message?.let {
        text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(it, Html.FROM_HTML_MODE_COMPACT)
        } else Html.fromHtml(it)
    }
}
