/*
 * Defers an optional lookup of RedirectToMaas in the given Koin scope until invoke runs, using the
 * stored qualifier and parameters.
 */
package com.`is`.android.views

import com.calberio.feature.interop.maas.RedirectToMaas
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class MainCalbeRioSpecialInlinedInjectOrNullDefaultClosure(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<RedirectToMaas?> {
    override fun invoke(): RedirectToMaas? {
        // getOrNull yields null rather than failing when no definition matches.
        return scope.getOrNull(RedirectToMaas::class, qualifier, parameters)
    }
}
