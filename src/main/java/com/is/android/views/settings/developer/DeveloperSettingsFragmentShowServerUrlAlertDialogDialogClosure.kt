/*
 * Fills an AlertBuilder with the change-base-URL title, a view supplied by the caller, and OK and
 * Cancel buttons whose handlers do nothing themselves.
 */
package com.`is`.android.views.settings.developer

import android.content.DialogInterface
import android.view.View

import com.calberio.design.tools.AlertBuilder
import com.`is`.android.R

internal class DeveloperSettingsFragmentShowServerUrlAlertDialogDialogClosure(
        private val view: View
) : (AlertBuilder<DialogInterface>) -> Unit {

    override operator fun invoke(dialog: AlertBuilder<DialogInterface>) {
        with(dialog) {
            setTitleResource(R.string.change_base_url)
            // The view is shown as given; nothing here reads any input it holds.
            setCustomView(view)
            positiveButton(android.R.string.ok) { }
            negativeButton(android.R.string.cancel) { }
        }
    }
}
