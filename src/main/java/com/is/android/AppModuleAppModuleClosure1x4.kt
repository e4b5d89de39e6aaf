/*
 * Koin definition that creates a new LineManager on each invoke; it uses neither the scope nor the
 * parameters.
 */
package com.`is`.android

import com.`is`.android.domain.lines.LineManager
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AppModuleAppModuleClosure1x4 : Function2<Scope, DefinitionParameters, LineManager> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): LineManager {
        return LineManager()
    }
}
