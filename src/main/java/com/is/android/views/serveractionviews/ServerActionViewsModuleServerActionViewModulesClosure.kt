/*
 * Registers bindings on a Koin module passed in by the caller: server action repositories, the app
 * classes behind three interop interfaces, station and place use cases, and three station detail
 * view models. The object is itself a function from Module to Unit, so a module builder applies it
 * by calling it once with the module under construction. Most bindings hand construction to
 * separate definition objects; only the three interface factories build their instances inline.
 * Koin resolves definitions lazily, so nothing is constructed while these registrations run.
 */
package com.`is`.android.views.serveractionviews

import com.calberio.core.data.actions.ActionInterop
import com.calberio.feature.interop.instantbase.ITripParameterFactory
import com.calberio.feature.interop.instantbase.IUserManager
import com.calberio.feature.interop.instantbase.LaunchSearchUseCase
import com.calberio.feature.interop.instantbase.ridesharing.GetRideSharingUserJourneyUseCase
import com.calberio.instantbase.actions.ActionErrorHandlerRepository
import com.calberio.instantbase.actions.CoreActionRepository
import com.calberio.instantbase.actions.IdfmActionRepository
import com.calberio.instantbase.actions.MaasActionRepository
import com.calberio.instantbase.actions.MaasProActionRepository
import com.calberio.instantbase.actions.RideSharingActionRepository
import com.calberio.instantbase.actions.ServerActionRepository
import com.`is`.android.domain.usecases.GetPlaceItemBrandUseCase
import com.`is`.android.domain.usecases.GetProximityBikeStationBikesUseCase
import com.`is`.android.domain.usecases.GetProximityCarStationCarVehiclesUseCase
import com.`is`.android.domain.usecases.GetProximityCarStationUseCase
import com.`is`.android.domain.usecases.GetProximityChargingStationDocksUseCase
import com.`is`.android.domain.usecases.GetProximityPlaceUseCase
import com.`is`.android.domain.usecases.GetProximityScooterStationScootersUseCase
import com.`is`.android.domain.usecases.GetRidesharingAdsUseCase
import com.`is`.android.views.serveractionviews.bikestationdetail.BikeStationDetailViewModel
import com.`is`.android.views.serveractionviews.chargingstationdetail.ChargingStationDetailViewModel
import com.`is`.android.views.serveractionviews.kickscooterstationdetail.KickScooterStationDetailViewModel
import com.`is`.android.domain.user.datasource.UserManager
import com.`is`.android.views.trip.search.TripParameterFactory
import com.`is`.android.domain.DefaultLaunchSearchUseCase
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

/**
 * Koin definitions for the server action repositories, station use cases and detail view models.
 */
internal object ServerActionViewsModuleServerActionViewModulesClosure : (Module) -> Unit {
    /**
     * The order of the registrations below does not affect resolution, because Koin looks a
     * definition up by its type only when an instance is requested; a definition may therefore
     * depend on a type registered later in this method.
     */
    override fun invoke(module: Module) {
        // single keeps one instance per Koin container, so every consumer of this repository
        // shares the same object and any state it holds, for the life of the container.
        module.single<ActionErrorHandlerRepository>(
          definition = ServerActionViewsModuleServerActionViewModulesClosure1x1
        )
        module.single<MaasActionRepository>(
          definition = ServerActionViewsModuleServerActionViewModulesClosure1x2
        )
        module.single<CoreActionRepository>(
          definition = ServerActionViewsModuleServerActionViewModulesClosure1x3
        )
        // the ride-sharing actions take the app's trip parameter factory and user manager
        module.factory<ITripParameterFactory> { TripParameterFactory() }
        // androidContext() is evaluated when a UserManager is requested, not at registration, and
        // needs the Koin application to have been started with an Android context; as a factory,
        // each injection builds a new UserManager.
        module.factory<IUserManager> { UserManager(androidContext()) }
        // The definition is keyed on the interface type only, so consumers must ask for
        // LaunchSearchUseCase; requesting DefaultLaunchSearchUseCase directly would not match this
        // binding.
        module.factory<LaunchSearchUseCase> { DefaultLaunchSearchUseCase() }
        module.single<RideSharingActionRepository>(
          definition = ServerActionViewsModuleServerActionViewModulesClosure1x4
        )
        module.single<IdfmActionRepository>(
          definition = ServerActionViewsModuleServerActionViewModulesClosure1x5
        )
        module.single<MaasProActionRepository>(
          definition = ServerActionViewsModuleServerActionViewModulesClosure1x6
        )
        module.single<ServerActionRepository>(
          definition = ServerActionViewsModuleServerActionViewModulesClosure1x7
        )
        module.single<ActionInterop>(
          definition = ServerActionViewsModuleServerActionViewModulesClosure1x8
        )
        // override = false asks Koin to reject, rather than silently replace with, a second
        // definition of the same type; factory gives every caller a fresh use case instance.
        module.factory<GetRideSharingUserJourneyUseCase>(
          override = false,
          definition = ServerActionViewsModuleServerActionViewModulesClosure1x9
        )
        module.factory<GetProximityCarStationCarVehiclesUseCase>(
          override = false,
          definition = ServerActionViewsModuleServerActionViewModulesClosure1x10
        )
        module.factory<GetProximityCarStationUseCase>(
          override = false,
          definition = ServerActionViewsModuleServerActionViewModulesClosure1x11
        )
        module.factory<GetProximityBikeStationBikesUseCase>(
          override = false,
          definition = ServerActionViewsModuleServerActionViewModulesClosure1x12
        )
        module.factory<GetProximityScooterStationScootersUseCase>(
          override = false,
          definition = ServerActionViewsModuleServerActionViewModulesClosure1x13
        )
        module.factory<GetPlaceItemBrandUseCase>(
          override = false,
          definition = ServerActionViewsModuleServerActionViewModulesClosure1x14
        )
        module.factory<GetProximityPlaceUseCase>(
          override = false,
          definition = ServerActionViewsModuleServerActionViewModulesClosure1x15
        )
        // viewModel ties each instance to the ViewModelStoreOwner that requests it, so it survives
        // configuration changes and is cleared with that owner, unlike the singles above.
        module.viewModel<BikeStationDetailViewModel>(
          definition = ServerActionViewsModuleServerActionViewModulesClosure1x16
        )
        module.viewModel<KickScooterStationDetailViewModel>(
          definition = ServerActionViewsModuleServerActionViewModulesClosure1x17
        )
        // This use case sits between two view model bindings, which is harmless because resolution
        // is by type, not by position.
        module.factory<GetProximityChargingStationDocksUseCase>(
          override = false,
          definition = ServerActionViewsModuleServerActionViewModulesClosure1x18
        )
        module.viewModel<ChargingStationDetailViewModel>(
          definition = ServerActionViewsModuleServerActionViewModulesClosure1x19
        )
        // Like the other use cases it is a factory with override disabled, so a second
        // GetRidesharingAdsUseCase definition would be rejected instead of replacing this one.
        module.factory<GetRidesharingAdsUseCase>(
          override = false,
          definition = ServerActionViewsModuleServerActionViewModulesClosure1x20
        )
    }
}
