/*
 * Holds the disruption lists for one line and exposes them to the screen as a single list chosen
 * by the active tab. Item lists arrive in two ways: fetchDisruptions streams the line from the
 * repository and posts both lists, while setDisruptions and setPrefetchedDisruptions post one list
 * and also switch the tab to match it. A MediatorLiveData watches the two item lists and the
 * active tab, and rebuilds lineDisruptions whenever any of them changes. When the Twitter feed is
 * enabled and a line id is given, construction also starts collecting that feed. Every write uses
 * postValue, so callers may be on any thread and updates reach observers later on the main thread.
 */
package com.`is`.android.views.disruptions.linedisruptionsv2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dropbox.android.external.store4.StoreRequest
import com.calberio.core.utilities.result.Result
import com.calberio.core.utilities.result.branch
import com.calberio.instantbase.model.line.Line
import com.calberio.log.Timber
import com.calberio.model.core.data.transport.Disruption
import com.calberio.model.core.data.transport.Modes
import com.calberio.repository.core.data.line.LineRepository
import com.calberio.sdktagmanager.SDKTagManager
import com.`is`.android.domain.disruptions.LinesDisruption
import com.`is`.android.domain.disruptions.LinesDisruptionManager
import com.`is`.android.sharedextensions.onEachData
import com.`is`.android.sharedextensions.setNullIfBlank
import com.`is`.android.views.disruptions.linedisruptionsv2.adapterdelegates.LineDisruptionItem
import com.`is`.android.views.disruptions.linedisruptionsv2.domain.ExtractDisruptionsFromResponse
import com.`is`.android.views.disruptions.linedisruptionsv2.domain.MapDisruptionsToListItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import com.calberio.model.core.data.transport.Line as TransportLine

class LineDisruptionsViewModel(
    isTwitterFeedEnabled: Boolean,
    val sdkTagManager: SDKTagManager,
    private val lineId: String?,
    private val linesDisruptionManager: LinesDisruptionManager,
    private val lineRepository: LineRepository,
    private val extractDisruptionsFromResponse: ExtractDisruptionsFromResponse,
    private val mapDisruptionsToListItem: MapDisruptionsToListItem,
) : ViewModel() {

    /**
     * Receives only the data emissions of the feed stream, so loading and error states never reach
     * observers.
     */
    private val _twitterFeed = MutableLiveData<Result<String>>()
    val twitterFeed: LiveData<Result<String>> = _twitterFeed

    /**
     * Carries the outcome of the latest line fetch: the error itself, or Success(Unit) in place of
     * the response data.
     */
    internal val _lineDisruptionsFetched = MutableLiveData<Result<Unit>>()
    val lineDisruptionsFetched: LiveData<Result<Unit>> = _lineDisruptionsFetched

    /**
     * The init block runs in declaration order, so it may only use properties declared above it;
     * the feed loader writes only to _twitterFeed, which is declared above.
     */
    init {
        if (isTwitterFeedEnabled && lineId != null) {
            loadLineTwitterFeed(lineId)
        }
    }

    /**
     * Selects which list lineDisruptions shows; Twitter always yields an empty list there.
     */
    enum class ActiveDisruption {
        Current,
        Future,
        Twitter
    }

    internal val _futureDisruptions = MutableLiveData<List<LineDisruptionItem>>()
    internal val _currentDisruptions = MutableLiveData<List<LineDisruptionItem>>()
    /**
     * Starts as Current, so the mediator can emit as soon as either item list gets its first
     * value.
     */
    internal val _activeDisruption = MutableLiveData(ActiveDisruption.Current)

    /**
     * The raw data lists below are filled only by fetchDisruptions, not by setDisruptions or
     * setPrefetchedDisruptions.
     */
    internal val _futureData = MutableLiveData<List<LinesDisruption>>()
    val futureData: LiveData<List<LinesDisruption>> = _futureData

    internal val _currentData = MutableLiveData<List<LinesDisruption>>()
    val currentData: LiveData<List<LinesDisruption>> = _currentData

    /**
     * Each source callback passes its fresh value and reads the other two from their current
     * .value, so every emission reflects the latest known state of all three.
     */
    private val _lineDisruptions =
        object : MediatorLiveData<List<LineDisruptionItem>>() {
            init {
                fun emitDisruptions(
                    future: List<LineDisruptionItem>?,
                    current: List<LineDisruptionItem>?,
                    active: ActiveDisruption?,
                ) {
                    val result = when (active) {
                        // An empty or missing future list becomes a single Empty placeholder,
                        // while an empty current list stays empty; for example, future null with
                        // Future active emits [Empty].
                        ActiveDisruption.Future -> (future ?: emptyList()).ifEmpty { listOf(LineDisruptionItem.Empty) }
                        ActiveDisruption.Current -> current ?: emptyList()
                        ActiveDisruption.Twitter -> emptyList()
                        null -> emptyList()
                    }

                    // The tab value is read through .value, which can be null, and in that case
                    // nothing is posted.
                    if (active != null) {
                        postValue(result)
                    }
                }

                addSource(this@LineDisruptionsViewModel._futureDisruptions) {
                    emitDisruptions(it, this@LineDisruptionsViewModel._currentDisruptions.value, this@LineDisruptionsViewModel._activeDisruption.value)
                }

                addSource(this@LineDisruptionsViewModel._currentDisruptions) {
                    emitDisruptions(this@LineDisruptionsViewModel._futureDisruptions.value, it, this@LineDisruptionsViewModel._activeDisruption.value)
                }

                addSource(this@LineDisruptionsViewModel._activeDisruption) {
                    emitDisruptions(this@LineDisruptionsViewModel._futureDisruptions.value, this@LineDisruptionsViewModel._currentDisruptions.value, it)
                }
            }
        }

    val lineDisruptions: LiveData<List<LineDisruptionItem>> = _lineDisruptions

    /**
     * The change is posted, so lineDisruptions updates only after the main thread delivers it.
     */
    fun setActiveTab(tab: ActiveDisruption) {
        _activeDisruption.postValue(tab)
    }

    /**
     * A fresh request skips the cached value, and each data emission replaces the previous feed
     * text.
     */
    private fun loadLineTwitterFeed(line: String) {
        lineRepository.twitterFeed
            .stream(StoreRequest.fresh(line))
            .onEach {
                it.dataOrNull()?.let(_twitterFeed::postValue)
            }.launchIn(viewModelScope)
    }

    /**
     * Group boundaries are dropped here: groups of 2 and 3 disruptions become one simple list
     * built from 5 disruptions.
     */
    private fun setCurrentDisruptionSet(disruptions: List<ResolvedDisruptionGroup>) {
        _currentDisruptions.postValue(
            mapDisruptionsToListItem.simple(
                disruptions.map { it.disruptions }.flatten(),
            ),
        )
        _activeDisruption.postValue(ActiveDisruption.Current)
    }

    /**
     * Keeps the group structure by handing the whole group list to the grouped mapper.
     */
    private fun setFutureDisruptionSet(disruptions: List<ResolvedDisruptionGroup>) {
        _futureDisruptions.postValue(
            mapDisruptionsToListItem.grouped(disruptions),
        )
        _activeDisruption.postValue(ActiveDisruption.Future)
    }

    /**
     * True routes the groups to the current tab and false to the future tab, and either path also
     * switches the active tab.
     */
    fun setDisruptions(disruptions: List<ResolvedDisruptionGroup>, isCurrentDisruptionSet: Boolean) {
        if (isCurrentDisruptionSet) {
            setCurrentDisruptionSet(disruptions)
        } else if (!isCurrentDisruptionSet) {
            setFutureDisruptionSet(disruptions)
        }
    }

    /**
     * Turns already loaded LinesDisruption objects into Disruption models and feeds them through
     * the same path as setDisruptions.
     */
    fun setPrefetchedDisruptions(disruptions: List<LinesDisruption>, isCurrentDisruptionSet: Boolean) {
        val disruptions = mutableListOf<Disruption>().apply {
            disruptions.forEach {
                add(
                    Disruption(
                        it.category,
                        it.criticity,
                        it.id,
                        it.operatorid.orEmpty(),
                        it.title.orEmpty(),
                        it.issued.orEmpty(),
                        it.updateDate,
                        it.startValidity.orEmpty(),
                        it.lines.mapNotNull {
                            // Any failure while building a line, including the !! on a null mode,
                            // is logged and returns null, so mapNotNull drops only that line and
                            // keeps the disruption.
                            try {
                                TransportLine(
                                    operatorId = it.operatorid,
                                    id = it.id,
                                    sName = it.sname,
                                    lName = it.lname,
                                    imageTimestamp = it.imageTimestamp,
                                    imageName = it.imageName,
                                    mode = Modes.fromEnumNullable(it.mode)!!,
                                    modeImageName = null,
                                    color = it.coloururl.setNullIfBlank() ?: "000000",
                                    textColor = it.textcoloururl.setNullIfBlank() ?: "FFFFFF",
                                    hasTwitter = it.hasTwitter,
                                    scheduleSearchModes = it.scheduleSearchModes.orEmpty(),
                                    favoriteModes = it.favoriteModes.orEmpty(),
                                    codes = emptyList(),
                                )
                            } catch (e: Exception) {
                                Timber.parser(Line::class.simpleName ?: "Unknown", it, e)
                                null
                            }
                        },
                        it.url,
                        it.message?.let(::listOf).orEmpty(),
                    )
                )
            }
        }

        // All converted disruptions go into one group with an empty label; the current path
        // flattens it away, and the future path shows it as a single group.
        val forward = ResolvedDisruptionGroup("", disruptions)
        if (isCurrentDisruptionSet) {
            setCurrentDisruptionSet(listOf(forward))
        } else if (!isCurrentDisruptionSet) {
            setFutureDisruptionSet(listOf(forward))
        }
    }

    /**
     * Keeps the running collection so that a new fetch can cancel it before starting another.
     */
    private var disruptionFetchingJob: Job? = null

    /**
     * Does nothing when there is no line id. forceRefresh is passed as refresh on a cached
     * request, so a refetch is asked for only when it is true.
     */
    fun fetchDisruptions(forceRefresh: Boolean) {
        if (lineId != null) {
            disruptionFetchingJob?.cancel()
            disruptionFetchingJob =
                lineRepository.line
                    .stream(StoreRequest.cached(lineId, refresh = forceRefresh))
                    .onEachData { response ->
                        response.branch({
                            // Both item lists are posted, but the active tab is left unchanged, so
                            // the mediator re-emits for whichever tab is shown.
                            val output = extractDisruptionsFromResponse(response)
                            _futureDisruptions.postValue(output.futures)
                            _currentDisruptions.postValue(output.currents)

                            // Only Disruption items are unwrapped to their inner data; other item
                            // kinds, such as Empty, are left out of the raw lists.
                            _futureData.postValue(
                                output.futures.filterIsInstance<LineDisruptionItem.Disruption>().map { it.inner },
                            )
                            _currentData.postValue(
                                output.currents.filterIsInstance<LineDisruptionItem.Disruption>().map { it.inner },
                            )

                            // An error response is passed through unchanged, and a success is
                            // reduced to Unit.
                            _lineDisruptionsFetched.postValue(
                                when (response) {
                                    is Result.Error -> response
                                    is Result.Success -> Result.Success(Unit)
                                },
                            )
                        }, LineDisruptionsViewModelFetchDisruptionsClosure1x2(this@LineDisruptionsViewModel))
                    }.launchIn(viewModelScope)
        }
    }

}
