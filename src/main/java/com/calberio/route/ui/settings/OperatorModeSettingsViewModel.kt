/*
 * Backs the settings screen for one transport mode: a toggle for the mode itself plus one switch
 * per operator and per submode. The init block collects the trip planner flow from TripPreferences
 * and rebuilds the switch list on each emission. Mode and submode changes are saved as a copied
 * TripPlanner with an edited excludedModes list. Operator exclusions live in a local string set
 * persisted to SharedPreferences. Switch actions update the list LiveData directly before saving.
 */
package com.calberio.route.ui.settings

import android.content.SharedPreferences
import android.content.res.Resources
import androidx.core.content.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calberio.core.data.transport.getCapitalizedModeName
import com.calberio.core.utilities.uicomponents.data.SettingsItem
import com.calberio.core.utilities.uicomponents.data.SettingsJourneyModeOptions
import com.calberio.model.core.data.journey.TripPlanner
import com.calberio.model.core.data.transport.Modes
import com.calberio.repository.core.data.transport.trippreferences.TripPreferences
import com.`is`.android.sharedextensions.replace
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Key of the string set that holds the ids of excluded operators.
 */
private const val PREF_EXCLUDED_OPERATORS = "pref_excluded_operators"

class OperatorModeSettingsViewModel(
    val option: SettingsJourneyModeOptions.ModeOption,
    private val tripPreferences: TripPreferences,
    private val prefs: SharedPreferences,
    private val resources: Resources
) : ViewModel() {
    /**
     * Assigned on each flow emission; modeCheckToggle and the switch actions read it, so calling
     * them before the first emission throws UninitializedPropertyAccessException.
     */
    private lateinit var tripPlanner: TripPlanner
    private val _list = MutableLiveData<List<SettingsItem>>()
    // Work on a copy: the set returned by SharedPreferences must not be modified in place
    private val excludedOperators: MutableSet<String> by lazy {
        prefs.getStringSet(PREF_EXCLUDED_OPERATORS, null)?.toMutableSet() ?: mutableSetOf()
    }
    private val _isModeChecked = MutableLiveData<Boolean>()

    val list: LiveData<List<SettingsItem>>
        get() = _list

    private var _listId = 0
    /**
     * Every read increments the counter, so switches get ids "1", "2", … that keep rising across
     * rebuilds; the replace calls find items by this id.
     */
    private val listId: String get() = (++_listId).toString()
    val isModeChecked: LiveData<Boolean> = _isModeChecked

    init {
        tripPreferences.tripPlanner.onEach {
            // A null planner is treated as a default TripPlanner.
            tripPlanner = it ?: TripPlanner()
            val result = mutableListOf<SettingsItem.Switch>()
            // The mode counts as checked when it is absent from excludedModes.
            val isModeChecked = tripPlanner.excludedModes.contains(option.mode).not()
            option.operators.forEach { addOperatorSwitch(result, it) }
            option.submodes.forEach { addSubmodeSwitch(result, it) }
            _isModeChecked.value = isModeChecked

            // When the mode is excluded, every switch is shown disabled but keeps its checked
            // state.
            _list.value = if (isModeChecked)
                result
            else
                result.map { it.apply { enabled = false } }
        }.launchIn(viewModelScope)
    }

    fun modeCheckToggle() {
        // The mode becomes enabled when it was excluded before the toggle
        val newValue = tripPlanner.excludedModes.contains(option.mode)
        updateExcludedModes(option.mode, newValue)
        // Only Switch items change. For example, if the mode was excluded, newValue is true, the
        // mode is removed from the excluded list and all switches become enabled.
        _list.value = list.value?.map { if (it is SettingsItem.Switch) it.copy(enabled = newValue) else it }
        _isModeChecked.value = newValue
    }

    private fun addOperatorSwitch(
        switches: MutableList<SettingsItem.Switch>,
        operator: SettingsJourneyModeOptions.Operator
    ) {
        // Checked means the operator is not excluded; the action flips checked, swaps the item in
        // by id and records the new state.
        switches.add(
            SettingsItem.Switch(
                listId,
                title = operator.name,
                iconUrl = operator.iconUrl,
                action = { item, _ ->
                    val checked = !item.checked
                    _list.value = list.value?.replace(item.copy(checked = checked)) { it.id == item.id }
                    updateExcludedOperators(operator.id, checked)
                },
                checked = excludedOperators.contains(operator.id).not()
            )
        )
    }

    private fun addSubmodeSwitch(switches: MutableList<SettingsItem.Switch>, mode: Modes) {
        switches.add(
            SettingsItem.Switch(
                listId,
                title = mode.getCapitalizedModeName(resources),
                action = { item, _ ->
                    val checked = !item.checked
                    _list.value = _list.value?.replace(item.copy(checked = checked)) { it.id == item.id }
                    updateExcludedModes(mode, checked)
                },
                checked = tripPlanner.excludedModes.contains(mode).not()
            )
        )
    }

    private fun updateExcludedModes(mode: Modes, value: Boolean) {
        // Works on a copy; true removes the mode from the excluded list and false adds it.
        val modes = tripPlanner.excludedModes.toMutableList()

        if (value) {
            modes.remove(mode)
        } else {
            modes.add(mode)
        }
        // Saved asynchronously; the tripPlanner field is only reassigned when the flow emits
        // again.
        viewModelScope.launch {
            tripPreferences.setTripPlanner(tripPlanner.copy(excludedModes = modes))
        }
    }

    private fun updateExcludedOperators(operatorId: String, value: Boolean) {
        when (value) {
            false -> excludedOperators.add(operatorId)
            true -> excludedOperators.remove(operatorId)
        }

        prefs.edit {
            // Stores a snapshot of the set rather than the mutable instance itself.
            putStringSet(PREF_EXCLUDED_OPERATORS, excludedOperators.toSet())
        }
    }
}
