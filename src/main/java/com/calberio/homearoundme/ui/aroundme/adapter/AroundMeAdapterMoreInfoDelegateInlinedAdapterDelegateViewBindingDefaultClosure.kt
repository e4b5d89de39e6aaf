/*
 * Matches a list entry to the more-info delegate only when it is a FooterItem.Info; null never
 * matches, and the list and index are ignored.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import com.calberio.homearoundme.data.model.aroundme.list.footer.FooterItem

object AroundMeAdapterMoreInfoDelegateInlinedAdapterDelegateViewBindingDefaultClosure : (Any?, List<*>, Int) -> Boolean {

    override operator fun invoke(item: Any?, list: List<*>, index: Int): Boolean =
        item is FooterItem.Info
}
