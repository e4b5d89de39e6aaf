/*
 * Builds a dialog fragment entirely from its arguments Bundle, which the nested Builder fills and
 * attaches. onCreateView inflates the requested layout. onViewCreated fills the title, message and
 * buttons found by id in that layout, makes the dialog non-cancelable, and reports creation,
 * submit and dismiss events to a listener. onStart stretches the window when the fullscreen flag
 * is set. Each callback receives the layout resource id as which, together with the inflated view.
 */
package com.`is`.android.views.base.fragments

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import com.google.android.material.button.MaterialButton
import com.calberio.sdk.R

class GenericDialogFragment : DialogFragment() {
    private var layoutId: Int = 0
    /**
     * Holds the inflated layout and is returned by the getView override. It stays null when no
     * layout id was given.
     */
    private var view: View? = null

    private var isFullscreen: Boolean = false

    private var _listener: OnDialogSubmitListener? = null
    /**
     * The activity check runs on every read, so a hosting activity that implements the interface
     * always takes precedence over a value set here.
     */
    var listener: OnDialogSubmitListener?
        get() = activity.let { activity ->
            if (activity is OnDialogSubmitListener) activity else _listener
        }
        set(value) {
            _listener = value
        }

    interface OnDialogSubmitListener {
        fun onDialogCreated(@IdRes which: Int, root: View)
        fun onSubmit(@IdRes which: Int, root: View?): Boolean
        fun onDismiss(@IdRes which: Int, root: View?)
    }

    companion object {
        private const val DIALOG_TITLE = "DIALOG_TITLE"
        private const val DIALOG_MESSAGE = "DIALOG_MESSAGE"
        private const val DIALOG_LAYOUT_RESOURCE = "DIALOG_LAYOUT_RESOURCE"
        private const val DIALOG_NEGATIVE_BUTTON_ID = "DIALOG_NEGATIVE_BUTTON_ID"
        private const val DIALOG_NEGATIVE_BUTTON_TEXT = "DIALOG_NEGATIVE_BUTTON_TEXT"
        private const val DIALOG_POSITIVE_BUTTON_ID = "DIALOG_POSITIVE_BUTTON_ID"
        private const val DIALOG_POSITIVE_BUTTON_TEXT = "DIALOG_POSITIVE_BUTTON_TEXT"
        private const val DIALOG_IS_FULLSCREEN = "DIALOG_HAS_CUSTOM_VIEWS"

        /**
         * Delegates to Builder.build, which is internal, so callers outside the module go through
         * here.
         */
        fun newInstance(dialogBuilder: Builder): GenericDialogFragment = dialogBuilder.build()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        arguments?.let { arguments ->
            layoutId = arguments.getInt(DIALOG_LAYOUT_RESOURCE)
            // getInt returns 0 for a missing key, so 0 means no layout was set. In that case
            // onCreateView falls back to the superclass result.
            if (layoutId != 0) {
                // Container only supplies layout params; the inflated layout itself is returned
                // and is not attached to it.
                view = inflater.inflate(layoutId, container, false)
            }
        }
        return view ?: super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let { arguments ->
            configureArguments(arguments, view)
        }
        dialog?.apply {
            window?.setSoftInputMode(SOFT_INPUT_STATE_VISIBLE)
            // With the dialog non-cancelable, back and outside touches do not close it. The key
            // listener below reports back presses to the listener instead.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            setOnKeyListener(DialogInterface.OnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                    // Only the key release is checked, so one back press reports onDismiss once,
                    // not twice. Returning false leaves the key unconsumed.
                    listener?.onDismiss(layoutId, this@GenericDialogFragment.view)
                }
                false
            })
            setOnDismissListener {
                listener?.onDismiss(layoutId, this@GenericDialogFragment.view)
            }
        }
        // Runs after configureArguments, so the listener sees a view whose text and buttons are
        // already set.
        listener?.onDialogCreated(layoutId, view)
    }

    override fun getView(): View? {
        return view
    }

    private fun configureArguments(
            arguments: Bundle,
            view: View
    ) {
        // A missing title reads as an empty string. findViewById gives null when no title view
        // exists, and null is not a TextView, so the dialog's own title is used.
        val title = arguments.getString(DIALOG_TITLE, "")
        // Try to find a TextView in the view that's part of it for a title
        view.findViewById<View>(R.id.title).let { titleView ->
            if (titleView is TextView) {
                titleView.text = title
            } else {
                // Title is not handled in the Dialog Fragment view, try to use the Theme instead
                dialog?.setTitle(title)
            }
        }

        // Try to find a TextView in the view that's part of it for a text message
        val message = arguments.getString(DIALOG_MESSAGE, "")
        view.findViewById<View>(R.id.message).let { messageView ->
            if (messageView is TextView) messageView.text = message
        }

        // The Builder defaults both ids to View.NO_ID, for which findViewById finds no view.
        // Buttons are therefore shown and wired only when an id was set.
        val positiveButtonId = arguments.getInt(DIALOG_POSITIVE_BUTTON_ID)
        val negativeButtonId = arguments.getInt(DIALOG_NEGATIVE_BUTTON_ID)

        // Try to find a Button in the view that's part of it to handle the submit action
        this.view?.findViewById<MaterialButton>(positiveButtonId)?.apply {
            visibility = View.VISIBLE
            setOnClickListener {
                // onSubmit returning true dismisses the dialog. With no listener the result counts
                // as false, so the dialog stays open.
                val dismiss = listener?.onSubmit(layoutId, this@GenericDialogFragment.view) ?: false
                if (dismiss) dismiss()
            }
            arguments.getInt(DIALOG_POSITIVE_BUTTON_TEXT).let {
                // A text resource of 0 keeps whatever text the layout gives the button.
                if (it != 0) setText(it)
            }
        }

        // Try to find a Button in the view that's part of it to handle the dismiss action
        this.view?.findViewById<MaterialButton>(negativeButtonId)?.apply {
            visibility = View.VISIBLE
            setOnClickListener {
                // The negative button only reports onDismiss and does not dismiss the dialog
                // itself, so the listener has to close it.
                listener?.onDismiss(layoutId, this@GenericDialogFragment.view)
            }
            arguments.getInt(DIALOG_NEGATIVE_BUTTON_TEXT).let {
                if (it != 0) setText(it)
            }
        }
        // Read here but used in onStart, which runs after the view has been created.
        isFullscreen = arguments.getBoolean(DIALOG_IS_FULLSCREEN, false)
    }


    override fun onStart() {
        super.onStart()
        if (isFullscreen) dialog?.window?.run {
            setLayout(MATCH_PARENT, MATCH_PARENT)
        }
    }

    class Builder {
        /**
         * Every setter writes into this one Bundle, and a later call overwrites an earlier value
         * for the same key. Unset title and message read back as empty strings, and an unset
         * layout reads as 0.
         */
        private val args: Bundle = Bundle()

        init {
            // Defaults: not fullscreen, and both buttons set to NO_ID with text 0. The dialog
            // shows no buttons until positiveButton or negativeButton is called again.
            fullscreen(false)
                    .positiveButton(View.NO_ID)
                    .negativeButton(View.NO_ID)
        }

        fun title(title: String): Builder {
            args.putString(DIALOG_TITLE, title)
            return this
        }

        fun message(message: String): Builder {
            args.putString(DIALOG_MESSAGE, message)
            return this
        }

        fun layoutId(@LayoutRes layoutId: Int): Builder {
            args.putInt(DIALOG_LAYOUT_RESOURCE, layoutId)
            return this
        }

        /**
         * The default text of 0 keeps the layout's own button label.
         */
        fun positiveButton(@IdRes buttonId: Int, @StringRes text: Int = 0): Builder {
            args.putInt(DIALOG_POSITIVE_BUTTON_ID, buttonId)
            args.putInt(DIALOG_POSITIVE_BUTTON_TEXT, text)
            return this
        }

        fun negativeButton(@IdRes buttonId: Int, @StringRes text: Int = 0): Builder {
            args.putInt(DIALOG_NEGATIVE_BUTTON_ID, buttonId)
            args.putInt(DIALOG_NEGATIVE_BUTTON_TEXT, text)
            return this
        }

        fun fullscreen(fullscreen: Boolean): Builder {
            args.putBoolean(DIALOG_IS_FULLSCREEN, fullscreen)
            return this
        }

        internal fun build(): GenericDialogFragment {
            val fragment = GenericDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
