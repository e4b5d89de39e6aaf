/*
 * Lists plans for one source, or for a named group of that source. The view model is built from
 * source and name, and its items and progress drive the list and the spinner. A group click pushes
 * a new instance of this fragment for that group. A plan click marks the row as downloading,
 * fetches the file with GetPlanDataUseCase in the view's scope, clears the mark and opens the file
 * through a FileProvider URI in another app. Failures are logged and shown as a generic toast.
 */
package com.calberio.feature.transport.networkplans.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import com.calberio.core.utilities.result.Result
import com.calberio.feature.transport.R
import com.calberio.feature.transport.databinding.NetworkPlansFragmentBinding
import com.calberio.feature.transport.networkplans.domain.GetPlanDataUseCase
import com.calberio.feature.transport.networkplans.domain.MapDownloaderService
import com.calberio.feature.transport.networkplans.domain.NetworkPlan
import com.calberio.log.Timber
import com.calberio.model.core.data.plans.PlanInfo
import com.calberio.sdk.tools.fragment.autoClearedValue
import com.`is`.android.sharedextensions.bundleOf
import com.ncapdevi.fragnav.NavigationFragment
import com.ncapdevi.fragnav.ToolbarOptions
import com.ncapdevi.fragnav.findNavController
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

/**
 * Lists the network plans of a source, or of one of its groups when a name is given. A group
 * opens as its own list; a plan is downloaded once, then opened in a viewer app.
 */
class NetworkPlansFragment : NavigationFragment() {

    private val sourceName by NetworkPlansFragmentSpecialInlinedArgumentClosure(ARG_SOURCE)
    /** True inside the plans tabs, whose screen owns the toolbar. */
    private val isShownFavorites by NetworkPlansFragmentSpecialInlinedArgumentClosure2(ARG_IS_SHOWN_FAVORITES)
    private val name by NetworkPlansFragmentSpecialInlinedArgumentClosure3(ARG_NAME)

    /**
     * Rebuilt from sourceName with fromIgnoreCase on every read; newInstance stores source.name
     * under ARG_SOURCE.
     */
    private val source: PlanInfo.Source get() = PlanInfo.Source.fromIgnoreCase(sourceName)

    /**
     * Built on first access with source and name as its parameters, so both must be readable from
     * the arguments by then.
     */
    private val viewModel: NetworkPlansViewModel by lazy(
        NetworkPlansFragmentSpecialInlinedViewModelDefaultClosure(this, null) { parametersOf(source, name) }
    )

    private val getPlanData: GetPlanDataUseCase by inject()

    private var binding by autoClearedValue<NetworkPlansFragmentBinding>()

    /**
     * Group rows go to onGroupItemClick and plan rows to onPlanItemClick.
     */
    private val adapter by lazy { networkPlansAdapter(::onGroupItemClick, ::onPlanItemClick) }

    /**
     * Outside the tabs, a group list shows the group name and the top list shows the plans menu
     * title.
     */
    override fun hasToolbar(): ToolbarOptions? =
        if (isShownFavorites) super.hasToolbar() else ToolbarOptions(title = name ?: getString(R.string.menu_item_plans))

    /** A page of the plans tabs leaves the toolbar and the tabs to the tabs screen, as the schematic page does. */
    override var navigationEventsEnabled: Boolean
        get() = !isShownFavorites
        set(_) = Unit

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = NetworkPlansFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is set before observing, so the first items have a list to land in.
        binding.recyclerView.adapter = adapter
        // Observing with viewLifecycleOwner stops updates once the view is destroyed.
        viewModel.listItems.observe(viewLifecycleOwner) { adapter.items = it }
        viewModel.progress.observe(viewLifecycleOwner) {
            binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the viewer app is tracked again.
        viewModel.sdkTagManager.track(NetworkPlansFragmentOnResumeClosure)
    }

    private fun onGroupItemClick(item: NetworkPlan.GroupItem) {
        // The same source is kept, outside the tabs, with the group name; a null name opens the
        // top list again, with the default title.
        findNavController().navigate(newInstance(source, isShownFavorites = false, name = item.name))
    }

    private fun onPlanItemClick(item: NetworkPlan.PlanItem) {
        // The click is tracked before the folder check, so it counts even when nothing downloads.
        viewModel.sdkTagManager.track(NetworkPlansFragmentOnPlanItemClickClosure4(item))
        // Without a plan folder the click does nothing more; no mark is set and no message is
        // shown.
        val location = MapDownloaderService.getFileLocation(requireContext())?.absolutePath ?: return
        // Marked before the coroutine starts, so the row shows the download at once.
        viewModel.markPlanAsDownloading(item, true)
        // The view's scope cancels the download when the view goes, so no mark reset or toast runs
        // after leaving.
        viewLifecycleOwner.lifecycleScope.launch {
            // Fields are passed by position and must match the order of the PlanInfo.Plan
            // constructor.
            val plan = item.plan.run { PlanInfo.Plan(url, label, lastModifiedAt, sizeInMb, savedFileName) }
            val result = getPlanData(location, plan)
            // Cleared before the branch, so success and error both end the downloading state.
            viewModel.markPlanAsDownloading(item, false)
            when (result) {
                is Result.Success -> openPlan(result.data)
                is Result.Error -> {
                    Timber.w(result.exception)
                    Toast.makeText(requireContext(), R.string.error_generic, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun openPlan(file: java.io.File) {
        val context = requireContext()
        try {
            // The authority must match a FileProvider entry for the package, and the file must lie
            // under a path it shares; otherwise getUriForFile throws IllegalArgumentException.
            val uri = FileProvider.getUriForFile(context, context.packageName + ".provider", file)
            // The resolver's type is used when known; otherwise the file is opened as PDF.
            val intent = Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, context.contentResolver.getType(uri) ?: "application/pdf")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // FLAG_GRANT_READ_URI_PERMISSION lets the viewer read a file private to this app.
            startActivity(intent)
        } catch (e: IllegalArgumentException) {
            Timber.w(e)
            Toast.makeText(context, R.string.error_generic, Toast.LENGTH_SHORT).show()
        } catch (e: ActivityNotFoundException) {
            Timber.w(e)
            Toast.makeText(context, R.string.error_generic, Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        /**
         * Argument keys that newInstance writes; the delegates above read the same keys.
         */
        private const val ARG_SOURCE = "source"
        private const val ARG_IS_SHOWN_FAVORITES = "isShownFavorites"
        private const val ARG_NAME = "name"

        /**
         * Defaults give the top list of a source outside the plans tabs.
         */
        fun newInstance(source: PlanInfo.Source, isShownFavorites: Boolean = false, name: String? = null) =
            NetworkPlansFragment().apply {
                arguments = bundleOf(
                    ARG_SOURCE to source.name,
                    ARG_IS_SHOWN_FAVORITES to isShownFavorites,
                    ARG_NAME to name
                )
            }
    }
}
