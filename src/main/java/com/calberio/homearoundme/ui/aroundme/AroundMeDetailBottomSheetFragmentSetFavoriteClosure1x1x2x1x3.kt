/*
 * Adds a positive button to an alert builder, labelled with the platform's OK string, that only
 * dismisses the dialog.
 */
package com.calberio.homearoundme.ui.aroundme

import android.content.DialogInterface
import com.calberio.design.tools.AlertBuilder

internal object AroundMeDetailBottomSheetFragmentSetFavoriteClosure1x1x2x1x3 : (AlertBuilder<out DialogInterface>) -> Unit {
    override fun invoke(paulAlert: AlertBuilder<out DialogInterface>) {
        paulAlert.positiveButton(android.R.string.ok) { it.dismiss() }
    }
}
