/*
 * Builds the CoroutinesDispatcherProvider from the standard Main, Default and IO dispatchers,
 * passed in that constructor order; the scope and parameters are unused.
 */
package com.calberio.core.koin

import com.calberio.sdk.result.CoroutinesDispatcherProvider
import kotlinx.coroutines.Dispatchers
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CoroutinesDispatcherProviderDefinition :
    Function2<Scope, DefinitionParameters, CoroutinesDispatcherProvider> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): CoroutinesDispatcherProvider =
        CoroutinesDispatcherProvider(
            Dispatchers.Main,
            Dispatchers.Default,
            Dispatchers.IO
        )
}
