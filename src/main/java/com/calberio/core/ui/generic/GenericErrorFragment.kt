package com.calberio.core.ui.generic

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.calberio.core.R
import com.`is`.android.sharedextensions.bundleOf
import com.`is`.android.sharedextensions.dp2px
import com.ncapdevi.fragnav.NavigationFragment

/**
 * Page shown in place of a screen that can't be built: it shows the given message, or a generic
 * error.
 */
class GenericErrorFragment : NavigationFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            gravity = Gravity.CENTER
            val padding = context.dp2px(16)
            setPadding(padding, padding, padding, padding)
            text = arguments?.getString(ARG_MESSAGE) ?: getString(R.string.error_generic)
        }

    companion object {
        private const val ARG_MESSAGE = "message"

        @JvmStatic
        fun newInstance(message: String?): GenericErrorFragment = GenericErrorFragment().apply {
            arguments = bundleOf(ARG_MESSAGE to message)
        }

        /** With [showMessage] false the page shows the generic error instead of [message]. */
        @JvmStatic
        fun newInstance(message: String?, showMessage: Boolean): GenericErrorFragment =
            newInstance(message.takeIf { showMessage })
    }
}
