/*
 * DialogInterface callback that ignores the dialog and simply runs the negativeBlock supplied at
 * construction.
 */
package com.calberio.core.util.dialog

import android.content.DialogInterface

internal class DialogsHelperShowCreditCardRequiredAlertClosure4x1(private val negativeBlock: () -> Unit): (DialogInterface) -> Unit{
    override fun invoke(dialog: DialogInterface) {
        negativeBlock()
    }
}
