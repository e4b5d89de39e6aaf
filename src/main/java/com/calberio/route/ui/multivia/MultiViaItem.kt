/*
 * List rows: one Step per via, plus an AddStep holding the next free index.
 */
package com.calberio.route.ui.multivia

sealed class MultiViaItem {
    abstract val index: Int

    data class AddStep(override val index: Int) : MultiViaItem()

    data class Step(
        override val index: Int,
        val title: String,
        var duration: Int?
    ) : MultiViaItem()
}
