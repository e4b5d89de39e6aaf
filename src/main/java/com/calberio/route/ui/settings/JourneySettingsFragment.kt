/*
 * The view model's list stream feeds a shared settings adapter. Each click on a row comes back as
 * a view-model event, and this fragment turns it into a single-choice dialog, a push of the
 * operator or subscriptions screen, a login prompt, or an explanation alert. The bike dialog hands
 * its choice straight to the view model, while the walk and criterion dialogs pass theirs to the
 * objects invoked in their listeners. A reset entry in the options menu starts its work in the
 * lifecycle scope.
 */
package com.calberio.route.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.calberio.core.util.CoreFragment
import com.calberio.core.util.Feature
import com.calberio.core.util.dialog.showLoginNeededAlert
import com.calberio.core.utilities.uicomponents.data.SettingsItem
import com.calberio.core.utilities.uicomponents.ui.settingsAdapter
import com.calberio.design.tools.alert
import com.calberio.route.R
import com.calberio.route.databinding.JourneySettingsFragmentBinding
import com.calberio.sdk.result.observeEvent
import com.calberio.sdk.tools.fragment.autoClearedValue
import com.ncapdevi.fragnav.ToolbarOptions
import kotlinx.coroutines.launch

/**
 * The journey options: modes and their operators, walk and bike speeds, walking distance,
 * criterion, wheelchair access, tolls, school lines and the transit passes used for fares. Reached
 * from the route screen, the settings and the journey_settings deep link.
 */
class JourneySettingsFragment : CoreFragment<JourneySettingsFragmentBinding, JourneySettingsViewModel>() {

    /**
     * Built on first access, with no locking. The result of invoke is cast to
     * JourneySettingsViewModel, so any other type fails there.
     */
    override val viewModel: JourneySettingsViewModel by lazy(LazyThreadSafetyMode.NONE) {
        JourneySettingsFragmentSpecialInlinedViewModelDefaultClosure(this, null, null).invoke() as JourneySettingsViewModel
    }

    private var adapter: AsyncListDifferDelegationAdapter<SettingsItem> by autoClearedValue()

    override fun hasToolbar(): ToolbarOptions = ToolbarOptions(title = getString(R.string.journey_settings_title))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call the framework doesn't call onCreateOptionsMenu, and the reset entry
        // isn't shown.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = JourneySettingsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = settingsAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Built in code rather than inflated from a menu resource, with the same reset id that
        // onOptionsItemSelected checks.
        menu.add(Menu.NONE, R.id.journey_settings_reset, Menu.NONE, R.string.journey_settings_reset)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId != R.id.journey_settings_reset) return super.onOptionsItemSelected(item)
        // The launched work belongs to the fragment's lifecycle scope and is cancelled when the
        // fragment is destroyed. Returning true marks the tap as handled.
        lifecycleScope.launch(block = JourneySettingsFragmentOnOptionsItemSelectedClosure1x1(this))
        return true
    }

    override fun onDestroy() {
        // Leaving the options hands them to whoever opened this screen (the route search waits
        // for it) and saves them on the user's account.
        Feature.Settings.settingsListener?.onSettingsChanged(Unit)
        viewModel.syncUserPreferences()
        super.onDestroy()
    }

    /**
     * Runs as an extension on the view model, so list and the click streams are its members. Every
     * observer follows the view's lifecycle, not the fragment's.
     */
    override fun JourneySettingsViewModel.registerUI() {
        list.observe(viewLifecycleOwner) { adapter.items = it }

        // Each click carries the current setting, and its value picks the entry that is checked
        // when the dialog opens.
        walkSpeedClicked.observeEvent(viewLifecycleOwner) { item -> getWalkSpeedAlertDialog(item).show() }
        bikeSpeedClicked.observeEvent(viewLifecycleOwner) { item -> getBikeSpeedAlertDialog(item).show() }
        criterionClicked.observeEvent(viewLifecycleOwner) { item -> getCriterionAlertDialog(item).show() }

        // The chosen option goes to OperatorModeSettingsFragment under that fragment's own
        // argument key.
        modeOperatorClicked.observeEvent(viewLifecycleOwner) { option ->
            findNavController().navigate(
                OperatorModeSettingsFragment(),
                bundleOf(OperatorModeSettingsFragment.INTENT_MODE_OPTION to option)
            )
        }

        subscriptionsClicked.observeEvent(viewLifecycleOwner) { hasConnectedUser ->
            if (hasConnectedUser) {
                // The subscriptions screen is found by class name at run time and built with its
                // no-argument constructor. A name with no class behind it throws here.
                findNavController().navigate(Class.forName(Feature.Route.SUBSCRIPTIONS_FRAGMENT).newInstance() as Fragment)
            } else {
                // Without a logged-in user, the alert's positive action opens the authentication
                // feature's main screen, built the same way.
                requireContext().showLoginNeededAlert(positiveBlock = {
                    findNavController().navigate(Feature.Authentication.getMainClass(requireContext()).java.newInstance() as Fragment)
                })
            }
        }

        subscriptionsExplanationsClicked.observeEvent(viewLifecycleOwner) {
            requireContext().alert(null, JourneySettingsFragmentRegisterUIClosure7x1).show()
        }
    }

    /**
     * The stored speed is matched as text against the values array, and its position there checks
     * the same row in the labels array, so both arrays must list the speeds in the same order. For
     * example, a value equal to the third entry of the values array checks the third label; a
     * value found nowhere gives -1, and no row is checked.
     */
    private fun getWalkSpeedAlertDialog(item: SettingsItem.Value<Int>): AlertDialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.pref_walk_speed)
            .setSingleChoiceItems(
                R.array.pref_walk_speed_types,
                resources.getStringArray(R.array.pref_walk_speed_types_values).indexOf(item.value.toString())
            ) { dialog, index -> JourneySettingsFragmentGetWalkSpeedAlertDialogClosure1x1(this).invoke(dialog, index) }
            .setNegativeButton(R.string.close) { dialog, _ -> JourneySettingsFragmentGetWalkSpeedAlertDialogClosure1x2.invoke(dialog) }
            .create()

    /**
     * Here the stored value is itself the position in bikeLevels. A pick sends both that position
     * and the shown level to the view model.
     */
    private fun getBikeSpeedAlertDialog(item: SettingsItem.Value<Int>): AlertDialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.pref_bike_speed)
            .setSingleChoiceItems(viewModel.bikeLevels.toTypedArray(), item.value) { dialog, index ->
                viewModel.setBikeSpeed(index, viewModel.bikeLevels[index])
                // One tap both reports the choice and closes the dialog.
                dialog.dismiss()
            }
            .setNegativeButton(R.string.close) { dialog, _ -> JourneySettingsFragmentGetBikeSpeedAlertDialogClosure1x2.invoke(dialog) }
            .create()

    /**
     * The stored value is used directly as the position in the criterion labels.
     */
    private fun getCriterionAlertDialog(item: SettingsItem.Value<Int>): AlertDialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.criterion_title)
            .setSingleChoiceItems(R.array.pref_criterion, item.value) { dialog, index ->
                JourneySettingsFragmentGetCriterionAlertDialogClosure1x1(this).invoke(dialog, index)
            }
            .setNegativeButton(R.string.close) { dialog, _ -> JourneySettingsFragmentGetCriterionAlertDialogClosure1x2.invoke(dialog) }
            .create()
}
