/*
 * Fills the Koin module behind appModule when that value is built. Some definitions come from
 * separate function objects and others from inline lambdas. A single is built on its first lookup
 * and then kept for the container's life, while a factory builds a new instance on every lookup.
 * Koin resolves only on lookup, so the order of the declarations here does not change which
 * instance a caller gets.
 */
package com.`is`.android

import android.content.SharedPreferences
import coil.ImageLoader
import com.calberio.core.data.preferences.PreferenceKeys
import com.calberio.feature.interop.auth.GetAuthenticatedUserUseCase
import com.calberio.feature.interop.auth.GetUserUseCase
import com.calberio.feature.interop.bilettique.WasOnboardingShownUseCase
import com.calberio.messaging.MessagingListener
import com.`is`.android.domain.disruptions.LinesDisruptionManager
import com.`is`.android.domain.lines.LineManager
import com.`is`.android.domain.trip.lastsearch.LastTripSearchManager
import com.`is`.android.domain.user.datasource.UserManager
import com.`is`.android.infrastructure.config.DisplayAppForceUpdatePageUseCase
import com.`is`.android.infrastructure.config.DisplayMaintenancePageUseCase
import com.`is`.android.infrastructure.config.DisplayOnboardingAgainUseCase
import com.`is`.android.infrastructure.config.DisplayTicketingForceUpdatePageUseCase
import com.`is`.android.infrastructure.config.DisplayTicketingOnboardingAgainUseCase
import com.`is`.android.infrastructure.config.FCMConfig
import com.`is`.android.infrastructure.fcm.DefaultMessagingListener
import com.`is`.android.infrastructure.fcm.UpdatePushTokenUseCase
import com.`is`.android.infrastructure.location.FusedLocationClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named

/** Declares the app module's definitions in the given Koin module. */
internal object AppModuleAppModuleClosure : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.single<FusedLocationClient>(definition = AppModuleAppModuleClosure1x3)
        // A factory, unlike the managers around it: each lookup returns a new LineManager, so no
        // state is shared between callers.
        module.factory<LineManager>(definition = AppModuleAppModuleClosure1x4)
        module.single<LastTripSearchManager>(definition = AppModuleAppModuleClosure1x5)
        module.single<LinesDisruptionManager>(definition = AppModuleAppModuleClosure1x6)
        module.single<UserManager>(definition = AppModuleAppModuleClosure1x7)
        module.factory<GetAuthenticatedUserUseCase>(definition = AppModuleAppModuleClosure1x8)
        module.factory<GetUserUseCase>(definition = AppModuleAppModuleClosure1x9)
        module.single<ImageLoader>(definition = AppModuleAppModuleClosure1x22)

        // Firebase remote config: force update, maintenance and "show onboarding again" pages
        module.single(named(VERSION_NAME)) {
            // Built once, on the first lookup with this qualifier; flags 0 asks for no extra
            // package data, and a null versionName becomes an empty string.
            androidContext().packageManager.getPackageInfo(androidContext().packageName, 0).versionName.orEmpty()
        }
        // getOrNull passes null as the first argument when no definition of that type is loaded,
        // where get would throw instead.
        module.factory { DisplayOnboardingAgainUseCase(getOrNull(), get()) }
        module.factory { DisplayTicketingOnboardingAgainUseCase(getOrNull(), get()) }
        // The version must be fetched with the same qualifier; an unqualified get would look for a
        // different definition.
        module.factory { DisplayAppForceUpdatePageUseCase(get(), get(named(VERSION_NAME))) }
        module.factory { DisplayTicketingForceUpdatePageUseCase() }
        module.factory { DisplayMaintenancePageUseCase() }
        // one per main screen: its fetches end for good when that screen stops
        module.factory { FCMConfig(get(), get(), get(), get(), get(), get(), get(named(VERSION_NAME))) }
        // the onboarding was shown once it recorded the date it was shown for
        module.factory<WasOnboardingShownUseCase> {
            // Looked up once per factory call and captured by the object below, so each instance
            // keeps the preferences it was built with.
            val prefs = get<SharedPreferences>()
            object : WasOnboardingShownUseCase {
                // True as soon as the key exists, whatever value is stored under it.
                override fun invoke() = prefs.contains(PreferenceKeys.SHOWN_ONBOARDING_DATE)
            }
        }

        // Push: the token sent to the server, and the listener the messaging service hands its messages to
        module.factory { UpdatePushTokenUseCase(get(), get(), get(), get()) }
        // One listener for the whole container, built with the application context rather than a
        // screen's.
        module.single<MessagingListener> { DefaultMessagingListener(androidContext(), get()) }
    }

    private const val VERSION_NAME = "versionName"
}
