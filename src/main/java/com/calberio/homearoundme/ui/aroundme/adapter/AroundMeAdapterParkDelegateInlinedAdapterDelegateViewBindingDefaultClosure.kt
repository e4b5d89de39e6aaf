/*
 * Matches a list entry to the park delegate only when it is a Park; null never matches, and list
 * and index are ignored.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import com.calberio.homearoundme.data.model.aroundme.list.proximity.Park

object AroundMeAdapterParkDelegateInlinedAdapterDelegateViewBindingDefaultClosure : (Any?, List<*>, Int) -> Boolean {

    override operator fun invoke(item: Any?, list: List<*>, index: Int): Boolean =
        item is Park
}
