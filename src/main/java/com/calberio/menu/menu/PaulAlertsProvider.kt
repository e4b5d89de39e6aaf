/*
 * Lazy provider that resolves PaulAlerts from the Koin default scope of the given component,
 * passing the optional qualifier and parameters supplier. The result is typed Any, so callers must
 * cast it.
 */
package com.calberio.menu.menu

import android.content.ComponentCallbacks
import com.calberio.core.util.dialog.PaulAlerts
import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class PaulAlertsProvider(
	private val callbacks: ComponentCallbacks,
	private val qualifier: Qualifier?,
	private val function: (() -> ParametersHolder)?
) : Function0<Any> {
	override fun invoke(): Any =
		callbacks.getDefaultScope().get(PaulAlerts::class, qualifier, function)
}
