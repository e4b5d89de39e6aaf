/*
 * Provides a DrawZoneShapeUseCase to Koin, handing it the Application object rather than an
 * arbitrary Context.
 */
package com.calberio.homearoundme.koin

import com.calberio.homearoundme.domain.DrawZoneShapeUseCase
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/** Provide a [DrawZoneShapeUseCase] */
internal object HomeModuleHomeAroundMeModuleClosure1x17 : (Scope, DefinitionParameters) -> DrawZoneShapeUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DrawZoneShapeUseCase {
        // androidApplication() throws if the Context registered with Koin is not an Application.
        return DrawZoneShapeUseCase(
            applicationContext = scope.androidApplication()
        )
    }
}
