package com.calberio.route.koin

import com.calberio.feature.interop.route.GetJourneyTargetUseCase
import com.calberio.feature.interop.route.subscriptions.FetchTransitPasses
import com.calberio.route.domain.FetchJourneyOptionsUseCase
import com.calberio.route.domain.subscriptions.BuildTransitPassRoot
import com.calberio.route.domain.subscriptions.BuildTransitPassSet
import com.calberio.route.domain.subscriptions.FetchSublevelTransitPasses
import com.calberio.route.domain.subscriptions.SaveSubscriptions
import com.calberio.route.domain.subscriptions.ToggleAllSubscriptionsInCategory
import com.calberio.route.domain.subscriptions.ToggleSubscriptionState
import com.calberio.route.ui.subscriptions.SubscriptionsSublevelViewModel
import com.calberio.route.ui.subscriptions.SubscriptionsViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Koin module for the subscriptions screens and the route use cases. Each get() resolves by
 * parameter type, so every dependency not declared here (such as getUser, saveUserPasses,
 * appNetworkManager and userRepository) must come from another loaded module, or the lookup fails
 * when the definition is first built.
 */
val subscriptionsModule =
    module {
        // A new instance per ViewModel owner. The use cases it takes are singletons, so all
        // screens share them.
        viewModel {
            SubscriptionsViewModel(
                fetchTransitPasses = get(),
                buildTransitPassRoot = get(),
                saveSubscriptions = get(),
                fetchSublevelTransitPasses = get(),
                buildTransitPassSet = get(),
                toggleSubscriptionState = get(),
                toggleAllSubscriptionsInCategory = get(),
                getUser = get(),
            )
        }
        viewModel {
            SubscriptionsSublevelViewModel(
                fetchSublevelTransitPasses = get(),
                buildTransitPassSet = get(),
                toggleSubscriptionState = get(),
                toggleAllSubscriptionsInCategory = get(),
                getUser = get(),
            )
        }
        // single gives one instance for the whole Koin context. ToggleAllSubscriptionsInCategory
        // and FetchSublevelTransitPasses receive this same object.
        single {
            FetchTransitPasses(
                appNetworkManager = get(),
            )
        }
        single {
            FetchSublevelTransitPasses(
                fetchTransitPasses = get(),
            )
        }
        single {
            BuildTransitPassSet(
                appNetworkManager = get(),
            )
        }
        single {
            // androidContext() needs the Android context to be registered when Koin starts. The
            // resources are captured once, when this singleton is first created.
            BuildTransitPassRoot(
                buildTransitPassSet = get(),
                resources = androidContext().resources,
            )
        }
        single {
            SaveSubscriptions(
                saveUserPasses = get(),
                getUser = get(),
            )
        }
        single {
            ToggleSubscriptionState(
                userRepository = get(),
            )
        }
        single {
            ToggleAllSubscriptionsInCategory(
                fetchTransitPasses = get(),
                toggleSubscriptionState = get(),
            )
        }

        single {
            GetJourneyTargetUseCase(
                appNetworkManager = get(),
            )
        }

        single {
            FetchJourneyOptionsUseCase(
                appNetworkManager = get(),
            )
        }
    }
