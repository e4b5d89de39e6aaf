/*
 * Creates dialogs: alert returns a filled AppCompatAlertBuilder without showing it, and
 * indeterminateProgressDialog shows its dialog before returning.
 */
package com.calberio.design.tools

import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

/**
 * An alert with [message], filled by [builder]; nothing is shown until show() is called.
 */
fun alert(
    ctx: Context,
    message: CharSequence?,
    builder: AlertBuilder<DialogInterface>.() -> Unit
): AlertBuilder<AlertDialog> = AppCompatAlertBuilder(ctx).apply {
    // Set before builder runs, so a message assigned inside builder replaces it; a null message
    // sets nothing.
    message?.let { this.message = it }
    builder()
}

/**
 * Without JvmName this extension compiles to the same alert(Context, CharSequence, Function1)
 * signature as the function above.
 */
@JvmName("alertOf")
fun Context.alert(
    message: CharSequence? = null,
    builder: AlertBuilder<DialogInterface>.() -> Unit
): AlertBuilder<AlertDialog> = alert(this, message, builder)

/**
 * Shows a spinning progress dialog with [message] until the caller dismisses it.
 */
@Suppress("DEPRECATION")
fun Fragment.indeterminateProgressDialog(
    message: Int,
    title: CharSequence? = null,
    init: (ProgressDialog.() -> Unit)? = null
): ProgressDialog = ProgressDialog(requireContext()).apply {
    isIndeterminate = true
    setMessage(getString(message))
    title?.let { setTitle(it) }
    init?.invoke(this)
    show()
}
