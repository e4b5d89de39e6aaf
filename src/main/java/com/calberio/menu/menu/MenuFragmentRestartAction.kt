/*
 * Dialog action that finishes the fragment's activity and then ends the whole process with exit
 * code 0.
 */
package com.calberio.menu.menu

import android.content.DialogInterface
import kotlin.system.exitProcess

internal class MenuFragmentRestartAction(
	private val fragment: MenuFragment
) : Function1<DialogInterface, Unit> {
	override fun invoke(it: DialogInterface) {
		fragment.requireActivity().finish()
		// exitProcess does not return, so the finish call must come first.
		exitProcess(0)
	}
}
