package com.`is`.android

import android.app.Application
import android.content.Context
import com.calberio.messaging.Messaging
import com.calberio.sdktagmanager.koin.sdkTagManagerModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.Module

/**
 * The application: keeps the application context for the static callers, starts Koin with the
 * modules of the app and prepares the stored settings (network, server address).
 * Koin only declares its definitions here; nothing is resolved until a screen or service asks.
 */
class ISApp : Application() {

    override fun onCreate() {
        super.onCreate()
        ISApp.applicationContext = this
        startKoin {
            androidContext(this@ISApp)
            modules(appModules())
        }
        Parameters.init(this)
    }

    /** Only hosts that end the application in-process (tests) call this: Koin goes with it. */
    override fun onTerminate() {
        stopKoin()
        super.onTerminate()
    }

    companion object {
        /** The running application, for the callers that have no context at hand. */
        lateinit var applicationContext: ISApp

        val appContext: Context
            @JvmName("appContext") get() = applicationContext

        @JvmStatic
        fun getAppContext(): Context = applicationContext

        /** Every module value of the app, in the order their definitions build on each other. */
        fun appModules(): List<Module> = listOf(
            sdkTagManagerModule,
        )

        /** Subscribes this installation to the push topic of the current network and server. */
        @JvmStatic
        fun configureFirebase(context: Context) = firebaseSubscribeTopic(context)

        @JvmStatic
        fun firebaseSubscribeTopic(context: Context) {
            val topic = Parameters.getTopicName(context) ?: return
            messaging()?.subscribeToTopic(topic)
        }

        /** Leaves the topic of the current network and server, before either of them changes. */
        @JvmStatic
        fun firebaseUnSubscribeTopic(context: Context) {
            val topic = Parameters.getTopicName(context) ?: return
            messaging()?.unsubscribeFromTopic(topic)
        }

        /** Push messaging comes with the messaging feature's module, when that feature is on. */
        private fun messaging(): Messaging? = GlobalContext.getOrNull()?.getOrNull<Messaging>()
    }
}
