/*
 * Declares the Koin bindings for the clustered AroundMe map: three use cases as factories and one
 * map delegate singleton that consumes all of them. Factories give a new use case on each
 * resolution, but the singleton resolves each one only once.
 */
package com.calberio.homearoundme.koin

import com.calberio.homearoundme.domain.GetAllProximityMapItemsUseCase
import com.calberio.homearoundme.domain.GetClusteringConfigUseCase
import com.calberio.homearoundme.domain.GetProximityMapItemsInBoundUseCase
import com.calberio.homearoundme.domain.GetProximityMapItemsUseCase
import com.calberio.homearoundme.ui.aroundme.AroundMeMapClusterDelegate
import com.calberio.homearoundme.ui.aroundme.AroundMeMapDefaultDelegate
import com.calberio.homearoundme.ui.aroundme.IAroundMeMapDelegate
import com.calberio.homearoundme.ui.aroundme.MapFilteringDelegate
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.repository.aroundme.v2.AroundMeV2Repository
import com.calberio.repository.core.layouts.data.LayoutsRepository
import com.calberio.repository.proximity.data.ProximityRepository
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val homeAroundMeClusterModule = module {
    factory { GetClusteringConfigUseCase(get<ProximityRepository>()) }
    // The in-bound and all-items use cases share the context, proximity, network and AroundMe V2
    // dependencies; the all-items one also needs layouts.
    factory {
        GetProximityMapItemsInBoundUseCase(
            androidContext(),
            get<ProximityRepository>(),
            get<AppNetworkManager>(),
            get<AroundMeV2Repository>()
        )
    }

    factory {
        GetAllProximityMapItemsUseCase(
            androidContext(),
            get<ProximityRepository>(),
            get<AppNetworkManager>(),
            get<AroundMeV2Repository>(),
            get<LayoutsRepository>()
        )
    }

    // createdAtStart builds this delegate as soon as Koin starts, so every dependency it resolves
    // must already be registered by then.
    single<IAroundMeMapDelegate>(createdAtStart = true) {
        // The default delegate is built inline instead of resolved, so it exists only inside this
        // singleton; both delegates resolve MapFilteringDelegate separately.
        AroundMeMapClusterDelegate(
            androidContext(),
            get<CoroutinesDispatcherProvider>(),
            get<AppNetworkManager>(),
            get<GetClusteringConfigUseCase>(),
            get<GetProximityMapItemsInBoundUseCase>(),
            get<GetAllProximityMapItemsUseCase>(),
            AroundMeMapDefaultDelegate(
                androidContext(),
                get<CoroutinesDispatcherProvider>(),
                get<GetProximityMapItemsUseCase>(),
                get<MapFilteringDelegate>()
            ),
            get<MapFilteringDelegate>()
        )
    }
}
