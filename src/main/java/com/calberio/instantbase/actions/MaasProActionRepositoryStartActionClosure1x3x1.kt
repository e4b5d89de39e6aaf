/*
 * Header-view factory for a dialog: it returns the alert-style view that the given Paul builds for
 * the context.
 */
package com.calberio.instantbase.actions

import android.content.Context
import android.view.View
import com.calberio.design.ui.Paul

internal object MaasProActionRepositoryStartActionClosure1x3x1 : (Paul, Context) -> View {
    override fun invoke(paul: Paul, ctx: Context): View {
        return paul.alert(ctx)
    }
}
