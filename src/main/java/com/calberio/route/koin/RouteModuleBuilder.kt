/*
 * Declares the route feature's Koin bindings as a lambda run against a Module. Use cases are
 * registered as singletons, the refresh and disruption flag setters and the flextime journey
 * lookup as per-request factories, and three screens as view models. It also exposes the separate
 * avoid-line and avoid-stop modules through getters.
 */
package com.calberio.route.koin

import com.calberio.feature.interop.route.flextime.FlextimeRepository
import com.calberio.route.data.flextime.DefaultFlextimeRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

/**
 * single entries give one shared instance, factory entries a new one per get, and override = true
 * lets those flag definitions replace an earlier one of the same type instead of failing.
 */
internal val routeModuleDeclaration: Module.() -> Unit = {

    single(definition = RequestJourneyUseCaseFactory)
    single(definition = GetJourneyUseCaseFactory)
    single(definition = GetJourneyFastestTimeUseCaseFactory)
    single(definition = StartRoadMapUseCaseFactory)
    single(definition = GetAvoidLinesRequestUseCaseFactory)
    single(definition = GetAvoidStopsRequestUseCaseFactory)
    single(definition = GetAvoidItemsUseCaseFactory)
    single(definition = RemoveAvoidLineUseCaseFactory)
    single(definition = RemoveAvoidStopUseCaseFactory)
    factory(override = true, definition = SetRouteRefreshFlagFactory)
    factory(override = true, definition = SetAvoidDisruptionFlagFactory)
    factory(definition = GetFlextimeJourneyFactory)
    viewModel(definition = RouteViewModelFactory)
    viewModel(definition = ViaViewModelFactory)
    viewModel(definition = ResultViewModelFactory)
    // The journey repository reads the flextime through this, when it is registered.
    single<FlextimeRepository> { DefaultFlextimeRepository(service = get(), appNetworkManager = get()) }
}

/**
 * The avoid modules as the services load them (tryLoadKoinModules), one module per service.
 */
fun getAvoidLineModule(): Module = avoidLineModule

/**
 * Stop counterpart of getAvoidLineModule, following the same one-module-per-service loading.
 */
fun getAvoidStopModule(): Module = avoidStopModule
