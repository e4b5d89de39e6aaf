/*
 * Builds the adapter list for a board grouped by sub-network, appending items in display order.
 * When there are favourite lines, a favourites header is added, followed by one row per favourite
 * carrying the disruptions that contain its id. When a sub-network response is present, a counting
 * section header follows, then one row per sub-network returned by the response for the
 * current/future filter. Either part may be absent, so the result can be empty.
 */
package com.`is`.android.views.disruptions.states.factory

import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable

import com.`is`.android.ISApp
import com.`is`.android.R
import com.`is`.android.domain.SubNetworksLinesDisruptionsRawResponse
import com.`is`.android.domain.disruptions.LinesDisruption
import com.`is`.android.domain.favorites.FavoritesFactory
import com.`is`.android.favorites.repository.local.domain.IFavoriteLine
import com.`is`.android.sharedextensions.getCompatDrawable
import com.`is`.android.views.disruptions.states.model.DisruptionsStatesAdapterInterface
import com.`is`.android.views.disruptions.states.model.DisruptionsStatesFavLineDisruptionsAdapterItem
import com.`is`.android.views.disruptions.states.model.DisruptionsStatesSectionAdapterItem
import com.`is`.android.views.disruptions.states.model.DisruptionsStatesSubNetworkDisruptionAdapterItem
import com.`is`.android.views.disruptions.states.model.DisruptionsStatesSubNetworkSectionAdapterItem

/**
 * Has no fields, so each call returns an independent list.
 */
class DisruptionsSubNetworkBoardStatesAdapterItemFactory {

    fun getAdapterItems(
        subNetworksLinesDisruptionsRaw: SubNetworksLinesDisruptionsRawResponse?,
        favLines: List<IFavoriteLine<Any>>?,
        favLinesDisruptions: List<LinesDisruption>?,
        disruptionFilterCurrent: Boolean
    ): List<DisruptionsStatesAdapterInterface> {
        val context = ISApp.getAppContext()
        val disruptionsStatesAdapterItems: MutableList<DisruptionsStatesAdapterInterface> = mutableListOf()

        //Favs part
        favLines?.let {
            // An empty favourites list is treated like a null one, and no header is added.
            if( it.isEmpty() == false ) {
                disruptionsStatesAdapterItems.add(
                    DisruptionsStatesSectionAdapterItem(
                        LayerDrawable(arrayOf<Drawable>(context.getCompatDrawable(R.drawable.ic_traffic_fav)!!)),
                        context.getString(R.string.favorite_lines)
                    )
                )
                // If favLinesDisruptions is null, each row receives null disruptions rather than
                // an empty list, unlike the other board factory.
                it.forEach { favoriteLine ->
                    val lineDisruptions = favLinesDisruptions?.filter { disruption ->
                        disruption.containsLineId(favoriteLine.id)
                    }

                    val item = DisruptionsStatesFavLineDisruptionsAdapterItem(
                        favoriteLine = FavoritesFactory.favoriteLineToLine(favoriteLine),
                        disruptions = lineDisruptions,
                        isCurrent = disruptionFilterCurrent,
                        simpleDisplay = false,
                    )
                    disruptionsStatesAdapterItems.add( item )
                }
            }
        }

        //Now the subnetwork
        subNetworksLinesDisruptionsRaw?.let {
            // The header pairs the response's disruption count for the chosen filter with the
            // total number of sub-networks. For example, 3 of 8 gives displayed 3 and total 8.
            disruptionsStatesAdapterItems.add(
                DisruptionsStatesSubNetworkSectionAdapterItem(
                    displayedElementCount = it.getSubNetworksWithDisruptionCount(disruptionFilterCurrent),
                    totalElementCount = it.subNetworks.size
                )
            )
            val subNetworks = it.getSubNetworksWithDisruption(disruptionFilterCurrent)
            // Rows keep the order in which the response returns the sub-networks.
            subNetworks.forEach { subnetwork ->
                disruptionsStatesAdapterItems.add(
                    DisruptionsStatesSubNetworkDisruptionAdapterItem( subnetwork )
                )
            }
        }

        // With a null response, only the favourites part, if any, is returned.
        return disruptionsStatesAdapterItems
    }
}
