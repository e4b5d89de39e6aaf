/*
 * Hosts the rocket hub screen: a list of hub items with a close button, a progress indicator and
 * error text. onCreateView inflates the binding and builds the adapter, whose clicks go to
 * onAdapterItemClicked. onViewCreated attaches that adapter and a cached header-margin decoration
 * to the RecyclerView, and registerUI connects the view model's LiveData and one-shot events to
 * the views and to navigation. An item click runs the first action of a clickable item and may set
 * wentForward, and the view model's events then drive navigation or closing.
 */
package com.calberio.instantbase.rocket.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.calberio.core.feature.rocket.GoToAroundMe
import com.calberio.core.feature.rocket.OpenFragment
import com.calberio.core.feature.rocket.RocketHubItem
import com.calberio.core.feature.rocket.ScanQrCode
import com.calberio.instantbase.actions.onClickEventFromType
import com.calberio.instantbase.rocket.databinding.RocketHubFragmentBinding
import com.calberio.model.core.data.action.Action
import com.calberio.sdk.result.observeEvent
import com.calberio.sdk.tools.AndroidTools
import com.`is`.android.sharedextensions.dp2px
import com.rubensousa.decorator.DecorationLookup
import com.rubensousa.decorator.LinearMarginDecoration

class RocketHubFragment : BaseRocketHubFragment<RocketHubFragmentBinding>() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = RocketHubFragmentBinding.inflate(inflater, container, false)

        val onClick: (RocketHubItem) -> Unit = {
            onAdapterItemClicked(it)
        }
        // The adapter is created here, before onViewCreated attaches it to the RecyclerView and
        // before the decoration lookup reads view types from it.
        adapter = rocketHubAdapter(onClick, *rocketDelegates)

        return binding.root
    }

    override fun onViewCreated(createdView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(createdView, savedInstanceState)

        binding.apply {
            // The button fades to full opacity after a 300 ms delay over 200 ms, and its click
            // listener is attached only when the animation ends, so taps during the fade do
            // nothing here.
            closeButton.animate().alpha(1f).setStartDelay(300).setDuration(200)
                .withEndAction { closeButton.setOnClickListener { viewModel.closePrimaryActionView() } }
                .start()
            // Ensure we have the padding for the actionbar regarding the status bar height.
            appBarLayout.setPadding(0, AndroidTools.statusBarHeight, 0, 0)
            recyclerView.adapter = adapter
            // This is the same cached instance that onResume replaces, so the list holds a single
            // header margin decoration.
            _regularItemDecoration = _regularItemDecoration ?: regularItemDecoration()
            recyclerView.addItemDecoration(_regularItemDecoration!!)
            rocketHandler.addPrimaryActionView(createdView.context, rocketRoot)
        }
    }

    /**
     * Cached per fragment instance and reused on later views and resumes, so removal by identity
     * in onResume finds the same object that was added.
     */
    private var _regularItemDecoration: LinearMarginDecoration? = null

    override fun onResume() {
        super.onResume()
        _regularItemDecoration = _regularItemDecoration ?: regularItemDecoration()
        binding.recyclerView.apply {
            // Removing before adding keeps a single copy of the decoration on the list however
            // often the fragment resumes.
            removeItemDecoration(_regularItemDecoration!!)
            addItemDecoration(_regularItemDecoration!!)
        }
    }

    /**
     * Builds an 8dp left margin that the lookup below limits to header rows.
     */
    private fun regularItemDecoration(): LinearMarginDecoration {
        return LinearMarginDecoration(
            leftMargin = dp2px(8),
            decorationLookup = object : DecorationLookup {

                private val applyMarginTo = listOf(
                    RocketHubTypes.Header.id
                )

                override fun shouldApplyDecoration(position: Int, itemCount: Int): Boolean {
                    // The view type decides the margin: for example, a header at position 0 is
                    // indented, while a different row type at position 1 is not.
                    val viewType = adapter.getItemViewType(position)
                    return applyMarginTo.contains(viewType)
                }
            }
        )
    }

    override fun RocketHubViewModel.registerUI() {
        registerBackEvent()
        // Each new list replaces the adapter items and clears any error text shown earlier.
        viewModel.listItems.observe(viewLifecycleOwner) {
            adapter.setItems(it)
            binding.errorText.text = null
        }
        viewModel.error.observeEvent(viewLifecycleOwner) {
            binding.errorText.text = it
        }
        viewModel.openFragmentEvent.observeEvent(viewLifecycleOwner) {
            // When the target is the root fragment, the back stack is popped to the root before
            // navigating, so the root is not stacked on itself.
            if (findNavController().isRootFragment(it.first)) {
                findNavController().popBackToRootFragment()
            }
            findNavController().navigate(it.first, it.second)
        }
        viewModel.loading.observe(viewLifecycleOwner) {
            // Mirrors the view model's loading flag into the fragment's own loading value and
            // shows the progress bar while it is true.
            this@RocketHubFragment.loading.value = it
            binding.progress.isVisible = it
        }
        viewModel.openFragmentEvent.observeEvent(viewLifecycleOwner) {
            findNavController().navigate(it.first, it.second)
        }
        viewModel.closePrimaryActionViewEvent.observeEvent(viewLifecycleOwner) {
            // Closing the primary action view is handled as a back press.
            onBackPressed()
        }
    }

    private fun onAdapterItemClicked(it: RocketHubItem) {
        // Items that are not Clickable are ignored and never tagged.
        if (it !is RocketHubItem.Clickable) return
        tagClickedItem(it)
        // Only the first action is used; an empty action list matches no branch, so the click does
        // nothing beyond the tag.
        when (val action = it.actions.firstOrNull()) {
            is OpenFragment -> {
                val targetFragment = action.fragment.newInstance()
                viewModel.openFragment(targetFragment to action.bundle)

                // wentForward stays false only when the new fragment is the root fragment.
                wentForward = !findNavController().isRootFragment(targetFragment)
            }
            is ScanQrCode -> {
                // Builds an enabled primary QR-code usage action and runs its click handling with
                // this fragment, passing the view model's loading as the loader.
                Action.Maas.UsageWithQrCode(
                    type = Action.Type.PRIMARY,
                    enabled = true,
                    0
                ).onClickEventFromType(
                    this,
                    null,
                    loader = viewModel.loading
                )
                wentForward = true
            }
            is GoToAroundMe -> {
                viewModel.goToAroundMe(action.selectionType)
                wentForward = true
                // The view model is asked to go to the selection first, and only then is the
                // primary action view closed.
                viewModel.closePrimaryActionView()
            }
        }
    }
}
