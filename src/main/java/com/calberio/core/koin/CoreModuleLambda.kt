/*
 * Fills a Koin module with twenty-six definitions, each built the same way: options from
 * makeOptions, a provider object, a kind, an empty list of secondary types, then a BeanDefinition
 * in the root scope added to the module's definition set. Dispatchers, preferences, resources,
 * Gson, accessibility, location, WorkManager, broadcasts, the user session and MaasRepository are
 * singles. Every other entry is a factory, and BottomSheetMenuViewModel is also flagged as a view
 * model. The object is itself a Function1 taking a Module, so whoever calls it with a module gets
 * all of these registrations in one pass. The suppression lets the calls below compile against
 * Koin members that are hidden from outside code.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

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
import org.koin.androidx.viewmodel.dsl.setIsViewModel
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Definition
import org.koin.core.definition.Kind
import org.koin.core.definition.Options
import org.koin.core.module.Module
import org.koin.core.module.addDefinition
import kotlin.reflect.KClass

// Registers the core singletons, factories and view model in the given Koin module.
internal object CoreModuleLambda : Function1<Module, Unit> {
    /**
     * Called with the module to fill; it writes straight into it.definitions and returns nothing,
     * so calling it twice on the same module makes the first repeated addDefinition throw unless
     * the module itself allows overrides.
     */
    override fun invoke(it: Module) {
        // Both flags are false, so this definition asks neither to override an existing one nor to
        // be created at start; any such behaviour comes only from the module's own settings.
        val options1: Options = it.makeOptions(false, false)
        // The provider Koin runs, with the resolving scope and the call's parameters, to build the
        // instance; its body lives in CoreModuleLambda1 and runs only when the type is first
        // requested.
        val function1: Definition<CoroutinesDispatcherProvider?> = CoreModuleLambda1
        // Single: one instance, built on first request and then reused for the life of the Koin
        // container.
        val kind1: Kind = Kind.Single
        // No secondary types, so this instance can be looked up only by
        // CoroutinesDispatcherProvider itself, not by any supertype or interface it implements.
        val secondaryTypes1: List<KClass<*>> = emptyList()
        // Class, null qualifier and root scope together form the key, so a second unnamed
        // definition of the same class in this set counts as a duplicate.
        val definition1: BeanDefinition<CoroutinesDispatcherProvider?> = BeanDefinition(
          it.rootScope,
          CoroutinesDispatcherProvider::class,
          null,
          function1,
          kind1,
          secondaryTypes1,
          options1
        )
        // addDefinition adds to the set and throws DefinitionOverrideException when an equal
        // definition is already there and override is off.
        it.definitions.addDefinition(definition1)
        val options2: Options = it.makeOptions(false, false)
        val function2: Definition<SharedPreferences?> = CoreModuleLambda2
        val kind2: Kind = Kind.Single
        val secondaryTypes2: List<KClass<*>> = emptyList()
        // SharedPreferences is a single, so every consumer reads and writes through the same
        // preferences object.
        val definition2: BeanDefinition<SharedPreferences?> = BeanDefinition(it.rootScope, SharedPreferences::class, null, function2, kind2, secondaryTypes2, options2)
        it.definitions.addDefinition(definition2)
        val options3: Options = it.makeOptions(false, false)
        val function3: Definition<Resources?> = CoreModuleLambda3
        val kind3: Kind = Kind.Single
        val secondaryTypes3: List<KClass<*>> = emptyList()
        val definition3: BeanDefinition<Resources?> = BeanDefinition(it.rootScope, Resources::class, null, function3, kind3, secondaryTypes3, options3)
        it.definitions.addDefinition(definition3)
        val options4: Options = it.makeOptions(false, false)
        val function4: Definition<Gson?> = CoreModuleLambda4
        val kind4: Kind = Kind.Single
        val secondaryTypes4: List<KClass<*>> = emptyList()
        val definition4: BeanDefinition<Gson?> = BeanDefinition(it.rootScope, Gson::class, null, function4, kind4, secondaryTypes4, options4)
        it.definitions.addDefinition(definition4)
        val options5: Options = it.makeOptions(false, false)
        val function5: Definition<AccessibilityHelper?> = CoreModuleLambda5
        val kind5: Kind = Kind.Single
        val secondaryTypes5: List<KClass<*>> = emptyList()
        val definition5: BeanDefinition<AccessibilityHelper?> = BeanDefinition(it.rootScope, AccessibilityHelper::class, null, function5, kind5, secondaryTypes5, options5)
        it.definitions.addDefinition(definition5)
        val options6: Options = it.makeOptions(false, false)
        val function6: Definition<FusedLocationClient?> = CoreModuleLambda6
        val kind6: Kind = Kind.Single
        val secondaryTypes6: List<KClass<*>> = emptyList()
        val definition6: BeanDefinition<FusedLocationClient?> = BeanDefinition(it.rootScope, FusedLocationClient::class, null, function6, kind6, secondaryTypes6, options6)
        it.definitions.addDefinition(definition6)
        // With one argument makeOptions leaves createdAtStart at its default of false; only the
        // override flag is passed.
        val options7: Options = it.makeOptions(false)
        val function7: Definition<MapKitViewModelDelegate?> = CoreModuleLambda7
        // Factory: each request builds a new MapKitViewModelDelegate, so no state inside it is
        // shared between callers.
        val kind7: Kind = Kind.Factory
        val secondaryTypes7: List<KClass<*>> = emptyList()
        val definition7: BeanDefinition<MapKitViewModelDelegate?> = BeanDefinition(it.rootScope, MapKitViewModelDelegate::class, null, function7, kind7, secondaryTypes7, options7)
        it.definitions.addDefinition(definition7)
        val options8: Options = it.makeOptions(false, false)
        val function8: Definition<WorkManager?> = CoreModuleLambda8
        val kind8: Kind = Kind.Single
        val secondaryTypes8: List<KClass<*>> = emptyList()
        // One WorkManager instance is shared by all consumers; its provider in CoreModuleLambda8
        // runs only on first request.
        val definition8: BeanDefinition<WorkManager?> = BeanDefinition(it.rootScope, WorkManager::class, null, function8, kind8, secondaryTypes8, options8)
        it.definitions.addDefinition(definition8)
        val options9: Options = it.makeOptions(false, false)
        val function9: Definition<LocalBroadcastManager?> = CoreModuleLambda9
        val kind9: Kind = Kind.Single
        val secondaryTypes9: List<KClass<*>> = emptyList()
        val definition9: BeanDefinition<LocalBroadcastManager?> = BeanDefinition(it.rootScope, LocalBroadcastManager::class, null, function9, kind9, secondaryTypes9, options9)
        // A single LocalBroadcastManager means receivers registered through it and senders posting
        // through it meet on the same instance.
        it.definitions.addDefinition(definition9)
        val options10: Options = it.makeOptions(false, false)
        val function10: Definition<UserSession?> = CoreModuleLambda10
        val kind10: Kind = Kind.Single
        val secondaryTypes10: List<KClass<*>> = emptyList()
        // UserSession is a single, so any session state held by the instance is shared by every
        // component that resolves it.
        val definition10: BeanDefinition<UserSession?> = BeanDefinition(it.rootScope, UserSession::class, null, function10, kind10, secondaryTypes10, options10)
        it.definitions.addDefinition(definition10)
        val options11: Options = it.makeOptions(false)
        val function11: Definition<SetRouteRefreshFlag?> = CoreModuleLambda11
        // From here to the end every entry except MaasRepository is a factory, so each injection
        // gets a fresh object.
        val kind11: Kind = Kind.Factory
        val secondaryTypes11: List<KClass<*>> = emptyList()
        val definition11: BeanDefinition<SetRouteRefreshFlag?> = BeanDefinition(it.rootScope, SetRouteRefreshFlag::class, null, function11, kind11, secondaryTypes11, options11)
        it.definitions.addDefinition(definition11)
        val options12: Options = it.makeOptions(false)
        val function12: Definition<SetAvoidDisruptionFlag?> = CoreModuleLambda12
        val kind12: Kind = Kind.Factory
        val secondaryTypes12: List<KClass<*>> = emptyList()
        val definition12: BeanDefinition<SetAvoidDisruptionFlag?> = BeanDefinition(it.rootScope, SetAvoidDisruptionFlag::class, null, function12, kind12, secondaryTypes12, options12)
        it.definitions.addDefinition(definition12)
        val options13: Options = it.makeOptions(false)
        val function13: Definition<NavigateToTripSearchFragmentUseCase?> = CoreModuleLambda13
        val kind13: Kind = Kind.Factory
        val secondaryTypes13: List<KClass<*>> = emptyList()
        val definition13: BeanDefinition<NavigateToTripSearchFragmentUseCase?> = BeanDefinition(it.rootScope, NavigateToTripSearchFragmentUseCase::class, null, function13, kind13, secondaryTypes13, options13)
        it.definitions.addDefinition(definition13)
        val options14: Options = it.makeOptions(false, false)
        val function14: Definition<MaasRepository?> = CoreModuleLambda14
        val kind14: Kind = Kind.Single
        val secondaryTypes14: List<KClass<*>> = emptyList()
        // MaasRepository is the last single in the list; whatever it caches lives as long as the
        // Koin container.
        val definition14: BeanDefinition<MaasRepository?> = BeanDefinition(it.rootScope, MaasRepository::class, null, function14, kind14, secondaryTypes14, options14)
        it.definitions.addDefinition(definition14)
        val options15: Options = it.makeOptions(false)
        val function15: Definition<RemoveAuthTokensUseCase?> = CoreModuleLambda15
        val kind15: Kind = Kind.Factory
        val secondaryTypes15: List<KClass<*>> = emptyList()
        val definition15: BeanDefinition<RemoveAuthTokensUseCase?> = BeanDefinition(it.rootScope, RemoveAuthTokensUseCase::class, null, function15, kind15, secondaryTypes15, options15)
        it.definitions.addDefinition(definition15)
        val options16: Options = it.makeOptions(false)
        val function16: Definition<RemoveUserUseCase?> = CoreModuleLambda16
        val kind16: Kind = Kind.Factory
        val secondaryTypes16: List<KClass<*>> = emptyList()
        val definition16: BeanDefinition<RemoveUserUseCase?> = BeanDefinition(it.rootScope, RemoveUserUseCase::class, null, function16, kind16, secondaryTypes16, options16)
        it.definitions.addDefinition(definition16)
        val options17: Options = it.makeOptions(false)
        val function17: Definition<GetTicketsUseCase?> = CoreModuleLambda17
        val kind17: Kind = Kind.Factory
        val secondaryTypes17: List<KClass<*>> = emptyList()
        val definition17: BeanDefinition<GetTicketsUseCase?> = BeanDefinition(it.rootScope, GetTicketsUseCase::class, null, function17, kind17, secondaryTypes17, options17)
        it.definitions.addDefinition(definition17)
        val options18: Options = it.makeOptions(false)
        val function18: Definition<BottomSheetMenuViewModel?> = CoreModuleLambda18
        val kind18: Kind = Kind.Factory
        val secondaryTypes18: List<KClass<*>> = emptyList()
        // Registered as a factory like the entries around it; its only difference is the
        // view-model mark set on the next line.
        val definition18: BeanDefinition<BottomSheetMenuViewModel?> = BeanDefinition(it.rootScope, BottomSheetMenuViewModel::class, null, function18, kind18, secondaryTypes18, options18)
        it.definitions.addDefinition(definition18)
        // The mark is written into the definition's properties after the definition is already in
        // the set; this works because the set holds this same object rather than a copy, so Koin's
        // view-model lookup sees the flag.
        definition18.setIsViewModel()
        val options19: Options = it.makeOptions(false)
        val function19: Definition<OpenBrowserUseCase?> = CoreModuleLambda19
        val kind19: Kind = Kind.Factory
        val secondaryTypes19: List<KClass<*>> = emptyList()
        val definition19: BeanDefinition<OpenBrowserUseCase?> = BeanDefinition(it.rootScope, OpenBrowserUseCase::class, null, function19, kind19, secondaryTypes19, options19)
        // Each remaining entry repeats the same five steps with only the class and provider
        // changing, so a new entry must use a class not yet registered unnamed in this module, or
        // the add throws.
        it.definitions.addDefinition(definition19)
        val options20: Options = it.makeOptions(false)
        val function20: Definition<SendEmailUseCase?> = CoreModuleLambda20
        val kind20: Kind = Kind.Factory
        val secondaryTypes20: List<KClass<*>> = emptyList()
        val definition20: BeanDefinition<SendEmailUseCase?> = BeanDefinition(it.rootScope, SendEmailUseCase::class, null, function20, kind20, secondaryTypes20, options20)
        it.definitions.addDefinition(definition20)
        val options21: Options = it.makeOptions(false)
        val function21: Definition<StartPhoneCallUseCase?> = CoreModuleLambda21
        val kind21: Kind = Kind.Factory
        val secondaryTypes21: List<KClass<*>> = emptyList()
        val definition21: BeanDefinition<StartPhoneCallUseCase?> = BeanDefinition(it.rootScope, StartPhoneCallUseCase::class, null, function21, kind21, secondaryTypes21, options21)
        it.definitions.addDefinition(definition21)
        val options22: Options = it.makeOptions(false)
        val function22: Definition<StartFacebookMessengerUseCase?> = CoreModuleLambda22
        val kind22: Kind = Kind.Factory
        val secondaryTypes22: List<KClass<*>> = emptyList()
        val definition22: BeanDefinition<StartFacebookMessengerUseCase?> = BeanDefinition(it.rootScope, StartFacebookMessengerUseCase::class, null, function22, kind22, secondaryTypes22, options22)
        it.definitions.addDefinition(definition22)
        val options23: Options = it.makeOptions(false)
        val function23: Definition<StartSendContactEmailUseCase?> = CoreModuleLambda23
        val kind23: Kind = Kind.Factory
        val secondaryTypes23: List<KClass<*>> = emptyList()
        val definition23: BeanDefinition<StartSendContactEmailUseCase?> = BeanDefinition(it.rootScope, StartSendContactEmailUseCase::class, null, function23, kind23, secondaryTypes23, options23)
        it.definitions.addDefinition(definition23)
        val options24: Options = it.makeOptions(false)
        val function24: Definition<GetContactsUseCase?> = CoreModuleLambda24
        val kind24: Kind = Kind.Factory
        val secondaryTypes24: List<KClass<*>> = emptyList()
        val definition24: BeanDefinition<GetContactsUseCase?> = BeanDefinition(it.rootScope, GetContactsUseCase::class, null, function24, kind24, secondaryTypes24, options24)
        it.definitions.addDefinition(definition24)
        val options25: Options = it.makeOptions(false)
        val function25: Definition<DisplayContactsPickerUseCase?> = CoreModuleLambda25
        val kind25: Kind = Kind.Factory
        val secondaryTypes25: List<KClass<*>> = emptyList()
        val definition25: BeanDefinition<DisplayContactsPickerUseCase?> = BeanDefinition(it.rootScope, DisplayContactsPickerUseCase::class, null, function25, kind25, secondaryTypes25, options25)
        it.definitions.addDefinition(definition25)
        val options26: Options = it.makeOptions(false)
        val function26: Definition<PaulAlerts?> = CoreModuleLambda26
        val kind26: Kind = Kind.Factory
        val secondaryTypes26: List<KClass<*>> = emptyList()
        // PaulAlerts is the last definition and a factory, so each caller gets its own instance.
        val definition26: BeanDefinition<PaulAlerts?> = BeanDefinition(it.rootScope, PaulAlerts::class, null, function26, kind26, secondaryTypes26, options26)
        it.definitions.addDefinition(definition26)
    }
}
