/*
 * Declares the callbacks that home bottom-sheet items report clicks to. There is one method per
 * item kind and action, often a plain click plus a separate menu click. Each callback hands the
 * implementer the clicked item model itself, so it can act on it without looking it up again.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import com.calberio.model.core.data.plans.PlanInfo
import com.`is`.android.data.ridesharing.RidesharingAd
import com.`is`.android.domain.schedules.nextdepartures.NextDepartures

interface HomeItemInteraction {
    fun onSettingsClicked()
    fun onActiveTripItemClick(modelView: UserJourneyRidesharing)
    fun onTripItemClick(ridesharingAd: RidesharingAd)
    fun onFavoriteItemClick(modelView: Favorite)
    fun onFavoriteItemMenuClick(modelView: Favorite)
    fun onFavoriteItemAddClick(modelView: UnsetFavorite)
    fun onFavoriteLineItemClick(modelView: FavoriteLine)
    /**
     * The realtime flag is passed alongside the schedule item, so the caller decides it when the
     * click happens.
     */
    fun onFavoriteScheduleItemClick(modelView: FavoriteSchedule, hasRealtimeDepartures: Boolean)
    fun onFavoriteScheduleMenuItemClick(modelView: FavoriteSchedule)
    fun onDisruptionItemClick(modelView: DisruptionHomeItem)
    fun onRecentItemClick(modelView: Recent)
    fun onUserJourneyTodClick(modelView: UserJourneyTod)
    fun onUserJourneyLiveTodClick(modelView: UserJourneyTod)
    fun onJourneyItemClick(modelView: Journey, hasAlerting: Boolean)
    fun onJourneyItemMenuClick(modelView: Journey)
    fun onJourneyV2ItemClick(modelView: JourneyV2)
    fun onJourneyV2ItemMenuClick(modelView: JourneyV2)
    fun onNextDepartureItemClick(modelView: NextDepartures)
    fun onProximityItemClick(modelView: HomeProximity)
    fun onGuidingRoadMapItemClick(modelView: GuidingRoadMapJourney)
    fun onRecentItemMenuClick(modelView: Recent)
    fun onInfoItemClick(modelView: Info)
    fun onInfoItemMenuClick(modelView: Info)
    fun onCreateTripClick(modelView: ProposedTrip)
    /**
     * The shortcut passes only a PlanInfo.Source, which identifies the chosen network-map source,
     * and no item model.
     */
    fun onNetworkMapsShortcutItemClicked(type: PlanInfo.Source)
}
