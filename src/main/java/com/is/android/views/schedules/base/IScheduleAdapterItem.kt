package com.`is`.android.views.schedules.base

/**
 * Each item reports its own view type, so a list can mix item kinds without the adapter inspecting
 * them.
 */
interface IScheduleAdapterItem {
    /**
     * The item returns its own type so the adapter has nothing
     * more to do to define the view type of an item.
     * Implementation should returns the view holder's type.
     */
    val type: Int
}
