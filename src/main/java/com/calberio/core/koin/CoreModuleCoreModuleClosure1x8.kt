/*
 * Koin definition that returns the WorkManager instance for the Context resolved from the scope.
 */
package com.calberio.core.koin

import android.content.Context
import androidx.work.WorkManager
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CoreModuleCoreModuleClosure1x8 : Function2<Scope, DefinitionParameters, WorkManager> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): WorkManager {
        // Uses get<Context>() rather than androidContext(), so any Context definition in the scope
        // is used.
        return WorkManager.getInstance(scope.get<Context>())
    }
}
