/*
 * Holds a transit network's configuration as immutable data: identity, contacts, time zone, map
 * position and bounds, screen layouts, modes, operators, feature options and network maps. Nested
 * types group those pieces, and only Partner can be written to and rebuilt from an Android Parcel,
 * so its read order must mirror its write order. Options are a sealed family of string- or
 * int-valued entries. The lookup methods at the end query them by key, scanning the options list
 * on every call.
 */
package com.calberio.model.core.data.network

import android.os.Parcel
import android.os.Parcelable
import com.calberio.maps.model.LatLng
import com.calberio.maps.model.LatLngBounds
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.layouts.HomePanels
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.layouts.RouteTabs
import com.calberio.model.core.data.transport.Modes

data class AppNetwork(
    val id: Int,
    val name: String,
    val contact: String?,
    val contacts: List<Contact>,
    val timeZone: String,
    val position: LatLng,
    val bounds: LatLngBounds,
    val layouts: Layouts,
    val modes: List<Modes>,
    @Deprecated(
        "Use [brands] to have an easier matching " +
            "string -> operator"
    )
    val operators: List<Operator>,
    val brands: Map<String, Operator>,
    val options: List<Option>,
    val externalGuidanceModes: List<Modes>,
    val maps: List<NetworkMap>
) {

    data class NetworkMap(
        val id: Int,
        val name: String,
        val url: String
    )

    data class Partner(
        val id: String,
        val name: String,
        val mode: Modes?,
        val logo: String? = null
    ): Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(name)
            // Writes a presence flag (1 with a mode, 0 without) so the reader knows whether a mode
            // name follows.
            parcel.writeInt(mode?.run { 1 } ?: 0)
            // The mode goes in as its enum name and is rebuilt later with valueOf, so renaming a
            // Modes constant breaks parcels written before the rename.
            mode?.let { parcel.writeString(mode.name) }
            parcel.writeString(logo)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Partner> {
            /**
             * Reads fields in the exact order writeToParcel wrote them; a flag of 0 means no mode
             * string was written, so none is read.
             */
            override fun createFromParcel(parcel: Parcel) = Partner(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else Modes.valueOf(parcel.readString())
                ,
                parcel.readString()
            )

            /**
             * Returns an all-null array of the requested size, as the Parcelable.Creator contract
             * expects.
             */
            override fun newArray(size: Int): Array<Partner?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Operator(
        val id: String,
        val name: String,
        val logoUrl: String,
        val modes: List<Modes>,
        val primaryColor: String?,
        val gtuUrl: String?,
        val hasServiceZones: Boolean = false
    )

    data class Contact(
        val labelKey: String?,
        val name: String?,
        val value: String,
        val type: ContactType,
        val order: Int,
        val lang: String
    )

    enum class ContactType {
        EMAIL,
        PHONE,
        MESSENGER,
        URL,
        DEFAULT
    }

    data class Layouts(
        val disruption: List<Disruption>,
        val homePanel: List<HomePanels>,
        val itinerary: List<RouteTabs.Itinerary>,
        val itineraryTabs: List<RouteTabs>,
        val itineraryOptions: List<ItineraryOption>,
        val moving: List<String>,
        @Deprecated("This one should not be used anymore. Please use the one in Layouts.")
        val proximities: List<ProximityFilters>,
        val schedule: List<String>,
        val displayTab: Boolean,
        // true if we should use the place section feature in search result
        val useSectionsInPlacesSearch: Boolean,
        val networkMapsTabNames: List<String>? = listOf(),
        val displayBannerNotification: Boolean,
        val hasCrowdsourcing: Boolean
    ) {

        enum class ItineraryOption {
            EVICT,
            MODE,
            ACCESSIBILITY,
            WALKSPEED,
            WALKDISTANCE,
            BIKELEVEL,
            CRITERION,
            AVOIDTOLLS,
            VIA,
            SCHOLAR,
            VIAWITHDURATION,
            MULTIVIAWITHDURATION,
            AVOIDDISRUPTIONS,
            TRANSITPASS,
            VTT,
            VAE
        }

        enum class Disruption {
            FAV_WITH_DISRUPTIONS_BOARD,
            FAV_WITH_DISRUPTIONS_BOARDS_SUBNETWORKS,
            DISRUPTIONS,
            DISRUPTIONS_LINES,
            FAV_WITH_DISRUPTIONS_BOARDS_LINES,
            FAV_WITH_DISRUPTIONS_BOARDS_LINES_WITHDISRUPTIONSONLY
        }

        data class AppShortcut(val key: String, val action: Action)
    }

    sealed class Option(open val id: String) {

        companion object {
            /**
             * Keys looked up through hasOption; each name is also its own value.
             */
            const val RIDESHARING_IS_FREE = "RIDESHARING_IS_FREE"
            const val DISABLE_WALLET = "DISABLE_WALLET"
            const val ENABLE_COMMUNITIES = "ENABLE_COMMUNITIES"
            const val DISPLAY_MISSION_PLATFORM_LANE = "DISPLAY_MISSION_PLATFORM_LANE"
            const val DISABLE_COMPASS = "DISABLE_COMPASS"
            const val ENABLE_BI = "ENABLE_BI"
            const val ENABLE_LOYALTY_POINTS = "ENABLE_LOYALTY_POINTS"
        }

        data class StringOption(
            override val id: String,
            val value: String
        ) : Option(id)

        data class IntOption(
            override val id: String,
            val value: Int
        ) : Option(id)
    }

    /**
     * True only for an IntOption with this id and value 1. For example, IntOption("ENABLE_BI", 2)
     * gives false, and a StringOption with the same id is ignored.
     */
    fun hasOption(optionKey: String): Boolean =
        options.any { it is Option.IntOption && it.id == optionKey && it.value == 1 }

    /**
     * Returns the value of the first IntOption with this id, or -1 when none exists. For example,
     * options [IntOption("X", 3), IntOption("X", 5)] give 3.
     */
    fun getIntOption(optionKey: String): Int {
        return options.filterIsInstance<Option.IntOption>()
            .firstOrNull { it.id == optionKey }
            ?.value ?: -1
    }

    /**
     * Needs an exact, case-sensitive match on both the id and the string value of a StringOption.
     */
    fun hasOption(optionKey: String, optionValue: String): Boolean =
        options.any { it is Option.StringOption && it.id == optionKey && it.value == optionValue }

}
