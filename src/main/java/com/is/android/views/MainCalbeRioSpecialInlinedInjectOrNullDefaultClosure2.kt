/*
 * Wraps an optional lookup of IScheduleLoggerUseCase in the given Koin scope as a function that
 * callers run when they need it.
 */
package com.`is`.android.views

import com.calberio.feature.interop.islogger.IScheduleLoggerUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class MainCalbeRioSpecialInlinedInjectOrNullDefaultClosure2(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<IScheduleLoggerUseCase?> {
    override fun invoke(): IScheduleLoggerUseCase? {
        // With no matching definition the result is null, so callers must handle absence.
        return scope.getOrNull(IScheduleLoggerUseCase::class, qualifier, parameters)
    }
}
