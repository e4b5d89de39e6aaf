/*
 * Shows the around me map options as one settings list, and opens a deeper screen for a category.
 * The view model builds the grouped rows from a context and publishes them as LiveData. Each
 * emission replaces the adapter's items in full. The view model also sends a one-shot navigation
 * event that carries a category. This screen turns that event into an
 * AroundMeOptionsSublevelFragment whose arguments hold the category's enum name.
 */
package com.calberio.homearoundme.ui.aroundme.v2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.calberio.core.utilities.uicomponents.ui.settingsAdapter
import com.calberio.homearoundme.R
import com.calberio.homearoundme.databinding.AroundMeV2OptionsFragmentBinding
import com.calberio.sdk.result.observeEvent
import com.ncapdevi.fragnav.NavigationFragment
import com.ncapdevi.fragnav.ToolbarOptions
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Options of the around me map: the map style, the layers and operators shown, and the map
 * filters by category; a category with filterable types opens its own options.
 */
class AroundMeOptionsFragment : NavigationFragment() {

    private val viewModel: AroundMeOptionsViewModel by viewModel()

    private var _binding: AroundMeV2OptionsFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; read outside that window, it throws.
     */
    val binding: AroundMeV2OptionsFragmentBinding get() = _binding!!

    override fun hasToolbar(): ToolbarOptions = ToolbarOptions(title = getString(R.string.around_me_options_title))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = AroundMeV2OptionsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = settingsAdapter()
        binding.optionsList.layoutManager = LinearLayoutManager(requireContext())
        binding.optionsList.adapter = adapter
        // Observed with viewLifecycleOwner, so updates stop when the view goes and start again
        // with a new view and adapter.
        viewModel.getGroupedOptions(requireContext()).observe(viewLifecycleOwner) { items -> adapter.items = items }
        viewModel.requestNavigateTo.observeEvent(viewLifecycleOwner) { category ->
            findNavController().navigate(
                AroundMeOptionsSublevelFragment().apply {
                    // The enum name is sent as a plain string, which the sublevel screen parses
                    // back with Category.valueOf.
                    arguments = bundleOf(AroundMeOptionsSublevelFragment.CATEGORY_KEY to category.name)
                }
            )
        }
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }
}
