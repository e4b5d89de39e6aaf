/*
 * Runs the home sheet: it inflates a list, feeds it the cards that the shared
 * HomeBottomSheetViewModel publishes in bottomSheetList, and answers every card interaction of
 * HomeItemInteraction, mostly by tracking an event and then navigating or asking the view model to
 * act. The view binding and the parent HomeInterface's reference to the list live only between
 * onCreateView and onDestroyView. Journey clicks do not navigate directly: they ask the view model
 * for a target, and the result comes back through the journeyTarget event observed in
 * onViewCreated. Next-departure polling of favourites is started in onResume and stopped in
 * onPause, so it runs only while the sheet is resumed.
 */
package com.calberio.homearoundme.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.calberio.core.ui.bottomsheetmenu.BottomSheetMenu
import com.calberio.core.ui.bottomsheetmenu.BottomSheetMenuItem
import com.calberio.core.util.Feature
import com.calberio.core.util.features.Search
import com.calberio.core.util.goTo
import com.calberio.core.util.hasFeature
import com.calberio.core.util.navigateToFeatureFragment
import androidx.core.os.bundleOf
import com.calberio.design.tools.alert
import com.calberio.homearoundme.R
import com.calberio.homearoundme.databinding.HomeBottomSheetFragmentBinding
import com.calberio.homearoundme.ui.home.settings.BottomSheetSettingsFragment
import com.calberio.model.core.data.place.Poi
import com.calberio.model.core.data.plans.PlanInfo
import com.calberio.sdk.result.observeEvent
import com.calberio.core.utilities.option.orNull
import com.`is`.android.data.ridesharing.RidesharingAd
import com.`is`.android.domain.schedules.nextdepartures.NextDepartures
import com.`is`.android.favorites.repository.local.db.entity.FavoritePlace
import com.`is`.android.tools.Tools
import com.`is`.android.views.MainCalbeRio
import com.`is`.android.views.favorites.favoritedestinations.FavoriteDestinationCreateActivity
import com.`is`.android.views.guiding.GuidingFragment
import com.`is`.android.views.home.bottomsheet.HomeBottomSheetViewModel
import com.`is`.android.views.home.bottomsheet.adapter.DisruptionHomeItem
import com.`is`.android.views.home.bottomsheet.adapter.Favorite
import com.`is`.android.views.home.bottomsheet.adapter.FavoriteLine
import com.`is`.android.views.home.bottomsheet.adapter.FavoriteSchedule
import com.`is`.android.views.home.bottomsheet.adapter.GuidingRoadMapJourney
import com.`is`.android.views.home.bottomsheet.adapter.HomeItemInteraction
import com.`is`.android.views.home.bottomsheet.adapter.HomeProximity
import com.`is`.android.views.home.bottomsheet.adapter.Info
import com.`is`.android.views.home.bottomsheet.adapter.Journey
import com.`is`.android.views.home.bottomsheet.adapter.JourneyType
import com.`is`.android.views.home.bottomsheet.adapter.JourneyV2
import com.`is`.android.views.home.bottomsheet.adapter.ProposedTrip
import com.`is`.android.views.home.bottomsheet.adapter.Recent
import com.`is`.android.views.home.bottomsheet.adapter.UnsetFavorite
import com.`is`.android.views.home.bottomsheet.adapter.UserJourneyRidesharing
import com.`is`.android.views.home.bottomsheet.adapter.UserJourneyTod
import com.`is`.android.views.home.bottomsheet.adapter.homeAdapter
import com.`is`.android.views.user.UserViewModel
import com.ncapdevi.fragnav.NavigationFragment
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * The home sheet as a list of cards (favourite places and recents, saved and recent journeys,
 * schedules, disruptions, ongoing guidance, trips, network maps), built by the shared
 * [HomeBottomSheetViewModel] from the network's home panels.
 */
class HomeBottomSheetFragment : NavigationFragment(), HomeItemInteraction {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the view is not held after it is gone.
     */
    private var _binding: HomeBottomSheetFragmentBinding? = null
    /**
     * The !! throws if it is read before onCreateView or after onDestroyView, so use it only while
     * the view exists.
     */
    val binding: HomeBottomSheetFragmentBinding get() = _binding!!

    /**
     * Built on first access and then reused for the life of the fragment.
     */
    val viewModel: HomeBottomSheetViewModel by lazy {
        HomeBottomSheetFragmentSpecialInlinedSharedViewModelDefaultClosure(this, null, null).invoke() as HomeBottomSheetViewModel
    }

    /**
     * Read once, at first use: if the fragment has no context then, it stays false for good, and
     * the button opens the route screen.
     */
    private val hasSearchFeature by lazy { context?.hasFeature(Search) ?: false }

    private val userViewModel: UserViewModel by sharedViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Not attached to the container here; the fragment manager adds the returned root itself.
        _binding = HomeBottomSheetFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment itself is passed as the interaction handler, so the card clicks land in the
        // overrides below; brand keys are cast to nullable String to fit the adapter's map type.
        val adapter = homeAdapter(
            this,
            viewLifecycleOwner,
            viewModel.networkManager.network.brands.mapKeys { (id, _) -> id as String? },
            viewModel.getCustomDelegates(this)
        )
        // A plain vertical list, one card under another.
        binding.bottomSheetRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.bottomSheetRecyclerView.adapter = adapter
        (parentFragment as? HomeInterface)?.homeRecyclerView = binding.bottomSheetRecyclerView

        // The go-now button is the only click handled outside the adapter.
        binding.goNow.setOnClickListener { onGoNowItemClick() }

        // Each new list from the view model replaces the adapter's whole list, so the cards always
        // mirror the latest one.
        viewModel.bottomSheetList.observe(viewLifecycleOwner) { items -> adapter.items = items }
        // a sign-in (from the menu's account entry) shows the user's on-demand trips at once
        userViewModel.userConnectedEvent.observeEvent(viewLifecycleOwner) { connected ->
            if (connected) viewModel.refreshTodJourneys()
        }
        // An absent target shows the first alert and stops; a present one is split into a class
        // name and bundle and handed as a pair to the second alert.
        viewModel.journeyTarget.observeEvent(viewLifecycleOwner) { target ->
            val (className, bundle) = target.orNull() ?: run {
                activity?.alert(null, HomeBottomSheetFragmentOnJourneyV2ItemMenuClickListClosure1x1)?.show()
                return@observeEvent
            }
            activity?.alert(null, HomeBottomSheetFragmentOnViewCreatedClosure5x1(this, className to bundle))?.show()
        }
    }

    override fun onResume() {
        super.onResume()
        // back on the sheet (made anew each time the home tab shows), the cards its view model already loaded are read
        // again: a favourite may have been added meanwhile
        if (viewModel.bottomSheetList.value.orEmpty().isNotEmpty()) viewModel.refreshCards()
        // Paired with the stop in onPause, so the polling never outlives the resumed state.
        viewModel.startFavoriteNextDeparturesPolling()
        // Runs after the refresh, so any card settings are applied on every return to the sheet.
        viewModel.applyCardsSettings()
    }

    override fun onPause() {
        // Stopped before super.onPause so no polling is left running once the fragment is paused.
        viewModel.stopFavoriteNextDeparturesPolling()
        super.onPause()
    }

    override fun onDestroyView() {
        (parentFragment as? HomeInterface)?.homeRecyclerView = null
        // The parent's reference to the list is dropped just above, then the binding is cleared,
        // so no holder keeps the destroyed view.
        _binding = null
        super.onDestroyView()
    }

    /**
     * The search: with the search feature, the place search then the route; otherwise the route
     * screen empty.
     */
    private fun onGoNowItemClick() {
        // Tracked before the activity check, so a click counts even when the fragment is detached.
        viewModel.sdkTagManager.track(HomeBottomSheetFragmentOnGoNowItemClickClosure)
        // Without an activity there is nothing to search from, so the click ends here.
        val activity = activity ?: return
        if (hasSearchFeature) {
            // The suspending search runs in the fragment's lifecycleScope, which is cancelled when
            // the fragment is destroyed, so goTo is not reached after that.
            lifecycleScope.launch {
                // Both ends come from the place search; the current place is passed as null.
                val (from, to) = Search.getFromToPoi(context = activity, current = null)
                goTo(from = from, to = to)
            }
        } else {
            // Without the search feature, the route screen opens with no place set.
            findNavController().navigateToFeatureFragment(Feature.Route.ROUTE_FRAGMENT)
        }
    }

    override fun onSettingsClicked() {
        // Settings open as a fragment of their own in this navigation stack.
        findNavController().navigate(BottomSheetSettingsFragment())
    }

    // The ridesharing trip screens belong to the ridesharing feature, which this build does not
    // hold (com.calberio.ridesharing), so a ridesharing trip or ad creation opens nothing here.
    override fun onActiveTripItemClick(modelView: UserJourneyRidesharing) = Unit

    override fun onTripItemClick(ridesharingAd: RidesharingAd) {
        // The destination is built from the ad's name and position only.
        goTo(to = Poi(ridesharingAd.name, latLng = ridesharingAd.latLng))
    }

    override fun onFavoriteItemClick(modelView: Favorite) {
        // Home and work favourites each send their own event; other icons send none, but every
        // favourite then navigates the same way.
        when (modelView.favoriteIcon) {
            FavoritePlace.Icon.HOME -> viewModel.sdkTagManager.track(HomeBottomSheetFragmentOnFavoriteItemClickClosure)
            FavoritePlace.Icon.WORK -> viewModel.sdkTagManager.track(HomeBottomSheetFragmentOnFavoriteItemClickClosure2)
            else -> Unit
        }
        // The favourite's place is converted with toNewPoi before becoming the destination.
        goTo(to = modelView.poi.toNewPoi())
    }

    override fun onFavoriteItemMenuClick(modelView: Favorite) {
        viewModel.sdkTagManager.track(HomeBottomSheetFragmentOnFavoriteItemMenuClickClosure)
        // The menu holds a single delete entry, which removes the favourite place when chosen.
        showMenu(BottomSheetMenuItem(R.drawable.ic_delete_black_24dp, R.string.delete, interaction = {
            viewModel.removeFavoriteDestination(modelView)
        }))
    }

    override fun onFavoriteItemAddClick(modelView: UnsetFavorite) {
        // The creation screen gets the unset slot's icon, so the new favourite fills that slot;
        // nothing opens when detached.
        activity?.let { activity ->
            FavoriteDestinationCreateActivity.launchActivityAtPositionForResult(activity, modelView.favoriteIcon)
        }
    }

    override fun onFavoriteLineItemClick(modelView: FavoriteLine) {
        // The schedules tab opens whatever line was tapped.
        findNavController().navigateToFeatureFragment(Feature.InstantBase.Schedules.TAB_FRAGMENT)
    }

    override fun onFavoriteScheduleItemClick(modelView: FavoriteSchedule, hasRealtimeDepartures: Boolean) {
        // The view model acts only when the host activity is a MainCalbeRio; with any other host
        // only the event is tracked.
        viewModel.sdkTagManager.track(HomeBottomSheetFragmentOnFavoriteScheduleItemClickClosure(modelView.favoriteSchedule))
        (activity as? MainCalbeRio)?.let { activity ->
            viewModel.onFavoriteScheduleClick(modelView.favoriteSchedule, hasRealtimeDepartures, activity)
        }
    }

    override fun onFavoriteScheduleMenuItemClick(modelView: FavoriteSchedule) {
        viewModel.sdkTagManager.track(HomeBottomSheetFragmentOnFavoriteScheduleMenuItemClickClosure)
        // The single delete entry removes this favourite schedule.
        showMenu(BottomSheetMenuItem(R.drawable.ic_delete_black_24dp, R.string.delete, interaction = {
            viewModel.removeFavoriteSchedule(modelView)
        }))
    }

    override fun onDisruptionItemClick(modelView: DisruptionHomeItem) {
        viewModel.sdkTagManager.track(HomeBottomSheetFragmentOnDisruptionItemClickClosure)
        // Every disruption card opens the same general network traffic tab.
        findNavController().navigateToFeatureFragment(Feature.Route.GENERAL_NETWORK_TRAFFIC_TAB_FRAGMENT)
    }

    override fun onRecentItemClick(modelView: Recent) {
        viewModel.sdkTagManager.track(HomeBottomSheetFragmentOnRecentItemClickClosure)
        // The recent place is converted with toNewPoi and used as the destination, as for a
        // favourite.
        goTo(to = modelView.poi.toNewPoi())
    }

    override fun onRecentItemMenuClick(modelView: Recent) {
        viewModel.sdkTagManager.track(HomeBottomSheetFragmentOnRecentItemMenuClickClosure)
        // Delete always comes first in the menu.
        val items = mutableListOf(BottomSheetMenuItem(R.drawable.ic_delete_black_24dp, R.string.delete, interaction = {
            viewModel.removeRecent(modelView)
        }))
        // Add to favourites is appended second, only when the view model allows this recent place
        // to become a favourite.
        if (viewModel.canRecentItemBeAddedToFavorite(modelView)) {
            items += BottomSheetMenuItem(R.drawable.ic_add_fav_on, R.string.add_to_favorites, interaction = {
                viewModel.addToFavoriteDestination(modelView)
            })
        }
        // Shows both entries in one menu; nothing is shown when detached.
        activity?.let { BottomSheetMenu.show(it, items) }
    }

    override fun onUserJourneyTodClick(modelView: UserJourneyTod) {
        // The trip detail screen receives only the journey id in its bundle.
        findNavController().navigateToFeatureFragment(
            Feature.Tod.TRIP_DETAIL_FRAGMENT,
            bundleOf(Feature.Tod.INTENT_USER_JOURNEY_ID to modelView.id)
        )
    }

    override fun onUserJourneyLiveTodClick(modelView: UserJourneyTod) {
        // The live journey is fetched only with a context, but navigation to the live screen
        // happens either way.
        context?.let { viewModel.getLiveUserJourney(it, modelView) }
        findNavController().navigateToFeatureFragment(
            Feature.Tod.TRIP_LIVE_FRAGMENT,
            bundleOf(Feature.Tod.INTENT_USER_JOURNEY_ID to modelView.id)
        )
    }

    override fun onJourneyItemClick(modelView: Journey, hasAlerting: Boolean) {
        viewModel.sdkTagManager.track(HomeBottomSheetFragmentOnJourneyItemClickClosure)
        // With alerting, the second alert is shown instead; without it, the target is requested as
        // a non-recent journey and arrives through journeyTarget.
        if (hasAlerting) {
            activity?.alert(null, HomeBottomSheetFragmentOnJourneyItemClickClosure2(modelView, this))?.show()
        } else {
            viewModel.getJourneyTarget(modelView.uuid, false)
        }
    }

    override fun onJourneyItemMenuClick(modelView: Journey) {
        viewModel.sdkTagManager.track(HomeBottomSheetFragmentOnJourneyItemMenuClickClosure)
        // The journey's reminder is removed before the journey itself.
        showMenu(BottomSheetMenuItem(R.drawable.ic_delete_black_24dp, R.string.delete, interaction = {
            viewModel.removeFavoriteJourneyReminder(modelView.uuid)
            viewModel.removeJourney(modelView)
        }))
    }

    override fun onJourneyV2ItemClick(modelView: JourneyV2) {
        // One flag drives both the tracked event (history or journey) and the recent argument of
        // the target request.
        val recent = modelView.type == JourneyType.RECENT
        viewModel.sdkTagManager.track(
            HomeBottomSheetFragmentOnJourneyV2ItemClickClosure(
                if (recent) com.calberio.sdktagmanager.events.Events.HOME_SHUTTER_HISTORY.value
                else com.calberio.sdktagmanager.events.Events.HOME_SHUTTER_JOURNEY.value
            )
        )
        // The result comes back through the journeyTarget observer set up in onViewCreated.
        viewModel.getJourneyTarget(modelView.uuid, recent)
    }

    override fun onJourneyV2ItemMenuClick(modelView: JourneyV2) {
        viewModel.sdkTagManager.track(HomeBottomSheetFragmentOnJourneyV2ItemMenuClickClosure)
        // Same order as for the older journey cards: reminder first, then the journey.
        showMenu(BottomSheetMenuItem(R.drawable.ic_delete_black_24dp, R.string.delete, interaction = {
            viewModel.removeFavoriteJourneyReminder(modelView.uuid)
            viewModel.removeJourneyV2(modelView)
        }))
    }

    override fun onNextDepartureItemClick(modelView: NextDepartures) = Unit

    override fun onProximityItemClick(modelView: HomeProximity) {
        // Does nothing when no home listener is set.
        Feature.HomeAroundMe.homeListener?.launchAroundMe()
    }

    override fun onGuidingRoadMapItemClick(modelView: GuidingRoadMapJourney) {
        viewModel.sdkTagManager.track(HomeBottomSheetFragmentOnGuidingRoadMapItemClickClosure)
        findNavController().navigate(GuidingFragment())
    }

    override fun onInfoItemClick(modelView: Info) {
        viewModel.sdkTagManager.track(HomeBottomSheetFragmentOnInfoItemClickClosure)
        // A card without a link, or a detached fragment, stops after tracking.
        val link = modelView.link ?: return
        val context = context ?: return
        // Internal links open in a view inside the app; any other link opens in an outside
        // browser.
        if (modelView.isLinkInternal) Tools.openInternalViewInBrowser(context, link, null)
        else Tools.openExternalViewInBrowser(context, link)
    }

    override fun onInfoItemMenuClick(modelView: Info) {
        // Only the event is tracked.
        viewModel.sdkTagManager.track(HomeBottomSheetFragmentOnInfoItemMenuClickClosure)
    }

    override fun onCreateTripClick(modelView: ProposedTrip) = Unit

    override fun onNetworkMapsShortcutItemClicked(type: PlanInfo.Source) {
        viewModel.sdkTagManager.track(HomeBottomSheetFragmentOnNetworkMapsShortcutItemClickedClosure(type))
        // The source's enum name picks the tab in which the map dispatcher opens.
        findNavController().navigateToFeatureFragment(
            Feature.NetworkPlans.NETWORK_PLAN_DISPATCHER,
            bundleOf(Feature.NetworkPlans.INTENT_TAB_CONTEXT to type.name)
        )
    }

    /**
     * Wraps a single entry into the list that BottomSheetMenu expects; nothing is shown when
     * detached.
     */
    private fun showMenu(item: BottomSheetMenuItem) {
        activity?.let { BottomSheetMenu.show(it, listOf(item)) }
    }
}
