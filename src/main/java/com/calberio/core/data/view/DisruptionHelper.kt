/*
 * Maps a disruption's category and criticity to a drawable resource, a color resource and a
 * numeric priority. The companion functions hold no state. getDrawableRes takes raw strings,
 * parses them into the enums and passes them to getDrawableResNullable, then substitutes a default
 * icon. getPriority matches the raw strings against the enum names directly, without parsing them.
 */
package com.calberio.core.data.view

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.calberio.core.R

class DisruptionHelper {
    companion object {

        @DrawableRes
        fun getDrawableResNullable(
            category: DisruptionCategory?,
            criticity: DisruptionCriticity?
        ): Int? {
            // NONE matches whatever the criticity is, even null; every other icon needs both
            // values to match. A null or missing half, such as INFO with a null criticity, falls
            // through to null.
            return when {
                category == DisruptionCategory.NONE -> R.drawable.ic_valid
                category == DisruptionCategory.INFO && criticity == DisruptionCriticity.MINOR -> R.drawable.ic_minor_trafic_info
                category == DisruptionCategory.WORK && criticity == DisruptionCriticity.MINOR -> R.drawable.ic_minor_construction
                category == DisruptionCategory.TRAFFIC && criticity == DisruptionCriticity.MINOR -> R.drawable.ic_minor_disruption
                category == DisruptionCategory.INFO && criticity == DisruptionCriticity.MEDIUM -> R.drawable.ic_medium_trafic_info
                category == DisruptionCategory.WORK && criticity == DisruptionCriticity.MEDIUM -> R.drawable.ic_medium_construction
                category == DisruptionCategory.TRAFFIC && criticity == DisruptionCriticity.MEDIUM -> R.drawable.ic_medium_disruption
                category == DisruptionCategory.INFO && criticity == DisruptionCriticity.CRITICAL -> R.drawable.ic_critical_trafic_info
                category == DisruptionCategory.WORK && criticity == DisruptionCriticity.CRITICAL -> R.drawable.ic_critical_construction
                category == DisruptionCategory.TRAFFIC && criticity == DisruptionCriticity.CRITICAL -> R.drawable.ic_critical_disruption
                else -> null
            }
        }

        @ColorRes
        fun getColorRes(
            category: DisruptionCategory?,
            criticity: DisruptionCriticity?
        ): Int? {
            // Apart from NONE, the color depends only on criticity. For example, WORK with
            // CRITICAL and INFO with CRITICAL share the same color, and a null category with MINOR
            // still gives the minor color.
            return when {
                category == DisruptionCategory.NONE -> R.color.disruption_none
                criticity == DisruptionCriticity.MINOR -> R.color.disruption_minor
                criticity == DisruptionCriticity.MEDIUM -> R.color.disruption_medium
                criticity == DisruptionCriticity.CRITICAL -> R.color.disruption_critical
                else -> null
            }
        }

        @DrawableRes
        fun getDrawableRes(category: String?, criticity: String?): Int {
            // Missing or unknown values are parsed as null
            val categoryParsed = runCatching { DisruptionCategory.valueOf(category!!) }.getOrNull()
            // On a null input, !! throws, and on an unknown or differently cased name, valueOf
            // throws. runCatching turns either exception into a null, so this line never throws.
            val criticityParsed = runCatching { DisruptionCriticity.valueOf(criticity!!) }.getOrNull()

            // Any pair without an icon falls back to the medium disruption icon. For example,
            // ("WORK", null) parses to WORK and null, gets null from the lookup, and returns
            // ic_medium_disruption.
            return getDrawableResNullable(
                category = categoryParsed,
                criticity = criticityParsed
            ) ?: R.drawable.ic_medium_disruption
        }

        /**
         * Ranks from 0 for NONE up to 9 for TRAFFIC with CRITICAL. Criticity decides first, and
         * within one criticity the order is INFO, WORK, TRAFFIC. Any unmatched or null pair gets
         * 6, the same as TRAFFIC with MEDIUM, which is also the pair whose icon getDrawableRes
         * uses as its fallback.
         */
        fun getPriority(category: String?, criticity: String?): Int {
            return when {
                category == DisruptionCategory.NONE.name -> 0

                category == DisruptionCategory.INFO.name &&
                        criticity == DisruptionCriticity.MINOR.name -> 1

                category == DisruptionCategory.WORK.name &&
                        criticity == DisruptionCriticity.MINOR.name -> 2

                category == DisruptionCategory.TRAFFIC.name &&
                        criticity == DisruptionCriticity.MINOR.name -> 3

                category == DisruptionCategory.INFO.name &&
                        criticity == DisruptionCriticity.MEDIUM.name -> 4

                category == DisruptionCategory.WORK.name &&
                        criticity == DisruptionCriticity.MEDIUM.name -> 5

                category == DisruptionCategory.TRAFFIC.name &&
                        criticity == DisruptionCriticity.MEDIUM.name -> 6

                category == DisruptionCategory.INFO.name &&
                        criticity == DisruptionCriticity.CRITICAL.name -> 7

                category == DisruptionCategory.WORK.name &&
                        criticity == DisruptionCriticity.CRITICAL.name -> 8

                category == DisruptionCategory.TRAFFIC.name &&
                        criticity == DisruptionCriticity.CRITICAL.name -> 9

                else -> 6
            }
        }
    }
}
