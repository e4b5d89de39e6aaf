/*
 * Koin definition that returns the LocalBroadcastManager for the Context resolved from the scope.
 */
package com.calberio.core.koin

import android.content.Context
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CoreModuleCoreModuleClosure1x9 : Function2<Scope, DefinitionParameters, LocalBroadcastManager> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): LocalBroadcastManager {
        // getInstance keys off the application context, so the same manager comes back whichever
        // Context the scope supplies.
        return LocalBroadcastManager.getInstance(scope.get<Context>())
    }
}
