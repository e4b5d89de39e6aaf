/*
 * Drives a place-search screen: it turns typed text into a list of suggestions, turns a chosen
 * suggestion into origin, destination or close events, and handles recents, favorites and a map
 * toggle. Start-up settings are read once from the SavedStateHandle, and the init block then sets
 * the current mode and loads the default list. Typed text goes through onTextChanged into
 * getSearchResults, which builds on getDefaultPlaces and reaches the remote use case only for
 * inputs of three or more characters, after a delay that the next keystroke can cancel.
 * currentSearchMode is the shared state most methods branch on, and its setter also pushes a
 * matching hint string. State is exposed as read-only LiveData, mostly written with postValue from
 * IO coroutines, while the map flag is set directly.
 */
package com.calberio.search.ui

import android.content.Context
import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calberio.core.util.coroutines.task
import com.calberio.core.util.features.Search.SearchMode
import com.calberio.core.util.location.FusedLocationClient
import com.calberio.core.utilities.result.Result
import com.calberio.model.core.data.place.Poi
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.calberio.sdk.result.Event
import com.calberio.search.R
import com.calberio.search.data.place.model.SearchItem
import com.calberio.search.data.place.model.toSearchPlace
import com.calberio.search.domain.AddPlaceLocalUseCase
import com.calberio.search.domain.AddRecentItemToFavoritesLocalUseCase
import com.calberio.search.domain.DeleteFavoritePlaceByIdUseCase
import com.calberio.search.domain.DeleteSearchItemByIdLocalUseCase
import com.calberio.search.domain.GetDefaultSearchItemsUseCase
import com.calberio.search.domain.GetSearchItemsRemoteUseCase
import com.calberio.search.domain.TrackSearchItemsUseCase
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SearchViewModel internal constructor(
    savedStateHandle: SavedStateHandle,
    private val defaultPlaces: GetDefaultSearchItemsUseCase,
    private val places: GetSearchItemsRemoteUseCase,
    private val savePlace: AddPlaceLocalUseCase,
    internal val deletePlace: DeleteSearchItemByIdLocalUseCase,
    internal val deleteFavoritePlace: DeleteFavoritePlaceByIdUseCase,
    internal val saveRecentToFavorite: AddRecentItemToFavoritesLocalUseCase,
    private val locationClient: FusedLocationClient,
    context: Context,
    private val resources: Resources,
    private val dispatcherProvider: CoroutinesDispatcherProvider,
    internal val track: TrackSearchItemsUseCase
) : ViewModel() {
    companion object {
        /**
         * Milliseconds getSearchResults waits before a remote lookup; since onTextChanged cancels
         * the previous job, typing again within this window drops the pending remote call.
         */
        const val DEFAULT_SEARCH_REMOTE_DEBOUNCE = 600L
    }

    // Variable used to debounce search when user is making complex inputs
    private var searchDebounceJob: Job? = null

    private val _searchList = MutableLiveData<List<SearchItem>>(emptyList())
    /**
     * In DESTINATION mode, a picked item with the same id as this POI is rejected as a same origin
     * and destination error.
     */
    private val originPoi: Poi? =
        savedStateHandle["intent-origin-poi"]
    /**
     * In ORIGIN mode, a picked item with the same id as this POI is rejected in the same way.
     */
    private val destinationPoi: Poi? =
        savedStateHandle["intent-destination-poi"]
    private val searchMode: SearchMode =
        getSearchMode(savedStateHandle["intent-search-mode"])
    /**
     * Defaults to false when the key is absent and seeds the initial value of _showMap.
     */
    private val startInMapMode: Boolean =
        savedStateHandle["intent-map-start"] ?: false
    /**
     * When true, hideMap leaves the map shown.
     */
    private val forbidListMode: Boolean =
        savedStateHandle["intent-forbid-list"] ?: false

    /**
     * Origin selected
     */
    private var _origin: SearchItem? = null
    /**
     * Changes only through setOrigin; picking an item posts an event but never updates this value,
     * so comparisons use whatever a caller last set.
     */
    val origin: SearchItem?
        get() = _origin

    fun setOrigin(item: SearchItem) {
        _origin = item
    }

    private val _originEvent = MutableLiveData<Event<SearchItem>>()

    /**
     * Destination selected
     */
    private var _destination: SearchItem? = null
    val destination: SearchItem?
        get() = _destination

    fun setDestination(item: SearchItem) {
        _destination = item
    }

    private val _destinationEvent = MutableLiveData<Event<SearchItem>>()
    private val _animateToOrigin = MutableLiveData<Event<Unit>>()
    private val _closeViewEvent = MutableLiveData<Event<Unit>>()
    internal val _errorEvent = MutableLiveData<Event<String>>()
    private val _searchEditTextResHint = MutableLiveData<Int>()
    private val _searchEditText = MutableLiveData<String>()
    private val _isLoading = MutableLiveData<Boolean>()
    private val _sameOriginDestinationError = MutableLiveData<Boolean>()
    /**
     * Starting with a value matters because mapShowed reads it with a non-null assertion.
     */
    private val _showMap = MutableLiveData<Boolean>(startInMapMode)

    // Whether a "search on map" entry is available, resolved lazily from the context
    private val hasMapSearch: Boolean by lazy(SearchViewModelHasMapSearchClosure2(context))

    val searchList: LiveData<List<SearchItem>> get() = _searchList
    val originEvent: LiveData<Event<SearchItem>> get() = _originEvent
    val destinationEvent: LiveData<Event<SearchItem>> get() = _destinationEvent
    val animateToOrigin: LiveData<Event<Unit>> get() = _animateToOrigin
    val closeViewEvent: LiveData<Event<Unit>> get() = _closeViewEvent
    val errorEvent: LiveData<Event<String>> get() = _errorEvent
    val searchEditTextResHint: LiveData<Int> get() = _searchEditTextResHint
    val searchEditText: LiveData<String> get() = _searchEditText
    val isLoading: LiveData<Boolean> get() = _isLoading
    val sameOriginDestinationError: LiveData<Boolean> get() = _sameOriginDestinationError
    val showMap: LiveData<Boolean> get() = _showMap
    /**
     * _showMap starts with a value and this code only ever assigns true or false, so the assertion
     * holds.
     */
    val mapShowed: Boolean get() = showMap.value!!

    /**
     * A property initializer writes the backing field without running the setter, so no hint is
     * posted until init calls setSearchMode.
     */
    private var currentSearchMode: CurrentSearchMode = CurrentSearchMode.ORIGIN
        set(value) {
            // postValue delivers the hint later on the main thread; the field itself is updated
            // right away.
            _searchEditTextResHint.postValue(
                when (value) {
                    CurrentSearchMode.ORIGIN -> R.string.search_places_departure
                    CurrentSearchMode.SEARCH -> R.string.search
                    CurrentSearchMode.SEARCH_AROUNDME -> R.string.search_places_around_me
                    CurrentSearchMode.DESTINATION -> R.string.search_places_arrival
                    CurrentSearchMode.VIA -> R.string.trip_search_step_hint
                    CurrentSearchMode.ADD_FAVORITE -> R.string.search
                }
            )
            field = value
        }

    init {
        // Must run before the reset, because getDefaultPlaces reads currentSearchMode
        // (ADD_FAVORITE returns nothing, SEARCH_AROUNDME drops the map entry).
        setSearchMode(searchMode)
        // Passing false asks for defaults that are not cached on first load.
        resetListAndEditTextState(false)
    }

    /**
     * Returns the Job built by task, so callers can wait for or cancel the work.
     */
    fun addToFavoriteDestination(item: SearchItem.Place): Job = viewModelScope.task {
        request { SearchViewModelAddToFavoriteDestinationClosure1x1(this@SearchViewModel, item).invoke() }
        success(IO, SearchViewModelAddToFavoriteDestinationClosure1x2(this@SearchViewModel))
        error { SearchViewModelAddToFavoriteDestinationClosure1x3(this@SearchViewModel).invoke(it) }
    }

    /**
     * This method will search for [cs] in places, debouncing the input for a search remotely after 3 characters.
     * @see getSearchResults
     */
    fun onTextChanged(cs: CharSequence) {
        // Cancels the previous search, including one still waiting in getSearchResults' delay, so
        // only the latest text produces a list.
        searchDebounceJob?.cancel()
        searchDebounceJob = viewModelScope.launch {
            _isLoading.postValue(true)
            _searchList.postValue(getSearchResults(cs.toString()))
            _isLoading.postValue(false)
        }
    }

    /**
     * This method is called when a [SearchItem] is clicked by the user
     */
    fun onSearchItemClick(item: SearchItem) {
        if (item is SearchItem.SearchMap) {
            // The map entry opens the map rather than being a selection; setValue means this must
            // be called on the main thread.
            _showMap.value = true
        } else {
            onResultSearchItemClick(item)
        }
    }

    /**
     * This method is called when a [SearchItem] is clicked by the user
     */
    private fun onResultSearchItemClick(item: SearchItem): Job {
        // Runs on the IO dispatcher, which is why only postValue is used for LiveData in this
        // block.
        return viewModelScope.launch(dispatcherProvider.io) {
            // Stops a pending search so a late result cannot overwrite the list after a selection.
            searchDebounceJob?.cancel()
            if (_sameOriginDestinationError.value == true) {
                _sameOriginDestinationError.postValue(false)
            }
            // If we're not in an "add favorite" journey
            if (item is SearchItem.Place && item.context == SearchItem.Place.Context.Server && currentSearchMode != CurrentSearchMode.ADD_FAVORITE) {
                // Only places from the server context are stored, and never during an add-favorite
                // journey; recent, favorite or map entries are not stored again.
                savePlace(item.toSearchPlace())
            }
            // Branches on the mode from the intent; only BOTH also looks at currentSearchMode to
            // learn which end is being picked.
            when (searchMode) {
                SearchMode.BOTH -> {
                    // The destination step keeps the view open: it clears the list, emits the
                    // destination, asks to animate to the origin field and reloads defaults.
                    // currentSearchMode itself changes only through updateSearchMode or
                    // setSearchMode.
                    if (currentSearchMode == CurrentSearchMode.DESTINATION) {
                        _searchList.postValue(emptyList())
                        _destinationEvent.postValue(
                            Event(item)
                        )
                        _animateToOrigin.postValue(Event(Unit))
                        resetListAndEditTextState()
                    } else if (currentSearchMode == CurrentSearchMode.ORIGIN) {
                        // Compares with equals against the value last passed to setDestination; a
                        // match raises the error flag and closes nothing.
                        if (item == destination) {
                            _sameOriginDestinationError.postValue(true)
                        } else {
                            _originEvent.postValue(
                                Event(item)
                            )
                            _closeViewEvent.postValue(Event(Unit))
                        }
                    }
                }
                SearchMode.ORIGIN -> {
                    // Example: with destinationPoi id "x", an item with id "x" posts the error
                    // flag instead of an origin event, even if destination is null.
                    if (item != destination && item.id != destinationPoi?.id) {
                        _originEvent.postValue(
                            Event(item)
                        )
                        _closeViewEvent.postValue(Event(Unit))
                    } else {
                        _sameOriginDestinationError.postValue(true)
                    }
                }
                SearchMode.DESTINATION -> {
                    if (item != origin && item.id != originPoi?.id) {
                        _destinationEvent.postValue(
                            Event(item)
                        )
                        _closeViewEvent.postValue(Event(Unit))
                    } else {
                        _sameOriginDestinationError.postValue(true)
                    }
                }
                // These modes all report the pick through originEvent and close the view.
                SearchMode.SEARCH,
                SearchMode.SEARCH_AROUNDME,
                SearchMode.ADD_FAVORITE,
                SearchMode.VIA -> {
                    _originEvent.postValue(
                        Event(item)
                    )
                    _closeViewEvent.postValue(Event(Unit))
                }
            }
            // Track search item selection
            trackItemSelection(item)
        }
    }

    /**
     * Reloads defaults with caching and clears any same origin and destination error.
     */
    fun onResetButtonClick() {
        resetListAndEditTextState()
        _sameOriginDestinationError.postValue(false)
    }

    fun onClearButtonClick() {
        resetListAndEditTextState()
        _sameOriginDestinationError.postValue(false)
    }

    fun deleteRecentItem(item: SearchItem.Place): Job = viewModelScope.task {
        request { SearchViewModelDeleteRecentItemClosure1x1(this@SearchViewModel, item).invoke() }
        success(IO, SearchViewModelDeleteRecentItemClosure1x2(this@SearchViewModel))
        error { SearchViewModelDeleteRecentItemClosure1x3(this@SearchViewModel).invoke(it) }
    }

    fun deleteFavoriteItem(favoritePlace: SearchItem.Place): Job {
        // Callers must pass a place whose context is Favorite; any other context makes this cast
        // throw ClassCastException.
        return deleteFavoriteItem((favoritePlace.context as SearchItem.Place.Context.Favorite).id)
    }

    private fun setSearchMode(searchMode: SearchMode) {
        currentSearchMode = when (searchMode) {
            SearchMode.ORIGIN -> CurrentSearchMode.ORIGIN
            SearchMode.SEARCH -> CurrentSearchMode.SEARCH
            SearchMode.SEARCH_AROUNDME -> CurrentSearchMode.SEARCH_AROUNDME
            SearchMode.VIA -> CurrentSearchMode.VIA
            // BOTH starts on the destination step, matching the DESTINATION branch in
            // onResultSearchItemClick.
            SearchMode.BOTH, SearchMode.DESTINATION -> CurrentSearchMode.DESTINATION
            SearchMode.ADD_FAVORITE -> CurrentSearchMode.ADD_FAVORITE
        }
    }

    /**
     * Returns search results from the default places and potential search remote solutions.
     */
    suspend fun getSearchResults(
        searchText: String,
        delayBeforeRemote: Long = DEFAULT_SEARCH_REMOTE_DEBOUNCE
    ): List<SearchItem> {
        // Defaults are always fetched first; they are returned as they are for short input and
        // handed to the remote use case otherwise.
        val defaultList = getDefaultPlaces(searchText)
        if (searchText.isBlank()) {
            return defaultList
        } else if (searchText.length < 3) {
            return defaultList
        } else {
            // This is used to simulate a debouncing only if we need the remote.
            delay(delayBeforeRemote)
            return when (val result = places(defaultList, searchText)) {
                is Result.Success -> result.data
                is Result.Error -> listOf(SearchItem.NoResult)
            }
        }
    }

    /**
     * Returns default places, possibly with an extra [filter].
     * Default places are:
     * - Recent places
     * - Favorites
     * - Search map (if available)
     * - User position
     */
    suspend fun getDefaultPlaces(filter: String? = null, cached: Boolean = true): List<SearchItem> {
        // In ADD_FAVORITE mode no default entries are offered at all, not even the map or the
        // position.
        if (currentSearchMode == CurrentSearchMode.ADD_FAVORITE) {
            return emptyList()
        }
        val savedPlaces = when (val result = defaultPlaces(filter, cached)) {
            is Result.Success -> result.data
            is Result.Error -> emptyList()
        }
        val list: MutableList<SearchItem> = mutableListOf()
        // Order of the list is map entry, then user position, then saved places.
        if (hasMapSearch && currentSearchMode != CurrentSearchMode.SEARCH_AROUNDME) {
            list.add(SearchItem.SearchMap)
        }
        if (resources.getBoolean(R.bool.has_user_position)) {
            // The position entry appears only when the resource flag is true and a last known
            // position exists.
            val position = locationClient.getLastKnownPosition()
            if (position != null) {
                val name = resources.getString(R.string.mypos)
                list.add(
                    SearchItem.UserPosition(
                        position,
                        name,
                    )
                )
            }
        }
        list.addAll(savedPlaces)
        return list
    }

    private fun resetListAndEditTextState(cached: Boolean = true) =
        viewModelScope.launch(
            dispatcherProvider.io + SearchViewModelResetListAndEditTextStateInlinedCoroutineExceptionHandlerClosure(CoroutineExceptionHandler)
        ) {
            // Clears the text at once, before the default list finishes loading.
            _searchEditText.postValue("")
            val list = getDefaultPlaces(cached = cached)
            updateResult(list)
            // Clears the spinner that onTextChanged may have left on.
            _isLoading.postValue(false)
        }

    private fun deleteFavoriteItem(itemId: String): Job =
        viewModelScope.task {
            request { SearchViewModelDeleteFavoriteItemClosure1x1(this@SearchViewModel, itemId).invoke() }
            success { SearchViewModelDeleteFavoriteItemClosure1x2(this@SearchViewModel).invoke(it) }
            error { SearchViewModelDeleteFavoriteItemClosure1x3(this@SearchViewModel).invoke(it) }
        }

    fun favoritesChanged() =
        viewModelScope.launch {
            // Bypasses the cache so the list reflects the changed favorites; it does not touch the
            // loading flag or the text.
            val list = getDefaultPlaces(cached = false)
            updateResult(list)
        }

    internal fun updateResult(
        results: List<SearchItem>,
        shouldShowNoResultMessage: Boolean = false
    ) {
        // Example: an empty result with the flag set posts a single NoResult, while an empty
        // result without it posts an empty list.
        val list = if (shouldShowNoResultMessage && results.isEmpty()) {
            listOf(SearchItem.NoResult)
        } else {
            results
        }
        _searchList.postValue(list)
    }

    fun updateSearchMode(newMode: CurrentSearchMode) {
        // Goes through the setter, so the hint for the new mode is posted as well.
        currentSearchMode = newMode
    }

    /**
     * Hides the map view only if the list forbidding mode hasn't been turned on
     */
    fun hideMap() {
        if (!forbidListMode) _showMap.value = false
    }

    private fun trackItemSelection(item: SearchItem) {
        // Started and not returned, so callers cannot wait for the tracking to finish.
        viewModelScope.task {
            request { SearchViewModelTrackItemSelectionClosure1x1(this@SearchViewModel, item).invoke() }
            error { SearchViewModelTrackItemSelectionClosure1x2().invoke(it) }
        }
    }
}
