/*
 * Passes the checked-state attribute pair, then the unchecked-state color pair, to a color state
 * list builder.
 */
package com.ncapdevi.fragnav

import com.calberio.design.ColorStateListBuilder

internal object ColorStateListSetup : (ColorStateListBuilder) -> Unit {

    override fun invoke(b: ColorStateListBuilder) {
        b.attr(CheckedStateAttr)
        b.color(UncheckedStateColor)
    }

}
