/*
 * Binds HomeFabDelegate to a DefaultHomeFabDelegate, so consumers resolve the interface rather
 * than the concrete class.
 */
package com.calberio.homearoundme.koin

import com.calberio.homearoundme.ui.home.DefaultHomeFabDelegate
import com.calberio.homearoundme.ui.home.HomeFabDelegate
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/** Provide a [HomeFabDelegate] instance for the current Android context */
internal object HomeModuleHomeAroundMeModuleClosure1x14 : (Scope, DefinitionParameters) -> HomeFabDelegate {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): HomeFabDelegate {
        // androidContext() reads the Context registered with Koin and throws if none was supplied.
        return DefaultHomeFabDelegate(context = scope.androidContext())
    }
}
