/*
 * Koin definitions for the settings screens. Delegates and use cases are factories, so each
 * injection builds a new instance, while the screens' models are declared as view models.
 * `getOrNull` resolves to null when a dependency is not declared, which makes those dependencies
 * optional; `get` fails when one is missing.
 */
package com.`is`.android.views.settings

import com.`is`.android.domain.DeleteLocalDataUseCase
import com.`is`.android.views.settings.accessibility.GetAccessibleItemsUseCase
import com.`is`.android.views.settings.developer.DeveloperSettingsViewModel
import com.`is`.android.views.settings.general.DefaultSettingsDelegate
import com.`is`.android.views.settings.general.FeaturesViewModel
import com.`is`.android.views.settings.general.SettingsDelegate
import com.`is`.android.views.settings.general.SettingsViewModel
import com.`is`.android.views.settings.general.usecases.ResetDataOnEnvSwitch
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The settings screens: general settings, accessibility, developer settings and features.
 */
val settingsModule = module {
    // A new `DefaultSettingsDelegate` is made for each injection, so every holder gets its own
    // click LiveData and its own row id counter, starting at "1".
    factory<SettingsDelegate> { DefaultSettingsDelegate() }
    // Each kind of local data is cleared when its feature provides the use case.
    factory { DeleteLocalDataUseCase(getOrNull(), getOrNull(), getOrNull(), getOrNull()) }
    // Resources come from the Koin Android context.
    factory { GetAccessibleItemsUseCase(androidContext().resources, get()) }
    factory {
        // `deleteLocalData` resolves to the `DeleteLocalDataUseCase` factory above.
        // `clearUserData` and `removeUser` are null when no definition exists.
        ResetDataOnEnvSwitch(
            networkRepository = get(),
            prefs = get(),
            deleteLocalData = get(),
            removeAuthTokensUseCase = get(),
            clearUserData = getOrNull(),
            removeUser = getOrNull()
        )
    }
    viewModel {
        // `settingsDelegate` and `resetDataOnEnvSwitch` resolve to the factories declared in this
        // module.
        SettingsViewModel(
            resources = androidContext().resources,
            getAccessibleItems = get(),
            prefs = get(),
            application = androidApplication(),
            networkManager = get(),
            settingsDelegate = get(),
            resetDataOnEnvSwitch = get(),
            tagManager = get(),
            networkRepo = get()
        )
    }
    viewModel {
        // `airship` and `batch` are optional and are null when not declared.
        DeveloperSettingsViewModel(
            resources = androidContext().resources,
            prefs = get(),
            tagManager = get(),
            networkManager = get(),
            resetDataOnEnvSwitch = get(),
            messaging = get(),
            airship = getOrNull(),
            batch = getOrNull()
        )
    }
    // The single `get()` supplies the `SharedPreferences` that `FeaturesViewModel` reads and
    // writes.
    viewModel { FeaturesViewModel(get()) }
}
