package com.calberio.core.util.location

import android.content.Context
import android.view.View

import com.calberio.design.ui.Paul

/** Builds the error view shown in the rationale alert. */
internal object LocationPermissionHelperExplainRationaleClosure : (Paul, Context) -> View {
    /**
     * The rationale alert's content view is the error view built from the given context.
     */
    override operator fun invoke(paulAlert: Paul, it: Context): View {
        return paulAlert.error(it)
    }
}
