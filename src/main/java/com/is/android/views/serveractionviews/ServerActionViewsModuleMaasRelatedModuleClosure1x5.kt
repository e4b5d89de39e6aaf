/*
 * Builds CommercialBrandItemDetailDefault as the CommercialBrandItemDetailInterface
 * implementation. The ItemDetailContext arrives as the first definition parameter. The car, bike
 * and kick scooter proximity detail use cases are resolved from their own definitions in the
 * scope.
 */
package com.`is`.android.views.serveractionviews

import com.calberio.core.feature.maas.CommercialBrandItemDetailInterface
import com.calberio.model.core.data.serveractionsviews.ItemDetailContext
import com.`is`.android.domain.usecases.GetProximityBikeStationBikeDetailUseCase
import com.`is`.android.domain.usecases.GetProximityCarStationCarDetailUseCase
import com.`is`.android.domain.usecases.GetProximityKickScooterStationKickScooterDetailUseCase
import com.`is`.android.views.serveractionviews.commercialbranditemdetail.CommercialBrandItemDetailDefault
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ServerActionViewsModuleMaasRelatedModuleClosure1x5 : (Scope, DefinitionParameters) -> CommercialBrandItemDetailInterface {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters,
    ): CommercialBrandItemDetailInterface {
        // The first parameter must be an ItemDetailContext; with no parameters or another type
        // there, destructuring fails and nothing is constructed.
        val (context: ItemDetailContext) = params

        // All three use cases are fetched with get before the object is built, so each one must be
        // bound or this definition fails.
        return CommercialBrandItemDetailDefault(
            context = context,
            getCar = scope.get<GetProximityCarStationCarDetailUseCase>(),
            getBike = scope.get<GetProximityBikeStationBikeDetailUseCase>(),
            getKickScooter = scope.get<GetProximityKickScooterStationKickScooterDetailUseCase>()
        )
    }
}
