/*
 * Koin definition that returns the Resources of the Android context registered with the scope, so
 * androidContext must be set when Koin starts.
 */
package com.calberio.core.koin

import android.content.res.Resources
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CoreModuleCoreModuleClosure1x3 : Function2<Scope, DefinitionParameters, Resources> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): Resources {
        return scope.androidContext().resources
    }
}
