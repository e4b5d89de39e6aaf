package com.`is`.android.koin

import com.calberio.sdk.data.commons.BaseUrlString
import com.`is`.android.data.remote.InstantCoreService
import com.`is`.android.data.remote.InstantCoreV1Service
import com.`is`.android.data.remote.InstantUserService
import com.`is`.android.tools.ISGeocoder
import org.koin.core.module.Module

// Registers the remote data source singletons (base urls, services and geocoder)
internal object NetworkServiceRemoteDataSourceModuleClosure : (Module) -> Unit {
    /**
     * Each type gets exactly one singleton, created lazily on first lookup; the definitions named
     * 1x1 to 1x11 are used as given. Registering the same type twice in one module would clash
     * under Koin's override rules.
     */
    override fun invoke(module: Module) {
        module.single<BaseUrlString.V1>(definition = NetworkServiceRemoteDataSourceModuleClosure1x1)
        module.single<BaseUrlString.V2>(definition = NetworkServiceRemoteDataSourceModuleClosure1x2)
        module.single<BaseUrlString.V3>(definition = NetworkServiceRemoteDataSourceModuleClosure1x3)
        module.single<BaseUrlString.User>(definition = NetworkServiceRemoteDataSourceModuleClosure1x4)
        module.single<BaseUrlString.MTicket>(definition = NetworkServiceRemoteDataSourceModuleClosure1x5)
        module.single<BaseUrlString.StoreV1>(definition = NetworkServiceRemoteDataSourceModuleClosure1x6)
        module.single<BaseUrlString.Notification>(definition = NetworkServiceRemoteDataSourceModuleClosure1x7)
        // The three services come after the base URL types in the listing, but Koin resolves by
        // type at lookup time, so this order does not decide creation order.
        module.single<InstantCoreV1Service>(definition = NetworkServiceRemoteDataSourceModuleClosure1x8)
        module.single<InstantCoreService>(definition = NetworkServiceRemoteDataSourceModuleClosure1x9)
        module.single<InstantUserService>(definition = NetworkServiceRemoteDataSourceModuleClosure1x10)
        module.single<ISGeocoder>(definition = NetworkServiceRemoteDataSourceModuleClosure1x11)
    }
}
