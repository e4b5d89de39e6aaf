/*
 * Turns a category name from saved state into a list of settings rows, exposes it as LiveData, and
 * posts an error event when the name is missing or matches no enum constant. The mapping use case
 * gets this class's two toggle methods as callbacks, so taps on rows come back here. Each tap
 * writes the opposite of the row's checked state to the repository.
 */
package com.calberio.homearoundme.ui.aroundme.v2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.calberio.core.utilities.uicomponents.data.SettingsItem
import com.calberio.homearoundme.domain.aroundme.v2.MapAroundMeOptionsSublevelToSettingsItemsUseCase
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.repository.aroundme.v2.AroundMeV2Repository
import com.calberio.repository.aroundme.v2.database.DbMapFilters
import com.calberio.sdk.result.Event
import com.`is`.android.sharedextensions.onEachData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch

class AroundMeOptionsSublevelViewModel(
    handle: SavedStateHandle,
    private val mapItems: MapAroundMeOptionsSublevelToSettingsItemsUseCase,
    private val repository: AroundMeV2Repository,
) : ViewModel() {

    /**
     * Starts empty, so observers see no rows until the use case's flow delivers its first data.
     */
    private val _items = MutableStateFlow<List<SettingsItem>>(emptyList())
    val items: LiveData<List<SettingsItem>> = _items.asLiveData(viewModelScope.coroutineContext)

    private val _errorNoItemsFound = MutableLiveData<Event<Unit>>()
    val errorNoItemsFound: LiveData<Event<Unit>> = _errorNoItemsFound

    init {
        loadItems(handle)
    }

    private fun loadItems(handle: SavedStateHandle) {
        // A missing key ends loading with only the error event, and no collection starts.
        val categoryName = handle.get<String>(AroundMeOptionsSublevelFragment.CATEGORY_KEY)
        if (categoryName == null) {
            _errorNoItemsFound.postValue(Event(Unit))
            return
        }

        // An unknown category name is reported the same way as a missing one
        kotlin.runCatching { ProximityFilters.Category.valueOf(categoryName) }
            .getOrNull()
            ?.let { category ->
                mapItems(category, ::toggleCategory, ::toggleMapFilter)
                    .onEachData { _items.value = it }
                    .launchIn(viewModelScope)
            } ?: _errorNoItemsFound.postValue(Event(Unit))
    }

    /**
     * Only Switch rows act, and the stored state is the inverse of item.checked, so a checked
     * switch writes false. The category is keyed by its enum name.
     */
    fun toggleCategory(item: SettingsItem, category: ProximityFilters.Category) {
        if (item !is SettingsItem.Switch) return
        viewModelScope.launch {
            repository.setMapFilterState(category.name, !item.checked)
        }
    }

    /**
     * Works like toggleCategory, but passes the DbMapFilters value itself to the repository
     * instead of a name.
     */
    fun toggleMapFilter(item: SettingsItem, filter: DbMapFilters) {
        if (item !is SettingsItem.Switch) return
        viewModelScope.launch {
            repository.setMapFilterState(filter, !item.checked)
        }
    }
}
