package com.calberio.homearoundme.data.model.aroundme.list.proximity

import androidx.annotation.DrawableRes
import com.calberio.core.data.view.DisruptionHelper

internal sealed class Transport {

    /**
     * The base class defaults to false, so a subclass that does not override these never matches
     * any item.
     */
    open fun hasTheSameContentAs(newItem: Transport): Boolean = false

    open fun isTheSameAs(newItem: Transport): Boolean = false

    data class Line(val line: com.calberio.model.core.data.transport.Line, val directionDisplay: String? = null) : Transport() {
        val id: String
            get() = line.id

        val operatorId: String
            get() = line.operatorId

        val number: String
            get() = line.sName

        val color: String
            get() = line.color

        val textColor: String
            get() = line.textColor

        val imageTimestamp: String
            get() = line.imageTimestamp

        val imageName: String
            get() = line.imageName

        val name: String
            get() = line.lName

        /**
         * Returns null when the line has no current or future disruption.
         */
        @DrawableRes
        fun getDisruptionIconResId(): Int? {
            return if (hasDisruption()) {
                DisruptionHelper.getDrawableRes(
                    disruptionCategoryValue = line.disruptions?.category,
                    disruptionCriticityValue = line.disruptions?.criticity
                )
            } else {
                null
            }
        }

        /**
         * With no disruptions object this returns false, the same as when both lists are empty.
         */
        fun hasDisruption(): Boolean {
            return line.disruptions?.run {
                currents.isNotEmpty() || futures.isNotEmpty()
            } ?: false
        }

        override fun isTheSameAs(newItem: Transport): Boolean = newItem is Line && line.id == newItem.line.id

        /**
         * Relies on data-class equals, so a different directionDisplay counts as changed content
         * even for the same line.
         */
        override fun hasTheSameContentAs(newItem: Transport): Boolean = newItem is Line && this == newItem
    }

    /**
     * All MoreLine entries share the default id, so any two of them are treated as the same item.
     */
    data class MoreLine(val id: String = "custom") : Transport() {

        override fun isTheSameAs(newItem: Transport): Boolean = newItem is MoreLine && id == newItem.id

        override fun hasTheSameContentAs(newItem: Transport): Boolean = newItem is MoreLine && this == newItem
    }
}
