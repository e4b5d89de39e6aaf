/*
 * Collects an alert's texts, view, buttons, list and dismiss handler, then creates the dialog from
 * them. Texts are set either by assigning the abstract properties or through the set functions,
 * which only assign those properties; in AppCompatAlertBuilder each assignment and each button,
 * list or handler call goes at once to an AlertDialog.Builder, and only customView waits for
 * build. build creates a dialog from whatever was set so far, and show builds one and shows it
 * when it is a Dialog.
 */
package com.calberio.design.tools

import android.content.Context
import android.content.DialogInterface
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

/**
 * Describes an alert dialog before it is built: texts, custom view, buttons and items. Both the
 * properties and their set functions fill it; [build] makes the dialog and [show] also shows it.
 */
abstract class AlertBuilder<out D : DialogInterface>(val ctx: Context) {

    /**
     * title and titleResource set the same dialog title, as do message and messageResource; the
     * later assignment wins, yet each property still reads back its own last value.
     */
    abstract var title: CharSequence
    abstract var titleResource: Int
    abstract var message: CharSequence
    abstract var messageResource: Int
    abstract var customView: View
    abstract var isCancelable: Boolean

    /**
     * JvmName avoids a JVM clash: the title property's setter already compiles to
     * setTitle(CharSequence), and each set function below meets the same clash with its property's
     * setter.
     */
    @JvmName("title")
    fun setTitle(title: CharSequence) {
        this.title = title
    }

    @JvmName("titleRes")
    fun setTitleResource(@StringRes titleResource: Int) {
        this.titleResource = titleResource
    }

    @JvmName("message")
    fun setMessage(message: CharSequence) {
        this.message = message
    }

    @JvmName("messageRes")
    fun setMessageResource(@StringRes messageResource: Int) {
        this.messageResource = messageResource
    }

    @JvmName("view")
    fun setCustomView(view: View) {
        customView = view
    }

    @JvmName("cancelable")
    fun setCancelable(cancelable: Boolean) {
        isCancelable = cancelable
    }

    abstract fun positiveButton(buttonText: String, onClick: (dialog: DialogInterface) -> Unit)
    abstract fun positiveButton(@StringRes buttonTextResource: Int, onClick: (dialog: DialogInterface) -> Unit)
    abstract fun negativeButton(buttonText: String, onClick: (dialog: DialogInterface) -> Unit)
    abstract fun negativeButton(@StringRes buttonTextResource: Int, onClick: (dialog: DialogInterface) -> Unit)

    fun okButton(onClick: (dialog: DialogInterface) -> Unit) = positiveButton(android.R.string.ok, onClick)

    /** A list of rows, each shown with its toString(); picking one calls [onItemSelected]. */
    abstract fun <T> items(items: List<T>, onItemSelected: (dialog: DialogInterface, item: T, index: Int) -> Unit)

    /** A list of rows with one checked, [checkedIndex] at first (-1: none); picking one calls [onItemSelected] with its index. */
    abstract fun <T> singleChoiceItems(items: List<T>, checkedIndex: Int, onItemSelected: (dialog: DialogInterface, index: Int) -> Unit)

    /** Runs whenever the dialog goes away: a button, back or a tap outside. */
    abstract fun onDismissed(handler: (dialog: DialogInterface) -> Unit)

    abstract fun build(): D

    /**
     * The as? cast skips show when D is not a Dialog; AlertDialog is one, so
     * AppCompatAlertBuilder's dialogs are always shown.
     */
    fun show(): D = build().also { (it as? android.app.Dialog)?.show() }
}

/**
 * [AlertBuilder] of the AppCompat [AlertDialog].
 */
internal class AppCompatAlertBuilder(ctx: Context) : AlertBuilder<AlertDialog>(ctx) {

    private val builder = AlertDialog.Builder(ctx)

    /**
     * The default never reaches builder, since an initializer bypasses the setter; only an
     * assignment calls builder.setTitle.
     */
    override var title: CharSequence = ""
        set(value) {
            field = value
            builder.setTitle(value)
        }

    override var titleResource: Int = 0
        set(value) {
            field = value
            builder.setTitle(value)
        }

    override var message: CharSequence = ""
        set(value) {
            field = value
            builder.setMessage(value)
        }

    override var messageResource: Int = 0
        set(value) {
            field = value
            builder.setMessage(value)
        }

    /**
     * No setter forwards it; reading it before assignment throws
     * UninitializedPropertyAccessException, which is why build asks isInitialized first.
     */
    override lateinit var customView: View

    override var isCancelable: Boolean = true
        set(value) {
            field = value
            builder.setCancelable(value)
        }

    override fun positiveButton(buttonText: String, onClick: (dialog: DialogInterface) -> Unit) {
        // The platform's second listener argument, the button id, is dropped; onClick receives
        // only the dialog.
        builder.setPositiveButton(buttonText) { dialog, _ -> onClick(dialog) }
    }

    override fun positiveButton(buttonTextResource: Int, onClick: (dialog: DialogInterface) -> Unit) {
        builder.setPositiveButton(buttonTextResource) { dialog, _ -> onClick(dialog) }
    }

    override fun negativeButton(buttonText: String, onClick: (dialog: DialogInterface) -> Unit) {
        builder.setNegativeButton(buttonText) { dialog, _ -> onClick(dialog) }
    }

    override fun negativeButton(buttonTextResource: Int, onClick: (dialog: DialogInterface) -> Unit) {
        builder.setNegativeButton(buttonTextResource) { dialog, _ -> onClick(dialog) }
    }

    override fun <T> items(items: List<T>, onItemSelected: (dialog: DialogInterface, item: T, index: Int) -> Unit) {
        // Rows show each element's toString(), and the clicked index maps back into items; e.g. a
        // tap on the third row calls onItemSelected(dialog, items[2], 2).
        builder.setItems(items.map { it.toString() }.toTypedArray()) { dialog, which -> onItemSelected(dialog, items[which], which) }
    }

    override fun <T> singleChoiceItems(items: List<T>, checkedIndex: Int, onItemSelected: (dialog: DialogInterface, index: Int) -> Unit) {
        builder.setSingleChoiceItems(items.map { it.toString() }.toTypedArray(), checkedIndex) { dialog, which -> onItemSelected(dialog, which) }
    }

    override fun onDismissed(handler: (dialog: DialogInterface) -> Unit) {
        builder.setOnDismissListener { dialog -> handler(dialog) }
    }

    override fun build(): AlertDialog {
        if (this::customView.isInitialized) builder.setView(customView)
        return builder.create()
    }
}
