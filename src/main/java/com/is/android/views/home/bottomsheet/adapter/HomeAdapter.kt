/*
 * Builds the RecyclerView adapter for the home bottom sheet, which shows a mixed list of HomeItem
 * rows, each kind drawn by its own view-binding delegate. homeAdapter registers a header delegate,
 * any delegates the caller supplies and then a series of built-in delegates, each typed to one
 * HomeItem subtype, in an AsyncListDifferDelegationAdapter that diffs new lists with
 * HomeItemDiffCallback. Each delegate factory hands four closures to a private wrapper: one
 * inflates the binding, one decides whether an item belongs to it, one sets up a new view holder,
 * and one supplies the LayoutInflater. The setup block wires clicks to HomeItemInteraction once
 * per holder and registers a bind block that runs on every rebind, while values such as operators
 * or the lifecycle owner are captured when the adapter is built.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.preference.PreferenceManager
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.calberio.core.feature.home.HomeItem
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.plans.PlanInfo
import com.`is`.android.databinding.HomeBottomSheetItemActiveTripsBinding
import com.`is`.android.databinding.HomeBottomSheetItemDisruptionsBinding
import com.`is`.android.databinding.HomeBottomSheetItemFavoriteBinding
import com.`is`.android.databinding.HomeBottomSheetItemFavoriteLineBinding
import com.`is`.android.databinding.HomeBottomSheetItemFavoriteScheduleBinding
import com.`is`.android.databinding.HomeBottomSheetItemGuidingRoadmapBinding
import com.`is`.android.databinding.HomeBottomSheetItemInfoBinding
import com.`is`.android.databinding.HomeBottomSheetItemJourneyBinding
import com.`is`.android.databinding.HomeBottomSheetItemJourneyV2Binding
import com.`is`.android.databinding.HomeBottomSheetItemNetworkPlansShortcutBinding
import com.`is`.android.databinding.HomeBottomSheetItemProposedTripsBinding
import com.`is`.android.databinding.HomeBottomSheetItemProximityBinding
import com.`is`.android.databinding.HomeBottomSheetItemRecentBinding
import com.`is`.android.databinding.HomeBottomSheetItemSettingsBinding
import com.`is`.android.databinding.HomeBottomSheetItemUnsetFavoriteBinding
import com.`is`.android.databinding.HomeBottomSheetItemUserJourneyTodBinding
import androidx.viewbinding.ViewBinding
import java.util.concurrent.atomic.AtomicReference

/**
 * The library's DslViewBindingListAdapterDelegate is internal; its public builder takes the same
 * four parts, in another order.
 */
private inline fun <reified I : T, T, V : ViewBinding> DslViewBindingListAdapterDelegate(
    noinline binding: (LayoutInflater, ViewGroup) -> V,
    noinline on: (T, List<T>, Int) -> Boolean,
    noinline initializerBlock: AdapterDelegateViewBindingViewHolder<I, V>.() -> Unit,
    noinline layoutInflater: (ViewGroup) -> LayoutInflater
): AdapterDelegate<List<T>> = adapterDelegateViewBinding(binding, on, layoutInflater, initializerBlock)

internal const val MAX_COUNT_TRAJETS = 3

/**
 * Argument order matters: the library gives each delegate a view type equal to its registration
 * index and, for each item, uses the first delegate whose matcher accepts it. The header is
 * therefore tried first, and caller-supplied delegates win over any built-in one that accepts the
 * same item. Inserting or moving a delegate shifts the view type numbers of every delegate after
 * it. The operators map and lifecycle owner are captured here, once, for the adapter's lifetime.
 */
internal fun homeAdapter(
    interaction: HomeItemInteraction,
    viewLifecycleOwner: LifecycleOwner,
    operators: Map<String?, AppNetwork.Operator>,
    delegates: List<AdapterDelegate<List<HomeItem>>>
) = AsyncListDifferDelegationAdapter(
    HomeItemDiffCallback,
    headerDelegate(),
    *delegates.toTypedArray(),
    infoDelegate(interaction),
    disruptionDelegate(interaction),
    journeyDelegate(operators, interaction),
    journeyV2Delegate(operators, interaction),
    unsetFavoriteDelegate(interaction),
    favoriteDelegate(interaction),
    recentDelegate(interaction),
    proximityDelegate(interaction),
    guidingDelegate(interaction),
    favoriteLineDelegate(interaction),
    proposedTripsDelegate(interaction),
    favoriteScheduleDelegate(interaction),
    userJourneyTodDelegate(interaction, viewLifecycleOwner),
    activeTripsDelegate(interaction),
    networkPlansShortcutDelegate(interaction),
    settingsDelegate(interaction)
)

/**
 * The header gets no listener, so its rows are not clickable through HomeItemInteraction.
 * Inflation, matching and setup come entirely from the four closures, and the element type is
 * inferred from them rather than given explicitly.
 */
private fun headerDelegate(): AdapterDelegate<List<HomeItem>> = DslViewBindingListAdapterDelegate(
    HomeAdapterHeaderDelegateClosure,
    HomeAdapterHeaderDelegateInlinedAdapterDelegateViewBindingDefaultClosure,
    HomeAdapterHeaderDelegateClosure2,
    HomeAdapterHeaderDelegateInlinedAdapterDelegateViewBindingDefaultClosure2
)

private fun infoDelegate(listener: HomeItemInteraction): AdapterDelegate<List<HomeItem>> =
    DslViewBindingListAdapterDelegate<Info, HomeItem, HomeBottomSheetItemInfoBinding>(
        HomeAdapterInfoDelegateClosure,
        HomeAdapterInfoDelegateInlinedAdapterDelegateViewBindingDefaultClosure,
        {
            // This block runs once per created view holder, but the click lambdas read item only
            // when clicked. A recycled holder therefore reports whichever Info it is bound to at
            // that moment, not the one it was created for.
            binding.itemContainer.setOnClickListener { listener.onInfoItemClick(item) }
            binding.more.setOnClickListener { listener.onInfoItemMenuClick(item) }
            // bind registers the block that repaints the row on every onBindViewHolder; the
            // closure receives this holder so it can reach both binding and item.
            bind(HomeAdapterInfoDelegateClosure2x3(this))
        },
        HomeAdapterInfoDelegateInlinedAdapterDelegateViewBindingDefaultClosure2
    )

private fun disruptionDelegate(listener: HomeItemInteraction): AdapterDelegate<List<HomeItem>> =
    DslViewBindingListAdapterDelegate<DisruptionHomeItem, HomeItem, HomeBottomSheetItemDisruptionsBinding>(
        HomeAdapterDisruptionDelegateClosure,
        HomeAdapterDisruptionDelegateInlinedAdapterDelegateViewBindingDefaultClosure,
        {
            // Only the container is clickable here; there is no menu button, unlike Info, Favorite
            // and Recent rows.
            binding.itemContainer.setOnClickListener { listener.onDisruptionItemClick(item) }
            bind(HomeAdapterDisruptionDelegateClosure2x2(this))
        },
        HomeAdapterDisruptionDelegateInlinedAdapterDelegateViewBindingDefaultClosure2
    )

private fun journeyDelegate(
    operators: Map<String?, AppNetwork.Operator>,
    listener: HomeItemInteraction
): AdapterDelegate<List<HomeItem>> = DslViewBindingListAdapterDelegate<Journey, HomeItem, HomeBottomSheetItemJourneyBinding>(
    HomeAdapterJourneyDelegateClosure,
    HomeAdapterJourneyDelegateInlinedAdapterDelegateViewBindingDefaultClosure,
    {
        binding.itemContainer.setOnClickListener {
            // The second argument is the disruption alert icon's visibility at click time, so the
            // listener learns what the bind block last displayed instead of recomputing it; a
            // hidden icon yields false.
            listener.onJourneyItemClick(item, binding.ivJourneyAlertDisruption.isVisible)
        }
        binding.journeyOptions.setOnClickListener { listener.onJourneyItemMenuClick(item) }
        // Every journey row shares the same operators map from homeAdapter, handed to the bind
        // closure together with the holder.
        bind(HomeAdapterJourneyDelegateClosure2x2(this, operators))
    },
    HomeAdapterJourneyDelegateInlinedAdapterDelegateViewBindingDefaultClosure2
)

private fun journeyV2Delegate(
    operators: Map<String?, AppNetwork.Operator>,
    listener: HomeItemInteraction
): AdapterDelegate<List<HomeItem>> = DslViewBindingListAdapterDelegate<JourneyV2, HomeItem, HomeBottomSheetItemJourneyV2Binding>(
    HomeAdapterJourneyV2DelegateClosure,
    HomeAdapterJourneyV2DelegateInlinedAdapterDelegateViewBindingDefaultClosure,
    {
        // Unlike the older Journey row, the click passes no disruption flag, only the bound item.
        binding.itemContainer.setOnClickListener { listener.onJourneyV2ItemClick(item) }
        binding.journeyOptions.setOnClickListener { listener.onJourneyV2ItemMenuClick(item) }
        bind(HomeAdapterJourneyV2DelegateClosure2x3(this, operators))
    },
    HomeAdapterJourneyV2DelegateInlinedAdapterDelegateViewBindingDefaultClosure2
)

private fun favoriteDelegate(listener: HomeItemInteraction): AdapterDelegate<List<HomeItem>> =
    DslViewBindingListAdapterDelegate<Favorite, HomeItem, HomeBottomSheetItemFavoriteBinding>(
        HomeAdapterFavoriteDelegateClosure,
        HomeAdapterFavoriteDelegateInlinedAdapterDelegateViewBindingDefaultClosure,
        {
            // The container and the more button report the same bound item to two separate
            // callbacks, as in the Info and Recent rows.
            binding.itemContainer.setOnClickListener { listener.onFavoriteItemClick(item) }
            binding.more.setOnClickListener { listener.onFavoriteItemMenuClick(item) }
            bind(HomeAdapterFavoriteDelegateClosure2x3(this))
        },
        HomeAdapterFavoriteDelegateInlinedAdapterDelegateViewBindingDefaultClosure2
    )

private fun unsetFavoriteDelegate(listener: HomeItemInteraction): AdapterDelegate<List<HomeItem>> =
    DslViewBindingListAdapterDelegate<UnsetFavorite, HomeItem, HomeBottomSheetItemUnsetFavoriteBinding>(
        HomeAdapterUnsetFavoriteDelegateClosure,
        HomeAdapterUnsetFavoriteDelegateInlinedAdapterDelegateViewBindingDefaultClosure,
        {
            // An unset favorite has no container or menu click; only the add button reacts,
            // passing the bound item.
            binding.add.setOnClickListener { listener.onFavoriteItemAddClick(item) }
            bind(HomeAdapterUnsetFavoriteDelegateClosure2x2(this))
        },
        HomeAdapterUnsetFavoriteDelegateInlinedAdapterDelegateViewBindingDefaultClosure2
    )

private fun recentDelegate(listener: HomeItemInteraction): AdapterDelegate<List<HomeItem>> =
    DslViewBindingListAdapterDelegate<Recent, HomeItem, HomeBottomSheetItemRecentBinding>(
        HomeAdapterRecentDelegateClosure,
        HomeAdapterRecentDelegateInlinedAdapterDelegateViewBindingDefaultClosure,
        {
            binding.itemContainer.setOnClickListener { listener.onRecentItemClick(item) }
            binding.more.setOnClickListener { listener.onRecentItemMenuClick(item) }
            bind(HomeAdapterRecentDelegateClosure2x3(this))
        },
        HomeAdapterRecentDelegateInlinedAdapterDelegateViewBindingDefaultClosure2
    )

private fun proximityDelegate(
    listener: HomeItemInteraction
): AdapterDelegate<List<HomeItem>> = DslViewBindingListAdapterDelegate<HomeProximity, HomeItem, HomeBottomSheetItemProximityBinding>(
    HomeAdapterProximityDelegateClosure,
    HomeAdapterProximityDelegateInlinedAdapterDelegateViewBindingDefaultClosure,
    {
        // Read lazily from preferences and shared with the bind block
        val displayAllAccessibilities = AtomicReference<Boolean?>()
        if (displayAllAccessibilities.get() == null) {
            // getBoolean yields false when the key has never been written, so a missing preference
            // counts as false.
            displayAllAccessibilities.set(
                PreferenceManager.getDefaultSharedPreferences(context)
                    .getBoolean("pref_display_all_accessibilities", false)
            )
        }
        binding.itemContainer.setOnClickListener { listener.onProximityItemClick(item) }
        // The bind closure receives the same reference filled above, together with the holder.
        bind(HomeAdapterProximityDelegateClosure2x2(this, displayAllAccessibilities))
    },
    HomeAdapterProximityDelegateInlinedAdapterDelegateViewBindingDefaultClosure2
)

private fun guidingDelegate(
    listener: HomeItemInteraction
): AdapterDelegate<List<HomeItem>> = DslViewBindingListAdapterDelegate<GuidingRoadMapJourney, HomeItem, HomeBottomSheetItemGuidingRoadmapBinding>(
    HomeAdapterGuidingDelegateClosure,
    HomeAdapterGuidingDelegateInlinedAdapterDelegateViewBindingDefaultClosure,
    {
        // Guiding road map rows have a single click target, the container.
        binding.itemContainer.setOnClickListener { listener.onGuidingRoadMapItemClick(item) }
        bind(HomeAdapterGuidingDelegateClosure2x2(this))
    },
    HomeAdapterGuidingDelegateInlinedAdapterDelegateViewBindingDefaultClosure2
)

private fun favoriteLineDelegate(
    listener: HomeItemInteraction
): AdapterDelegate<List<HomeItem>> = DslViewBindingListAdapterDelegate<FavoriteLine, HomeItem, HomeBottomSheetItemFavoriteLineBinding>(
    HomeAdapterFavoriteLineDelegateClosure,
    HomeAdapterFavoriteLineDelegateInlinedAdapterDelegateViewBindingDefaultClosure,
    {
        // Clicks are taken on the root of the included lineDisruptionView, not on an itemContainer
        // as in most other rows.
        binding.lineDisruptionView.root.setOnClickListener {
            listener.onFavoriteLineItemClick(item)
        }
        bind(HomeAdapterFavoriteLineDelegateClosure2x2(this))
    },
    HomeAdapterFavoriteLineDelegateInlinedAdapterDelegateViewBindingDefaultClosure2
)

private fun proposedTripsDelegate(
    listener: HomeItemInteraction
): AdapterDelegate<List<HomeItem>> = DslViewBindingListAdapterDelegate<ProposedTrip, HomeItem, HomeBottomSheetItemProposedTripsBinding>(
    HomeAdapterProposedTripsDelegateClosure,
    HomeAdapterProposedTripsDelegateInlinedAdapterDelegateViewBindingDefaultClosure,
    {
        binding.ButtonProposeTrip.setOnClickListener {
            listener.onCreateTripClick(item)
        }
        // Unlike most rows, the listener also reaches the bind closure, besides the propose button
        // handler set above.
        bind(HomeAdapterProposedTripsDelegateClosure2x2(this, listener))
    },
    HomeAdapterProposedTripsDelegateInlinedAdapterDelegateViewBindingDefaultClosure2
)

private fun activeTripsDelegate(
    listener: HomeItemInteraction,
): AdapterDelegate<List<HomeItem>> = DslViewBindingListAdapterDelegate<ActiveWeek, HomeItem, HomeBottomSheetItemActiveTripsBinding>(
    HomeAdapterActiveTripsDelegateClosure,
    HomeAdapterActiveTripsDelegateInlinedAdapterDelegateViewBindingDefaultClosure,
    {
        // No click listener is set during setup; the listener is passed only into the bind
        // closure.
        bind(HomeAdapterActiveTripsDelegateClosure2x1(this, listener))
    },
    HomeAdapterActiveTripsDelegateInlinedAdapterDelegateViewBindingDefaultClosure2
)

private fun favoriteScheduleDelegate(
    listener: HomeItemInteraction
): AdapterDelegate<List<HomeItem>> = DslViewBindingListAdapterDelegate<FavoriteSchedule, HomeItem, HomeBottomSheetItemFavoriteScheduleBinding>(
    HomeAdapterFavoriteScheduleDelegateClosure,
    HomeAdapterFavoriteScheduleDelegateInlinedAdapterDelegateViewBindingDefaultClosure,
    {
        binding.lineDisruptionView.root.setOnClickListener {
            // The flag is true only when nextDeparture exists and its hasResult() returns true; a
            // null nextDeparture gives false, not null.
            listener.onFavoriteScheduleItemClick(
                item,
                item.nextDeparture?.hasResult() == true
            )
        }
        // The menu inside the same included view has its own callback, distinct from the root
        // click above.
        binding.lineDisruptionView.menu.setOnClickListener {
            listener.onFavoriteScheduleMenuItemClick(item)
        }
        // The inflater is created once per holder from its context and the same instance is handed
        // to the bind closure, so rebinding does not fetch a new one.
        val layoutInflater = LayoutInflater.from(context)
        bind(HomeAdapterFavoriteScheduleDelegateClosure2x3(this, layoutInflater))
    },
    HomeAdapterFavoriteScheduleDelegateInlinedAdapterDelegateViewBindingDefaultClosure2
)

private fun userJourneyTodDelegate(
    listener: HomeItemInteraction,
    viewLifecycleOwner: LifecycleOwner
): AdapterDelegate<List<HomeItem>> = DslViewBindingListAdapterDelegate<UserJourneyTod, HomeItem, HomeBottomSheetItemUserJourneyTodBinding>(
    HomeAdapterUserJourneyTodDelegateClosure,
    HomeAdapterUserJourneyTodDelegateInlinedAdapterDelegateViewBindingDefaultClosure,
    {
        binding.userJourneyItem.setOnClickListener { listener.onUserJourneyTodClick(item) }
        // This row has two click targets, the journey item and the live layout's container, each
        // reporting the same bound item to a different callback.
        binding.liveLayout.itemContainer.setOnClickListener {
            listener.onUserJourneyLiveTodClick(
                item
            )
        }
        // The bind closure receives the view lifecycle owner passed into homeAdapter.
        bind(HomeAdapterUserJourneyTodDelegateClosure2x3(this, viewLifecycleOwner))
    },
    HomeAdapterUserJourneyTodDelegateInlinedAdapterDelegateViewBindingDefaultClosure2
)

private fun networkPlansShortcutDelegate(listener: HomeItemInteraction): AdapterDelegate<List<HomeItem>> =
    DslViewBindingListAdapterDelegate<NetworkMapsShortcut, HomeItem, HomeBottomSheetItemNetworkPlansShortcutBinding>(
        HomeAdapterNetworkPlansShortcutDelegateClosure,
        HomeAdapterNetworkPlansShortcutDelegateInlinedAdapterDelegateViewBindingDefaultClosure,
        {
            // Each button sends a fixed PlanInfo.Source and never reads item, so these clicks
            // behave the same whichever shortcut item is bound.
            binding.generalPlansButton.setOnClickListener {
                listener.onNetworkMapsShortcutItemClicked(PlanInfo.Source.SCHEMATIC)
            }
            binding.localPlansButton.setOnClickListener {
                listener.onNetworkMapsShortcutItemClicked(PlanInfo.Source.LOCAL)
            }
            binding.regionalPlansButton.setOnClickListener {
                listener.onNetworkMapsShortcutItemClicked(PlanInfo.Source.REGIONAL)
            }
            bind(HomeAdapterNetworkPlansShortcutDelegateClosure2x4(this))
        },
        HomeAdapterNetworkPlansShortcutDelegateInlinedAdapterDelegateViewBindingDefaultClosure2
    )

private fun settingsDelegate(
    listener: HomeItemInteraction
): AdapterDelegate<List<HomeItem>> = DslViewBindingListAdapterDelegate<CardsSettings, HomeItem, HomeBottomSheetItemSettingsBinding>(
    HomeAdapterSettingsDelegateClosure,
    HomeAdapterSettingsDelegateInlinedAdapterDelegateViewBindingDefaultClosure,
    {
        // No bind block is registered, so rebinding this row updates nothing; the button alone
        // calls onSettingsClicked, and it passes no item.
        binding.button.setOnClickListener {
            listener.onSettingsClicked()
        }
    },
    HomeAdapterSettingsDelegateInlinedAdapterDelegateViewBindingDefaultClosure2
)
