// Stand-in for com.rubensousa.decorator (RecyclerView decorator), which is not served here.
package com.rubensousa.decorator

/** Chooses the items a decoration applies to. */
interface DecorationLookup {
    fun shouldApplyDecoration(position: Int, itemCount: Int): Boolean
}
