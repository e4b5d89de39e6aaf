/*
 * A bottom sheet dialog that draws the menu from a view model shared with its activity.
 * onCreateView inflates the layout. onViewCreated then connects a vertical list to the adapter and
 * subscribes to the item list and the hide event. binding and adapter are lateinit, so nothing may
 * use them before those callbacks have run.
 */
package com.calberio.core.ui.bottomsheetmenu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.calberio.core.databinding.BottomSheetMenuFragmentBinding
import com.calberio.sdk.result.observeEvent

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class BottomSheetMenuDialogFragment : BottomSheetDialogFragment() {

    private val viewModel by sharedViewModel<BottomSheetMenuViewModel>()

    private lateinit var binding: BottomSheetMenuFragmentBinding
    private lateinit var adapter: BottomSheetMenuAdapter

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetMenuFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = BottomSheetMenuAdapter(viewModel)

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            adapter = this@BottomSheetMenuDialogFragment.adapter
        }


        // The observers are tied to viewLifecycleOwner, so they stop once the sheet's view is
        // destroyed. Each new list replaces all of the adapter's rows.
        viewModel.items.observe(viewLifecycleOwner) {items ->
            adapter.update(items)
        }

        viewModel.hideEvent.observeEvent(viewLifecycleOwner){
            dismiss()
        }


    }

}
