/*
 * DialogInterface callback that ignores the dialog and simply runs the positiveBlock supplied at
 * construction.
 */
package com.calberio.core.util.dialog

import android.content.DialogInterface

internal class DialogsHelperShowLinkToServicesNeededAlertClosure4x2(private val positiveBlock: () -> Unit):(DialogInterface) -> Unit{
    override fun invoke(dialog: DialogInterface) {
        positiveBlock()
    }
}
