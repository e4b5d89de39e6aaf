/*
 * Contract for bottom-sheet fragments: a nullable Int title, back handling, and defaults of
 * draggable and bottomSheetBack false.
 */
package com.calberio.navigation.bottomsheet

interface BottomSheetFragment {

    var bottomSheetTitle: Int?
    fun onBackPressed(): Boolean

    val isBottomSheetDraggable: Boolean
        get() = true
    val bottomSheetBack: Boolean
        get() = false
}
