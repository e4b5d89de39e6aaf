/*
 * Builds the list of accessibility switches for a settings screen, reading each switch's state
 * from SharedPreferences and its text from resources. The first switch is always present. The
 * schedules and around-me switches are added only when their boolean resource flags are true. Each
 * switch's action flips the value it is given, stores it under the key it was read from, and
 * passes a copied item with the new state to the callback given to invoke. The caller is left to
 * refresh what is shown.
 */
package com.`is`.android.views.settings.accessibility

import android.content.SharedPreferences
import android.content.res.Resources
import androidx.core.content.edit
import com.google.android.material.switchmaterial.SwitchMaterial
import com.calberio.core.utilities.uicomponents.data.SettingsItem
import com.`is`.android.R

class GetAccessibleItemsUseCase(
        val resources: Resources,
        private val prefs: SharedPreferences
) {

    /**
     * The returned list is a snapshot, so toggles reach the screen only through onItemUpdated,
     * never by changing this list.
     */
    operator fun invoke(onItemUpdated: (SettingsItem) -> Unit): List<SettingsItem> {
        val items = mutableListOf<SettingsItem>()

        val title = resources.getString(R.string.pref_display_accessibilities)
        // A key that was never written reads as false, so on first launch every switch starts
        // unchecked.
        val checked = prefs.getBoolean("pref_display_all_accessibilities", false)
        val description = resources.getString(R.string.pref_display_accessibilities_summary)
        items.add(
            SettingsItem.Switch(
                id = "accessible-ease-of-access",
                title = title,
                checked = checked,
                valueDescription = description,
                action = { item: SettingsItem.Switch, _: SwitchMaterial ->
                    val newValue = !item.checked
                    prefs.edit {
                        // edit() applies the change asynchronously by default, so onItemUpdated
                        // may run before the value is on disk. The new state is derived from
                        // item.checked rather than from prefs.
                        putBoolean("pref_display_all_accessibilities", newValue)
                    }
                    onItemUpdated(item.copy(checked = newValue))
                }
            )
        )

        // When this flag is false the item is left out, but any value already stored under its key
        // stays in prefs.
        if (resources.getBoolean(R.bool.settings_accessibility_show_reading_timetables)) {
            val schedulesTitle = resources.getString(R.string.pref_display_only_accessibility_schedules)
            val schedulesChecked = prefs.getBoolean("pref_display_for_disabled_schedules", false)
            val schedulesDescription = resources.getString(R.string.pref_description_for_disabled_schedules)
            items.add(
                SettingsItem.Switch(
                    id = "accessible-schedules",
                    title = schedulesTitle,
                    checked = schedulesChecked,
                    valueDescription = schedulesDescription,
                    action = { item: SettingsItem.Switch, _: SwitchMaterial ->
                        val newValue = !item.checked
                        prefs.edit {
                            putBoolean("pref_display_for_disabled_schedules", newValue)
                        }
                        onItemUpdated(item.copy(checked = newValue))
                    }
                )
            )
        }

        if (resources.getBoolean(R.bool.settings_accessibility_around_me)) {
            val aroundMeTitle = resources.getString(R.string.pref_display_only_accessibility_aroundme)
            // This key must stay identical to the one written by the action below, or the switch
            // will not keep its state.
            val aroundMeChecked = prefs.getBoolean("pref_display_for_disabled_aroundme_onlaunch", false)
            val aroundMeDescription = resources.getString(R.string.pref_description_for_disabled_proximities)
            items.add(
                SettingsItem.Switch(
                    id = "accessible-around-me",
                    title = aroundMeTitle,
                    checked = aroundMeChecked,
                    valueDescription = aroundMeDescription,
                    action = { item: SettingsItem.Switch, _: SwitchMaterial ->
                        val newValue = !item.checked
                        prefs.edit {
                            putBoolean("pref_display_for_disabled_aroundme_onlaunch", newValue)
                        }
                        onItemUpdated(item.copy(checked = newValue))
                    }
                )
            )
        }
        // The order is fixed: ease-of-access first, then schedules, then around-me, each only if
        // it was added.
        return items
    }

}
