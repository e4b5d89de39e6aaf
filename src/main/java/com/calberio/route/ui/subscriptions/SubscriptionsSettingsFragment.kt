/*
 * One fragment class serves every level of the pass tree. A parent name in its arguments selects
 * the sublevel path, which drives a state-backed model and hides the save button and progress bar.
 * The top level drives the other model, shows loading and saves. Both paths build the same
 * adapter, open links in an external viewer, and open a deeper level by pushing a new instance of
 * this class with the chosen category's name and level. A failed save keeps the screen with a
 * short message, and any other save status pops back.
 */
package com.calberio.route.ui.subscriptions

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calberio.route.R
import com.calberio.route.domain.subscriptions.SaveSubscriptions.SaveStatus
import com.calberio.route.ui.subscriptions.adapter.SubscriptionItem
import com.calberio.route.ui.subscriptions.adapter.subscriptionAdapter
import com.calberio.sdk.result.observeEvent
import com.ncapdevi.fragnav.NavigationFragment
import com.ncapdevi.fragnav.ToolbarOptions
import org.koin.androidx.viewmodel.ext.android.stateViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The user's transit passes, used to price the journeys: the categories of the network, each
 * opening the same screen one level down (arguments parent_name and parent_level), and the passes
 * to switch on or off. The top level saves the choice on the user's account.
 */
class SubscriptionsSettingsFragment : NavigationFragment() {

    /**
     * Decided by the key alone: arguments holding parent_name, even with a null value, make this a
     * sublevel.
     */
    private val isSublevel: Boolean get() = arguments?.containsKey(PARENT_NAME) == true

    private val viewModel: SubscriptionsViewModel by viewModel()
    /**
     * Both models are built lazily, so only the one the chosen branch touches is created. The
     * sublevel model gets the arguments as its saved state, or an empty bundle when there are
     * none.
     */
    private val sublevelViewModel: SubscriptionsSublevelViewModel by stateViewModel(state = { arguments ?: Bundle() })

    /**
     * A sublevel is titled with its category's name, and the top level with the generic title.
     */
    override fun hasToolbar(): ToolbarOptions = ToolbarOptions(
        title = arguments?.getString(PARENT_NAME) ?: getString(R.string.transitpass_my_subscriptions)
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.subscriptions_settings_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        val progress = view.findViewById<ProgressBar>(R.id.progress)
        val save = view.findViewById<View>(R.id.saveButton)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())

        if (isSublevel) {
            // A sublevel neither saves nor shows loading; the save button is shown on the top
            // level alone.
            save.visibility = View.GONE
            progress.visibility = View.GONE
            val adapter = subscriptionAdapter(
                onCategoryClicked = sublevelViewModel::onCategoryClicked,
                onExplanationClicked = sublevelViewModel::onExplanationLinkClicked,
                onValueClicked = sublevelViewModel::onValueClicked,
                onEnableEverythingClicked = sublevelViewModel::onToggleAllClicked,
                onCategoryExplanationClicked = sublevelViewModel::onCategoryExplanationLinkClicked,
            )
            recyclerView.adapter = adapter
            sublevelViewModel.items.observe(viewLifecycleOwner) { adapter.items = it }
            sublevelViewModel.requestOpenLink.observeEvent(viewLifecycleOwner, ::openLink)
            sublevelViewModel.requestOpenSublevel.observeEvent(viewLifecycleOwner, ::openSublevel)
        } else {
            val adapter = subscriptionAdapter(
                onCategoryClicked = viewModel::onCategoryClicked,
                onExplanationClicked = viewModel::onExplanationLinkClicked,
                onValueClicked = viewModel::onValueClicked,
                // The top level lists no "enable all" row: categories open their own level
                onEnableEverythingClicked = {},
                onCategoryExplanationClicked = viewModel::onCategoryExplanationLinkClicked,
            )
            recyclerView.adapter = adapter
            // The outcome comes back through onSubscriptionsSaved below.
            save.setOnClickListener { viewModel.onSaveSubscriptions() }
            viewModel.items.observe(viewLifecycleOwner) { adapter.items = it }
            // Null counts as not loading.
            viewModel.loading.observe(viewLifecycleOwner) { loading ->
                progress.visibility = if (loading == true) View.VISIBLE else View.GONE
            }
            viewModel.requestOpenLink.observeEvent(viewLifecycleOwner, ::openLink)
            viewModel.requestOpenSublevel.observeEvent(viewLifecycleOwner, ::openSublevel)
            viewModel.onSubscriptionsSaved.observeEvent(viewLifecycleOwner) { status ->
                if (status == SaveStatus.Failed) {
                    Toast.makeText(requireContext(), R.string.error_generic, Toast.LENGTH_SHORT).show()
                } else {
                    findNavController().popBack()
                }
            }
        }
    }

    private fun openLink(url: String) {
        // Hands the URI to whichever app views it.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    private fun openSublevel(category: SubscriptionItem.Category) {
        // Pushes another instance of this screen, and because parent_name is set, it runs as a
        // sublevel. For example, a category named Youth at level 2 opens a screen titled Youth
        // whose saved state holds level 2.
        findNavController().navigate(
            SubscriptionsSettingsFragment(),
            bundleOf(PARENT_NAME to category.value.name, PARENT_LEVEL to category.value.level)
        )
    }

    private companion object {
        // The keys SubscriptionsSublevelViewModel reads from its saved state
        const val PARENT_NAME = "parent_name"
        const val PARENT_LEVEL = "parent_level"
    }
}
