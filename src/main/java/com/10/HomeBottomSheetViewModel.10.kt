package com.`10`

import androidx.lifecycle.ViewModel
import com.calberio.core.feature.home.HomeItem
import com.calberio.core.feature.home.HomeItemDelegate
import com.calberio.instantbase.model.disruptions.Disruption
import com.calberio.instantbase.model.trip.results.step.Step
import com.calberio.log.Timber
import com.calberio.model.core.data.transport.Line
import com.calberio.model.core.data.type.ColorResource
import com.`is`.android.R
import com.`is`.android.data.ridesharing.RidesharingAd
import com.`is`.android.domain.aroundme.Proximity
import com.`is`.android.views.disruptions.states.model.DisruptionsStatesFavLineDisruptionsAdapterItem
import com.`is`.android.views.home.bottomsheet.adapter.ActiveWeek
import com.`is`.android.views.home.bottomsheet.adapter.DisruptionHeader
import com.`is`.android.views.home.bottomsheet.adapter.DisruptionHomeItem
import com.`is`.android.views.home.bottomsheet.adapter.Favorite
import com.`is`.android.views.home.bottomsheet.adapter.FavoriteLineHeader
import com.`is`.android.views.home.bottomsheet.adapter.FavoriteSchedule
import com.`is`.android.views.home.bottomsheet.adapter.FavoriteScheduleHeader
import com.`is`.android.views.home.bottomsheet.adapter.GuidingRoadMapJourney
import com.`is`.android.views.home.bottomsheet.adapter.Info
import com.`is`.android.views.home.bottomsheet.adapter.Journey
import com.`is`.android.views.home.bottomsheet.adapter.JourneyV2
import com.`is`.android.views.home.bottomsheet.adapter.NetworkMapsShortcut
import com.`is`.android.views.home.bottomsheet.adapter.OngoingGuidingItemHeader
import com.`is`.android.views.home.bottomsheet.adapter.ProposedTrip
import com.`is`.android.views.home.bottomsheet.adapter.ProposedTripsHeader
import com.`is`.android.views.home.bottomsheet.adapter.ProximityHeader
import com.`is`.android.views.home.bottomsheet.adapter.Recent
import com.`is`.android.views.home.bottomsheet.adapter.UnsetFavorite
import com.`is`.android.views.home.bottomsheet.adapter.UserJourneyTod
import com.`is`.android.views.home.bottomsheet.adapter.UserJourneyTodHeader
import org.koin.core.component.KoinComponent

class HomeBottomSheetViewModel : ViewModel(), KoinComponent {

    private val delegates: List<HomeItemDelegate> = arrayListOf()

    companion object

    private suspend fun setDisruptionItems(disruptions: List<Disruption>) {
        val disruptionItems = disruptions
            .asSequence()
            .map<Disruption, HomeItem> { DisruptionHomeItem(it) }
            .toMutableList()

        // The header goes at index 0, so it comes before its items once they are appended. The
        // header is added even for an empty list.
        disruptionItems.add(
            0,
            DisruptionHeader(R.string.home_transit_section_headlines)
        )
        updateHomeItemList { items ->
            items.removeAll { it is DisruptionHeader || it is DisruptionHomeItem }
            items.addAll(disruptionItems)
        }
    }

    suspend fun setTripsItems(ads: List<RidesharingAd>) {
        val tripsItems = mutableListOf<HomeItem>()
        tripsItems.add(
            0,
            ProposedTripsHeader(R.string.home_widget_proposed_ridesharing_trips)
        )
        // Sorted by departure date, but the count passed on is the size of the full ads list. Even
        // with no ads, one ProposedTrip with count 0 is added under the header.
        val displayItems = ads.sortedWith(compareBy { it.departureDate })
        tripsItems.add(ProposedTrip(ads.size, displayItems))
        updateHomeItemList { items ->
            items.removeAll { it is ProposedTripsHeader || it is ProposedTrip }
            items.addAll(tripsItems)
        }
    }

    suspend fun setActiveTripsItems(userJourneys : List<ActiveWeek>) {
        val activeTripsItems = mutableListOf<HomeItem>()
        for(ride in userJourneys){
            activeTripsItems.add(ride)
        }
        // ActiveWeek items have no header. The previous set is fully replaced, and an empty list
        // clears the section.
        updateHomeItemList { items ->
            items.removeAll { it is ActiveWeek }
            items.addAll(activeTripsItems)
        }
    }

    private suspend fun setProximityItems(proximityList: List<Proximity>) {
        // Only entries that are also HomeItem are kept; other Proximity values are silently
        // dropped.
        val proximityItems = proximityList
            .asSequence()
            .filter { it is HomeItem }
            .map { it as HomeItem }
            .toMutableList()

        proximityItems.add(
            0, ProximityHeader(R.string.home_transit_section_proximity)
        )

        updateHomeItemList { items ->
            items.removeAll { it is ProximityHeader || it is Proximity }
            items.addAll(proximityItems)
        }
    }

    suspend fun setTodUserJourneyItems(journeys: List<UserJourneyTod>) {
        val userJourneysTodItems = mutableListOf<HomeItem>()
        // This section is omitted entirely when there are no journeys, unlike the other sections,
        // which always insert their header.
        if(journeys.isNotEmpty()) {
            userJourneysTodItems.add(
                0,
                UserJourneyTodHeader(R.string.home_widget_tod_trips_title)
            )
            userJourneysTodItems.addAll(journeys)
        }
        updateHomeItemList { items ->
            items.removeAll { it is UserJourneyTodHeader || it is UserJourneyTod }
            items.addAll(userJourneysTodItems)
        }
    }

    private suspend fun setFavoriteLineItems(fav: List<DisruptionsStatesFavLineDisruptionsAdapterItem>) {
        // Adapter items that are not HomeItem are dropped, and the header is still added when none
        // remain.
        val favoriteLineItems = fav
            .asSequence()
            .filter { it is HomeItem }
            .map { it as HomeItem }
            .toMutableList()

        favoriteLineItems.add(
            0, FavoriteLineHeader(R.string.home_transit_section_disruptions)
        )

        updateHomeItemList { items ->
            items.removeAll { it is FavoriteLineHeader || it is DisruptionsStatesFavLineDisruptionsAdapterItem }
            items.addAll(favoriteLineItems)
        }
    }

    suspend fun setFavoriteScheduleItems(fav: List<FavoriteSchedule>) {
        // Replaces the whole schedule section. Use the next-departure setters to update individual
        // entries in place without rebuilding the section.
        val favoriteScheduleItems = fav.toMutableList<HomeItem>()
        favoriteScheduleItems.add(
            0,
            FavoriteScheduleHeader(R.string.home_transit_section_schedules)
        )
        Timber.d("FavoriteScheduleItems : $favoriteScheduleItems")
        updateHomeItemList { items ->
            items.removeAll { it is FavoriteScheduleHeader || it is FavoriteSchedule }
            items.addAll(favoriteScheduleItems)
        }
    }

    suspend fun setFavoriteScheduleNextDepartureItem(fav: FavoriteSchedule) {
        updateHomeItemList { items ->
            val index = items.indexOfFirst { it is FavoriteSchedule && it.id == fav.id }
            if (index != -1) items[index] = fav
        }
    }

    suspend fun setFavoriteScheduleNextDepartureItems(favList: List<FavoriteSchedule>) {
        updateHomeItemList { items ->
            favList.forEach { fav ->
                val index = items.indexOfFirst { it is FavoriteSchedule && it.id == fav.id }
                if (index != -1) items[index] = fav
            }
        }
    }

    suspend fun setDisruptionNextDepartureItem(favLines: List<Line?>) {
        updateHomeItemList { items ->
            items.forEachIndexed { index, item ->
                if (item is FavoriteSchedule) {
                    // Matches on line id. A null line on the item matches the first null entry in
                    // favLines, because null equals null. Items with no matching line are left
                    // unchanged.
                    favLines.firstOrNull { it?.id == item.line?.id }?.let { line ->
                        items[index] = item.copy(line = line)
                    }
                }
            }
        }
    }

    /**
     * A null step removes the guiding section; a non-null step replaces the header and journey
     * together, so they always appear as a pair.
     */
    private suspend fun setGuidingRoadMapItems(currentStep: Step?) {
        currentStep?.let {
            val guidingRoadMapItems = mutableListOf(
                OngoingGuidingItemHeader(R.string.home_booking_ongoing_title),
                GuidingRoadMapJourney(
                    it.duration,
                    HomeItem.CardOptions(
                        true,
                        true,
                        true,
                        true,
                        background = ColorResource(R.color.guiding_around_me_color),
                        strokeWidth = R.drawable.around_me_card_view_cornered_stroke,
                        strokeColorResource = ColorResource(R.color.guiding_around_me_color),
                        cornerRadius = 10
                    )
                )
            )
            updateHomeItemList { items ->
                items.removeAll { item -> item is OngoingGuidingItemHeader || item is GuidingRoadMapJourney }
                items.addAll(guidingRoadMapItems)
            }
        } ?: updateHomeItemList { items ->
            items.removeAll { it is OngoingGuidingItemHeader || it is GuidingRoadMapJourney }
        }
    }

    /**
     * Recomputes card styling from each item's type and its neighbours, so it must run after every
     * change to the list; inserting or removing an item changes the margins of the items beside
     * it.
     */
    private fun setCardOptions(items: MutableList<HomeItem>) {

        // Exactly one header ends up with the image decoration: any header that already has it is
        // cleared first, then the first header in the list gets it. If there is no header, nothing
        // is set.
        items.firstOrNull { it is HomeItem.Header && it.hasImageDecoration }
            ?.let { (it as HomeItem.Header).hasImageDecoration = false }

        items.firstOrNull { it is HomeItem.Header }
            ?.let { (it as HomeItem.Header).hasImageDecoration = true }

        // The list is written in place while it is iterated; each item is replaced by a copy, so
        // size and order stay the same. The previous neighbour seen here is already the updated
        // copy, but only its type is checked, so the result does not change.
        items.forEachIndexed { index, current ->

            val previous = items.getOrNull(index - 1)
            val next = items.getOrNull(index + 1)

            when (current) {
                is Info -> {
                    // Consecutive Info items form one visual card: only the first item of a run
                    // gets bottom margin and top padding, and only the last gets top margin and
                    // bottom padding. A single Info item gets all four.
                    items[index] = current.copy(
                        cardOptions = HomeItem.CardOptions(
                            withBottomMargin = previous !is Info,
                            withTopMargin = next !is Info,
                            withHorizontalMargin = true,
                            withStroke = true,
                            withPaddingTop = previous !is Info,
                            withPaddingBottom = next !is Info,
                        )
                    )
                }

                is UserJourneyTod -> {
                    items[index] = current.copy(cardOptions = HomeItem.CardOptions.All())
                }

                is Journey -> {
                    items[index] = current.copy(cardOptions = HomeItem.CardOptions.All())
                }

                is JourneyV2 -> {
                    items[index] = current.copy(cardOptions = HomeItem.CardOptions.All())
                }

                is UnsetFavorite -> {
                    // Favorite, UnsetFavorite and Recent join into one card group. A Recent that
                    // follows counts as a continuation, so the last favorite before a Recent item
                    // gets no closing margin or padding.
                    items[index] = current.copy(
                        cardOptions = HomeItem.CardOptions(
                            withBottomMargin = previous !is UnsetFavorite && previous !is Favorite,
                            withTopMargin = next !is Favorite && next !is Recent && next !is UnsetFavorite,
                            background = ColorResource(R.color.guiding_around_me_color),
                            withHorizontalMargin = true,
                            withStroke = true,
                            withPaddingTop = previous !is UnsetFavorite && previous !is Favorite,
                            withPaddingBottom = next !is Favorite && next !is Recent && next !is UnsetFavorite,
                            cornerRadius = 8
                        )
                    )
                }

                is Favorite -> {
                    items[index] = current.copy(
                        cardOptions = HomeItem.CardOptions(
                            withBottomMargin = previous !is Favorite && previous !is UnsetFavorite,
                            withTopMargin = next !is Favorite && next !is Recent && next !is UnsetFavorite,
                            withHorizontalMargin = true,
                            withStroke = true,
                            withPaddingTop = previous !is Favorite && previous !is UnsetFavorite,
                            withPaddingBottom = next !is Favorite && next !is Recent && next !is UnsetFavorite,
                            cornerRadius = 8
                        )
                    )
                }

                is Recent -> {
                    // A Recent item continues a group after a Favorite or UnsetFavorite, but a
                    // following UnsetFavorite does not count as a continuation, so the Recent item
                    // closes the group before it.
                    items[index] = current.copy(
                        cardOptions = HomeItem.CardOptions(
                            withBottomMargin = previous !is Recent && previous !is Favorite && previous !is UnsetFavorite,
                            withTopMargin = next !is Recent && next !is Favorite,
                            withHorizontalMargin = true,
                            withStroke = true,
                            withPaddingTop = previous !is Favorite && previous !is Recent && previous !is UnsetFavorite,
                            withPaddingBottom = next !is Recent && next !is Favorite,
                            cornerRadius = 8
                        )
                    )
                }

                is FavoriteSchedule -> {
                    items[index] = current.copy(cardOptions = HomeItem.CardOptions.All())
                }

                is NetworkMapsShortcut -> {
                    items[index] = current.copy(cardOptions = HomeItem.CardOptions.All())
                }
                is DisruptionHomeItem -> {
                    items[index] = current.copy(cardOptions = HomeItem.CardOptions.All())
                }
                else -> delegates.forEach { dele -> dele.setCustomCardOptions(items, index,previous,next)}
            }
        }
    }
}
