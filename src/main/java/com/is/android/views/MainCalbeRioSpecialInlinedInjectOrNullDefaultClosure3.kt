/*
 * Resolves BatchSDK lazily from the given Koin scope through getOrNull. A missing definition gives
 * null instead of an error, and the stored qualifier and parameters pass through unchanged.
 */
package com.`is`.android.views

import com.calberio.feature.interop.batch.BatchSDK
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class MainCalbeRioSpecialInlinedInjectOrNullDefaultClosure3(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<BatchSDK?> {
    override fun invoke(): BatchSDK? {
        return scope.getOrNull(BatchSDK::class, qualifier, parameters)
    }
}
