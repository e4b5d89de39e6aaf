/*
 * The view model's favourite schedules arrive as a resource. Each success rebuilds the shared
 * items list with empty next departures and redraws it, then starts one coroutine per row that
 * fetches that row's next departure and redraws only that row. Taps go to the favourite click use
 * case. A delete from the menu removes the favourite through the view model, tells the schedules
 * hub the new count and reloads. The list also reloads on every resume and on pull to refresh.
 */
package com.`is`.android.views.schedules.favoritesv2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.calberio.core.ui.bottomsheetmenu.BottomSheetMenu
import com.calberio.core.ui.bottomsheetmenu.BottomSheetMenuItem
import com.calberio.sdk.data.commons.Status
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.`is`.android.R
import com.`is`.android.data.schedules.favorites.FavoriteNextDepartureRepository
import com.`is`.android.databinding.FavoritesNextdeparturesV2FragmentBinding
import com.`is`.android.domain.favorites.HandleFavoriteScheduleClickUseCase
import com.`is`.android.favorites.repository.local.domain.IFavoriteSchedule
import com.`is`.android.views.MainCalbeRio
import com.`is`.android.views.schedules.FavoriteCountChangeListener
import com.`is`.android.views.schedules.SchedulesTabFragment
import com.`is`.android.views.schedules.SchedulesTabFragmentViewModel
import com.`is`.android.views.schedules.favoritesv2.FavoriteNextDeparturesV2FragmentViewModel.FavoriteScheduleWithNextDepartures
import com.`is`.android.views.schedules.favoritesv2.adapterdelegates.FavoriteNextDeparturesV2GenericAdapterDelegate
import com.ncapdevi.fragnav.NavigationFragment
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The schedules Fav tab: each favourite stop or line schedule with its next departures, loaded one
 * by one; a tap opens its departures or timesheet, the menu removes it.
 */
class FavoriteNextDeparturesV2Fragment : NavigationFragment(),
    FavoriteNextDeparturesV2GenericAdapterDelegate.OnFavoriteNextDepartureItemListener {

    private val viewModel: FavoriteNextDeparturesV2FragmentViewModel by viewModel()
    private val repository: FavoriteNextDepartureRepository by inject()
    private val onFavoriteClick = HandleFavoriteScheduleClickUseCase()
    private var binding: FavoritesNextdeparturesV2FragmentBinding? = null
    /**
     * The adapter gets this same list instance, so it is cleared and refilled in place, never
     * replaced.
     */
    private val items = ArrayList<FavoriteScheduleWithNextDepartures>()
    private var adapter: FavoriteNextDeparturesV2Adapter? = null

    init {
        navigationEventsEnabled = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FavoritesNextdeparturesV2FragmentBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        val delegates = AdapterDelegatesManager<List<FavoriteScheduleWithNextDepartures>>()
            .addDelegate(FavoriteNextDeparturesV2GenericAdapterDelegate(layoutInflater, this))
        adapter = FavoriteNextDeparturesV2Adapter(delegates, items)
        binding.resultsList.layoutManager = LinearLayoutManager(view.context)
        binding.resultsList.adapter = adapter
        binding.refreshLayout.setOnRefreshListener { viewModel.refreshData() }
        viewModel.favoriteSchedules.observe(viewLifecycleOwner) { resource ->
            when (resource?.status) {
                // The spinner shows only on a first load; with rows already on screen, a reload
                // leaves them visible.
                Status.LOADING -> binding.spinner.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
                // A success with no data and any other status both lead to an empty list and the
                // empty view.
                Status.SUCCESS -> show(resource.data.orEmpty())
                else -> show(emptyList())
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.refreshData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both hold views of the destroyed view; the items list is kept.
        binding = null
        adapter = null
    }

    private fun show(schedules: List<IFavoriteSchedule<*>>) {
        val binding = binding ?: return
        binding.spinner.visibility = View.GONE
        binding.refreshLayout.isRefreshing = false
        items.clear()
        items.addAll(schedules.map { FavoriteScheduleWithNextDepartures(it, null) })
        adapter?.notifyDataSetChanged()
        binding.emptyView.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
        binding.resultsList.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
        // Every row starts with no next departure and is filled in later, one request per
        // favourite; three favourites give three parallel fetches.
        items.forEach { loadNextDepartures(it) }
    }

    @Suppress("UNCHECKED_CAST")
    private fun loadNextDepartures(item: FavoriteScheduleWithNextDepartures) {
        // Runs in the view's lifecycle scope, so pending fetches stop when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // Any failure leaves the next departure null instead of crashing. The cast matches the
            // repository's parameter type.
            item.nextDeparture = runCatching { repository.getNextDeparture(item.favoriteSchedule as IFavoriteSchedule<Any>) }.getOrNull()
            item.isRefreshing = false
            // Looks the row up again because a reload may have replaced the list in the meantime.
            // A row that is no longer present gives -1 and no redraw.
            val position = items.indexOf(item)
            if (position >= 0) adapter?.notifyItemChanged(position)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onFavoriteNextDepartureItemOnClick(view: View, position: Int) {
        // Positions that no longer point to a row are ignored.
        val item = items.getOrNull(position) ?: return
        val activity = activity as? MainCalbeRio ?: return
        // True only once the fetch has returned at least one stop area; the use case uses it to
        // pick what to open.
        val hasDepartures = item.nextDeparture?.stopAreas.orEmpty().isNotEmpty()
        onFavoriteClick(item.favoriteSchedule as IFavoriteSchedule<Any>, hasDepartures, activity)
    }

    override fun onFavoriteNextDepartureStopAreaItemOnClick(view: View, position: Int) =
        onFavoriteNextDepartureItemOnClick(view, position)

    override fun onFavoriteNextDepartureItemMenuOnClick(view: View, position: Int) {
        val item = items.getOrNull(position) ?: return
        val activity = activity ?: return
        BottomSheetMenu.show(activity, listOf(BottomSheetMenuItem(
            R.drawable.ic_delete_black_24dp, R.string.delete, R.color.black, null
        ) {
            remove(item)
        }))
    }

    private fun remove(item: FavoriteScheduleWithNextDepartures) {
        // A schedule without a favourite id cannot be deleted and is left as it is.
        val id = item.favoriteSchedule.favoriteId ?: return
        viewModel.deleteFavoriteSchedule(id).observe(viewLifecycleOwner) { resource ->
            if (resource?.status == Status.SUCCESS) {
                // Counted from the list as it was before the reload, so 3 rows give 2.
                val remaining = items.size - 1
                favoriteCountListener()?.onFavoriteCountChanged(remaining)
                viewModel.refreshData()
            }
        }
    }

    /** The schedules hub's view model, which moves the hub away from an emptied Fav tab. */
    private fun favoriteCountListener(): FavoriteCountChangeListener? =
        (parentFragment as? SchedulesTabFragment)?.getViewModel<SchedulesTabFragmentViewModel>()
}
