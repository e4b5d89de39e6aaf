/*
 * Shows a list of ridesharing ads with a header view above the pager. The view model loads the ads
 * into its list, and the fragment hands that list to a diffing delegation adapter. Tapping an ad
 * fires that ad's primary action. One toolbar options object is shared by two steps: hasToolbar
 * sets its title, and the header observer later adds the header view and pushes the same object
 * back to the navigation component.
 */
package com.`is`.android.views.serveractionviews.ridesharingaddetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.calberio.core.data.actions.MixPanelViewContext
import com.calberio.core.util.CoreFragment
import com.calberio.instantbase.actions.onClickEventFromType
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.serveractionsviews.ridesharingaddetail.RidesharingAdItem
import com.calberio.sdk.result.EventObserver
import com.calberio.sdk.tools.fragment.autoClearedValue
import com.`is`.android.R
import com.`is`.android.databinding.MaasRidesharingAdsFragmentBinding
import com.ncapdevi.fragnav.ToolbarOptions
import org.koin.androidx.viewmodel.ext.android.viewModel

class RidesharingAdDetailFragment : CoreFragment<MaasRidesharingAdsFragmentBinding, RidesharingAdDetailViewModel>() {

    override val viewModel: RidesharingAdDetailViewModel by viewModel()
    private var adapter by autoClearedValue<AsyncListDifferDelegationAdapter<RidesharingAdItem>>()
    /**
     * This single instance is kept across calls, so the header update keeps the title that
     * hasToolbar already set.
     */
    private var toolbarOptions = ToolbarOptions()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ConstraintLayout {
        val binding = MaasRidesharingAdsFragmentBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A click on an ad triggers its primary action, if it has one
        adapter = ridesharingAdsAdapter(view.context) { item->
            item.actions.firstOrNull { it.type == Action.Type.PRIMARY }?.onClickEventFromType(this, MixPanelViewContext.FORM_DETAIL)
        }
        binding.recyclerView.adapter = adapter
    }

    override fun hasToolbar(): ToolbarOptions? {
        toolbarOptions.title = getString(R.string.maas_ridesharing_search_result_title)
        return toolbarOptions
    }

    override fun RidesharingAdDetailViewModel.registerUI() {
        // The header is built with the view's lifecycle scope and a fresh inflater. Each delivered
        // view replaces abovePagerView before the toolbar is refreshed.
        getHeaderView(LayoutInflater.from(requireContext()), lifecycleScope).observe(viewLifecycleOwner, EventObserver {
            toolbarOptions.abovePagerView = it
            updateNavComponent(toolbarOptions)
        })

        // Loading first stores the ads in list, and the observer then receives that stored value
        // once the view lifecycle is active.
        getRidesharingAds()
        list.observe(viewLifecycleOwner) { adapter.setItems(it) }
    }
}
