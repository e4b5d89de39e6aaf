/*
 * Lazy provider that fetches QRCodeManager from the Koin default scope of the given component,
 * with the optional qualifier and parameters supplier. It returns Any, so each caller casts the
 * result itself.
 */
package com.calberio.menu.menu

import android.content.ComponentCallbacks
import com.calberio.feature.interop.instantbase.QRCodeManager
import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class QrCodeManagerProvider(
	private val callbacks: ComponentCallbacks,
	private val qualifier: Qualifier?,
	private val function: (() -> ParametersHolder)?
) : Function0<Any> {
	override fun invoke(): Any =
		callbacks.getDefaultScope().get(QRCodeManager::class, qualifier, function)
}
