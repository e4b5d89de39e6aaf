/*
 * A `CoreFragment` that shows the view model's settings rows and reacts to its one-shot events.
 * The language flow runs as follows: the language event opens `showLanguages`, the choice is saved
 * and applied, the row and network are updated, and `getNetworkDone` then opens the restart
 * dialog. The view model and tag manager are created lazily on first access.
 */
package com.`is`.android.views.settings.general

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.edit
import androidx.core.util.Pair
import androidx.preference.PreferenceManager
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.calberio.core.util.CoreFragment
import com.calberio.core.util.Feature
import com.calberio.core.util.configuration.LocaleHelper
import com.calberio.core.util.navigateToFeatureFragment
import com.calberio.core.utilities.uicomponents.data.SettingsItem
import com.calberio.core.utilities.uicomponents.ui.settingsAdapter
import com.calberio.design.tools.alert
import com.calberio.menu.menu.licences.LicensesFragment
import com.calberio.sdk.result.observeEvent
import com.calberio.sdk.tools.fragment.autoClearedValue
import com.calberio.sdktagmanager.SDKTagManager
import com.`is`.android.R
import com.`is`.android.databinding.SettingsFragmentBinding
import com.ncapdevi.fragnav.launchActivity

/**
 * The settings list: language, school lines, accessibility display, legal and privacy pages,
 * open-source licences and the app version.
 */
class SettingsFragment : CoreFragment<SettingsFragmentBinding, SettingsViewModel>(title = R.string.settings) {

    /**
     * `SYNCHRONIZED` ensures only one instance is created, even if it is first accessed from
     * several threads.
     */
    override val viewModel: SettingsViewModel by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        SettingsFragmentSpecialInlinedViewModelDefaultClosure(this, null, null)
    )

    val tagManager: SDKTagManager by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        SettingsFragmentSpecialInlinedInjectDefaultClosure(this, null, null)
    )

    /**
     * Created in `onViewCreated` before the list is observed.
     */
    private var adapter: AsyncListDifferDelegationAdapter<SettingsItem> by autoClearedValue()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // `binding` is the base class's property; it is filled here before `onViewCreated`.
        binding = SettingsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The adapter is set before registerUI observes the list, so the first list has a target.
        adapter = settingsAdapter()
        binding.recyclerView.adapter = adapter
        super.onViewCreated(view, savedInstanceState)
        viewModel.onViewLoaded()
        viewModel.launchWootric()
    }

    override fun SettingsViewModel.registerUI() {
        // `setItems` lets the async differ compute the changes against the previous list.
        list.observe(viewLifecycleOwner) { adapter.setItems(it) }
        languageClicked.observeEvent(viewLifecycleOwner) { showLanguages(it) }
        licensesClicked.observeEvent(viewLifecycleOwner) { findNavController().navigate(LicensesFragment()) }
        // The pair is destructured with the title resource first, while the web view extras take
        // the URL first.
        openWebView.observeEvent(viewLifecycleOwner) { (titleRes, url) ->
            findNavController().launchActivity(
                Feature.InstantBase.BASE_WEB_VIEW_ACTIVITY,
                Feature.InstantBase.BASE_WEB_VIEW_ACTIVITY_EXTRAS(url, titleRes)
            )
        }
        // The event carries a fragment name that is passed on unchanged.
        openCustomFragmentWithName.observeEvent(viewLifecycleOwner) { findNavController().navigateToFeatureFragment(it) }
        // The network is read again in the new language before the app restarts.
        getNetworkDone.observeEvent(viewLifecycleOwner) { showRestartDialog() }
    }

    /**
     * Lists the languages of settings_languages_codes; the chosen index is saved, the language row
     * shows it and the app restarts in it.
     */
    private fun showLanguages(item: SettingsItem.Value<Int>) {
        // Only the length of the codes array is used here. For example, 3 codes give indices 0, 1
        // and 2, and `getLocaleLanguage` supplies the label for each.
        val languages = resources.getStringArray(R.array.settings_languages_codes).indices.map { viewModel.getLocaleLanguage(it) }
        requireContext().alert {
            titleResource = R.string.langage
            // The dialog is dismissed whatever is picked.
            items(languages) { dialog, _, index ->
                dialog.dismiss()
                // Picking the current language saves nothing and triggers no restart.
                if (index == item.value) return@items
                // The index is stored as a string under `PREF_LANGUAGES`.
                PreferenceManager.getDefaultSharedPreferences(requireContext()).edit {
                    putString(LocaleHelper.PREF_LANGUAGES, index.toString())
                }
                // Uses the androidx `Pair` of the locale for the index and the index string.
                LocaleHelper.setLocale(requireContext(), Pair(LocaleHelper.localeFromLanguageSelector(requireContext(), index), index.toString()))
                // `copy` keeps the row's other fields, including its id, and changes only the
                // value and its label.
                viewModel.updateListItem(item.copy(value = index, valueDescription = languages[index]))
                // The restart dialog waits for `getNetworkDone`, which is observed in
                // `registerUI`.
                viewModel.updateGetNetwork()
            }
        }.show()
    }

    private fun showRestartDialog() {
        requireContext().alert {
            setMessageResource(R.string.settings_language_app_restart_dialog_message)
            // The dialog offers only an OK button, whose handler holds this fragment.
            positiveButton(android.R.string.ok, SettingsFragmentShowRestartDialogDialogRestartAppClosure1x1(this@SettingsFragment))
        }.show()
    }
}
