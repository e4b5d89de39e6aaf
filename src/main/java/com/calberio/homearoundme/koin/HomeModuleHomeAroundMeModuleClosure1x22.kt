/*
 * Picks the ProximityMapDelegate implementation from a feature flag each time Koin builds one.
 * When ProximityV2 is enabled, it builds a V2 delegate from four scope-resolved collaborators.
 * Otherwise it builds a V1 delegate that takes no dependencies. Callers such as HomeMapViewModel's
 * factory receive only the interface type.
 */
package com.calberio.homearoundme.koin

import com.calberio.core.util.Feature
import com.calberio.core.util.hasFeature
import com.calberio.core.util.location.FusedLocationClient
import com.calberio.homearoundme.domain.GetBrandServiceZonesUseCase
import com.calberio.homearoundme.domain.aroundme.v2.FetchAroundMeOptionsUseCase
import com.calberio.homearoundme.ui.home.search.ProximityMapDelegate
import com.calberio.homearoundme.ui.home.search.ProximityV1MapDelegate
import com.calberio.homearoundme.ui.home.search.ProximityV2MapDelegate
import com.`is`.android.tools.ISGeocoder
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object HomeModuleHomeAroundMeModuleClosure1x22 :
    Function2<Scope, DefinitionParameters, ProximityMapDelegate> {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): ProximityMapDelegate {
        // The flag is evaluated per invocation. The outcome therefore follows the feature's state
        // at the moment the delegate is requested.
        val proximityFeatureEnabled =
            scope.androidContext().hasFeature(Feature.HomeAroundMe.ProximityV2)

        // The V2 dependencies are looked up only inside this branch. Missing geocoder or use-case
        // definitions cause a failure only when the flag is on.
        return if (proximityFeatureEnabled) {
            ProximityV2MapDelegate(
                brandServiceZones = scope.get<GetBrandServiceZonesUseCase>(),
                locationClient = scope.get<FusedLocationClient>(),
                fetchAroundMeOptionsUseCase = scope.get<FetchAroundMeOptionsUseCase>(),
                geocoder = scope.get<ISGeocoder>()
            )
        } else {
            // When the flag is off, nothing is resolved from the scope, so this path cannot fail
            // on a missing definition.
            ProximityV1MapDelegate();
        }
    }
}
