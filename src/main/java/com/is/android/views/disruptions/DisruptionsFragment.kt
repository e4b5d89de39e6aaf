/*
 * Shows a list of traffic disruptions in a recycler view, picking between general and line
 * disruptions from a type stored in the fragment arguments. The fragment takes its view model from
 * the host activity and observes only the data and error streams that match its type. Results go
 * to the adapter and to the empty or error views. A refresh runs on resume, on swipe and from the
 * refresh button, and the swipe indicator set in subscribeUI is cleared only when data or an error
 * arrives. Tapping an item opens a detail fragment through the host activity.
 */
package com.`is`.android.views.disruptions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.calberio.model.core.data.type.StringResource
import com.calberio.sdk.result.EventObserver
import com.`is`.android.domain.disruptions.LinesDisruption
import com.`is`.android.views.MainCalbeRio
import com.`is`.android.views.base.adapter.GenericRecycleViewAdapter
import com.`is`.android.views.base.fragments.GenericRecyclerViewFragment
import com.`is`.android.views.disruptions.viewmodel.DisruptionViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class DisruptionsFragment : GenericRecyclerViewFragment<LinesDisruption>() {
    /**
     * sharedViewModel scopes the instance to the host activity, so other fragments of the same
     * activity get the same view model and its data.
     */
    private val viewModel: DisruptionViewModel by sharedViewModel()

    private val adapter: DisruptionAdapter by lazy { DisruptionAdapter(onItemClicked) }

    /**
     * A missing argument falls back to GENERAL; a string that names no enum constant makes valueOf
     * throw IllegalArgumentException on first access.
     */
    private val type: DisruptionType by lazy {
        DisruptionType.valueOf(
            arguments?.getString(INTENT_TYPE) ?: DisruptionType.GENERAL.toString()
        )
    }

    enum class DisruptionType {
        GENERAL,
        LINE
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        buildAdapter(adapter, false, RECYCLER_DP_SPACING)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        subscribeUI()
        swipeRefreshLayout.isEnabled = true
        swipeRefreshLayout.setOnRefreshListener { refreshDisruptions() }
        refreshBtn.setOnClickListener { refreshDisruptions() }
    }

    override fun onResume() {
        super.onResume()
        refreshDisruptions()
    }

    private fun refreshDisruptions() {
        // Any type other than GENERAL, which today means LINE, refreshes line disruptions.
        if (type == DisruptionType.GENERAL) viewModel.refreshGeneralDisruptions() else viewModel.refreshLineDisruptions()
    }

    private fun subscribeUI() {
        // The spinner stays on until the first observer callback; updateViews and updateErrorViews
        // both turn it off.
        swipeRefreshLayout.isRefreshing = true
        when (type) {
            DisruptionType.GENERAL -> {
                viewModel.generalDisruptions.observe(viewLifecycleOwner) {
                    // General items are wrapped as LinesDisruption so that both branches feed the
                    // same adapter item type.
                    val disruptions = it.map { disruption -> LinesDisruption(disruption) }
                    adapter.update(disruptions)
                    updateViews(disruptions)
                }
                viewModel.onGeneralError.observe(viewLifecycleOwner, EventObserver {
                    updateErrorViews(it)
                })
            }
            DisruptionType.LINE -> {
                viewModel.lineDisruptions.observe(viewLifecycleOwner) {
                    adapter.update(it)
                    updateViews(it)
                }
                viewModel.onLineError.observe(viewLifecycleOwner, EventObserver {
                    updateErrorViews(it)
                })
            }
        }
    }

    private fun updateViews(disruptions: List<LinesDisruption>) {
        swipeRefreshLayout.isRefreshing = false
        refreshBtn.visibility = View.GONE
        // An empty result is not an error: it shows the no-traffic view with the valid icon and
        // empty-info text, and the refresh button stays hidden.
        if (disruptions.isNotEmpty()) {
            setNoTrafficInfoVisible(false)
        } else {
            setNoTrafficInfoVisible(true)
            setErrorViews(com.`is`.android.R.drawable.ic_valid, StringResource(com.`is`.android.R.string.empty_trafic_info))
        }
    }

    private fun updateErrorViews(errorInfo: Pair<Int, StringResource>) {
        // The list is emptied so that stale items are not left showing behind the error view.
        adapter.update(listOf())
        setNoTrafficInfoVisible(true)
        refreshBtn.visibility = View.VISIBLE
        setErrorViews(errorInfo.first, errorInfo.second)
        swipeRefreshLayout.isRefreshing = false
    }

    companion object {
        const val INTENT_TYPE = "type"
        const val RECYCLER_DP_SPACING = 8

        /**
         * The type is stored under its enum name via toString, which the lazy type property reads
         * back with valueOf.
         */
        fun newInstance(type: DisruptionType): Fragment {
            return DisruptionsFragment().apply {
                arguments = Bundle().apply {
                    putString(INTENT_TYPE, type.toString())
                }
            }
        }
    }

    /**
     * Each tap builds a new LinesDisruption from the adapter item and passes its title and the
     * item to the detail screen; nothing happens when activity is null.
     */
    internal var onItemClicked = GenericRecycleViewAdapter.OnItemClickListener { position ->
        val disruption = LinesDisruption(adapter.getItem(position))
        (activity as MainCalbeRio?)?.let {
            DisruptionDetailFragment.showFragment(
                it,
                disruption.title,
                disruption
            )
        }
    }
}
