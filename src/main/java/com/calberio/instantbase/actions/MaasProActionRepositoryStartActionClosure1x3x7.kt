/*
 * Header-view factory for a dialog: it uses paul.error rather than alert, so this dialog gets the
 * error-style header.
 */
package com.calberio.instantbase.actions

import android.content.Context
import android.view.View
import com.calberio.design.ui.Paul

internal object MaasProActionRepositoryStartActionClosure1x3x7 : (Paul, Context) -> View {
    override fun invoke(paul: Paul, ctx: Context): View {
        return paul.error(ctx)
    }
}
