/*
 * Models the rows of a search result list as a sealed hierarchy: user position, map search,
 * section headers, places and an empty-result marker. Each row answers two checks against another
 * item, one for whether it is the same row and one for whether its content is unchanged; the base
 * returns false for both. Only user-position and place rows can become a Poi.
 */
package com.calberio.search.data.place.model

import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.place.Poi
import com.calberio.model.core.data.transport.Modes
import com.calberio.model.search.data.SearchPlace

sealed class SearchItem(open val id: String) {
    data class UserPosition(
        val latLng: LatLng,
        val name: String
    ) : SearchItem(USER_POSITION_ID) {
        /**
         * Every UserPosition shares USER_POSITION_ID, so any two are the same row, and the content
         * check also compares only the id, so a new latLng or name is not seen as changed content.
         */
        override fun isTheSameAs(newItem: SearchItem) = newItem is UserPosition && id == newItem.id
        override fun hasTheSameContentAs(newItem: SearchItem) =
            newItem is UserPosition && id == newItem.id
    }

    object SearchMap : SearchItem(SEARCH_MAP_ID) {
        override fun isTheSameAs(newItem: SearchItem) = newItem is SearchMap && id == newItem.id
        override fun hasTheSameContentAs(newItem: SearchItem) =
            newItem is SearchMap && id == newItem.id
    }

    data class Header(
        override val id: String,
        val title: Int,
    ) : SearchItem(id) {
        override fun isTheSameAs(newItem: SearchItem) = newItem is Header && id == newItem.id

        /**
         * Identity compares only id, content only title.
         */
        override fun hasTheSameContentAs(newItem: SearchItem) =
            newItem is Header && title == newItem.title
    }

    data class Place(
        override val id: String,
        val name: String,
        val description: String?,
        val city: String?,
        val postalCode: String?,
        val latLng: LatLng,
        val type: String,
        val placeType: SearchPlace.PlaceType,
        val brand: AppNetwork.Operator?,
        val icon: Icon,
        val canBeDeleted: Boolean = true,
        val context: Context = Context.Server,
        val subCategoryId: String? = null,
        val modes: List<Modes>,
    ) : SearchItem(id) {
        /**
         * Identity also needs the same name and canBeDeleted, so renaming a place or changing its
         * deletability makes it a different row, not a content change.
         */
        override fun isTheSameAs(newItem: SearchItem): Boolean {
            return newItem is Place && id == newItem.id && name == newItem.name && canBeDeleted == newItem.canBeDeleted
        }

        /**
         * Data class equality: every constructor field, context and modes included, must match.
         */
        override fun hasTheSameContentAs(newItem: SearchItem): Boolean {
            return newItem is Place && this == newItem
        }

        enum class Icon {
            FAVORITE_HOME,
            FAVORITE_WORK,
            FAVORITE_OTHER,
            POI,
            ADDRESS,
            COMPANY,
            CITY,
            SITE,
            RIDESHARINGPARK,
            PARK,
            PARK_AND_RIDE,
            BIKESHARINGSTATION,
            CARSHARING,
            POINTOFINTEREST,
            POINTOFSALE
        }

        sealed class Context {
            data class Favorite(
                val id: String,
                val name: String
            ) : Context()

            object Recent : Context()

            object Server : Context()
        }
    }

    /**
     * Both checks are false even against itself, so a NoResult row never matches an earlier one.
     */
    object NoResult : SearchItem(NO_RESULT_ID) {
        override fun isTheSameAs(newItem: SearchItem) = false
        override fun hasTheSameContentAs(newItem: SearchItem) = false
    }

    open fun isTheSameAs(newItem: SearchItem): Boolean = false
    open fun hasTheSameContentAs(newItem: SearchItem): Boolean = false

    /**
     * Header, SearchMap and NoResult reach the else branch and throw IllegalStateException, so
     * callers must pass only UserPosition or Place.
     */
    fun toPoi(): Poi {
        return when (this) {
            is UserPosition -> {
                Poi(
                    name = name,
                    type = Poi.TYPE_USER_POSITION,
                    latLng = latLng,
                    isCurrentUserPosition = true
                )
            }

            is Place -> {
                when (icon) {
                    // Home and work favorites fold description into the name, e.g. "Home" and
                    // "Paris" give "Home - Paris", and city and postalCode are not passed.
                    Place.Icon.FAVORITE_HOME, Place.Icon.FAVORITE_WORK -> Poi(
                        id = id,
                        name = "$name - $description",
                        type = type,
                        latLng = latLng,
                    )

                    else -> {
                        Poi(
                            id = id,
                            name = name,
                            city = city,
                            postalCode = postalCode,
                            latLng = latLng,
                            type = type,
                        )
                    }
                }
            }

            else -> throw IllegalStateException()
        }
    }

    companion object {
        const val USER_POSITION_ID = "UserPosition"
        const val SEARCH_MAP_ID = "SearchMap"
        const val NO_RESULT_ID = "NoResult"
    }
}
