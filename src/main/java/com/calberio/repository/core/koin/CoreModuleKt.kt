package com.calberio.repository.core.koin

import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.repository.core.api.InstantCoreServiceV1
import com.calberio.repository.core.api.InstantCoreServiceV3
import com.calberio.repository.core.data.checkdata.CheckDataRepository
import com.calberio.repository.core.data.checkdata.CheckDataSource
import com.calberio.repository.core.data.fcm.FCMTokenRepository
import com.calberio.repository.core.data.line.LineRemoteDataSource
import com.calberio.repository.core.data.line.LineRepository
import com.calberio.repository.core.data.transport.NetworkLocalDataSource
import com.calberio.repository.core.data.transport.NetworkRemoteDataSource
import com.calberio.repository.core.data.transport.NetworkRepository
import com.calberio.repository.core.data.transport.TransportDatabase
import com.calberio.repository.core.data.transport.banners.BannersRepository
import com.calberio.repository.core.data.transport.banners.LocalBannerDataSource
import com.calberio.repository.core.data.transport.banners.RemoteBannerDataSource
import com.calberio.repository.core.data.transport.disruptions.DisruptionRepository
import com.calberio.repository.core.data.transport.disruptions.LocalDisruptionDataSource
import com.calberio.repository.core.data.transport.disruptions.RemoteDisruptionDataSource
import com.calberio.repository.core.data.transport.home.DefaultHomeWidgetsRepository
import com.calberio.repository.core.data.transport.home.HomeSettingsDataSource
import com.calberio.repository.core.data.transport.home.HomeSettingsRepository
import com.calberio.repository.core.data.transport.home.HomeWidgetsRepository
import com.calberio.repository.core.data.transport.home.RemoteHomeWidgetsDataSource
import com.calberio.repository.core.data.transport.model.AppNetworkManagerImpl
import com.calberio.repository.core.data.transport.networkplans.LocalNetworkPlanDataSource
import com.calberio.repository.core.data.transport.networkplans.NetworkPlanRepository
import com.calberio.repository.core.data.transport.networkplans.RemoteNetworkPlanDataSource
import com.calberio.repository.core.data.transport.trafficinfos.RemoteTrafficInfosDataSource
import com.calberio.repository.core.data.transport.trafficinfos.TrafficInfosRepository
import com.calberio.repository.core.data.transport.trippreferences.TripPreferences
import com.calberio.repository.core.okhttpclients.interceptors.BasicInterceptor
import com.calberio.repository.core.security.ISCrypto
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * Every binding is a Koin single, so each type gets one lazily created instance per Koin
 * application; there are no factory or scoped entries in this module.
 */
val coreModules = module {
    // The interceptors are registered as singletons so every client that resolves them shares the
    // same instance.
    single<BasicInterceptor> { BasicInterceptor() }
    single<HttpLoggingInterceptor> { HttpLoggingInterceptor() }
    // Retrofit is not declared in this module, so the Koin application must also load a module
    // providing it, or resolving either service fails at first use.
    single<InstantCoreServiceV1> { get<Retrofit>().create(InstantCoreServiceV1::class.java) }
    single<InstantCoreServiceV3> { get<Retrofit>().create(InstantCoreServiceV3::class.java) }
    // androidContext() only works when the Koin application was started with an Android context;
    // otherwise creating this, the preferences, the settings source or the database fails.
    single<ISCrypto> { ISCrypto(androidContext()) }
    single<LineRemoteDataSource> { LineRemoteDataSource(get()) }
    single<LineRepository> { LineRepository(get()) }
    single<CheckDataSource> { CheckDataSource(get()) }
    single<CheckDataRepository> { CheckDataRepository(get()) }
    single<NetworkLocalDataSource> { NetworkLocalDataSource(get()) }
    single<NetworkRemoteDataSource> { NetworkRemoteDataSource(get()) }
    // Repositories that take two get() calls get their arguments by constructor parameter type;
    // swapping the parameter order needs no change here as long as the two types differ.
    single<NetworkRepository> { NetworkRepository(get(), get()) }
    single<AppNetworkManagerImpl> { AppNetworkManagerImpl(get()) }
    // The interface resolves to the implementation registered just above
    single<AppNetworkManager> { get<AppNetworkManagerImpl>() }
    // The database comes from TransportDatabase.getInstance rather than a constructor, and the
    // local data sources registered here resolve it through get().
    single<TransportDatabase> { TransportDatabase.getInstance(androidContext()) }
    single<TripPreferences> { TripPreferences(androidContext()) }
    single<LocalBannerDataSource> { LocalBannerDataSource(get()) }
    single<RemoteBannerDataSource> { RemoteBannerDataSource(get()) }
    single<BannersRepository> { BannersRepository(get(), get()) }
    single<HomeSettingsDataSource> { HomeSettingsDataSource(androidContext()) }
    single<HomeSettingsRepository> { HomeSettingsRepository(get()) }
    single<RemoteHomeWidgetsDataSource> { RemoteHomeWidgetsDataSource(get()) }
    // The bind adds HomeWidgetsRepository as a second lookup type for this same instance, so both
    // types resolve to one object.
    single<DefaultHomeWidgetsRepository> { DefaultHomeWidgetsRepository(get()) } bind HomeWidgetsRepository::class
    single<RemoteNetworkPlanDataSource> { RemoteNetworkPlanDataSource(get()) }
    single<LocalNetworkPlanDataSource> { LocalNetworkPlanDataSource(get()) }
    single<NetworkPlanRepository> { NetworkPlanRepository(get(), get()) }
    single<RemoteTrafficInfosDataSource> { RemoteTrafficInfosDataSource(get()) }
    single<TrafficInfosRepository> { TrafficInfosRepository(get()) }
    single<LocalDisruptionDataSource> { LocalDisruptionDataSource(get()) }
    single<RemoteDisruptionDataSource> { RemoteDisruptionDataSource(get()) }
    single<DisruptionRepository> { DisruptionRepository(get(), get()) }
    single<FCMTokenRepository> { FCMTokenRepository(get()) }
}
