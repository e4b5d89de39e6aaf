package com.calberio.homearoundme.ui.aroundme.adapter

import com.calberio.homearoundme.data.model.aroundme.list.category.CategoryItem

/**
 * Matcher for Around Me V2, [CategoryItem] (Root item)
 */
object AroundMeAdapterCategoryDelegateInlinedAdapterDelegateViewBindingDefaultClosure :
        (Any, List<Any>, Int) -> Boolean {

    /**
     * Only the type is checked. The list and position are unused, so any CategoryItem matches
     * here.
     */
    override fun invoke(item: Any, items: List<Any>, position: Int): Boolean =
        item is CategoryItem
}
