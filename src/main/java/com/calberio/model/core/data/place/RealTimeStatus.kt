/*
 * Lists the real-time states of a departure, each paired with a numeric code.
 */
package com.calberio.model.core.data.place

enum class RealTimeStatus(private val innerId: Int) {
    THEORETIC(0),
    REALTIME(1),
    DIVERTED(2),
    CANCELED(3),
    ENDOFSERVICE(4),
    DISPLAYINFO(5),
    NO_UPDATE(99);

    fun getInnerId(): Int {
        return innerId
    }

    companion object {
        /**
         * Throws NoSuchElementException for an unlisted code such as 6. Use tryFrom to get null
         * instead.
         */
        fun from(id: Int): RealTimeStatus {
            return values().first { it.getInnerId() == id }
        }

        fun tryFrom(id: Int): RealTimeStatus? {
            return values().firstOrNull { it.getInnerId() == id }
        }
    }


}
