package com.calberio.model.core.data.transport

/**
 * Enum that represents an item on the map
 */
enum class Poi {
    KICKSCOOTERSTATION;

    companion object {
        /**
         * Matches the constant name exactly and case-sensitively; null or unknown gives null.
         */
        fun from(poi: String?) : Poi? {
            Poi.values().forEach {
                if(it.name == poi) {
                    return it
                }
            }
            return null
        }
    }
}
