package com.calberio.route.ui.settings

import android.content.DialogInterface

/**
 * Alert empty listener.
 */
internal object JourneySettingsFragmentGetBikeSpeedAlertDialogClosure1x2 : (DialogInterface) -> Unit {
    /**
     * Dismissing needs no extra work here.
     */
    override fun invoke(dialogInterface: DialogInterface) {
        // Nothing to do on this button.
    }
}
