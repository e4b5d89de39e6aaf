/*
 * Inflates the list layout with the useful links title and the Koin view model. Its only setup is
 * the recycler's adapter; the layout's bindings handle the data.
 */
package com.`is`.android.views.usefullinks

import android.os.Bundle
import android.view.View
import com.calberio.core.util.CoreDataFragment
import com.`is`.android.R
import com.`is`.android.databinding.UsefulLinkListFragmentBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The network's useful links; the list is bound to [UsefulLinkViewModel.usefulLinks] by the layout.
 */
class UsefulLinkFragment : CoreDataFragment<UsefulLinkListFragmentBinding, UsefulLinkViewModel>(
    R.layout.useful_link_list_fragment,
    titleRes = R.string.nav_useful_links
) {

    override val viewModel: UsefulLinkViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The binding adapter hands the links to this adapter, so it is set before the first
        // binding pass.
        binding.recyclerView.adapter = UsefulLinkAdapter()
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Nothing is observed in code, since the layout itself is bound to the view model.
     */
    override fun UsefulLinkViewModel.registerUI() = Unit
}
