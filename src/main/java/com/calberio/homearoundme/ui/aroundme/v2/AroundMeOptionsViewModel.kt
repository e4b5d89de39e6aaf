/*
 * Builds the map options screen as a list of settings items and turns taps on those items into
 * stored map settings. The use case gets the network's brands and five callbacks, and its response
 * flow is cut down to data-only values and exposed as LiveData. Each toggle callback writes the
 * inverse of the item's current checked flag to the repository on an IO coroutine. Sublevel
 * navigation is published through requestNavigateTo as an Event carrying the category.
 */
package com.calberio.homearoundme.ui.aroundme.v2

import android.content.Context
import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.calberio.core.utilities.uicomponents.data.SettingsItem
import com.calberio.homearoundme.domain.aroundme.v2.MapAroundMeOptionsToSettingsItemsUseCase
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.model.feature.homearoundme.v2.MapFilter
import com.calberio.model.feature.homearoundme.v2.MapLayer
import com.calberio.model.feature.homearoundme.v2.MapStyle
import com.calberio.repository.aroundme.v2.AroundMeV2Repository
import com.calberio.sdk.result.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AroundMeOptionsViewModel(
    resources: Resources,
    private val mapAroundMeOptionsToSettingsItemsUseCase: MapAroundMeOptionsToSettingsItemsUseCase,
    private val appNetworkManager: AppNetworkManager,
    private val repository: AroundMeV2Repository
) : ViewModel() {

    private val _requestNavigateTo = MutableLiveData<Event<ProximityFilters.Category>>()
    val requestNavigateTo: LiveData<Event<ProximityFilters.Category>> = _requestNavigateTo

    /**
     * Each call builds a new LiveData collected in viewModelScope, and loading and error responses
     * are dropped by keepOnlyData, so observers receive only data values.
     */
    fun getGroupedOptions(context: Context): LiveData<List<SettingsItem>> {
        return mapAroundMeOptionsToSettingsItemsUseCase(
            context,
            appNetworkManager.network.brands,
            { item, filter ->
                toggleMapFilter(item, filter)
            },
            { item, filter ->
                requestNavigateToSublevel(item, filter)
            },
            { item, style ->
                toggleStyle(item, style)
            },
            { item, layer, operator ->
                toggleLayer(item, layer, operator)
            },
            { item, operator ->
                toggleOperatorLayer(item, operator)
            }
        ).keepOnlyData().asLiveData(viewModelScope.coroutineContext)
    }

    private fun toggleStyle(item: SettingsItem, style: MapStyle) {
        if (item !is SettingsItem.CheckableCircleButton) return
        // An already checked style is left as it is, so tapping the active style never unchecks
        // it, and the repository is only asked to store true here.
        if (item.checked) return
        viewModelScope.launch(Dispatchers.IO) {
            repository.setMapStyleState(style.name, !item.checked)
        }
    }

    private fun toggleLayer(item: SettingsItem, layer: MapLayer?, operator: String?) {
        if (item !is SettingsItem.CheckableCircleButton) return
        // The layer name takes precedence over the operator, so a null layer with operator "bus"
        // is stored under "bus".
        if (layer == null && operator == null) return
        viewModelScope.launch(Dispatchers.IO) {
            repository.setMapLayerState(layer?.name ?: operator ?: "", !item.checked)
        }
    }

    private fun toggleOperatorLayer(item: SettingsItem, operator: String) {
        if (item !is SettingsItem.CheckableCircleButton) return
        viewModelScope.launch(Dispatchers.IO) {
            repository.setOperatorLayerState(operator, !item.checked)
        }
    }

    private fun toggleMapFilter(item: SettingsItem, filter: MapFilter) {
        // Only SwitchValue and Switch items carry the state; any other item type returns without
        // writing.
        val isChecked = (item as? SettingsItem.SwitchValue)?.checked
            ?: (item as? SettingsItem.Switch)?.checked
            ?: return
        viewModelScope.launch(Dispatchers.IO) {
            repository.setMapFilterState(filter.filters.category.name, !isChecked)
        }
    }

    private fun requestNavigateToSublevel(item: SettingsItem, filter: MapFilter) {
        // A category opens a sublevel only if at least one of its types is filterable, and
        // otherwise the tap does nothing.
        if (filter.filters.types.any { it.filterable }) {
            // postValue is used so the callback may run off the main thread.
            _requestNavigateTo.postValue(Event(filter.filters.category))
        }
    }
}
