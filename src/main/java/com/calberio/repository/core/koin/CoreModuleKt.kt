/*
 * Registers the repository layer's core dependencies with Koin: the HTTP interceptors, the two
 * versioned core service interfaces, the crypto helper and, for each data area (lines, check data,
 * transport network, banners, home settings and widgets, network plans, traffic infos,
 * disruptions, FCM token), its data sources and the repository above them. Every registration is a
 * singleton built by a separately named definition object, so this file only decides which type
 * maps to which definition. coreModules then appends this module to the keycloak, token, layouts
 * and zones modules, so loading that one list brings in all of them together. The JvmName gives
 * the Java-facing class the name CoreModuleKt rather than the default CoreModuleKtKt taken from
 * the file name.
 */
@file:JvmName("CoreModuleKt")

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
import com.calberio.repository.core.layouts.koin.layoutsModules
import com.calberio.repository.core.zones.koin.zonesModules
import org.koin.core.module.Module
import org.koin.dsl.ModuleDeclaration
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Each single keeps one instance per Koin container. Because the module is not created at start,
 * an instance is built the first time something resolves its type, and its dependencies are looked
 * up at that moment, so the order of these lines does not set the build order. The declared type
 * is the lookup key: asking for another supertype of an instance finds nothing unless it is bound.
 * The widgets repository is the only entry with bind, so resolving either
 * DefaultHomeWidgetsRepository or HomeWidgetsRepository returns the same instance.
 */
private val coreModulesDefinition: ModuleDeclaration = {
    single<BasicInterceptor>(definition = BasicInterceptorDefinition)
    single<HttpLoggingInterceptor>(definition = HttpLoggingInterceptorDefinition)
    // Each service builds its own Retrofit on the V1 or V3 base URL with the default OkHttpClient.
    single<InstantCoreServiceV1>(definition = CoreModuleCoreModulesClosure1x3)
    single<InstantCoreServiceV3>(definition = CoreModuleCoreModulesClosure1x4)
    single<ISCrypto>(definition = CoreModuleCoreModulesClosure1x5)
    single<LineRemoteDataSource>(definition = CoreModuleCoreModulesClosure1x6)
    single<LineRepository>(definition = CoreModuleCoreModulesClosure1x7)
    single<CheckDataSource>(definition = CoreModuleCoreModulesClosure1x8)
    single<CheckDataRepository>(definition = CoreModuleCoreModulesClosure1x9)
    single<NetworkLocalDataSource>(definition = NetworkLocalDataSourceDefinition)
    single<NetworkRemoteDataSource>(definition = NetworkRemoteDataSourceDefinition)
    single<NetworkRepository>(definition = NetworkRepositoryDefinition)
    single<AppNetworkManagerImpl>(definition = AppNetworkManagerImplDefinition)
    // The interface resolves to the implementation registered just above
    single<AppNetworkManager>(definition = AppNetworkManagerDefinition)
    single<TransportDatabase>(definition = TransportDatabaseDefinition)
    single<TripPreferences>(definition = TripPreferencesDefinition)
    single<LocalBannerDataSource>(definition = LocalBannerDataSourceDefinition)
    single<RemoteBannerDataSource>(definition = RemoteBannerDataSourceDefinition)
    single<BannersRepository>(definition = BannersRepositoryDefinition)
    single<HomeSettingsDataSource>(definition = HomeSettingsDataSourceDefinition)
    single<HomeSettingsRepository>(definition = HomeSettingsRepositoryDefinition)
    single<RemoteHomeWidgetsDataSource>(definition = RemoteHomeWidgetsDataSourceDefinition)
    single<DefaultHomeWidgetsRepository>(definition = CoreModuleCoreModulesClosure1x23) bind HomeWidgetsRepository::class
    single<RemoteNetworkPlanDataSource>(definition = CoreModuleCoreModulesClosure1x24)
    single<LocalNetworkPlanDataSource>(definition = CoreModuleCoreModulesClosure1x25)
    single<NetworkPlanRepository>(definition = CoreModuleCoreModulesClosure1x26)
    single<RemoteTrafficInfosDataSource>(definition = CoreModuleCoreModulesClosure1x27)
    single<TrafficInfosRepository>(definition = CoreModuleCoreModulesClosure1x28)
    single<LocalDisruptionDataSource>(definition = CoreModuleCoreModulesClosure1x29)
    single<RemoteDisruptionDataSource>(definition = CoreModuleCoreModulesClosure1x30)
    single<DisruptionRepository>(definition = CoreModuleCoreModulesClosure1x31)
    single<FCMTokenRepository>(definition = CoreModuleCoreModulesClosure1x32)
}

/**
 * The plus operators only concatenate, so each module keeps its own definitions, and nothing in
 * this module is built when the list is loaded. With override set to false, a type declared here
 * that an earlier module in the list also declares is treated as a conflict rather than silently
 * replacing the earlier definition. For example, if tokenModules also registered BasicInterceptor,
 * loading coreModules would fail instead of keeping this module's interceptor.
 */
val coreModules: List<Module> = keycloakModule + tokenModules + layoutsModules + zonesModules + module(
    createdAtStart = false,
    override = false,
    moduleDeclaration = coreModulesDefinition
)
