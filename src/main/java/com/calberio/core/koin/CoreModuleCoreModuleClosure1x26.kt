/*
 * Koin definition function that ignores its scope and parameters and builds a new
 * DefaultPaulAlerts on each call, exposed as PaulAlerts.
 */
package com.calberio.core.koin

import com.calberio.core.util.dialog.DefaultPaulAlerts
import com.calberio.core.util.dialog.PaulAlerts
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CoreModuleCoreModuleClosure1x26 : Function2<Scope, DefinitionParameters, PaulAlerts> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PaulAlerts = DefaultPaulAlerts()
}
