/*
 * Shows the settings screen for one transport mode: a header, a list of settings items and a main
 * switch whose checked state and tint follow the view model. Koin builds the view model from the
 * Parcelable stored under INTENT_MODE_OPTION, so the fragment must be created with that argument.
 * Clicks on the main switch go to the view model, and the fragment only mirrors the state it
 * publishes.
 */
package com.calberio.route.ui.settings

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.calberio.core.data.transport.getCapitalizedModeName
import com.calberio.core.util.CoreFragment
import com.calberio.core.utilities.uicomponents.data.SettingsItem
import com.calberio.core.utilities.uicomponents.ui.settingsAdapter
import com.calberio.route.R
import com.calberio.route.databinding.JourneyOperatorModeSettingsFragmentBinding
import com.calberio.sdk.tools.fragment.autoClearedValue
import com.`is`.android.sharedextensions.getThemeColorStateList
import com.ncapdevi.fragnav.ToolbarOptions
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class OperatorModeSettingsFragment :
    CoreFragment<JourneyOperatorModeSettingsFragmentBinding, OperatorModeSettingsViewModel>() {

    /**
     * Resolved lazily on first access; requireArguments throws if the fragment was created without
     * an arguments Bundle.
     */
    override val viewModel: OperatorModeSettingsViewModel by viewModel {
        parametersOf(requireArguments().getParcelable<Parcelable>(INTENT_MODE_OPTION))
    }

    /**
     * The toolbar title is the capitalized name of the mode carried by the view model's option.
     */
    override fun hasToolbar(): ToolbarOptions? {
        return ToolbarOptions(
            title = viewModel.option.mode.getCapitalizedModeName(resources)
        )
    }

    private var adapter: AsyncListDifferDelegationAdapter<SettingsItem> by autoClearedValue()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = JourneyOperatorModeSettingsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = settingsAdapter()
        binding.title.setText(R.string.settings_journey_activate_mode_header)
        binding.recyclerView.adapter = adapter
        // The click does not change the switch itself; the new state comes back through the
        // isModeChecked observer.
        binding.mainSwitch.setOnClickListener {
            viewModel.modeCheckToggle()
        }
    }

    override fun OperatorModeSettingsViewModel.registerUI() {
        list.observe(viewLifecycleOwner) {
            adapter.items = it
        }

        isModeChecked.observe(viewLifecycleOwner) {
            binding.switchValue.run {
                // Posting defers the update to the switch view's message queue instead of applying
                // it inside the observer callback.
                post {
                    setModeState(binding, it)
                }
            }
        }
    }

    private fun setModeState(binding: JourneyOperatorModeSettingsFragmentBinding, checked: Boolean) {
        binding.switchValue.isChecked = checked

        // Checked uses the theme's colorPrimary; unchecked uses grey_500.
        binding.mainSwitch.backgroundTintList = if (checked) {
            binding.mainSwitch.context.getThemeColorStateList(R.attr.colorPrimary)
        } else {
            binding.mainSwitch.context.getColorStateList(R.color.grey_500)
        }
    }

    companion object {
        /**
         * This key must match the argument read when the view model is created.
         */
        const val INTENT_MODE_OPTION: String =
            "com.calberio.route.ui.settings.OperatorModeSettingsFragment.INTENT_MODE_OPTION"
    }
}
