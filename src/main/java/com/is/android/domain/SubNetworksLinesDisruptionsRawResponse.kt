/*
 * Wraps a flat list of disruptions and a list of sub-networks that point to them by id, in
 * separate current and future id lists. The filter and count methods resolve those ids against the
 * flat list, and getTimeSortedDisruptionsForSubNetwork builds current and future lists for one
 * sub-network. Parcel writing puts the disruptions first, then the sub-networks. createFromParcel
 * reads them back in that same order.
 */
package com.`is`.android.domain

import android.os.Parcel
import android.os.Parcelable

import com.`is`.android.domain.disruptions.LinesDisruption
import com.`is`.android.domain.disruptions.SubNetworkTimeSortedLinesDisruptionsRaw
import com.`is`.android.domain.disruptions.TimeSortedLinesDisruptions

class SubNetworksLinesDisruptionsRawResponse(
        val disruptions: List<LinesDisruption> = emptyList(),
        val subNetworks: List<SubNetworkTimeSortedLinesDisruptionsRaw> = emptyList()
) : Parcelable {

    /**
     * Returns 0 at once when there are no disruptions, since then no id could match.
     */
    fun getSubNetworksWithDisruptionCount(current: Boolean) =
            if (disruptions.isEmpty()) {
                0
            } else {
                getSubNetworksWithDisruption(current).count()
            }

    fun getSubNetworksWithDisruption(current: Boolean): List<SubNetworkTimeSortedLinesDisruptionsRaw> = subNetworks.filter { subNetworkWithLineDisruption ->
        val ids = with(subNetworkWithLineDisruption.disruptions) {
            if (current) {
                currents
            } else {
                futures
            }
        }
        // A sub-network is kept only if one of its ids in the chosen list matches a disruption
        // whose category is neither empty nor "NONE". For example, with ids a and b, where only b
        // matches and its category is "NONE", the sub-network is dropped.
        ids.any { subNetworkInnerDisruptionId ->
            disruptions.any { linesDisruption ->
                (linesDisruption.id == subNetworkInnerDisruptionId.id)
                        && (linesDisruption.category.isNotEmpty())
                        && (linesDisruption.category != "NONE")
            }
        }
    }

    fun getSubNetwork(subNetworkId: String): SubNetworkTimeSortedLinesDisruptionsRaw? = subNetworks.find { it.id == subNetworkId }
    /**
     * Results follow the order of the sub-network's id lists. An id with no match adds nothing,
     * and an id matched by several disruptions adds all of them.
     */
    fun getTimeSortedDisruptionsForSubNetwork(subNetwork: SubNetworkTimeSortedLinesDisruptionsRaw): TimeSortedLinesDisruptions = TimeSortedLinesDisruptions().also {
        it.currentDisruptions = mutableListOf<LinesDisruption?>().also {
            subNetwork.disruptions.currents.forEach { currentsId ->
                it.addAll(disruptions.filter { it.id == currentsId.id })
            }
        }
        it.futureDisruptions = mutableListOf<LinesDisruption?>().also {
            subNetwork.disruptions.futures.forEach { futuresId ->
                it.addAll(disruptions.filter { it.id == futuresId.id })
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(disruptions.size)
            disruptions.forEach { writeParcelable(it, flags) }
            writeInt(subNetworks.size)
            // Sub-networks are written in place without a class header, so reading them back must
            // go straight through their CREATOR, as createFromParcel does.
            subNetworks.forEach { it.writeToParcel(dest, flags) }
        }
    }

    companion object CREATOR : Parcelable.Creator<SubNetworksLinesDisruptionsRawResponse> {
        override fun createFromParcel(source: Parcel) =
                SubNetworksLinesDisruptionsRawResponse(
                        mutableListOf<LinesDisruption?>().apply {
                            repeat(source.readInt()) { add(source.readParcelable(SubNetworksLinesDisruptionsRawResponse::class.java.classLoader)) }
                        } as List<LinesDisruption>,
                        mutableListOf<SubNetworkTimeSortedLinesDisruptionsRaw>().apply {
                            repeat(source.readInt()) { add(SubNetworkTimeSortedLinesDisruptionsRaw.CREATOR.createFromParcel(source)) }
                        }
                )

        override fun newArray(size: Int) = arrayOfNulls<SubNetworksLinesDisruptionsRawResponse>(size)
    }
}

fun SubNetworksLinesDisruptionsRawResponse?.itOrEmpty() = this ?: SubNetworksLinesDisruptionsRawResponse()
