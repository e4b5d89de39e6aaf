package com.`is`.android.views.settings.general

import android.content.DialogInterface
import kotlin.system.exitProcess

/**
 * Listener that finishes the activity and then stops the process.
 */
internal class SettingsFragmentShowRestartDialogDialogRestartAppClosure1x1(private val fragment: SettingsFragment) : (DialogInterface) -> Unit {

    /**
     * Runs as the restart dialog's action; finish comes first so the activity is closed before the
     * process ends.
     */
    override fun invoke(dialog: DialogInterface) {
        fragment.requireActivity().finish() // finish the activity
        // Nothing after this line runs, since exitProcess never returns.
        exitProcess(0) // then kill app
    }
}
