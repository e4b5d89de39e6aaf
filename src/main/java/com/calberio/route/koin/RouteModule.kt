package com.calberio.route.koin

import com.calberio.core.feature.deeplink.DeepLinkInterceptorInterface
import com.calberio.core.utilities.uicomponents.data.SettingsJourneyModeOptions
import com.calberio.feature.interop.route.GetJourneyTargetUseCase
import com.calberio.feature.interop.route.subscriptions.FetchTransitPasses
import com.calberio.route.domain.FetchJourneyOptionsUseCase
import com.calberio.route.domain.GetSettingsModesTripOptionsUseCase
import com.calberio.route.domain.localjourney.GetJourneyTargetUseCaseImpl
import com.calberio.route.domain.subscriptions.FetchTransitPassesImpl
import com.calberio.route.ui.settings.JourneySettingsDeeplinkInterceptor
import com.calberio.route.ui.settings.JourneySettingsViewModel
import com.calberio.route.ui.settings.OperatorModeSettingsViewModel
import com.calberio.route.ui.subscriptions.SubscriptionsSublevelViewModel
import com.calberio.route.ui.subscriptions.SubscriptionsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module

internal val settings = module {
    // A factory builds a new use case on every injection; nothing is shared between view models.
    factory<GetSettingsModesTripOptionsUseCase> {
        GetSettingsModesTripOptionsUseCase(
            preferences = get(),
            appNetworkManager = get(),
            resources = get(),
            dispatcherProvider = get(),
            fetchJourneyOptionsUseCase = get(),
            isMetropolisLeverActivatedUseCase = get(),
            getNetworkId = get(),
        )
    }

    viewModel {
        JourneySettingsViewModel(
            getSettingsModesTripOptionsUseCase = get(),
            resources = get(),
            dispatcherProvider = get(),
            preferences = get(),
            workManager = get(),
            tokenRepository = get(),
            tagManager = get(),
            fetchJourneyOptionsUseCase = get(),
            fetchTransitPasses = getOrNull(),
            resetUserPasses = getOrNull(),
            layoutsRepository = get(),
            tripPreferences = get(),
        )
    }

    // The caller must pass the ModeOption as a definition parameter, for example with
    // parametersOf(option). Without it, resolution fails at injection time.
    viewModel { (option: SettingsJourneyModeOptions.ModeOption) ->
        OperatorModeSettingsViewModel(
            option = option,
            preferences = get(),
            tripPreferences = get(),
            resources = get(),
        )
    }

    // The binding also registers this single under DeepLinkInterceptorInterface, so lookups by
    // that interface type can find it.
    single {
        JourneySettingsDeeplinkInterceptor()
    } bind DeepLinkInterceptorInterface::class
}

internal val subscriptionsModule = module {
    viewModel {
        SubscriptionsViewModel(
            fetchTransitPasses = get(),
            buildTransitPassRoot = get(),
            openBrowser = get(),
            toggleSubscriptionState = get(),
            saveSubscriptions = get(),
            getUserUseCase = get(),
            tagManager = get(),
        )
    }

    viewModel {
        // The SavedStateHandle is resolved per view model, so it carries that screen's navigation
        // arguments.
        SubscriptionsSublevelViewModel(
            savedStateHandle = get(),
            fetchSublevelTransitPasses = get(),
            buildTransitPassSet = get(),
            toggleSubscriptionState = get(),
            toggleAllSubscriptionsInCategory = get(),
            tagManager = get(),
        )
    }

    single<FetchTransitPasses> {
        FetchTransitPassesImpl(
            repository = get(),
            getUserUseCase = get(),
        )
    }

    single<GetJourneyTargetUseCase> {
        GetJourneyTargetUseCaseImpl(
            journeyRepository = get(),
            preferences = get(),
            resources = get(),
            appNetworkManager = get(),
            gson = get(),
            tripPreferences = get(),
        )
    }

    // This single is also needed by the settings definitions. Koin resolves it lazily across
    // loaded modules, so this module must be loaded whenever settings view models are created.
    single {
        FetchJourneyOptionsUseCase(
            layoutRepository = get(),
            appNetworkManager = get(),
        )
    }
}
