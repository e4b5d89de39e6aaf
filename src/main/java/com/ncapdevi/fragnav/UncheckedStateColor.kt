/*
 * Pairs the negated checked attribute, which matches the unchecked state, with a grey color.
 */
package com.ncapdevi.fragnav

internal object UncheckedStateColor :  () -> Pair<Int, Int> {

    override fun invoke(): Pair<Int, Int> = -android.R.attr.state_checked to R.color.grey_700

}
