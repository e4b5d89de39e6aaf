/*
 * Dialog callback that takes a DialogInterface and returns without touching it or any other state.
 */
package com.`is`.android.views.settings.developer

import android.content.DialogInterface

internal object DeveloperSettingsFragmentGetServerUrlPickerAlertDialogClosure1x2 : (DialogInterface) -> Unit {

    override fun invoke(dialog: DialogInterface) {
        // do nothing
    }
}
