/*
 * Three states of an early pickup offer, including no longer available.
 */
package com.`is`.android.data.userjourney.model

enum class EarlyPickupAvailability {
    AVAILABLE, NOT_AVAILABLE, NOT_AVAILABLE_ANYMORE
}
