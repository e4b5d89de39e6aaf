/*
 * Base for diffable hub entries keyed by id; clickable entries expose Actions, each with an
 * optional string label, tag and enabled flag.
 */
package com.calberio.core.feature.rocket

import androidx.annotation.StringRes
import com.calberio.model.core.util.adapters.DiffComparator

abstract class RocketHubItem : DiffComparator<RocketHubItem> {

    abstract val id: String

    interface Clickable {
        val actions: List<Action>
    }

    abstract class Action {
        @get:StringRes
        abstract val actionResName: Int?
        abstract val tag: String?
        abstract val enabled: Boolean
    }
}
