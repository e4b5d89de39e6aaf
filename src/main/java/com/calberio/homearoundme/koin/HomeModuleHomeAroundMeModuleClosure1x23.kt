/*
 * Builds AroundMeBottomSheetViewModel as a Koin factory from five dependencies resolved in the
 * scope. These are a location client, category and proximity-list use cases, a dispatcher provider
 * and the tag manager. The definition parameters are ignored.
 */
package com.calberio.homearoundme.koin

import com.calberio.core.util.location.FusedLocationClient
import com.calberio.homearoundme.domain.GetAroundMeCategoriesUseCase
import com.calberio.homearoundme.domain.GetProximityListItemsUseCase
import com.calberio.homearoundme.ui.aroundme.AroundMeBottomSheetViewModel
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.calberio.sdktagmanager.SDKTagManager
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object HomeModuleHomeAroundMeModuleClosure1x23 :
    Function2<Scope, DefinitionParameters, AroundMeBottomSheetViewModel> {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): AroundMeBottomSheetViewModel {
        // Each get throws if its type has no definition, which aborts construction before the view
        // model exists.
        val fusedLocationClient = scope.get<FusedLocationClient>()
        val getAroundMeCategoriesUseCase = scope.get<GetAroundMeCategoriesUseCase>()
        val dispatcherProvider = scope.get<CoroutinesDispatcherProvider>()
        val sdkTagManager = scope.get<SDKTagManager>()
        val getProximityListItemsUseCase = scope.get<GetProximityListItemsUseCase>()

        // The resolution order differs from the constructor's. The dispatcher provider is passed
        // last, and the positional order must keep matching AroundMeBottomSheetViewModel's
        // parameters.
        return AroundMeBottomSheetViewModel(
            fusedLocationClient,
            getAroundMeCategoriesUseCase,
            sdkTagManager,
            getProximityListItemsUseCase,
            dispatcherProvider
        )
    }
}
