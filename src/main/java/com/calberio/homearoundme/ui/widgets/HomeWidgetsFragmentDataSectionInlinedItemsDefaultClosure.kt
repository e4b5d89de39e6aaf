/*
 * Turns a list index into a key by passing the element at that index to key; an index outside
 * items throws.
 */
package com.calberio.homearoundme.ui.widgets

class HomeWidgetsFragmentDataSectionInlinedItemsDefaultClosure(
    private val key: (Any?) -> Any,
    private val items: List<Any?>
) : Function1<Int, Any> {

    override fun invoke(index: Int): Any = key(items[index])
}
