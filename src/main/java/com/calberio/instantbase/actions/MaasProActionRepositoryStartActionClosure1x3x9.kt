/*
 * Adds only an OK button with an empty handler, so this dialog offers no navigation.
 */
package com.calberio.instantbase.actions

import android.content.DialogInterface
import com.calberio.design.tools.AlertBuilder

internal object MaasProActionRepositoryStartActionClosure1x3x9 : (AlertBuilder<out DialogInterface>) -> Unit {
    override fun invoke(paulAlert: AlertBuilder<out DialogInterface>) {
        paulAlert.positiveButton(android.R.string.ok) { }
    }
}
