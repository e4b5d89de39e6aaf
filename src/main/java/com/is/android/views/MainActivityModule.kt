/*
 * Registers the main activity's dependencies in a Koin module: two shared delegates, per-request
 * use cases, and a view model assembled from container-resolved parts. Koin resolves each get() by
 * type when an instance is created, so every requested type must be declared in some loaded
 * module.
 */
package com.`is`.android.views

import androidx.fragment.app.FragmentActivity
import com.calberio.feature.interop.instantbase.QRCodeManager
import com.`is`.android.domain.disruptions.DefaultNotificationCountUpdater
import com.`is`.android.domain.layout.CheckLayoutFreshnessUseCase
import com.`is`.android.domain.shortcuts.AppShortcutIntentHandler
import com.`is`.android.domain.shortcuts.AppShortcutUpdater
import com.`is`.android.domain.usecases.CheckDataUseCase
import com.`is`.android.domain.usecases.GetIfLocalNetworkExistUseCase
import com.`is`.android.views.favorites.ClearFavoritesAndMigrateLines
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val mainActivityModule = module {
    // androidContext() only works if a context was supplied when Koin was started; single means
    // the view model and every other consumer share this one delegate.
    single<StartFlowDelegate> { StartFlowDelegateImpl(androidContext(), get()) }
    single<ResourcesDelegate> { ResourcesDelegateImpl() }

    // Each factory below builds a fresh instance on every request, with no shared state.
    factory { GetIfLocalNetworkExistUseCase(get()) }

    viewModel {
        // The notification updater is looked up by its concrete class, so that class itself must
        // be registered. The realm-settings check uses getOrNull, so it may be null.
        MainActivityViewModel(
            res = get(),
            startFlowDelegate = get(),
            resourcesDelegate = get(),
            workManager = get(),
            sdkTagManager = get(),
            notificationCountUpdater = get<DefaultNotificationCountUpdater>(),
            getMenuUseCase = get(),
            updatePushTokenUseCase = get(),
            clearFavoritesAndMigrateLines = get(),
            checkLayoutFreshnessUseCase = get(),
            checkRealmSettingsFreshnessUseCase = getOrNull(),
            locationClient = get(),
            sharedPreferences = get(),
        )
    }

    // The nullable repositories and logger are optional: getOrNull, as their types say
    factory { ClearFavoritesAndMigrateLines(get(), get(), getOrNull(), getOrNull(), get(), get(), getOrNull()) }
    factory { CheckDataUseCase(get()) }
    factory { CheckLayoutFreshnessUseCase(get()) }
    factory { AppShortcutIntentHandler(get(), get()) }
    factory { AppShortcutUpdater(get(), get()) }
    // Declared as a factory, so each request gets a manager bound to the activity passed as a
    // parameter by that caller.
    factory<QRCodeManager> { (activity: FragmentActivity) -> com.`is`.android.domain.qrcode.QRCodeManager(activity) }
}
