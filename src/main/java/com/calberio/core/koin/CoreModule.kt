/*
 * Declares the core Koin module, which only records how to create each type; nothing is built
 * until a consumer asks Koin for that type. Use cases and a few helpers are factories, so every
 * injection gets a new object. Preferences, session, dispatchers, the repository and shared
 * services are singles, created once and shared across the Koin application. Many entries hand off
 * to Definition or closure objects, which receive the resolving scope and the call's parameters.
 */
package com.calberio.core.koin

import android.content.SharedPreferences
import android.content.res.Resources
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.WorkManager
import com.google.gson.Gson
import com.calberio.core.data.session.UserSession
import com.calberio.core.domain.GetTicketsUseCase
import com.calberio.core.domain.NavigateToTripSearchFragmentUseCase
import com.calberio.core.domain.OpenBrowserUseCase
import com.calberio.core.domain.RemoveAuthTokensUseCase
import com.calberio.core.domain.SendEmailUseCase
import com.calberio.core.domain.SetAvoidDisruptionFlag
import com.calberio.core.domain.SetRouteRefreshFlag
import com.calberio.core.domain.contacts.DisplayContactsPickerUseCase
import com.calberio.core.domain.contacts.GetContactsUseCase
import com.calberio.core.domain.contacts.StartFacebookMessengerUseCase
import com.calberio.core.domain.contacts.StartPhoneCallUseCase
import com.calberio.core.domain.contacts.StartSendContactEmailUseCase
import com.calberio.core.feature.maas.MaasRepository
import com.calberio.core.ui.bottomsheetmenu.BottomSheetMenuViewModel
import com.calberio.core.util.AccessibilityHelper
import com.calberio.core.util.dialog.PaulAlerts
import com.calberio.core.util.location.FusedLocationClient
import com.calberio.core.util.map.MapKitViewModelDelegate
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val coreModule = module {

    //UseCases
    factory<GetContactsUseCase> { GetContactsUseCase(get(), get()) }
    factory<NavigateToTripSearchFragmentUseCase> { NavigateToTripSearchFragmentUseCase() }
    factory<SetRouteRefreshFlag> { SetRouteRefreshFlag() }
    factory<SetAvoidDisruptionFlag> { SetAvoidDisruptionFlag() }
    factory<GetTicketsUseCase> { GetTicketsUseCase() }
    factory<RemoveAuthTokensUseCase> { RemoveAuthTokensUseCase(get()) }
    // Resolves to null when no UserRepository is registered
    factory { RemoveUserUseCaseDefinition.invoke(this, it) }
    factory<OpenBrowserUseCase> { OpenBrowserUseCase() }
    factory<SendEmailUseCase> { SendEmailUseCase() }
    factory<StartPhoneCallUseCase> { StartPhoneCallUseCase() }
    factory<StartFacebookMessengerUseCase> { StartFacebookMessengerUseCase() }
    factory<StartSendContactEmailUseCase> { StartSendContactEmailUseCase() }
    // Five dependencies are resolved by type on each creation, the same way as in
    // DisplayContactsPickerUseCaseDefinition. A constructor change must be made in both places.
    factory<DisplayContactsPickerUseCase> { DisplayContactsPickerUseCase(get(), get(), get(), get(), get()) }


    //SharedPreferences
    single<SharedPreferences> { DefaultSharedPreferencesDefinition.invoke(this, it) }
    single<UserSession> { UserSessionDefinition.invoke(this, it) }

    single<CoroutinesDispatcherProvider> { CoroutinesDispatcherProviderDefinition.invoke(this, it) }
    single<MaasRepository> { MaasRepositoryDefinition.invoke(this, it) }
    single<Resources> { CoreModuleCoreModuleClosure1x3.invoke(this, it) }
    single<Gson> { CoreModuleCoreModuleClosure1x4.invoke(this, it) }
    single<AccessibilityHelper> { CoreModuleCoreModuleClosure1x5.invoke(this, it) }
    single<FusedLocationClient> { CoreModuleCoreModuleClosure1x6.invoke(this, it) }
    // This is a factory rather than a single, so each consumer gets its own delegate and no
    // delegate state is shared between injectors.
    factory<MapKitViewModelDelegate> { CoreModuleCoreModuleClosure1x7.invoke(this, it) }
    single<WorkManager> { CoreModuleCoreModuleClosure1x8.invoke(this, it) }
    single<LocalBroadcastManager> { CoreModuleCoreModuleClosure1x9.invoke(this, it) }
    factory<PaulAlerts> { CoreModuleCoreModuleClosure1x26.invoke(this, it) }

    // The viewModel registration keeps the instance in the owner's ViewModelStore, so it survives
    // configuration changes instead of being rebuilt on each injection.
    viewModel<BottomSheetMenuViewModel>{ BottomSheetMenuViewModelDefinition.invoke(this, it) }
}
