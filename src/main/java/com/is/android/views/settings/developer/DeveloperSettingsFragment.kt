/*
 * Shows a developer settings list and reacts to one-shot events from the view model. The list
 * observer pushes items into a RecyclerView adapter, which is created in onViewCreated and held
 * only for the view's lifetime. Click events open dialogs, navigate to debug screens, copy text,
 * show a debug view or start an activity. Both server dialogs end the same way: they update the
 * "select_environment_server" item and call switchEnvironment with the chosen URL.
 */
package com.`is`.android.views.settings.developer

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.google.android.material.textfield.TextInputEditText
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.calberio.core.util.CoreFragment
import com.calberio.core.util.navigateToFeatureFragment
import com.calberio.core.utilities.uicomponents.data.SettingsItem
import com.calberio.core.utilities.uicomponents.ui.settingsAdapter
import com.calberio.design.tools.AlertBuilder
import com.calberio.design.tools.alert
import com.calberio.sdk.result.observeEvent
import com.calberio.sdk.result.observeNullableEvent
import com.calberio.sdk.tools.KeyboardTools
import com.calberio.sdk.tools.fragment.autoClearedValue
import com.`is`.android.R
import com.`is`.android.databinding.SettingsFragmentBinding
import com.`is`.android.sharedextensions.copyToClipboard
import com.`is`.android.views.base.activities.GenericAppUpdateActivity
import com.`is`.android.views.settings.general.FeaturesFragment
import com.ncapdevi.fragnav.ToolbarOptions

class DeveloperSettingsFragment: CoreFragment<SettingsFragmentBinding, DeveloperSettingsViewModel>() {
    /**
     * Tied to the view lifecycle through autoClearedValue; it is assigned in onViewCreated and
     * read by the list observer in registerUI.
     */
    private var adapter: AsyncListDifferDelegationAdapter<SettingsItem> by autoClearedValue()
    /**
     * Built on first access under a lock, so concurrent first reads share one instance.
     */
    override val viewModel: DeveloperSettingsViewModel by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        DeveloperSettingsFragmentSpecialInlinedViewModelDefaultClosure(this, null, null)
    )

    override fun hasToolbar(): ToolbarOptions? {
        return ToolbarOptions(title = getString(R.string.settings))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        binding = SettingsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = settingsAdapter()
        binding.recyclerView.adapter = adapter
    }

    override fun DeveloperSettingsViewModel.registerUI() {
        // Each emission replaces the whole item list; the AsyncListDiffer adapter computes the
        // changes against the previous list.
        list.observe(viewLifecycleOwner, Observer {
            adapter.setItems(it)
        })

        serverSpinnerClicked.observeEvent(viewLifecycleOwner) {
            // The builder returns null when the fragment has no activity, and then no dialog is
            // shown.
            getServerUrlPickerAlertDialog(it)?.show()
        }
        serverUrlClicked.observeEvent(viewLifecycleOwner) {
            showServerUrlAlertDialog()
        }
        featuresClicked.observeEvent(viewLifecycleOwner) {
            findNavController().navigate(FeaturesFragment())
        }
        animDemoClicked.observeEvent(viewLifecycleOwner) {
            findNavController().navigateToFeatureFragment("com.is.android.view.settings.debug.AnimDebugFragment")
        }
        composeThemePickerClicked.observeEvent(viewLifecycleOwner) {
            findNavController().navigateToFeatureFragment("com.calberio.design.compose.debug.ComposeThemePickerDebugFragment")
        }
        composeShowkaseClicked.observeEvent(viewLifecycleOwner) {
            findNavController().navigateToFeatureFragment("com.calberio.design.compose.showkase.ShowkaseFragment")
        }
        copyToClipboard.observeNullableEvent(viewLifecycleOwner) {
           // A null payload is ignored, and the toast only appears while a context is still
           // available.
           it?.let {
               context?.copyToClipboard(it)
               context?.let { ctx ->
                   Toast.makeText(ctx, R.string.pref_fcm_token_copied, Toast.LENGTH_SHORT).show()
               }
           }
        }
        requestTurnOnTagAdaptersDebug.observeEvent(viewLifecycleOwner, DeveloperSettingsFragmentRegisterUIClosure9(this, this@DeveloperSettingsFragment))
        batchDebug.observeEvent(viewLifecycleOwner) { batchSDK ->
            batchSDK.displayDebugView(requireContext())
        }
        requestShowAppOnboarding.observeEvent(viewLifecycleOwner) {
            findNavController().activity.startActivity(Intent(requireContext(), GenericAppUpdateActivity::class.java))
        }
    }

    /**
     * The item's Int value is the checked row, an index into the map's keys. The tapped index is
     * read back from the same map's values, so labels and URLs stay paired. For example, tapping
     * row 2 stores value 2 with the third URL as its description and then switches to that URL. A
     * value of -1, set by the custom URL dialog, leaves no row checked.
     */
    private fun getServerUrlPickerAlertDialog(serverUrlItem: SettingsItem.Value<Int>): AlertBuilder<DialogInterface>? {
        return activity?.let { activity ->
            activity.alert(null) {
                titleResource = R.string.pref_server
                singleChoiceItems(viewModel.serverAddressesHashMap.keys.toList(), serverUrlItem.value) { dialog, which ->
                    val selectedUrl = viewModel.serverAddressesHashMap.values.toList()[which]
                    viewModel.updateListItem(serverUrlItem.copy(value = which, valueDescription = selectedUrl))
                    viewModel.switchEnvironment(selectedUrl, requireActivity())
                    dialog.dismiss()
                }
                negativeButton(android.R.string.cancel, DeveloperSettingsFragmentGetServerUrlPickerAlertDialogClosure1x2)
            }
        }
    }

    private fun showServerUrlAlertDialog() {
        val customView: View = LayoutInflater.from(requireContext()).inflate(R.layout.settings_server_url_dialog, null, false)
        val customServerUrl = customView.findViewById<TextInputEditText>(R.id.url)
        val alertDialog = requireContext().alert(builder = DeveloperSettingsFragmentShowServerUrlAlertDialogDialogClosure(customView)).build()
        alertDialog.show()
        val kbTools = KeyboardTools(this)
        customServerUrl.post {
            kbTools.showKeyboard(customServerUrl)
            customServerUrl.setText("https://")
            customServerUrl.setSelection(8)
        }
        // The buttons are fetched after show(), because an AlertDialog creates its buttons only
        // when shown. Replacing the listeners keeps the keyboard handling in this code, and each
        // listener dismisses the dialog itself.
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener {
            val currentFocus = customView.findFocus()
            kbTools.hideKeyboard(currentFocus)
            alertDialog.dismiss()
        }
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
            val currentFocus = customView.findFocus()
            kbTools.hideKeyboard(currentFocus)
            val customUrl = customServerUrl.text.toString().let {
                if (!it.endsWith("/")) {
                    it + "/"
                } else {
                    it
                }
            }
            // Marks the environment item as custom with value -1 and the typed URL. If no item has
            // that id, only the environment switch happens.
            viewModel.list.value?.firstOrNull { item ->
                item.id == "select_environment_server"
            }?.let { item ->
                viewModel.updateListItem((item as SettingsItem.Value<Int>).copy(value = -1, valueDescription = customUrl))
            }
            viewModel.switchEnvironment(customUrl, requireActivity())
            alertDialog.dismiss()
        }
    }
}
