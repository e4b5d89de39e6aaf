/*
 * Brings up the process in a fixed order in onCreate: the static context first, then logging, then
 * Firebase, then Koin, and only then the settings that depend on them. Koin gets its modules in
 * two steps. startKoin installs the fixed list from appModules, and loadKoinModules adds the
 * feature modules, which are found at runtime by turning class names into KoinModuleInterface
 * instances. The companion gives static access to the context and ties push topic subscription to
 * Messaging, which is present only when Koin is running and a Messaging definition was loaded.
 */
package com.`is`.android

import android.app.Application
import android.content.Context
import androidx.work.Configuration
import com.calberio.bicollector.koin.biCollectorModule
import com.calberio.core.app.IDFM
import com.calberio.core.app.Sytral
import com.calberio.core.data.notification.NotificationChannelManager
import com.calberio.core.feature.Airship
import com.calberio.core.feature.Google
import com.calberio.core.feature.Huawei
import com.calberio.core.feature.Mixpanel
import com.calberio.core.feature.PrivacyPolicy
import com.calberio.core.feature.batch.Batch
import com.calberio.core.feature.branch.BranchFeature
import com.calberio.core.feature.dashboard.Dashboard
import com.calberio.core.feature.sqlcipher.SqlCipher
import com.calberio.core.feature.ticketing.Ticketing
import com.calberio.core.feature.wootric.Wootric
import com.calberio.core.feature.wordline.Wordline
import com.calberio.core.koin.KoinModuleInterface
import com.calberio.core.koin.coreModule
import com.calberio.core.koin.networkModules
import com.calberio.core.util.Feature
import com.calberio.core.util.configuration.LocaleHelper
import com.calberio.core.util.features.Search
import com.calberio.core.util.hasFeature
import com.calberio.feature.transport.transportModule
import com.calberio.instantbase.rocket.rocketModule
import com.calberio.log.Timber
import com.calberio.messaging.Messaging
import com.calberio.mixpanelcollector.koin.mixPanelCollectorModule
import com.calberio.payment.documents.paymentDocumentsModule
import com.calberio.repository.authentication.koin.authRepositoryModule
import com.calberio.repository.core.koin.coreModules
import com.calberio.repository.journey.koin.journeyModule
import com.calberio.repository.ridesharing.koin.ridesharingModule
import com.calberio.repository.route.koin.routeRepoModule
import com.calberio.repository.searchplace.koin.placeModule as searchPlaceModule
import com.calberio.sdktagmanager.koin.sdkTagManagerModule
import com.`is`.android.views.mainActivityModule
import com.`is`.android.views.guiding.guidingModule
import com.`is`.android.data.local.CacheWebService
import com.`is`.android.domain.alerting.alertingModule
import com.`is`.android.favorites.koin.favoriteModule
import com.`is`.android.koin.remoteDataSourceModule
import com.`is`.android.nornetor.nornetorModule
import com.`is`.android.tools.CrashlyticsTree
import com.`is`.android.tools.ReleaseTree
import com.`is`.android.views.disruptions.boards.disruptionsBoardsModule
import com.`is`.android.views.disruptions.disruptionModule
import com.`is`.android.views.favorites.koin.favoriteViewsModule
import com.`is`.android.views.favorites.koin.legacyFavoritesModule
import com.`is`.android.views.home.koin.bottomSheetModule
import com.`is`.android.views.home.koin.journeysModule
import com.`is`.android.views.launchnews.launchNewsModule
import com.`is`.android.views.passwordreset.passwordchanged.passwordChangedModule
import com.`is`.android.views.passwordreset.updatePasswordModule
import com.`is`.android.views.ridesharing.rideSharingISModule
import com.`is`.android.views.roadmapv2.roadMapModule
import com.`is`.android.views.schedules.airports.flightsModule
import com.`is`.android.views.schedules.favoritesv2.favoriteNextDepartureModule
import com.`is`.android.views.schedules.scheduleModule
import com.`is`.android.views.serveractionviews.serverActionViewModules
import com.`is`.android.views.settings.settingsModule
import com.`is`.android.views.thematicmap.thematicMapModule
import com.`is`.android.views.usefullinks.usefulLinkModule
import com.`is`.android.views.user.userModule
import com.google.firebase.FirebaseApp
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.fragment.koin.fragmentFactory
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.Module

/**
 * The application: keeps the application context for the static callers, plants the log trees,
 * starts Koin with the modules of the app and loads the modules of the features that are on, then
 * prepares the stored settings (network, server address).
 * Koin only declares its definitions here; nothing is resolved until a screen or service asks.
 */
class ISApp : Application(), Configuration.Provider {

    /** The language chosen in the settings (LocaleHelper) reaches the application's own resources too. */
    override fun attachBaseContext(base: Context) {
        // Runs before onCreate, so resources read during onCreate already use the chosen locale.
        super.attachBaseContext(LocaleHelper.setDefaultLocale(base))
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned before anything else runs; reading the lateinit field before this line throws
        // UninitializedPropertyAccessException.
        ISApp.applicationContext = this
        // The release tree is planted every time; the Crashlytics tree is planted only when
        // Firebase could be set up.
        Timber.plant(ReleaseTree())
        // initializeApp returns null when no Firebase options can be loaded, and startup then goes
        // on without Crashlytics logging.
        if (FirebaseApp.initializeApp(this) != null) {
            Timber.plant(CrashlyticsTree())
        }
        // startKoin throws when a global Koin is already running, so this may run only once per
        // process unless stopKoin came first.
        startKoin {
            // Registers the Application, so androidContext() inside definitions, such as the
            // version name and the messaging listener, returns it.
            androidContext(this@ISApp)
            // CoreActivity sets up Koin's FragmentFactory, which this declares
            fragmentFactory()
            modules(appModules())
        }
        // Called after startKoin because loadKoinModules needs a running global Koin; which
        // modules arrive here depends on the features turned on for this context.
        loadKoinModules(featureModules(this))
        // the channels the app's notifications are posted to (Android drops those of a channel it doesn't know)
        NotificationChannelManager(this, emptyList()).apply {
            // Each add call queues a channel, and create() after the block registers them all at
            // once.
            addDisruptionChannel(); addCarPoolingChannel(); addGuidingChannel(); addPlanDownloadChannel(); addFavoriteJourneyReminderChannel()
        }.create()
        // Runs after both module lists are in place.
        Parameters.init(this)
        CacheWebService.init(this)
    }

    /** Only hosts that end the application in-process (tests) call this: Koin and the trees go with it. */
    override fun onTerminate() {
        // Closes the global container; until Koin is started again, anything that resolves through
        // GlobalContext, such as Contents, fails.
        stopKoin()
        Timber.uprootAll()
        // Called after the cleanup, mirroring onCreate, where the superclass call comes first.
        super.onTerminate()
    }

    /** WorkManager starts on first use with the default configuration. */
    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()

    companion object {
        /** The running application, for the callers that have no context at hand. */
        lateinit var applicationContext: ISApp

        // The JvmName makes this getter appear to Java as ISApp.Companion.appContext(); it returns
        // the same object as getAppContext.
        val appContext: Context
            @JvmName("appContext") get() = applicationContext

        // JvmStatic also puts this getter on ISApp itself, so Java can call ISApp.getAppContext().
        @JvmStatic
        fun getAppContext(): Context = applicationContext

        /** Every module value of the app, in the order their definitions build on each other. */
        fun appModules(): List<Module> = listOf<Module>(
            coreModule,
            sdkTagManagerModule,
            mixPanelCollectorModule,
            remoteDataSourceModule,
            authRepositoryModule,
            journeyModule,
            searchPlaceModule,
            ridesharingModule,
            routeRepoModule,
            transportModule,
            rocketModule,
            appModule,
            mainActivityModule,
            favoriteModule,
            alertingModule,
            nornetorModule,
            guidingModule,
            disruptionModule,
            disruptionsBoardsModule,
            favoriteViewsModule,
            legacyFavoritesModule,
            journeysModule,
            bottomSheetModule,
            launchNewsModule,
            updatePasswordModule,
            passwordChangedModule,
            rideSharingISModule,
            roadMapModule,
            scheduleModule,
            settingsModule,
            flightsModule,
            favoriteNextDepartureModule,
            thematicMapModule,
            usefulLinkModule,
            userModule,
            paymentDocumentsModule,
        ) + biCollectorModule + networkModules + coreModules + serverActionViewModules

        /** Every feature of the app; those that are on bring the Koin modules their class names. */
        private val features: List<Feature.FeatureInfo> = listOf(
            Feature.Route,
            Search,
            com.calberio.core.feature.Menu,
            Feature.HomeAroundMe,
            Feature.HomeAroundMe.MapCluster,
            Feature.Authentication,
            Feature.Maas,
            PrivacyPolicy,
            Wordline,
            SqlCipher,
            BranchFeature,
            Wootric,
            Dashboard,
            Ticketing.Onboarding,
            Ticketing.Geofence,
            Ticketing.Ubi,
            Ticketing.QRCode,
            Ticketing.Core,
            Ticketing.Nfc,
            Ticketing.ExternalTicketing,
            Ticketing.Airweb,
            IDFM,
            Sytral,
        ) + Google.features + Huawei.features + Mixpanel.features + Airship.features + Batch.features

        /**
         * The modules of the features that are on (or always present), each built from the
         * [KoinModuleInterface] its feature names; the home map gets its default module unless
         * the clustered map is on.
         */
        fun featureModules(context: Context): List<Module> {
            // Keeps the features that are always present or enabled for this context, and drops
            // those that name no module; the list is mutable so the default map module can be
            // added below.
            val names = features
                .filter { it.isAlwaysPresent() || context.hasFeature(it) }
                .mapNotNull { it.koinModule }
                .toMutableList()
            // Example: with HomeAroundMe on and MapCluster off, the default map modules are added;
            // with both on, only the cluster feature's own module, kept by the filter above, is
            // loaded.
            if (context.hasFeature(Feature.HomeAroundMe) && !context.hasFeature(Feature.HomeAroundMe.MapCluster)) {
                names += Feature.HomeAroundMe.MAP_DEFAULT_KOIN_MODULES
            }
            // Each name must be a class with a no-argument constructor that implements
            // KoinModuleInterface; only ClassNotFoundException is caught here, so any other
            // reflection or cast error stops startup.
            return names.flatMap { name ->
                try {
                    (Class.forName(name).newInstance() as KoinModuleInterface).koinModules()
                } catch (e: ClassNotFoundException) {
                    // A class missing from this build is logged as a warning, and the app starts
                    // without its modules.
                    Timber.w(e, "Feature module %s is not in this build", name)
                    emptyList()
                }
            }
        }

        /** Subscribes this installation to the push topic of the current network and server. */
        @JvmStatic
        fun configureFirebase(context: Context) = firebaseSubscribeTopic(context)

        @JvmStatic
        fun firebaseSubscribeTopic(context: Context) {
            // When no topic name is stored, nothing is subscribed.
            val topic = Parameters.getTopicName(context) ?: return
            // Skipped when Koin is not running or no Messaging definition is loaded.
            messaging()?.subscribeToTopic(topic)
        }

        /** Leaves the topic of the current network and server, before either of them changes. */
        @JvmStatic
        fun firebaseUnSubscribeTopic(context: Context) {
            // The name is read from the current settings, so it has to be read before they change
            // to find the topic that was subscribed.
            val topic = Parameters.getTopicName(context) ?: return
            // Like subscribing, this does nothing when no Messaging definition is available.
            messaging()?.unsubscribeFromTopic(topic)
        }

        /** Push messaging comes with the messaging feature's module, when that feature is on. */
        private fun messaging(): Messaging? = GlobalContext.getOrNull()?.getOrNull<Messaging>()
    }
}
