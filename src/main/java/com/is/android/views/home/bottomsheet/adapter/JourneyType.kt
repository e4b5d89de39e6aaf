/*
 * Marks whether a journey or journey header is a favorite or a recent one.
 */
package com.`is`.android.views.home.bottomsheet.adapter

enum class JourneyType {
    FAVORITE,
    RECENT
}
