/*
 * Header callback whose empty body leaves the given view unchanged.
 */
package com.calberio.core.util.views

import android.view.View

internal object ViewBuilderHeaderClosure : (View) -> Unit {
	override fun invoke(view: View) {
	}
}
