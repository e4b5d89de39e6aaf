/*
 * Gives ISCrypto the Android context held by Koin.
 */
package com.calberio.repository.core.koin

import com.calberio.repository.core.security.ISCrypto
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/*
 * Factory responsible for creating [ISCrypto] instances.
 */
internal object CoreModuleCoreModulesClosure1x5 : (Scope, DefinitionParameters) -> ISCrypto {
    /**
     * androidContext() throws if Koin was started without an Android context.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): ISCrypto =
        ISCrypto(
            scope.androidContext(),
        )
}
