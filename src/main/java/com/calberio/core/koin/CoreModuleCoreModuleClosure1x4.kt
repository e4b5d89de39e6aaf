/*
 * Koin definition that returns a new default-configured Gson on each call, ignoring scope and
 * parameters.
 */
package com.calberio.core.koin

import com.google.gson.Gson
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CoreModuleCoreModuleClosure1x4 : Function2<Scope, DefinitionParameters, Gson> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): Gson = Gson()
}
