/*
 * Bundle callback whose invoke ignores its argument.
 */
package com.ncapdevi.fragnav

import android.os.Bundle

internal object FragmentResultOnReturn :  (Bundle) -> Unit {

    override fun invoke(p1: Bundle) {
        // Default no-op callback
    }

}
