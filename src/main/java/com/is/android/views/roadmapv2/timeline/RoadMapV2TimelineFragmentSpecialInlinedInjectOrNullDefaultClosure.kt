/*
 * Factory that asks the given Koin scope for an AttendanceInterop with the stored qualifier and
 * parameters, and returns null instead of failing when none can be resolved.
 */
package com.`is`.android.views.roadmapv2.timeline

import com.calberio.feature.interop.attendance.AttendanceInterop

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class RoadMapV2TimelineFragmentSpecialInlinedInjectOrNullDefaultClosure(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
): () -> AttendanceInterop? {
    override fun invoke(): AttendanceInterop? = scope.getOrNull(qualifier = qualifier, parameters = parameters)
}
