/*
 * Shows the features settings screen as a RecyclerView bound to a settings adapter, which is
 * refilled whenever the view model's list changes.
 */
package com.`is`.android.views.settings.general

import android.os.Bundle
import android.view.View

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.calberio.core.util.CoreDataFragment
import com.calberio.core.utilities.uicomponents.data.SettingsItem
import com.calberio.core.utilities.uicomponents.ui.settingsAdapter
import com.calberio.sdk.tools.fragment.autoClearedValue
import com.`is`.android.R
import com.`is`.android.databinding.FeaturesSettingsFragmentBinding
import com.ncapdevi.fragnav.ToolbarOptions

import org.koin.androidx.viewmodel.ext.android.viewModel

class FeaturesFragment : CoreDataFragment<FeaturesSettingsFragmentBinding, FeaturesViewModel>(
    R.layout.features_settings_fragment
) {

    override val viewModel: FeaturesViewModel by viewModel()

    override fun hasToolbar() = ToolbarOptions(title = "Features")

    /**
     * Created anew in each onViewCreated, because the view and its RecyclerView are rebuilt for
     * each view lifecycle.
     */
    private var adapter: AsyncListDifferDelegationAdapter<SettingsItem> by autoClearedValue()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = settingsAdapter()
        binding.recyclerView.adapter = adapter
    }

    override fun FeaturesViewModel.registerUI() {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, and setItems
        // diffs each new list against the shown one asynchronously.
        list.observe(viewLifecycleOwner) { adapter.setItems(it) }
    }

}
