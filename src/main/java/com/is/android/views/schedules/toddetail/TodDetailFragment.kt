/*
 * Shows an on-demand line's zone. On view creation it embeds a map fragment from Koin whose map
 * callback is TodDetailViewModel. It then observes the model's loading flag, zone events and error
 * events. The zone is fetched by the line id in the arguments, unless the model already holds one.
 * Each zone event rebuilds the bottom sheet through show. binding exists only between onCreateView
 * and onDestroyView, so every helper returns early when it is null.
 */
package com.`is`.android.views.schedules.toddetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import com.calberio.instantbase.model.line.Line
import com.calberio.maps.SupportMapFragment
import com.calberio.sdk.result.EventObserver
import com.`is`.android.R
import com.`is`.android.data.zone.TodZoneInfo
import com.`is`.android.databinding.TodDetailFragmentBinding
import com.ncapdevi.fragnav.NavigationFragment
import com.ncapdevi.fragnav.ToolbarOptions
import com.ncapdevi.fragnav.tools.NestedFragmentBuilder
import org.koin.android.ext.android.getDefaultScope
import org.koin.core.qualifier.named

/**
 * The detail of an on-demand (TOD) line: its zone on the map, a sheet with the zone's name,
 * description and booking delay, and the zone's primary action (booking) as a button.
 */
class TodDetailFragment : NavigationFragment() {

    /**
     * Created lazily through the provider the first time it is read.
     */
    internal val viewModel: TodDetailViewModel by lazy(TodDetailViewModelProvider(this, null, null))
    private var binding: TodDetailFragmentBinding? = null
    /**
     * Read from the arguments on every access. With no arguments it is null: the title falls back
     * to the TOD string and load requests nothing.
     */
    private val line: Line? get() = arguments?.getParcelable(ARG_LINE)

    /**
     * Uses lname, then sname, then the generic TOD mode string.
     */
    override fun hasToolbar(): ToolbarOptions = ToolbarOptions(title = line?.lname ?: line?.sname ?: getString(R.string.mode_tod))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = TodDetailFragmentBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        // The map fragment comes from Koin's default scope under this qualifier. The view model
        // receives the map when it is ready.
        val mapFragment: Fragment = getDefaultScope().get(named("SupportMapFragmentStringQualifier"))
        NestedFragmentBuilder(childFragmentManager, false).apply {
            (fragment(mapFragment, R.id.map) as SupportMapFragment).getMapAsync(viewModel)
        }.build()
        // force = true requests again even when a zone is already loaded.
        binding.refreshButton.setOnClickListener { load(force = true) }
        viewModel.loading.observe(viewLifecycleOwner) { binding.progress.visibility = if (it) View.VISIBLE else View.GONE }
        viewModel.todZone.observe(viewLifecycleOwner, EventObserver { show(it) })
        // On error the sheet is hidden and the generic message is shown. The refresh button is the
        // way to retry.
        viewModel.onError.observe(viewLifecycleOwner, EventObserver {
            binding.offlineText.setText(R.string.error_generic)
            binding.offlineContainer.visibility = View.VISIBLE
            binding.detailBottomSheet.visibility = View.GONE
        })
        // A zone already loaded (after a view recreation) is shown again without a request.
        viewModel.todZoneInfo?.let { show(it) } ?: load(force = false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Without a line id nothing is requested. The offline message is hidden before each request.
     */
    private fun load(force: Boolean) {
        val lineId = line?.id ?: return
        binding?.offlineContainer?.visibility = View.GONE
        viewModel.fetchTodZoneFromLineId(lineId, force)
    }

    /**
     * The sheet is emptied first, so repeated calls don't stack rows. Null fields are skipped: a
     * zone with a name and a booking delay but no description gives two rows, the name, then the
     * booking prefix, a space and the delay.
     */
    private fun show(zone: TodZoneInfo) {
        val binding = binding ?: return
        binding.offlineContainer.visibility = View.GONE
        binding.detailBottomSheet.visibility = View.VISIBLE
        binding.detailBottomSheet.removeAllViews()
        binding.detailBottomSheet.addView(LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            val padding = resources.getDimensionPixelSize(R.dimen.tod_detail_sheet_padding)
            setPadding(padding, padding, padding, padding)
            listOfNotNull(zone.name, zone.description, zone.durationBeforeBooking?.let {
                getString(R.string.proximity_tod_booking_prior) + " " + it
            }).forEach { addView(TextView(context).apply { text = it }) }
        })
        // Hidden when the zone has no primary action; otherwise PrimaryActionButtonSetup
        // configures the button.
        zone.primaryAction?.let { PrimaryActionButtonSetup(it, this).invoke(binding.detailPrimaryActionButton) }
            ?: run { binding.detailPrimaryActionButton.visibility = View.GONE }
    }

    /** Keeps the primary action button just above the detail sheet. */
    fun anchorPrimaryButtonToDetailSheet() {
        // Does nothing once the view is gone. It also does nothing unless the button's params are
        // CoordinatorLayout params.
        val binding = binding ?: return
        (binding.detailPrimaryActionButton.layoutParams as? CoordinatorLayout.LayoutParams)?.let { params ->
            params.anchorId = binding.detailBottomSheet.id
            // The button sits on the top end edge of the sheet.
            params.anchorGravity = android.view.Gravity.TOP or android.view.Gravity.END
            binding.detailPrimaryActionButton.layoutParams = params
        }
    }

    companion object {
        private const val ARG_LINE = "line"

        /**
         * The line is the only argument.
         */
        fun newInstance(line: Line) = TodDetailFragment().apply {
            arguments = Bundle().apply { putParcelable(ARG_LINE, line) }
        }
    }
}
