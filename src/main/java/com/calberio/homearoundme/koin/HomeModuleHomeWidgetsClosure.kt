/*
 * Registers the home widgets view model and a card configuration use case in a Koin module,
 * binding the use case to WidgetDataProvider so the view model can collect it with the other
 * providers.
 */
package com.calberio.homearoundme.koin

import android.content.Context
import com.calberio.homearoundme.domain.home.GetCardConfigurationUseCase
import com.calberio.homearoundme.domain.home.GetHomeSettingsCardsUseCase
import com.calberio.homearoundme.ui.widgets.HomeWidgetsViewModel
import com.calberio.model.feature.homearoundme.WidgetDataProvider
import com.calberio.sdktagmanager.SDKTagManager
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.bind

internal object HomeModuleHomeWidgetsClosure : (Module) -> Unit {
    override fun invoke(module: Module) {
        // viewModel registers a definition tied to the Android ViewModel lifecycle instead of a
        // plain factory.
        module.viewModel {
            val context: Context = androidContext()
            val sdkTagManager: SDKTagManager = get()
            // getAll() returns an instance of every definition bound to WidgetDataProvider,
            // including the factory below, and gives an empty list when none are bound.
            val widgetDataProviders: List<WidgetDataProvider> = getAll()
            val getHomeSettingsCardsUseCase: GetHomeSettingsCardsUseCase = get()

            HomeWidgetsViewModel(
                context = context,
                sdkTagManager = sdkTagManager,
                getHomeCard = getHomeSettingsCardsUseCase,
                widgetDataProviders = widgetDataProviders
            )
        }
        // Also exposed as a WidgetDataProvider so the view model receives it through getAll()
        module.factory { GetCardConfigurationUseCase() } bind WidgetDataProvider::class
    }
}
