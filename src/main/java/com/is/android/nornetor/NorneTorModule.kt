/*
 * Wires itinerary lookup and guiding feedback into a Koin graph. The remote data source,
 * repository and use case are singletons, each built from the one before it. Feedback is a
 * composite: each request for INavigationFeedbackManager builds a NavigationFeedbackManager over a
 * fresh voice and notification pair. The graph must also provide values under the two qualifiers
 * the notification manager reads.
 */
package com.`is`.android.nornetor

import com.`is`.android.nornetor.data.itinerary.ItineraryRemoteDataSource
import com.`is`.android.nornetor.data.itinerary.ItineraryRepository
import com.`is`.android.nornetor.domain.BikeGuidingSearchItineraryUseCase
import com.`is`.android.nornetor.domain.NavigationManagerWrapper
import com.`is`.android.nornetor.domain.feedback.INavigationFeedbackManager
import com.`is`.android.nornetor.domain.feedback.NavigationFeedbackManager
import com.`is`.android.nornetor.domain.feedback.notification.NotificationFeedbackManager
import com.`is`.android.nornetor.domain.feedback.tts.VoiceFeedbackManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Used as Koin qualifier names, not as the channel id or class themselves.
 */
const val NOTIFICATION_CHANNEL_ID = "guidingNotificationChannelId"
const val MAIN_ACTIVITY_CLASS = "mainActivityClass"
const val DEEP_LINK_JOURNEY_ARGS = "deepLinkJourneyArgs"
const val JOURNEY_ARGS_WERE_SPLIT = "journeyArgsWereSplit"

val nornetorModule = module {
    single { ItineraryRemoteDataSource(androidContext()) }
    single { ItineraryRepository(get()) }
    single { BikeGuidingSearchItineraryUseCase(get()) }
    single { NavigationManagerWrapper(androidContext(), get(), get()) }

    // Being a factory, every injection gets a new instance with new child managers.
    factory<INavigationFeedbackManager> {
        NavigationFeedbackManager(
            feedbackList = get()
        )
    }

    factory<List<INavigationFeedbackManager>> {
        listOf(
            VoiceFeedbackManager(androidContext()),
            NotificationFeedbackManager(
                androidContext(),
                activityIntentClass = get(named(MAIN_ACTIVITY_CLASS)),
                channelId = get(named(NOTIFICATION_CHANNEL_ID))
            )
        )
    }
}
