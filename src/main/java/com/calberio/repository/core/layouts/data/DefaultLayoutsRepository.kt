/*
 * Provides layout-related data through Store4 stores and direct remote calls. The layouts store
 * builds its fetch flow from a separate closure. It writes each fetched layout to the local
 * source, then indexes that layout's cards by name, and reads back from local.layout with no
 * memory cache. Journey options pass from remote to local storage. Itinerary options are mapped
 * from the remote response into FlextimeDate models, dropping entries that fail, and kept in
 * memory for three minutes. Help URLs are fetched directly, and both a failed mapping and an
 * exception from the call end as Result.Error.
 */
package com.calberio.repository.core.layouts.data

import android.content.Context
import com.dropbox.android.external.store4.Fetcher
import com.dropbox.android.external.store4.MemoryPolicy
import com.dropbox.android.external.store4.SourceOfTruth
import com.dropbox.android.external.store4.Store
import com.dropbox.android.external.store4.StoreBuilder
import com.google.gson.JsonParseException
import com.calberio.core.utilities.result.Result
import com.calberio.core.utilities.result.getOrThrow
import com.calberio.log.Timber
import com.calberio.model.core.data.faqmsp.HelpUrl
import com.calberio.model.core.data.layouts.LayoutItems
import com.calberio.model.core.data.layouts.RocketItem
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.sdk.R
import com.calberio.sdk.result.NetworkCallException
import com.calberio.webservice.core.data.route.options.FlextimeDateResponse
import com.calberio.webservice.core.data.route.options.JourneyOptionResponse
import com.calberio.webservice.core.data.sav.toModel
import com.`is`.android.sharedextensions.parseDate
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.koin.core.context.GlobalContext

class DefaultLayoutsRepository(
    internal val appNetworkManager: AppNetworkManager,
    internal val remote: LayoutsRemoteDataSource,
    internal val local: LayoutsLocalDataSource,
    internal val layoutItemsDelegate: ILayoutItemsDelegate
) : LayoutsRepository {

    /**
     * With disableCache, reads come from the local reader flow rather than a memory copy; the
     * writer saves the layout first and then rebuilds the card set from that same item's rocket.
     */
    override val layouts = StoreBuilder.from(
        fetcher = Fetcher.ofResultFlow { _: Unit ->
            flow(DefaultLayoutsRepositoryLayoutsClosure1x1(this@DefaultLayoutsRepository))
        },
        sourceOfTruth = SourceOfTruth.of(
            reader = { local.layout },
            writer = { _, item ->
                local.setLayout(item)
                saveCards(item.rocket)
            }
        )
    ).disableCache().build()

    override fun lastLayoutUpdate(): String? = local.lastLayoutUpdate
    /**
     * Setting the stored value to null makes lastLayoutUpdate return null afterwards.
     */
    override fun clearLastUpdate() {
        local.lastLayoutUpdate = null
    }

    override fun getCard(key: String): Flow<RocketItem.BaseCard?> = local.getCard(key)

    /**
     * Card sections give one pair and Cards sections one pair per card, while other kinds map to
     * null and vanish; e.g. [Card(a), Cards(b, c), other] becomes pairs a, b, c.
     */
    private fun saveCards(rocket: RocketItem) {
        val cardsTriplet = rocket.sections.mapNotNull { section ->
            when (section) {
                is RocketItem.Section.Card -> listOf(section.card.name to section.card)
                is RocketItem.Section.Cards -> section.cards.map { it.name to it }
                else -> null
            }
        }.flatten()
        // toMap keeps the last card for a repeated name, so a later section overrides an earlier
        // one; a rocket with no card sections passes an empty map.
        local.updateCardSet(cardsTriplet.toMap())
    }

    /**
     * The fetcher unwraps the remote Result with getOrThrow; bodies are stored with
     * saveJourneyPreferences and read back through the non-flow getJourneyOptions.
     */
    override val journeyOptions: Store<Unit, List<JourneyOptionResponse>> = StoreBuilder.from(
        fetcher = Fetcher.of { _: Unit -> remote.fetchJourneyOptions().getOrThrow() },
        sourceOfTruth = SourceOfTruth.of(
            nonFlowReader = { local.getJourneyOptions() },
            writer = { _, body -> local.saveJourneyPreferences(body) }
        )
    ).build()

    /**
     * No source of truth here: results live only in memory and expire three minutes after being
     * written, so the next request after that fetches again; any non-success remote result gives
     * an empty list.
     */
    override val itineraryOptions: Store<Unit, List<LayoutItems.FlextimeDate>> = StoreBuilder.from(
        fetcher = Fetcher.of { _: Unit ->
            when (val result = remote.fetchItineraryLayout()) {
                is Result.Success -> try {
                // Entries that fail to parse are logged and skipped
                @Suppress("SwallowedException")
                result.data.flextimeDate.mapNotNull {
                    // A null day fails the !! and drops the whole entry, while bad time slots
                    // inside a kept entry are dropped one at a time.
                    try {
                        LayoutItems.FlextimeDate(
                            day = it.day!!,
                            times = it.times.mapNotNull {
                                try {
                                    // Both bounds must be non-null and must parse with the
                                    // "HH:mm:ss" pattern, otherwise only this slot is logged and
                                    // skipped.
                                    LayoutItems.FlextimeDate.Times(
                                        startDate = it.startDate!!.parseDate("HH:mm:ss")!!,
                                        endDate = it.endDate!!.parseDate("HH:mm:ss")!!
                                    )
                                } catch (e: Exception) {
                                    // The log label falls back to "Unknown" when the class has no
                                    // simpleName.
                                    Timber.parser(FlextimeDateResponse.Times::class.simpleName ?: "Unknown", it, e)
                                    null
                                }
                            }
                        )
                    } catch (e: Exception) {
                        Timber.parser(FlextimeDateResponse::class.simpleName ?: "Unknown", it, e)
                        null
                    }
                }
            } catch (e: Exception) {
                // A failure anywhere in the outer mapping yields an empty list instead of failing
                // the fetch.
                emptyList()
            }
                else -> emptyList()
            }
        }
    ).cachePolicy(
        MemoryPolicy.builder<Unit, List<LayoutItems.FlextimeDate>>()
            .setExpireAfterWrite(3.minutes)
            .build()
    ).build()

    /**
     * The inner catch wraps mapping errors in Result.Error, and the outer catch covers exceptions
     * thrown by the remote call itself.
     */
    override suspend fun fetchHelpUrls(): Result<List<HelpUrl>> =
        try {
            when (val result = remote.fetchHelpUrls(appNetworkManager.id)) {
                is Result.Success -> try {
                    Result.Success(result.data.map { it.toModel() })
                } catch (e: Exception) {
                    Result.Error(e)
                }
                is Result.Error -> result
            }
        } catch (exception: Exception) {
            Timber.w(exception)
            // JSON parse failures get an extra parser log before the common handling.
            if (exception is JsonParseException) {
                Timber.parser(List::class.simpleName!!, "Parsing failed", exception)
            }
            val dataFetchFailed = "Error fetching MSP Help Urls"
            // Timeout, connection and unknown-host failures get the localized not-connected string
            // from the Context held by Koin; any other exception gets the fixed message.
            val errorMessage = when (exception) {
                is SocketTimeoutException, is ConnectException, is UnknownHostException -> GlobalContext.get().get<Context>().getString(R.string.error_network_not_connected)
                else -> dataFetchFailed
            }
            // The original exception is kept as the cause.
            Result.Error(NetworkCallException(message = errorMessage, cause = exception))
        }
}
