/*
 * Decides which list entries the section row handles: any Section item matches, whatever the list
 * or position.
 */
package com.calberio.route.ui.result

import com.calberio.route.data.journey.model.JourneyItem

object ResultAdapterSectionDelegateInlinedAdapterDelegateViewBindingDefaultClosure : (Any?, List<Any>, Int) -> Boolean {
    override fun invoke(item: Any?, items: List<Any>, position: Int): Boolean {
        return item is JourneyItem.Section
    }
}
