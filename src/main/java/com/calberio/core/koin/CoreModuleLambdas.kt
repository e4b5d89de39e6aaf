/*
 * Gives each core dependency a named singleton that is itself a Koin definition function. Every
 * object implements Function2 from Scope and DefinitionParameters to a nullable instance, using
 * Kotlin class delegation. Calling an object forwards straight to its delegate, so the objects add
 * no logic or state, and the delegate alone decides which instance comes back. The covered types
 * range from dispatchers, preferences and resources to the user session, route flags, sign-out and
 * contact actions.
 */
package com.calberio.core.koin

import android.content.SharedPreferences
import android.content.res.Resources
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.WorkManager
import com.calberio.core.data.session.UserSession
import com.calberio.core.domain.GetTicketsUseCase
import com.calberio.core.domain.NavigateToTripSearchFragmentUseCase
import com.calberio.core.domain.OpenBrowserUseCase
import com.calberio.core.domain.RemoveAuthTokensUseCase
import com.calberio.core.domain.RemoveUserUseCase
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
import com.google.gson.Gson
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

// The definition bodies that CoreModuleLambda registers, one per definition and in its order;
// each is the definition of the same type that coreModule uses.
internal object CoreModuleLambda1 : Function2<Scope, DefinitionParameters, CoroutinesDispatcherProvider?> by CoroutinesDispatcherProviderDefinition
/**
 * Every definition receives the Scope of the lookup, from which a delegate can fetch other
 * definitions, along with the DefinitionParameters passed at lookup time.
 */
internal object CoreModuleLambda2 : Function2<Scope, DefinitionParameters, SharedPreferences?> by DefaultSharedPreferencesDefinition
/**
 * From here to Lambda9, and again at Lambda26, the delegate's name ends in 1x followed by the
 * lambda's own number. Keeping that pairing keeps each type with its matching closure.
 */
internal object CoreModuleLambda3 : Function2<Scope, DefinitionParameters, Resources?> by CoreModuleCoreModuleClosure1x3
internal object CoreModuleLambda4 : Function2<Scope, DefinitionParameters, Gson?> by CoreModuleCoreModuleClosure1x4
internal object CoreModuleLambda5 : Function2<Scope, DefinitionParameters, AccessibilityHelper?> by CoreModuleCoreModuleClosure1x5
internal object CoreModuleLambda6 : Function2<Scope, DefinitionParameters, FusedLocationClient?> by CoreModuleCoreModuleClosure1x6
internal object CoreModuleLambda7 : Function2<Scope, DefinitionParameters, MapKitViewModelDelegate?> by CoreModuleCoreModuleClosure1x7
internal object CoreModuleLambda8 : Function2<Scope, DefinitionParameters, WorkManager?> by CoreModuleCoreModuleClosure1x8
internal object CoreModuleLambda9 : Function2<Scope, DefinitionParameters, LocalBroadcastManager?> by CoreModuleCoreModuleClosure1x9
/**
 * Nothing here caches, and each call reaches UserSessionDefinition. Whether every caller gets the
 * same UserSession therefore depends on the delegate and its registration.
 */
internal object CoreModuleLambda10 : Function2<Scope, DefinitionParameters, UserSession?> by UserSessionDefinition
/**
 * SetRouteRefreshFlag and SetAvoidDisruptionFlag are open with a do-nothing invoke. The instance
 * these delegates return decides whether the flags reach any route screen.
 */
internal object CoreModuleLambda11 : Function2<Scope, DefinitionParameters, SetRouteRefreshFlag?> by SetRouteRefreshFlagDefinition
internal object CoreModuleLambda12 : Function2<Scope, DefinitionParameters, SetAvoidDisruptionFlag?> by SetAvoidDisruptionFlagDefinition
/**
 * The use case is open with an open invoke, so the delegate may return a subclass with different
 * navigation.
 */
internal object CoreModuleLambda13 : Function2<Scope, DefinitionParameters, NavigateToTripSearchFragmentUseCase?> by NavigateToTripSearchFragmentUseCaseDefinition
internal object CoreModuleLambda14 : Function2<Scope, DefinitionParameters, MaasRepository?> by MaasRepositoryDefinition
/**
 * RemoveAuthTokensUseCase takes a TokenRepository and RemoveUserUseCase takes a UserRepository, so
 * their delegates have to obtain those, for example from the Scope.
 */
internal object CoreModuleLambda15 : Function2<Scope, DefinitionParameters, RemoveAuthTokensUseCase?> by RemoveAuthTokensUseCaseDefinition
internal object CoreModuleLambda16 : Function2<Scope, DefinitionParameters, RemoveUserUseCase?> by RemoveUserUseCaseDefinition
/**
 * GetTicketsUseCase, OpenBrowserUseCase and SendEmailUseCase have no constructor parameters or
 * members. These three definitions therefore need nothing from the Scope or parameters to build
 * one.
 */
internal object CoreModuleLambda17 : Function2<Scope, DefinitionParameters, GetTicketsUseCase?> by GetTicketsUseCaseDefinition
internal object CoreModuleLambda18 : Function2<Scope, DefinitionParameters, BottomSheetMenuViewModel?> by BottomSheetMenuViewModelDefinition
internal object CoreModuleLambda19 : Function2<Scope, DefinitionParameters, OpenBrowserUseCase?> by OpenBrowserUseCaseDefinition
internal object CoreModuleLambda20 : Function2<Scope, DefinitionParameters, SendEmailUseCase?> by SendEmailUseCaseDefinition
internal object CoreModuleLambda21 : Function2<Scope, DefinitionParameters, StartPhoneCallUseCase?> by StartPhoneCallUseCaseDefinition
internal object CoreModuleLambda22 : Function2<Scope, DefinitionParameters, StartFacebookMessengerUseCase?> by StartFacebookMessengerUseCaseDefinition
internal object CoreModuleLambda23 : Function2<Scope, DefinitionParameters, StartSendContactEmailUseCase?> by StartSendContactEmailUseCaseDefinition
internal object CoreModuleLambda24 : Function2<Scope, DefinitionParameters, GetContactsUseCase?> by GetContactsUseCaseDefinition
internal object CoreModuleLambda25 : Function2<Scope, DefinitionParameters, DisplayContactsPickerUseCase?> by DisplayContactsPickerUseCaseDefinition
internal object CoreModuleLambda26 : Function2<Scope, DefinitionParameters, PaulAlerts?> by CoreModuleCoreModuleClosure1x26
