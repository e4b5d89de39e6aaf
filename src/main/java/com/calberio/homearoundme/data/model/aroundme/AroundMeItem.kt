/*
 * Defines the base type for around-me items: each has a string id and can mix in capability
 * interfaces for a transport mode, a point-of-interest subcategory, filter categories or an
 * operator brand. The brand capability decides whether to draw a border by checking which other
 * capabilities the same object implements.
 */
package com.calberio.homearoundme.data.model.aroundme

import android.content.Context

import com.calberio.core.data.transport.BorderType
import com.calberio.core.data.transport.borderType
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.place.PointOfInterestSubCategory
import com.calberio.model.core.data.transport.Modes

abstract class AroundMeItem {
    abstract val id: String

    interface Modded  {
        val mode: Modes
        val modeImageName: String?
    }

    interface HasPoi {
        val poi: PointOfInterestSubCategory
    }

    interface Categorized {
        val categories: List<ProximityFilters.Category>
        val type: Class<out ProximityFilters.Type>? get() = null
    }

    interface Branded {
        val brand: AppNetwork.Operator?
        fun shouldHaveBorder(context: Context): Boolean {
            return if (this is Modded) mode.borderType(context) != BorderType.None
            else if (this is HasPoi) poi.borderType(context) != BorderType.None
            else true
        }
    }

    companion object {
        const val NO_CAPACITY = -1
    }
}
