/*
 * Stateless singleton function that builds a View by passing the given Context to Paul's features
 * method.
 */
package com.calberio.core.util.dialog

import android.content.Context
import android.view.View

import com.calberio.design.ui.Paul

internal object DialogsHelperShowActivateProviderAlertClosure2 : (Paul, Context) -> View {
    override fun invoke(paulAlert: Paul, context: Context): View {
        return paulAlert.features(context)
    }
}
