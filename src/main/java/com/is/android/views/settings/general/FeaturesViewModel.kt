/*
 * Builds one switch row per listed feature that has a preference name; features without one get no
 * row. A click flips the row's state, writes it to the preference, and replaces that row in the
 * LiveData list by its id.
 */
package com.`is`.android.views.settings.general

import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calberio.core.util.Feature
import com.calberio.core.utilities.uicomponents.data.SettingsItem
import com.`is`.android.sharedextensions.replace

/**
 * The features that a preference turns on (level 1 in their instant_app_id_feature_ integer), one
 * switch each; a switch writes the feature's preference, read at the next start.
 */
class FeaturesViewModel(private val prefs: SharedPreferences) : ViewModel() {

    /**
     * The row order follows this list.
     */
    private val features: List<Feature.FeatureInfo> = listOf(
        Feature.Route,
        Feature.HomeAroundMe,
        Feature.HomeAroundMe.ProximityV2,
        Feature.HomeAroundMe.CardsSettings,
        Feature.HomeAroundMe.MapCluster,
        Feature.Authentication,
    )

    private val _list: MutableLiveData<List<SettingsItem>> = MutableLiveData<List<SettingsItem>>(
        features.mapNotNull { feature ->
            val preference = feature.preferenceName ?: return@mapNotNull null
            SettingsItem.Switch(
                id = preference,
                title = feature.name,
                checked = prefs.getBoolean(preference, false),
            ) { item, _ ->
                val checked = !item.checked
                // `edit` from androidx applies by default, so the write happens asynchronously.
                prefs.edit { putBoolean(preference, checked) }
                // `_list` is referenced inside its own initializer. This is sound because the
                // lambda only runs on a click, after construction.
                _list.value = _list.value?.replace(item.copy(checked = checked)) { it.id == item.id }
            }
        }
    )
    val list: LiveData<List<SettingsItem>> get() = _list
}
