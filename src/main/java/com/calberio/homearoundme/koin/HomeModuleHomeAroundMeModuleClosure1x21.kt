/*
 * Creates HomeMapViewModel by resolving location, map, network and tagging collaborators from the
 * Koin scope. It also passes the Android context and a proximity feature flag. The flag read here
 * is the same one HomeModuleHomeAroundMeModuleClosure1x22 uses to choose the ProximityMapDelegate
 * implementation. The view model's boolean and the delegate it receives therefore agree as long as
 * both reads return the same value.
 */
package com.calberio.homearoundme.koin

import com.calberio.commonservices.ApiAvailability
import com.calberio.core.util.Feature
import com.calberio.core.util.hasFeature
import com.calberio.core.util.location.FusedLocationClient
import com.calberio.core.util.map.MapKitViewModelDelegate
import com.calberio.homearoundme.domain.DrawZoneShapeUseCase
import com.calberio.homearoundme.ui.aroundme.IAroundMeMapDelegate
import com.calberio.homearoundme.ui.home.HomeMapViewModel
import com.calberio.homearoundme.ui.home.search.ProximityMapDelegate
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.calberio.sdktagmanager.SDKTagManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object HomeModuleHomeAroundMeModuleClosure1x21 :
    Function2<Scope, DefinitionParameters, HomeMapViewModel> {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): HomeMapViewModel {
        val networkManager = scope.get<AppNetworkManager>()
        val fusedLocationClient = scope.get<FusedLocationClient>()
        // androidContext throws if Koin was started without an Android context, so this definition
        // needs one to be registered.
        val context = scope.androidContext()
        val dispatcherProvider = scope.get<CoroutinesDispatcherProvider>()
        val apiAvailability = scope.get<ApiAvailability>()
        val mapKitViewModelDelegate = scope.get<MapKitViewModelDelegate>()
        val sdkTagManager = scope.get<SDKTagManager>()
        val aroundMeMapDelegate = scope.get<IAroundMeMapDelegate>()
        val drawZoneShapeUseCase = scope.get<DrawZoneShapeUseCase>()

        // The feature check runs on every build of the view model, so a change in the feature's
        // state affects only later instances. For example, with ProximityV2 on, this passes true
        // and the delegate resolved next is the V2 one.
        val isProximityFeatureEnabled =
            scope.androidContext().hasFeature(Feature.HomeAroundMe.ProximityV2)
        // The delegate is resolved after the flag is computed. The concrete type is decided by the
        // ProximityMapDelegate definition, not by this line.
        val proximityMapDelegate = scope.get<ProximityMapDelegate>()

        // The arguments are positional and must follow HomeMapViewModel's parameter order. The
        // trailing comma after the last argument is allowed by Kotlin.
        return HomeMapViewModel(
            context,
            isProximityFeatureEnabled,
            networkManager,
            fusedLocationClient,
            dispatcherProvider,
            apiAvailability,
            mapKitViewModelDelegate,
            aroundMeMapDelegate,
            proximityMapDelegate,
            sdkTagManager,
            drawZoneShapeUseCase,
        )
    }
}
