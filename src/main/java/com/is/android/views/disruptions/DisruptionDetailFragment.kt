/*
 * Shows one line disruption in detail, either from a disruption already held by
 * DisruptionViewModel or by loading it by id from the arguments. showFragment stores the
 * disruption in the activity's view model and navigates with a title and id. onCreateView then
 * peeks the view model's current event, and if one is present it binds it and marks it seen.
 * Otherwise it shows a progress indicator, asks the view model to load the id and observes the
 * result, which is bound or replaced by an error notice and toast.
 */
package com.`is`.android.views.disruptions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.calberio.log.Timber
import com.calberio.sdk.result.EventNullableObserver
import com.calberio.sdk.tools.fragment.autoClearedValue
import com.`is`.android.R
import com.`is`.android.databinding.DisruptionDetailFragmentBinding
import com.`is`.android.domain.disruptions.LinesDisruption
import com.`is`.android.views.MainCalbeRio
import com.`is`.android.views.disruptions.viewmodel.DisruptionViewModel
import com.ncapdevi.fragnav.NavigationFragment
import com.ncapdevi.fragnav.ToolbarOptions
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class DisruptionDetailFragment : NavigationFragment() {

    val viewModel by viewModel<DisruptionViewModel>()

    private var binding by autoClearedValue<DisruptionDetailFragmentBinding>()

    private var toolbarTitle: String? = null

    /**
     * The title prefers toolbarTitle once binding has set it, then the title argument, then an
     * empty string. The navigation icon is hidden only when INTENT_DISABLE_NAVIGATION is true, and
     * it defaults to false when absent.
     */
    override fun hasToolbar(): ToolbarOptions {
        val title = toolbarTitle
                ?: arguments?.let {
                    it.getString(INTENT_DISRUPTION_TITLE) ?: ""
                } ?: ""

        val disableNavigation = arguments?.getBoolean(INTENT_DISABLE_NAVIGATION, false) ?: false
        return ToolbarOptions(
            title = title,
            hideNavigationIcon = disableNavigation
        )
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DisruptionDetailFragmentBinding.inflate(inflater, container, false)
        // If we are accessing by a notification we need to retrieve the disruption
        // If not we consume directly the viewmodel
        if (viewModel.detailedLineDisruption.value?.peekContent() != null) {
            viewModel.detailedLineDisruption.value?.peekContent()?.let {
                binding.lineDisruptionView.bindView(it, false)
                // In both paths a disruption is marked seen only after it has been bound.
                viewModel.markDisruptionAsSeen(it)
            }
            // This path titles the toolbar with the disruption's own title. The loaded path uses
            // the generic details string instead.
            val title = viewModel.detailedLineDisruption.value?.peekContent()?.title ?: ""
            this@DisruptionDetailFragment.toolbarTitle = title

            // toolbarTitle was assigned just above, so the !! cannot meet null here.
            updateNavComponent(ToolbarOptions.Builder()
                .setTitle(toolbarTitle!!)
                .build()
            )
        } else {
            // The content stays hidden behind the progress indicator until the observer in
            // callDisruption swaps them.
            binding.disruptionDetailProgress.visibility = View.VISIBLE
            binding.lineDisruptionView.visibility = View.GONE
            // INTENT_DISRUPTION_ID is preferred. The notification key message_code is the
            // fallback.
            val disruptionId = arguments?.getString(INTENT_DISRUPTION_ID)
                    ?: arguments?.getString(INTENT_STIF_NOTIF_DISRUPTION_ID)
            if (disruptionId != null) {
                callDisruption(disruptionId)
            } else {
                return view
            }
        }
        return binding.root
    }

    /**
     * The load is requested first, then detailedLineDisruption is observed with the view
     * lifecycle. Each delivered event, including a null one, hides progress, shows content and
     * goes to handleResponse.
     */
    private fun callDisruption(disruptionId: String) {
        viewModel.setDetailedLineDisruptionLocalFromId(disruptionId)
        Timber.d("callDisruption")
        viewModel.detailedLineDisruption.observe(viewLifecycleOwner, EventNullableObserver { lineDisruption: LinesDisruption? ->
            Timber.d("result")
            binding.disruptionDetailProgress.visibility = View.GONE
            binding.lineDisruptionView.visibility = View.VISIBLE
            handleResponse(lineDisruption)
        })
    }

    /**
     * A non-null disruption is bound, gets the generic title, hides the gone notice, updates the
     * toolbar and is marked seen. A null one falls through to errorLoadingDisruption.
     */
    private fun handleResponse(lineDisruption: LinesDisruption?) {
        lineDisruption?.let { disruption ->
            binding.lineDisruptionView.bindView(disruption, false)

            this@DisruptionDetailFragment.toolbarTitle = getString(R.string.disruption_details_title)
            binding.disruptionGone.visibility = View.GONE
            updateNavComponent(ToolbarOptions(
                title = toolbarTitle ?: ""
            ))

            viewModel.markDisruptionAsSeen(disruption)
        } ?: errorLoadingDisruption()

    }

    /**
     * The gone notice replaces the content view. The toast is shown only while the fragment still
     * has a context.
     */
    private fun errorLoadingDisruption() {
        binding.lineDisruptionView.visibility = View.GONE
        binding.disruptionGone.visibility = View.VISIBLE
        context?.let { ctx ->
            Toast.makeText(ctx, ctx.getString(R.string.disruptions_board_lines_not_found), Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        const val INTENT_STIF_NOTIF_DISRUPTION_ID = "message_code"
        const val INTENT_DISRUPTION_JSON = "disruption_json"
        const val INTENT_DISRUPTION_ID = "disruption_id"
        const val INTENT_DISRUPTION_TITLE = "disruption_title"
        const val INTENT_DISABLE_NAVIGATION = "disable_navigation"

        fun newInstance(): Fragment = DisruptionDetailFragment()

        /**
         * A null title makes hasToolbar fall back to an empty string until onCreateView sets the
         * disruption's title.
         */
        fun showFragment(activityContext: MainCalbeRio, disruption: LinesDisruption) {
            showFragment(activityContext, null, disruption)
        }

        /**
         * The disruption is stored in the activity's view model before navigating. Its id is also
         * passed so the fragment can load it when its view model holds nothing.
         */
        fun showFragment(activityContext: MainCalbeRio, title: String? = null, disruption: LinesDisruption) {
            val frag = DisruptionDetailFragment.newInstance()
            activityContext.getViewModel<DisruptionViewModel>().setDetailedLineDisruption(disruption)
            val navController = activityContext.navController
            val args = Bundle()
            args.putString(INTENT_DISRUPTION_TITLE, title)
            args.putString(INTENT_DISRUPTION_ID, disruption.id)
            navController.navigate(frag, args)
        }
    }

}
