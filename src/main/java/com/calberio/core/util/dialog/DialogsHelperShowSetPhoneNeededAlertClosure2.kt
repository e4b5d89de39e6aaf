/*
 * Stateless singleton function returning the View that Paul's missingPhone method builds for the
 * given Context.
 */
package com.calberio.core.util.dialog

import android.content.Context
import android.view.View

import com.calberio.design.ui.Paul

internal object DialogsHelperShowSetPhoneNeededAlertClosure2 : (Paul, Context) -> View {
    override fun invoke(paulAlert: Paul, context: Context): View {
        return paulAlert.missingPhone(context)
    }
}
