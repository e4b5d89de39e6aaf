/*
 * Turns a list index into a key by passing both the index and its element to key.
 */
package com.calberio.homearoundme.ui.widgets

class HomeWidgetsFragmentDataSectionInlinedItemsIndexedDefaultClosure(
    private val key: (index: Int, item: Any?) -> Any,
    private val items: List<Any?>
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any =
        key(index, items[index])
}
