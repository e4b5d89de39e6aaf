/*
 * Koin definition that builds a LinesDisruptionManager from the Android context. It fails if Koin
 * was started without an Android context, and it ignores the parameters.
 */
package com.`is`.android

import com.`is`.android.domain.disruptions.LinesDisruptionManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AppModuleAppModuleClosure1x6 : Function2<Scope, DefinitionParameters, LinesDisruptionManager> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): LinesDisruptionManager {
        return LinesDisruptionManager(scope.androidContext())
    }
}
