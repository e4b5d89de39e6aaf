/*
 * Supplies an optional Airship instance from the Koin scope using the stored qualifier and
 * parameters. Unlike get, getOrNull returns null when nothing matches, so callers must handle
 * null.
 */
package com.`is`.android.domain.alerting

import com.calberio.feature.interop.airship.Airship
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

internal class AlertingManagerSpecialInlinedInjectOrNullDefaultClosure(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> Airship? {
    override fun invoke(): Airship? = scope.getOrNull(qualifier, parameters)
}
