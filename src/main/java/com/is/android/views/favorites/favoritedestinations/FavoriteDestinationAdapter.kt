/*
 * Builds a list adapter for favorite places that diffs list updates asynchronously and renders
 * each item through one view-binding delegate. Click listeners are attached once per view holder
 * and read the bound item at click time. A card tap sends an analytics event and then calls the
 * caller's callback. The bind step picks the title, subtitle and icon tint by whether the item's
 * picto is home, work or something else.
 */
package com.`is`.android.views.favorites.favoritedestinations

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.calberio.sdktagmanager.SDKTagManager
import com.calberio.sdktagmanager.events.XitiChapters
import com.calberio.sdktagmanager.events.XitiEvents
import com.`is`.android.R
import com.`is`.android.databinding.FavoriteItemBinding
import com.`is`.android.domain.favorites.FavoritesFactory
import com.`is`.android.favorites.repository.local.db.entity.FavoritePlace
import com.`is`.android.favorites.repository.local.domain.IFavoritePlace
import com.`is`.android.sharedextensions.getCompatColorList
import com.`is`.android.sharedextensions.getThemeColorStateList

fun favoriteDestinationAdapter(
    onCardClicked: (favorite: IFavoritePlace<*>) -> Unit,
    onMenuClicked: (favorite: IFavoritePlace<*>, position: Int) -> Unit,
    sdkTagManager: SDKTagManager,
): AsyncListDifferDelegationAdapter<IFavoritePlace<*>> {
    return AsyncListDifferDelegationAdapter(
        FavoritePlaceDiffer(),
        favoritePlaceAdapterDelegate(onCardClicked, onMenuClicked, sdkTagManager),
    )
}

fun favoritePlaceAdapterDelegate(
    onCardClicked: (favorite: IFavoritePlace<*>) -> Unit,
    onMenuClicked: (favorite: IFavoritePlace<*>, position: Int) -> Unit,
    sdkTagManager: SDKTagManager,
): AdapterDelegate<List<IFavoritePlace<*>>> =
    adapterDelegateViewBinding<IFavoritePlace<*>, IFavoritePlace<*>, FavoriteItemBinding>(
        { inflater, parent -> FavoriteItemBinding.inflate(inflater, parent, false) }
    ) {
        // The listener reads `item` when the click happens, so a recycled holder reports the item
        // it currently shows.
        binding.cardView.setOnClickListener {
            // Tracking is sent before `onCardClicked` runs.
            sdkTagManager.track(XitiEvents.CLICK_FAVORITES.value) {
                xiti {
                    isTicketing = false
                    type = XitiEvents.TYPE_EVENT.value
                    chapter1 = XitiChapters.MY_FAVOURITES.value
                    chapter2 = XitiChapters.PLACE.value
                }
            }
            onCardClicked(item)
        }
        binding.menu.setOnClickListener {
            // `adapterPosition` can be RecyclerView.NO_POSITION (-1) while the holder is being
            // removed or rebound.
            onMenuClicked(item, adapterPosition)
        }

        bind {
            binding.nameFav.text = when (item.picto) {
                FavoritePlace.Icon.HOME -> getString(R.string.home)
                FavoritePlace.Icon.WORK -> getString(R.string.work)
                else -> item.addressName
            }
            binding.subtitleText.text = when (item.picto) {
                FavoritePlace.Icon.HOME,
                FavoritePlace.Icon.WORK,
                -> {
                    // Home and work titles are fixed labels, so the address moves into the
                    // subtitle. Nulls are dropped and the default ", " separator is used. For
                    // example, "1 Main St", "Lyon (69001)" gives "1 Main St, Lyon (69001)", and
                    // both values null gives "".
                    listOfNotNull(item.addressName, getCityAndPostCode(item)).joinToString()
                }
                else -> {
                    // The address name is already the title here, so the subtitle shows only the
                    // city part, or is blank when the city is missing.
                    getCityAndPostCode(item) ?: ""
                }
            }
            binding.imageFav.setImageResource(FavoritesFactory.getDisplayIcon(item.picto))

            // Uses the same home/work split as the title, so those two entries take a theme color
            // and all others take a fixed color.
            binding.imageFav.backgroundTintList = when (item.picto) {
                FavoritePlace.Icon.HOME, FavoritePlace.Icon.WORK -> {
                    context.getThemeColorStateList(R.attr.networkSecondaryColor)
                }
                else -> {
                    context.getCompatColorList(R.color.favorite)
                }
            }
        }
    }

/**
 * The postcode is shown only alongside a city. A null city gives null whatever the postcode is,
 * city "Lyon" with no postcode gives "Lyon", and both give "Lyon (69001)".
 */
private fun getCityAndPostCode(favorite: IFavoritePlace<*>): String? {
    return if (favorite.city == null) {
        null
    } else if (favorite.postCode == null) {
        favorite.city
    } else {
        "${favorite.city} (${favorite.postCode})"
    }
}
