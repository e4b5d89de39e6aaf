/*
 * Shows the rows from `GetAccessibleItemsUseCase` in a settings adapter. The use case receives a
 * callback that is given a switched row. The fragment keeps its own copy of the rows, swaps the
 * changed one in, and hands the new list to the adapter.
 */
package com.`is`.android.views.settings.accessibility

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.calberio.core.utilities.uicomponents.data.SettingsItem
import com.calberio.core.utilities.uicomponents.ui.settingsAdapter
import com.calberio.sdk.tools.fragment.autoClearedValue
import com.`is`.android.R
import com.`is`.android.databinding.SettingsFragmentBinding
import com.`is`.android.sharedextensions.replace
import com.ncapdevi.fragnav.NavigationFragment
import com.ncapdevi.fragnav.ToolbarOptions
import org.koin.android.ext.android.inject

/**
 * The accessibility switches alone (accessible places, schedules and around me), as the
 * accessibility section of the settings shows them.
 */
class AccessibilitySettingsFragment : NavigationFragment() {

    /**
     * Injected lazily through Koin on first use.
     */
    private val getAccessibleItems: GetAccessibleItemsUseCase by inject()

    /**
     * Set in `onCreateView` and only read after it.
     */
    private var binding by autoClearedValue<SettingsFragmentBinding>()
    private var adapter: AsyncListDifferDelegationAdapter<SettingsItem> by autoClearedValue()
    /**
     * A plain field, not tied to the view. It is rebuilt on each `onViewCreated`, and the callback
     * updates it.
     */
    private var items: List<SettingsItem> = emptyList()

    override fun hasToolbar(): ToolbarOptions = ToolbarOptions(title = getString(R.string.menu_item_accessibility_settings))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SettingsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is created before the items are built, so the callback always has an adapter
        // to update.
        adapter = settingsAdapter()
        binding.recyclerView.adapter = adapter
        // A switched row comes back as a copy, which takes the place of the row with its id.
        items = getAccessibleItems { updated ->
            items = items.replace(updated) { it.id == updated.id }
            // `AsyncListDifferDelegationAdapter` diffs the new list against the old one, so only
            // the switched row is redrawn.
            adapter.items = items
        }
        // Shows the first list; the callback only runs when a switch is toggled.
        adapter.items = items
    }
}
