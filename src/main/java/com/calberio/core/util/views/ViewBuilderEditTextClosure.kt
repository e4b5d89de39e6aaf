/*
 * Text input callback whose empty body leaves the given layout unchanged.
 */
package com.calberio.core.util.views

import com.google.android.material.textfield.TextInputLayout

internal object ViewBuilderEditTextClosure : (TextInputLayout) -> Unit {
    override fun invoke(view: TextInputLayout) {
    }
}
