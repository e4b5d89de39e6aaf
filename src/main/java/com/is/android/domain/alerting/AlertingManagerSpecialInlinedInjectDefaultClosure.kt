/*
 * Supplies a Messaging instance by resolving it from the Koin scope with the stored qualifier and
 * parameters on each call. scope.get throws when no matching definition exists.
 */
package com.`is`.android.domain.alerting

import com.calberio.messaging.Messaging
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

internal class AlertingManagerSpecialInlinedInjectDefaultClosure(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> Messaging {
    override fun invoke(): Messaging = scope.get(qualifier, parameters)
}
