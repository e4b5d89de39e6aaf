/*
 * Adapts a view factory to a two-argument builder signature, ignoring both arguments and returning
 * whatever the factory produces.
 */
package com.calberio.authentication.ui.profile.documents

import android.content.Context
import android.view.View
import com.calberio.design.ui.Paul

internal class AddIdentityProofFragmentShowAlertClosure(private val view: () -> View) : (Paul, Context) -> View {
    override fun invoke(paul: Paul, context: Context): View {
        return view()
    }
}
