/*
 * Supplies an optional AttendanceInterop as a function value, looking it up in the given Koin
 * scope with the stored qualifier and parameters.
 */
package com.calberio.homearoundme.ui.aroundme

import com.calberio.feature.interop.attendance.AttendanceInterop
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/**
 * Provider resolving the optional AttendanceInterop from the given scope.
 */
class AroundMeDetailBottomSheetFragmentSpecialInlinedInjectOrNullDefaultClosure(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> AttendanceInterop? {
    override fun invoke(): AttendanceInterop? {
        // getOrNull returns null when no matching definition exists, so callers must handle a
        // missing AttendanceInterop.
        return scope.getOrNull<AttendanceInterop>(qualifier = qualifier, parameters = parameters)
    }
}
