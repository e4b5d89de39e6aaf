package com.calberio.menu.menu.ui

// Maps a list index to the key of the item at that index
class IndexedItemKeyLambda(
    private val key: Function2<Int, Any?, Any>,
    private val items: List<Any?>,
) : Function1<Int, Any> {
    /**
     * Throws IndexOutOfBoundsException when index is outside items.
     */
    override fun invoke(index: Int): Any =
        key.invoke(
            index,
            items[index],
        )
}
