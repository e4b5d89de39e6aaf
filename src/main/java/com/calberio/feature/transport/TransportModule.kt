/*
 * Registers the transport feature's network-plan use cases and view models in a Koin dependency
 * graph. Each use case is a factory, so every resolution builds a new instance over the
 * NetworkPlanRepository from the graph. The view models are then built from these use cases and
 * from other shared services. The graph that loads this module must also provide the repositories,
 * SharedPreferences, SDKTagManager, AppNetworkManager, CoroutinesDispatcherProvider and an Android
 * context, or the first resolution that needs them fails.
 */
package com.calberio.feature.transport

import android.content.SharedPreferences
import com.calberio.feature.interop.transport.DeleteAllPlansUseCase
import com.calberio.feature.transport.networkplans.domain.DefaultDeleteAllPlansUseCase
import com.calberio.feature.transport.networkplans.domain.DefaultGetPlansBySourceUseCase
import com.calberio.feature.transport.networkplans.domain.GetPlanDataUseCase
import com.calberio.feature.transport.networkplans.domain.GetPlansBySourceAndNameUseCase
import com.calberio.feature.transport.networkplans.domain.GetPlansBySourceUseCase
import com.calberio.feature.transport.networkplans.domain.GetPlansFromNetworkUseCase
import com.calberio.feature.transport.networkplans.ui.NetworkPlansTabViewModel
import com.calberio.feature.transport.networkplans.ui.NetworkPlansViewModel
import com.calberio.feature.transport.networkplans.ui.NetworkSchematicPlanViewModel
import com.calberio.feature.transport.roadalerts.RoadAlertSubscriptionViewModel
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.model.core.data.plans.PlanInfo
import com.calberio.repository.core.data.transport.networkplans.NetworkPlanRepository
import com.calberio.repository.core.data.transport.trafficinfos.TrafficInfosRepository
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.calberio.sdktagmanager.SDKTagManager
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val transportModule = module {

    // Registered under the interface type only, so callers must ask for GetPlansBySourceUseCase,
    // not the Default class.
    factory<GetPlansBySourceUseCase> {
        DefaultGetPlansBySourceUseCase(get<NetworkPlanRepository>())
    }

    // Registered under its own concrete class, so it is resolved by that class.
    factory {
        GetPlansBySourceAndNameUseCase(get<NetworkPlanRepository>())
    }

    factory {
        GetPlansFromNetworkUseCase(get<NetworkPlanRepository>())
    }

    factory {
        GetPlanDataUseCase(get<NetworkPlanRepository>())
    }

    // androidContext() works only if the Koin setup supplied an Android context; without one this
    // factory throws when resolved.
    factory<DeleteAllPlansUseCase> {
        DefaultDeleteAllPlansUseCase(androidContext(), get<NetworkPlanRepository>(), get<SharedPreferences>())
    }

    // Parameters are positional: callers must pass a PlanInfo.Source first and then the name
    // String, or null for every name, via parametersOf, or resolution fails.
    viewModel { (source: PlanInfo.Source, name: String?) ->
        NetworkPlansViewModel(
            source = source,
            name = name,
            sdkTagManager = get<SDKTagManager>(),
            getPlanFromNetwork = get<GetPlansFromNetworkUseCase>(),
            getPlansByType = get<GetPlansBySourceUseCase>(),
            getPlansByTypeAndName = get<GetPlansBySourceAndNameUseCase>(),
            dispatcherProvider = get<CoroutinesDispatcherProvider>()
        )
    }
    // Takes no parameters, unlike the list view model above.
    viewModel {
        NetworkPlansTabViewModel(
            appNetworkManager = get<AppNetworkManager>()
        )
    }
    viewModel {
        NetworkSchematicPlanViewModel(
            sdkTagManager = get<SDKTagManager>()
        )
    }
    // The repository comes from the graph and is passed by position.
    viewModel {
        RoadAlertSubscriptionViewModel(get<TrafficInfosRepository>())
    }
}
