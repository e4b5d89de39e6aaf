/*
 * Koin factory for ChargingStationDetailViewModel that pairs a caller-supplied
 * ChargingStationContext with the docks use case from the scope.
 */
package com.`is`.android.views.serveractionviews

import com.calberio.model.core.data.serveractionsviews.chargingstationdetail.ChargingStationContext
import com.`is`.android.domain.usecases.GetProximityChargingStationDocksUseCase
import com.`is`.android.views.serveractionviews.chargingstationdetail.ChargingStationDetailViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ServerActionViewsModuleServerActionViewModulesClosure1x19 :
    (Scope, DefinitionParameters) -> ChargingStationDetailViewModel {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): ChargingStationDetailViewModel {
        // The first definition parameter must be a ChargingStationContext; a missing or wrongly
        // typed value fails here, before the use case is resolved.
        val (context: ChargingStationContext) = params
        return ChargingStationDetailViewModel(
            context,
            scope.get<GetProximityChargingStationDocksUseCase>()
        )
    }
}
