/*
 * Button callback whose empty body leaves the given MaterialButton unchanged.
 */
package com.calberio.core.util.views

import com.google.android.material.button.MaterialButton

internal object ViewBuilderButtonClosure : (MaterialButton) -> Unit {
    override fun invoke(view: MaterialButton) {
    }
}
