/*
 * Groups plan entries, each a URL and label with optional file metadata, under one Source and an
 * optional name and code.
 */
package com.calberio.model.core.data.plans

data class PlanInfo(
    val source: Source,
    val name: String?,
    val code: Int?,
    val maps: List<Plan>
) {
    enum class Source {
        LOCAL, REGIONAL, SCHEMATIC, UNKNOWN, NETWORK;

        companion object {
            /**
             * An unmatched string makes first() throw NoSuchElementException.
             */
            fun fromIgnoreCase(source: String) = values().first { it.name.equals(source, true) }
        }
    }

    data class Plan(
        val url: String,
        val label: String,
        val lastModifiedAt: Long? = null,
        val sizeInMb: Double? = null,
        val savedFileName: String? = null
    )
}
