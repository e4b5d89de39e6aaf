@file:JvmName("ToastKt")

package com.`is`.android.sharedextensions

import android.content.Context
import android.widget.Toast

/**
 * Creates a standard [Toast] with a short duration and the specified text message
 * and show it immediately.
 *
 * @param message The text to show.  Can be formatted text.
 *
 * Example of usage:
 *
 * ```
 * toast("Done!")
 * ```
 */
inline fun Context.toast(message: Int): Toast {
    // The toast is shown before being returned, so callers must not call show() again.
    return Toast.makeText(this, message, Toast.LENGTH_SHORT).apply {
        show()
    }
}

/**
 * Creates a standard [Toast] with a short duration and the specified text message
 * and show it immediately.
 *
 * @param message The text to show.  Can be formatted text.
 *
 * Example of usage:
 *
 * ```
 * toast("Done!")
 * ```
 */
inline fun Context.toast(message: CharSequence): Toast {
    // Same as the resource overload, but the text is passed directly.
    return Toast.makeText(this, message, Toast.LENGTH_SHORT).apply {
        show()
    }
}

/**
 * Creates a standard [Toast] with a Long duration and the specified text message
 * and show it immediately.
 *
 * @param message The text to show.  Can be formatted text.
 *
 * Example of usage:
 *
 * ```
 * longToast("Done!")
 * ```
 */
inline fun Context.longToast(message: Int): Toast {
    // Long duration variant; the returned toast is already showing.
    return Toast.makeText(this, message, Toast.LENGTH_LONG).apply {
        show()
    }
}

/**
 * Creates a standard [Toast] with a Long duration and the specified text message
 * and show it immediately.
 *
 * @param message The text to show.  Can be formatted text.
 *
 * Example of usage:
 *
 * ```
 * longToast("Done!")
 * ```
 */
inline fun Context.longToast(message: CharSequence): Toast {
    // Long duration variant for literal text; the returned toast is already showing.
    return Toast.makeText(this, message, Toast.LENGTH_LONG).apply {
        show()
    }
}
