/*
 * Pairs the checked-state attribute with the theme's secondary color attribute.
 */
package com.ncapdevi.fragnav

internal object CheckedStateAttr :  () -> Pair<Int, Int> {

    override fun invoke(): Pair<Int, Int> = android.R.attr.state_checked to R.attr.networkSecondaryColor


}
