/*
 * Koin factory for BikeStationDetailViewModel that joins a caller-supplied station id with two use
 * cases and the tag manager from the scope.
 */
package com.`is`.android.views.serveractionviews

import com.calberio.sdktagmanager.SDKTagManager
import com.`is`.android.domain.usecases.GetPlaceItemBrandUseCase
import com.`is`.android.domain.usecases.GetProximityBikeStationBikesUseCase
import com.`is`.android.views.serveractionviews.bikestationdetail.BikeStationDetailViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ServerActionViewsModuleServerActionViewModulesClosure1x16 : (Scope, DefinitionParameters) -> BikeStationDetailViewModel {
    override fun invoke(scope: Scope, params: DefinitionParameters): BikeStationDetailViewModel {
        // The id must be the first definition parameter and a String; otherwise this line fails
        // before any dependency is resolved.
        val (id: String) = params
        val getProximityBikeStationBikesUseCase = scope.get<GetProximityBikeStationBikesUseCase>()
        val getPlaceItemBrandUseCase = scope.get<GetPlaceItemBrandUseCase>()
        val tagManager = scope.get<SDKTagManager>()
        // The constructor takes the bikes use case, the tag manager, the id and then the brand use
        // case, which is not the order they were fetched in.
        return BikeStationDetailViewModel(
            getProximityBikeStationBikesUseCase,
            tagManager,
            id,
            getPlaceItemBrandUseCase
        )
    }
}
