/*
 * Builds the Koin dependency graph for the route feature: journey settings, transit-pass
 * subscriptions, line and stop avoidance, and journey targeting. Each ModuleDeclaration lambda
 * registers its definitions when module(...) wraps it into a top-level Module value.
 * RouteModule.koinModules joins those values into one flat list for the app start to load.
 * Instances are built lazily on first request, so a missing dependency only fails when that
 * definition is first resolved.
 */
package com.calberio.route.koin

import com.calberio.core.feature.deeplink.DeepLinkInterceptorInterface
import com.calberio.core.koin.KoinModuleInterface
import com.calberio.core.utilities.uicomponents.data.SettingsJourneyModeOptions
import com.calberio.feature.interop.route.GetJourneyTargetUseCase
import com.calberio.feature.interop.route.subscriptions.FetchTransitPasses
import com.calberio.repository.route.koin.routeRepoModule
import com.calberio.route.domain.AvoidLineUseCase
import com.calberio.route.domain.AvoidStopUseCase
import com.calberio.route.domain.FetchJourneyOptionsUseCase
import com.calberio.route.domain.GetSettingsModesTripOptionsUseCase
import com.calberio.route.domain.localjourney.GetJourneyTargetUseCaseImpl
import com.calberio.route.domain.subscriptions.BuildTransitPassRoot
import com.calberio.route.domain.subscriptions.BuildTransitPassSet
import com.calberio.route.domain.subscriptions.FetchSublevelTransitPasses
import com.calberio.route.domain.subscriptions.FetchTransitPassesImpl
import com.calberio.route.domain.subscriptions.SaveSubscriptions
import com.calberio.route.domain.subscriptions.ToggleAllSubscriptionsInCategory
import com.calberio.route.domain.subscriptions.ToggleSubscriptionState
import com.calberio.route.ui.settings.JourneySettingsDeeplinkInterceptor
import com.calberio.route.ui.settings.JourneySettingsViewModel
import com.calberio.route.ui.settings.OperatorModeSettingsViewModel
import com.calberio.route.ui.subscriptions.SubscriptionsSublevelViewModel
import com.calberio.route.ui.subscriptions.SubscriptionsViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.ModuleDeclaration
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * The route feature as Feature.Route.KOIN_MODULE names it: the start builds this class by name and
 * loads the modules it lists.
 */
class RouteModule : KoinModuleInterface {
    /**
     * routeModule is already a two-module list, so adding the other four Modules gives a flat list
     * of six.
     */
    override fun koinModules(): List<Module> =
        routeModule + avoidLineModule + avoidStopModule + subscriptionsModule + settings
}

/**
 * This lambda runs with a Module receiver, which is why factory, viewModel and single are in scope
 * without a qualifier.
 */
internal val settingsDeclaration: ModuleDeclaration = {
    factory<GetSettingsModesTripOptionsUseCase> {
        // A factory builds a new use case on every get(), so no instance is shared between
        // callers.
        GetSettingsModesTripOptionsUseCase(
            appNetwork = get(),
        )
    }

    viewModel {
        // getOrNull returns null instead of failing when no definition for that type is loaded.
        // fetchTransitPasses is therefore non-null only when subscriptionsModule is loaded
        // alongside settings.
        JourneySettingsViewModel(
            journeyModeOptions = get(),
            resources = get(),
            dispatcherProvider = get(),
            prefs = get(),
            workManager = get(),
            tokenRepository = get(),
            tagManager = get(),
            fetchOptions = get(),
            fetchTransitPasses = getOrNull(),
            resetUserPasses = getOrNull(),
            layoutsRepository = get(),
            tripPreferences = get(),
        )
    }

    viewModel { (option: SettingsJourneyModeOptions.ModeOption) ->
        OperatorModeSettingsViewModel(
            option = option,
            prefs = get(),
            tripPreferences = get(),
            resources = get(),
        )
    }

    single {
        // The binding lets callers resolve this single instance by DeepLinkInterceptorInterface as
        // well as by its own class.
        JourneySettingsDeeplinkInterceptor()
    } bind DeepLinkInterceptorInterface::class
}

/**
 * Koin declarations for the subscriptions screens and the route use cases. Each get() resolves by
 * parameter type, so every dependency not declared here (such as getUser, saveUserPasses,
 * appNetworkManager and userRepository) must come from another loaded module, or the lookup fails
 * when the definition is first built.
 */
internal val subscriptionsModuleDeclaration: ModuleDeclaration = {
    viewModel {
        // Koin scopes viewModel definitions to the requesting ViewModelStoreOwner, so the instance
        // survives configuration changes.
        SubscriptionsViewModel(
            fetchTransitPasses = get(),
            buildTransitPassRoot = get(),
            openBrowser = get(),
            toggleSubscriptionState = get(),
            saveSubscriptions = get(),
            getUser = get(),
            tagManager = get(),
        )
    }

    viewModel {
        // This screen and SubscriptionsViewModel receive the same ToggleSubscriptionState
        // instance, because that definition is a single.
        SubscriptionsSublevelViewModel(
            savedInstanceState = get(),
            fetchSublevelTransitPasses = get(),
            buildTransitPassSet = get(),
            toggleSubscriptionState = get(),
            toggleAllSubscriptionsInCategory = get(),
            tagManager = get(),
        )
    }

    single<FetchTransitPasses> {
        // The generic type registers this instance only under FetchTransitPasses, so a get()
        // asking for FetchTransitPassesImpl itself finds no definition.
        FetchTransitPassesImpl(
            repository = get(),
            getUser = get(),
        )
    }
    single {
        FetchSublevelTransitPasses(
            fetch = get(),
        )
    }
    single {
        BuildTransitPassSet(
            appNetworkManager = get(),
        )
    }
    single {
        // resources comes straight from androidContext(), which throws if the Koin start did not
        // supply an Android context.
        BuildTransitPassRoot(
            buildTransitPassSet = get(),
            resources = androidContext().resources,
        )
    }
    single {
        // With getOrNull, a missing save dependency leaves this use case built with null instead
        // of making the lookup fail.
        SaveSubscriptions(
            save = getOrNull(),
            getUser = get(),
        )
    }
    single {
        ToggleSubscriptionState(
            repo = get(),
        )
    }
    single {
        // Any single is created on its first request and reused after that, so both toggle use
        // cases keep one shared instance.
        ToggleAllSubscriptionsInCategory(
            fetchTransitPasses = get(),
            toggle = get(),
        )
    }

    single<GetJourneyTargetUseCase> {
        // GetJourneyTargetUseCaseImpl is registered only under the GetJourneyTargetUseCase
        // interface type.
        GetJourneyTargetUseCaseImpl(
            journeyRepository = get(),
            preferences = get(),
            resources = get(),
            appNetworkManager = get(),
            gson = get(),
            tripPreferences = get(),
        )
    }

    single {
        FetchJourneyOptionsUseCase(
            repository = get(),
            appNetwork = get(),
        )
    }
}

/**
 * Koin's Module.plus returns a list, so loading routeModule also loads every definition in
 * routeRepoModule.
 */
val routeModule = module(moduleDeclaration = routeModuleDeclaration) + routeRepoModule

val avoidLineModule = module {
    // The explicit type argument matches the constructed class, so the use case resolves by its
    // own type.
    single<AvoidLineUseCase> { AvoidLineUseCase(repository = get()) }
}

val avoidStopModule = module {
    single<AvoidStopUseCase> { AvoidStopUseCase(repository = get()) }
}

val subscriptionsModule = module(
    moduleDeclaration = subscriptionsModuleDeclaration
)

/**
 * module(...) runs settingsDeclaration as soon as this top-level value is first initialised.
 */
val settings = module(
    moduleDeclaration = settingsDeclaration
)
