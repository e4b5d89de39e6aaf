/*
 * Flattens journey groups into one ordered item list. For each group the list gets its journeys
 * that have steps or, when none do, its errors that convert, and either block is preceded by a
 * section item when the group asks for one. Top-level errors are converted separately, and the
 * first group carrying a previous or next date supplies the set's metadata.
 */
package com.calberio.route.domain

import com.calberio.log.Timber
import com.calberio.model.core.data.journey.JourneyError
import com.calberio.model.core.data.journey.JourneyGroupsContainer
import com.calberio.route.data.journey.model.JourneyItem
import com.calberio.route.data.journey.model.JourneyItemsContainer
import com.calberio.route.data.journey.model.JourneySetMetadata
import com.calberio.route.data.journey.model.toError
import com.calberio.route.data.journey.model.toResultItemResult
import com.calberio.route.data.journey.model.toSection

internal fun JourneyGroupsContainer.toJourneyGroupContainer(): JourneyItemsContainer {
    val container = arrayListOf<JourneyItem>()
    this.groups.forEach { group ->
        group.results.toResultItemResult().journeys.filter { it.steps.isNotEmpty() }.also {
            if (it.isNotEmpty()) {
                if (group.displaySection) container.add(group.toSection())
                container.addAll(it)
            } else {
                val errors =
                    group.errors.mapNotNull { error ->
                        try {
                            // An error that fails to convert is logged and skipped instead of
                            // aborting the whole mapping.
                            error.toError()
                        } catch (e: Exception) {
                            Timber.parser(JourneyError::class.simpleName ?: "Unknown", error, e)
                            null
                        }
                    }
                // A group with neither journeys nor convertible errors adds nothing, not even its
                // section.
                if (errors.isNotEmpty()) {
                    if (group.displaySection) {
                        container.add(group.toSection())
                    }
                    container.addAll(errors)
                }
            }
        }
    }
    val errors = this.errors.mapNotNull { error ->
        try {
            error.toError()
        } catch (e: Exception) {
            Timber.parser(JourneyError::class.simpleName ?: "Unknown", error, e)
            null
        }
    }
    val metadatas = this.groups.map { it.results.previousArrivalDate to it.results.nextStartDate }
    // Groups with neither date are skipped, and if every group lacks both, both metadata dates are
    // null.
    val metadata = metadatas.find { (it.first != null || it.second != null) }
    return JourneyItemsContainer(
        container,
        errors,
        metadata = JourneySetMetadata(metadata?.first, metadata?.second)
    )
}
