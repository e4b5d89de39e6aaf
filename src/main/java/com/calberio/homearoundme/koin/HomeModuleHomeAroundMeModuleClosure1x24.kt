/*
 * Builds AroundMeDetailBottomSheetViewModel, which gathers a detail use case for each kind of
 * nearby place. These include car sharing, parking, charging, line stops, kick scooters, free
 * floating, brand zones and proximity. It also takes networking, dispatching and tagging services.
 * All of these except the geocoder come from the Koin scope. The geocoder is constructed directly
 * from the Android context. If any lookup throws, the view model is not created.
 */
package com.calberio.homearoundme.koin

import android.location.Geocoder
import com.calberio.homearoundme.domain.GetBrandServiceZonesUseCase
import com.calberio.homearoundme.domain.GetCarSharingStationInfoUseCase
import com.calberio.homearoundme.domain.GetChargingStationInfoUseCase
import com.calberio.homearoundme.domain.GetClusteredLineStopPointInfoUseCase
import com.calberio.homearoundme.domain.GetKickScooterStationInfoUseCase
import com.calberio.homearoundme.domain.GetParkingInfoUseCase
import com.calberio.homearoundme.domain.GetProximityDetailedItemUseCase
import com.calberio.homearoundme.domain.detail.GetFreeFloatingFloatingDetailUseCase
import com.calberio.homearoundme.domain.detail.GetProximityDetailUseCase
import com.calberio.homearoundme.ui.aroundme.AroundMeDetailBottomSheetViewModel
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.calberio.sdktagmanager.SDKTagManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object HomeModuleHomeAroundMeModuleClosure1x24 :
    Function2<Scope, DefinitionParameters, AroundMeDetailBottomSheetViewModel> {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): AroundMeDetailBottomSheetViewModel {

        val getCarSharingStationInfoUseCase = scope.get<GetCarSharingStationInfoUseCase>()
        val getParkingInfoUseCase = scope.get<GetParkingInfoUseCase>()
        // An android.location.Geocoder is created for each view model instead of being fetched
        // from the scope. This requires Koin to hold an Android context. It differs from the
        // ISGeocoder that the V2 proximity delegate resolves from the scope.
        val geocoder = Geocoder(scope.androidContext())
        val getChargingStationInfoUseCase = scope.get<GetChargingStationInfoUseCase>()
        val getClusteredLineStopPointInfoUseCase = scope.get<GetClusteredLineStopPointInfoUseCase>()
        val getKickScooterStationInfoUseCase = scope.get<GetKickScooterStationInfoUseCase>()
        val getFreeFloatingFloatingDetailUseCase = scope.get<GetFreeFloatingFloatingDetailUseCase>()
        val getBrandServiceZonesUseCase = scope.get<GetBrandServiceZonesUseCase>()
        val sdkTagManager = scope.get<SDKTagManager>()
        val networkManager = scope.get<AppNetworkManager>()
        // The dispatcher provider is resolved here but passed second to the constructor. The local
        // name differs from the other factories' dispatcherProvider.
        val coroutinesDispatcherProvider = scope.get<CoroutinesDispatcherProvider>()
        val getProximityDetailedItemUseCase = scope.get<GetProximityDetailedItemUseCase>()
        val getProximityDetailUseCase = scope.get<GetProximityDetailUseCase>()

        // Thirteen positional arguments, whose order must match the constructor. Several use-case
        // types are distinct, so a swap between them fails to compile, but reordering arguments of
        // the same type would not.
        return AroundMeDetailBottomSheetViewModel(
            sdkTagManager,
            coroutinesDispatcherProvider,
            networkManager,
            geocoder,
            getCarSharingStationInfoUseCase,
            getKickScooterStationInfoUseCase,
            getChargingStationInfoUseCase,
            getClusteredLineStopPointInfoUseCase,
            getFreeFloatingFloatingDetailUseCase,
            getParkingInfoUseCase,
            getBrandServiceZonesUseCase,
            getProximityDetailedItemUseCase,
            getProximityDetailUseCase
        )
    }
}
