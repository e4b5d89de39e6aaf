/*
 * Wraps a Poi, Step or Modes value in one sealed type so map items, steps and modes can be handled
 * alike. from resolves a string into the right wrapper, innerEquals compares a wrapper with a bare
 * enum value, and toString prints the wrapped constant.
 */
package com.calberio.model.core.data.transport

import kotlin.jvm.JvmStatic

/**
 * A sealed class that represents a Transport.
 * A transport can be a step, a point of interest in itself, a mean of transport (bus, etc)
 */
sealed class Transport {

    data class Step(val step: com.calberio.model.core.data.transport.Step) : Transport()
    data class Poi(val poi: com.calberio.model.core.data.transport.Poi) : Transport()
    data class Mode(val mode: Modes) : Transport()

    /**
     * Another Transport never matches here; only a bare enum value of the wrapped kind can.
     */
    fun innerEquals(other: Any?): Boolean {
        return when {
            this is Mode && other is Modes -> this.mode == other
            this is Poi && other is com.calberio.model.core.data.transport.Poi -> this.poi == other
            this is Step && other is com.calberio.model.core.data.transport.Step -> this.step == other
            else -> false
        }
    }

    override fun toString(): String {
        return when (this) {
            is Poi -> this.poi.toString()
            is Mode -> this.mode.toString()
            is Step -> this.step.toString()
        }
    }

    companion object {

        /**
         * Tries Poi names first, then Step names, then Modes strings. For example, "TRAM" becomes
         * Mode(TRAMWAY), and an unknown string gives null.
         */
        @JvmStatic
        fun from(type: String): Transport? =
            com.calberio.model.core.data.transport.Poi.from(type)?.let { Poi(it) }
                ?: com.calberio.model.core.data.transport.Step.from(type)?.let { Step(it) }
                ?: Modes.fromEnumNullable(type)?.let { Mode(it) }
    }
}
