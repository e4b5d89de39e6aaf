/*
 * Lists subscription locations from the view model, and each touch goes straight to
 * onLocationClicked. Leaving the screen is a two-step handshake. The first back, from the system
 * or the toolbar arrow, asks the view model to save and keeps the screen. The view model's
 * allowQuitting event sets updateDone and either pops the screen or shows an error. Once
 * updateDone is set, onBackPressed returns true and the screen is let go.
 */
package com.calberio.feature.transport.roadalerts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.calberio.feature.transport.R
import com.calberio.feature.transport.databinding.RoadalertFragmentBinding
import com.calberio.feature.transport.roadalerts.adapter.subscriptionAdapter
import com.calberio.sdk.result.observeEvent
import com.calberio.sdk.tools.fragment.autoClearedValue
import com.ncapdevi.fragnav.NavigationFragment
import com.ncapdevi.fragnav.ToolbarOptions
import com.ncapdevi.fragnav.findNavController
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The road alert locations the user is subscribed to. Touching a location switches it; leaving
 * the screen saves the enabled ones.
 */
class RoadAlertSubscriptionFragment : NavigationFragment() {

    /**
     * Koin provides the view model, scoped to this fragment.
     */
    private val viewModel: RoadAlertSubscriptionViewModel by viewModel()

    private var binding by autoClearedValue<RoadalertFragmentBinding>()

    private val adapter by lazy { subscriptionAdapter(viewModel::onLocationClicked) }

    /** Set once saving has ended, so the next back leaves the screen. */
    private var updateDone = false

    // The toolbar's arrow leaves as the system back does, so both ways save.
    override fun hasToolbar(): ToolbarOptions = ToolbarOptions(
        title = getString(R.string.roadalerts_title),
        navigationClickListener = View.OnClickListener { if (onBackPressed()) findNavController().popBack() }
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RoadalertFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.subscriptionList.adapter = adapter
        // Observed with the view's lifecycle, so the list and spinner stop updating once the view
        // is gone.
        viewModel.listItems.observe(viewLifecycleOwner) { adapter.items = it }
        viewModel.loading.observe(viewLifecycleOwner) {
            binding.progress.visibility = if (it) View.VISIBLE else View.GONE
        }
        // A failed save keeps the screen open with an error; back then leaves without saving.
        viewModel.allowQuitting.observeEvent(viewLifecycleOwner) { allowed ->
            updateDone = true
            // Popping here skips onBackPressed, so no second save starts.
            if (allowed) {
                findNavController().popBack()
            } else {
                Toast.makeText(requireContext(), R.string.roadalerts_error_generic, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * True lets the screen close, as the toolbar listener shows by popping only then.
     */
    override fun onBackPressed(): Boolean {
        if (updateDone) return true
        // Each back pressed before the event arrives calls onUpdateDone again.
        viewModel.onUpdateDone()
        return false
    }
}
