package com.`6`

import androidx.fragment.app.FragmentActivity
import com.calberio.feature.interop.instantbase.QRCodeManager
import com.`is`.android.domain.layout.CheckLayoutFreshnessUseCase
import com.`is`.android.domain.shortcuts.AppShortcutIntentHandler
import com.`is`.android.domain.usecases.CheckDataUseCase
import com.`is`.android.domain.usecases.GetIfLocalNetworkExistUseCase
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val mainActivityModule = module {
    // One shared instance for the whole app, built from the application context rather than an
    // activity.
    single<StartFlowDelegate> { StartFlowDelegateImpl(androidContext(), get()) }
    single<ResourcesDelegate> { ResourcesDelegateImpl() }

    factory { GetIfLocalNetworkExistUseCase(get()) }

    viewModel {
        MainActivityViewModel(
            res = get(),
            startFlowDelegate = get(),
            resourcesDelegate = get(),
            workManager = get(),
            sdkTagManager = get(),
            notificationCountUpdater = get(),
            getMenuUseCase = get(),
            updatePushTokenUseCase = get(),
            clearFavoritesAndMigrateLines = get(),
            checkLayoutFreshnessUseCase = get(),
            checkRealmSettingsFreshnessUseCase = getOrNull(),
            locationClient = get(),
            sharedPreferences = get(),
        )
    }

    factory { CheckDataUseCase(get()) }
    factory { CheckLayoutFreshnessUseCase(get()) }
    factory { AppShortcutIntentHandler(get(), get()) }
    // Declared as a single, so the activity passed as a parameter on the first resolution is kept
    // for every later request; activities supplied by later callers are ignored.
    single<QRCodeManager> { (activity: FragmentActivity) -> com.`is`.android.domain.qrcode.QRCodeManager(activity) }
}
