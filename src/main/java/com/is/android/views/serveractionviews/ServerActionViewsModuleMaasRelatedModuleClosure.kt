/*
 * Registers Koin definitions for mobility detail screens: a code validator, three
 * proximity-station detail use cases, and, for commercial brand items, car vehicles and
 * ride-sharing ads, an interface implementation plus the view model that uses it. Each of those
 * three detail interfaces is registered twice, once under a "_Default" string qualifier and once
 * without, so a lookup by type alone gets the unqualified binding. View models receive runtime
 * arguments as Koin definition parameters. Nothing is built here; each definition runs only when
 * it is requested.
 */
package com.`is`.android.views.serveractionviews

import com.calberio.core.feature.maas.CarVehicleDetailInterface
import com.calberio.core.feature.maas.CodeValidationInterface
import com.calberio.core.feature.maas.CommercialBrandItemDetailInterface
import com.calberio.core.feature.maas.RidesharingAdDetailInterface
import com.calberio.core.util.map.MapKitViewModelDelegate
import com.calberio.model.core.data.serveractionsviews.CarVehicleContext
import com.calberio.model.core.data.serveractionsviews.ItemDetailContext
import com.`is`.android.domain.usecases.GetProximityBikeStationBikeDetailUseCase
import com.`is`.android.domain.usecases.GetProximityCarStationCarDetailUseCase
import com.`is`.android.domain.usecases.GetProximityKickScooterStationKickScooterDetailUseCase
import com.`is`.android.views.serveractionviews.carvehicledetail.list.CarVehicleDetailDefault
import com.`is`.android.views.serveractionviews.carvehicledetail.list.CarVehicleDetailViewModel
import com.`is`.android.views.serveractionviews.commercialbranditemdetail.CommercialBrandItemDetailViewModel
import com.`is`.android.views.serveractionviews.ridesharingaddetail.RidesharingAdDetailViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.StringQualifier

internal object ServerActionViewsModuleMaasRelatedModuleClosure : (Module) -> Unit {

    /**
     * Koin resolves definitions lazily at lookup time, so the order of these registrations does
     * not have to follow dependency order.
     */
    override fun invoke(module: Module) {
        module.factory<CodeValidationInterface>(definition = ServerActionViewsModuleMaasRelatedModuleClosure1x1)

        module.factory<GetProximityCarStationCarDetailUseCase>(definition = ServerActionViewsModuleMaasRelatedModuleClosure1x2)

        module.factory<GetProximityBikeStationBikeDetailUseCase>(definition = ServerActionViewsModuleMaasRelatedModuleClosure1x3)

        module.factory<GetProximityKickScooterStationKickScooterDetailUseCase>(
            definition = ServerActionViewsModuleMaasRelatedModuleClosure1x4
        )

        // Only lookups that pass this exact qualifier string reach this binding, so renaming the
        // string breaks them.
        module.factory<CommercialBrandItemDetailInterface>(
            StringQualifier("Commercial_Brand_Item_Detail_Default"),
            definition = ServerActionViewsModuleMaasRelatedModuleClosure1x5
        )

        // Koin keys definitions by type plus qualifier, so this unqualified binding can sit beside
        // the qualified one and is what a plain get returns.
        module.factory<CommercialBrandItemDetailInterface>(definition = ServerActionViewsModuleMaasRelatedModuleClosure1x6)

        // Callers must pass exactly three parameters, in the order context, call context string,
        // date string. Only context is forwarded, wrapped as the parameters for the lookup of the
        // third constructor argument.
        module.viewModel<CommercialBrandItemDetailViewModel> { (context: ItemDetailContext, callContext: String, date: String) ->
            CommercialBrandItemDetailViewModel(
                callContext,
                date,
                get(parameters = ServerActionViewsModuleMaasRelatedModuleClosure1x7x1(context)),
                get<MapKitViewModelDelegate>(),
                get()
            )
        }

        // Builds the default implementation from the caller's context and three more arguments
        // that Koin resolves from the constructor's parameter types.
        module.factory<CarVehicleDetailInterface>(StringQualifier("Car_Vehicle_Detail_Default")) { (context: CarVehicleContext) ->
            CarVehicleDetailDefault(
                context,
                get(),
                get(),
                get()
            )
        }

        // Delegates to the default car vehicle detail definition, forwarding the context
        module.factory<CarVehicleDetailInterface> { (context: CarVehicleContext) ->
            get(StringQualifier("Car_Vehicle_Detail_Default")) { parametersOf(context) }
        }

        module.viewModel<CarVehicleDetailViewModel>(definition = ServerActionViewsModuleMaasRelatedModuleClosure1x10)

        module.factory<RidesharingAdDetailInterface>(
            StringQualifier("Ride_Sharing_Ad_Detail_Default"),
            definition = ServerActionViewsModuleMaasRelatedModuleClosure1x11
        )

        module.factory<RidesharingAdDetailInterface>(definition = ServerActionViewsModuleMaasRelatedModuleClosure1x12)

        module.viewModel<RidesharingAdDetailViewModel>(definition = ServerActionViewsModuleMaasRelatedModuleClosure1x13)
    }
}
