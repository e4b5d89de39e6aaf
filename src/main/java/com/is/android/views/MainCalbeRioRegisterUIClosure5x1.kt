/*
 * Produces an error view for the given context by delegating to the alert object's error method.
 */
package com.`is`.android.views

import android.content.Context
import android.view.View
import com.calberio.design.ui.Paul

internal object MainCalbeRioRegisterUIClosure5x1 : (Paul, Context) -> View {
    override fun invoke(paulAlert: Paul, context: Context): View {
        return paulAlert.error(context)
    }
}
