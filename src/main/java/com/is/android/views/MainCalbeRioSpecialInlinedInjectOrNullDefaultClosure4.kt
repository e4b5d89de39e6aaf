/*
 * Resolves NfcFeature lazily from the given Koin scope through getOrNull. A missing definition
 * gives null instead of an error, and the stored qualifier and parameters pass through unchanged.
 */
package com.`is`.android.views

import com.calberio.feature.interop.nfc.NfcFeature
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class MainCalbeRioSpecialInlinedInjectOrNullDefaultClosure4(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<NfcFeature?> {
    override fun invoke(): NfcFeature? {
        return scope.getOrNull(NfcFeature::class, qualifier, parameters)
    }
}
