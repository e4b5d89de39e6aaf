/*
 * Decides whether the secure bike park delegate handles a list entry; it checks only the item's
 * type.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import com.calberio.homearoundme.data.model.aroundme.list.proximity.SecureBikePark

object AroundMeAdapterSecureBikeParkInlinedAdapterDelegateViewBindingDefaultClosure : (Any?, List<Any?>, Int) -> Boolean {
    override fun invoke(item: Any?, items: List<Any?>, position: Int): Boolean {
        return item is SecureBikePark
    }

}
