/*
 * Location picker callback whose empty body leaves the given HintTextView unchanged.
 */
package com.calberio.core.util.views

import com.calberio.design.ui.HintTextView

internal object ViewBuilderLocationPickerClosure : (HintTextView) -> Unit {
    override fun invoke(view: HintTextView) {
    }
}
