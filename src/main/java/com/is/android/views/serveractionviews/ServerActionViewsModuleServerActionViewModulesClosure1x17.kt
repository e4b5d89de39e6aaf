/*
 * Koin factory for KickScooterStationDetailViewModel that combines a caller-supplied station id
 * with two use cases, a coroutine dispatcher provider and the tag manager from the scope.
 */
package com.`is`.android.views.serveractionviews

import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.calberio.sdktagmanager.SDKTagManager
import com.`is`.android.domain.usecases.GetPlaceItemBrandUseCase
import com.`is`.android.domain.usecases.GetProximityScooterStationScootersUseCase
import com.`is`.android.views.serveractionviews.kickscooterstationdetail.KickScooterStationDetailViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ServerActionViewsModuleServerActionViewModulesClosure1x17 :
    (Scope, DefinitionParameters) -> KickScooterStationDetailViewModel {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): KickScooterStationDetailViewModel {
        // The id must be the first definition parameter and a String; otherwise the factory fails
        // before it resolves anything.
        val (id: String) = params
        val getProximityScooterStationScootersUseCase = scope.get<GetProximityScooterStationScootersUseCase>()
        val getPlaceItemBrandUseCase = scope.get<GetPlaceItemBrandUseCase>()
        val dispatcherProvider = scope.get<CoroutinesDispatcherProvider>()
        val tagManager = scope.get<SDKTagManager>()
        // Arguments follow the constructor's order, with the tag manager and then the id first,
        // which differs from the order the values were resolved in.
        return KickScooterStationDetailViewModel(
            tagManager,
            id,
            getProximityScooterStationScootersUseCase,
            getPlaceItemBrandUseCase,
            dispatcherProvider
        )
    }
}
